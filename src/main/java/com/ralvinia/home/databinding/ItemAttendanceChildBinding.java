/*
 * Wraps an inflated item_attendance_child view tree, holding typed references to its root
 * LinearLayout and eight named descendants so callers reach them without their own lookups.
 * inflate builds the tree from R.layout.item_attendance_child and hands it to bind, which is also
 * the entry point for a tree that already exists. bind returns a binding only when all eight views
 * are found and otherwise throws. Every field is final and no other state is kept, so one binding
 * serves the life of its view tree.
 */
package com.ralvinia.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvinia.home.R;
import com.ralvinia.stardust.components.atoms.texts.TextLabel;

@SuppressWarnings("unchecked")
public final class ItemAttendanceChildBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same view that bind received, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clItemAttendanceChild;

  @NonNull
  public final CardView cvItemAttendanceChild;

  @NonNull
  public final AppCompatImageView ivAttendanceExit;

  @NonNull
  public final LinearLayout llProfileImageContainer;

  @NonNull
  public final Space space1;

  @NonNull
  public final TextLabel tvAttendanceChildName;

  @NonNull
  public final TextLabel tvAttendanceServiceName;

  @NonNull
  public final TextLabel tvAttendanceTime;

  /**
   * Private, so instances come only from bind, after each view has been checked for null.
   */
  private ItemAttendanceChildBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clItemAttendanceChild, @NonNull CardView cvItemAttendanceChild,
      @NonNull AppCompatImageView ivAttendanceExit, @NonNull LinearLayout llProfileImageContainer,
      @NonNull Space space1, @NonNull TextLabel tvAttendanceChildName,
      @NonNull TextLabel tvAttendanceServiceName, @NonNull TextLabel tvAttendanceTime) {
    this.rootView = rootView;
    this.clItemAttendanceChild = clItemAttendanceChild;
    this.cvItemAttendanceChild = cvItemAttendanceChild;
    this.ivAttendanceExit = ivAttendanceExit;
    this.llProfileImageContainer = llProfileImageContainer;
    this.space1 = space1;
    this.tvAttendanceChildName = tvAttendanceChildName;
    this.tvAttendanceServiceName = tvAttendanceServiceName;
    this.tvAttendanceTime = tvAttendanceTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAttendanceChildBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the root is inflated without a parent and left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAttendanceChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; the parent is still passed so the root gets
    // layout params of the parent's type, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.item_attendance_child, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAttendanceChildBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    // Each step stores its id in id before searching, so breaking out of this block leaves id
    // naming the first view not found, in the order listed.
    missingId: {
      id = R.id.clItemAttendanceChild;
      // ViewBindings.findChildViewById searches the children of rootView rather than rootView
      // itself.
      ConstraintLayout clItemAttendanceChild = ViewBindings.findChildViewById(rootView, id);
      if (clItemAttendanceChild == null) {
        break missingId;
      }

      id = R.id.cvItemAttendanceChild;
      CardView cvItemAttendanceChild = ViewBindings.findChildViewById(rootView, id);
      if (cvItemAttendanceChild == null) {
        break missingId;
      }

      id = R.id.ivAttendanceExit;
      AppCompatImageView ivAttendanceExit = ViewBindings.findChildViewById(rootView, id);
      if (ivAttendanceExit == null) {
        break missingId;
      }

      id = R.id.llProfileImageContainer;
      LinearLayout llProfileImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (llProfileImageContainer == null) {
        break missingId;
      }

      id = R.id.space1;
      Space space1 = ViewBindings.findChildViewById(rootView, id);
      if (space1 == null) {
        break missingId;
      }

      id = R.id.tvAttendanceChildName;
      TextLabel tvAttendanceChildName = ViewBindings.findChildViewById(rootView, id);
      if (tvAttendanceChildName == null) {
        break missingId;
      }

      id = R.id.tvAttendanceServiceName;
      TextLabel tvAttendanceServiceName = ViewBindings.findChildViewById(rootView, id);
      if (tvAttendanceServiceName == null) {
        break missingId;
      }

      id = R.id.tvAttendanceTime;
      TextLabel tvAttendanceTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAttendanceTime == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root of the bound tree is not a LinearLayout.
      return new ItemAttendanceChildBinding((LinearLayout) rootView, clItemAttendanceChild,
          cvItemAttendanceChild, ivAttendanceExit, llProfileImageContainer, space1,
          tvAttendanceChildName, tvAttendanceServiceName, tvAttendanceTime);
    }
    // For example, if the first seven views are found but tvAttendanceTime is not, id is
    // R.id.tvAttendanceTime here and the message ends with that id's full resource name from
    // getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
