/*
 * Holds a typed reference to each view in the user profile layout, whose root is a
 * CoordinatorLayout. Callers get an instance from inflate, which inflates
 * R.layout.fragment_user_profile and hands the root to bind, or they call bind directly on a view
 * that is already inflated. bind looks up each child view by ID and calls the private constructor
 * only after all 24 are found, so each public field is non-null for the life of the binding. If
 * any view is absent, bind throws a NullPointerException that names a missing ID instead of
 * returning a partial binding.
 */
package com.ralvinia.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.ralvinia.home.R;
import com.ralvinia.stardust.components.atoms.other.PillView;
import com.ralvinia.stardust.components.atoms.other.XLoadingView;
import com.ralvinia.stardust.components.atoms.texts.TextLabel;
import com.ralvinia.stardust.components.atoms.texts.UserInputField;
import com.ralvinia.stardust.components.molecules.AddressView;

/**
 * Satisfies the ViewBinding contract by returning the CoordinatorLayout root from getRoot.
 */
public final class FragmentUserProfileBinding implements ViewBinding {
  /**
   * Kept private and read only through getRoot; it is the same object that was passed to bind,
   * cast to CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Each public field is assigned once in the constructor from the view that bind found under the
   * ID of the same name, and being final it can't be repointed after binding.
   */
  @NonNull
  public final AppBarLayout abUserProfile;

  @NonNull
  public final AddressView addressView;

  @NonNull
  public final AppCompatImageView ivUserProfileImage;

  @NonNull
  public final LinearLayout llUserProfileAddressContainer;

  @NonNull
  public final LinearLayout llUserProfileWorkContainer;

  @NonNull
  public final XLoadingView lvUserProfile;

  @NonNull
  public final PillView pvStatement;

  @NonNull
  public final ScrollView svUserProfile;

  @NonNull
  public final Toolbar tbUserProfile;

  @NonNull
  public final TextLabel tvUserProfileAddressLabel;

  @NonNull
  public final TextLabel tvUserProfileCCSLabel;

  @NonNull
  public final TextLabel tvUserProfileContactLabel;

  @NonNull
  public final TextLabel tvUserProfileCultureLabel;

  @NonNull
  public final TextLabel tvUserProfileEditName;

  @NonNull
  public final TextLabel tvUserProfileName;

  @NonNull
  public final TextLabel tvUserProfileWorkLabel;

  @NonNull
  public final UserInputField txtUserProfileBackground;

  @NonNull
  public final UserInputField txtUserProfileCCS;

  @NonNull
  public final UserInputField txtUserProfileLanguage;

  @NonNull
  public final UserInputField txtUserProfilePersonalEmail;

  @NonNull
  public final UserInputField txtUserProfilePersonalMobile;

  @NonNull
  public final UserInputField txtUserProfilePersonalPhone;

  @NonNull
  public final UserInputField txtUserProfileWorkEmail;

  @NonNull
  public final UserInputField txtUserProfileWorkPhone;

  private FragmentUserProfileBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout abUserProfile, @NonNull AddressView addressView,
      @NonNull AppCompatImageView ivUserProfileImage,
      @NonNull LinearLayout llUserProfileAddressContainer,
      @NonNull LinearLayout llUserProfileWorkContainer, @NonNull XLoadingView lvUserProfile,
      @NonNull PillView pvStatement, @NonNull ScrollView svUserProfile, @NonNull Toolbar tbUserProfile,
      @NonNull TextLabel tvUserProfileAddressLabel, @NonNull TextLabel tvUserProfileCCSLabel,
      @NonNull TextLabel tvUserProfileContactLabel, @NonNull TextLabel tvUserProfileCultureLabel,
      @NonNull TextLabel tvUserProfileEditName, @NonNull TextLabel tvUserProfileName,
      @NonNull TextLabel tvUserProfileWorkLabel, @NonNull UserInputField txtUserProfileBackground,
      @NonNull UserInputField txtUserProfileCCS, @NonNull UserInputField txtUserProfileLanguage,
      @NonNull UserInputField txtUserProfilePersonalEmail,
      @NonNull UserInputField txtUserProfilePersonalMobile,
      @NonNull UserInputField txtUserProfilePersonalPhone,
      @NonNull UserInputField txtUserProfileWorkEmail, @NonNull UserInputField txtUserProfileWorkPhone) {
    this.rootView = rootView;
    this.abUserProfile = abUserProfile;
    this.addressView = addressView;
    this.ivUserProfileImage = ivUserProfileImage;
    this.llUserProfileAddressContainer = llUserProfileAddressContainer;
    this.llUserProfileWorkContainer = llUserProfileWorkContainer;
    this.lvUserProfile = lvUserProfile;
    this.pvStatement = pvStatement;
    this.svUserProfile = svUserProfile;
    this.tbUserProfile = tbUserProfile;
    this.tvUserProfileAddressLabel = tvUserProfileAddressLabel;
    this.tvUserProfileCCSLabel = tvUserProfileCCSLabel;
    this.tvUserProfileContactLabel = tvUserProfileContactLabel;
    this.tvUserProfileCultureLabel = tvUserProfileCultureLabel;
    this.tvUserProfileEditName = tvUserProfileEditName;
    this.tvUserProfileName = tvUserProfileName;
    this.tvUserProfileWorkLabel = tvUserProfileWorkLabel;
    this.txtUserProfileBackground = txtUserProfileBackground;
    this.txtUserProfileCCS = txtUserProfileCCS;
    this.txtUserProfileLanguage = txtUserProfileLanguage;
    this.txtUserProfilePersonalEmail = txtUserProfilePersonalEmail;
    this.txtUserProfilePersonalMobile = txtUserProfilePersonalMobile;
    this.txtUserProfilePersonalPhone = txtUserProfilePersonalPhone;
    this.txtUserProfileWorkEmail = txtUserProfileWorkEmail;
    this.txtUserProfileWorkPhone = txtUserProfileWorkPhone;
  }

  /**
   * Returns the root that was given to bind, so the binding and the view tree share that one
   * object rather than holding a copy.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and no attachment, so the root's XML layout parameters aren't resolved against
   * any container until the caller adds it somewhere.
   */
  @NonNull
  public static FragmentUserProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With a parent, the parent is used to build the root's layout parameters; whether the root is
   * actually added depends only on attachToParent.
   */
  @NonNull
  public static FragmentUserProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachment so that inflate returns the layout's own root view rather
    // than the parent, which is what bind needs to receive.
    View root = inflater.inflate(R.layout.fragment_user_profile, parent, false);
    // attachToParent true needs a non-null parent; with a null parent this addView call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups search only the subtree under root, so attaching it to the parent first doesn't
    // change what bind finds.
    return bind(root);
  }

  /**
   * rootView must be the root of this layout; after all lookups succeed it is cast to
   * CoordinatorLayout, so any other root type throws ClassCastException at that point.
   */
  @NonNull
  public static FragmentUserProfileBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing is reported by its ID.
    int id;
    // A break out of this labelled block skips the return and falls through to the throw below,
    // with id still holding the ID that failed; for example, if abUserProfile is found but
    // addressView isn't, id equals R.id.addressView when the break runs.
    missingId: {
      id = R.id.abUserProfile;
      // findChildViewById searches rootView's descendants by ID; a null result means the inflated
      // layout has no view with that ID.
      AppBarLayout abUserProfile = ViewBindings.findChildViewById(rootView, id);
      if (abUserProfile == null) {
        break missingId;
      }

      // Checks run in the same order as the fields are declared, so the reported ID is the
      // earliest missing one in that order, not necessarily the only one missing.
      id = R.id.addressView;
      AddressView addressView = ViewBindings.findChildViewById(rootView, id);
      if (addressView == null) {
        break missingId;
      }

      id = R.id.ivUserProfileImage;
      AppCompatImageView ivUserProfileImage = ViewBindings.findChildViewById(rootView, id);
      if (ivUserProfileImage == null) {
        break missingId;
      }

      id = R.id.llUserProfileAddressContainer;
      LinearLayout llUserProfileAddressContainer = ViewBindings.findChildViewById(rootView, id);
      if (llUserProfileAddressContainer == null) {
        break missingId;
      }

      id = R.id.llUserProfileWorkContainer;
      LinearLayout llUserProfileWorkContainer = ViewBindings.findChildViewById(rootView, id);
      if (llUserProfileWorkContainer == null) {
        break missingId;
      }

      id = R.id.lvUserProfile;
      XLoadingView lvUserProfile = ViewBindings.findChildViewById(rootView, id);
      if (lvUserProfile == null) {
        break missingId;
      }

      id = R.id.pvStatement;
      PillView pvStatement = ViewBindings.findChildViewById(rootView, id);
      if (pvStatement == null) {
        break missingId;
      }

      id = R.id.svUserProfile;
      ScrollView svUserProfile = ViewBindings.findChildViewById(rootView, id);
      if (svUserProfile == null) {
        break missingId;
      }

      id = R.id.tbUserProfile;
      Toolbar tbUserProfile = ViewBindings.findChildViewById(rootView, id);
      if (tbUserProfile == null) {
        break missingId;
      }

      id = R.id.tvUserProfileAddressLabel;
      TextLabel tvUserProfileAddressLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvUserProfileAddressLabel == null) {
        break missingId;
      }

      id = R.id.tvUserProfileCCSLabel;
      TextLabel tvUserProfileCCSLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvUserProfileCCSLabel == null) {
        break missingId;
      }

      id = R.id.tvUserProfileContactLabel;
      TextLabel tvUserProfileContactLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvUserProfileContactLabel == null) {
        break missingId;
      }

      id = R.id.tvUserProfileCultureLabel;
      TextLabel tvUserProfileCultureLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvUserProfileCultureLabel == null) {
        break missingId;
      }

      id = R.id.tvUserProfileEditName;
      TextLabel tvUserProfileEditName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserProfileEditName == null) {
        break missingId;
      }

      id = R.id.tvUserProfileName;
      TextLabel tvUserProfileName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserProfileName == null) {
        break missingId;
      }

      id = R.id.tvUserProfileWorkLabel;
      TextLabel tvUserProfileWorkLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvUserProfileWorkLabel == null) {
        break missingId;
      }

      id = R.id.txtUserProfileBackground;
      UserInputField txtUserProfileBackground = ViewBindings.findChildViewById(rootView, id);
      if (txtUserProfileBackground == null) {
        break missingId;
      }

      id = R.id.txtUserProfileCCS;
      UserInputField txtUserProfileCCS = ViewBindings.findChildViewById(rootView, id);
      if (txtUserProfileCCS == null) {
        break missingId;
      }

      id = R.id.txtUserProfileLanguage;
      UserInputField txtUserProfileLanguage = ViewBindings.findChildViewById(rootView, id);
      if (txtUserProfileLanguage == null) {
        break missingId;
      }

      id = R.id.txtUserProfilePersonalEmail;
      UserInputField txtUserProfilePersonalEmail = ViewBindings.findChildViewById(rootView, id);
      if (txtUserProfilePersonalEmail == null) {
        break missingId;
      }

      id = R.id.txtUserProfilePersonalMobile;
      UserInputField txtUserProfilePersonalMobile = ViewBindings.findChildViewById(rootView, id);
      if (txtUserProfilePersonalMobile == null) {
        break missingId;
      }

      id = R.id.txtUserProfilePersonalPhone;
      UserInputField txtUserProfilePersonalPhone = ViewBindings.findChildViewById(rootView, id);
      if (txtUserProfilePersonalPhone == null) {
        break missingId;
      }

      id = R.id.txtUserProfileWorkEmail;
      UserInputField txtUserProfileWorkEmail = ViewBindings.findChildViewById(rootView, id);
      if (txtUserProfileWorkEmail == null) {
        break missingId;
      }

      id = R.id.txtUserProfileWorkPhone;
      UserInputField txtUserProfileWorkPhone = ViewBindings.findChildViewById(rootView, id);
      if (txtUserProfileWorkPhone == null) {
        break missingId;
      }

      // Reached only when all 24 lookups returned non-null.
      return new FragmentUserProfileBinding((CoordinatorLayout) rootView, abUserProfile,
          addressView, ivUserProfileImage, llUserProfileAddressContainer,
          llUserProfileWorkContainer, lvUserProfile, pvStatement, svUserProfile, tbUserProfile,
          tvUserProfileAddressLabel, tvUserProfileCCSLabel, tvUserProfileContactLabel,
          tvUserProfileCultureLabel, tvUserProfileEditName, tvUserProfileName, tvUserProfileWorkLabel,
          txtUserProfileBackground, txtUserProfileCCS, txtUserProfileLanguage,
          txtUserProfilePersonalEmail, txtUserProfilePersonalMobile, txtUserProfilePersonalPhone,
          txtUserProfileWorkEmail, txtUserProfileWorkPhone);
    }
    // getResourceName gives the "package:type/entry" form, e.g. "com.ralvinia.home:id/abUserProfile",
    // which is more readable in the message than the raw integer ID.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning a binding, so a caller never receives an instance with any field
    // unset.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
