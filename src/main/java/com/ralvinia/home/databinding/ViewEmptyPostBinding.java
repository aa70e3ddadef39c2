/*
 * Declares the data-binding holder for view_empty_post, with a title label, a description label
 * and one bindable Boolean, visibility. Its structure matches the empty-messages holder and
 * differs only in the layout ID passed to ViewDataBinding. The getter reads the protected field,
 * and the setter is abstract so the concrete binding decides how a new value is stored and
 * applied.
 */
package com.ralvinia.home.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralvinia.home.R;
import com.ralvinia.stardust.components.atoms.texts.TextLabel;

@SuppressLint("all")
public abstract class ViewEmptyPostBinding extends ViewDataBinding {
  @NonNull
  public final TextLabel tvEmptyDescription;

  @NonNull
  public final TextLabel tvEmptyTitle;

  /**
   * May be null; getVisibility returns it unchanged, with no unboxing.
   */
  @Bindable
  protected Boolean mVisibility;

  protected ViewEmptyPostBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextLabel tvEmptyDescription, TextLabel tvEmptyTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvEmptyDescription = tvEmptyDescription;
    this.tvEmptyTitle = tvEmptyTitle;
  }

  public abstract void setVisibility(@Nullable Boolean visibility);

  @Nullable
  public Boolean getVisibility() {
    return mVisibility;
  }

  @NonNull
  public static ViewEmptyPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, then inflates view_empty_post through the deprecated
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewEmptyPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewEmptyPostBinding>inflateInternal(inflater, R.layout.view_empty_post, root, attachToRoot, component);
  }

  @NonNull
  public static ViewEmptyPostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewEmptyPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached.
    return ViewDataBinding.<ViewEmptyPostBinding>inflateInternal(inflater, R.layout.view_empty_post, null, false, component);
  }

  public static ViewEmptyPostBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewEmptyPostBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout ID tells the library which binding to build; the cast assumes view came from
    // view_empty_post.
    return (ViewEmptyPostBinding)bind(component, view, R.layout.view_empty_post);
  }
}
