/*
 * Binds the empty_obs_secondary_elements layout: three ShimmerFrameLayout containers, an anchor
 * view, three plain placeholder views and two nested EmptyLocBinding instances. bind looks up each
 * child of rootView in a fixed order, and for the two nested ones it immediately runs
 * EmptyLocBinding.bind on the found view, so a failure can come from either level. It returns an
 * instance holding them all only when every lookup succeeds; otherwise a NullPointerException
 * names the missing id.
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

import com.facebook.shimmer.ShimmerFrameLayout;
import com.ralvinia.home.R;

public final class EmptyObsSecondaryElementsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Held as nested bindings rather than views; their getRoot gives the LinearLayout itself.
   */
  @NonNull
  public final EmptyLocBinding ivObsLoadingLoc2;

  @NonNull
  public final EmptyLocBinding ivObsLoadingLoc3;

  @NonNull
  public final View obsAnchor;

  @NonNull
  public final ShimmerFrameLayout shObsLoading1;

  @NonNull
  public final ShimmerFrameLayout shObsLoading2;

  @NonNull
  public final ShimmerFrameLayout shObsLoading3;

  @NonNull
  public final View tvItemObsLoadingDesc1;

  @NonNull
  public final View tvItemObsLoadingDesc2;

  @NonNull
  public final View tvItemObsLoadingTitle1;

  private EmptyObsSecondaryElementsBinding(@NonNull ConstraintLayout rootView,
      @NonNull EmptyLocBinding ivObsLoadingLoc2, @NonNull EmptyLocBinding ivObsLoadingLoc3,
      @NonNull View obsAnchor, @NonNull ShimmerFrameLayout shObsLoading1,
      @NonNull ShimmerFrameLayout shObsLoading2, @NonNull ShimmerFrameLayout shObsLoading3,
      @NonNull View tvItemObsLoadingDesc1, @NonNull View tvItemObsLoadingDesc2,
      @NonNull View tvItemObsLoadingTitle1) {
    this.rootView = rootView;
    this.ivObsLoadingLoc2 = ivObsLoadingLoc2;
    this.ivObsLoadingLoc3 = ivObsLoadingLoc3;
    this.obsAnchor = obsAnchor;
    this.shObsLoading1 = shObsLoading1;
    this.shObsLoading2 = shObsLoading2;
    this.shObsLoading3 = shObsLoading3;
    this.tvItemObsLoadingDesc1 = tvItemObsLoadingDesc1;
    this.tvItemObsLoadingDesc2 = tvItemObsLoadingDesc2;
    this.tvItemObsLoadingTitle1 = tvItemObsLoadingTitle1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyObsSecondaryElementsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyObsSecondaryElementsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.empty_obs_secondary_elements, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyObsSecondaryElementsBinding bind(@NonNull View rootView) {
    // Assigned only on each failure branch right before its break, which keeps it definitely
    // assigned at the throw below.
    int id;
    missingId: {
      View ivObsLoadingLoc2 = ViewBindings.findChildViewById(rootView, R.id.ivObsLoadingLoc2);
      if (ivObsLoadingLoc2 == null) {
        id = R.id.ivObsLoadingLoc2;
        break missingId;
      }
      // The nested bind can throw its own NullPointerException before the remaining lookups run,
      // bypassing this method's missingId handling. If ivObsLoadingLoc2 is found but lacks a
      // tvItemObsLoadingTitle1 child, the message names that child, not ivObsLoadingLoc2.
      EmptyLocBinding ivObsLoadingLoc2Binding = EmptyLocBinding.bind(ivObsLoadingLoc2);

      View ivObsLoadingLoc3 = ViewBindings.findChildViewById(rootView, R.id.ivObsLoadingLoc3);
      if (ivObsLoadingLoc3 == null) {
        id = R.id.ivObsLoadingLoc3;
        break missingId;
      }
      EmptyLocBinding ivObsLoadingLoc3Binding = EmptyLocBinding.bind(ivObsLoadingLoc3);

      View obsAnchor = ViewBindings.findChildViewById(rootView, R.id.obsAnchor);
      if (obsAnchor == null) {
        id = R.id.obsAnchor;
        break missingId;
      }

      ShimmerFrameLayout shObsLoading1 = ViewBindings.findChildViewById(rootView, R.id.shObsLoading1);
      if (shObsLoading1 == null) {
        id = R.id.shObsLoading1;
        break missingId;
      }

      ShimmerFrameLayout shObsLoading2 = ViewBindings.findChildViewById(rootView, R.id.shObsLoading2);
      if (shObsLoading2 == null) {
        id = R.id.shObsLoading2;
        break missingId;
      }

      ShimmerFrameLayout shObsLoading3 = ViewBindings.findChildViewById(rootView, R.id.shObsLoading3);
      if (shObsLoading3 == null) {
        id = R.id.shObsLoading3;
        break missingId;
      }

      View tvItemObsLoadingDesc1 = ViewBindings.findChildViewById(rootView, R.id.tvItemObsLoadingDesc1);
      if (tvItemObsLoadingDesc1 == null) {
        id = R.id.tvItemObsLoadingDesc1;
        break missingId;
      }

      View tvItemObsLoadingDesc2 = ViewBindings.findChildViewById(rootView, R.id.tvItemObsLoadingDesc2);
      if (tvItemObsLoadingDesc2 == null) {
        id = R.id.tvItemObsLoadingDesc2;
        break missingId;
      }

      View tvItemObsLoadingTitle1 = ViewBindings.findChildViewById(rootView, R.id.tvItemObsLoadingTitle1);
      if (tvItemObsLoadingTitle1 == null) {
        id = R.id.tvItemObsLoadingTitle1;
        break missingId;
      }

      // Passes the nested bindings, not the raw child views; the cast throws ClassCastException if
      // the layout root is not a ConstraintLayout.
      return new EmptyObsSecondaryElementsBinding((ConstraintLayout) rootView, ivObsLoadingLoc2Binding,
          ivObsLoadingLoc3Binding, obsAnchor, shObsLoading1, shObsLoading2, shObsLoading3,
          tvItemObsLoadingDesc1, tvItemObsLoadingDesc2, tvItemObsLoadingTitle1);
    }
    // Reached only through a break; for example, if obsAnchor and shObsLoading1 exist but
    // shObsLoading2 does not, the message names shObsLoading2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
