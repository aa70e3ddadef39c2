/*
 * Binds the fragment_account layout, a LinearLayout holding a RecyclerView, a
 * ProviderSwitcherItemView and a nested header binding. bind sets id before each of its three
 * lookups, so a break always reports the view just searched. It builds the header's
 * ViewAccountHeaderBinding from the found view before moving on, and any absent view stops the
 * chain with a NullPointerException naming it.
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
import com.ralvinia.stardust.components.molecules.items.ProviderSwitcherItemView;

public final class FragmentAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvAccountFeatures;

  /**
   * Typed as the nested binding rather than a View; it is built by ViewAccountHeaderBinding.bind
   * on the header view found in this layout.
   */
  @NonNull
  public final ViewAccountHeaderBinding viewAccountHeader;

  @NonNull
  public final ProviderSwitcherItemView viewProviderSwitcher;

  private FragmentAccountBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvAccountFeatures, @NonNull ViewAccountHeaderBinding viewAccountHeader,
      @NonNull ProviderSwitcherItemView viewProviderSwitcher) {
    this.rootView = rootView;
    this.rvAccountFeatures = rvAccountFeatures;
    this.viewAccountHeader = viewAccountHeader;
    this.viewProviderSwitcher = viewProviderSwitcher;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_account, parent, false);
    // With attachToParent true a null parent fails at addView, so callers pass true only together
    // with a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rvAccountFeatures;
      RecyclerView rvAccountFeatures = ViewBindings.findChildViewById(rootView, id);
      if (rvAccountFeatures == null) {
        break missingId;
      }

      id = R.id.viewAccountHeader;
      View viewAccountHeader = ViewBindings.findChildViewById(rootView, id);
      if (viewAccountHeader == null) {
        break missingId;
      }
      // Any exception from this nested bind propagates unchanged and stops binding before
      // viewProviderSwitcher is looked up.
      ViewAccountHeaderBinding binding_viewAccountHeader = ViewAccountHeaderBinding.bind(viewAccountHeader);

      id = R.id.viewProviderSwitcher;
      ProviderSwitcherItemView viewProviderSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (viewProviderSwitcher == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new FragmentAccountBinding((LinearLayout) rootView, rvAccountFeatures,
          binding_viewAccountHeader, viewProviderSwitcher);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
