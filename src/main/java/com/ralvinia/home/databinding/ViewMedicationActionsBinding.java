/*
 * Resolves a ConstraintLayout that holds delete and edit MaterialButtons, a guideline and a bottom
 * Separator. The root is bound twice, as rootView and as clActionsContainer, without a lookup.
 * bind searches for the other four views in the order delete, edit, gl1, spBottom. It throws a
 * NullPointerException naming the first id it cannot find.
 */
package com.ralvinia.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.ralvinia.home.R;
import com.ralvinia.stardust.components.atoms.other.Separator;

/**
 * A view containing action buttons for a medication event.
 */
public final class ViewMedicationActionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnDeleteMedicationEvent;

  @NonNull
  public final MaterialButton btnEditMedicationEvent;

  /**
   * The same object as the root; bind casts the root rather than searching for a child.
   */
  @NonNull
  public final ConstraintLayout clActionsContainer;

  @NonNull
  public final Guideline gl1;

  @NonNull
  public final Separator spBottom;

  private ViewMedicationActionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnDeleteMedicationEvent,
      @NonNull MaterialButton btnEditMedicationEvent,
      @NonNull ConstraintLayout clActionsContainer, @NonNull Guideline gl1,
      @NonNull Separator spBottom) {
    this.rootView = rootView;
    this.btnDeleteMedicationEvent = btnDeleteMedicationEvent;
    this.btnEditMedicationEvent = btnEditMedicationEvent;
    this.clActionsContainer = clActionsContainer;
    this.gl1 = gl1;
    this.spBottom = spBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMedicationActionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMedicationActionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always false here. The view is added by hand below so that bind works on the inflated root,
    // and a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.view_medication_actions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMedicationActionsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnDeleteMedicationEvent;
      MaterialButton btnDeleteMedicationEvent = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteMedicationEvent == null) {
        break missingId;
      }

      id = R.id.btnEditMedicationEvent;
      MaterialButton btnEditMedicationEvent = ViewBindings.findChildViewById(rootView, id);
      if (btnEditMedicationEvent == null) {
        break missingId;
      }

      // Uses the root directly and leaves id unchanged, so this step can fail only with a
      // ClassCastException, never with the missing-id error.
      ConstraintLayout clActionsContainer = (ConstraintLayout) rootView;

      id = R.id.gl1;
      Guideline gl1 = ViewBindings.findChildViewById(rootView, id);
      if (gl1 == null) {
        break missingId;
      }

      // The last lookup. For example, if both buttons and gl1 are found but spBottom is not, the
      // message names spBottom.
      id = R.id.spBottom;
      Separator spBottom = ViewBindings.findChildViewById(rootView, id);
      if (spBottom == null) {
        break missingId;
      }

      return new ViewMedicationActionsBinding((ConstraintLayout) rootView,
          btnDeleteMedicationEvent, btnEditMedicationEvent, clActionsContainer, gl1, spBottom);
    }
    // id names the lookup that broke out of the block, since it is set just before each search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
