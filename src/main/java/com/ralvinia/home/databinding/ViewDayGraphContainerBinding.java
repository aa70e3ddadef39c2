/*
 * Binds the view_day_graph_container layout, whose only looked-up child is a TimelineGraphView:
 * inflate builds the tree and passes the root to bind, which finds the graph by ID and wraps it
 * together with the root.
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
import com.ralvinia.stardust.components.organisms.TimelineGraphView;

public final class ViewDayGraphContainerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TimelineGraphView dayGraph;

  private ViewDayGraphContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TimelineGraphView dayGraph) {
    this.rootView = rootView;
    this.dayGraph = dayGraph;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDayGraphContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDayGraphContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root layout params from parent without adding it;
    // addView next does the attaching and throws if parent is null.
    View root = inflater.inflate(R.layout.view_day_graph_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDayGraphContainerBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, a break here always means dayGraph was absent, and the resource name
    // of id goes into the exception message.
    missingId: {
      id = R.id.dayGraph;
      TimelineGraphView dayGraph = ViewBindings.findChildViewById(rootView, id);
      if (dayGraph == null) {
        break missingId;
      }

      return new ViewDayGraphContainerBinding((ConstraintLayout) rootView, dayGraph);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
