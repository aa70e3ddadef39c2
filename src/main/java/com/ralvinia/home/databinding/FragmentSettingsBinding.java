/*
 * Holds typed references to the settings screen's logout button, toolbar, version label and three
 * setting rows. bind resolves each by id in declaration order and throws on the first one missing.
 * The inflate overloads build the layout and pass its root to bind, so no instance exists with an
 * unresolved view.
 */
package com.ralvinia.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvinia.home.R;
import com.ralvinia.stardust.components.atoms.buttons.BorderedButton;
import com.ralvinia.stardust.components.atoms.texts.KerningTextView;
import com.ralvinia.stardust.components.atoms.texts.TextLabel;
import com.ralvinia.stardust.components.molecules.headers.LargeTitleToolbar;

/**
 * Fields are final and public, so callers reach the views directly without further lookups.
 */
public final class FragmentSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BorderedButton btnLogout;

  @NonNull
  public final LargeTitleToolbar tbSettings;

  @NonNull
  public final TextLabel tvAppVersion;

  @NonNull
  public final KerningTextView tvSettingsNotifications;

  @NonNull
  public final KerningTextView tvSettingsPrivacyPolicy;

  @NonNull
  public final KerningTextView tvSettingsTermsConditions;

  private FragmentSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull BorderedButton btnLogout, @NonNull LargeTitleToolbar tbSettings,
      @NonNull TextLabel tvAppVersion, @NonNull KerningTextView tvSettingsNotifications,
      @NonNull KerningTextView tvSettingsPrivacyPolicy,
      @NonNull KerningTextView tvSettingsTermsConditions) {
    this.rootView = rootView;
    this.btnLogout = btnLogout;
    this.tbSettings = tbSettings;
    this.tvAppVersion = tvAppVersion;
    this.tvSettingsNotifications = tvSettingsNotifications;
    this.tvSettingsPrivacyPolicy = tvSettingsPrivacyPolicy;
    this.tvSettingsTermsConditions = tvSettingsTermsConditions;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to produce layout params; attach stays false so the call returns the
    // layout root for bind.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      // addView throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives one shared failure path: any null lookup breaks out with id still
    // set to that view's id.
    missingId: {
      // Lookup order decides which id is reported: if btnLogout and tvAppVersion are both absent,
      // the message names btnLogout.
      id = R.id.btnLogout;
      BorderedButton btnLogout = ViewBindings.findChildViewById(rootView, id);
      if (btnLogout == null) {
        break missingId;
      }

      id = R.id.tbSettings;
      LargeTitleToolbar tbSettings = ViewBindings.findChildViewById(rootView, id);
      if (tbSettings == null) {
        break missingId;
      }

      id = R.id.tvAppVersion;
      TextLabel tvAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvAppVersion == null) {
        break missingId;
      }

      id = R.id.tvSettingsNotifications;
      KerningTextView tvSettingsNotifications = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingsNotifications == null) {
        break missingId;
      }

      id = R.id.tvSettingsPrivacyPolicy;
      KerningTextView tvSettingsPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingsPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.tvSettingsTermsConditions;
      KerningTextView tvSettingsTermsConditions = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingsTermsConditions == null) {
        break missingId;
      }

      // A root of any type other than LinearLayout throws ClassCastException at this cast.
      return new FragmentSettingsBinding((LinearLayout) rootView, btnLogout, tbSettings,
          tvAppVersion, tvSettingsNotifications, tvSettingsPrivacyPolicy,
          tvSettingsTermsConditions);
    }
    // Converts the failing numeric id to its resource name for a readable error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
