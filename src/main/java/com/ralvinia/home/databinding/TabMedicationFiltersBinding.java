/*
 * Holds the tab_medication_filters layout's root ConstraintLayout and its one required TabLayout.
 * Each inflate overload finishes in bind, which finds the TabLayout by id and throws naming the
 * resource if it is missing, so a returned binding always carries both views.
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

import com.google.android.material.tabs.TabLayout;
import com.ralvinia.home.R;

public final class TabMedicationFiltersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TabLayout tabsMedication;

  private TabMedicationFiltersBinding(@NonNull ConstraintLayout rootView,
      @NonNull TabLayout tabsMedication) {
    this.rootView = rootView;
    this.tabsMedication = tabsMedication;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabMedicationFiltersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabMedicationFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so parent layout params still apply, then added manually. A
    // null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.tab_medication_filters, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabMedicationFiltersBinding bind(@NonNull View rootView) {
    int id;
    // If the lookup returns null, control leaves this labeled block and reaches the throw, with id
    // still naming the missing view.
    missingId: {
      id = R.id.tabsMedication;
      TabLayout tabsMedication = ViewBindings.findChildViewById(rootView, id);
      if (tabsMedication == null) {
        break missingId;
      }

      // Throws ClassCastException when the supplied root is not a ConstraintLayout.
      return new TabMedicationFiltersBinding((ConstraintLayout) rootView, tabsMedication);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
