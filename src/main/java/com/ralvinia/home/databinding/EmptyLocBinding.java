/*
 * Binds the empty_loc layout, a LinearLayout root with one required child tvItemObsLoadingTitle1
 * held as a plain View; besides standing alone, EmptyObsSecondaryElementsBinding reuses it by
 * calling bind on child views of its own layout.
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

import com.ralvinia.home.R;

public final class EmptyLocBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View tvItemObsLoadingTitle1;

  private EmptyLocBinding(@NonNull LinearLayout rootView,
      @NonNull View tvItemObsLoadingTitle1) {
    this.rootView = rootView;
    this.tvItemObsLoadingTitle1 = tvItemObsLoadingTitle1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyLocBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyLocBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; with attachToParent true a non-null parent is
    // needed because addView is called on it.
    View root = inflater.inflate(R.layout.empty_loc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyLocBinding bind(@NonNull View rootView) {
    // Set only just before the break, so it is definitely assigned wherever the message below is
    // built.
    int id;
    missingId: {
      View tvItemObsLoadingTitle1 = ViewBindings.findChildViewById(rootView, R.id.tvItemObsLoadingTitle1);
      if (tvItemObsLoadingTitle1 == null) {
        id = R.id.tvItemObsLoadingTitle1;
        break missingId;
      }
      // Throws ClassCastException if the root is not a LinearLayout.
      return new EmptyLocBinding((LinearLayout) rootView, tvItemObsLoadingTitle1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
