/*
 * Wraps a layout whose root is itself a DropdownTextField, exposing that single view twice: as the
 * root and as dtfMedAdministerAt.
 */
package com.ralvinia.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralvinia.home.R;
import com.ralvinia.stardust.components.atoms.texts.DropdownTextField;

import java.util.Objects;

public final class ViewMedAdministerAtBinding implements ViewBinding {
  @NonNull
  private final DropdownTextField rootView;

  /**
   * The same object as rootView, because bind casts the root for both fields.
   */
  @NonNull
  public final DropdownTextField dtfMedAdministerAt;

  private ViewMedAdministerAtBinding(@NonNull DropdownTextField rootView,
      @NonNull DropdownTextField dtfMedAdministerAt) {
    this.rootView = rootView;
    this.dtfMedAdministerAt = dtfMedAdministerAt;
  }

  @Override
  @NonNull
  public DropdownTextField getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMedAdministerAtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMedAdministerAtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view. With attachToParent true, parent must be non-null for
    // addView.
    View root = inflater.inflate(R.layout.view_med_administer_at, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMedAdministerAtBinding bind(@NonNull View rootView) {
    // A null root fails here with a NullPointerException whose message is "rootView". There is no
    // id lookup, so no missing-id error is possible.
    Objects.requireNonNull(rootView, "rootView");

    // Any root that is not a DropdownTextField throws ClassCastException.
    DropdownTextField dtfMedAdministerAt = (DropdownTextField) rootView;

    return new ViewMedAdministerAtBinding((DropdownTextField) rootView, dtfMedAdministerAt);
  }
}
