/*
 * Declares the binding for the hub message layout: public final fields for the views it exposes,
 * four nullable bindable variables with getters, and abstract setters that a generated
 * implementation fills in. Static inflate and bind methods create or attach an instance for
 * R.layout.fragment_view_hub_message, and the overloads without a component argument pass
 * DataBindingUtil's default component.
 */
package com.ralvinia.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ralvinia.home.R;
import com.ralvinia.stardust.components.atoms.other.XLoadingView;
import com.ralvinia.stardust.components.atoms.texts.KerningTextView;
import com.ralvinia.stardust.components.atoms.texts.TextLabel;
import com.ralvinia.stardust.components.molecules.footers.ButtonFooterView;
import com.ralvinia.stardust.components.molecules.headers.LargeTitleToolbar;

public abstract class FragmentViewHubMessageBinding extends ViewDataBinding {
  @NonNull
  public final ButtonFooterView bfvReadMessage;

  @NonNull
  public final AppCompatImageView ivRefresh;

  @NonNull
  public final XLoadingView lvPostLoading;

  @NonNull
  public final ButtonFooterView skipSignInOut;

  @NonNull
  public final SwipeRefreshLayout srlHubMessage;

  @NonNull
  public final LargeTitleToolbar tbHubMessage;

  @NonNull
  public final TextLabel tlTimeStamp;

  @NonNull
  public final KerningTextView tvHubMessageBody;

  /**
   * This is the binding of the included empty-post layout, not a View; its views are reached
   * through that binding.
   */
  @NonNull
  public final ViewEmptyPostBinding viewEmptyPost;

  /**
   * The subclass setters write these fields, then mark their dirty bit and request a rebind; the
   * getters below only return the stored values.
   */
  @Bindable
  protected String mMessageBody;

  @Bindable
  protected String mMessageFormattedTime;

  @Bindable
  protected String mMessageFormattedDate;

  @Bindable
  protected Boolean mLoading;

  /**
   * Receives the views the subclass has already pulled from its bindings array and stores them;
   * _localFieldCount tells the superclass how many observed local fields exist.
   */
  protected FragmentViewHubMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ButtonFooterView bfvReadMessage, AppCompatImageView ivRefresh, XLoadingView lvPostLoading,
      ButtonFooterView skipSignInOut, SwipeRefreshLayout srlHubMessage,
      LargeTitleToolbar tbHubMessage, TextLabel tlTimeStamp, KerningTextView tvHubMessageBody,
      ViewEmptyPostBinding viewEmptyPost) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bfvReadMessage = bfvReadMessage;
    this.ivRefresh = ivRefresh;
    this.lvPostLoading = lvPostLoading;
    this.skipSignInOut = skipSignInOut;
    this.srlHubMessage = srlHubMessage;
    this.tbHubMessage = tbHubMessage;
    this.tlTimeStamp = tlTimeStamp;
    this.tvHubMessageBody = tvHubMessageBody;
    this.viewEmptyPost = viewEmptyPost;
  }

  /**
   * Implemented by the subclass, which stores the value, flags it dirty and schedules a rebind.
   */
  public abstract void setMessageBody(@Nullable String messageBody);

  @Nullable
  public String getMessageBody() {
    return mMessageBody;
  }

  public abstract void setMessageFormattedTime(@Nullable String messageFormattedTime);

  @Nullable
  public String getMessageFormattedTime() {
    return mMessageFormattedTime;
  }

  public abstract void setMessageFormattedDate(@Nullable String messageFormattedDate);

  @Nullable
  public String getMessageFormattedDate() {
    return mMessageFormattedDate;
  }

  public abstract void setLoading(@Nullable Boolean loading);

  @Nullable
  public Boolean getLoading() {
    return mLoading;
  }

  @NonNull
  public static FragmentViewHubMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated view is added to root; root may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentViewHubMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentViewHubMessageBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.fragment_view_hub_message, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentViewHubMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, through the deprecated overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentViewHubMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentViewHubMessageBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.fragment_view_hub_message, null, false, component);
  }

  public static FragmentViewHubMessageBinding bind(@NonNull View view) {
    // Attaches a binding to a view already inflated from fragment_view_hub_message, using the
    // default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentViewHubMessageBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentViewHubMessageBinding)bind(component, view, R.layout.fragment_view_hub_message);
  }
}
