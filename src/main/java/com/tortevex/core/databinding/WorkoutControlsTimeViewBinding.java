/*
 * Binds the workout controls layout, which is inflated straight into a caller-supplied parent
 * rather than into a root of its own. `inflate` adds the layout's views to `parent` and then binds
 * `parent` itself, so `getRoot` returns that parent. `bind` finds the four buttons, the controls
 * row and the `WorkoutTimerView` by id, and throws a `NullPointerException` naming the first one
 * missing.
 */
package com.tortevex.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tortevex.core.R;
import com.tortevex.core.ui.workoutplayer.timer.WorkoutTimerView;

public final class WorkoutControlsTimeViewBinding implements ViewBinding {
  /**
   * Typed as plain `View`: no cast is applied, so the root is whatever view `bind` received, such
   * as the `parent` given to `inflate`.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageButton btnNext;

  @NonNull
  public final ImageButton btnPause;

  @NonNull
  public final ImageButton btnPlay;

  @NonNull
  public final ImageButton btnStop;

  @NonNull
  public final LinearLayout controls;

  @NonNull
  public final WorkoutTimerView timerView;

  private WorkoutControlsTimeViewBinding(@NonNull View rootView, @NonNull ImageButton btnNext,
      @NonNull ImageButton btnPause, @NonNull ImageButton btnPlay, @NonNull ImageButton btnStop,
      @NonNull LinearLayout controls, @NonNull WorkoutTimerView timerView) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.btnPause = btnPause;
    this.btnPlay = btnPlay;
    this.btnStop = btnStop;
    this.controls = controls;
    this.timerView = timerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkoutControlsTimeViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Explicit check, so a null `parent` fails here with the parameter name as the message, before
    // `inflate` is reached.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument `inflate` attaches the inflated views to `parent`, so the children that
    // `bind` looks up sit under `parent`.
    inflater.inflate(R.layout.workout_controls_time_view, parent);
    // `parent` becomes the binding's root, not the layout's own top view.
    return bind(parent);
  }

  @NonNull
  public static WorkoutControlsTimeViewBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.btnNext;
      ImageButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btnPause;
      ImageButton btnPause = ViewBindings.findChildViewById(rootView, id);
      if (btnPause == null) {
        break missingId;
      }

      id = R.id.btnPlay;
      ImageButton btnPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnPlay == null) {
        break missingId;
      }

      id = R.id.btnStop;
      ImageButton btnStop = ViewBindings.findChildViewById(rootView, id);
      if (btnStop == null) {
        break missingId;
      }

      id = R.id.controls;
      LinearLayout controls = ViewBindings.findChildViewById(rootView, id);
      if (controls == null) {
        break missingId;
      }

      id = R.id.timerView;
      WorkoutTimerView timerView = ViewBindings.findChildViewById(rootView, id);
      if (timerView == null) {
        break missingId;
      }

      return new WorkoutControlsTimeViewBinding(rootView, btnNext, btnPause, btnPlay, btnStop,
          controls, timerView);
    }
    // Reached only through a `break`, with `id` holding the first of the six ids not found under
    // the root.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
