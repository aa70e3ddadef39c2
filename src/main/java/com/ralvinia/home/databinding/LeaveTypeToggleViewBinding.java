/*
 * Binds the leave_type_toggle_view layout, a LinearLayout root holding two MaterialButton
 * children, to final fields. Both inflate overloads end in bind, which resolves btnAbsence and
 * then btnHoliday by ID. It builds the binding only if both buttons exist; otherwise it throws a
 * NullPointerException naming the first missing ID.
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

import com.google.android.material.button.MaterialButton;
import com.ralvinia.home.R;

public final class LeaveTypeToggleViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnAbsence;

  @NonNull
  public final MaterialButton btnHoliday;

  private LeaveTypeToggleViewBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnAbsence, @NonNull MaterialButton btnHoliday) {
    this.rootView = rootView;
    this.btnAbsence = btnAbsence;
    this.btnHoliday = btnHoliday;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LeaveTypeToggleViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeaveTypeToggleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only so layout parameters can be resolved, then attaches manually; parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.leave_type_toggle_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeaveTypeToggleViewBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup so the error path below can report which button was absent.
    // btnAbsence is checked first, so it is the one named when both are missing.
    missingId: {
      id = R.id.btnAbsence;
      MaterialButton btnAbsence = ViewBindings.findChildViewById(rootView, id);
      if (btnAbsence == null) {
        break missingId;
      }

      id = R.id.btnHoliday;
      MaterialButton btnHoliday = ViewBindings.findChildViewById(rootView, id);
      if (btnHoliday == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new LeaveTypeToggleViewBinding((LinearLayout) rootView, btnAbsence, btnHoliday);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
