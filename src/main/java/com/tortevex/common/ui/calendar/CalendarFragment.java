/*
 * Lists the workout records of one chosen day in an adapter whose first row is refreshed when
 * per-day record counts change and whose record rows start at position 1. Once the view exists, a
 * background task counts every stored record per local day. Only when that task finishes is the
 * adapter attached and today's records loaded, so the counts are in place before the list first
 * binds. Choosing a date reloads that day's records in the background. Removing a record goes
 * through a confirmation dialog, then a background delete, then a main-thread update of the day
 * counts and the list.
 */
package com.tortevex.common.ui.calendar;

import android.content.DialogInterface;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.BaseColumns;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tortevex.common.R;
import com.tortevex.common.data.WorkoutRecord;
import com.tortevex.common.db.DatabaseHelper;
import com.prolificinteractive.materialcalendarview.CalendarDay;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.threeten.bp.Instant;
import org.threeten.bp.LocalDate;
import org.threeten.bp.LocalDateTime;
import org.threeten.bp.ZoneId;

public class CalendarFragment extends Fragment {

    /**
     * Records of the day currently shown, as last loaded by loadWorkoutRecords; removal takes
     * items out of this list.
     */
    List<WorkoutRecord> mWorkoutRecords;
    RecyclerView mRecyclerView;
    CalendarAdapter mAdapter;
    /**
     * Number of stored records per local day, keyed by the hash code of that day's CalendarDay;
     * null until the first counting task finishes.
     */
    SparseIntArray mEvents;

    /**
     * Shared helper from getInstance, read by the loading tasks and written by the delete task.
     */
    private DatabaseHelper mDatabaseHelper;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mDatabaseHelper = DatabaseHelper.getInstance(getContext());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_calendar, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mRecyclerView = view.findViewById(R.id.recycler_view);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        mAdapter = new CalendarAdapter(getContext());
        // Date taps reload that day's list; remove requests go through a dialog before anything is
        // deleted.
        mAdapter.setCalendarListener(new CalendarAdapter.CalendarListener() {
            @Override
            public void onDateSelected(CalendarDay day) {
                loadWorkoutRecords(day);
            }

            @Override
            public void onRecordRemove(WorkoutRecord record, int position) {
                showRemoveConfirmation(record, position);
            }
        });

        int margin = getResources().getDimensionPixelSize(R.dimen.sets_spacing);
        VerticalSpaceItemDecoration itemDecoration = new VerticalSpaceItemDecoration(
                margin);
        mRecyclerView.addItemDecoration(itemDecoration);

        // Counting runs first, and its completion attaches the adapter and loads today's records.
        loadCalendarEvents();
    }

    private void loadCalendarEvents() {
        AsyncTask<Void, Void, SparseIntArray> asyncTask = new AsyncTask<Void, Void, SparseIntArray>() {
            @Override
            protected SparseIntArray doInBackground(Void... params) {
                SQLiteDatabase db = mDatabaseHelper.getReadableDatabase();
                String[] projection = {"datetime"};
                // No selection is given, so every record is read; only the timestamp column is
                // needed for counting.
                Cursor cursor = db.query("workout_records", projection, null, null, null, null, null);
                final SparseIntArray events = new SparseIntArray();
                while (cursor.moveToNext()) {
                    long datetime = cursor.getLong(cursor.getColumnIndex("datetime"));
                    // The timestamp in epoch milliseconds becomes a local date in the device zone,
                    // then a CalendarDay whose hash code is the key; EventDecorator looks days up
                    // by the same hash.
                    int key = CalendarDay.from(convertToLocalDate(datetime)).hashCode();
                    // SparseIntArray.get yields 0 for a missing key, so a day's first record
                    // stores 1, and three records on one day leave that key at 3.
                    int count = events.get(key);
                    events.put(key, count + 1);
                }
                cursor.close();
                return events;
            }

            @Override
            protected void onPostExecute(final SparseIntArray events) {
                mEvents = events;
                mAdapter.setCalendarEvents(events);
                // The adapter is attached only here, after the counts have been handed to it.
                mRecyclerView.setAdapter(mAdapter);

                loadWorkoutRecords(CalendarDay.today());
            }
        };
        asyncTask.execute();
    }

    private void loadWorkoutRecords(CalendarDay day) {
        AsyncTask<Void, Void, List<WorkoutRecord>> task = new AsyncTask<Void, Void, List<WorkoutRecord>>() {
            @Override
            protected List<WorkoutRecord> doInBackground(Void... voids) {
                SQLiteDatabase db = mDatabaseHelper.getReadableDatabase();
                LocalDate date = day.getDate();
                // Start of the chosen day as epoch milliseconds in the device's default zone.
                long time = day.getDate().atStartOfDay().atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
                // Half-open range [midnight, next day's midnight), which is 23 or 25 hours long on
                // the days that daylight saving time begins or ends.
                long nextDay = date.plusDays(1).atStartOfDay().atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
                // The bounds are plain longs concatenated into the clause, matching how datetime
                // is stored in milliseconds.
                String selection = "datetime" + " >= " + time
                        + " AND " + "datetime" + " < " + nextDay;
                Cursor cursor = db.query("workout_records",
                        new String[]{
                                BaseColumns._ID,
                                "datetime",
                                "titleRes",
                                "title",
                                "imageRes",
                                "duration",
                                "calories"},
                        selection,
                        null, null, null, null);
                List<WorkoutRecord> records = new ArrayList<>();
                while (cursor.moveToNext()) {
                    // Each row becomes a WorkoutRecord, with the timestamp wrapped back into a
                    // Date and titleRes and imageRes read as strings.
                    WorkoutRecord record = new WorkoutRecord();
                    record.id = cursor.getInt(cursor.getColumnIndex(BaseColumns._ID));
                    record.datetime = new Date(cursor.getLong(cursor.getColumnIndex("datetime")));
                    record.titleRes = cursor.getString(cursor.getColumnIndex("titleRes"));
                    record.title = cursor.getString(cursor.getColumnIndex("title"));
                    record.imageRes = cursor.getString(cursor.getColumnIndex("imageRes"));
                    record.duration = cursor.getInt(cursor.getColumnIndex("duration"));
                    record.calories = cursor.getInt(cursor.getColumnIndex("calories"));
                    records.add(record);
                }
                cursor.close();
                return records;
            }

            @Override
            protected void onPostExecute(List<WorkoutRecord> workoutRecords) {
                // Taken before the swap, this count includes the first row plus the old records,
                // hence oldCount - 1 rows removed from position 1. With 4 items before (the first
                // row and 3 records) and 2 new records, 3 rows are removed and 2 are inserted at
                // position 1.
                int oldCount = mAdapter.getItemCount();
                mWorkoutRecords = workoutRecords;
                mAdapter.setWorkoutRecords(workoutRecords);
                mAdapter.notifyItemRangeRemoved(1, oldCount - 1);
                mAdapter.notifyItemRangeInserted(1, workoutRecords.size());
            }
        };
        task.execute();
    }

    private void showRemoveConfirmation(WorkoutRecord workoutRecord, int position) {
        // Deleting happens only from the positive button; the negative button has no listener and
        // just closes the dialog.
        AlertDialog.Builder alert = new AlertDialog.Builder(getContext());
        alert.setTitle(R.string.remove_workout);

        alert.setMessage(R.string.remove_workout_confirmation);

        alert.setPositiveButton(R.string.delete, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                removeWorkoutRecord(workoutRecord, position);
            }
        });

        alert.setNegativeButton(R.string.cancel, null);
        alert.show();
    }

    private void removeWorkoutRecord(final WorkoutRecord workoutRecord, final int position) {
        AsyncTask<Void, Void, Void> task = new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... params) {
                SQLiteDatabase db = mDatabaseHelper.getWritableDatabase();
                // The record is matched by its _ID alone, the id having been read from that column
                // in loadWorkoutRecords.
                String selection = BaseColumns._ID + " = " + workoutRecord.id;
                db.delete("workout_records", selection, null);
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                // The counts and the adapter's list change here on the main thread, just before
                // the adapter is told. Same key as in loadCalendarEvents, so the decrement hits
                // the day the record was counted under.
                int key = CalendarDay.from(convertToLocalDate(workoutRecord.datetime.getTime())).hashCode();
                int count = mEvents.get(key);
                mEvents.put(key, count - 1);
                mWorkoutRecords.remove(mWorkoutRecords.indexOf(workoutRecord));
                // The removed row is announced at the position the adapter reported, and position
                // 0 is refreshed so the new day count shows.
                mAdapter.notifyItemRemoved(position);
                mAdapter.notifyItemChanged(0);
            }
        };
        task.execute();
    }

    /**
     * Converts epoch milliseconds to the calendar date in the device's default zone, dropping the
     * time of day.
     */
    public LocalDate convertToLocalDate(long millis) {
        return LocalDateTime.ofInstant(Instant.ofEpochMilli(millis),
                ZoneId.systemDefault()).toLocalDate();
    }


}
