/*
 * Wraps the activity_save_all_media layout, whose root is a LinearLayout, and exposes the
 * FrameLayout flSaveAllMediaRootContainer inside it. inflate builds the tree and passes it to
 * bind, and bind checks for that one id before building the instance.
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

public final class ActivitySaveAllMediaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flSaveAllMediaRootContainer;

  private ActivitySaveAllMediaBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flSaveAllMediaRootContainer) {
    this.rootView = rootView;
    this.flSaveAllMediaRootContainer = flSaveAllMediaRootContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySaveAllMediaBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and nothing attached, so the caller has to place getRoot() in a window or
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySaveAllMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_save_all_media, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySaveAllMediaBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.flSaveAllMediaRootContainer;
      // findChildViewById searches below the root, so the container may sit at any depth under the
      // LinearLayout.
      FrameLayout flSaveAllMediaRootContainer = ViewBindings.findChildViewById(rootView, id);
      if (flSaveAllMediaRootContainer == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout's root is not a LinearLayout.
      return new ActivitySaveAllMediaBinding((LinearLayout) rootView, flSaveAllMediaRootContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
