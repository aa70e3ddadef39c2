/*
 * Declares the data binding for the item_section_label layout, exposing a single text view and no
 * variables. Every inflate and bind overload ends in ViewDataBinding's inflateInternal or bind
 * with this layout id. The overloads without a component use DataBindingUtil's default component,
 * and the library supplies the concrete subclass.
 */
package com.ralvinia.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralvinia.home.R;

public abstract class ItemSectionLabelBinding extends ViewDataBinding {
  /**
   * The one view exposed to callers; the subclass passes it in from binding slot 1.
   */
  @NonNull
  public final AppCompatTextView tvSectionLabel;

  /**
   * The subclass passes 0 for _localFieldCount because it observes nothing.
   */
  protected ItemSectionLabelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView tvSectionLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvSectionLabel = tvSectionLabel;
  }

  /**
   * Delegates with the default component to the deprecated four-argument form.
   */
  @NonNull
  public static ItemSectionLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSectionLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates R.layout.item_section_label, and attaches it to parent when asked,
    // before creating the mapped binding.
    return ViewDataBinding.<ItemSectionLabelBinding>inflateInternal(inflater, R.layout.item_section_label, parent, attachToParent, component);
  }

  @NonNull
  public static ItemSectionLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSectionLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSectionLabelBinding>inflateInternal(inflater, R.layout.item_section_label, null, false, component);
  }

  @NonNull
  public static ItemSectionLabelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSectionLabelBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds as long as the library maps this layout id to a subclass of this type.
    return (ItemSectionLabelBinding)bind(component, view, R.layout.item_section_label);
  }
}
