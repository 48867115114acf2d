/*
 * Runs the screen for creating or editing a custom workout. It loads the workout and its exercise
 * list and hands both to an EditWorkoutAdapter. The adapter's callbacks then update the workout
 * fields and a changed flag. Exercises picked in AddExercisesActivity are appended on return, and
 * drags and swipes in the list go through an ItemTouchHelper. The workout, list and flag are kept
 * in the instance state bundle so they survive recreation. Saving needs a title and at least one
 * exercise, writes through CustomWorkoutRepository, sets RESULT_OK and finishes the activity; a
 * back press with pending changes first asks whether to save or discard.
 */
package com.tortevex.common.ui.custom;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tortevex.common.R;
import com.tortevex.common.data.CustomWorkout;
import com.tortevex.common.data.CustomWorkoutRepository;
import com.tortevex.common.data.Exercise;
import com.tortevex.common.db.DatabaseHelper;
import com.tortevex.common.ui.BackPressable;
import com.tortevex.common.ui.exercises.ExerciseDetailDialogFragment;
import com.tortevex.data.ExerciseRepository;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;

public class EditWorkoutFragment extends Fragment implements BackPressable {

    /**
     * Argument key for the CustomWorkout to edit; when the arguments or this entry are null,
     * onCreate starts a new workout with the defaults below.
     */
    public final static String ARG_CUSTOM_WORKOUT = "custom_workout";
    private static final int REQUEST_ADD_EXERCISES = 10;
    /**
     * Keys for the saved instance state bundle, separate from the arguments bundle even where the
     * string matches ARG_CUSTOM_WORKOUT.
     */
    private static final String KEY_CUSTOM_WORKOUT = "custom_workout";
    private static final String KEY_EXERCISES = "exercises";
    private static final String KEY_WORKOUT_CHANGED = "workout_changed";

    // global defaults
    private static final int DEFAULT_EXERCISE_DURATION = 30;
    private static final int DEFAULT_REST_FREQUENCY = 6;
    private static final int DEFAULT_REST_DURATION = 30;

    private RecyclerView mRecyclerView;
    private FloatingActionButton mFab;

    private DatabaseHelper mDatabaseHelper;
    private CustomWorkoutRepository mCustomWorkoutRepository;

    /**
     * Working copy that the adapter callbacks edit in place and that save() persists.
     */
    private CustomWorkout mCustomWorkout;
    /**
     * Handed to the adapter in onViewCreated; onActivityResult appends to it and then tells the
     * adapter which range was inserted.
     */
    private ArrayList<Exercise> mExercises = new ArrayList<>();
    /**
     * Set by any field edit, move, dismissal or addition; onBackPressed reads it to decide whether
     * to prompt.
     */
    private boolean mWorkoutChanged;

    private EditWorkoutAdapter mAdapter;
    private ItemTouchHelper mItemTouchHelper;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The workout repository is built on the shared database helper and exercise repository,
        // so the exercises it returns come from those sources.
        mDatabaseHelper = DatabaseHelper.getInstance(getContext());
        ExerciseRepository exerciseRepository = ExerciseRepository.getInstance(getContext());
        mCustomWorkoutRepository = new CustomWorkoutRepository(mDatabaseHelper, exerciseRepository);

        // Saved state is checked before the arguments, so edits made before recreation are
        // restored instead of being reloaded from the database.
        if (savedInstanceState != null) {
            // restoring from saved instance state
            mCustomWorkout = (CustomWorkout) savedInstanceState.getSerializable(KEY_CUSTOM_WORKOUT);
            mExercises = savedInstanceState.getParcelableArrayList(KEY_EXERCISES);
            mWorkoutChanged = savedInstanceState.getBoolean(KEY_WORKOUT_CHANGED);
        } else if (getArguments() != null && getArguments().getSerializable(ARG_CUSTOM_WORKOUT) != null) {
            // editing existing workout
            mCustomWorkout = (CustomWorkout) getArguments().getSerializable(ARG_CUSTOM_WORKOUT);
            // The exercise list is looked up by the workout's id, so an edited workout starts with
            // its stored exercises.
            mExercises = (ArrayList<Exercise>) mCustomWorkoutRepository.getWorkoutExercises(mCustomWorkout.id);
        } else {
            // new empty workout
            mCustomWorkout = new CustomWorkout();
            mCustomWorkout.exerciseDuration = DEFAULT_EXERCISE_DURATION;
            mCustomWorkout.restFrequency = DEFAULT_REST_FREQUENCY;
            mCustomWorkout.restDuration = DEFAULT_REST_DURATION;
        }

        // Runs in onCreate and casts the host to AppCompatActivity, so the fragment must live in
        // one.
        initActionBar();
    }

    private void initActionBar() {
        AppCompatActivity activity = (AppCompatActivity) getActivity();
        ActionBar actionBar = activity.getSupportActionBar();
        // Without an action bar, neither the title nor the save button is set up.
        if (actionBar == null)
            return;

        actionBar.setTitle(mCustomWorkout.id > 0 ? R.string.edit_workout : R.string.new_workout);
        actionBar.setDisplayShowCustomEnabled(true);
        actionBar.setDisplayShowTitleEnabled(true);

        // The custom view inflated from item_action is cast to a Button and becomes the save
        // button.
        actionBar.setCustomView(R.layout.item_action);
        Button button = (Button) actionBar.getCustomView();
        button.setText(R.string.save);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSaveClick();
            }
        });
        // Equal start and end insets keep the save button at a fixed distance from both toolbar
        // edges.
        Toolbar toolbar = (Toolbar) button.getParent();
        int insetStart = getResources().getDimensionPixelSize(R.dimen.toolbar_inset);
        toolbar.setContentInsetsAbsolute(insetStart, insetStart);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_edit_workout, parent, false);
    }

    @Override
    public void onViewCreated(View root, Bundle savedInstanceState) {
        mRecyclerView = root.findViewById(R.id.recycler_view);
        mFab = root.findViewById(R.id.fab);

        mAdapter = new EditWorkoutAdapter(getContext());
        mAdapter.setExercises(mExercises);
        mAdapter.setCustomWorkout(mCustomWorkout);
        // Each field callback marks the workout changed only when the value differs, so a callback
        // carrying the current value leaves the flag alone.
        mAdapter.setOnActionListener(new EditWorkoutAdapter.OnActionListener() {
            @Override
            public void onStartDrag(EditWorkoutAdapter.ExerciseViewHolder viewHolder) {
                // mItemTouchHelper is assigned later in this method, before any drag can start.
                mItemTouchHelper.startDrag(viewHolder);
            }

            @Override
            public void onTitleChange(String title) {
                if (!title.equals(mCustomWorkout.title)) {
                    mCustomWorkout.title = title;
                    mWorkoutChanged = true;
                }
            }

            @Override
            public void onExerciseDurationChange(int exerciseDuration) {
                if (exerciseDuration != mCustomWorkout.exerciseDuration) {
                    mCustomWorkout.exerciseDuration = exerciseDuration;
                    mWorkoutChanged = true;
                }
            }

            @Override
            public void onRestFrequencyChange(int restFrequency) {
                if (restFrequency != mCustomWorkout.restFrequency) {
                    mCustomWorkout.restFrequency = restFrequency;
                    mWorkoutChanged = true;
                }
            }

            @Override
            public void onRestDurationChange(int restDuration) {
                if (restDuration != mCustomWorkout.restDuration) {
                    mCustomWorkout.restDuration = restDuration;
                    mWorkoutChanged = true;
                }
            }

            @Override
            public void onItemMove() {
                mWorkoutChanged = true;
            }

            @Override
            public void onItemDismiss() {
                mWorkoutChanged = true;
            }

            @Override
            public void onExerciseClick(Exercise exercise) {
                showExerciseDetail(exercise);
            }
        });

        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // The callback wraps the adapter, so drag-to-move and swipe-to-dismiss act on the
        // adapter's rows.
        ItemTouchHelper.Callback callback = new SimpleItemTouchHelperCallback(mAdapter);
        mItemTouchHelper = new ItemTouchHelper(callback);
        mItemTouchHelper.attachToRecyclerView(mRecyclerView);

        HeaderDividerItemDecoration dividerItemDecoration = new HeaderDividerItemDecoration(getContext(), RecyclerView.VERTICAL);
        dividerItemDecoration.setDrawable(getResources().getDrawable(R.drawable.xml_exercise_divider));
        mRecyclerView.addItemDecoration(dividerItemDecoration);

        mFab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startAddExercisesActivity();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case REQUEST_ADD_EXERCISES:
                if (resultCode == Activity.RESULT_OK) {
                    ArrayList<Exercise> selectedExercises = data.getParcelableArrayListExtra("exercises");
                    // The count is read before addAll, so it is the first new position. For
                    // example, with 5 rows and 3 picked, rows 5 to 7 are inserted and the list
                    // scrolls to row 7.
                    int startIndex = mAdapter.getItemCount();
                    mExercises.addAll(selectedExercises);
                    mAdapter.notifyItemRangeInserted(startIndex, selectedExercises.size());
                    mRecyclerView.scrollToPosition(mAdapter.getItemCount() - 1);
                    mWorkoutChanged = true;
                }
                break;

            default:
                // Other request codes go to the default handling.
                super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The workout is stored as Serializable and the exercises as Parcelable, matching how
        // onCreate reads them back.
        outState.putSerializable(KEY_CUSTOM_WORKOUT, mCustomWorkout);
        outState.putParcelableArrayList(KEY_EXERCISES, mExercises);
        outState.putBoolean(KEY_WORKOUT_CHANGED, mWorkoutChanged);
    }

    /**
     * @return true if the fragment is handling back event.
     */
    @Override
    public boolean onBackPressed() {
        // Returning true consumes the back press while the dialog decides; false lets the host
        // handle it normally.
        if (mWorkoutChanged) {
            showSaveChangesDialog();
            return true;
        } else {
            return false;
        }
    }

    private void showSaveChangesDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle(R.string.save_changes);
        builder.setMessage(R.string.save_workout_changes_confirm);
        builder.setPositiveButton(R.string.save, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // Saving from the dialog goes through the same checks, so a missing title or empty
                // list shows an error instead of finishing.
                onSaveClick();
            }
        });
        builder.setNegativeButton(R.string.discard, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // Discarding finishes the activity without saving and without setting a result.
                getActivity().finish();
            }
        });
        builder.show();
    }

    private void startAddExercisesActivity() {
        Intent i = new Intent(getActivity(), AddExercisesActivity.class);
        startActivityForResult(i, REQUEST_ADD_EXERCISES);
    }

    private void onSaveClick() {
        // The title is checked first, then the exercise count; only a workout passing both reaches
        // save().
        if (TextUtils.isEmpty(mCustomWorkout.title)) {
            showEmptyTitleError();
        } else if (mExercises.size() == 0) {
            Snackbar.make(getView(), getString(R.string.click_plus_to_add_exercises), Snackbar.LENGTH_SHORT).show();
        } else {
            save();
        }
    }

    private void showEmptyTitleError() {
        // Scrolls to the top first, then lets the adapter show the title error.
        mRecyclerView.scrollToPosition(0);
        mAdapter.showEmptyTitleError();
    }

    private void save() {
        // Writes the workout and its exercise list, then sets RESULT_OK so the calling activity
        // can tell that something was saved.
        mCustomWorkoutRepository.save(mCustomWorkout, mExercises);
        getActivity().setResult(Activity.RESULT_OK);
        getActivity().finish();
    }

    private void showExerciseDetail(Exercise exercise) {
        // showAllowingStateLoss lets the dialog open even after the fragment's state has been
        // saved.
        ExerciseDetailDialogFragment.newInstance(exercise).showAllowingStateLoss(getFragmentManager(), "dialog");
    }

}
