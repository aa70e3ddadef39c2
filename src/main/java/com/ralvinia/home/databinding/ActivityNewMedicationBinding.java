/*
 * Binds the activity_new_medication layout: a ConstraintLayout root with a FrameLayout container
 * and a Toolbar. Both inflate overloads end in bind, which looks up the two children by id. bind
 * either returns a binding holding both or throws a NullPointerException naming the first id not
 * found.
 */
package com.ralvinia.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvinia.home.R;

public final class ActivityNewMedicationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flNewMedicationContainer;

  @NonNull
  public final Toolbar tbNewMedication;

  /**
   * Stores the views found by bind. Both views have different types, so swapping them would not
   * compile.
   */
  private ActivityNewMedicationBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flNewMedicationContainer, @NonNull Toolbar tbNewMedication) {
    this.rootView = rootView;
    this.flNewMedicationContainer = flNewMedicationContainer;
    this.tbNewMedication = tbNewMedication;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewMedicationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewMedicationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false gives the root layout params from parent without
    // adding it. A true attachToParent then requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_new_medication, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewMedicationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is assigned before each lookup so that, after a break, it names the view that was
    // missing. For example, if only tbNewMedication is absent, the message names tbNewMedication.
    missingId: {
      id = R.id.flNewMedicationContainer;
      FrameLayout flNewMedicationContainer = ViewBindings.findChildViewById(rootView, id);
      if (flNewMedicationContainer == null) {
        break missingId;
      }

      id = R.id.tbNewMedication;
      Toolbar tbNewMedication = ViewBindings.findChildViewById(rootView, id);
      if (tbNewMedication == null) {
        break missingId;
      }

      // Reached only when both lookups returned non-null views. The root must be a
      // ConstraintLayout for the cast to succeed.
      return new ActivityNewMedicationBinding((ConstraintLayout) rootView,
          flNewMedicationContainer, tbNewMedication);
    }
    // Converts the integer id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
