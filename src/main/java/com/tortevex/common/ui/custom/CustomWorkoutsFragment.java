/*
 * Lists the user's saved custom workouts and lets them start, edit, create or delete one.
 * Repositories are built in onCreate, views and listeners are wired in onViewCreated, and
 * loadWorkouts fills the list once the activity exists and again whenever the editor returns
 * RESULT_OK. The list in mCustomWorkouts is the same object handed to the adapter, so delete edits
 * it in place and only tells the adapter which row went away. Creating a workout is gated: it
 * opens the editor when the user has premium or is under the free limit, and otherwise opens the
 * purchase screen.
 */
package com.tortevex.common.ui.custom;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.PopupMenu;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tortevex.common.R;
import com.tortevex.common.data.CustomWorkout;
import com.tortevex.common.data.CustomWorkoutRepository;
import com.tortevex.common.db.DatabaseHelper;
import com.tortevex.common.ui.time.TimePickerActivity;
import com.tortevex.common.util.BasePremiumHelper;
import com.tortevex.common.util.PremiumHelperFactory;
import com.tortevex.common.util.Utils;
import com.tortevex.data.ExerciseRepository;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.List;

public class CustomWorkoutsFragment extends Fragment {

    /**
     * Used for both creating and editing, so one branch in onActivityResult reloads the list after
     * either.
     */
    private static final int REQUEST_EDIT_WORKOUT = 10;

    /**
     * Replaced by loadWorkouts with the repository's list; delete removes rows from it by
     * position.
     */
    private List<CustomWorkout> mCustomWorkouts = new ArrayList<>();

    public CustomWorkoutsFragment() {
    }

    private CustomWorkoutsAdapter mAdapter;
    private CustomWorkoutRepository mCustomWorkoutRepository;
    private ExerciseRepository mExerciseRepository;
    private BasePremiumHelper mPremiumHelper;

    private RecyclerView mRecyclerView;
    private FloatingActionButton mFab;
    private View mEmpty;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DatabaseHelper db = DatabaseHelper.getInstance(getContext());
        mExerciseRepository = ExerciseRepository.getInstance(getContext());
        mCustomWorkoutRepository = new CustomWorkoutRepository(db, mExerciseRepository);
        mPremiumHelper = PremiumHelperFactory.getInstance(getContext());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_custom_workouts, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        mRecyclerView = view.findViewById(R.id.recycler_view);
        mFab = view.findViewById(R.id.fab);
        mEmpty = view.findViewById(R.id.empty);

        mFab.setOnClickListener(v -> {
            // For example, with a free count of 3, two listed workouts open the editor but three
            // open the purchase screen, unless premium is held; mAdapter is assigned further down
            // this method but before any click can arrive.
            if (mPremiumHelper.hasPremium() || mAdapter.getItemCount() < mExerciseRepository.getFreeCustomCount()) {
                startNewWorkoutActivity();
            } else {
                startPremiumActivity();
            }
        });

        mAdapter = new CustomWorkoutsAdapter(getContext());
        mAdapter.setOnActionListener(new CustomWorkoutsAdapter.OnActionListener() {
            @Override
            public void onStartClick(CustomWorkout item) {
                startWorkout(item);
            }

            @Override
            public void onEditClick(CustomWorkout item) {
                startEditWorkoutActivity(item);
            }

            @Override
            public void onMoreClick(View view, CustomWorkout item) {
                showPopupMenu(view, item);
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Loading waits until the view exists because it needs the adapter and the empty view set
        // up in onViewCreated.
        loadWorkouts();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        switch (requestCode) {
            case REQUEST_EDIT_WORKOUT:
                // A cancelled editor leaves the list untouched.
                if (resultCode == Activity.RESULT_OK) {
                    loadWorkouts();
                }
                break;
            default:
                // Other request codes go to the default handling.
                super.onActivityResult(requestCode, resultCode, intent);
        }
    }

    private void loadWorkouts() {
        List<CustomWorkout> customWorkouts = mCustomWorkoutRepository.getCustomWorkouts();
        mCustomWorkouts = customWorkouts;
        mAdapter.setData(customWorkouts);
        // A full refresh is used because the whole list was replaced.
        mAdapter.notifyDataSetChanged();
        updateEmptyView();
    }

    private void updateEmptyView() {
        mEmpty.setVisibility(mAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
    }

    private void startNewWorkoutActivity() {
        Intent intent = new Intent(getActivity(), EditWorkoutActivity.class);
        startActivityForResult(intent, REQUEST_EDIT_WORKOUT);
    }

    /**
     * New workouts omit the "custom_workout" extra, while edits pass the chosen workout under that
     * key.
     */
    private void startEditWorkoutActivity(CustomWorkout customWorkout) {
        Intent intent = new Intent(getActivity(), EditWorkoutActivity.class);
        intent.putExtra("custom_workout", customWorkout);
        startActivityForResult(intent, REQUEST_EDIT_WORKOUT);
    }

    /**
     * Starting a workout expects no result, so the list is not reloaded afterwards.
     */
    private void startWorkout(CustomWorkout customWorkout) {
        Intent intent = new Intent(getActivity(), TimePickerActivity.class);
        intent.putExtra("custom_workout", customWorkout);
        startActivity(intent);
    }

    private void startPremiumActivity() {
        Intent intent = new Intent(getActivity(), Utils.getPremiumPurchaseActivity());
        startActivity(intent);
    }

    private void showPopupMenu(View view, CustomWorkout customWorkout) {
        PopupMenu popupMenu = new PopupMenu(getContext(), view);
        popupMenu.inflate(R.menu.custom_workout_popup);
        popupMenu.setGravity(Gravity.END);
        // Only the delete entry is handled and consumed; other items return false.
        popupMenu.setOnMenuItemClickListener(item -> {
            int id = item.getItemId();
            if (id == R.id.delete) {
                showDeleteDialog(customWorkout);
                return true;
            }
            return false;
        });
        popupMenu.show();
    }

    private void showDeleteDialog(final CustomWorkout customWorkout) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle(R.string.delete);
        builder.setMessage(R.string.delete_custom_workout_confirmation);
        // Deletion happens only on confirmation; the null cancel listener just dismisses the
        // dialog.
        builder.setPositiveButton(R.string.delete, (dialog, which) -> delete(customWorkout));
        builder.setNegativeButton(R.string.cancel, null);
        builder.show();
    }

    private void delete(CustomWorkout customWorkout) {
        // The row is removed from storage by id first, then located in the shared list by indexOf
        // and removed there.
        mCustomWorkoutRepository.delete(customWorkout.id);
        int position = mCustomWorkouts.indexOf(customWorkout);
        mCustomWorkouts.remove(position);
        mAdapter.notifyItemRemoved(position);
        // Deleting the last workout makes the empty view appear.
        updateEmptyView();
    }

}
