/*
 * Declares the attendance verification banner binding and exposes its views as final fields: a
 * card root, a content container, an image, a message label, and verify and dismiss buttons. Every
 * inflate and bind overload ends in the data binding library with the layout
 * view_attendance_verification_banner. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). A concrete subclass supplies the already-found views
 * through the protected constructor.
 */
package com.ralvinia.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.ralvinia.home.R;
import com.ralvinia.stardust.components.atoms.texts.TextLabel;

public abstract class ViewAttendanceVerificationBannerBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnDismiss;

  @NonNull
  public final MaterialButton btnVerify;

  @NonNull
  public final ConstraintLayout clContentContainer;

  @NonNull
  public final CardView cvCtaBanner;

  @NonNull
  public final ImageView imgUnverifiedAttendance;

  @NonNull
  public final TextLabel tvMessage;

  protected ViewAttendanceVerificationBannerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton btnDismiss, MaterialButton btnVerify,
      ConstraintLayout clContentContainer, CardView cvCtaBanner, ImageView imgUnverifiedAttendance,
      TextLabel tvMessage) {
    // _localFieldCount tells the base class how many observable fields the subclass watches.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDismiss = btnDismiss;
    this.btnVerify = btnVerify;
    this.clContentContainer = clContentContainer;
    this.cvCtaBanner = cvCtaBanner;
    this.imgUnverifiedAttendance = imgUnverifiedAttendance;
    this.tvMessage = tvMessage;
  }

  @NonNull
  public static ViewAttendanceVerificationBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The layout id is fixed in the overload this delegates to, so every inflate path produces a
    // binding for this banner layout only.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewAttendanceVerificationBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and creates its binding; attachToRoot decides whether
    // the new view is added to root.
    return ViewDataBinding.<ViewAttendanceVerificationBannerBinding>inflateInternal(inflater, R.layout.view_attendance_verification_banner, root, attachToRoot, component);
  }

  @NonNull
  public static ViewAttendanceVerificationBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewAttendanceVerificationBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the inflated banner stays detached and the caller must add
    // getRoot() to a parent.
    return ViewDataBinding.<ViewAttendanceVerificationBannerBinding>inflateInternal(inflater, R.layout.view_attendance_verification_banner, null, false, component);
  }

  @NonNull
  public static ViewAttendanceVerificationBannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewAttendanceVerificationBannerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding's static bind finds or creates the binding for view using the layout id. The
    // cast assumes that the binding it returns is one of this class's subclasses.
    return (ViewAttendanceVerificationBannerBinding)bind(component, view, R.layout.view_attendance_verification_banner);
  }
}
