/*
 * Holds the views of the activity_setup_payment layout: a FrameLayout container and a TextButton
 * under a ConstraintLayout root. Instances come only from inflate or bind, since the constructor
 * is private. bind returns one only when both ids resolve.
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
import com.ralvinia.stardust.components.atoms.buttons.TextButton;

public final class ActivitySetupPaymentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flFragmentContainerSetupPayment;

  @NonNull
  public final TextButton tbDone;

  private ActivitySetupPaymentBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flFragmentContainerSetupPayment, @NonNull TextButton tbDone) {
    this.rootView = rootView;
    this.flFragmentContainerSetupPayment = flFragmentContainerSetupPayment;
    this.tbDone = tbDone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetupPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetupPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root take layout parameters from it. Attaching is left to the next
    // step, so the returned view is the root, not the parent.
    View root = inflater.inflate(R.layout.activity_setup_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetupPaymentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.flFragmentContainerSetupPayment;
      FrameLayout flFragmentContainerSetupPayment = ViewBindings.findChildViewById(rootView, id);
      if (flFragmentContainerSetupPayment == null) {
        break missingId;
      }

      // Checked after the container, so when both views are absent the exception names
      // flFragmentContainerSetupPayment.
      id = R.id.tbDone;
      TextButton tbDone = ViewBindings.findChildViewById(rootView, id);
      if (tbDone == null) {
        break missingId;
      }

      return new ActivitySetupPaymentBinding((ConstraintLayout) rootView,
          flFragmentContainerSetupPayment, tbDone);
    }
    // The exception is a NullPointerException carrying the resource name. For example, it names
    // tbDone when only the button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
