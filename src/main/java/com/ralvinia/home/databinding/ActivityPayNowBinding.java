/*
 * Holds the views of the activity_pay_now layout: a ConstraintLayout root and one FrameLayout
 * found by id under it. Either inflate, which builds the view tree and then calls bind, or bind on
 * an existing tree produces an instance. bind fails rather than return a binding with an absent
 * view.
 */
package com.ralvinia.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvinia.home.R;

public final class ActivityPayNowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flFragmentContainerPayNow;

  private ActivityPayNowBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flFragmentContainerPayNow) {
    this.rootView = rootView;
    this.flFragmentContainerPayNow = flFragmentContainerPayNow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayNowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayNowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout parameters from it. Attaching is done
    // separately below, so a true flag with a null parent throws on addView.
    View root = inflater.inflate(R.layout.activity_pay_now, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayNowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.flFragmentContainerPayNow;
      FrameLayout flFragmentContainerPayNow = ViewBindings.findChildViewById(rootView, id);
      if (flFragmentContainerPayNow == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a ConstraintLayout.
      return new ActivityPayNowBinding((ConstraintLayout) rootView, flFragmentContainerPayNow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
