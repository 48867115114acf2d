/*
 * Shows every exercise grouped by category as a selectable list and hands the chosen ones back to
 * the calling activity. onCreate loads the categories from the repository, flattens them into
 * header and exercise rows, restores any earlier selection and puts an Add button into the host's
 * action bar. onViewCreated then gives the rows and the selection to the adapter. Tapping Add
 * returns the adapter's selection as an OK result and closes the activity, while tapping an
 * exercise row opens its detail dialog.
 */
package com.tortevex.common.ui.custom;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tortevex.common.R;
import com.tortevex.common.data.Exercise;
import com.tortevex.common.ui.exercises.ExerciseDetailDialogFragment;
import com.tortevex.common.ui.exercises.ExerciseListItem;
import com.tortevex.data.ExerciseRepository;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class AddExercisesFragment extends Fragment {

    /**
     * Intent extra key under which onAddClick returns the selected exercises as a parcelable list;
     * the caller must read the result with the same key.
     */
    public static final String EXTRA_EXERCISES = "exercises";

    /**
     * Bundle key for the selection written in onSaveInstanceState and read back in onCreate.
     */
    private final static String KEY_SELECTED = "selected";
    private List<ExerciseListItem> mItems;
    private RecyclerView mRecyclerView;
    private SelectableExerciseListAdapter mAdapter;
    private ExerciseRepository mExerciseRepository;
    /**
     * Starts empty and is replaced by the restored list on recreation; it must be set before
     * onViewCreated builds the adapter, which receives it as the initial selection.
     */
    private ArrayList<Exercise> mSelected = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_add_exercises, container, false);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        mExerciseRepository = ExerciseRepository.getInstance(getContext());
        // Rows are built here, before any view exists, so onViewCreated can hand them straight to
        // the adapter.
        mItems = createListItems(mExerciseRepository.getExercisesByCategory());
        if (savedInstanceState != null) {
            mSelected = savedInstanceState.getParcelableArrayList(KEY_SELECTED);
        }
        initActionBar();
    }

    /**
     * Requires the host to be an AppCompatActivity whose action bar sits in a Toolbar and whose
     * item_action layout has a Button at its root; otherwise the casts below throw
     * ClassCastException. With no action bar, no Add button is shown.
     */
    private void initActionBar() {
        AppCompatActivity activity = (AppCompatActivity) getActivity();
        ActionBar actionBar = activity.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowCustomEnabled(true);
            actionBar.setDisplayShowTitleEnabled(true);
            actionBar.setCustomView(R.layout.item_action);
            Button addButton = (Button) actionBar.getCustomView();
            addButton.setText(R.string.add);
            addButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onAddClick();
                }
            });
            Toolbar parent = (Toolbar) addButton.getParent();
            // Overrides the toolbar's content insets with the same dimension on both start and
            // end, so the custom button gets that spacing instead of the default insets.
            int inset = getResources().getDimensionPixelSize(R.dimen.toolbar_inset);
            parent.setContentInsetsAbsolute(inset, inset);
        }
    }

    @Override
    public void onViewCreated(View v, @Nullable Bundle savedInstanceState) {
        mRecyclerView = v.findViewById(R.id.recycler_view);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        mAdapter = new SelectableExerciseListAdapter(getContext(), mItems, mSelected);
        mAdapter.setOnActionListener(new SelectableExerciseListAdapter.OnActionListener() {
            @Override
            public void onExerciseClick(Exercise exercise) {
                showExerciseDetail(exercise);
            }
        });
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            // The Up arrow closes the host activity without setting a result, so the caller
            // receives the default cancelled result.
            case android.R.id.home:
                getActivity().finish();
                return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    private void onAddClick() {
        // Reads the selection from the adapter, which onViewCreated must already have created.
        ArrayList<Exercise> result = mAdapter.getSelected();
        Intent data = new Intent();
        data.putParcelableArrayListExtra(EXTRA_EXERCISES, result);
        getActivity().setResult(Activity.RESULT_OK, data);
        getActivity().finish();
    }

    /**
     * Flattens the category map into one list: a map like {A: [x, y], B: [z]} becomes header A, x,
     * y, header B, z. Order follows the map's and each set's iteration order, and a category with
     * an empty set still gets its header.
     */
    private List<ExerciseListItem> createListItems(Map<Integer, Set<Exercise>> data) {
        List<ExerciseListItem> items = new ArrayList<>();
        for (Map.Entry<Integer, Set<Exercise>> entry : data.entrySet()) {
            ExerciseListItem item = new ExerciseListItem();
            // category header
            item.type = 1;
            item.category = entry.getKey();
            items.add(item);
            for (Exercise exercise : entry.getValue()) {
                item = new ExerciseListItem();
                // exercise row
                item.type = 2;
                item.exercise = exercise;
                items.add(item);
            }
        }
        return items;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the adapter's current selection so onCreate can restore it and pass it to the new
        // adapter after recreation.
        outState.putParcelableArrayList(KEY_SELECTED, mAdapter.getSelected());
    }

    private void showExerciseDetail(@NonNull Exercise exercise) {
        // show exercise detail
        ExerciseDetailDialogFragment.newInstance(exercise)
                .showAllowingStateLoss(getFragmentManager(), "dialog");
    }

}
