/*
 * Binds the login screen by keeping typed references to the root ConstraintLayout and eight
 * required views, among them a LoginView, an XLoadingView, a header, an icon and three TextLabels.
 * inflate builds the fragment_login layout and hands its root to bind. bind looks up each child by
 * ID and stops at the first one that is missing. Otherwise it passes all of them to the private
 * constructor. clLoginViewContainer is the root itself, not a child that is looked up.
 */
package com.ralvinia.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvinia.home.R;
import com.ralvinia.stardust.components.atoms.images.IconImageView;
import com.ralvinia.stardust.components.atoms.other.XLoadingView;
import com.ralvinia.stardust.components.atoms.texts.TextLabel;
import com.ralvinia.stardust.components.molecules.LoginView;
import com.ralvinia.stardust.components.molecules.headers.SimpleHeaderView;

public final class FragmentLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomLayout;

  /**
   * Refers to the same ConstraintLayout as rootView and getRoot().
   */
  @NonNull
  public final ConstraintLayout clLoginViewContainer;

  @NonNull
  public final TextLabel dotSeparator;

  @NonNull
  public final IconImageView ivRalviniaIcon;

  @NonNull
  public final XLoadingView lvLogin;

  @NonNull
  public final LoginView lvLoginView;

  @NonNull
  public final TextLabel tvAppVersion;

  @NonNull
  public final SimpleHeaderView tvHeaderView;

  @NonNull
  public final TextLabel tvTroubleLogin;

  private FragmentLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomLayout, @NonNull ConstraintLayout clLoginViewContainer,
      @NonNull TextLabel dotSeparator, @NonNull IconImageView ivRalviniaIcon,
      @NonNull XLoadingView lvLogin, @NonNull LoginView lvLoginView, @NonNull TextLabel tvAppVersion,
      @NonNull SimpleHeaderView tvHeaderView, @NonNull TextLabel tvTroubleLogin) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.clLoginViewContainer = clLoginViewContainer;
    this.dotSeparator = dotSeparator;
    this.ivRalviniaIcon = ivRalviniaIcon;
    this.lvLogin = lvLogin;
    this.lvLoginView = lvLoginView;
    this.tvAppVersion = tvAppVersion;
    this.tvHeaderView = tvHeaderView;
    this.tvTroubleLogin = tvTroubleLogin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed through here. The parent only supplies layout params, and the
    // manual addView below keeps root as the layout's own root for bind.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    int id;
    // A break jumps past the block to the error path, with id still holding the ID searched last.
    // For example, if lvLoginView is absent, id is R.id.lvLoginView and the lookups after it are
    // skipped.
    missingId: {
      // This ID is bottom_layout, with an underscore, while the field is bottomLayout. The layout
      // must contain a view with the ID name, not the field name.
      id = R.id.bottom_layout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      // The container needs no search because the root is cast directly. A root that is not a
      // ConstraintLayout throws ClassCastException.
      ConstraintLayout clLoginViewContainer = (ConstraintLayout) rootView;

      id = R.id.dotSeparator;
      TextLabel dotSeparator = ViewBindings.findChildViewById(rootView, id);
      if (dotSeparator == null) {
        break missingId;
      }

      id = R.id.ivRalviniaIcon;
      IconImageView ivRalviniaIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivRalviniaIcon == null) {
        break missingId;
      }

      id = R.id.lvLogin;
      XLoadingView lvLogin = ViewBindings.findChildViewById(rootView, id);
      if (lvLogin == null) {
        break missingId;
      }

      id = R.id.lvLoginView;
      LoginView lvLoginView = ViewBindings.findChildViewById(rootView, id);
      if (lvLoginView == null) {
        break missingId;
      }

      id = R.id.tvAppVersion;
      TextLabel tvAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvAppVersion == null) {
        break missingId;
      }

      id = R.id.tvHeaderView;
      SimpleHeaderView tvHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderView == null) {
        break missingId;
      }

      id = R.id.tvTroubleLogin;
      TextLabel tvTroubleLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvTroubleLogin == null) {
        break missingId;
      }

      return new FragmentLoginBinding((ConstraintLayout) rootView, bottomLayout, clLoginViewContainer,
          dotSeparator, ivRalviniaIcon, lvLogin, lvLoginView, tvAppVersion, tvHeaderView,
          tvTroubleLogin);
    }
    // This line is reached only through a break, so id is always the ID of a required view that
    // was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
