/*
 * Wraps the messages layout, a LinearLayout root with one required FrameLayout container. Both
 * inflate overloads end in bind, which finds the container by id and returns the binding. If the
 * container is missing, bind throws a NullPointerException carrying its resource name.
 */
package com.ralvinia.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvinia.home.R;

public final class ActivityMessagesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flMessagesRootContainer;

  private ActivityMessagesBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flMessagesRootContainer) {
    this.rootView = rootView;
    this.flMessagesRootContainer = flMessagesRootContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessagesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller adds the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_messages, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessagesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.flMessagesRootContainer;
      FrameLayout flMessagesRootContainer = ViewBindings.findChildViewById(rootView, id);
      if (flMessagesRootContainer == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; a different top element throws ClassCastException.
      return new ActivityMessagesBinding((LinearLayout) rootView, flMessagesRootContainer);
    }
    // Only one id is set, so the message always names the container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
