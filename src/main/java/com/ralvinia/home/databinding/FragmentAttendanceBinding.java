/*
 * Declares the typed view fields of the attendance screen on top of the data-binding runtime and
 * leaves change tracking to a concrete subclass. The inflate and bind helpers go through
 * ViewDataBinding.inflateInternal or bind for fragment_attendance and cast the runtime's result to
 * this type. The overloads without a component argument pass DataBindingUtil's default component.
 * accountButtonContainer and viewEmptyAttendance are bindings of included layouts rather than
 * views, so the views inside them are reached through those bindings.
 */
package com.ralvinia.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ralvinia.home.R;
import com.ralvinia.home.features.attendance.attendance_verification.AttendanceVerificationBanner;
import com.ralvinia.home.features.attendance.partnercontent.ViewPartnerContent;
import com.ralvinia.stardust.components.atoms.other.XLoadingView;
import com.ralvinia.stardust.components.atoms.texts.KerningTextView;
import com.ralvinia.stardust.components.atoms.texts.TextLabel;

public abstract class FragmentAttendanceBinding extends ViewDataBinding {
  @NonNull
  public final ViewAccountBinding accountButtonContainer;

  @NonNull
  public final AttendanceVerificationBanner attendanceVerificationBanner;

  @NonNull
  public final CardView cvAttendanceSignIn;

  @NonNull
  public final FrameLayout flTopBanners;

  @NonNull
  public final XLoadingView lvAttendances;

  @NonNull
  public final ViewPartnerContent lytPartnerInfo;

  /**
   * Holds the child view whose id is rootView. The binding's own root is the _root view passed to
   * the constructor, not this field.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvAttendanceChildList;

  @NonNull
  public final SwipeRefreshLayout srAttendance;

  @NonNull
  public final Toolbar tbAttendanceToolbar;

  @NonNull
  public final KerningTextView tv1;

  @NonNull
  public final TextLabel tvAttendanceSignIn;

  @NonNull
  public final ViewAttendanceEmptyBinding viewEmptyAttendance;

  /**
   * _localFieldCount tells the runtime how many observable slots to reserve for this binding. The
   * remaining arguments are stored unchanged into the public fields.
   */
  protected FragmentAttendanceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewAccountBinding accountButtonContainer,
      AttendanceVerificationBanner attendanceVerificationBanner, CardView cvAttendanceSignIn,
      FrameLayout flTopBanners, XLoadingView lvAttendances, ViewPartnerContent lytPartnerInfo,
      ConstraintLayout rootView, RecyclerView rvAttendanceChildList, SwipeRefreshLayout srAttendance,
      Toolbar tbAttendanceToolbar, KerningTextView tv1, TextLabel tvAttendanceSignIn,
      ViewAttendanceEmptyBinding viewEmptyAttendance) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountButtonContainer = accountButtonContainer;
    this.attendanceVerificationBanner = attendanceVerificationBanner;
    this.cvAttendanceSignIn = cvAttendanceSignIn;
    this.flTopBanners = flTopBanners;
    this.lvAttendances = lvAttendances;
    this.lytPartnerInfo = lytPartnerInfo;
    this.rootView = rootView;
    this.rvAttendanceChildList = rvAttendanceChildList;
    this.srAttendance = srAttendance;
    this.tbAttendanceToolbar = tbAttendanceToolbar;
    this.tv1 = tv1;
    this.tvAttendanceSignIn = tvAttendanceSignIn;
    this.viewEmptyAttendance = viewEmptyAttendance;
  }

  @NonNull
  public static FragmentAttendanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAttendanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_attendance and returns its binding. With attachToRoot true, the inflated
    // view is also added to root.
    return ViewDataBinding.<FragmentAttendanceBinding>inflateInternal(inflater, R.layout.fragment_attendance, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAttendanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAttendanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false leave the inflated view detached, with no parent layout params.
    return ViewDataBinding.<FragmentAttendanceBinding>inflateInternal(inflater, R.layout.fragment_attendance, null, false, component);
  }

  public static FragmentAttendanceBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAttendanceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that view is the root of a fragment_attendance layout.
    return (FragmentAttendanceBinding)bind(component, view, R.layout.fragment_attendance);
  }
}
