/*
 * Wraps the view_shimmer_item layout, holding its root ConstraintLayout and two required children
 * typed only as plain View. bind fetches both children by id in a fixed order. It either builds
 * the binding or throws a NullPointerException carrying the resource name of the first missing id.
 * The inflate overloads create the root and leave the checking to bind.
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

public final class ViewShimmerItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so the caller needs a cast to use anything beyond View methods.
   */
  @NonNull
  public final View ivItemMedicalLoadingRecordIcon;

  @NonNull
  public final View tvItemMedicalLoadingRecordsTitle;

  private ViewShimmerItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull View ivItemMedicalLoadingRecordIcon,
      @NonNull View tvItemMedicalLoadingRecordsTitle) {
    this.rootView = rootView;
    this.ivItemMedicalLoadingRecordIcon = ivItemMedicalLoadingRecordIcon;
    this.tvItemMedicalLoadingRecordsTitle = tvItemMedicalLoadingRecordsTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewShimmerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewShimmerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. If attachToParent is true with a null parent,
    // parent.addView throws before bind runs.
    View root = inflater.inflate(R.layout.view_shimmer_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewShimmerItemBinding bind(@NonNull View rootView) {
    // id holds the first required view id that could not be found.
    int id;
    missingId: {
      id = R.id.ivItemMedicalLoadingRecordIcon;
      View ivItemMedicalLoadingRecordIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivItemMedicalLoadingRecordIcon == null) {
        break missingId;
      }

      // id is reassigned before each lookup so that, after a break, it matches the view that came
      // back null.
      id = R.id.tvItemMedicalLoadingRecordsTitle;
      View tvItemMedicalLoadingRecordsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemMedicalLoadingRecordsTitle == null) {
        break missingId;
      }

      return new ViewShimmerItemBinding((ConstraintLayout) rootView, ivItemMedicalLoadingRecordIcon,
          tvItemMedicalLoadingRecordsTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
