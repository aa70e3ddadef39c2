/*
 * Holds the inflated notification setting row and exposes a Group, two separators, a switch, a
 * header label and a setting label as typed final fields. The inflate overloads inflate
 * item_notification_settings, add it to a parent only when asked, and end in bind. bind looks up
 * the six children by id in declaration order and creates the binding only when every one exists.
 * The first missing child raises a NullPointerException naming its resource. The root is cast to
 * ConstraintLayout rather than looked up.
 */
package com.ralvinia.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvinia.home.R;
import com.ralvinia.stardust.components.atoms.other.Separator;
import com.ralvinia.stardust.components.atoms.texts.KerningTextView;
import com.ralvinia.stardust.components.atoms.texts.TextLabel;

public final class ItemNotificationSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Group gp1;

  @NonNull
  public final Separator sp1;

  @NonNull
  public final Separator sp2;

  @NonNull
  public final SwitchCompat swItemNotificationSettings;

  @NonNull
  public final TextLabel tvItemNSettingHeader;

  @NonNull
  public final KerningTextView tvItemNSettingsLabel;

  private ItemNotificationSettingsBinding(@NonNull ConstraintLayout rootView, @NonNull Group gp1,
      @NonNull Separator sp1, @NonNull Separator sp2, @NonNull SwitchCompat swItemNotificationSettings,
      @NonNull TextLabel tvItemNSettingHeader, @NonNull KerningTextView tvItemNSettingsLabel) {
    this.rootView = rootView;
    this.gp1 = gp1;
    this.sp1 = sp1;
    this.sp2 = sp2;
    this.swItemNotificationSettings = swItemNotificationSettings;
    this.tvItemNSettingHeader = tvItemNSettingHeader;
    this.tvItemNSettingsLabel = tvItemNSettingsLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNotificationSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attachment returns the row detached and without parent layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNotificationSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; a supplied parent only provides layout parameters. With
    // attachToParent true, addView needs a non-null parent.
    View root = inflater.inflate(R.layout.item_notification_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotificationSettingsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run gp1, sp1, sp2, switch, header, label. Because id is written just before each
    // search, a break reports only the first absent view. For example, if both separators are
    // absent, the message names sp1.
    missingId: {
      id = R.id.gp1;
      // The Group is found by id like any other child, so it must be present in the layout or
      // binding fails here.
      Group gp1 = ViewBindings.findChildViewById(rootView, id);
      if (gp1 == null) {
        break missingId;
      }

      id = R.id.sp1;
      Separator sp1 = ViewBindings.findChildViewById(rootView, id);
      if (sp1 == null) {
        break missingId;
      }

      id = R.id.sp2;
      Separator sp2 = ViewBindings.findChildViewById(rootView, id);
      if (sp2 == null) {
        break missingId;
      }

      id = R.id.swItemNotificationSettings;
      // The assignment casts to SwitchCompat. A view with this id of another class throws a
      // ClassCastException rather than being treated as missing.
      SwitchCompat swItemNotificationSettings = ViewBindings.findChildViewById(rootView, id);
      if (swItemNotificationSettings == null) {
        break missingId;
      }

      id = R.id.tvItemNSettingHeader;
      TextLabel tvItemNSettingHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvItemNSettingHeader == null) {
        break missingId;
      }

      id = R.id.tvItemNSettingsLabel;
      KerningTextView tvItemNSettingsLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvItemNSettingsLabel == null) {
        break missingId;
      }

      // The header is a TextLabel while the label is a KerningTextView. Each is passed in the
      // order the private constructor declares them.
      return new ItemNotificationSettingsBinding((ConstraintLayout) rootView, gp1, sp1, sp2,
          swItemNotificationSettings, tvItemNSettingHeader, tvItemNSettingsLabel);
    }
    // getResourceName converts the failing numeric id into its resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
