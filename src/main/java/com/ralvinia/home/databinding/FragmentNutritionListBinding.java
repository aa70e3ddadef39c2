/*
 * Binds the views of the fragment_nutrition_list layout to typed fields, including a nested
 * binding for an included tab-filter layout. Both inflate overloads end in bind, which looks up
 * five required children in order and throws naming the first id not found. The included view is
 * found as a plain View and wrapped by TabNutritionFiltersBinding.bind before the instance is
 * built.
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
import com.ralvinia.stardust.components.atoms.texts.SearchTextField;
import com.ralvinia.stardust.components.molecules.footers.ButtonFooterView;

public final class FragmentNutritionListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ButtonFooterView bfNutritionNext;

  @NonNull
  public final XLoadingView lvNutritionList;

  @NonNull
  public final RecyclerView rvNutritionList;

  @NonNull
  public final SearchTextField svNutritionSearch;

  @NonNull
  public final TabNutritionFiltersBinding viewNutritionTabs;

  private FragmentNutritionListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonFooterView bfNutritionNext, @NonNull XLoadingView lvNutritionList,
      @NonNull RecyclerView rvNutritionList, @NonNull SearchTextField svNutritionSearch,
      @NonNull TabNutritionFiltersBinding viewNutritionTabs) {
    this.rootView = rootView;
    this.bfNutritionNext = bfNutritionNext;
    this.lvNutritionList = lvNutritionList;
    this.rvNutritionList = rvNutritionList;
    this.svNutritionSearch = svNutritionSearch;
    this.viewNutritionTabs = viewNutritionTabs;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNutritionListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout params by a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNutritionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false here, so inflate returns the new root itself. A true
    // attachToParent adds it afterwards and requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_nutrition_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNutritionListBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still set to the missing view's id. For example, with
    // the search field absent, id ends as R.id.svNutritionSearch.
    missingId: {
      id = R.id.bfNutritionNext;
      ButtonFooterView bfNutritionNext = ViewBindings.findChildViewById(rootView, id);
      if (bfNutritionNext == null) {
        break missingId;
      }

      id = R.id.lvNutritionList;
      XLoadingView lvNutritionList = ViewBindings.findChildViewById(rootView, id);
      if (lvNutritionList == null) {
        break missingId;
      }

      id = R.id.rvNutritionList;
      RecyclerView rvNutritionList = ViewBindings.findChildViewById(rootView, id);
      if (rvNutritionList == null) {
        break missingId;
      }

      id = R.id.svNutritionSearch;
      SearchTextField svNutritionSearch = ViewBindings.findChildViewById(rootView, id);
      if (svNutritionSearch == null) {
        break missingId;
      }

      id = R.id.viewNutritionTabs;
      View viewNutritionTabs = ViewBindings.findChildViewById(rootView, id);
      if (viewNutritionTabs == null) {
        break missingId;
      }
      // The include's root is turned into its own binding, so viewNutritionTabs exposes the
      // included layout's views rather than the bare container.
      TabNutritionFiltersBinding binding_viewNutritionTabs = TabNutritionFiltersBinding.bind(viewNutritionTabs);

      // The root is cast to ConstraintLayout only after all lookups pass, and a root of another
      // type fails with a ClassCastException.
      return new FragmentNutritionListBinding((ConstraintLayout) rootView, bfNutritionNext,
          lvNutritionList, rvNutritionList, svNutritionSearch, binding_viewNutritionTabs);
    }
    // The numeric id becomes its resource name only on this failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
