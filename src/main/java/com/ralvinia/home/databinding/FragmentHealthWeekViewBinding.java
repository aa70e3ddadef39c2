/*
 * Binds the fragment_health_week_view layout, whose root is a CoordinatorLayout, to typed fields
 * for its eight required child views. Both inflate overloads end in bind, which resolves the ids
 * one at a time. bind returns a holder only when every id is present. The holder keeps only view
 * references, so it adds no state beyond the view tree itself.
 */
package com.ralvinia.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvinia.home.R;
import com.ralvinia.stardust.components.atoms.other.XLoadingView;
import com.ralvinia.stardust.components.atoms.texts.TextLabel;

public final class FragmentHealthWeekViewBinding implements ViewBinding {
  /**
   * Typed as CoordinatorLayout, unlike the ConstraintLayout roots of the other bindings here, so
   * getRoot and the cast in bind use this type.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final XLoadingView lvWeekView;

  @NonNull
  public final RelativeLayout rlGraphContainer;

  @NonNull
  public final RelativeLayout rlGraphTitleContainer;

  @NonNull
  public final RecyclerView rvHealthWeekView;

  @NonNull
  public final RecyclerView rvWeekGraph;

  @NonNull
  public final TextLabel tvChartSubtitle;

  @NonNull
  public final TextLabel tvChartTitle;

  @NonNull
  public final TextLabel tvHealthWeekViewEmptyMsg;

  private FragmentHealthWeekViewBinding(@NonNull CoordinatorLayout rootView,
      @NonNull XLoadingView lvWeekView, @NonNull RelativeLayout rlGraphContainer,
      @NonNull RelativeLayout rlGraphTitleContainer, @NonNull RecyclerView rvHealthWeekView,
      @NonNull RecyclerView rvWeekGraph, @NonNull TextLabel tvChartSubtitle,
      @NonNull TextLabel tvChartTitle, @NonNull TextLabel tvHealthWeekViewEmptyMsg) {
    this.rootView = rootView;
    this.lvWeekView = lvWeekView;
    this.rlGraphContainer = rlGraphContainer;
    this.rlGraphTitleContainer = rlGraphTitleContainer;
    this.rvHealthWeekView = rvHealthWeekView;
    this.rvWeekGraph = rvWeekGraph;
    this.tvChartSubtitle = tvChartSubtitle;
    this.tvChartTitle = tvChartTitle;
    this.tvHealthWeekViewEmptyMsg = tvHealthWeekViewEmptyMsg;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHealthWeekViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the root is created without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHealthWeekViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the parent only informs layout params; the manual addView
    // below does the attaching and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_health_week_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHealthWeekViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.lvWeekView;
      // Each lookup searches only the root's children and yields null when the id is absent; a
      // view of another class under the id fails the cast to the declared type instead.
      XLoadingView lvWeekView = ViewBindings.findChildViewById(rootView, id);
      if (lvWeekView == null) {
        break missingId;
      }

      id = R.id.rlGraphContainer;
      RelativeLayout rlGraphContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlGraphContainer == null) {
        break missingId;
      }

      id = R.id.rlGraphTitleContainer;
      RelativeLayout rlGraphTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlGraphTitleContainer == null) {
        break missingId;
      }

      id = R.id.rvHealthWeekView;
      RecyclerView rvHealthWeekView = ViewBindings.findChildViewById(rootView, id);
      if (rvHealthWeekView == null) {
        break missingId;
      }

      // Worked case: if rvWeekGraph is absent, the four earlier lookups succeed, id ends as
      // R.id.rvWeekGraph and the message names that id.
      id = R.id.rvWeekGraph;
      RecyclerView rvWeekGraph = ViewBindings.findChildViewById(rootView, id);
      if (rvWeekGraph == null) {
        break missingId;
      }

      id = R.id.tvChartSubtitle;
      TextLabel tvChartSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvChartSubtitle == null) {
        break missingId;
      }

      id = R.id.tvChartTitle;
      TextLabel tvChartTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvChartTitle == null) {
        break missingId;
      }

      id = R.id.tvHealthWeekViewEmptyMsg;
      TextLabel tvHealthWeekViewEmptyMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvHealthWeekViewEmptyMsg == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; a root that is not a CoordinatorLayout fails
      // this cast with ClassCastException.
      return new FragmentHealthWeekViewBinding((CoordinatorLayout) rootView, lvWeekView,
          rlGraphContainer, rlGraphTitleContainer, rvHealthWeekView, rvWeekGraph, tvChartSubtitle,
          tvChartTitle, tvHealthWeekViewEmptyMsg);
    }
    // Resolves the failing id to its package:type/entry name; the holder is never created for a
    // partial tree.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
