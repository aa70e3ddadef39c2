/*
 * Binds the upload-photo sheet layout to typed references for three tappable text items and a
 * title label. `inflate` creates the view tree and passes its root to `bind`, which looks up each
 * id in turn. It returns a binding only when all four views exist, and otherwise throws naming the
 * first id it could not find.
 */
package com.ralvinia.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvinia.home.R;
import com.ralvinia.stardust.components.atoms.texts.TextLabel;

public final class FragmentBottomSheelUploadPhotoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvItemCancel;

  @NonNull
  public final AppCompatTextView tvItemGallery;

  @NonNull
  public final AppCompatTextView tvItemPhoto;

  @NonNull
  public final TextLabel tvSheetTitle;

  /**
   * Only stores references; the three `AppCompatTextView` parameters share a type, so their order
   * must match the call in `bind` or fields would point at the wrong items.
   */
  private FragmentBottomSheelUploadPhotoBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView tvItemCancel, @NonNull AppCompatTextView tvItemGallery,
      @NonNull AppCompatTextView tvItemPhoto, @NonNull TextLabel tvSheetTitle) {
    this.rootView = rootView;
    this.tvItemCancel = tvItemCancel;
    this.tvItemGallery = tvItemGallery;
    this.tvItemPhoto = tvItemPhoto;
    this.tvSheetTitle = tvSheetTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBottomSheelUploadPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBottomSheelUploadPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never allowed to attach, so the parent just supplies layout parameters; the
    // later `addView` requires a non-null parent whenever `attachToParent` is `true`.
    View root = inflater.inflate(R.layout.fragment_bottom_sheel_upload_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBottomSheelUploadPhotoBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    // Lookups follow the order cancel, gallery, photo, title, so when, say, gallery and title are
    // both missing, the message names gallery.
    missingId: {
      id = R.id.tvItemCancel;
      AppCompatTextView tvItemCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCancel == null) {
        break missingId;
      }

      id = R.id.tvItemGallery;
      AppCompatTextView tvItemGallery = ViewBindings.findChildViewById(rootView, id);
      if (tvItemGallery == null) {
        break missingId;
      }

      id = R.id.tvItemPhoto;
      AppCompatTextView tvItemPhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvItemPhoto == null) {
        break missingId;
      }

      id = R.id.tvSheetTitle;
      TextLabel tvSheetTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSheetTitle == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds; a root that is not a `LinearLayout`
      // throws `ClassCastException` here instead of the missing-view error.
      return new FragmentBottomSheelUploadPhotoBinding((LinearLayout) rootView, tvItemCancel,
          tvItemGallery, tvItemPhoto, tvSheetTitle);
    }
    // For example, if only `tvItemPhoto` is absent, `id` still holds that value and the message
    // ends with its `package:type/entry` resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
