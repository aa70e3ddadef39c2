/*
 * Gives typed access to the learning moment layout: a ConstraintLayout root with a ScrollView
 * container and a toolbar. Both inflate overloads end in bind, which checks the container, then
 * the toolbar, and throws on the first one not found. A binding is returned only when both are
 * present.
 */
package com.ralvinia.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvinia.home.R;

public final class ActivityLearningMomentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ScrollView containerLayout;

  @NonNull
  public final Toolbar tbMomentToolbar;

  private ActivityLearningMomentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ScrollView containerLayout, @NonNull Toolbar tbMomentToolbar) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.tbMomentToolbar = tbMomentToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLearningMomentBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent: the root is inflated without parent layout params and left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLearningMomentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_learning_moment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLearningMomentBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in order, so if both views are missing the error names containerLayout.
    missingId: {
      id = R.id.containerLayout;
      ScrollView containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.tbMomentToolbar;
      Toolbar tbMomentToolbar = ViewBindings.findChildViewById(rootView, id);
      if (tbMomentToolbar == null) {
        break missingId;
      }

      return new ActivityLearningMomentBinding((ConstraintLayout) rootView, containerLayout,
          tbMomentToolbar);
    }
    // Resolving the name needs the resources of rootView, and this step runs only after a lookup
    // has failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
