/*
 * Wraps the service-selection layout, a LinearLayout root with a single child-selection view. bind
 * finds that view by id or throws naming the missing id, and both inflate overloads end in bind.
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

import com.ralvinia.home.R;
import com.ralvinia.stardust.components.molecules.ChildSelectionView;

public final class FragmentServiceSelectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ChildSelectionView serviceSelectionView;

  private FragmentServiceSelectionBinding(@NonNull LinearLayout rootView,
      @NonNull ChildSelectionView serviceSelectionView) {
    this.rootView = rootView;
    this.serviceSelectionView = serviceSelectionView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentServiceSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentServiceSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated layout root as the return value; attaching is done by hand
    // below. A null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.fragment_service_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentServiceSelectionBinding bind(@NonNull View rootView) {
    int id;
    // With only one required view, the error path is reached only when serviceSelectionView is
    // absent.
    missingId: {
      id = R.id.serviceSelectionView;
      ChildSelectionView serviceSelectionView = ViewBindings.findChildViewById(rootView, id);
      if (serviceSelectionView == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new FragmentServiceSelectionBinding((LinearLayout) rootView, serviceSelectionView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
