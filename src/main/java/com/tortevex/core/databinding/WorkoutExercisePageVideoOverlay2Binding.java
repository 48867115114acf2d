/*
 * Binds the second video overlay of the workout exercise page, rooted in a `ConstraintLayout`.
 * `bind` checks the background image, the pause layout, the included progress layout and the reps
 * hint text by id. It wraps the include in `ViewWorkoutPlayerExerciseProgressBinding` and throws a
 * `NullPointerException` naming the first child not found. `layoutPause` is the root itself, taken
 * by cast rather than by lookup.
 */
package com.tortevex.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tortevex.core.R;

public final class WorkoutExercisePageVideoOverlay2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgBackground;

  /**
   * Same object as `rootView`; `bind` fills it by casting the root.
   */
  @NonNull
  public final ConstraintLayout layoutPause;

  @NonNull
  public final LinearLayout pauseLayout;

  /**
   * Nested binding for the included progress layout, built from the view found under
   * `R.id.progressLayout`.
   */
  @NonNull
  public final ViewWorkoutPlayerExerciseProgressBinding progressLayout;

  @NonNull
  public final TextView txtRepsHint;

  private WorkoutExercisePageVideoOverlay2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgBackground, @NonNull ConstraintLayout layoutPause,
      @NonNull LinearLayout pauseLayout,
      @NonNull ViewWorkoutPlayerExerciseProgressBinding progressLayout,
      @NonNull TextView txtRepsHint) {
    this.rootView = rootView;
    this.imgBackground = imgBackground;
    this.layoutPause = layoutPause;
    this.pauseLayout = pauseLayout;
    this.progressLayout = progressLayout;
    this.txtRepsHint = txtRepsHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkoutExercisePageVideoOverlay2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkoutExercisePageVideoOverlay2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; `parent` must be non-null when `attachToParent` is true, because
    // `addView` is then called on it.
    View root = inflater.inflate(R.layout.workout_exercise_page_video_overlay2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkoutExercisePageVideoOverlay2Binding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.imgBackground;
      ImageView imgBackground = ViewBindings.findChildViewById(rootView, id);
      if (imgBackground == null) {
        break missingId;
      }

      // Cast before the remaining lookups, so a root that is not a `ConstraintLayout` throws
      // `ClassCastException` here, ahead of any missing-view error for `pauseLayout`,
      // `progressLayout` or `txtRepsHint`.
      ConstraintLayout layoutPause = (ConstraintLayout) rootView;

      id = R.id.pauseLayout;
      LinearLayout pauseLayout = ViewBindings.findChildViewById(rootView, id);
      if (pauseLayout == null) {
        break missingId;
      }

      id = R.id.progressLayout;
      View progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }
      // The nested binding resolves the progress layout's own children from the include's root.
      ViewWorkoutPlayerExerciseProgressBinding binding_progressLayout = ViewWorkoutPlayerExerciseProgressBinding.bind(progressLayout);

      id = R.id.txtRepsHint;
      TextView txtRepsHint = ViewBindings.findChildViewById(rootView, id);
      if (txtRepsHint == null) {
        break missingId;
      }

      // The root and `layoutPause` are the same view; this cast repeats the one above and cannot
      // fail once that one passed.
      return new WorkoutExercisePageVideoOverlay2Binding((ConstraintLayout) rootView, imgBackground,
          layoutPause, pauseLayout, binding_progressLayout, txtRepsHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
