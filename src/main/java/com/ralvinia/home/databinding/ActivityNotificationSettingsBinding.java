/*
 * Declares the data binding type for the activity_notification_settings layout, exposing its one
 * FrameLayout. The static inflate and bind methods pass the layout id to ViewDataBinding's
 * helpers, which pick the concrete binding for that layout. The overloads without a component use
 * DataBindingUtil's default component, and the overloads that take one are marked deprecated.
 */
package com.ralvinia.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralvinia.home.R;

public abstract class ActivityNotificationSettingsBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flFragmentContainer;

  /**
   * Passes the binding component, the root view and the count of observed local fields to
   * ViewDataBinding, then keeps the container reference.
   */
  protected ActivityNotificationSettingsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout flFragmentContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flFragmentContainer = flFragmentContainer;
  }

  @NonNull
  public static ActivityNotificationSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the default component registered with DataBindingUtil instead of asking the caller for
    // one.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNotificationSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates the layout by id and returns the matching binding. With
    // attachToParent true, the root is added to the given parent.
    return ViewDataBinding.<ActivityNotificationSettingsBinding>inflateInternal(inflater, R.layout.activity_notification_settings, parent, attachToParent, component);
  }

  @NonNull
  public static ActivityNotificationSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes through the component overload with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNotificationSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityNotificationSettingsBinding>inflateInternal(inflater, R.layout.activity_notification_settings, null, false, component);
  }

  /**
   * Unlike the other methods, the return value carries no NonNull annotation.
   */
  public static ActivityNotificationSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNotificationSettingsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind picks the binding for this layout id from the view, and the cast
    // narrows the result to this type.
    return (ActivityNotificationSettingsBinding)bind(component, view, R.layout.activity_notification_settings);
  }
}
