/*
 * Exposes the medication authorisation list screen's toolbar, create button, loading view and an
 * empty-state sub-binding, and holds two bindable Boolean flags for the loading and empty-list
 * states. Instances come from the inflate and bind factories, which pass the
 * fragment_medication_authorisation layout id to ViewDataBinding. The setters are abstract; the
 * subclass turns flag changes into visibility updates on the loading view and the empty state.
 */
package com.ralvinia.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralvinia.home.R;
import com.ralvinia.stardust.components.atoms.other.XLoadingView;
import com.ralvinia.stardust.components.atoms.texts.TextLabel;

public abstract class FragmentMedicationAuthorisationBinding extends ViewDataBinding {
  @NonNull
  public final TextLabel btnCreateNewMedicationAuth;

  @NonNull
  public final XLoadingView lvMedicalAuthList;

  /**
   * A nested binding for the included view_empty layout; its title and description are set by the
   * subclass, not by callers.
   */
  @NonNull
  public final ViewEmptyBinding medicationAuthEmptyState;

  @NonNull
  public final Toolbar tbMedicationAuthToolbar;

  /**
   * Boxed so null can mean "not set"; the subclass binds null as false.
   */
  @Bindable
  protected Boolean mIsLoading;

  @Bindable
  protected Boolean mIsEmptyList;

  /**
   * Views arrive already located by the subclass; _localFieldCount is forwarded so ViewDataBinding
   * can track observed fields.
   */
  protected FragmentMedicationAuthorisationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextLabel btnCreateNewMedicationAuth, XLoadingView lvMedicalAuthList,
      ViewEmptyBinding medicationAuthEmptyState, Toolbar tbMedicationAuthToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCreateNewMedicationAuth = btnCreateNewMedicationAuth;
    this.lvMedicalAuthList = lvMedicalAuthList;
    this.medicationAuthEmptyState = medicationAuthEmptyState;
    this.tbMedicationAuthToolbar = tbMedicationAuthToolbar;
  }

  /**
   * The implementation stores the flag and schedules a rebind; the view updates later.
   */
  public abstract void setIsLoading(@Nullable Boolean isLoading);

  /**
   * Returns the stored value immediately, whether or not the rebind has run.
   */
  @Nullable
  public Boolean getIsLoading() {
    return mIsLoading;
  }

  public abstract void setIsEmptyList(@Nullable Boolean isEmptyList);

  @Nullable
  public Boolean getIsEmptyList() {
    return mIsEmptyList;
  }

  @NonNull
  public static FragmentMedicationAuthorisationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMedicationAuthorisationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by id and builds its binding, attaching to root only
    // when attachToRoot is true.
    return ViewDataBinding.<FragmentMedicationAuthorisationBinding>inflateInternal(inflater, R.layout.fragment_medication_authorisation, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMedicationAuthorisationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMedicationAuthorisationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and not attached, so the caller places the root view itself.
    return ViewDataBinding.<FragmentMedicationAuthorisationBinding>inflateInternal(inflater, R.layout.fragment_medication_authorisation, null, false, component);
  }

  public static FragmentMedicationAuthorisationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMedicationAuthorisationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Builds the binding for a view already inflated from this layout.
    return (FragmentMedicationAuthorisationBinding)bind(component, view, R.layout.fragment_medication_authorisation);
  }
}
