/*
 * Wraps the inflated forgot-password layout so callers get typed references to its root
 * ConstraintLayout and seven child views instead of repeated lookups. Both inflate overloads end
 * in bind, which looks up each required child by ID in a fixed order and builds the holder only
 * when all of them are found. If any child is absent, bind stops at the first missing one and
 * throws a NullPointerException naming that ID. Callers then use getRoot as the view to display
 * and the public fields to drive the button, loading view, labels and email field.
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
import com.ralvinia.stardust.components.atoms.buttons.RoundedButton;
import com.ralvinia.stardust.components.atoms.images.IconImageView;
import com.ralvinia.stardust.components.atoms.other.XLoadingView;
import com.ralvinia.stardust.components.atoms.texts.ClearableTextInputField;
import com.ralvinia.stardust.components.atoms.texts.TextLabel;
import com.ralvinia.stardust.components.molecules.headers.SimpleHeaderView;

public final class FragmentForgotPasswordBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind casts the passed view to ConstraintLayout, so a root of
   * another type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedButton btnForgotPWReset;

  @NonNull
  public final SimpleHeaderView hvForgotPWHeader;

  @NonNull
  public final IconImageView ivBack;

  @NonNull
  public final XLoadingView lvResetPassword;

  @NonNull
  public final TextLabel tvForgotPasswordMessage;

  @NonNull
  public final TextLabel tvLinkSuccessfully;

  @NonNull
  public final ClearableTextInputField txtForgotPWEmail;

  /**
   * Private so that instances come only from bind, after every argument has been found.
   */
  private FragmentForgotPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedButton btnForgotPWReset, @NonNull SimpleHeaderView hvForgotPWHeader,
      @NonNull IconImageView ivBack, @NonNull XLoadingView lvResetPassword,
      @NonNull TextLabel tvForgotPasswordMessage, @NonNull TextLabel tvLinkSuccessfully,
      @NonNull ClearableTextInputField txtForgotPWEmail) {
    this.rootView = rootView;
    this.btnForgotPWReset = btnForgotPWReset;
    this.hvForgotPWHeader = hvForgotPWHeader;
    this.ivBack = ivBack;
    this.lvResetPassword = lvResetPassword;
    this.tvForgotPasswordMessage = tvForgotPasswordMessage;
    this.tvLinkSuccessfully = tvLinkSuccessfully;
    this.txtForgotPWEmail = txtForgotPWEmail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout's root layout parameters are not resolved against any container
    // and the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the inflater returns the layout root rather than the parent;
    // attaching is done by hand below, while a non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_forgot_password, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; a null parent then throws NullPointerException,
      // so callers asking to attach must pass one.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentForgotPasswordBinding bind(@NonNull View rootView) {
    int id;
    // Any break skips the return and falls to the error path, so the lookup order decides which
    // missing ID is reported first.
    missingId: {
      id = R.id.btnForgotPWReset;
      RoundedButton btnForgotPWReset = ViewBindings.findChildViewById(rootView, id);
      if (btnForgotPWReset == null) {
        break missingId;
      }

      id = R.id.hvForgotPWHeader;
      SimpleHeaderView hvForgotPWHeader = ViewBindings.findChildViewById(rootView, id);
      if (hvForgotPWHeader == null) {
        break missingId;
      }

      id = R.id.ivBack;
      IconImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.lvResetPassword;
      XLoadingView lvResetPassword = ViewBindings.findChildViewById(rootView, id);
      if (lvResetPassword == null) {
        break missingId;
      }

      id = R.id.tvForgotPasswordMessage;
      TextLabel tvForgotPasswordMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvForgotPasswordMessage == null) {
        break missingId;
      }

      id = R.id.tvLinkSuccessfully;
      TextLabel tvLinkSuccessfully = ViewBindings.findChildViewById(rootView, id);
      if (tvLinkSuccessfully == null) {
        break missingId;
      }

      id = R.id.txtForgotPWEmail;
      ClearableTextInputField txtForgotPWEmail = ViewBindings.findChildViewById(rootView, id);
      if (txtForgotPWEmail == null) {
        break missingId;
      }

      return new FragmentForgotPasswordBinding((ConstraintLayout) rootView, btnForgotPWReset,
          hvForgotPWHeader, ivBack, lvResetPassword, tvForgotPasswordMessage, tvLinkSuccessfully,
          txtForgotPWEmail);
    }
    // Here id still holds the ID whose lookup failed, and getResourceName turns it into a readable
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
