/*
 * Holds the inflated medical loading placeholder row and exposes its three required child views as
 * typed final fields. The inflate overloads end in bind, and bind can also be called on a view
 * that already exists. bind looks up each child by id in a fixed order and builds the instance
 * only when all three are found. The root must be a LinearLayout, and a missing child raises a
 * NullPointerException that names its id.
 */
package com.ralvinia.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.ralvinia.home.R;

public final class ItemMedicalLoadingViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View ivItemMedicalLoadingRecordIcon;

  @NonNull
  public final ShimmerFrameLayout shItemMedicalShimmer;

  @NonNull
  public final View tvItemMedicalLoadingRecordsTitle;

  private ItemMedicalLoadingViewBinding(@NonNull LinearLayout rootView,
      @NonNull View ivItemMedicalLoadingRecordIcon, @NonNull ShimmerFrameLayout shItemMedicalShimmer,
      @NonNull View tvItemMedicalLoadingRecordsTitle) {
    this.rootView = rootView;
    this.ivItemMedicalLoadingRecordIcon = ivItemMedicalLoadingRecordIcon;
    this.shItemMedicalShimmer = shItemMedicalShimmer;
    this.tvItemMedicalLoadingRecordsTitle = tvItemMedicalLoadingRecordsTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMedicalLoadingViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMedicalLoadingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; a given parent only supplies layout parameters, and
    // attaching happens below. If attachToParent is true, parent must not be null or addView
    // throws.
    View root = inflater.inflate(R.layout.item_medical_loading_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMedicalLoadingViewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id into id before searching, so a break leaves id naming the first
    // missing view. For example, if the icon is found but the shimmer is not, id still holds
    // R.id.shItemMedicalShimmer when the message is built.
    missingId: {
      id = R.id.ivItemMedicalLoadingRecordIcon;
      View ivItemMedicalLoadingRecordIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivItemMedicalLoadingRecordIcon == null) {
        break missingId;
      }

      id = R.id.shItemMedicalShimmer;
      ShimmerFrameLayout shItemMedicalShimmer = ViewBindings.findChildViewById(rootView, id);
      if (shItemMedicalShimmer == null) {
        break missingId;
      }

      id = R.id.tvItemMedicalLoadingRecordsTitle;
      View tvItemMedicalLoadingRecordsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemMedicalLoadingRecordsTitle == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the view given to bind is not a LinearLayout.
      return new ItemMedicalLoadingViewBinding((LinearLayout) rootView,
          ivItemMedicalLoadingRecordIcon, shItemMedicalShimmer, tvItemMedicalLoadingRecordsTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
