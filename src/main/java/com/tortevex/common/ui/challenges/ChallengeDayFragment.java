/*
 * Shows one day of a challenge. The challenge and the day number come from the fragment arguments,
 * and the day's exercises come from the repository. From these it builds a header with the round
 * count and total time, plus an exercise list whose taps open a detail dialog. The floating button
 * starts WorkoutActivity with the challenge, the day, the exercises expanded over all rounds and
 * the total seconds, then closes the host activity. Stored challenge progress decides both whether
 * the button shows and whether starting logs an analytics event.
 */
package com.tortevex.common.ui.challenges;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.tortevex.common.R;
import com.tortevex.common.data.Challenge;
import com.tortevex.common.data.ChallengeExercise;
import com.tortevex.common.data.Exercise;
import com.tortevex.common.data.WorkoutExercise;
import com.tortevex.common.ui.exercises.ExerciseDetailDialogFragment;
import com.tortevex.common.ui.workout.WorkoutActivity;
import com.tortevex.common.util.PreferenceUtils;
import com.tortevex.common.util.Utils;
import com.tortevex.data.ExerciseRepository;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.List;

public class ChallengeDayFragment extends Fragment {

    public static final String ARG_CHALLENGE = "challenge";
    public static final String ARG_DAY = "day";


    private ExerciseRepository mExerciseRepository;
    private PreferenceUtils mPreferenceUtils;

    private RecyclerView mRecyclerView;
    private ImageView mImage;
    private TextView mTitle;
    private TextView mDescription;
    private FloatingActionButton mFab;

    private ChallengeExercisesAdapter mAdapter;
    private Challenge mChallenge;
    /**
     * Day number of the challenge shown here, read from ARG_DAY.
     */
    private int mDay;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the host is closed and the method returns early, leaving every field
        // null.
        if (getArguments() == null) {
            getActivity().finish();
            return;
        }
        mExerciseRepository = ExerciseRepository.getInstance(getContext());
        mPreferenceUtils = new PreferenceUtils(getContext());
        mChallenge = (Challenge) getArguments().getSerializable(ARG_CHALLENGE);
        mDay = getArguments().getInt(ARG_DAY);
        // Sets the title and up arrow on whatever action bar the activity has before this
        // fragment's toolbar replaces it.
        ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(mChallenge.title);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Without arguments onCreate has closed the host and set nothing up, so no view is built.
        if (getArguments() == null) {
            return null;
        }
        return inflater.inflate(R.layout.fragment_challenge_day, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mRecyclerView = view.findViewById(R.id.recycler_view);
        mImage = view.findViewById(R.id.image);
        mTitle = view.findViewById(R.id.title);
        mDescription = view.findViewById(R.id.description);
        mFab = view.findViewById(R.id.fab);

        // This layout's toolbar becomes the support action bar, so the title and up arrow are set
        // again on it below.
        Toolbar toolbar = view.findViewById(R.id.toolbar);
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);

        ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(mChallenge.title);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // Fetched once here for the header and the list; startWorkout fetches the exercises again.
        List<ChallengeExercise> exercises = mExerciseRepository.getExercises(mChallenge, mDay);

        mTitle.setText(getString(R.string.day_x, mDay));

        int rounds = mChallenge.rounds;
        // The duration is in seconds, and formatTime turns it into minutes and seconds for the
        // header.
        int duration = getDuration(mChallenge, exercises);
        mDescription.setText(
                getResources().getQuantityString(R.plurals.challenge_day_rounds, rounds, rounds)
                        + " | "
                        + getString(R.string.challenge_day_minutes, formatTime(duration))
        );

        mAdapter = new ChallengeExercisesAdapter(getContext(), exercises);
        mAdapter.setOnItemClickListener(new ChallengeExercisesAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(Exercise exercise) {
                showExerciseDetail(exercise);
            }
        });
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        mFab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Starting a day past the stored progress logs an event and replaying a day at or
                // below it does not, so with progress 4, day 5 logs and day 3 does not.
                int progressDay = mPreferenceUtils.getChallengeProgress(mChallenge.id);
                if (mDay > progressDay) {
                    logStartDayEvent();
                }
                startWorkout();
            }
        });

        int progressDay = mPreferenceUtils.getChallengeProgress(mChallenge.id);
        // The button shows for every day up to one past the progress: with progress 4, days 1 to 5
        // can be started and day 6 onward hide it.
        mFab.setVisibility(mDay > progressDay + 1 ? View.GONE : View.VISIBLE);

        Glide.with(getContext()).load(mChallenge.image).into(mImage);
    }

    private void showExerciseDetail(Exercise exercise) {
        // showAllowingStateLoss lets the dialog appear even after the fragment's state has been
        // saved.
        ExerciseDetailDialogFragment.newInstance(exercise).showAllowingStateLoss(getFragmentManager(),
                "dialog");
    }

    private void startWorkout() {
        Intent intent = new Intent(getActivity(), WorkoutActivity.class);
        intent.putExtra("challenge", mChallenge);
        intent.putExtra("challenge_day", mDay);
        List<ChallengeExercise> exercises = mExerciseRepository.getExercises(mChallenge, mDay);
        intent.putExtra("challenge_exercises",
                createWorkoutExercises(exercises, mChallenge));
        intent.putExtra("duration", getDuration(mChallenge, exercises));
        startActivity(intent);
        // The host activity is finished once the workout starts, so going back does not return to
        // this screen.
        getActivity().finish();
    }

    private ArrayList<WorkoutExercise> createWorkoutExercises(List<ChallengeExercise> exercises,
                                                              Challenge challenge) {
        ArrayList<WorkoutExercise> exs = new ArrayList<>();
        // Each round adds every exercise in order, preceded by a rest item in every round but the
        // first when restDuration is positive. Three rounds of A and B with 30 seconds of rest
        // give A B R A B R A B, eight items.
        for (int j = 0; j < challenge.rounds; j++) {
            if (j > 0 && challenge.restDuration > 0) {
                Exercise restExercise = mExerciseRepository.getRestExercise();
                // The rest item's own duration is set to the challenge's rest length, and the same
                // length goes to WorkoutExercise with a ready time of 0.
                restExercise.duration = challenge.restDuration;
                exs.add(new WorkoutExercise(restExercise, challenge.restDuration, 0));
            }
            for (int i = 0; i < exercises.size(); i++) {
                ChallengeExercise ex = exercises.get(i);
                exs.add(new WorkoutExercise(ex.getExercise(), ex.getDuration(), ex.getReadyTime()));
            }
        }
        return exs;
    }

    private int getDuration(Challenge challenge, List<ChallengeExercise> exercises) {
        // Total seconds are one rest between each pair of rounds plus every exercise once per
        // round, with ready times not added. Three rounds, 30 seconds of rest and exercises of 40
        // and 20 seconds give 60 + 180 = 240.
        int workoutDuration = challenge.restDuration * (challenge.rounds - 1);
        for (ChallengeExercise ex : exercises) {
            workoutDuration += (ex.getDuration() * challenge.rounds);
        }
        return workoutDuration;
    }

    private String formatTime(int time) {
        int minutes = time / 60;
        int seconds = time % 60;
        // Formats minutes and zero-padded seconds, so 240 gives 4:00 and 65 gives 1:05.
        return minutes + ":" + (seconds <= 9 ? "0" : "") + seconds;
    }

    private void logStartDayEvent() {
        Bundle bundle = new Bundle();
        // The title is passed through Utils.getEnglishString, and the day is sent as text.
        bundle.putString("challenge_title", Utils.getEnglishString(getContext(), mChallenge.title));
        bundle.putString("day", String.valueOf(mDay));
        FirebaseAnalytics.getInstance(getContext())
                .logEvent("start_challenge_day", bundle);
    }
}
