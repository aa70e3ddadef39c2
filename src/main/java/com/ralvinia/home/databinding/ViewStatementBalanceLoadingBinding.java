/*
 * Wraps the view_statement_balance_loading layout, whose root is a LinearLayout holding one
 * required ShimmerFrameLayout. The inflate overloads create the root without attaching it, attach
 * it by hand if asked, and pass it to bind. bind fails fast if the shimmer view's id is not found.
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

public final class ViewStatementBalanceLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * ShimmerFrameLayout comes from the Facebook Shimmer library. This binding only holds the
   * reference and makes no calls that start or stop an effect.
   */
  @NonNull
  public final ShimmerFrameLayout shItemAccountBalanceShimmer;

  private ViewStatementBalanceLoadingBinding(@NonNull LinearLayout rootView,
      @NonNull ShimmerFrameLayout shItemAccountBalanceShimmer) {
    this.rootView = rootView;
    this.shItemAccountBalanceShimmer = shItemAccountBalanceShimmer;
  }

  /**
   * Returns the LinearLayout root itself, which is the view to add to a parent when inflate was
   * called with attachToParent false.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStatementBalanceLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStatementBalanceLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_statement_balance_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStatementBalanceLoadingBinding bind(@NonNull View rootView) {
    // id holds the first required view id that could not be found.
    int id;
    missingId: {
      id = R.id.shItemAccountBalanceShimmer;
      ShimmerFrameLayout shItemAccountBalanceShimmer = ViewBindings.findChildViewById(rootView, id);
      if (shItemAccountBalanceShimmer == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout, or this cast throws a ClassCastException.
      return new ViewStatementBalanceLoadingBinding((LinearLayout) rootView,
          shItemAccountBalanceShimmer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
