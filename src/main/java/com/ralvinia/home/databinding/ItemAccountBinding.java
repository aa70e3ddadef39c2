/*
 * Binds the icon and label of the item_account layout to final fields, alongside its
 * ConstraintLayout root. inflate builds the tree and hands the root to bind. bind finds
 * ivItemIcon, then tvItemLabel, and builds the binding only if both exist. Otherwise it throws a
 * NullPointerException naming the missing ID.
 */
package com.ralvinia.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvinia.home.R;
import com.ralvinia.stardust.components.atoms.texts.KerningTextView;

public final class ItemAccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivItemIcon;

  @NonNull
  public final KerningTextView tvItemLabel;

  /**
   * Private, so bind is the only source of instances, and it passes only views that were found.
   */
  private ItemAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivItemIcon, @NonNull KerningTextView tvItemLabel) {
    this.rootView = rootView;
    this.ivItemIcon = ivItemIcon;
    this.tvItemLabel = tvItemLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given for layout params only. With attachToRoot false, the inflater returns
    // the item's own root for bind.
    View root = inflater.inflate(R.layout.item_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAccountBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If ivItemIcon is missing, the block exits with id left on it, and tvItemLabel is never
    // looked up.
    missingId: {
      id = R.id.ivItemIcon;
      AppCompatImageView ivItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivItemIcon == null) {
        break missingId;
      }

      id = R.id.tvItemLabel;
      KerningTextView tvItemLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvItemLabel == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws a ClassCastException.
      return new ItemAccountBinding((ConstraintLayout) rootView, ivItemIcon, tvItemLabel);
    }
    // Builds the message from the resource name of whichever lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
