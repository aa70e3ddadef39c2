/*
 * Declares the data-binding holder for view_empty_messages_list, exposing its title and
 * description labels and one bindable Boolean, visibility. getVisibility returns the stored field,
 * which may be null, and the abstract setter is left to the concrete binding. The inflate and bind
 * overloads without a component supply DataBindingUtil's default one and pass this layout's ID to
 * ViewDataBinding.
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
public abstract class ViewEmptyMessagesListBinding extends ViewDataBinding {
  @NonNull
  public final TextLabel tvEmptyDescription;

  @NonNull
  public final TextLabel tvEmptyTitle;

  /**
   * A nullable wrapper rather than a primitive, so null is a possible value distinct from false.
   */
  @Bindable
  protected Boolean mVisibility;

  /**
   * Only the two labels are passed in; ViewDataBinding receives the root view through _root.
   */
  protected ViewEmptyMessagesListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextLabel tvEmptyDescription, TextLabel tvEmptyTitle) {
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
  public static ViewEmptyMessagesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewEmptyMessagesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Creates the tree for R.layout.view_empty_messages_list and returns the library's binding for
    // it, added to root only when attachToRoot is true.
    return ViewDataBinding.<ViewEmptyMessagesListBinding>inflateInternal(inflater, R.layout.view_empty_messages_list, root, attachToRoot, component);
  }

  @NonNull
  public static ViewEmptyMessagesListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewEmptyMessagesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewEmptyMessagesListBinding>inflateInternal(inflater, R.layout.view_empty_messages_list, null, false, component);
  }

  public static ViewEmptyMessagesListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewEmptyMessagesListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view having been inflated from view_empty_messages_list.
    return (ViewEmptyMessagesListBinding)bind(component, view, R.layout.view_empty_messages_list);
  }
}
