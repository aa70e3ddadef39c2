/*
 * Gives typed, non-null access to the eleven views of the fragment_new_medication_event layout.
 * These are a save button, a guideline, a header, a loading view, a name label, four dropdown
 * fields (date, time, measurement and method) and two multi-line fields (dosage and reason). The
 * inflate overloads create the layout, and bind looks up each view by id in a fixed sequence. The
 * private constructor runs only after every lookup succeeds. Any id that resolves to nothing ends
 * bind with a NullPointerException carrying that id's resource name.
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

import com.ralvinia.home.R;
import com.ralvinia.stardust.components.atoms.buttons.RoundedButton;
import com.ralvinia.stardust.components.atoms.other.XLoadingView;
import com.ralvinia.stardust.components.atoms.texts.DropdownTextField;
import com.ralvinia.stardust.components.atoms.texts.MultiLineUserInputField;
import com.ralvinia.stardust.components.atoms.texts.TextLabel;
import com.ralvinia.stardust.components.molecules.HealthEventDetailHeaderView;

public final class FragmentNewMedicationEventBinding implements ViewBinding {
  /**
   * The layout root, exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedButton btnNewMedicationSave;

  @NonNull
  public final Guideline glVertical;

  @NonNull
  public final HealthEventDetailHeaderView hvNewMedicationEvent;

  @NonNull
  public final XLoadingView lvMedication;

  /**
   * tvDate, tvMeasurement, tvMethod and tvTime share the DropdownTextField type, so they can only
   * be told apart by their ids.
   */
  @NonNull
  public final DropdownTextField tvDate;

  /**
   * tvDosage and tvReason are both MultiLineUserInputField instances, looked up under separate
   * ids.
   */
  @NonNull
  public final MultiLineUserInputField tvDosage;

  @NonNull
  public final DropdownTextField tvMeasurement;

  @NonNull
  public final TextLabel tvMedicationName;

  @NonNull
  public final DropdownTextField tvMethod;

  @NonNull
  public final MultiLineUserInputField tvReason;

  @NonNull
  public final DropdownTextField tvTime;

  private FragmentNewMedicationEventBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedButton btnNewMedicationSave, @NonNull Guideline glVertical,
      @NonNull HealthEventDetailHeaderView hvNewMedicationEvent, @NonNull XLoadingView lvMedication,
      @NonNull DropdownTextField tvDate, @NonNull MultiLineUserInputField tvDosage,
      @NonNull DropdownTextField tvMeasurement, @NonNull TextLabel tvMedicationName,
      @NonNull DropdownTextField tvMethod, @NonNull MultiLineUserInputField tvReason,
      @NonNull DropdownTextField tvTime) {
    this.rootView = rootView;
    this.btnNewMedicationSave = btnNewMedicationSave;
    this.glVertical = glVertical;
    this.hvNewMedicationEvent = hvNewMedicationEvent;
    this.lvMedication = lvMedication;
    this.tvDate = tvDate;
    this.tvDosage = tvDosage;
    this.tvMeasurement = tvMeasurement;
    this.tvMedicationName = tvMedicationName;
    this.tvMethod = tvMethod;
    this.tvReason = tvReason;
    this.tvTime = tvTime;
  }

  /**
   * Returns the root given to bind; all eleven fields refer to views found under it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so layout params from a container are not applied, and the caller
   * attaches the root later.
   */
  @NonNull
  public static FragmentNewMedicationEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewMedicationEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent with attach false yields root layout params from parent while still returning
    // the layout root. bind needs that root to find the children.
    View root = inflater.inflate(R.layout.fragment_new_medication_event, parent, false);
    // A true flag with a null parent would fail here, so a parent is required whenever attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewMedicationEventBinding bind(@NonNull View rootView) {
    // Always set just before a lookup, so on a break it still holds the id that came back null.
    int id;
    // Every null check breaks out of this block to the shared exception path; the return inside it
    // is reached only when none do.
    missingId: {
      id = R.id.btnNewMedicationSave;
      RoundedButton btnNewMedicationSave = ViewBindings.findChildViewById(rootView, id);
      if (btnNewMedicationSave == null) {
        break missingId;
      }

      id = R.id.glVertical;
      Guideline glVertical = ViewBindings.findChildViewById(rootView, id);
      if (glVertical == null) {
        break missingId;
      }

      id = R.id.hvNewMedicationEvent;
      HealthEventDetailHeaderView hvNewMedicationEvent = ViewBindings.findChildViewById(rootView, id);
      if (hvNewMedicationEvent == null) {
        break missingId;
      }

      id = R.id.lvMedication;
      XLoadingView lvMedication = ViewBindings.findChildViewById(rootView, id);
      if (lvMedication == null) {
        break missingId;
      }

      id = R.id.tvDate;
      DropdownTextField tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvDosage;
      MultiLineUserInputField tvDosage = ViewBindings.findChildViewById(rootView, id);
      if (tvDosage == null) {
        break missingId;
      }

      id = R.id.tvMeasurement;
      DropdownTextField tvMeasurement = ViewBindings.findChildViewById(rootView, id);
      if (tvMeasurement == null) {
        break missingId;
      }

      id = R.id.tvMedicationName;
      TextLabel tvMedicationName = ViewBindings.findChildViewById(rootView, id);
      if (tvMedicationName == null) {
        break missingId;
      }

      id = R.id.tvMethod;
      DropdownTextField tvMethod = ViewBindings.findChildViewById(rootView, id);
      if (tvMethod == null) {
        break missingId;
      }

      id = R.id.tvReason;
      MultiLineUserInputField tvReason = ViewBindings.findChildViewById(rootView, id);
      if (tvReason == null) {
        break missingId;
      }

      id = R.id.tvTime;
      DropdownTextField tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only with all eleven views found; the root must also be a ConstraintLayout for
      // this cast to pass.
      return new FragmentNewMedicationEventBinding((ConstraintLayout) rootView,
          btnNewMedicationSave, glVertical, hvNewMedicationEvent, lvMedication, tvDate, tvDosage,
          tvMeasurement, tvMedicationName, tvMethod, tvReason, tvTime);
    }
    // Example: if tvMethod is absent, the eight lookups before it succeed and id is R.id.tvMethod.
    // The message ends with its resource name, ending in id/tvMethod.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
