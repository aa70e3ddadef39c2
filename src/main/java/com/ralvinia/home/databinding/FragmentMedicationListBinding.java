/*
 * Wraps the fragment_medication_list layout, whose LinearLayout root holds one required
 * RecyclerView, in a binding object; inflate builds the tree and delegates to bind, which finds
 * the list or throws naming the missing ID.
 */
package com.ralvinia.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvinia.home.R;

public final class FragmentMedicationListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvMedicationList;

  private FragmentMedicationListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvMedicationList) {
    this.rootView = rootView;
    this.rvMedicationList = rvMedicationList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMedicationListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMedicationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here; the root is added to it afterwards
    // when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_medication_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMedicationListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.rvMedicationList;
      RecyclerView rvMedicationList = ViewBindings.findChildViewById(rootView, id);
      if (rvMedicationList == null) {
        break missingId;
      }

      // Casting to LinearLayout fails with ClassCastException when the root view comes from a
      // layout with a different root type.
      return new FragmentMedicationListBinding((LinearLayout) rootView, rvMedicationList);
    }
    // Reached only when the list lookup returned null; the resource name, not the integer ID, goes
    // into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
