/*
 * Binds the activity_new_leave_request layout: a ConstraintLayout root holding a FrameLayout
 * container and a Toolbar. inflate creates the views and passes the root to bind. bind finds both
 * children by id and throws a NullPointerException naming the first one missing.
 */
package com.ralvinia.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvinia.home.R;

public final class ActivityNewLeaveRequestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flContainerLayout;

  @NonNull
  public final Toolbar tbNewLeaveRequest;

  /**
   * Private, so the only way to get an instance is through bind, which guarantees both views are
   * non-null.
   */
  private ActivityNewLeaveRequestBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flContainerLayout, @NonNull Toolbar tbNewLeaveRequest) {
    this.rootView = rootView;
    this.flContainerLayout = flContainerLayout;
    this.tbNewLeaveRequest = tbNewLeaveRequest;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewLeaveRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewLeaveRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that layout params still come from parent; the manual addView
    // that follows needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_new_leave_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewLeaveRequestBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The container is checked first and the toolbar second. The id left in place at the break
    // decides which name the error reports.
    missingId: {
      id = R.id.flContainerLayout;
      FrameLayout flContainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (flContainerLayout == null) {
        break missingId;
      }

      id = R.id.tbNewLeaveRequest;
      Toolbar tbNewLeaveRequest = ViewBindings.findChildViewById(rootView, id);
      if (tbNewLeaveRequest == null) {
        break missingId;
      }

      // The root passed in must itself be a ConstraintLayout, or this cast throws a
      // ClassCastException.
      return new ActivityNewLeaveRequestBinding((ConstraintLayout) rootView, flContainerLayout,
          tbNewLeaveRequest);
    }
    // Only the first missing view is named, even if the toolbar is also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
