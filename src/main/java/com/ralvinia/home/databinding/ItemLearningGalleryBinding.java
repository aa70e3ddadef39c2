/*
 * Declares the typed handle for the learning gallery item layout. It holds four public view
 * references, fixed at construction, and five bindable variables: selection mode, URL, video flag,
 * liked flag and selected flag. The subclass supplies the setters, which store a value and
 * schedule a rebind, while the getters here only read back the last stored value. Static inflate
 * and bind helpers turn the layout resource, or a view already inflated from it, into an instance.
 */
package com.ralvinia.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralvinia.home.R;

public abstract class ItemLearningGalleryBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivMediaPreview;

  @NonNull
  public final ImageView ivSelected;

  @NonNull
  public final AppCompatImageView ivVideoIndicator;

  @NonNull
  public final View viewOverlay;

  /**
   * Each bindable field stays null until its setter runs, and the getters return it unchanged, so
   * callers must handle null rather than assume false.
   */
  @Bindable
  protected Boolean mIsInSelectionMode;

  @Bindable
  protected String mUrl;

  @Bindable
  protected Boolean mIsVideo;

  @Bindable
  protected Boolean mIsLiked;

  @Bindable
  protected Boolean mIsItemSelected;

  /**
   * The concrete subclass calls this with views already resolved from the inflated layout;
   * _localFieldCount tells the base class how many observable fields it tracks.
   */
  protected ItemLearningGalleryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivMediaPreview, ImageView ivSelected, AppCompatImageView ivVideoIndicator,
      View viewOverlay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivMediaPreview = ivMediaPreview;
    this.ivSelected = ivSelected;
    this.ivVideoIndicator = ivVideoIndicator;
    this.viewOverlay = viewOverlay;
  }

  public abstract void setIsInSelectionMode(@Nullable Boolean isInSelectionMode);

  @Nullable
  public Boolean getIsInSelectionMode() {
    return mIsInSelectionMode;
  }

  public abstract void setUrl(@Nullable String url);

  @Nullable
  public String getUrl() {
    return mUrl;
  }

  public abstract void setIsVideo(@Nullable Boolean isVideo);

  @Nullable
  public Boolean getIsVideo() {
    return mIsVideo;
  }

  public abstract void setIsLiked(@Nullable Boolean isLiked);

  @Nullable
  public Boolean getIsLiked() {
    return mIsLiked;
  }

  public abstract void setIsItemSelected(@Nullable Boolean isItemSelected);

  @Nullable
  public Boolean getIsItemSelected() {
    return mIsItemSelected;
  }

  @NonNull
  public static ItemLearningGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This is the usual entry point, using the app-wide default binding component; attachToRoot
    // behaves as in LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLearningGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates item_learning_gallery and returns the binding that DataBindingUtil
    // maps to that layout, cast to this type.
    return ViewDataBinding.<ItemLearningGalleryBinding>inflateInternal(inflater, R.layout.item_learning_gallery, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLearningGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLearningGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root gets no layout params from a
    // container until it is added to one.
    return ViewDataBinding.<ItemLearningGalleryBinding>inflateInternal(inflater, R.layout.item_learning_gallery, null, false, component);
  }

  public static ItemLearningGalleryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLearningGalleryBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated; the cast assumes the view was inflated from
    // item_learning_gallery.
    return (ItemLearningGalleryBinding)bind(component, view, R.layout.item_learning_gallery);
  }
}
