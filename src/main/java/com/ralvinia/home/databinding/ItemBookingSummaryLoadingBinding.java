/*
 * Wraps a LinearLayout inflated from item_booking_summary_loading together with its single
 * ShimmerFrameLayout descendant. inflate builds the tree, adds it to the parent only when asked,
 * and passes it to bind. bind returns a binding if the shimmer view is found and otherwise throws
 * NullPointerException with that view's resource name.
 */
package com.ralvinia.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.ralvinia.home.R;

@SuppressWarnings("unchecked")
public final class ItemBookingSummaryLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShimmerFrameLayout shBookingSummary;

  private ItemBookingSummaryLoadingBinding(@NonNull LinearLayout rootView,
      @NonNull ShimmerFrameLayout shBookingSummary) {
    this.rootView = rootView;
    this.shBookingSummary = shBookingSummary;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookingSummaryLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookingSummaryLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; a true attachToParent requires a non-null parent for the
    // addView call.
    View root = inflater.inflate(R.layout.item_booking_summary_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookingSummaryLoadingBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    // With only one lookup, a break always means shBookingSummary was not found; a root that is
    // not a LinearLayout makes the cast below throw ClassCastException.
    missingId: {
      id = R.id.shBookingSummary;
      ShimmerFrameLayout shBookingSummary = ViewBindings.findChildViewById(rootView, id);
      if (shBookingSummary == null) {
        break missingId;
      }

      return new ItemBookingSummaryLoadingBinding((LinearLayout) rootView, shBookingSummary);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
