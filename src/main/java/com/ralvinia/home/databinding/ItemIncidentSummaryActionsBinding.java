/*
 * Ties the item_incident_summary_actions layout to typed fields: a LinearLayout root with one
 * required inner LinearLayout container. inflate builds the tree and calls bind, which checks that
 * single child directly, without the labelled block the sibling bindings use.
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

public final class ItemIncidentSummaryActionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llItemIncidentSummaryActionsContainer;

  private ItemIncidentSummaryActionsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llItemIncidentSummaryActionsContainer) {
    this.rootView = rootView;
    this.llItemIncidentSummaryActionsContainer = llItemIncidentSummaryActionsContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIncidentSummaryActionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIncidentSummaryActionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_incident_summary_actions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIncidentSummaryActionsBinding bind(@NonNull View rootView) {
    // With one child there is nothing to fall through to, so the lookup and its error sit inline
    // here.
    int id = R.id.llItemIncidentSummaryActionsContainer;
    LinearLayout llItemIncidentSummaryActionsContainer = ViewBindings.findChildViewById(rootView, id);
    // A missing container throws a NullPointerException naming the resource, the same as in the
    // other bindings.
    if (llItemIncidentSummaryActionsContainer == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires a LinearLayout root. The inner container is a separate view from the root,
    // found by its own id.
    return new ItemIncidentSummaryActionsBinding((LinearLayout) rootView,
        llItemIncidentSummaryActionsContainer);
  }
}
