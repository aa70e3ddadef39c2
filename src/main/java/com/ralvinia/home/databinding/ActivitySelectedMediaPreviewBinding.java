/*
 * Binds the activity_selected_media_preview layout, exposing a LinearLayout, a
 * ScrollingPagerIndicator, an AppCompat Toolbar and a text label under a ConstraintLayout root.
 * inflate turns the layout resource into a view tree and hands it to bind, which resolves the four
 * ids in the order the fields are declared. The instance does not change once built and only
 * returns views; it adds no listeners or state of its own.
 */
package com.ralvinia.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvinia.home.R;
import com.ralvinia.stardust.components.atoms.texts.TextLabel;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

public final class ActivitySelectedMediaPreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llMediaView;

  @NonNull
  public final ScrollingPagerIndicator piMediaGallery;

  @NonNull
  public final Toolbar tbMediaPreview;

  @NonNull
  public final TextLabel tvViewObservationImageCounter;

  private ActivitySelectedMediaPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llMediaView, @NonNull ScrollingPagerIndicator piMediaGallery,
      @NonNull Toolbar tbMediaPreview, @NonNull TextLabel tvViewObservationImageCounter) {
    this.rootView = rootView;
    this.llMediaView = llMediaView;
    this.piMediaGallery = piMediaGallery;
    this.tbMediaPreview = tbMediaPreview;
    this.tvViewObservationImageCounter = tvViewObservationImageCounter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectedMediaPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectedMediaPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent only decides whether the root is added to parent after inflating. It is never
    // passed to the inflater, so the returned view is the layout's own root.
    View root = inflater.inflate(R.layout.activity_selected_media_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectedMediaPreviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.llMediaView;
      // If a view has this id but is of another class, this assignment fails with
      // ClassCastException, because findChildViewById hands back its result cast to the target
      // type.
      LinearLayout llMediaView = ViewBindings.findChildViewById(rootView, id);
      if (llMediaView == null) {
        break missingId;
      }

      id = R.id.piMediaGallery;
      ScrollingPagerIndicator piMediaGallery = ViewBindings.findChildViewById(rootView, id);
      if (piMediaGallery == null) {
        break missingId;
      }

      id = R.id.tbMediaPreview;
      Toolbar tbMediaPreview = ViewBindings.findChildViewById(rootView, id);
      if (tbMediaPreview == null) {
        break missingId;
      }

      id = R.id.tvViewObservationImageCounter;
      TextLabel tvViewObservationImageCounter = ViewBindings.findChildViewById(rootView, id);
      if (tvViewObservationImageCounter == null) {
        break missingId;
      }

      return new ActivitySelectedMediaPreviewBinding((ConstraintLayout) rootView, llMediaView,
          piMediaGallery, tbMediaPreview, tvViewObservationImageCounter);
    }
    // Only reached after a break. Say tbMediaPreview is absent: llMediaView and piMediaGallery
    // were found, tvViewObservationImageCounter is never looked up, and the message names
    // tbMediaPreview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
