/*
 * Binds the media-type sheet layout to typed references for three menu text items and a title
 * label. `inflate` creates the view tree and hands its root to `bind`, which fetches the four ids
 * in turn. It returns a binding only when all are present, and otherwise throws naming the first
 * missing one.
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

public final class FragmentBottomSheetMediaTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView menuItemGallery;

  @NonNull
  public final AppCompatTextView menuItemPhoto;

  @NonNull
  public final AppCompatTextView menuItemVideo;

  @NonNull
  public final TextLabel tvSheetTitle;

  /**
   * Only stores references; the three `AppCompatTextView` parameters share a type, so their order
   * must match the call in `bind` or each field would hold the wrong menu item.
   */
  private FragmentBottomSheetMediaTypeBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView menuItemGallery, @NonNull AppCompatTextView menuItemPhoto,
      @NonNull AppCompatTextView menuItemVideo, @NonNull TextLabel tvSheetTitle) {
    this.rootView = rootView;
    this.menuItemGallery = menuItemGallery;
    this.menuItemPhoto = menuItemPhoto;
    this.menuItemVideo = menuItemVideo;
    this.tvSheetTitle = tvSheetTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBottomSheetMediaTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBottomSheetMediaTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the parent only shapes the root's layout parameters; the
    // manual `addView` below needs a non-null parent when `attachToParent` is `true`.
    View root = inflater.inflate(R.layout.fragment_bottom_sheet_media_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBottomSheetMediaTypeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    // Ids are checked in the order gallery, photo, video, title, so if photo and video are both
    // absent, only photo is reported.
    missingId: {
      id = R.id.menuItemGallery;
      AppCompatTextView menuItemGallery = ViewBindings.findChildViewById(rootView, id);
      if (menuItemGallery == null) {
        break missingId;
      }

      id = R.id.menuItemPhoto;
      AppCompatTextView menuItemPhoto = ViewBindings.findChildViewById(rootView, id);
      if (menuItemPhoto == null) {
        break missingId;
      }

      id = R.id.menuItemVideo;
      AppCompatTextView menuItemVideo = ViewBindings.findChildViewById(rootView, id);
      if (menuItemVideo == null) {
        break missingId;
      }

      id = R.id.tvSheetTitle;
      TextLabel tvSheetTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSheetTitle == null) {
        break missingId;
      }

      // The root is cast only after all lookups pass, so a root of another type raises
      // `ClassCastException` rather than the missing-view message.
      return new FragmentBottomSheetMediaTypeBinding((LinearLayout) rootView, menuItemGallery,
          menuItemPhoto, menuItemVideo, tvSheetTitle);
    }
    // For example, if `menuItemVideo` alone is missing, `id` still holds its value and the message
    // ends with that id's `package:type/entry` resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
