/*
 * Wraps the daily health event summary layout, a LinearLayout root with one RecyclerView child, in
 * a typed holder. Both inflate overloads inflate fragment_health_event_daily_summary and pass the
 * result to bind. bind looks up the list by ID and throws a NullPointerException naming that ID if
 * it is absent.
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

public final class FragmentHealthEventDailySummaryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvHealthEventSummary;

  private FragmentHealthEventDailySummaryBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvHealthEventSummary) {
    this.rootView = rootView;
    this.rvHealthEventSummary = rvHealthEventSummary;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHealthEventDailySummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root comes back detached and its layout params are not resolved against
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHealthEventDailySummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so the layout root itself is returned; attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.fragment_health_event_daily_summary, parent, false);
    if (attachToParent) {
      // Only when attachToParent is true; a null parent then throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHealthEventDailySummaryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rvHealthEventSummary;
      RecyclerView rvHealthEventSummary = ViewBindings.findChildViewById(rootView, id);
      if (rvHealthEventSummary == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; a root of another type fails here
      // with ClassCastException.
      return new FragmentHealthEventDailySummaryBinding((LinearLayout) rootView,
          rvHealthEventSummary);
    }
    // id still holds the list's ID, which getResourceName turns into a readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
