/*
 * Holds the single InjuryAreaDetailsView of the item_incident_summary_nature layout along with its
 * LinearLayout root. The inflate overloads inflate the layout and call bind. bind either finds
 * that view and returns the binding, or throws a NullPointerException naming its ID.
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
import com.ralvinia.home.features.health.medical.incident.view.InjuryAreaDetailsView;

public final class ItemIncidentSummaryNatureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Non-null on any built binding, since bind throws before construction when the lookup returns
   * null.
   */
  @NonNull
  public final InjuryAreaDetailsView injuryAreaDetails;

  private ItemIncidentSummaryNatureBinding(@NonNull LinearLayout rootView,
      @NonNull InjuryAreaDetailsView injuryAreaDetails) {
    this.rootView = rootView;
    this.injuryAreaDetails = injuryAreaDetails;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIncidentSummaryNatureBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIncidentSummaryNatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below, so the view bind receives is this layout's root and
    // not the parent.
    View root = inflater.inflate(R.layout.item_incident_summary_nature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIncidentSummaryNatureBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With only one lookup, a break here can only mean injuryAreaDetails was not found, so the
    // message always names that ID.
    missingId: {
      id = R.id.injuryAreaDetails;
      InjuryAreaDetailsView injuryAreaDetails = ViewBindings.findChildViewById(rootView, id);
      if (injuryAreaDetails == null) {
        break missingId;
      }

      // Requires a LinearLayout root; otherwise the cast throws ClassCastException.
      return new ItemIncidentSummaryNatureBinding((LinearLayout) rootView, injuryAreaDetails);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
