package com.ralvinia.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralvinia.home.R;
import com.ralvinia.stardust.components.atoms.other.XLoadingView;

public abstract class ActivityAttendanceVerificationBinding extends ViewDataBinding {
  @NonNull
  public final StandardEmptyStateBinding errorState;

  @NonNull
  public final FrameLayout flFragmentContainerAttendanceVerification;

  @NonNull
  public final XLoadingView lvAttendanceVerification;

  @NonNull
  public final Toolbar tbAttendanceVerification;

  @Bindable
  protected Boolean mIsError;

  @Bindable
  protected Boolean mIsLoading;

  protected ActivityAttendanceVerificationBinding(Object _bindingComponent, View _root, int _localFieldCount, StandardEmptyStateBinding errorState, FrameLayout flFragmentContainerAttendanceVerification, XLoadingView lvAttendanceVerification, Toolbar tbAttendanceVerification) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorState = errorState;
    this.flFragmentContainerAttendanceVerification = flFragmentContainerAttendanceVerification;
    this.lvAttendanceVerification = lvAttendanceVerification;
    this.tbAttendanceVerification = tbAttendanceVerification;
  }

  public abstract void setIsError(@Nullable Boolean isError);

  @Nullable
  public Boolean getIsError() {
    return mIsError;
  }

  public abstract void setIsLoading(@Nullable Boolean isLoading);

  @Nullable
  public Boolean getIsLoading() {
    return mIsLoading;
  }

  @NonNull
  public static ActivityAttendanceVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAttendanceVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return ViewDataBinding.<ActivityAttendanceVerificationBinding>inflateInternal(inflater, R.layout.activity_attendance_verification, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAttendanceVerificationBinding bind(@NonNull View view) {
    return (ActivityAttendanceVerificationBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_attendance_verification);
  }
}
