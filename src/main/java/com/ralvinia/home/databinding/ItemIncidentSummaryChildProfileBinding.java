/*
 * Binds the views of the item_incident_summary_child_profile layout to typed fields, so callers
 * can reach them without doing their own lookups. Callers use either inflate overload, which
 * inflates the layout and passes its root to bind, or call bind directly on a view already
 * inflated from that layout. bind checks each required view in turn and either builds the binding
 * or throws. As a result, every public field is non-null once an instance exists.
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

public final class ItemIncidentSummaryChildProfileBinding implements ViewBinding {
  /**
   * Root passed to bind and returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Reminder row container, found below the root by ID like the labels that follow.
   */
  @NonNull
  public final LinearLayout llIncidentSummaryReminder;

  @NonNull
  public final TextLabel tvIncidentSummaryAge;

  @NonNull
  public final TextLabel tvIncidentSummaryChildName;

  @NonNull
  public final TextLabel tvIncidentSummaryDoB;

  @NonNull
  public final TextLabel tvIncidentSummaryGender;

  @NonNull
  public final TextLabel tvIncidentSummaryReminder;

  /**
   * Private, so instances come only from bind, after each view has been checked for null.
   */
  private ItemIncidentSummaryChildProfileBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llIncidentSummaryReminder,
      @NonNull TextLabel tvIncidentSummaryAge, @NonNull TextLabel tvIncidentSummaryChildName,
      @NonNull TextLabel tvIncidentSummaryDoB, @NonNull TextLabel tvIncidentSummaryGender,
      @NonNull TextLabel tvIncidentSummaryReminder) {
    this.rootView = rootView;
    this.llIncidentSummaryReminder = llIncidentSummaryReminder;
    this.tvIncidentSummaryAge = tvIncidentSummaryAge;
    this.tvIncidentSummaryChildName = tvIncidentSummaryChildName;
    this.tvIncidentSummaryDoB = tvIncidentSummaryDoB;
    this.tvIncidentSummaryGender = tvIncidentSummaryGender;
    this.tvIncidentSummaryReminder = tvIncidentSummaryReminder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIncidentSummaryChildProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIncidentSummaryChildProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to supply layout params, and attaching happens in the next step.
    // Calling with attachToParent true and a null parent throws at parent.addView.
    View root = inflater.inflate(R.layout.item_incident_summary_child_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIncidentSummaryChildProfileBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id before searching, so when a break leaves the block, id holds the first
    // ID that was not found and later views are not checked. If tvIncidentSummaryAge is absent,
    // for example, the checks stop there and the error names it.
    missingId: {
      id = R.id.llIncidentSummaryReminder;
      LinearLayout llIncidentSummaryReminder = ViewBindings.findChildViewById(rootView, id);
      if (llIncidentSummaryReminder == null) {
        break missingId;
      }

      id = R.id.tvIncidentSummaryAge;
      TextLabel tvIncidentSummaryAge = ViewBindings.findChildViewById(rootView, id);
      if (tvIncidentSummaryAge == null) {
        break missingId;
      }

      id = R.id.tvIncidentSummaryChildName;
      TextLabel tvIncidentSummaryChildName = ViewBindings.findChildViewById(rootView, id);
      if (tvIncidentSummaryChildName == null) {
        break missingId;
      }

      id = R.id.tvIncidentSummaryDoB;
      TextLabel tvIncidentSummaryDoB = ViewBindings.findChildViewById(rootView, id);
      if (tvIncidentSummaryDoB == null) {
        break missingId;
      }

      id = R.id.tvIncidentSummaryGender;
      TextLabel tvIncidentSummaryGender = ViewBindings.findChildViewById(rootView, id);
      if (tvIncidentSummaryGender == null) {
        break missingId;
      }

      id = R.id.tvIncidentSummaryReminder;
      TextLabel tvIncidentSummaryReminder = ViewBindings.findChildViewById(rootView, id);
      if (tvIncidentSummaryReminder == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; a root of another type throws
      // ClassCastException here.
      return new ItemIncidentSummaryChildProfileBinding((LinearLayout) rootView,
          llIncidentSummaryReminder, tvIncidentSummaryAge, tvIncidentSummaryChildName,
          tvIncidentSummaryDoB, tvIncidentSummaryGender, tvIncidentSummaryReminder);
    }
    // getResourceName turns the int ID into a name of the form package:id/entry. The message then
    // reads "Missing required view with ID: package:id/tvIncidentSummaryAge" rather than a raw
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
