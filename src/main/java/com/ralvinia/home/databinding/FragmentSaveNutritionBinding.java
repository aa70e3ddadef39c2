/*
 * Holds typed references to the meal-saving layout's footer, loading view, added-food list and two
 * dropdown fields. It resolves them by id once, in bind, and fails fast if any is absent. The
 * inflate overloads create the layout and delegate to bind, so every instance comes from a fully
 * resolved tree.
 */
package com.ralvinia.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvinia.home.R;
import com.ralvinia.stardust.components.atoms.other.XLoadingView;
import com.ralvinia.stardust.components.atoms.texts.DropdownTextField;
import com.ralvinia.stardust.components.molecules.footers.ButtonFooterView;

/**
 * Instances are immutable; each view reference is fixed at construction.
 */
public final class FragmentSaveNutritionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ButtonFooterView bfSaveNutrition;

  @NonNull
  public final XLoadingView lvSaveNutrition;

  @NonNull
  public final RecyclerView rvNutritionAddedFood;

  @NonNull
  public final DropdownTextField tvNutritionMealType;

  @NonNull
  public final DropdownTextField tvNutritionTime;

  private FragmentSaveNutritionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonFooterView bfSaveNutrition, @NonNull XLoadingView lvSaveNutrition,
      @NonNull RecyclerView rvNutritionAddedFood, @NonNull DropdownTextField tvNutritionMealType,
      @NonNull DropdownTextField tvNutritionTime) {
    this.rootView = rootView;
    this.bfSaveNutrition = bfSaveNutrition;
    this.lvSaveNutrition = lvSaveNutrition;
    this.rvNutritionAddedFood = rvNutritionAddedFood;
    this.tvNutritionMealType = tvNutritionMealType;
    this.tvNutritionTime = tvNutritionTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSaveNutritionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSaveNutritionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent while passing false still gives the root its layout params from
    // that parent. It also returns the layout root itself rather than the parent, which bind
    // needs.
    View root = inflater.inflate(R.layout.fragment_save_nutrition, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSaveNutritionBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so breaking out of the block leaves id holding
    // the first missing view. Example: if both lvSaveNutrition and tvNutritionTime are absent, the
    // error names lvSaveNutrition.
    missingId: {
      id = R.id.bfSaveNutrition;
      ButtonFooterView bfSaveNutrition = ViewBindings.findChildViewById(rootView, id);
      if (bfSaveNutrition == null) {
        break missingId;
      }

      id = R.id.lvSaveNutrition;
      XLoadingView lvSaveNutrition = ViewBindings.findChildViewById(rootView, id);
      if (lvSaveNutrition == null) {
        break missingId;
      }

      id = R.id.rvNutritionAddedFood;
      RecyclerView rvNutritionAddedFood = ViewBindings.findChildViewById(rootView, id);
      if (rvNutritionAddedFood == null) {
        break missingId;
      }

      id = R.id.tvNutritionMealType;
      DropdownTextField tvNutritionMealType = ViewBindings.findChildViewById(rootView, id);
      if (tvNutritionMealType == null) {
        break missingId;
      }

      id = R.id.tvNutritionTime;
      DropdownTextField tvNutritionTime = ViewBindings.findChildViewById(rootView, id);
      if (tvNutritionTime == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout; any other root type throws ClassCastException here.
      return new FragmentSaveNutritionBinding((ConstraintLayout) rootView, bfSaveNutrition,
          lvSaveNutrition, rvNutritionAddedFood, tvNutritionMealType, tvNutritionTime);
    }
    // getResourceName turns the numeric id into its full resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
