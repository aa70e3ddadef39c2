/*
 * Binds the fragment_unsupported_notification layout. inflate builds the tree and passes its root
 * to bind, which looks up btnUpdateApp, ivIcon and tbUnsupportedNotification by id and gives them,
 * with the root, to the private constructor. An instance exists only when all three are found. The
 * first missing one aborts binding with a NullPointerException naming its id, so no binding is
 * returned with a null field.
 */
package com.ralvinia.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvinia.home.R;
import com.ralvinia.stardust.components.atoms.buttons.RoundedButton;
import com.ralvinia.stardust.components.molecules.headers.LargeTitleToolbar;

public final class FragmentUnsupportedNotificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedButton btnUpdateApp;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LargeTitleToolbar tbUnsupportedNotification;

  private FragmentUnsupportedNotificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedButton btnUpdateApp, @NonNull ImageView ivIcon,
      @NonNull LargeTitleToolbar tbUnsupportedNotification) {
    this.rootView = rootView;
    this.btnUpdateApp = btnUpdateApp;
    this.ivIcon = ivIcon;
    this.tbUnsupportedNotification = tbUnsupportedNotification;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUnsupportedNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUnsupportedNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attaching is done below, so the inflated view, not
    // parent, is what gets bound.
    View root = inflater.inflate(R.layout.fragment_unsupported_notification, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUnsupportedNotificationBinding bind(@NonNull View rootView) {
    // id keeps the lookup in progress, so the first missing view can be reported.
    int id;
    // Lookups run as btnUpdateApp, ivIcon, then tbUnsupportedNotification. A break skips the
    // return and leaves id on the failing view.
    missingId: {
      id = R.id.btnUpdateApp;
      RoundedButton btnUpdateApp = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdateApp == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tbUnsupportedNotification;
      LargeTitleToolbar tbUnsupportedNotification = ViewBindings.findChildViewById(rootView, id);
      if (tbUnsupportedNotification == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new FragmentUnsupportedNotificationBinding((ConstraintLayout) rootView, btnUpdateApp,
          ivIcon, tbUnsupportedNotification);
    }
    // Example: if ivIcon is absent, id still holds R.id.ivIcon, so the message ends with that id's
    // full resource name, ending in id/ivIcon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
