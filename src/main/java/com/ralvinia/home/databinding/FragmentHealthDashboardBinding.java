/*
 * Declares typed handles for the health dashboard layout's toolbar, swipe-refresh container and
 * event list on top of the data-binding base class, which tracks pending bindings and runs them.
 * Every inflate and bind overload resolves to the base class's inflateInternal or bind with layout
 * fragment_health_dashboard. Each passes either a caller-given component or the default one from
 * DataBindingUtil. The class is abstract and only stores the three views it is handed;
 * FragmentHealthDashboardBindingImpl fills them from its mapped views.
 */
package com.ralvinia.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ralvinia.home.R;

public abstract class FragmentHealthDashboardBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvChildHealthEvents;

  @NonNull
  public final SwipeRefreshLayout srlHealthRefresh;

  @NonNull
  public final Toolbar tbHealthToolbar;

  /**
   * _localFieldCount goes straight to the base class; the shown subclass passes 0.
   */
  protected FragmentHealthDashboardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvChildHealthEvents, SwipeRefreshLayout srlHealthRefresh,
      Toolbar tbHealthToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvChildHealthEvents = rvChildHealthEvents;
    this.srlHealthRefresh = srlHealthRefresh;
    this.tbHealthToolbar = tbHealthToolbar;
  }

  @NonNull
  public static FragmentHealthDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHealthDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes attachToRoot straight to the base inflater instead of attaching by hand.
    return ViewDataBinding.<FragmentHealthDashboardBinding>inflateInternal(inflater, R.layout.fragment_health_dashboard, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHealthDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHealthDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and false attach: the returned root is detached and its layout params are not
    // resolved against a parent.
    return ViewDataBinding.<FragmentHealthDashboardBinding>inflateInternal(inflater, R.layout.fragment_health_dashboard, null, false, component);
  }

  public static FragmentHealthDashboardBinding bind(@NonNull View view) {
    // Delegates with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHealthDashboardBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentHealthDashboardBinding)bind(component, view, R.layout.fragment_health_dashboard);
  }
}
