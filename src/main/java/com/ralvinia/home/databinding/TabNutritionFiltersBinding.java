/*
 * Holds the tab_nutrition_filters layout's root ConstraintLayout and its one required TabLayout.
 * Both inflate paths end in bind, which locates the TabLayout by id and throws with its resource
 * name when it is not found, so a returned binding never holds a null view.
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

public final class TabNutritionFiltersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TabLayout tabsNutrition;

  private TabNutritionFiltersBinding(@NonNull ConstraintLayout rootView,
      @NonNull TabLayout tabsNutrition) {
    this.rootView = rootView;
    this.tabsNutrition = tabsNutrition;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabNutritionFiltersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabNutritionFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation does not attach, which keeps the parent's layout params, and the view is then
    // added by hand. A null parent combined with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.tab_nutrition_filters, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabNutritionFiltersBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup jumps out of the labeled block to the throw, and id still holds the absent
    // view's id for the message.
    missingId: {
      id = R.id.tabsNutrition;
      TabLayout tabsNutrition = ViewBindings.findChildViewById(rootView, id);
      if (tabsNutrition == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a ConstraintLayout.
      return new TabNutritionFiltersBinding((ConstraintLayout) rootView, tabsNutrition);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
