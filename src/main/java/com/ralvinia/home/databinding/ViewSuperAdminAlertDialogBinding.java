/*
 * Wraps the view_super_admin_alert_dialog layout, which has a LinearLayout root holding one
 * required UserInputField, uifParentId. Instances come only from bind, which either finds that
 * field under the root or throws a NullPointerException naming its id.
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
import com.ralvinia.stardust.components.atoms.texts.UserInputField;

public final class ViewSuperAdminAlertDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Never null on a constructed binding, because bind throws rather than pass a null lookup result
   * to the constructor.
   */
  @NonNull
  public final UserInputField uifParentId;

  private ViewSuperAdminAlertDialogBinding(@NonNull LinearLayout rootView,
      @NonNull UserInputField uifParentId) {
    this.rootView = rootView;
    this.uifParentId = uifParentId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSuperAdminAlertDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent false, the caller gets a detached root and must add getRoot() somewhere
   * itself. With true, parent must be non-null.
   */
  @NonNull
  public static ViewSuperAdminAlertDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_super_admin_alert_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSuperAdminAlertDialogBinding bind(@NonNull View rootView) {
    // id holds the first required view id that could not be found.
    int id;
    missingId: {
      id = R.id.uifParentId;
      UserInputField uifParentId = ViewBindings.findChildViewById(rootView, id);
      if (uifParentId == null) {
        break missingId;
      }

      // Requires the layout root to be a LinearLayout, and a different root type fails this cast
      // with a ClassCastException.
      return new ViewSuperAdminAlertDialogBinding((LinearLayout) rootView, uifParentId);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
