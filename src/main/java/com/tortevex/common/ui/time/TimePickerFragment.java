/*
 * Lets the user pick a workout length before starting either a built-in exercise set or a custom
 * workout passed in the fragment arguments. For an exercise set it keeps a precomputed exercise
 * list in mExercises. That list starts from five minutes and the stored randomization setting, and
 * is rebuilt from the repository whenever the duration or the randomize switch changes. The start
 * button hands the chosen duration, the source workout and the list to WorkoutActivity and closes
 * the host; the preview button opens ExerciseListActivity with the same list.
 */
package com.tortevex.common.ui.time;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.tortevex.common.R;
import com.tortevex.common.data.CustomWorkout;
import com.tortevex.common.data.ExerciseSet;
import com.tortevex.common.data.WorkoutExercise;
import com.tortevex.common.ui.exercises.ExerciseListActivity;
import com.tortevex.common.ui.workout.WorkoutActivity;
import com.tortevex.common.util.PreferenceUtils;
import com.tortevex.core.ui.time.DurationPickerView;
import com.tortevex.data.ExerciseRepository;

import java.util.ArrayList;

public class TimePickerFragment extends Fragment {
    public static final String ARG_EXERCISE_SET = "exercise_set";
    public static final String ARG_CUSTOM_WORKOUT = "custom_workout";

    private static final int DEFAULT_DURATION = 5;

    private ExerciseRepository mExerciseRepository;
    private PreferenceUtils mPreferenceUtils;
    private ExerciseSet mExerciseSet;
    private CustomWorkout mCustomWorkout;
    /**
     * Filled only for an exercise set; for a custom workout it stays null, and that null is what
     * goes into the intent extras.
     */
    private ArrayList<WorkoutExercise> mExercises;

    private DurationPickerView mDurationPicker;
    private SwitchCompat mRandomizeSwitch;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments there is nothing to show, so the host activity is closed and the rest
        // of the setup is skipped.
        if (getArguments() == null) {
            getActivity().finish();
            return;
        }
        mExerciseRepository = ExerciseRepository.getInstance(getContext());
        mPreferenceUtils = new PreferenceUtils(getContext());

        // read the passed exercise set or custom workout
        mExerciseSet = (ExerciseSet) getArguments().getSerializable(ARG_EXERCISE_SET);
        mCustomWorkout = (CustomWorkout) getArguments().getSerializable(ARG_CUSTOM_WORKOUT);

        // Builds the first list before the view exists, using the stored randomization flag
        // because the switch has not been created yet.
        scheduleWorkout(DEFAULT_DURATION, mPreferenceUtils.isRandomizationEnabled());
        initActionBar();
    }

    private void initActionBar() {
        ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        if (actionBar == null) {
            return;
        }
        // An exercise set gets a Preview button as the action bar's custom view, while a custom
        // workout only gets its title.
        if (mExerciseSet != null) {
            actionBar.setTitle(mExerciseSet.getTitle());
            actionBar.setDisplayShowCustomEnabled(true);
            actionBar.setDisplayShowTitleEnabled(true);
            actionBar.setCustomView(R.layout.item_action);
            Button button = (Button) actionBar.getCustomView();
            button.setText(R.string.preview);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startExerciseList();
                }
            });
            // adjust toolbar insets around the custom view
            Toolbar parent = (Toolbar) button.getParent();
            int inset = getResources().getDimensionPixelSize(R.dimen.toolbar_inset);
            parent.setContentInsetsAbsolute(inset, inset);
        } else if (mCustomWorkout != null) {
            actionBar.setTitle(mCustomWorkout.title);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        mDurationPicker.start();
    }

    @Override
    public void onPause() {
        super.onPause();
        mDurationPicker.stop();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Without arguments onCreate has closed the host and set nothing up, so no view is built.
        if (getArguments() == null) {
            return null;
        }
        return inflater.inflate(R.layout.fragment_time_picker, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mDurationPicker = view.findViewById(R.id.duration_picker);
        mDurationPicker.setMinutes(DEFAULT_DURATION);
        // mRandomizeSwitch is assigned further down in this method; this is fine because the
        // listener only runs on later user input.
        mDurationPicker.setOnDurationSelectedListener(new DurationPickerView.OnDurationSelectedListener() {
            @Override
            public void onSelected(int minutes) {
                scheduleWorkout(minutes, mRandomizeSwitch.isChecked());
            }
        });
        view.findViewById(R.id.btn_start).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startWorkoutActivity(getDuration());
            }
        });
        // randomize option
        View randomizeContainer = view.findViewById(R.id.container_randomize);
        // Randomize is offered only for an exercise set from a repository that supports it,
        // because scheduleWorkout ignores the flag for custom workouts.
        boolean showRandomize = mExerciseRepository.isRandomizable() & (mExerciseSet != null);
        randomizeContainer.setVisibility(showRandomize ? View.VISIBLE : View.GONE);
        // set timer margin
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) mDurationPicker.getLayoutParams();
        // When the randomize row is hidden, the picker gets a bottom margin from resources to take
        // up the space; when the row is shown, the margin is zero.
        lp.bottomMargin = showRandomize ? 0 : getResources().getDimensionPixelSize(R.dimen.timer_margin);
        mDurationPicker.setLayoutParams(lp);
        mRandomizeSwitch = view.findViewById(R.id.switch_randomize);
        mRandomizeSwitch.setChecked(mPreferenceUtils.isRandomizationEnabled());
        mRandomizeSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Saves the choice as the new default, then rebuilds the list for the current
                // duration.
                mPreferenceUtils.setRandomizationEnabled(isChecked);
                scheduleWorkout(getDuration(), isChecked);
            }
        });
        view.findViewById(R.id.label_randomize).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the label toggles the switch, which runs the checked-change listener
                // above just like a direct tap.
                mRandomizeSwitch.toggle();
            }
        });
    }

    /**
     * Converts minutes to seconds for the repository, so 5 minutes requests 300 seconds. The
     * returned list is cast to ArrayList so it can go into parcelable extras.
     */
    private void scheduleWorkout(int minutes, boolean randomize) {
        if (mExerciseSet != null) {
            mExercises = (ArrayList<WorkoutExercise>) mExerciseRepository.getExercises(
                    mExerciseSet, minutes * 60, randomize);
        }
    }

    private void startWorkoutActivity(int duration) {
        final Intent intent = new Intent(getActivity(), WorkoutActivity.class);
        // Both workout extras are set even though one of them is normally null; the randomize flag
        // is sent only for an exercise set.
        intent.putExtra(ARG_EXERCISE_SET, mExerciseSet);
        intent.putExtra(ARG_CUSTOM_WORKOUT, mCustomWorkout);
        intent.putExtra("duration", duration);
        if (mExerciseSet != null) {
            intent.putExtra("randomize", mRandomizeSwitch.isChecked());
        }
        intent.putParcelableArrayListExtra("challenge_exercises", mExercises);
        startActivity(intent);
        // Finishing the host means that pressing back from the workout does not return to this
        // picker, unlike the preview, which leaves it open.
        getActivity().finish();
    }

    private void startExerciseList() {
        final Intent intent = new Intent(getActivity(), ExerciseListActivity.class);
        intent.putExtra(ARG_EXERCISE_SET, mExerciseSet);
        intent.putExtra("duration", getDuration());
        intent.putParcelableArrayListExtra("workout_exercises", mExercises);
        startActivity(intent);
    }

    /**
     * A picker value of 0 is read as a full hour, so 0 gives 60 while 25 stays 25.
     */
    private int getDuration() {
        int result = mDurationPicker.getMinutes();
        if (result == 0) result = 60;
        return result;
    }
}
