/*
 * Binds the fragment_incident layout: a LinearLayout root holding one RecyclerView. inflate builds
 * the tree without attaching, adds it to the parent only on request, and bind fetches the list by
 * id, throwing with the resource name if it is absent.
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

public final class FragmentIncidentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvIncident;

  /**
   * Only bind calls this, after confirming the list exists.
   */
  private FragmentIncidentBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvIncident) {
    this.rootView = rootView;
    this.rvIncident = rvIncident;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIncidentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIncidentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params but the inflater never attaches; attachToParent true with
    // a null parent throws in addView.
    View root = inflater.inflate(R.layout.fragment_incident, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIncidentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With a single child, id is always R.id.rvIncident when the block is left early.
      id = R.id.rvIncident;
      RecyclerView rvIncident = ViewBindings.findChildViewById(rootView, id);
      if (rvIncident == null) {
        break missingId;
      }

      // The root must be a LinearLayout; another type causes ClassCastException.
      return new FragmentIncidentBinding((LinearLayout) rootView, rvIncident);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
