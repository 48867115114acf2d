/*
 * Walks the custom-workout screens through Robolectric: the custom tab in MainActivity, the
 * editor, the exercise picker, the time picker and the workout player. Activities built separately
 * do not pass results to each other, so each result is read from the finished screen's shadow and
 * handed to the caller with receiveResult. Workouts are seeded straight into a
 * CustomWorkoutRepository on the application's database, and the same repository is read back to
 * check what the screens saved or deleted.
 */
package com.tortevex.common.ui.custom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.tortevex.common.R;
import com.tortevex.common.StartTest;
import com.tortevex.common.data.ChallengeExercise;
import com.tortevex.common.data.CustomWorkout;
import com.tortevex.common.data.CustomWorkoutRepository;
import com.tortevex.common.data.Exercise;
import com.tortevex.common.db.DatabaseHelper;
import com.tortevex.common.ui.premium.PremiumActivity;
import com.tortevex.common.ui.sets.MainActivity;
import com.tortevex.common.ui.time.TimePickerActivity;
import com.tortevex.common.ui.workout.WorkoutActivity;
import com.tortevex.data.ExerciseRepository;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.Arrays;
import java.util.List;

/** Custom workouts through the real screens: create, edit, start, delete and the free limit. */
@RunWith(RobolectricTestRunner.class)
public class CustomWorkoutsTest {

    private final ExerciseRepository exercises = ExerciseRepository.getInstance(RuntimeEnvironment.getApplication());
    /**
     * Uses the same DatabaseHelper instance the screens use, so workouts stored here show in the
     * list and saves made by the screens can be read here.
     */
    private final CustomWorkoutRepository stored =
            new CustomWorkoutRepository(DatabaseHelper.getInstance(RuntimeEnvironment.getApplication()), exercises);

    @org.junit.Before
    public void setUp() {
        // Every media source reports a one-hour duration with no preparation delay, so the
        // player's sounds do not end on their own.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3_600_000, 0));
    }

    /**
     * Depth-first search of the view tree for the first ListView, or null when there is none; it
     * reaches the list inside the popup menu's content view.
     */
    private static android.widget.ListView findList(android.view.View view) {
        if (view instanceof android.widget.ListView) return (android.widget.ListView) view;
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                android.widget.ListView found = findList(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Idling after the tab change lets the fragment attach and bind its list before callers look
     * for it.
     */
    private static MainActivity openCustomWorkouts() {
        MainActivity main = start(MainActivity.class, null);
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.nav_custom);
        idle();
        return main;
    }

    /**
     * The action bar's custom view serves as the confirm button; idling lets the result it sets,
     * and any work it posts, complete.
     */
    private static void clickActionButton(Activity activity) {
        ((AppCompatActivity) activity).getSupportActionBar().getCustomView().performClick();
        idle();
    }

    /**
     * Each stored workout has 30 s exercises and a 15 s rest after every 2 exercises. Later tests
     * read workout.id, which they expect save to fill in.
     */
    private CustomWorkout storeWorkout(String title, Exercise... list) {
        CustomWorkout workout = new CustomWorkout();
        workout.title = title;
        workout.exerciseDuration = 30;
        workout.restFrequency = 2;
        workout.restDuration = 15;
        stored.save(workout, Arrays.asList(list));
        return workout;
    }

    /**
     * Picks an exercise by its position in the repository's collection, not by its id.
     */
    private Exercise exercise(int index) {
        return exercises.getExercises().valueAt(index);
    }

    @Test
    public void createAWorkoutWithThreeExercises() {
        MainActivity main = openCustomWorkouts();
        main.findViewById(R.id.fab).performClick();
        ShadowActivity.IntentForResult editRequest = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(EditWorkoutActivity.class.getName(), editRequest.intent.getComponent().getClassName());

        EditWorkoutActivity edit = start(EditWorkoutActivity.class, editRequest.intent);
        RecyclerView rows = edit.findViewById(R.id.recycler_view);
        ((EditText) rows.getChildAt(0).findViewById(R.id.title)).setText("Morning");
        ((Spinner) rows.getChildAt(0).findViewById(R.id.spinner_exercise_duration)).setSelection(2);
        idle();
        edit.findViewById(R.id.fab).performClick();
        ShadowActivity.IntentForResult addRequest = shadowOf(edit).getNextStartedActivityForResult();

        AddExercisesActivity add = start(AddExercisesActivity.class, addRequest.intent);
        RecyclerView choices = add.findViewById(R.id.recycler_view);
        // Row 0 of the picker is skipped; rows 1 to 3 pick three exercises, and the editor then
        // lists 4 rows: the title row plus those three.
        for (int i = 1; i <= 3; i++) {
            choices.getChildAt(i).performClick();
        }
        clickActionButton(add);
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
        // the picked exercises travel in an Intent, which may hold no file descriptors
        assertFalse(shadowOf(add).getResultIntent().hasFileDescriptors());
        shadowOf(edit).receiveResult(addRequest.intent, Activity.RESULT_OK, shadowOf(add).getResultIntent());
        idle();
        assertEquals(4, rows.getAdapter().getItemCount());

        clickActionButton(edit);
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
        List<CustomWorkout> saved = stored.getCustomWorkouts();
        assertEquals(1, saved.size());
        assertEquals("Morning", saved.get(0).title);
        assertEquals(40, saved.get(0).exerciseDuration);

        // The editor's result is handed to MainActivity by hand, with no data, so the list reloads
        // the stored workout.
        shadowOf(main).receiveResult(editRequest.intent, Activity.RESULT_OK, null);
        idle();
        List<String> shown = StartTest.texts(main.findViewById(R.id.recycler_view));
        assertTrue(shown.toString(), shown.contains("Morning"));
        assertTrue(shown.toString(), shown.contains("3 exercises"));
        // 3 x 40 s with a rest of 30 s after every 6 exercises: no rest in one cycle
        assertTrue(shown.toString(), shown.contains("2 min per cycle"));
    }

    @Test
    public void editReordersRemovesAndBackAsksToSave() {
        Exercise a = exercise(0), b = exercise(1), c = exercise(2);
        CustomWorkout workout = storeWorkout("Evening", a, b, c);
        EditWorkoutActivity edit = start(EditWorkoutActivity.class, new Intent().putExtra("custom_workout", workout));
        RecyclerView rows = edit.findViewById(R.id.recycler_view);
        // Row 0 is the title row, so a, b and c sit at positions 1 to 3. Moving position 1 to 3
        // gives b, c, a; dismissing position 2 then drops c and leaves b, a, the order the save
        // must store.
        ItemTouchHelperAdapter adapter = (ItemTouchHelperAdapter) rows.getAdapter();
        adapter.onItemMove(1, 3);
        adapter.onItemDismiss(2);

        // Unsaved edits make back ask first; the positive button saves them and closes the editor.
        edit.getOnBackPressedDispatcher().onBackPressed();
        AlertDialog question = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(question.isShowing());
        question.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(edit.isFinishing());
        assertEquals(Arrays.asList(b, a), stored.getWorkoutExercises(workout.id));
    }

    @Test
    public void startRunsTheWorkoutWithItsRests() {
        CustomWorkout workout = storeWorkout("Rests", exercise(0), exercise(1), exercise(2));
        MainActivity main = openCustomWorkouts();
        RecyclerView list = main.findViewById(R.id.recycler_view);
        // Start goes through the time picker, which then starts the player with the same stored
        // workout in its Intent.
        list.getChildAt(0).findViewById(R.id.btn_start).performClick();
        Intent pick = shadowOf(main).getNextStartedActivity();
        assertEquals(TimePickerActivity.class.getName(), pick.getComponent().getClassName());
        TimePickerActivity picker = start(TimePickerActivity.class, pick);
        picker.findViewById(R.id.btn_start).performClick();
        Intent run = shadowOf(picker).getNextStartedActivity();
        assertEquals(WorkoutActivity.class.getName(), run.getComponent().getClassName());
        assertEquals(workout.id, ((CustomWorkout) run.getSerializableExtra("custom_workout")).id);

        WorkoutActivity player = start(WorkoutActivity.class, run);
        TextView title = player.findViewById(R.id.title);
        assertEquals(exercise(0).getTitle(player), title.getText().toString());
        player.findViewById(R.id.next).performClick();
        assertEquals(exercise(1).getTitle(player), title.getText().toString());
        player.findViewById(R.id.next).performClick();
        // With a rest after every 2 exercises, two steps through the player reach the rest item.
        assertEquals("Rest", title.getText().toString());
    }

    @Test
    public void deleteAfterConfirmation() {
        storeWorkout("Gone", exercise(0));
        MainActivity main = openCustomWorkouts();
        RecyclerView list = main.findViewById(R.id.recycler_view);
        // The more button opens a popup menu; its first item asks for confirmation before
        // deleting. Idling lets the popup show before the test searches its view tree.
        list.getChildAt(0).findViewById(R.id.more).performClick();
        idle();
        android.widget.ListView menu =
                findList(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView());
        menu.performItemClick(menu.getChildAt(0), 0, 0);
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(stored.getCustomWorkouts().isEmpty());
        assertEquals(0, list.getAdapter().getItemCount());
    }

    @Test
    public void theFreeLimitOpensThePaywall() {
        storeWorkout("One", exercise(0));
        storeWorkout("Two", exercise(1));
        MainActivity main = openCustomWorkouts();
        main.findViewById(R.id.fab).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(PremiumActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void saveNeedsATitleAndExercises() {
        // An empty Intent opens the editor for a new workout. Saving with no title puts an error
        // on the title field; with a title but no exercises, nothing is stored and the screen
        // stays open.
        EditWorkoutActivity edit = start(EditWorkoutActivity.class, new Intent());
        RecyclerView rows = edit.findViewById(R.id.recycler_view);
        clickActionButton(edit);
        EditText title = rows.getChildAt(0).findViewById(R.id.title);
        assertEquals("Please enter a title", String.valueOf(title.getError()));
        title.setText("No exercises");
        clickActionButton(edit);
        assertTrue(stored.getCustomWorkouts().isEmpty());
        assertTrue(!edit.isFinishing());
    }
}
