/*
 * Gives typed access to the two views of the item_incident_summary_details layout, a LinearLayout
 * container and a RecyclerView. Either inflate overload inflates the layout and hands its root to
 * bind. bind finds both views or throws, so the fields are never null on a built instance.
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

public final class ItemIncidentSummaryDetailsBinding implements ViewBinding {
  /**
   * Root given to bind and returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llItemIncidentSummaryDetailsContainer;

  /**
   * Found by ID below the root; the binding only holds the reference and configures nothing on it.
   */
  @NonNull
  public final RecyclerView rvItemIncidentSummaryMedia;

  private ItemIncidentSummaryDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llItemIncidentSummaryDetailsContainer,
      @NonNull RecyclerView rvItemIncidentSummaryMedia) {
    this.rootView = rootView;
    this.llItemIncidentSummaryDetailsContainer = llItemIncidentSummaryDetailsContainer;
    this.rvItemIncidentSummaryMedia = rvItemIncidentSummaryMedia;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIncidentSummaryDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIncidentSummaryDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to inflate, so the parent only provides layout params and
    // inflate returns the item root that bind needs. The addView below attaches when asked, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_incident_summary_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIncidentSummaryDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order and break at the first null, leaving id on that view's ID. If the
    // container is missing, the RecyclerView is never searched.
    missingId: {
      id = R.id.llItemIncidentSummaryDetailsContainer;
      LinearLayout llItemIncidentSummaryDetailsContainer = ViewBindings.findChildViewById(rootView, id);
      if (llItemIncidentSummaryDetailsContainer == null) {
        break missingId;
      }

      id = R.id.rvItemIncidentSummaryMedia;
      RecyclerView rvItemIncidentSummaryMedia = ViewBindings.findChildViewById(rootView, id);
      if (rvItemIncidentSummaryMedia == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayout; a root of another type throws
      // ClassCastException.
      return new ItemIncidentSummaryDetailsBinding((LinearLayout) rootView,
          llItemIncidentSummaryDetailsContainer, rvItemIncidentSummaryMedia);
    }
    // Turns the failing int ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
