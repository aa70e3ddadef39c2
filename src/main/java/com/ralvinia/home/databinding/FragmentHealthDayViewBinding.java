/*
 * Holds typed references to the health day view layout, whose root is a CoordinatorLayout, and to
 * twelve child views: separators, left and right icons, a loading view, two graph containers, two
 * RecyclerViews and three labels. Callers obtain it through either inflate overload or directly
 * through bind, and both inflate overloads end in bind. bind resolves each child by ID in
 * declaration order and builds the holder only once all twelve are present. Otherwise it throws a
 * NullPointerException naming the first ID not found. All fields are final, so they stay fixed for
 * the life of the instance.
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
import com.ralvinia.stardust.components.atoms.images.IconImageView;
import com.ralvinia.stardust.components.atoms.other.Separator;
import com.ralvinia.stardust.components.atoms.other.XLoadingView;
import com.ralvinia.stardust.components.atoms.texts.TextLabel;

public final class FragmentHealthDayViewBinding implements ViewBinding {
  /**
   * bind casts the passed view to CoordinatorLayout, so a root of another type fails there with
   * ClassCastException.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Separator bottomBorder;

  @NonNull
  public final Separator chartBorder;

  @NonNull
  public final IconImageView ivLeft;

  @NonNull
  public final IconImageView ivRight;

  @NonNull
  public final XLoadingView lvDayView;

  @NonNull
  public final RelativeLayout rlGraphContainer;

  @NonNull
  public final RelativeLayout rlGraphTitleContainer;

  @NonNull
  public final RecyclerView rvDayViewGraph;

  @NonNull
  public final RecyclerView rvHealthDayView;

  @NonNull
  public final TextLabel tvChartSubtitle;

  @NonNull
  public final TextLabel tvChartTitle;

  @NonNull
  public final TextLabel tvHealthDayViewEmptyMsg;

  /**
   * Private so that every instance comes from bind, after each of the twelve children was found
   * non-null.
   */
  private FragmentHealthDayViewBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Separator bottomBorder, @NonNull Separator chartBorder,
      @NonNull IconImageView ivLeft, @NonNull IconImageView ivRight,
      @NonNull XLoadingView lvDayView, @NonNull RelativeLayout rlGraphContainer,
      @NonNull RelativeLayout rlGraphTitleContainer, @NonNull RecyclerView rvDayViewGraph,
      @NonNull RecyclerView rvHealthDayView, @NonNull TextLabel tvChartSubtitle,
      @NonNull TextLabel tvChartTitle, @NonNull TextLabel tvHealthDayViewEmptyMsg) {
    this.rootView = rootView;
    this.bottomBorder = bottomBorder;
    this.chartBorder = chartBorder;
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.lvDayView = lvDayView;
    this.rlGraphContainer = rlGraphContainer;
    this.rlGraphTitleContainer = rlGraphTitleContainer;
    this.rvDayViewGraph = rvDayViewGraph;
    this.rvHealthDayView = rvHealthDayView;
    this.tvChartSubtitle = tvChartSubtitle;
    this.tvChartTitle = tvChartTitle;
    this.tvHealthDayViewEmptyMsg = tvHealthDayViewEmptyMsg;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHealthDayViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not resolved against a container and the root
    // is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHealthDayViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so the inflater returns the layout root itself; attaching is done by
    // hand below, and a non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_health_day_view, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; a null parent then throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHealthDayViewBinding bind(@NonNull View rootView) {
    // After an early break this still names the ID whose lookup failed, which the error message
    // uses.
    int id;
    // Each break skips the return and falls to the error path, so order decides what is reported:
    // if ivLeft and tvChartTitle were both absent, ivLeft is named because it is checked first.
    missingId: {
      id = R.id.bottomBorder;
      // findChildViewById searches only beneath rootView, so the root itself never satisfies one
      // of these IDs.
      Separator bottomBorder = ViewBindings.findChildViewById(rootView, id);
      if (bottomBorder == null) {
        break missingId;
      }

      id = R.id.chartBorder;
      Separator chartBorder = ViewBindings.findChildViewById(rootView, id);
      if (chartBorder == null) {
        break missingId;
      }

      id = R.id.ivLeft;
      IconImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.ivRight;
      IconImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.lvDayView;
      XLoadingView lvDayView = ViewBindings.findChildViewById(rootView, id);
      if (lvDayView == null) {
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

      id = R.id.rvDayViewGraph;
      RecyclerView rvDayViewGraph = ViewBindings.findChildViewById(rootView, id);
      if (rvDayViewGraph == null) {
        break missingId;
      }

      id = R.id.rvHealthDayView;
      RecyclerView rvHealthDayView = ViewBindings.findChildViewById(rootView, id);
      if (rvHealthDayView == null) {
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

      id = R.id.tvHealthDayViewEmptyMsg;
      TextLabel tvHealthDayViewEmptyMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvHealthDayViewEmptyMsg == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the cast assumes the layout's root is a
      // CoordinatorLayout.
      return new FragmentHealthDayViewBinding((CoordinatorLayout) rootView, bottomBorder,
          chartBorder, ivLeft, ivRight, lvDayView, rlGraphContainer, rlGraphTitleContainer,
          rvDayViewGraph, rvHealthDayView, tvChartSubtitle, tvChartTitle, tvHealthDayViewEmptyMsg);
    }
    // getResourceName turns the numeric ID into its resource name, so the message names the view
    // instead of showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
