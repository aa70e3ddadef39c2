/*
 * Declares the binding contract for the item_attachment layout: it exposes an image view, a text
 * view and a nullable file name that a subclass pushes into the views through setFileName. Every
 * inflate overload ends in ViewDataBinding.inflateInternal with R.layout.item_attachment, and both
 * bind overloads end in the base bind with that same layout id. Callers choose only the parent,
 * whether to attach and the binding component; the forms without a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.ralvinia.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralvinia.home.R;

@SuppressWarnings("unchecked")
public abstract class ItemAttachmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAttachment;

  @NonNull
  public final TextView tvAttachment;

  /**
   * Holds the last value handed to setFileName by the subclass; getFileName returns it as is, so
   * it reads null until a setter call.
   */
  @Bindable
  protected String mFileName;

  protected ItemAttachmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAttachment, TextView tvAttachment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAttachment = ivAttachment;
    this.tvAttachment = tvAttachment;
  }

  /**
   * Abstract so the subclass decides how a new name reaches the views; null is accepted.
   */
  public abstract void setFileName(@Nullable String fileName);

  @Nullable
  public String getFileName() {
    return mFileName;
  }

  @NonNull
  public static ItemAttachmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAttachmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAttachmentBinding>inflateInternal(inflater, R.layout.item_attachment, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAttachmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAttachmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root is not attached to any parent.
    return ViewDataBinding.<ItemAttachmentBinding>inflateInternal(inflater, R.layout.item_attachment, null, false, component);
  }

  public static ItemAttachmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAttachmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of the base bind, which is given R.layout.item_attachment as the expected
    // layout.
    return (ItemAttachmentBinding)bind(component, view, R.layout.item_attachment);
  }
}
