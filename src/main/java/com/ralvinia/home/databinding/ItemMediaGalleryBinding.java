/*
 * Holds typed references for the media gallery item layout, whose root is a ConstraintLayout
 * containing one MediaPreviewView. inflate builds the view tree and hands it to bind, which looks
 * up the preview child by id and throws at once if it is absent.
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

import com.ralvinia.home.R;
import com.ralvinia.stardust.components.molecules.MediaPreviewView;

public final class ItemMediaGalleryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MediaPreviewView mpvMediaPreview;

  private ItemMediaGalleryBinding(@NonNull ConstraintLayout rootView,
      @NonNull MediaPreviewView mpvMediaPreview) {
    this.rootView = rootView;
    this.mpvMediaPreview = mpvMediaPreview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMediaGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMediaGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only supplies layout params. The view is added
    // afterwards when attachToParent is true, and in that case the parent must not be null.
    View root = inflater.inflate(R.layout.item_media_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMediaGalleryBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block breaks to the error path when the lookup fails. On success the root is
    // cast to ConstraintLayout, so a root of any other type throws ClassCastException.
    missingId: {
      id = R.id.mpvMediaPreview;
      MediaPreviewView mpvMediaPreview = ViewBindings.findChildViewById(rootView, id);
      if (mpvMediaPreview == null) {
        break missingId;
      }

      return new ItemMediaGalleryBinding((ConstraintLayout) rootView, mpvMediaPreview);
    }
    // The NullPointerException names the missing view by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
