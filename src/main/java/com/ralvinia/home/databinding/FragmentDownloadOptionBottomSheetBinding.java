/*
 * Gives typed access to the three text items of a download-options bottom sheet whose root is a
 * LinearLayout. inflate creates the view tree from the layout resource and always goes through
 * bind. bind looks up each item by id and stops with a NullPointerException naming the first id it
 * cannot find.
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

public final class FragmentDownloadOptionBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView menuItemCancel;

  @NonNull
  public final AppCompatTextView menuItemDownloadAll;

  @NonNull
  public final AppCompatTextView menuItemDownloadSingle;

  private FragmentDownloadOptionBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView menuItemCancel, @NonNull AppCompatTextView menuItemDownloadAll,
      @NonNull AppCompatTextView menuItemDownloadSingle) {
    this.rootView = rootView;
    this.menuItemCancel = menuItemCancel;
    this.menuItemDownloadAll = menuItemDownloadAll;
    this.menuItemDownloadSingle = menuItemDownloadSingle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDownloadOptionBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters are not resolved against any container, and the
    // caller attaches the view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDownloadOptionBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so bind always receives the new root itself. When
    // attachToParent is true, the parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_download_option_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDownloadOptionBottomSheetBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Any break skips the return and jumps straight to the throw below, with id still holding the
    // id that failed.
    missingId: {
      id = R.id.menuItemCancel;
      AppCompatTextView menuItemCancel = ViewBindings.findChildViewById(rootView, id);
      if (menuItemCancel == null) {
        break missingId;
      }

      id = R.id.menuItemDownloadAll;
      AppCompatTextView menuItemDownloadAll = ViewBindings.findChildViewById(rootView, id);
      if (menuItemDownloadAll == null) {
        break missingId;
      }

      id = R.id.menuItemDownloadSingle;
      AppCompatTextView menuItemDownloadSingle = ViewBindings.findChildViewById(rootView, id);
      if (menuItemDownloadSingle == null) {
        break missingId;
      }

      // The root is cast without a check, so a root of another type throws ClassCastException.
      return new FragmentDownloadOptionBottomSheetBinding((LinearLayout) rootView, menuItemCancel,
          menuItemDownloadAll, menuItemDownloadSingle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName gives the full package, type and entry name of the failed id, which becomes
    // the end of the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
