/*
 * Holds the view_account_header layout's root ConstraintLayout and four required children: a
 * profile image, a back icon and two text labels. Both inflate overloads end in bind, which looks
 * the children up by id in a fixed order and builds the binding only when all four exist. The
 * first missing child stops the lookup and raises a NullPointerException that names its resource.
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
import com.ralvinia.stardust.components.atoms.images.IconImageView;
import com.ralvinia.stardust.components.atoms.texts.TextLabel;

public final class ViewAccountHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivAccountUserProfilePic;

  @NonNull
  public final IconImageView ivBack;

  @NonNull
  public final TextLabel tvAccountEdit;

  @NonNull
  public final TextLabel tvAccountUserName;

  private ViewAccountHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivAccountUserProfilePic, @NonNull IconImageView ivBack,
      @NonNull TextLabel tvAccountEdit, @NonNull TextLabel tvAccountUserName) {
    this.rootView = rootView;
    this.ivAccountUserProfilePic = ivAccountUserProfilePic;
    this.ivBack = ivBack;
    this.tvAccountEdit = tvAccountEdit;
    this.tvAccountUserName = tvAccountUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAccountHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAccountHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation does not attach, so the parent's layout params still apply, and the view is then
    // added by hand. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.view_account_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAccountHeaderBinding bind(@NonNull View rootView) {
    // id always holds the most recent lookup, so the error names the first absent view. For
    // example, if ivBack is missing, the two label ids are never checked and the message names
    // ivBack's resource.
    int id;
    missingId: {
      id = R.id.ivAccountUserProfilePic;
      AppCompatImageView ivAccountUserProfilePic = ViewBindings.findChildViewById(rootView, id);
      if (ivAccountUserProfilePic == null) {
        break missingId;
      }

      id = R.id.ivBack;
      IconImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tvAccountEdit;
      TextLabel tvAccountEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountEdit == null) {
        break missingId;
      }

      id = R.id.tvAccountUserName;
      TextLabel tvAccountUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountUserName == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, which throws ClassCastException for any other root
      // type.
      return new ViewAccountHeaderBinding((ConstraintLayout) rootView, ivAccountUserProfilePic,
          ivBack, tvAccountEdit, tvAccountUserName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
