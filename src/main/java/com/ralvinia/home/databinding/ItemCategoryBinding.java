/*
 * Binds the item_category layout, a root with one TextView, to two nullable values: a category
 * name for the text and a selected flag for the background. The static inflate and bind methods
 * wrap ViewDataBinding's layout-id helpers, so callers get an instance whose concrete setters
 * record each change and schedule a rebind. The getters only read the protected fields, so they
 * return whatever the last setter stored, or null before any set.
 */
package com.ralvinia.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralvinia.home.R;

public abstract class ItemCategoryBinding extends ViewDataBinding {
  @NonNull
  public final TextView tbSelectableFilter;

  /**
   * Written only by the subclass setter, then read back by getCategoryName and by the binding pass
   * that fills the TextView.
   */
  @Bindable
  protected String mCategoryName;

  /**
   * A boxed Boolean so it can be null; the binding pass shows a null value the same way as false.
   */
  @Bindable
  protected Boolean mIsSelected;

  protected ItemCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tbSelectableFilter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tbSelectableFilter = tbSelectableFilter;
  }

  /**
   * Declared abstract so the concrete binding can pair the field write with dirty-flag and notify
   * bookkeeping.
   */
  public abstract void setCategoryName(@Nullable String categoryName);

  @Nullable
  public String getCategoryName() {
    return mCategoryName;
  }

  public abstract void setIsSelected(@Nullable Boolean isSelected);

  @Nullable
  public Boolean getIsSelected() {
    return mIsSelected;
  }

  @NonNull
  public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default binding component, so the caller does
    // not have to pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.item_category into root, attaching only when attachToRoot
    // is true, and returns the binding for that layout.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_category, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the three-argument form with no parent and no attaching, so no layout params from a
    // container are applied.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_category, null, false, component);
  }

  public static ItemCategoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCategoryBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view; the cast relies on the view having come from item_category.
    return (ItemCategoryBinding)bind(component, view, R.layout.item_category);
  }
}
