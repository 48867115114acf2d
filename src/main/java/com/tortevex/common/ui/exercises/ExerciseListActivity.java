/*
 * Works out which exercises to show from the launching intent, then lists them with
 * ChallengeExercisesAdapter. A ready list passed as parcelable extras wins. Otherwise the
 * serialized ExerciseSet is expanded through ExerciseRepository for the requested minutes. With
 * neither, the activity closes before any layout is set.
 */
package com.tortevex.common.ui.exercises;

import android.os.Bundle;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tortevex.common.R;
import com.tortevex.common.data.ChallengeExercise;
import com.tortevex.common.data.ExerciseSet;
import com.tortevex.common.ui.challenges.ChallengeExercisesAdapter;
import com.tortevex.data.ExerciseRepository;

import java.util.ArrayList;
import java.util.List;

/**
 * Previews a workout's exercises: the list in "workout_exercises", or the set's list for
 * "duration" minutes. Tapping a row shows the exercise.
 */
public class ExerciseListActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ExerciseSet set = (ExerciseSet) getIntent().getSerializableExtra("exercise_set");
        List<ChallengeExercise> exercises = getIntent().getParcelableArrayListExtra("workout_exercises");
        if (exercises == null && set != null) {
            // Minutes default to 5 when the extra is missing and are passed on as seconds, so 10
            // minutes asks for 600.
            int minutes = getIntent().getIntExtra("duration", 5);
            exercises = new ArrayList<>(ExerciseRepository.getInstance(this).getExercises(set, minutes * 60, false));
        }
        if (exercises == null) {
            // Returning right after finish keeps a closing activity from inflating its layout or
            // building an adapter.
            finish();
            return;
        }
        setContentView(R.layout.activity_exercise_list);
        ActionBar actionBar = getSupportActionBar();
        // The title and Up arrow need the set, so a list passed on its own shows the default title
        // and no Up arrow.
        if (actionBar != null && set != null) {
            actionBar.setTitle(set.getTitle());
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        RecyclerView list = findViewById(R.id.recycler_view);
        list.setLayoutManager(new LinearLayoutManager(this));
        ChallengeExercisesAdapter adapter = new ChallengeExercisesAdapter(this, exercises);
        // Each tap adds a new detail dialog under the same tag, and allows state loss so that a
        // tap arriving as the activity stops does not throw.
        adapter.setOnItemClickListener(exercise -> ExerciseDetailDialogFragment.newInstance(exercise)
                .showAllowingStateLoss(getSupportFragmentManager(), "exercise_detail"));
        list.setAdapter(adapter);
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }
}
