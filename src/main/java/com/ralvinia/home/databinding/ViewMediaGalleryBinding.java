/*
 * Resolves a RelativeLayout root that holds a single MediaViewPager, either by inflating the
 * layout or by wrapping an existing view. bind throws a NullPointerException naming
 * vpViewObservation when that child is absent.
 */
package com.ralvinia.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvinia.home.R;
import com.ralvinia.home.common.media.MediaViewPager;

public final class ViewMediaGalleryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MediaViewPager vpViewObservation;

  private ViewMediaGalleryBinding(@NonNull RelativeLayout rootView,
      @NonNull MediaViewPager vpViewObservation) {
    this.rootView = rootView;
    this.vpViewObservation = vpViewObservation;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMediaGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMediaGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false; attaching is done by addView, which requires a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.view_media_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMediaGalleryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.vpViewObservation;
      // On null, control leaves the block with id still set, and the code after the block builds
      // the error message.
      MediaViewPager vpViewObservation = ViewBindings.findChildViewById(rootView, id);
      if (vpViewObservation == null) {
        break missingId;
      }

      // This cast fails with ClassCastException if the root is not a RelativeLayout.
      return new ViewMediaGalleryBinding((RelativeLayout) rootView, vpViewObservation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
