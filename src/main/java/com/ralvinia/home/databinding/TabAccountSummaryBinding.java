/*
 * Holds the tab_account_summary layout's root ConstraintLayout and its single required TabLayout.
 * Both inflate overloads end in bind, which looks the TabLayout up by id and throws with its
 * resource name when it is absent, so a returned binding holds two non-null views.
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

public final class TabAccountSummaryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TabLayout tabsAccountSummary;

  private TabAccountSummaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull TabLayout tabsAccountSummary) {
    this.rootView = rootView;
    this.tabsAccountSummary = tabsAccountSummary;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabAccountSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabAccountSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent can still supply layout params, then adds the view
    // itself. Passing attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.tab_account_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabAccountSummaryBinding bind(@NonNull View rootView) {
    int id;
    // A missing view breaks out of this labeled block to the shared throw below, where id still
    // holds the id that was not found.
    missingId: {
      id = R.id.tabsAccountSummary;
      TabLayout tabsAccountSummary = ViewBindings.findChildViewById(rootView, id);
      if (tabsAccountSummary == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a ConstraintLayout.
      return new TabAccountSummaryBinding((ConstraintLayout) rootView, tabsAccountSummary);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
