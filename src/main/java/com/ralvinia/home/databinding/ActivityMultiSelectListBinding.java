/*
 * Binds the activity_multi_select_list layout: a ConstraintLayout root holding a RecyclerView and
 * a Toolbar. inflate creates the views and hands the root to bind. bind looks up both children by
 * id and fails with a NullPointerException naming the first id it cannot find.
 */
package com.ralvinia.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvinia.home.R;

public final class ActivityMultiSelectListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvMultiListRecyclerView;

  @NonNull
  public final Toolbar tbToolbar;

  /**
   * Called only from bind, after both children have been found.
   */
  private ActivityMultiSelectListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvMultiListRecyclerView, @NonNull Toolbar tbToolbar) {
    this.rootView = rootView;
    this.rvMultiListRecyclerView = rvMultiListRecyclerView;
    this.tbToolbar = tbToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMultiSelectListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMultiSelectListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplies the parent for layout params only; attaching happens in the next step, and it needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_multi_select_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMultiSelectListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The recycler view is checked before the toolbar. If both are absent, the error names
    // rvMultiListRecyclerView, because id still holds that value at the break.
    missingId: {
      id = R.id.rvMultiListRecyclerView;
      RecyclerView rvMultiListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (rvMultiListRecyclerView == null) {
        break missingId;
      }

      id = R.id.tbToolbar;
      Toolbar tbToolbar = ViewBindings.findChildViewById(rootView, id);
      if (tbToolbar == null) {
        break missingId;
      }

      // Casting the root requires the layout's root element to be a ConstraintLayout, or a
      // ClassCastException is thrown.
      return new ActivityMultiSelectListBinding((ConstraintLayout) rootView, rvMultiListRecyclerView,
          tbToolbar);
    }
    // getResourceName gives the readable id name for the message rather than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
