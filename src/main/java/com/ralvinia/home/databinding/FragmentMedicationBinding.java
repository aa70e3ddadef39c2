/*
 * Turns the fragment_medication layout into one object holding typed references to its views, so
 * callers reach each child through a field instead of repeated lookups. Either inflate overload
 * builds the view tree and hands its root to bind. bind finds all seventeen required children and
 * binds the included actions view through its own binding class. Only after that does it call the
 * private constructor, so an instance never holds a missing child; the first absent one ends bind
 * with an exception naming its ID.
 */
package com.ralvinia.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvinia.home.R;
import com.ralvinia.stardust.components.atoms.other.Separator;
import com.ralvinia.stardust.components.atoms.other.XLoadingView;
import com.ralvinia.stardust.components.atoms.texts.TextLabel;

/**
 * One instance belongs to one inflated view tree; every field is final and set once, so a new tree
 * needs a fresh call to bind or inflate.
 */
public final class FragmentMedicationBinding implements ViewBinding {
  /**
   * Kept private and typed as ConstraintLayout because bind casts the root to that type; callers
   * reach it through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivMedicationIcon;

  @NonNull
  public final XLoadingView lvMedicationDetails;

  @NonNull
  public final Separator sp1;

  @NonNull
  public final Separator sp2;

  @NonNull
  public final TextLabel tvAdministrationMethod;

  @NonNull
  public final TextLabel tvChildName;

  @NonNull
  public final TextLabel tvContributorName;

  @NonNull
  public final TextLabel tvDate;

  @NonNull
  public final TextLabel tvDateLabel;

  @NonNull
  public final TextLabel tvDosage;

  @NonNull
  public final TextLabel tvMedicineExpiry;

  @NonNull
  public final TextLabel tvMedicineName;

  @NonNull
  public final TextLabel tvMethodLabel;

  @NonNull
  public final TextLabel tvReason;

  @NonNull
  public final TextLabel tvReasonLabel;

  @NonNull
  public final TextLabel tvTime;

  /**
   * Holds a nested binding rather than a View; the included view itself comes from this binding's
   * getRoot, and its children come from its own fields.
   */
  @NonNull
  public final ViewMedicationActionsBinding viewActions;

  private FragmentMedicationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivMedicationIcon, @NonNull XLoadingView lvMedicationDetails,
      @NonNull Separator sp1, @NonNull Separator sp2, @NonNull TextLabel tvAdministrationMethod,
      @NonNull TextLabel tvChildName, @NonNull TextLabel tvContributorName,
      @NonNull TextLabel tvDate, @NonNull TextLabel tvDateLabel, @NonNull TextLabel tvDosage,
      @NonNull TextLabel tvMedicineExpiry, @NonNull TextLabel tvMedicineName,
      @NonNull TextLabel tvMethodLabel, @NonNull TextLabel tvReason,
      @NonNull TextLabel tvReasonLabel, @NonNull TextLabel tvTime,
      @NonNull ViewMedicationActionsBinding viewActions) {
    this.rootView = rootView;
    this.ivMedicationIcon = ivMedicationIcon;
    this.lvMedicationDetails = lvMedicationDetails;
    this.sp1 = sp1;
    this.sp2 = sp2;
    this.tvAdministrationMethod = tvAdministrationMethod;
    this.tvChildName = tvChildName;
    this.tvContributorName = tvContributorName;
    this.tvDate = tvDate;
    this.tvDateLabel = tvDateLabel;
    this.tvDosage = tvDosage;
    this.tvMedicineExpiry = tvMedicineExpiry;
    this.tvMedicineName = tvMedicineName;
    this.tvMethodLabel = tvMethodLabel;
    this.tvReason = tvReason;
    this.tvReasonLabel = tvReasonLabel;
    this.tvTime = tvTime;
    this.viewActions = viewActions;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent LayoutInflater does not turn the root's layout_ attributes into layout
   * params, so the caller must supply them if the root is added somewhere later.
   */
  @NonNull
  public static FragmentMedicationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent to inflate lets LayoutInflater build layout params suited to it, while false
   * keeps the returned view as the layout root, which is then added by hand. attachToParent true
   * needs a non-null parent, since parent.addView would otherwise throw NullPointerException.
   */
  @NonNull
  public static FragmentMedicationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_medication, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Precondition: rootView is the root of a fragment_medication tree and is a ConstraintLayout;
   * the children are searched among its descendants.
   */
  @NonNull
  public static FragmentMedicationBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    // id is set before each lookup, so after a break it holds the ID that failed and later lookups
    // are skipped; with both tvDate and tvTime absent, the message names tvDate because it is
    // checked first.
    missingId: {
      id = R.id.ivMedicationIcon;
      ImageView ivMedicationIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivMedicationIcon == null) {
        break missingId;
      }

      id = R.id.lvMedicationDetails;
      XLoadingView lvMedicationDetails = ViewBindings.findChildViewById(rootView, id);
      if (lvMedicationDetails == null) {
        break missingId;
      }

      id = R.id.sp1;
      Separator sp1 = ViewBindings.findChildViewById(rootView, id);
      if (sp1 == null) {
        break missingId;
      }

      id = R.id.sp2;
      Separator sp2 = ViewBindings.findChildViewById(rootView, id);
      if (sp2 == null) {
        break missingId;
      }

      id = R.id.tvAdministrationMethod;
      TextLabel tvAdministrationMethod = ViewBindings.findChildViewById(rootView, id);
      if (tvAdministrationMethod == null) {
        break missingId;
      }

      id = R.id.tvChildName;
      TextLabel tvChildName = ViewBindings.findChildViewById(rootView, id);
      if (tvChildName == null) {
        break missingId;
      }

      id = R.id.tvContributorName;
      TextLabel tvContributorName = ViewBindings.findChildViewById(rootView, id);
      if (tvContributorName == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextLabel tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvDateLabel;
      TextLabel tvDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDateLabel == null) {
        break missingId;
      }

      id = R.id.tvDosage;
      TextLabel tvDosage = ViewBindings.findChildViewById(rootView, id);
      if (tvDosage == null) {
        break missingId;
      }

      id = R.id.tvMedicineExpiry;
      TextLabel tvMedicineExpiry = ViewBindings.findChildViewById(rootView, id);
      if (tvMedicineExpiry == null) {
        break missingId;
      }

      id = R.id.tvMedicineName;
      TextLabel tvMedicineName = ViewBindings.findChildViewById(rootView, id);
      if (tvMedicineName == null) {
        break missingId;
      }

      id = R.id.tvMethodLabel;
      TextLabel tvMethodLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvMethodLabel == null) {
        break missingId;
      }

      id = R.id.tvReason;
      TextLabel tvReason = ViewBindings.findChildViewById(rootView, id);
      if (tvReason == null) {
        break missingId;
      }

      id = R.id.tvReasonLabel;
      TextLabel tvReasonLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvReasonLabel == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextLabel tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Looked up as a plain View because it is the root of an included layout; the next line
      // resolves its own children.
      id = R.id.viewActions;
      View viewActions = ViewBindings.findChildViewById(rootView, id);
      if (viewActions == null) {
        break missingId;
      }
      // Runs only once the included root is found; an exception thrown inside the nested bind
      // leaves this method directly instead of taking the missing-ID path below.
      ViewMedicationActionsBinding viewBinding_viewActions = ViewMedicationActionsBinding.bind(viewActions);

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, as when bind is
      // given the root of a different layout.
      return new FragmentMedicationBinding((ConstraintLayout) rootView, ivMedicationIcon,
          lvMedicationDetails, sp1, sp2, tvAdministrationMethod, tvChildName, tvContributorName,
          tvDate, tvDateLabel, tvDosage, tvMedicineExpiry, tvMedicineName, tvMethodLabel, tvReason,
          tvReasonLabel, tvTime, viewBinding_viewActions);
    }
    // getResourceName turns the numeric ID into a package:type/entry string, for example one
    // ending in id/tvDosage, so the message names the view rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
