/*
 * Declares the data-binding contract for the standard_empty_state layout: four view fields for the
 * action button, icon, message and title, and four bindable values for the title, message, image
 * and button text. The setters are abstract, so every instance is a concrete subclass obtained
 * through ViewDataBinding.inflateInternal or bind, both keyed by R.layout.standard_empty_state.
 * The getters return the protected m fields directly. Each non-deprecated overload forwards to a
 * deprecated one, supplying DataBindingUtil's default component.
 */
package com.ralvinia.home.databinding;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralvinia.home.R;
import com.ralvinia.stardust.components.atoms.buttons.RoundedButton;
import com.ralvinia.stardust.components.atoms.texts.TextLabel;

public abstract class StandardEmptyStateBinding extends ViewDataBinding {
  @NonNull
  public final RoundedButton btnActionButton;

  @NonNull
  public final AppCompatImageView ivEmptyStateIcon;

  @NonNull
  public final TextLabel tvEmptyStateMessage;

  @NonNull
  public final TextLabel tvEmptyStateTitle;

  @Bindable
  protected String mActionBtnText;

  @Bindable
  protected Drawable mImageSrc;

  @Bindable
  protected String mMessage;

  @Bindable
  protected String mTitle;

  /**
   * _bindingComponent is whatever component the inflate or bind overloads below passed in, and
   * _localFieldCount goes to ViewDataBinding, which uses it for tracking observed local fields.
   */
  protected StandardEmptyStateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundedButton btnActionButton, AppCompatImageView ivEmptyStateIcon,
      TextLabel tvEmptyStateMessage, TextLabel tvEmptyStateTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnActionButton = btnActionButton;
    this.ivEmptyStateIcon = ivEmptyStateIcon;
    this.tvEmptyStateMessage = tvEmptyStateMessage;
    this.tvEmptyStateTitle = tvEmptyStateTitle;
  }

  /**
   * Implemented by the concrete binding; getMessage returns mMessage as stored, with no
   * conversion.
   */
  public abstract void setMessage(@Nullable String message);

  @Nullable
  public String getMessage() {
    return mMessage;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  public abstract void setImageSrc(@Nullable Drawable imageSrc);

  @Nullable
  public Drawable getImageSrc() {
    return mImageSrc;
  }

  public abstract void setActionBtnText(@Nullable String actionBtnText);

  @Nullable
  public String getActionBtnText() {
    return mActionBtnText;
  }

  /**
   * Supplies DataBindingUtil's default component, so this behaves like the deprecated
   * four-argument overload called with getDefaultComponent().
   */
  @NonNull
  public static StandardEmptyStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StandardEmptyStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and resolves it to this binding type. Unlike the
    // view-binding classes, it leaves attaching to the inflater through attachToRoot.
    return ViewDataBinding.<StandardEmptyStateBinding>inflateInternal(inflater, R.layout.standard_empty_state, root, attachToRoot, component);
  }

  @NonNull
  public static StandardEmptyStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StandardEmptyStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with no parent and no attachment.
    return ViewDataBinding.<StandardEmptyStateBinding>inflateInternal(inflater, R.layout.standard_empty_state, null, false, component);
  }

  @NonNull
  public static StandardEmptyStateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StandardEmptyStateBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to ViewDataBinding's static bind with this layout's ID, then casts the result; the
    // view must come from standard_empty_state for that cast to hold.
    return (StandardEmptyStateBinding)bind(component, view, R.layout.standard_empty_state);
  }
}
