/*
 * Wraps the view_week_graph_container layout, giving typed access to its root ConstraintLayout and
 * its single required BarGraphView, weekGraph. The inflate overloads produce the root and pass it
 * to bind, which verifies that weekGraph exists before it constructs the binding.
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
import com.ralvinia.stardust.components.organisms.BarGraphView;

public final class ViewWeekGraphContainerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BarGraphView weekGraph;

  private ViewWeekGraphContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull BarGraphView weekGraph) {
    this.rootView = rootView;
    this.weekGraph = weekGraph;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): no parent is supplied, so the root is left detached
   * and gets no layout params derived from a parent.
   */
  @NonNull
  public static ViewWeekGraphContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWeekGraphContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_week_graph_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWeekGraphContainerBinding bind(@NonNull View rootView) {
    // id holds the first required view id that could not be found.
    int id;
    missingId: {
      // With only one lookup, any failure reports R.id.weekGraph. The break skips the constructor
      // and goes straight to building the error message.
      id = R.id.weekGraph;
      BarGraphView weekGraph = ViewBindings.findChildViewById(rootView, id);
      if (weekGraph == null) {
        break missingId;
      }

      return new ViewWeekGraphContainerBinding((ConstraintLayout) rootView, weekGraph);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is thrown here rather than returned as null, which is what keeps bind's
    // NonNull result true for every caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
