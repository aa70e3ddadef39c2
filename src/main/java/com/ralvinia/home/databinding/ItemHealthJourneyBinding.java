/*
 * Declares the typed view fields for item_health_journey on top of ViewDataBinding, leaving the
 * rebinding logic to a concrete subclass. Each inflate and bind overload that takes no component
 * fills in DataBindingUtil's default component and forwards to the deprecated overload that takes
 * one. That overload delegates to ViewDataBinding, which always uses R.layout.item_health_journey.
 * The subclass receives the image and three text views through the protected constructor.
 */
package com.ralvinia.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralvinia.home.R;

public abstract class ItemHealthJourneyBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivChildProfileImageView;

  @NonNull
  public final TextView tvChildName;

  @NonNull
  public final TextView tvEventsCount;

  @NonNull
  public final TextView tvServiceName;

  /**
   * _localFieldCount is passed to ViewDataBinding unchanged, and it tells the base class how many
   * observable fields to track. The fields below hold views that the subclass has already
   * resolved.
   */
  protected ItemHealthJourneyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivChildProfileImageView, TextView tvChildName, TextView tvEventsCount,
      TextView tvServiceName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivChildProfileImageView = ivChildProfileImageView;
    this.tvChildName = tvChildName;
    this.tvEventsCount = tvEventsCount;
    this.tvServiceName = tvServiceName;
  }

  @NonNull
  public static ItemHealthJourneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This overload and the one-argument inflate differ only in root and attachToRoot. Both route
    // through the default component, so the two paths behave the same.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHealthJourneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and builds the binding for that layout through the data
    // binding framework. The explicit type argument gives the result its static type.
    return ViewDataBinding.<ItemHealthJourneyBinding>inflateInternal(inflater, R.layout.item_health_journey, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHealthJourneyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHealthJourneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root is null and attachToRoot is false, so the view comes back detached and without
    // parent layout params.
    return ViewDataBinding.<ItemHealthJourneyBinding>inflateInternal(inflater, R.layout.item_health_journey, null, false, component);
  }

  public static ItemHealthJourneyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHealthJourneyBinding bind(@NonNull View view, @Nullable Object component) {
    // Static bind on ViewDataBinding looks up the binding for the given layout id on an existing
    // view. The cast here assumes the view really comes from item_health_journey.
    return (ItemHealthJourneyBinding)bind(component, view, R.layout.item_health_journey);
  }
}
