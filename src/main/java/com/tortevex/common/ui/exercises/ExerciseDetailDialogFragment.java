/*
 * Builds an AlertDialog for one Exercise. newInstance stores the exercise as a Parcelable
 * argument, so the fragment can rebuild the dialog after recreation. onCreateDialog reads it back,
 * inflates the detail layout, fills in the picture and category, and hands the view to the
 * builder.
 */
package com.tortevex.common.ui.exercises;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.tortevex.common.R;
import com.tortevex.common.data.Exercise;

/** An exercise's picture, title and category. */
public class ExerciseDetailDialogFragment extends DialogFragment {

    private static final String ARG_EXERCISE = "exercise";

    public static ExerciseDetailDialogFragment newInstance(Exercise exercise) {
        ExerciseDetailDialogFragment fragment = new ExerciseDetailDialogFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_EXERCISE, exercise);
        fragment.setArguments(args);
        return fragment;
    }

    /** Shows the dialog even after the host has saved its state. */
    public void showAllowingStateLoss(FragmentManager manager, String tag) {
        // commitAllowingStateLoss adds the dialog after onSaveInstanceState instead of throwing.
        // If state is later restored, this transaction can be lost and the dialog not shown.
        manager.beginTransaction().add(this, tag).commitAllowingStateLoss();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // requireArguments throws IllegalStateException when no arguments were set, so instances
        // must come from newInstance.
        Exercise exercise = requireArguments().getParcelable(ARG_EXERCISE);
        // The parent is null because the view goes to the dialog builder rather than being
        // attached here.
        View view = getLayoutInflater().inflate(R.layout.dialog_exercise_detail, null);
        ((ImageView) view.findViewById(R.id.thumbnail)).setImageResource(exercise.getThumbnail());
        TextView category = view.findViewById(R.id.category);
        // The category is a string resource id. At 0 or below there is none, and the TextView
        // keeps whatever text the layout gives it.
        if (exercise.getCategoryPrimary() > 0) {
            category.setText(exercise.getCategoryPrimary());
        }
        return new AlertDialog.Builder(requireContext())
                .setTitle(exercise.getTitle(requireContext()))
                .setView(view)
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }
}
