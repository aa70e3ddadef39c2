/*
 * Holds typed references to the medication layout: its LinearLayout root, an inner LinearLayout
 * container and a toolbar. inflate loads the layout without attaching, adds it to the parent on
 * request and calls bind. bind requires both children and throws naming the first one it cannot
 * find.
 */
package com.ralvinia.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvinia.home.R;

public final class ActivityMedicationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llMedicationContainer;

  @NonNull
  public final Toolbar tbMedicationToolbar;

  private ActivityMedicationBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llMedicationContainer, @NonNull Toolbar tbMedicationToolbar) {
    this.rootView = rootView;
    this.llMedicationContainer = llMedicationContainer;
    this.tbMedicationToolbar = tbMedicationToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMedicationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMedicationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params during inflation, but the root is attached only by the
    // addView below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_medication, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMedicationBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup so that, on a break, it identifies the missing view; the
    // container is checked before the toolbar.
    missingId: {
      id = R.id.llMedicationContainer;
      LinearLayout llMedicationContainer = ViewBindings.findChildViewById(rootView, id);
      if (llMedicationContainer == null) {
        break missingId;
      }

      id = R.id.tbMedicationToolbar;
      Toolbar tbMedicationToolbar = ViewBindings.findChildViewById(rootView, id);
      if (tbMedicationToolbar == null) {
        break missingId;
      }

      // Reached only with both views found; the root is cast to LinearLayout.
      return new ActivityMedicationBinding((LinearLayout) rootView, llMedicationContainer,
          tbMedicationToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName gives the id's full package:type/name form, which is appended to the
    // message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
