/*
 * Binds the learning document detail layout, whose CoordinatorLayout root holds a custom bottom
 * sheet view and a FrameLayout container. inflate loads the layout unattached, adds it to the
 * parent on request and passes it to bind. bind resolves each child by id and throws a
 * NullPointerException naming the first one missing.
 */
package com.ralvinia.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvinia.home.R;
import com.ralvinia.home.features.learning.learningdocument.LearningDocumentBottomSheetView;

public final class ActivityLearningDocumentDetailBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LearningDocumentBottomSheetView bottomSheet;

  @NonNull
  public final CoordinatorLayout clBookingsCoordinatorLayout;

  @NonNull
  public final FrameLayout flFragmentContainer;

  private ActivityLearningDocumentDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LearningDocumentBottomSheetView bottomSheet,
      @NonNull CoordinatorLayout clBookingsCoordinatorLayout,
      @NonNull FrameLayout flFragmentContainer) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.clBookingsCoordinatorLayout = clBookingsCoordinatorLayout;
    this.flFragmentContainer = flFragmentContainer;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLearningDocumentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLearningDocumentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the root its layout params, while false defers attaching to the
    // explicit addView below.
    View root = inflater.inflate(R.layout.activity_learning_document_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLearningDocumentDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each required lookup sets id first, and a null result breaks out of the block, leaving id as
    // the one reported in the exception.
    missingId: {
      id = R.id.bottomSheet;
      // findChildViewById searches the root's descendants and returns null when none has this id.
      LearningDocumentBottomSheetView bottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheet == null) {
        break missingId;
      }

      // This field is the root itself, not a child lookup, so it can never be missing and needs no
      // id check; it and rootView refer to the same CoordinatorLayout.
      CoordinatorLayout clBookingsCoordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.flFragmentContainer;
      FrameLayout flFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (flFragmentContainer == null) {
        break missingId;
      }

      return new ActivityLearningDocumentDetailBinding((CoordinatorLayout) rootView, bottomSheet,
          clBookingsCoordinatorLayout, flFragmentContainer);
    }
    // Runs only after a break; the bottom sheet is checked before the container, so if both are
    // missing the bottom sheet is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
