/*
 * Data-binding base type for the fragment_inbox layout, holding its toolbar, the scrollable
 * segment tabs with three segment items, and a ViewPager2 page container. The fields are set once
 * by the subclass constructor from views already located in the tree. Each inflate and bind
 * overload passes the layout id and a binding component to ViewDataBinding, which constructs the
 * concrete subclass (FragmentInboxBindingImpl below). The overloads without a component use
 * DataBindingUtil's default one.
 */
package com.ralvinia.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.ralvinia.home.R;
import com.ralvinia.stardust.components.molecules.SegmentControlGroupView;
import com.ralvinia.stardust.components.molecules.items.SegmentItemView;

public abstract class FragmentInboxBinding extends ViewDataBinding {
  @NonNull
  public final HorizontalScrollView hsvInboxTabs;

  @NonNull
  public final SegmentControlGroupView scgInboxTabs;

  @NonNull
  public final SegmentItemView sivAdminPosts;

  @NonNull
  public final SegmentItemView sivMessages;

  @NonNull
  public final SegmentItemView sivNotifications;

  @NonNull
  public final Toolbar tbInbox;

  @NonNull
  public final ViewPager2 vpContainer;

  /**
   * _localFieldCount is the number of observable fields the subclass watches;
   * FragmentInboxBindingImpl passes 0.
   */
  protected FragmentInboxBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HorizontalScrollView hsvInboxTabs, SegmentControlGroupView scgInboxTabs,
      SegmentItemView sivAdminPosts, SegmentItemView sivMessages, SegmentItemView sivNotifications,
      Toolbar tbInbox, ViewPager2 vpContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hsvInboxTabs = hsvInboxTabs;
    this.scgInboxTabs = scgInboxTabs;
    this.sivAdminPosts = sivAdminPosts;
    this.sivMessages = sivMessages;
    this.sivNotifications = sivNotifications;
    this.tbInbox = tbInbox;
    this.vpContainer = vpContainer;
  }

  @NonNull
  public static FragmentInboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentInboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_inbox and returns the binding for it, attaching
    // to root only when attachToRoot is true.
    return ViewDataBinding.<FragmentInboxBinding>inflateInternal(inflater, R.layout.fragment_inbox, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentInboxBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, using the default
    // component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentInboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentInboxBinding>inflateInternal(inflater, R.layout.fragment_inbox, null, false, component);
  }

  public static FragmentInboxBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentInboxBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because ViewDataBinding's bind returns the base type; the layout id tells
    // it which binding to build for this view.
    return (FragmentInboxBinding)bind(component, view, R.layout.fragment_inbox);
  }
}
