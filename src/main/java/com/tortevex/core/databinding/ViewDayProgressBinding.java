/*
 * View binding for the view_day_progress layout. The root is inflated without attaching and is
 * added to the parent only on request, so the layout params still come from the parent. bind finds
 * the progressView child by id and throws, naming the missing resource, if it is absent. All
 * instances come through bind, because the constructor is private.
 */
package com.tortevex.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tortevex.core.R;

/** Binds view_day_progress: a FrameLayout root holding the progressView bar. */
public final class ViewDayProgressBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View progressView;

  private ViewDayProgressBinding(@NonNull FrameLayout rootView, @NonNull View progressView) {
    this.rootView = rootView;
    this.progressView = progressView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDayProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_day_progress, parent, false);
    if (attachToParent) {
      // A non-null parent is required on this path, despite the @Nullable on the parameter.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDayProgressBinding bind(@NonNull View rootView) {
    View progressView = ViewBindings.findChildViewById(rootView, R.id.progressView);
    if (progressView == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.progressView)));
    }
    // The root must be a FrameLayout for this cast to succeed; any other root type throws
    // ClassCastException.
    return new ViewDayProgressBinding((FrameLayout) rootView, progressView);
  }
}
