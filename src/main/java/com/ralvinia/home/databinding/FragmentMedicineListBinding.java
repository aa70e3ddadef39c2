/*
 * Binds the fragment_medicine_list layout: a loading view, a RecyclerView, a search field and an
 * included tab-filter layout, all under a ConstraintLayout root. bind looks them up in that order
 * and wraps the included view in its own binding before constructing the instance. A missing child
 * or a failed nested bind therefore means no instance is created.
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

public final class FragmentMedicineListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final XLoadingView lvMedication;

  @NonNull
  public final RecyclerView rvMedicationList;

  @NonNull
  public final SearchTextField svMedicationSearch;

  /**
   * A nested binding for the included filter tabs; its root view comes from its getRoot, not from
   * a direct View field here.
   */
  @NonNull
  public final TabMedicationFiltersBinding viewMedicationTabs;

  private FragmentMedicineListBinding(@NonNull ConstraintLayout rootView,
      @NonNull XLoadingView lvMedication, @NonNull RecyclerView rvMedicationList,
      @NonNull SearchTextField svMedicationSearch,
      @NonNull TabMedicationFiltersBinding viewMedicationTabs) {
    this.rootView = rootView;
    this.lvMedication = lvMedication;
    this.rvMedicationList = rvMedicationList;
    this.svMedicationSearch = svMedicationSearch;
    this.viewMedicationTabs = viewMedicationTabs;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMedicineListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMedicineListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_medicine_list, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView; the inflate
    // call itself only uses parent for layout params.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMedicineListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.lvMedication;
      XLoadingView lvMedication = ViewBindings.findChildViewById(rootView, id);
      if (lvMedication == null) {
        break missingId;
      }

      id = R.id.rvMedicationList;
      RecyclerView rvMedicationList = ViewBindings.findChildViewById(rootView, id);
      if (rvMedicationList == null) {
        break missingId;
      }

      id = R.id.svMedicationSearch;
      SearchTextField svMedicationSearch = ViewBindings.findChildViewById(rootView, id);
      if (svMedicationSearch == null) {
        break missingId;
      }

      // Fetched as a plain View because it is the root of an included layout whose children
      // TabMedicationFiltersBinding.bind resolves.
      id = R.id.viewMedicationTabs;
      View viewMedicationTabs = ViewBindings.findChildViewById(rootView, id);
      if (viewMedicationTabs == null) {
        break missingId;
      }
      TabMedicationFiltersBinding viewBinding_viewMedicationTabs = TabMedicationFiltersBinding.bind(viewMedicationTabs);

      // The cast to ConstraintLayout assumes rootView came from this layout; any other root type
      // throws ClassCastException.
      return new FragmentMedicineListBinding((ConstraintLayout) rootView, lvMedication,
          rvMedicationList, svMedicationSearch, viewBinding_viewMedicationTabs);
    }
    // With svMedicationSearch absent, for example, id still holds R.id.svMedicationSearch and
    // viewMedicationTabs is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
