/*
 * Binds the rest page layout, rooted in a `ConstraintLayout`. The layout groups a circular
 * progress indicator, pause and background images, sequence and count texts, a `TextSwitcher` for
 * state text and an included tools container. `bind` finds each required child by id in turn,
 * wraps the include in `CommonFlowContainerBinding`, and throws a `NullPointerException` naming
 * the first child not found. The field `layout_2` is not a separate child: it is the root itself,
 * so it and `getRoot` refer to the same view.
 */
package com.tortevex.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tortevex.core.R;
import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class ViewWorkoutRestPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final ImageView imgPause;

  @NonNull
  public final ImageView imgRestBackground;

  /**
   * Same object as `rootView`; `bind` fills it by casting the root, not by a lookup.
   */
  @NonNull
  public final ConstraintLayout layout_2;

  @NonNull
  public final FrameLayout layoutProgress;

  @NonNull
  public final LinearLayout layoutSequencePreparation;

  @NonNull
  public final CircularProgressIndicator progress;

  /**
   * Nested binding for the included tools container, built from the view found under
   * `R.id.toolsContainer`.
   */
  @NonNull
  public final CommonFlowContainerBinding toolsContainer;

  @NonNull
  public final TextView txtCount;

  @NonNull
  public final TextView txtSequence;

  @NonNull
  public final TextSwitcher txtState;

  private ViewWorkoutRestPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout content, @NonNull ImageView imgPause,
      @NonNull ImageView imgRestBackground, @NonNull ConstraintLayout layout,
      @NonNull FrameLayout layoutProgress,
      @NonNull LinearLayout layoutSequencePreparation,
      @NonNull CircularProgressIndicator progress,
      @NonNull CommonFlowContainerBinding toolsContainer, @NonNull TextView txtCount,
      @NonNull TextView txtSequence, @NonNull TextSwitcher txtState) {
    this.rootView = rootView;
    this.content = content;
    this.imgPause = imgPause;
    this.imgRestBackground = imgRestBackground;
    // The constructor parameter named `layout` is stored under `layout_2`.
    this.layout_2 = layout;
    this.layoutProgress = layoutProgress;
    this.layoutSequencePreparation = layoutSequencePreparation;
    this.progress = progress;
    this.toolsContainer = toolsContainer;
    this.txtCount = txtCount;
    this.txtSequence = txtSequence;
    this.txtState = txtState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWorkoutRestPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWorkoutRestPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; `addView` is the only attachment, so `parent` must be non-null when
    // `attachToParent` is true.
    View root = inflater.inflate(R.layout.view_workout_rest_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWorkoutRestPageBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.imgPause;
      ImageView imgPause = ViewBindings.findChildViewById(rootView, id);
      if (imgPause == null) {
        break missingId;
      }

      id = R.id.imgRestBackground;
      ImageView imgRestBackground = ViewBindings.findChildViewById(rootView, id);
      if (imgRestBackground == null) {
        break missingId;
      }

      // No lookup and no change to `id` here. A root that is not a `ConstraintLayout` throws
      // `ClassCastException` at this point, before `layoutProgress` and the later children are
      // checked.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.layoutProgress;
      FrameLayout layoutProgress = ViewBindings.findChildViewById(rootView, id);
      if (layoutProgress == null) {
        break missingId;
      }

      id = R.id.layoutSequencePreparation;
      LinearLayout layoutSequencePreparation = ViewBindings.findChildViewById(rootView, id);
      if (layoutSequencePreparation == null) {
        break missingId;
      }

      id = R.id.progress;
      CircularProgressIndicator progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.toolsContainer;
      // Kept as plain `View` because only the nested binding built from it is stored.
      View toolsContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolsContainer == null) {
        break missingId;
      }
      // The nested `bind` receives the include's root and resolves the tools container's own
      // children from there.
      CommonFlowContainerBinding binding_toolsContainer = CommonFlowContainerBinding.bind(toolsContainer);

      id = R.id.txtCount;
      TextView txtCount = ViewBindings.findChildViewById(rootView, id);
      if (txtCount == null) {
        break missingId;
      }

      id = R.id.txtSequence;
      TextView txtSequence = ViewBindings.findChildViewById(rootView, id);
      if (txtSequence == null) {
        break missingId;
      }

      id = R.id.txtState;
      // The last required lookup; if it fails, `id` holds `R.id.txtState` and the message names
      // that resource.
      TextSwitcher txtState = ViewBindings.findChildViewById(rootView, id);
      if (txtState == null) {
        break missingId;
      }

      // The root and `layout` are the same `ConstraintLayout`, passed twice, so `getRoot` and
      // `layout_2` return one view.
      return new ViewWorkoutRestPageBinding((ConstraintLayout) rootView, content, imgPause,
          imgRestBackground, layout, layoutProgress, layoutSequencePreparation, progress,
          binding_toolsContainer, txtCount, txtSequence, txtState);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
