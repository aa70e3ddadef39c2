/*
 * Declares the data-binding form of the empty messages placeholder: a shimmer container plus four
 * placeholder views, held as final fields. Unlike the view bindings beside it, it extends
 * ViewDataBinding. Each inflate overload passes layout item_messages_empty to
 * ViewDataBinding.inflateInternal. bind passes the same layout id to ViewDataBinding's bind.
 * Overloads without a component argument fill in DataBindingUtil.getDefaultComponent(); those that
 * take one are deprecated.
 */
package com.ralvinia.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.ralvinia.home.R;

public abstract class ItemMessagesEmptyBinding extends ViewDataBinding {
  @NonNull
  public final ShimmerFrameLayout svItemMessages;

  @NonNull
  public final View vItemMessageBody;

  @NonNull
  public final View vItemMessageBody2;

  @NonNull
  public final View vItemMessageServiceIcon;

  @NonNull
  public final View vItemMessageTitle;

  /**
   * _localFieldCount is handed to ViewDataBinding and sets how many observable local fields the
   * binding tracks. The concrete subclass passes 0.
   */
  protected ItemMessagesEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShimmerFrameLayout svItemMessages, View vItemMessageBody, View vItemMessageBody2,
      View vItemMessageServiceIcon, View vItemMessageTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.svItemMessages = svItemMessages;
    this.vItemMessageBody = vItemMessageBody;
    this.vItemMessageBody2 = vItemMessageBody2;
    this.vItemMessageServiceIcon = vItemMessageServiceIcon;
    this.vItemMessageTitle = vItemMessageTitle;
  }

  @NonNull
  public static ItemMessagesEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is fetched on each call and forwarded to the deprecated overload that
    // does the work.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMessagesEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMessagesEmptyBinding>inflateInternal(inflater, R.layout.item_messages_empty, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMessagesEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMessagesEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false for attaching mean the inflated tree is returned detached.
    return ViewDataBinding.<ItemMessagesEmptyBinding>inflateInternal(inflater, R.layout.item_messages_empty, null, false, component);
  }

  public static ItemMessagesEmptyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMessagesEmptyBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the data binding library which binding to create for view. The cast
    // narrows its general ViewDataBinding result to this type.
    return (ItemMessagesEmptyBinding)bind(component, view, R.layout.item_messages_empty);
  }
}
