/*
 * Gives typed access to the two TextLabel views of the item_incident_summary_notes layout under a
 * LinearLayout root. Callers inflate through either overload, which passes the root to bind, or
 * call bind on an existing view. bind checks both labels and throws a NullPointerException naming
 * the first missing one.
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

public final class ItemIncidentSummaryNotesBinding implements ViewBinding {
  /**
   * Root kept for getRoot; the cast in bind requires it to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextLabel tvIncidentSummaryNotes;

  @NonNull
  public final TextLabel tvIncidentSummaryNotesLabel;

  /**
   * Private, so only bind creates instances, after both lookups have succeeded.
   */
  private ItemIncidentSummaryNotesBinding(@NonNull LinearLayout rootView,
      @NonNull TextLabel tvIncidentSummaryNotes,
      @NonNull TextLabel tvIncidentSummaryNotesLabel) {
    this.rootView = rootView;
    this.tvIncidentSummaryNotes = tvIncidentSummaryNotes;
    this.tvIncidentSummaryNotesLabel = tvIncidentSummaryNotesLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIncidentSummaryNotesBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIncidentSummaryNotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the item root itself, which bind needs. addView then
    // attaches it when asked, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.item_incident_summary_notes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIncidentSummaryNotesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // tvIncidentSummaryNotes is searched first. If it is missing, tvIncidentSummaryNotesLabel is
    // not looked up and id stays on the first one.
    missingId: {
      id = R.id.tvIncidentSummaryNotes;
      TextLabel tvIncidentSummaryNotes = ViewBindings.findChildViewById(rootView, id);
      if (tvIncidentSummaryNotes == null) {
        break missingId;
      }

      id = R.id.tvIncidentSummaryNotesLabel;
      TextLabel tvIncidentSummaryNotesLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvIncidentSummaryNotesLabel == null) {
        break missingId;
      }

      return new ItemIncidentSummaryNotesBinding((LinearLayout) rootView, tvIncidentSummaryNotes,
          tvIncidentSummaryNotesLabel);
    }
    // getResourceName maps id to a name such as package:id/tvIncidentSummaryNotes for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
