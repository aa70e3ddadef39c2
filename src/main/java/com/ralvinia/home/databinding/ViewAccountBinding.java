/*
 * Declares the data-binding type for the view_account layout: it exposes the card and the text
 * label, and holds a nullable Boolean visibility variable whose setter a subclass supplies. The
 * inflate and bind overloads that take no component pass DataBindingUtil.getDefaultComponent() to
 * the deprecated overloads, which hand R.layout.view_account to the data-binding library to build
 * the concrete binding.
 */
package com.ralvinia.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralvinia.home.R;
import com.ralvinia.stardust.components.atoms.texts.TextLabel;

public abstract class ViewAccountBinding extends ViewDataBinding {
  @NonNull
  public final CardView cvAccount;

  @NonNull
  public final TextLabel tvAccount;

  @Bindable
  protected Boolean mVisibility;

  /**
   * _localFieldCount is the number of observable fields the concrete subclass tracks.
   */
  protected ViewAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cvAccount, TextLabel tvAccount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvAccount = cvAccount;
    this.tvAccount = tvAccount;
  }

  @Nullable
  public Boolean getVisibility() {
    return mVisibility;
  }

  public abstract void setVisibility(@Nullable Boolean visibility);

  @NonNull
  public static ViewAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewAccountBinding>inflateInternal(inflater, R.layout.view_account, root, attachToRoot, component);
  }

  @NonNull
  public static ViewAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Unlike the overload above, this one always inflates with no parent and without attaching.
    return ViewDataBinding.<ViewAccountBinding>inflateInternal(inflater, R.layout.view_account, null, false, component);
  }

  @NonNull
  public static ViewAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewAccountBinding bind(@NonNull View view, @Nullable Object component) {
    // The library's bind returns a general ViewDataBinding, and the cast narrows it to this type.
    return (ViewAccountBinding)bind(component, view, R.layout.view_account);
  }
}
