/*
 * Binds the booking summary loading layout: a ConstraintLayout root with an icon view and a title
 * view, both held as plain View. bind finds each by id in that order. If one is missing, it throws
 * a NullPointerException with the resource name of the first missing id. inflate creates the tree
 * and passes its root to bind.
 */
package com.ralvinia.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvinia.home.R;

public final class ViewBookingSummaryLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as View, so callers get only View methods unless they cast.
   */
  @NonNull
  public final View ivItemBookingSummaryIcon;

  @NonNull
  public final View tvItemBookingSummaryTitle;

  private ViewBookingSummaryLoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull View ivItemBookingSummaryIcon, @NonNull View tvItemBookingSummaryTitle) {
    this.rootView = rootView;
    this.ivItemBookingSummaryIcon = ivItemBookingSummaryIcon;
    this.tvItemBookingSummaryTitle = tvItemBookingSummaryTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBookingSummaryLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBookingSummaryLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation; addView attaches the root when requested, and a null parent
    // then throws NullPointerException.
    View root = inflater.inflate(R.layout.view_booking_summary_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBookingSummaryLoadingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivItemBookingSummaryIcon;
      // Because the target type is View, a view of any class with this id is accepted.
      View ivItemBookingSummaryIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivItemBookingSummaryIcon == null) {
        break missingId;
      }

      id = R.id.tvItemBookingSummaryTitle;
      View tvItemBookingSummaryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemBookingSummaryTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so any other root class throws ClassCastException.
      return new ViewBookingSummaryLoadingBinding((ConstraintLayout) rootView,
          ivItemBookingSummaryIcon, tvItemBookingSummaryTitle);
    }
    // id holds whichever lookup failed, for example R.id.tvItemBookingSummaryTitle when only the
    // title is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
