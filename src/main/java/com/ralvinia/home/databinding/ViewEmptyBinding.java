/*
 * Declares the data-binding holder for the view_empty layout: an icon image and two text labels,
 * plus two bindable String properties, title and description. The getters read the protected
 * fields directly, while the setters are abstract so a subclass can record the new value and mark
 * what must be refreshed. Static inflate and bind methods resolve the default component and
 * delegate to ViewDataBinding with this layout's ID.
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
import com.ralvinia.stardust.components.atoms.images.IconImageView;
import com.ralvinia.stardust.components.atoms.texts.TextLabel;

@SuppressLint("all")
public abstract class ViewEmptyBinding extends ViewDataBinding {
  @NonNull
  public final IconImageView ivEmptyImage;

  @NonNull
  public final TextLabel tvEmptyDesc;

  @NonNull
  public final TextLabel tvEmptyTitle;

  /**
   * Last value given to setTitle; it may be null, and getTitle returns it without any view lookup.
   */
  @Bindable
  protected String mTitle;

  @Bindable
  protected String mDescription;

  protected ViewEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IconImageView ivEmptyImage, TextLabel tvEmptyDesc, TextLabel tvEmptyTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivEmptyImage = ivEmptyImage;
    this.tvEmptyDesc = tvEmptyDesc;
    this.tvEmptyTitle = tvEmptyTitle;
  }

  /**
   * Left abstract so the concrete binding can both store the value and mark which views must be
   * refreshed.
   */
  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  public abstract void setDescription(@Nullable String description);

  @Nullable
  public String getDescription() {
    return mDescription;
  }

  @NonNull
  public static ViewEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewEmptyBinding>inflateInternal(inflater, R.layout.view_empty, root, attachToRoot, component);
  }

  @NonNull
  public static ViewEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewEmptyBinding>inflateInternal(inflater, R.layout.view_empty, null, false, component);
  }

  public static ViewEmptyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewEmptyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from view_empty; the library uses the layout ID to
    // build the right binding.
    return (ViewEmptyBinding)bind(component, view, R.layout.view_empty);
  }
}
