/*
 * Binds the empty_learning_timeline_placeholder layout, whose single required child
 * heroPlaceholder is held as a plain View; inflate builds the layout and hands its root to bind,
 * which throws a NullPointerException naming the id if that child is absent.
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

public final class EmptyLearningTimelinePlaceholderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View heroPlaceholder;

  private EmptyLearningTimelinePlaceholderBinding(@NonNull ConstraintLayout rootView,
      @NonNull View heroPlaceholder) {
    this.rootView = rootView;
    this.heroPlaceholder = heroPlaceholder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyLearningTimelinePlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyLearningTimelinePlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.empty_learning_timeline_placeholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyLearningTimelinePlaceholderBinding bind(@NonNull View rootView) {
    // Assigned only on the failure branch, which is the sole way out of the block without
    // returning, so it is always set where the message is built.
    int id;
    missingId: {
      View heroPlaceholder = ViewBindings.findChildViewById(rootView, R.id.heroPlaceholder);
      if (heroPlaceholder == null) {
        id = R.id.heroPlaceholder;
        break missingId;
      }
      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new EmptyLearningTimelinePlaceholderBinding((ConstraintLayout) rootView,
          heroPlaceholder);
    }
    // getResourceName turns the numeric id into its resource name, so the message names the view
    // instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
