/*
 * Binds the workout exercise page layout, rooted in a `FrameLayout`. `bind` looks up nine required
 * children and two optional containers. Two of the required children are included layouts, each
 * wrapped in its own nested binding class through that class's `bind`. A missing required child
 * throws a `NullPointerException` naming it, while a missing optional container is stored as null.
 * The `inflate` overloads build the view tree and delegate to `bind`, so both paths share the same
 * checks.
 */
package com.tortevex.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tortevex.core.R;

public final class ViewWorkoutExercisePageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Null when the looked-up tree holds no view with this id, so callers must check it before use.
   */
  @Nullable
  public final FrameLayout exerciseInfoContainer;

  @NonNull
  public final LinearLayout exercisePositionContainer;

  /**
   * Null in the same way as `exerciseInfoContainer`; only the result of its lookup in `bind`
   * decides this.
   */
  @Nullable
  public final ConstraintLayout exerciseTitleContainer;

  @NonNull
  public final ImageView imgInfo;

  /**
   * Nested binding for the included page video layout, built from the view found under
   * `R.id.pageVideo`.
   */
  @NonNull
  public final IncludeWorkoutExercisePageVideoBinding pageVideo;

  @NonNull
  public final TextView txtCount;

  @NonNull
  public final TextView txtPosition;

  @NonNull
  public final TextView txtRound;

  @NonNull
  public final TextView txtTitle;

  /**
   * Nested binding for the included warmup indicator, built from the view found under
   * `R.id.warmup`.
   */
  @NonNull
  public final IncludeWorkoutPlayerWarmupIndicatorBinding warmup;

  private ViewWorkoutExercisePageBinding(@NonNull FrameLayout rootView,
      @Nullable FrameLayout exerciseInfoContainer,
      @NonNull LinearLayout exercisePositionContainer,
      @Nullable ConstraintLayout exerciseTitleContainer, @NonNull ImageView imgInfo,
      @NonNull IncludeWorkoutExercisePageVideoBinding pageVideo, @NonNull TextView txtCount,
      @NonNull TextView txtPosition, @NonNull TextView txtRound, @NonNull TextView txtTitle,
      @NonNull IncludeWorkoutPlayerWarmupIndicatorBinding warmup) {
    this.rootView = rootView;
    this.exerciseInfoContainer = exerciseInfoContainer;
    this.exercisePositionContainer = exercisePositionContainer;
    this.exerciseTitleContainer = exerciseTitleContainer;
    this.imgInfo = imgInfo;
    this.pageVideo = pageVideo;
    this.txtCount = txtCount;
    this.txtPosition = txtPosition;
    this.txtRound = txtRound;
    this.txtTitle = txtTitle;
    this.warmup = warmup;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWorkoutExercisePageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWorkoutExercisePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; with `attachToParent` true, `parent` must be non-null for the `addView`
    // below.
    View root = inflater.inflate(R.layout.view_workout_exercise_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWorkoutExercisePageBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one breaks out with its id.
    // The info and title containers are optional and may be null.
    int id;
    missingId: {
      // Looked up with the id written inline rather than through `id`, so a miss leaves `id`
      // unchanged and never reaches the throw; the null simply goes into the field.
      FrameLayout exerciseInfoContainer = ViewBindings.findChildViewById(rootView, R.id.exerciseInfoContainer);

      id = R.id.exercisePositionContainer;
      LinearLayout exercisePositionContainer = ViewBindings.findChildViewById(rootView, id);
      if (exercisePositionContainer == null) {
        break missingId;
      }

      ConstraintLayout exerciseTitleContainer = ViewBindings.findChildViewById(rootView, R.id.exerciseTitleContainer);

      id = R.id.imgInfo;
      ImageView imgInfo = ViewBindings.findChildViewById(rootView, id);
      if (imgInfo == null) {
        break missingId;
      }

      id = R.id.pageVideo;
      // Typed as plain `View` because the include's root is handed to the nested binding rather
      // than stored directly.
      View pageVideo = ViewBindings.findChildViewById(rootView, id);
      if (pageVideo == null) {
        break missingId;
      }
      // The nested `bind` receives the include's root and resolves that layout's own children from
      // there.
      IncludeWorkoutExercisePageVideoBinding binding_pageVideo = IncludeWorkoutExercisePageVideoBinding.bind(pageVideo);

      id = R.id.txtCount;
      TextView txtCount = ViewBindings.findChildViewById(rootView, id);
      if (txtCount == null) {
        break missingId;
      }

      id = R.id.txtPosition;
      TextView txtPosition = ViewBindings.findChildViewById(rootView, id);
      if (txtPosition == null) {
        break missingId;
      }

      id = R.id.txtRound;
      TextView txtRound = ViewBindings.findChildViewById(rootView, id);
      if (txtRound == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.warmup;
      // The last required lookup; if it fails, `id` holds `R.id.warmup` and the message names that
      // resource.
      View warmup = ViewBindings.findChildViewById(rootView, id);
      if (warmup == null) {
        break missingId;
      }
      IncludeWorkoutPlayerWarmupIndicatorBinding binding_warmup = IncludeWorkoutPlayerWarmupIndicatorBinding.bind(warmup);

      // The root must be a `FrameLayout` or the cast throws. The two optional containers pass
      // through as found, null included.
      return new ViewWorkoutExercisePageBinding((FrameLayout) rootView, exerciseInfoContainer,
          exercisePositionContainer, exerciseTitleContainer, imgInfo, binding_pageVideo, txtCount,
          txtPosition, txtRound, txtTitle, binding_warmup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
