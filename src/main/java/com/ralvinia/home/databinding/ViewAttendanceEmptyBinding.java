/*
 * Declares the data-binding type for the view_attendance_empty layout: it exposes an image view
 * and two text labels, and holds a nullable Boolean visibility variable whose setter is left to a
 * subclass. The inflate and bind overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads, which give
 * R.layout.view_attendance_empty to the data-binding library to create the concrete binding.
 */
package com.ralvinia.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralvinia.home.R;
import com.ralvinia.stardust.components.atoms.texts.TextLabel;

public abstract class ViewAttendanceEmptyBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iv1;

  @NonNull
  public final TextLabel tlDescriptionLabel;

  @NonNull
  public final TextLabel tlTitleLabel;

  @Bindable
  protected Boolean mVisibility;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass tracks.
   */
  protected ViewAttendanceEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iv1, TextLabel tlDescriptionLabel, TextLabel tlTitleLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iv1 = iv1;
    this.tlDescriptionLabel = tlDescriptionLabel;
    this.tlTitleLabel = tlTitleLabel;
  }

  @Nullable
  public Boolean getVisibility() {
    return mVisibility;
  }

  public abstract void setVisibility(@Nullable Boolean visibility);

  @NonNull
  public static ViewAttendanceEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewAttendanceEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The caller's component is passed through unchanged, and attachToRoot decides whether the
    // inflated view joins root.
    return ViewDataBinding.<ViewAttendanceEmptyBinding>inflateInternal(inflater, R.layout.view_attendance_empty, root, attachToRoot, component);
  }

  @NonNull
  public static ViewAttendanceEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewAttendanceEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This overload always inflates without a parent and leaves the view unattached.
    return ViewDataBinding.<ViewAttendanceEmptyBinding>inflateInternal(inflater, R.layout.view_attendance_empty, null, false, component);
  }

  @NonNull
  public static ViewAttendanceEmptyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewAttendanceEmptyBinding bind(@NonNull View view, @Nullable Object component) {
    // The library's bind returns a general ViewDataBinding, which the cast narrows to this type.
    return (ViewAttendanceEmptyBinding)bind(component, view, R.layout.view_attendance_empty);
  }
}
