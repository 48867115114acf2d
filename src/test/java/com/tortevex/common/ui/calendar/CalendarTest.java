/*
 * Seeds two workout records by running the real congratulation screen twice, then opens
 * MainActivity's history tab and reads the calendar dots and list rows. The order in setUp
 * matters: the UPDATE has no WHERE clause, so it must run after the first record and before the
 * second, which leaves one record on otherDay and one today. The tests then click days or remove a
 * record and compare the adapter, the dots and the row count of the workout_records table.
 */
package com.tortevex.common.ui.calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.text.Spanned;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.tortevex.common.R;
import com.tortevex.common.StartTest;
import com.tortevex.common.db.DatabaseHelper;
import com.tortevex.common.ui.sets.MainActivity;
import com.tortevex.common.ui.workout.CongratulationActivity;
import com.tortevex.data.ExerciseRepository;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.threeten.bp.LocalDate;
import org.threeten.bp.ZoneId;

import java.util.List;

/** The workout history through the real screen, on records stored by finished workouts. */
@RunWith(RobolectricTestRunner.class)
public class CalendarTest {

    private final CalendarDay today = CalendarDay.today();
    /**
     * Yesterday, unless today is the 1st, in which case tomorrow; either way the day stays in
     * today's month.
     */
    private final CalendarDay otherDay = CalendarDay.from(today.getDate().getDayOfMonth() > 1
            ? today.getDate().minusDays(1) : today.getDate().plusDays(1));
    private SQLiteDatabase db;
    private MaterialCalendarView calendar;
    private RecyclerView rows;

    @Before
    public void setUp() throws Exception {
        // AsyncTasks run at once, so each screen step is complete when it returns.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        db = DatabaseHelper.getInstance(RuntimeEnvironment.getApplication()).getWritableDatabase();
        finishWorkout();
        // 9:00 local time on otherDay, converted to epoch milliseconds for the datetime column.
        long otherMillis = otherDay.getDate().atTime(9, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
        // Rewrites every row; at this point only the first record exists.
        db.execSQL("UPDATE workout_records SET datetime = ?", new Object[]{otherMillis});
        finishWorkout();

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.nav_history);
        idle();
        rows = main.findViewById(R.id.recycler_view);
        calendar = main.findViewById(R.id.calendar_view);
    }

    /**
     * The record may be stored after setup returns, so this polls the table count up to 100 times
     * at 10 ms, about one second. It returns silently when nothing arrives, and a later count
     * assertion then fails.
     */
    private void finishWorkout() throws InterruptedException {
        long before = DatabaseUtils.queryNumEntries(db, "workout_records");
        // The first exercise set with a duration of 10 is what the "10 min" row below shows.
        Intent intent = new Intent().putExtra("exercise_set",
                        ExerciseRepository.getInstance(RuntimeEnvironment.getApplication()).getSets().get(0))
                .putExtra("duration", 10);
        Robolectric.buildActivity(CongratulationActivity.class, intent).setup();
        for (int i = 0; i < 100 && DatabaseUtils.queryNumEntries(db, "workout_records") == before; i++) {
            Thread.sleep(10);
        }
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Reads the MultiDotSpan spans on the day cell's text and keeps the largest count; a cell with
     * no span gives 0.
     */
    private int dots(CalendarDay day) {
        TextView cell = calendar.getDayView(day);
        int dots = 0;
        for (MultiDotSpan span : ((Spanned) cell.getText()).getSpans(0, cell.length(), MultiDotSpan.class)) {
            dots = Math.max(dots, span.getCount());
        }
        return dots;
    }

    @Test
    public void historyShowsDotsAndTodaysRecords() {
        assertEquals(1, dots(today));
        assertEquals(1, dots(otherDay));
        // Row 0 holds the calendar itself, so two items mean the calendar plus today's one record.
        assertEquals(2, rows.getAdapter().getItemCount());
        List<String> shown = StartTest.texts(rows.getChildAt(1));
        assertTrue(shown.toString(), shown.contains("High Intensity"));
        assertTrue(shown.toString(), shown.contains("10 min"));
        assertTrue(shown.toString(), shown.contains("98 kcal"));
    }

    @Test
    public void selectingADayListsItsRecords() {
        calendar.getDayView(otherDay).performClick();
        idle();
        // otherDay has one record: the calendar row plus one.
        assertEquals(2, rows.getAdapter().getItemCount());
        // Two days from today within the same month (day 1 gives 3, day 2 gives 4, later days go
        // back two), so it is neither today nor otherDay and has no records; only the calendar row
        // remains.
        CalendarDay empty = CalendarDay.from(LocalDate.of(today.getDate().getYear(), today.getDate().getMonth(),
                today.getDate().getDayOfMonth() > 2 ? today.getDate().getDayOfMonth() - 2 : today.getDate().getDayOfMonth() + 2));
        calendar.getDayView(empty).performClick();
        idle();
        assertEquals(1, rows.getAdapter().getItemCount());
    }

    @Test
    public void removingARecordDeletesItAndItsDot() {
        rows.getChildAt(1).findViewById(R.id.remove).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs main-looper tasks one at a time until the row is gone, so the next assertion sees
        // the list before its pending update runs.
        while (DatabaseUtils.queryNumEntries(db, "workout_records") == 2) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        // the record is deleted, but the list the screen shows changes only with its notification
        assertEquals(2, rows.getAdapter().getItemCount());
        idle();
        assertEquals(1, DatabaseUtils.queryNumEntries(db, "workout_records"));
        assertEquals(1, rows.getAdapter().getItemCount());
        // The calendar is taken again from the refreshed list's first row rather than reused from
        // the field.
        calendar = rows.getChildAt(0).findViewById(R.id.calendar_view);
        assertEquals(0, dots(today));
        assertEquals(1, dots(otherDay));
    }
}
