/*
 * Ties the item_hub_guest layout to typed fields. These are a profile image, a warning icon, a
 * constraint Group, and three TextLabels under a ConstraintLayout root. Both inflate overloads end
 * in bind, which checks six child ids in field order and fails on the first one it cannot find.
 * The result is an immutable holder, and callers drive the row entirely through its public fields.
 */
package com.ralvinia.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvinia.home.R;
import com.ralvinia.stardust.components.atoms.texts.TextLabel;

public final class ItemHubGuestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivItemHGProfilePic;

  @NonNull
  public final AppCompatImageView ivNoAddressWarning;

  /**
   * A ConstraintLayout Group is a helper with no drawing of its own. Changing its visibility in
   * code applies to every view it references, so callers can show or hide several views through
   * this one field.
   */
  @NonNull
  public final Group noAddressWarningGroup;

  @NonNull
  public final TextLabel tvIncomplete;

  @NonNull
  public final TextLabel tvItemHGEmail;

  @NonNull
  public final TextLabel tvItemHGName;

  private ItemHubGuestBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivItemHGProfilePic, @NonNull AppCompatImageView ivNoAddressWarning,
      @NonNull Group noAddressWarningGroup, @NonNull TextLabel tvIncomplete,
      @NonNull TextLabel tvItemHGEmail, @NonNull TextLabel tvItemHGName) {
    this.rootView = rootView;
    this.ivItemHGProfilePic = ivItemHGProfilePic;
    this.ivNoAddressWarning = ivNoAddressWarning;
    this.noAddressWarningGroup = noAddressWarningGroup;
    this.tvIncomplete = tvIncomplete;
    this.tvItemHGEmail = tvItemHGEmail;
    this.tvItemHGName = tvItemHGName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHubGuestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHubGuestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate only borrows the parent's layout params; the view is
    // attached afterwards by addView, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_hub_guest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHubGuestBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one falls through to the error below.
    int id;
    // Six lookups run inside this block. On a miss, the break leaves id holding the child that was
    // not found, for example R.id.noAddressWarningGroup if the group is absent while the two
    // images are present.
    missingId: {
      id = R.id.ivItemHGProfilePic;
      ImageView ivItemHGProfilePic = ViewBindings.findChildViewById(rootView, id);
      if (ivItemHGProfilePic == null) {
        break missingId;
      }

      id = R.id.ivNoAddressWarning;
      AppCompatImageView ivNoAddressWarning = ViewBindings.findChildViewById(rootView, id);
      if (ivNoAddressWarning == null) {
        break missingId;
      }

      // The Group sits in the view tree under its own id, so findChildViewById finds it the same
      // way as the visible children.
      id = R.id.noAddressWarningGroup;
      Group noAddressWarningGroup = ViewBindings.findChildViewById(rootView, id);
      if (noAddressWarningGroup == null) {
        break missingId;
      }

      id = R.id.tvIncomplete;
      TextLabel tvIncomplete = ViewBindings.findChildViewById(rootView, id);
      if (tvIncomplete == null) {
        break missingId;
      }

      id = R.id.tvItemHGEmail;
      TextLabel tvItemHGEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvItemHGEmail == null) {
        break missingId;
      }

      id = R.id.tvItemHGName;
      TextLabel tvItemHGName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemHGName == null) {
        break missingId;
      }

      // The cast runs only after all six children resolve; a root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new ItemHubGuestBinding((ConstraintLayout) rootView, ivItemHGProfilePic,
          ivNoAddressWarning, noAddressWarningGroup, tvIncomplete, tvItemHGEmail, tvItemHGName);
    }
    // getResourceName turns the failed id into its full name for the exception message. A
    // NullPointerException is thrown even though the null is caught before any use of the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
