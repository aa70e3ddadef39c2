/*
 * Binds the view_bottom_sheet_list layout to typed fields: inflate builds the view tree and hands
 * its root to bind, which looks up the close icon, the handle icon and the list by ID and wraps
 * them with the root in one immutable holder. Callers reach the child views through the public
 * final fields and the top view through getRoot.
 */
package com.ralvinia.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvinia.home.R;

public final class ViewBottomSheetListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBookingListClose;

  @NonNull
  public final ImageView ivBookingsHandle;

  @NonNull
  public final RecyclerView rvBookingList;

  private ViewBottomSheetListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBookingListClose, @NonNull ImageView ivBookingsHandle,
      @NonNull RecyclerView rvBookingList) {
    this.rootView = rootView;
    this.ivBookingListClose = ivBookingListClose;
    this.ivBookingsHandle = ivBookingsHandle;
    this.rvBookingList = rvBookingList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBottomSheetListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBottomSheetListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so parent only supplies layout params; any attaching is
    // done by addView next, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_bottom_sheet_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBottomSheetListBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID of the last lookup, so breaking out of this block reports exactly
    // which of the three views was absent; all three must exist or bind throws.
    missingId: {
      id = R.id.ivBookingListClose;
      ImageView ivBookingListClose = ViewBindings.findChildViewById(rootView, id);
      if (ivBookingListClose == null) {
        break missingId;
      }

      id = R.id.ivBookingsHandle;
      ImageView ivBookingsHandle = ViewBindings.findChildViewById(rootView, id);
      if (ivBookingsHandle == null) {
        break missingId;
      }

      id = R.id.rvBookingList;
      RecyclerView rvBookingList = ViewBindings.findChildViewById(rootView, id);
      if (rvBookingList == null) {
        break missingId;
      }

      return new ViewBottomSheetListBinding((ConstraintLayout) rootView, ivBookingListClose,
          ivBookingsHandle, rvBookingList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
