/*
 * Resolves a LinearLayout root that holds a label TextLabel and a description TextLabel, either
 * from a fresh inflation or from an existing view. bind checks the description first and then the
 * label. It fails with a NullPointerException that names whichever id is not found.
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

public final class ViewIncidentSummaryInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextLabel tvIncidentSummaryInfoDescription;

  @NonNull
  public final TextLabel tvIncidentSummaryInfoLabel;

  private ViewIncidentSummaryInfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextLabel tvIncidentSummaryInfoDescription,
      @NonNull TextLabel tvIncidentSummaryInfoLabel) {
    this.rootView = rootView;
    this.tvIncidentSummaryInfoDescription = tvIncidentSummaryInfoDescription;
    this.tvIncidentSummaryInfoLabel = tvIncidentSummaryInfoLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewIncidentSummaryInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewIncidentSummaryInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false. Attaching, when requested, happens through addView,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_incident_summary_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewIncidentSummaryInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Looked up before the label, so if both are missing the error names the description id.
      id = R.id.tvIncidentSummaryInfoDescription;
      TextLabel tvIncidentSummaryInfoDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvIncidentSummaryInfoDescription == null) {
        break missingId;
      }

      id = R.id.tvIncidentSummaryInfoLabel;
      TextLabel tvIncidentSummaryInfoLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvIncidentSummaryInfoLabel == null) {
        break missingId;
      }

      // Both lookups have succeeded here; the root must be a LinearLayout or this cast throws
      // ClassCastException.
      return new ViewIncidentSummaryInfoBinding((LinearLayout) rootView,
          tvIncidentSummaryInfoDescription, tvIncidentSummaryInfoLabel);
    }
    // id still holds the last id tried, which is the one that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
