/*
 * Binds the views of the fragment_notification_settings layout to typed fields, so callers reach
 * them without repeated lookups. A caller either inflates the layout through one of the two
 * inflate methods, which both end in bind, or passes an already inflated root straight to bind.
 * bind looks up nine required child views by id in a fixed order. It builds the instance only when
 * every one is found, and otherwise throws naming the first id that was missing. Once constructed,
 * the final fields tie the instance to the one view tree it was bound to.
 */
package com.ralvinia.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvinia.home.R;
import com.ralvinia.stardust.components.atoms.other.Separator;
import com.ralvinia.stardust.components.atoms.other.XLoadingView;
import com.ralvinia.stardust.components.atoms.texts.TextLabel;
import com.ralvinia.stardust.components.molecules.headers.LargeTitleToolbar;

public final class FragmentNotificationSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivNotificationSettingsDevice;

  @NonNull
  public final LinearLayout llNotificationSettingsEmpty;

  @NonNull
  public final XLoadingView lvNotificationSettings;

  @NonNull
  public final RecyclerView rvNotificationSettings;

  @NonNull
  public final Separator sp3;

  @NonNull
  public final SwipeRefreshLayout srlNotificationSettingsList;

  @NonNull
  public final LargeTitleToolbar tbNotificationSettings;

  @NonNull
  public final TextLabel tvNotificationSettingsDevice;

  @NonNull
  public final TextLabel tvNotificationSettingsDeviceStatus;

  private FragmentNotificationSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivNotificationSettingsDevice,
      @NonNull LinearLayout llNotificationSettingsEmpty, @NonNull XLoadingView lvNotificationSettings,
      @NonNull RecyclerView rvNotificationSettings, @NonNull Separator sp3,
      @NonNull SwipeRefreshLayout srlNotificationSettingsList,
      @NonNull LargeTitleToolbar tbNotificationSettings,
      @NonNull TextLabel tvNotificationSettingsDevice,
      @NonNull TextLabel tvNotificationSettingsDeviceStatus) {
    this.rootView = rootView;
    this.ivNotificationSettingsDevice = ivNotificationSettingsDevice;
    this.llNotificationSettingsEmpty = llNotificationSettingsEmpty;
    this.lvNotificationSettings = lvNotificationSettings;
    this.rvNotificationSettings = rvNotificationSettings;
    this.sp3 = sp3;
    this.srlNotificationSettingsList = srlNotificationSettingsList;
    this.tbNotificationSettings = tbNotificationSettings;
    this.tvNotificationSettingsDevice = tvNotificationSettingsDevice;
    this.tvNotificationSettingsDeviceStatus = tvNotificationSettingsDeviceStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere, and the caller must add it to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching, so the inflated root itself is returned and
    // handed to bind. When attachToParent is true, the root is added afterwards, which needs
    // parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_notification_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationSettingsBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup jump to the single error path below while id
    // still holds the failing id. For example, if the toolbar is absent, id ends as
    // R.id.tbNotificationSettings and the message names that resource.
    missingId: {
      id = R.id.ivNotificationSettingsDevice;
      AppCompatImageView ivNotificationSettingsDevice = ViewBindings.findChildViewById(rootView, id);
      if (ivNotificationSettingsDevice == null) {
        break missingId;
      }

      id = R.id.llNotificationSettingsEmpty;
      LinearLayout llNotificationSettingsEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llNotificationSettingsEmpty == null) {
        break missingId;
      }

      id = R.id.lvNotificationSettings;
      XLoadingView lvNotificationSettings = ViewBindings.findChildViewById(rootView, id);
      if (lvNotificationSettings == null) {
        break missingId;
      }

      id = R.id.rvNotificationSettings;
      RecyclerView rvNotificationSettings = ViewBindings.findChildViewById(rootView, id);
      if (rvNotificationSettings == null) {
        break missingId;
      }

      id = R.id.sp3;
      Separator sp3 = ViewBindings.findChildViewById(rootView, id);
      if (sp3 == null) {
        break missingId;
      }

      id = R.id.srlNotificationSettingsList;
      SwipeRefreshLayout srlNotificationSettingsList = ViewBindings.findChildViewById(rootView, id);
      if (srlNotificationSettingsList == null) {
        break missingId;
      }

      id = R.id.tbNotificationSettings;
      LargeTitleToolbar tbNotificationSettings = ViewBindings.findChildViewById(rootView, id);
      if (tbNotificationSettings == null) {
        break missingId;
      }

      id = R.id.tvNotificationSettingsDevice;
      TextLabel tvNotificationSettingsDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationSettingsDevice == null) {
        break missingId;
      }

      id = R.id.tvNotificationSettingsDeviceStatus;
      TextLabel tvNotificationSettingsDeviceStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationSettingsDeviceStatus == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null views, which is what lets every field
      // carry @NonNull.
      return new FragmentNotificationSettingsBinding((ConstraintLayout) rootView,
          ivNotificationSettingsDevice, llNotificationSettingsEmpty, lvNotificationSettings,
          rvNotificationSettings, sp3, srlNotificationSettingsList, tbNotificationSettings,
          tvNotificationSettingsDevice, tvNotificationSettingsDeviceStatus);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message, and it
    // is looked up only on this failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
