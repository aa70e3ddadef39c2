/*
 * Resolves a LinearLayout root with a single TextLabel sub-header, either by inflating the layout
 * or by wrapping an existing view. Because bind makes only one lookup, the only id it can report
 * as missing is that label's.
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

public final class ViewIncidentSummarySubHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextLabel tvIncidentSummarySubHeader;

  private ViewIncidentSummarySubHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextLabel tvIncidentSummarySubHeader) {
    this.rootView = rootView;
    this.tvIncidentSummarySubHeader = tvIncidentSummarySubHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewIncidentSummarySubHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the view unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewIncidentSummarySubHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the view. A true attachToParent adds the root by hand and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.view_incident_summary_sub_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewIncidentSummarySubHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvIncidentSummarySubHeader;
      // A null result leaves the block with id set to the sub-header id, which the error below
      // uses.
      TextLabel tvIncidentSummarySubHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvIncidentSummarySubHeader == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ViewIncidentSummarySubHeaderBinding((LinearLayout) rootView,
          tvIncidentSummarySubHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
