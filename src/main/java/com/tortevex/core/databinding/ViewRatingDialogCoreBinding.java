/*
 * Binds the rating dialog layout. `inflate` builds the view tree from
 * `R.layout.view_rating_dialog_core` and hands its root to `bind`. `bind` looks up eight required
 * children by id and stores them in final fields alongside the root. Callers can use either
 * `inflate` overload, or call `bind` directly on a root that was already inflated and that must be
 * a `LinearLayout`. A missing child stops binding with a `NullPointerException` naming that
 * child's resource, so an instance built through `bind` holds non-null views in every field.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tortevex.core.R;

public final class ViewRatingDialogCoreBinding implements ViewBinding {
  /**
   * Returned by `getRoot`; it is the view passed to `bind`, cast to `LinearLayout`.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnRatingNo;

  @NonNull
  public final ImageView btnRatingYes;

  @NonNull
  public final LinearLayout itemNo;

  @NonNull
  public final LinearLayout itemYes;

  @NonNull
  public final TextView txtMessage;

  @NonNull
  public final TextView txtRatingNo;

  @NonNull
  public final TextView txtRatingYes;

  @NonNull
  public final TextView txtTitle;

  private ViewRatingDialogCoreBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnRatingNo,
      @NonNull ImageView btnRatingYes, @NonNull LinearLayout itemNo, @NonNull LinearLayout itemYes,
      @NonNull TextView txtMessage, @NonNull TextView txtRatingNo, @NonNull TextView txtRatingYes,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnRatingNo = btnRatingNo;
    this.btnRatingYes = btnRatingYes;
    this.itemNo = itemNo;
    this.itemYes = itemYes;
    this.txtMessage = txtMessage;
    this.txtRatingNo = txtRatingNo;
    this.txtRatingYes = txtRatingYes;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRatingDialogCoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and `attachToParent` false, so the returned root is
    // detached and the caller must add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRatingDialogCoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing `parent` with `attachToRoot` false lets the inflater build layout params from
    // `parent` while leaving the view detached. The result is the layout's own root, not `parent`,
    // and attaching happens on the next step.
    View root = inflater.inflate(R.layout.view_rating_dialog_core, parent, false);
    // When `attachToParent` is true, `parent` must be non-null, because `addView` is then called
    // on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRatingDialogCoreBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one breaks out with its id.
    int id;
    // Each lookup miss jumps past the `return`, so `id` holds the id of the lookup that failed.
    // For example, if `btnRatingNo` and `btnRatingYes` are found but `itemNo` is not, `id` is
    // `R.id.itemNo` when the `break` fires, and the message names `itemNo`'s resource.
    missingId: {
      id = R.id.btnRatingNo;
      ImageView btnRatingNo = ViewBindings.findChildViewById(rootView, id);
      if (btnRatingNo == null) {
        break missingId;
      }

      id = R.id.btnRatingYes;
      ImageView btnRatingYes = ViewBindings.findChildViewById(rootView, id);
      if (btnRatingYes == null) {
        break missingId;
      }

      id = R.id.itemNo;
      LinearLayout itemNo = ViewBindings.findChildViewById(rootView, id);
      if (itemNo == null) {
        break missingId;
      }

      id = R.id.itemYes;
      LinearLayout itemYes = ViewBindings.findChildViewById(rootView, id);
      if (itemYes == null) {
        break missingId;
      }

      id = R.id.txtMessage;
      TextView txtMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtMessage == null) {
        break missingId;
      }

      id = R.id.txtRatingNo;
      TextView txtRatingNo = ViewBindings.findChildViewById(rootView, id);
      if (txtRatingNo == null) {
        break missingId;
      }

      id = R.id.txtRatingYes;
      TextView txtRatingYes = ViewBindings.findChildViewById(rootView, id);
      if (txtRatingYes == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The cast needs the root to be a `LinearLayout`; any other type throws `ClassCastException`
      // here, after every child was found.
      return new ViewRatingDialogCoreBinding((LinearLayout) rootView, btnRatingNo, btnRatingYes,
          itemNo, itemYes, txtMessage, txtRatingNo, txtRatingYes, txtTitle);
    }
    // `getResourceName` gives the full `package:type/entry` form of the failed id, which the
    // exception message carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
