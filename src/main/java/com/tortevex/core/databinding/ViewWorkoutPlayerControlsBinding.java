/*
 * View binding for view_workout_player_controls, whose root is a merge tag. inflate therefore
 * always attaches the views to the given parent and then binds the parent itself, so getRoot
 * returns that parent rather than a view of its own. bind finds the four buttons by id in a fixed
 * order and throws, naming the first missing id, if any of them is absent.
 */
package com.tortevex.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tortevex.core.R;

/** Binds view_workout_player_controls, a merge layout whose views go straight into the parent. */
public final class ViewWorkoutPlayerControlsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView btnPause;

  @NonNull
  public final ImageView btnStop;

  @NonNull
  public final ImageView btnPlay;

  @NonNull
  public final ImageView btnNext;

  private ViewWorkoutPlayerControlsBinding(@NonNull View rootView, @NonNull ImageView btnPause,
      @NonNull ImageView btnStop, @NonNull ImageView btnPlay, @NonNull ImageView btnNext) {
    this.rootView = rootView;
    this.btnPause = btnPause;
    this.btnStop = btnStop;
    this.btnPlay = btnPlay;
    this.btnNext = btnNext;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWorkoutPlayerControlsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A merge layout can only be inflated into a parent with attaching, which is why there is no
    // attachToParent flag and the parent must be non-null.
    inflater.inflate(R.layout.view_workout_player_controls, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewWorkoutPlayerControlsBinding bind(@NonNull View rootView) {
    // This order must match the constructor arguments in the return below (pause, stop, play,
    // next); reordering only the ids would bind the wrong buttons.
    int[] ids = {R.id.btnPause, R.id.btnStop, R.id.btnPlay, R.id.btnNext};
    ImageView[] views = new ImageView[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
      if (views[i] == null) {
        throw new NullPointerException("Missing required view with ID: "
            .concat(rootView.getResources().getResourceName(ids[i])));
      }
    }
    return new ViewWorkoutPlayerControlsBinding(rootView, views[0], views[1], views[2], views[3]);
  }
}
