/*
 * Holds typed references to the incident screen's LinearLayout root, its inner container and its
 * toolbar. inflate loads the layout without attaching it, optionally adds it to the parent, then
 * hands the root to bind. bind looks up each required child by id and throws if one is absent.
 */
package com.ralvinia.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvinia.home.R;

public final class ActivityIncidentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llIncidentContainer;

  @NonNull
  public final Toolbar tbIncidentToolbar;

  private ActivityIncidentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llIncidentContainer, @NonNull Toolbar tbIncidentToolbar) {
    this.rootView = rootView;
    this.llIncidentContainer = llIncidentContainer;
    this.tbIncidentToolbar = tbIncidentToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIncidentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIncidentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attaching off, so the result is the layout's own root rather than the parent,
    // and attaching is done by hand afterwards; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_incident, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIncidentBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets each failed lookup break out while id still holds the missing view's
    // id, so the single throw below can name it.
    missingId: {
      id = R.id.llIncidentContainer;
      LinearLayout llIncidentContainer = ViewBindings.findChildViewById(rootView, id);
      if (llIncidentContainer == null) {
        break missingId;
      }

      id = R.id.tbIncidentToolbar;
      Toolbar tbIncidentToolbar = ViewBindings.findChildViewById(rootView, id);
      if (tbIncidentToolbar == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; a layout whose top element is another type throws
      // ClassCastException here.
      return new ActivityIncidentBinding((LinearLayout) rootView, llIncidentContainer,
          tbIncidentToolbar);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
