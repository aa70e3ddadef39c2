/*
 * Declares the views and the single bindable variable, a nullable Boolean isLoading, for a layout
 * holding a child-selection view and a progress bar. Every inflate and bind overload ends in
 * ViewDataBinding with the same layout resource. The overloads without a component argument pass
 * DataBindingUtil's default component. setIsLoading is left to a subclass, which in
 * FragmentEavChildSelectionBindingImpl stores the value and schedules the visibility update.
 */
package com.ralvinia.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralvinia.home.R;
import com.ralvinia.stardust.components.molecules.ChildSelectionView;

public abstract class FragmentEavChildSelectionBinding extends ViewDataBinding {
  @NonNull
  public final ChildSelectionView childSelectionView;

  @NonNull
  public final ProgressBar pbLoading;

  @Bindable
  protected Boolean mIsLoading;

  protected FragmentEavChildSelectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ChildSelectionView childSelectionView, ProgressBar pbLoading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.childSelectionView = childSelectionView;
    this.pbLoading = pbLoading;
  }

  /**
   * Implementations must write mIsLoading themselves, since getIsLoading only reads that field.
   */
  public abstract void setIsLoading(@Nullable Boolean isLoading);

  @Nullable
  public Boolean getIsLoading() {
    return mIsLoading;
  }

  @NonNull
  public static FragmentEavChildSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEavChildSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The type argument only fixes the static return type; the object returned is the binding the
    // library creates for this layout.
    return ViewDataBinding.<FragmentEavChildSelectionBinding>inflateInternal(inflater, R.layout.fragment_eav_child_selection, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEavChildSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEavChildSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentEavChildSelectionBinding>inflateInternal(inflater, R.layout.fragment_eav_child_selection, null, false, component);
  }

  public static FragmentEavChildSelectionBinding bind(@NonNull View view) {
    // Uses the default component, so the call behaves like the deprecated overload with that
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEavChildSelectionBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentEavChildSelectionBinding)bind(component, view, R.layout.fragment_eav_child_selection);
  }
}
