/*
 * Gives typed access to the views of the item_incident_summary_notifications layout: four text
 * labels and a sub-header. The sub-header is wrapped in its own
 * ViewIncidentSummarySubHeaderBinding rather than held as a bare view. The inflate overloads
 * inflate the layout and hand its root to bind, which looks up each view in turn, builds the
 * nested binding from the sub-header view, and only then constructs this binding. Every field is
 * therefore non-null on an instance that exists, and a missing view stops the process with a
 * NullPointerException naming its ID.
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
import com.ralvinia.stardust.components.atoms.texts.TextLabel;

public final class ItemIncidentSummaryNotificationsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextLabel tvItemIncidentSummaryNotificationName;

  @NonNull
  public final TextLabel tvItemIncidentSummaryNotificationRelationship;

  @NonNull
  public final TextLabel tvItemIncidentSummaryNotificationStatus;

  @NonNull
  public final TextLabel tvItemIncidentSummaryNotificationTime;

  /**
   * A binding for the sub-header, not a View. It is built by
   * ViewIncidentSummarySubHeaderBinding.bind from the view found under this ID.
   */
  @NonNull
  public final ViewIncidentSummarySubHeaderBinding viewIncidentSummarySubHeaderNotifications;

  /**
   * Private; the only caller is bind, which passes in the nested binding already built.
   */
  private ItemIncidentSummaryNotificationsBinding(@NonNull LinearLayout rootView,
      @NonNull TextLabel tvItemIncidentSummaryNotificationName,
      @NonNull TextLabel tvItemIncidentSummaryNotificationRelationship,
      @NonNull TextLabel tvItemIncidentSummaryNotificationStatus,
      @NonNull TextLabel tvItemIncidentSummaryNotificationTime,
      @NonNull ViewIncidentSummarySubHeaderBinding viewIncidentSummarySubHeaderNotifications) {
    this.rootView = rootView;
    this.tvItemIncidentSummaryNotificationName = tvItemIncidentSummaryNotificationName;
    this.tvItemIncidentSummaryNotificationRelationship = tvItemIncidentSummaryNotificationRelationship;
    this.tvItemIncidentSummaryNotificationStatus = tvItemIncidentSummaryNotificationStatus;
    this.tvItemIncidentSummaryNotificationTime = tvItemIncidentSummaryNotificationTime;
    this.viewIncidentSummarySubHeaderNotifications = viewIncidentSummarySubHeaderNotifications;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIncidentSummaryNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIncidentSummaryNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced false so inflate returns the item root for bind instead of the parent. The
    // addView below then attaches it, and fails if attachToParent is true with a null parent.
    View root = inflater.inflate(R.layout.item_incident_summary_notifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIncidentSummaryNotificationsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labels are searched in field order and the sub-header last. The first null breaks out
    // with id set to that view's ID, so later views are not checked.
    missingId: {
      id = R.id.tvItemIncidentSummaryNotificationName;
      TextLabel tvItemIncidentSummaryNotificationName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemIncidentSummaryNotificationName == null) {
        break missingId;
      }

      id = R.id.tvItemIncidentSummaryNotificationRelationship;
      TextLabel tvItemIncidentSummaryNotificationRelationship = ViewBindings.findChildViewById(rootView, id);
      if (tvItemIncidentSummaryNotificationRelationship == null) {
        break missingId;
      }

      id = R.id.tvItemIncidentSummaryNotificationStatus;
      TextLabel tvItemIncidentSummaryNotificationStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvItemIncidentSummaryNotificationStatus == null) {
        break missingId;
      }

      id = R.id.tvItemIncidentSummaryNotificationTime;
      TextLabel tvItemIncidentSummaryNotificationTime = ViewBindings.findChildViewById(rootView, id);
      if (tvItemIncidentSummaryNotificationTime == null) {
        break missingId;
      }

      id = R.id.viewIncidentSummarySubHeaderNotifications;
      // Looked up as a plain View because only the nested bind call that follows needs its type.
      View viewIncidentSummarySubHeaderNotifications = ViewBindings.findChildViewById(rootView, id);
      if (viewIncidentSummarySubHeaderNotifications == null) {
        break missingId;
      }
      // Runs only after the sub-header view is found. Anything that call rejects surfaces from
      // inside it, not from the throw at the end of this method.
      ViewIncidentSummarySubHeaderBinding binding_viewIncidentSummarySubHeaderNotifications = ViewIncidentSummarySubHeaderBinding.bind(viewIncidentSummarySubHeaderNotifications);

      // The cast needs a LinearLayout root; another type throws ClassCastException.
      return new ItemIncidentSummaryNotificationsBinding((LinearLayout) rootView,
          tvItemIncidentSummaryNotificationName, tvItemIncidentSummaryNotificationRelationship,
          tvItemIncidentSummaryNotificationStatus, tvItemIncidentSummaryNotificationTime,
          binding_viewIncidentSummarySubHeaderNotifications);
    }
    // Names the first missing ID, for example package:id/tvItemIncidentSummaryNotificationStatus
    // if the status label were absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
