/*
 * Binds the fragment_incident_list layout, a LinearLayout root with one RecyclerView for the
 * incident list. inflate creates the view tree and hands it to bind, which finds the list by id
 * and returns the binding, or throws naming that id when it is missing. Attaching to a parent
 * happens after inflation, only when requested.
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

public final class FragmentIncidentListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvIncidentList;

  /**
   * Private so callers go through bind, which guarantees rvIncidentList is non-null.
   */
  private FragmentIncidentListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvIncidentList) {
    this.rootView = rootView;
    this.rvIncidentList = rvIncidentList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIncidentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIncidentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; a requested attach is done by the next lines and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_incident_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIncidentListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rvIncidentList;
      // The search covers the views under rootView; an id sitting on the root itself would not be
      // found.
      RecyclerView rvIncidentList = ViewBindings.findChildViewById(rootView, id);
      if (rvIncidentList == null) {
        break missingId;
      }

      return new FragmentIncidentListBinding((LinearLayout) rootView, rvIncidentList);
    }
    // The resource name gives a readable message instead of the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
