/*
 * Binds the activity_permission_request layout to typed fields: a button, an icon, a toolbar and a
 * text label under a ConstraintLayout root. The inflate overloads create the tree from the layout
 * resource and hand it to bind. bind looks up each of the four ids in turn and builds the instance
 * only when all are found. The fields are final, so one instance refers to the same views for its
 * whole life.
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
import com.ralvinia.stardust.components.atoms.texts.TextLabel;
import com.ralvinia.stardust.components.molecules.headers.LargeTitleToolbar;

public final class ActivityPermissionRequestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedButton btnGrantAccess;

  @NonNull
  public final IconImageView ivPermissionIcon;

  @NonNull
  public final LargeTitleToolbar ltbToolbar;

  @NonNull
  public final TextLabel tvRequestDetail;

  private ActivityPermissionRequestBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedButton btnGrantAccess, @NonNull IconImageView ivPermissionIcon,
      @NonNull LargeTitleToolbar ltbToolbar, @NonNull TextLabel tvRequestDetail) {
    this.rootView = rootView;
    this.btnGrantAccess = btnGrantAccess;
    this.ivPermissionIcon = ivPermissionIcon;
    this.ltbToolbar = ltbToolbar;
    this.tvRequestDetail = tvRequestDetail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPermissionRequestBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent layout parameters and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPermissionRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. With attachToParent true the root is added as the
    // parent's last child, and a null parent then throws.
    View root = inflater.inflate(R.layout.activity_permission_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPermissionRequestBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in field order. If both btnGrantAccess and tvRequestDetail are absent, the
      // exception names btnGrantAccess and the later ids are never checked.
      id = R.id.btnGrantAccess;
      RoundedButton btnGrantAccess = ViewBindings.findChildViewById(rootView, id);
      if (btnGrantAccess == null) {
        break missingId;
      }

      id = R.id.ivPermissionIcon;
      IconImageView ivPermissionIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPermissionIcon == null) {
        break missingId;
      }

      id = R.id.ltbToolbar;
      LargeTitleToolbar ltbToolbar = ViewBindings.findChildViewById(rootView, id);
      if (ltbToolbar == null) {
        break missingId;
      }

      id = R.id.tvRequestDetail;
      TextLabel tvRequestDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvRequestDetail == null) {
        break missingId;
      }

      return new ActivityPermissionRequestBinding((ConstraintLayout) rootView, btnGrantAccess,
          ivPermissionIcon, ltbToolbar, tvRequestDetail);
    }
    // getResourceName gives the full package:type/entry name of the id, so the message points at
    // the exact layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
