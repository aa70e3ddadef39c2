/*
 * Exposes every view of the fragment_medication_auth_form layout as a public final field, plus two
 * bindable Boolean flags, so a fragment can fill in and read the authorisation form without
 * looking views up itself. Callers get an instance from the inflate or bind factories, which pass
 * the layout id to ViewDataBinding and return the concrete subclass. The constructor only stores
 * view references that the subclass has already located. The flags are read here but written only
 * through the abstract setters, which the subclass implements to schedule a rebind that shows or
 * hides parts of the form.
 */
package com.ralvinia.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralvinia.home.R;
import com.ralvinia.stardust.components.atoms.buttons.RoundedButton;
import com.ralvinia.stardust.components.atoms.images.IconImageView;
import com.ralvinia.stardust.components.atoms.other.XLoadingView;
import com.ralvinia.stardust.components.atoms.texts.DropdownTextField;
import com.ralvinia.stardust.components.atoms.texts.MultiLineUserInputField;
import com.ralvinia.stardust.components.atoms.texts.TextLabel;
import com.ralvinia.stardust.components.molecules.HealthEventDetailHeaderView;

/**
 * Abstract so that the subclass owns the dirty-bit tracking and the actual binding pass; every
 * view field is assigned exactly once, in the constructor.
 */
public abstract class FragmentMedicationAuthFormBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout administerAtContainer;

  @NonNull
  public final TextLabel btnAddAdministerAt;

  @NonNull
  public final RoundedButton btnReview;

  @NonNull
  public final LinearLayout dailyFrequencyLayout;

  @NonNull
  public final Guideline glVertical;

  @NonNull
  public final HealthEventDetailHeaderView hvNewMedicationEvent;

  @NonNull
  public final IconImageView ivSignatureComplete;

  @NonNull
  public final XLoadingView lvMedication;

  @NonNull
  public final Toolbar tbMedAuthFormToolbar;

  @NonNull
  public final DropdownTextField tvAdminAuthUntil;

  @NonNull
  public final DropdownTextField tvAdminDateTime;

  @NonNull
  public final MultiLineUserInputField tvAdminDetails;

  /**
   * A nested binding for the included administer-at row rather than a plain view, so its own child
   * views are reached through this object's fields.
   */
  @NonNull
  public final ViewMedAdministerAtBinding tvAdministerAt;

  @NonNull
  public final MultiLineUserInputField tvAmtProvided;

  @NonNull
  public final DropdownTextField tvChildCanAdmin;

  @NonNull
  public final MultiLineUserInputField tvChildDOB;

  @NonNull
  public final MultiLineUserInputField tvChildName;

  @NonNull
  public final DropdownTextField tvDigitalSignature;

  @NonNull
  public final MultiLineUserInputField tvDosage;

  @NonNull
  public final DropdownTextField tvFrequency;

  @NonNull
  public final DropdownTextField tvMeasurement;

  @NonNull
  public final DropdownTextField tvMedExpiryDate;

  @NonNull
  public final DropdownTextField tvMedProvided;

  @NonNull
  public final DropdownTextField tvMedication;

  @NonNull
  public final MultiLineUserInputField tvMedicationName;

  @NonNull
  public final TextLabel tvMedicationPhoto;

  @NonNull
  public final DropdownTextField tvMethod;

  /**
   * Boxed so it can be null, meaning "not set yet"; the subclass unboxes null to false when it
   * applies visibility.
   */
  @Bindable
  protected Boolean mIsOtherMedicine;

  /**
   * Same null rule as the other flag: an unset value is bound as false.
   */
  @Bindable
  protected Boolean mIsDailyFrequency;

  /**
   * Receives views already found in the inflated tree; _localFieldCount is forwarded to
   * ViewDataBinding, which uses it to size its tracking of observed fields.
   */
  protected FragmentMedicationAuthFormBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout administerAtContainer, TextLabel btnAddAdministerAt,
      RoundedButton btnReview, LinearLayout dailyFrequencyLayout, Guideline glVertical,
      HealthEventDetailHeaderView hvNewMedicationEvent, IconImageView ivSignatureComplete,
      XLoadingView lvMedication, Toolbar tbMedAuthFormToolbar, DropdownTextField tvAdminAuthUntil,
      DropdownTextField tvAdminDateTime, MultiLineUserInputField tvAdminDetails,
      ViewMedAdministerAtBinding tvAdministerAt, MultiLineUserInputField tvAmtProvided,
      DropdownTextField tvChildCanAdmin, MultiLineUserInputField tvChildDOB,
      MultiLineUserInputField tvChildName, DropdownTextField tvDigitalSignature,
      MultiLineUserInputField tvDosage, DropdownTextField tvFrequency, DropdownTextField tvMeasurement,
      DropdownTextField tvMedExpiryDate, DropdownTextField tvMedProvided,
      DropdownTextField tvMedication, MultiLineUserInputField tvMedicationName,
      TextLabel tvMedicationPhoto, DropdownTextField tvMethod) {
    super(_bindingComponent, _root, _localFieldCount);
    this.administerAtContainer = administerAtContainer;
    this.btnAddAdministerAt = btnAddAdministerAt;
    this.btnReview = btnReview;
    this.dailyFrequencyLayout = dailyFrequencyLayout;
    this.glVertical = glVertical;
    this.hvNewMedicationEvent = hvNewMedicationEvent;
    this.ivSignatureComplete = ivSignatureComplete;
    this.lvMedication = lvMedication;
    this.tbMedAuthFormToolbar = tbMedAuthFormToolbar;
    this.tvAdminAuthUntil = tvAdminAuthUntil;
    this.tvAdminDateTime = tvAdminDateTime;
    this.tvAdminDetails = tvAdminDetails;
    this.tvAdministerAt = tvAdministerAt;
    this.tvAmtProvided = tvAmtProvided;
    this.tvChildCanAdmin = tvChildCanAdmin;
    this.tvChildDOB = tvChildDOB;
    this.tvChildName = tvChildName;
    this.tvDigitalSignature = tvDigitalSignature;
    this.tvDosage = tvDosage;
    this.tvFrequency = tvFrequency;
    this.tvMeasurement = tvMeasurement;
    this.tvMedExpiryDate = tvMedExpiryDate;
    this.tvMedProvided = tvMedProvided;
    this.tvMedication = tvMedication;
    this.tvMedicationName = tvMedicationName;
    this.tvMedicationPhoto = tvMedicationPhoto;
    this.tvMethod = tvMethod;
  }

  /**
   * The implementation stores the value, marks it dirty and requests a rebind, so the view changes
   * later, not during this call.
   */
  public abstract void setIsOtherMedicine(@Nullable Boolean isOtherMedicine);

  /**
   * Returns the stored value at once, even when the rebind that applies it has not run yet.
   */
  @Nullable
  public Boolean getIsOtherMedicine() {
    return mIsOtherMedicine;
  }

  public abstract void setIsDailyFrequency(@Nullable Boolean isDailyFrequency);

  @Nullable
  public Boolean getIsDailyFrequency() {
    return mIsDailyFrequency;
  }

  /**
   * Uses the app-wide default binding component; root and attachToRoot behave as in
   * LayoutInflater.inflate.
   */
  @NonNull
  public static FragmentMedicationAuthFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMedicationAuthFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by id and builds the binding registered for it, cast
    // here to this type.
    return ViewDataBinding.<FragmentMedicationAuthFormBinding>inflateInternal(inflater, R.layout.fragment_medication_auth_form, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMedicationAuthFormBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must add the returned root view to a hierarchy
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMedicationAuthFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Parent null and attachToRoot false: the layout params of the root are not resolved against
    // any container.
    return ViewDataBinding.<FragmentMedicationAuthFormBinding>inflateInternal(inflater, R.layout.fragment_medication_auth_form, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from this layout instead of inflating a new one.
   */
  public static FragmentMedicationAuthFormBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMedicationAuthFormBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the binding library which binding class to build for the given view.
    return (FragmentMedicationAuthFormBinding)bind(component, view, R.layout.fragment_medication_auth_form);
  }
}
