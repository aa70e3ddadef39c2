/*
 * Declares the data-binding contract for the fragment_notifications layout: six public view
 * fields, one of them the nested binding of an included empty-state layout, plus static factories.
 * Every inflate and bind overload ends in the ViewDataBinding inflateInternal or bind helpers with
 * this layout's id. The overloads without a component argument pass DataBindingUtil's default
 * component. A concrete subclass supplies the constructor arguments from its mapped views.
 */
package com.ralvinia.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.ralvinia.home.R;
import com.ralvinia.stardust.components.atoms.other.XLoadingView;
import com.ralvinia.stardust.components.molecules.InfoMessageBubble;

public abstract class FragmentNotificationsBinding extends ViewDataBinding {
  @NonNull
  public final InfoMessageBubble ibNotificationDisabled;

  @NonNull
  public final XLoadingView lvNotifications;

  @NonNull
  public final ViewEmptyBinding lytEmpty;

  @NonNull
  public final RecyclerView rvNotifications;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  @NonNull
  public final SwipeRefreshLayout srlNotificationsList;

  /**
   * _localFieldCount tells the base class how many observable local fields the subclass tracks.
   * The subclass passes one, for the included empty-state binding.
   */
  protected FragmentNotificationsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      InfoMessageBubble ibNotificationDisabled, XLoadingView lvNotifications, ViewEmptyBinding lytEmpty,
      RecyclerView rvNotifications, ShimmerFrameLayout shimmerViewContainer,
      SwipeRefreshLayout srlNotificationsList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ibNotificationDisabled = ibNotificationDisabled;
    this.lvNotifications = lvNotifications;
    this.lytEmpty = lytEmpty;
    this.rvNotifications = rvNotifications;
    this.shimmerViewContainer = shimmerViewContainer;
    this.srlNotificationsList = srlNotificationsList;
  }

  @NonNull
  public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Resolves the default component at call time and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which binding the helper creates, and the type argument sets the
    // returned type.
    return ViewDataBinding.<FragmentNotificationsBinding>inflateInternal(inflater, R.layout.fragment_notifications, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attaching off, so the caller places the returned root.
    return ViewDataBinding.<FragmentNotificationsBinding>inflateInternal(inflater, R.layout.fragment_notifications, null, false, component);
  }

  @NonNull
  public static FragmentNotificationsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNotificationsBinding bind(@NonNull View view, @Nullable Object component) {
    // The helper receives this layout's id so it builds the fragment_notifications binding for the
    // view, and the result is cast to this type.
    return (FragmentNotificationsBinding)bind(component, view, R.layout.fragment_notifications);
  }
}
