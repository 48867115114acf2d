/*
 * Binds the time picker layout, whose root is a `ScrollView` holding two `NumberPicker` children
 * for hours and minutes. `inflate` builds the tree and passes its root to `bind`. `bind` finds
 * both pickers by id and throws a `NullPointerException` naming the first one missing; otherwise
 * it returns a binding that holds all three views.
 */
package com.tortevex.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tortevex.core.R;

public final class ViewTimePickerBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final NumberPicker hours;

  @NonNull
  public final NumberPicker minutes;

  private ViewTimePickerBinding(@NonNull ScrollView rootView, @NonNull NumberPicker hours,
      @NonNull NumberPicker minutes) {
    this.rootView = rootView;
    this.hours = hours;
    this.minutes = minutes;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTimePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTimePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached even when `attachToParent` is true, so the `addView` below is the only
    // attachment, and `parent` must then be non-null.
    View root = inflater.inflate(R.layout.view_time_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTimePickerBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.hours;
      NumberPicker hours = ViewBindings.findChildViewById(rootView, id);
      if (hours == null) {
        break missingId;
      }

      // Reached only after `hours` was found; if `minutes` is absent, `id` now holds
      // `R.id.minutes` and the message names it.
      id = R.id.minutes;
      NumberPicker minutes = ViewBindings.findChildViewById(rootView, id);
      if (minutes == null) {
        break missingId;
      }

      // The root must be a `ScrollView`, or this cast throws `ClassCastException` after both
      // pickers were found.
      return new ViewTimePickerBinding((ScrollView) rootView, hours, minutes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
