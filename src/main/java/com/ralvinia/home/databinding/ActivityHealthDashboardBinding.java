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

public abstract class ActivityHealthDashboardBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flFragmentContainer;

  protected ActivityHealthDashboardBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout flFragmentContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flFragmentContainer = flFragmentContainer;
  }

  @NonNull
  public static ActivityHealthDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHealthDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return ViewDataBinding.<ActivityHealthDashboardBinding>inflateInternal(inflater, R.layout.activity_health_dashboard, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityHealthDashboardBinding bind(@NonNull View view) {
    return (ActivityHealthDashboardBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_health_dashboard);
  }
}
