/*
 * Wraps the learning gallery layout: a LinearLayout root whose one required child is a FrameLayout
 * container. inflate always inflates unattached, optionally adds the root to the parent, then
 * calls bind. bind finds the container by id or throws a NullPointerException naming it.
 */
package com.ralvinia.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvinia.home.R;

public final class ActivityLearningGalleryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flLearningGalleryRootContainer;

  private ActivityLearningGalleryBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flLearningGalleryRootContainer) {
    this.rootView = rootView;
    this.flLearningGalleryRootContainer = flLearningGalleryRootContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLearningGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLearningGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent keeps its layout params for the root, while false leaves attaching to the
    // addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_learning_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLearningGalleryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.flLearningGalleryRootContainer;
      FrameLayout flLearningGalleryRootContainer = ViewBindings.findChildViewById(rootView, id);
      if (flLearningGalleryRootContainer == null) {
        break missingId;
      }

      // Reached only when the container was found; the cast assumes the layout's top element is a
      // LinearLayout.
      return new ActivityLearningGalleryBinding((LinearLayout) rootView,
          flLearningGalleryRootContainer);
    }
    // Only one lookup exists, so id here is always the container's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
