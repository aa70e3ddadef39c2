/*
 * Binds the loading_account_summary layout, whose ConstraintLayout root contains a
 * ShimmerFrameLayout placeholder, to a single field. inflate creates the tree and passes it to
 * bind. bind requires the shimmer view to be present under the root and otherwise throws a
 * NullPointerException naming its resource.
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

public final class LoadingAccountSummaryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShimmerFrameLayout shAccountSummary;

  private LoadingAccountSummaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShimmerFrameLayout shAccountSummary) {
    this.rootView = rootView;
    this.shAccountSummary = shAccountSummary;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingAccountSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingAccountSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true and a null parent, addView below is called on null, so callers that
    // attach must pass a parent.
    View root = inflater.inflate(R.layout.loading_account_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingAccountSummaryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.shAccountSummary;
      // findChildViewById searches only below the root, so a root that itself carried this ID
      // would not satisfy the lookup.
      ShimmerFrameLayout shAccountSummary = ViewBindings.findChildViewById(rootView, id);
      if (shAccountSummary == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new LoadingAccountSummaryBinding((ConstraintLayout) rootView, shAccountSummary);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
