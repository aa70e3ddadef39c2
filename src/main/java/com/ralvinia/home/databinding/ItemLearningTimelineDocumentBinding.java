/*
 * Declares the typed handle for the learning timeline document item layout. It holds seven public
 * view references, fixed at construction, and seven bindable variables: a date header, media URL
 * and placeholder, video flag, document type, title and comment count. The concrete subclass
 * implements the setters, which store a value and schedule a rebind, while the getters here return
 * the last stored value or null. Static inflate and bind helpers produce an instance from the
 * layout resource or from a view already inflated from it.
 */
package com.ralvinia.home.databinding;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralvinia.home.R;
import com.ralvinia.stardust.components.atoms.texts.TextLabel;

public abstract class ItemLearningTimelineDocumentBinding extends ViewDataBinding {
  /**
   * The media card and the description container are only looked up by id; no variable is bound to
   * either of them.
   */
  @NonNull
  public final CardView cvItemDocumentsMedia;

  @NonNull
  public final TextView hvItemDocumentsDateHeader;

  @NonNull
  public final AppCompatImageView ivVideoIndicator;

  @NonNull
  public final LinearLayout llDocumentsDescriptionContainer;

  @NonNull
  public final TextLabel tvItemDocumentResponseCount;

  @NonNull
  public final TextLabel tvItemDocumentTitle;

  @NonNull
  public final TextLabel tvItemDocumentType;

  /**
   * Every bindable field starts as null, and the comment count is held as a String, so the caller
   * passes ready-made text to setCommentsCount.
   */
  @Bindable
  protected String mHeader;

  @Bindable
  protected String mUrl;

  @Bindable
  protected Boolean mIsVideo;

  @Bindable
  protected String mDocumentType;

  @Bindable
  protected String mTitle;

  @Bindable
  protected String mCommentsCount;

  /**
   * The caller supplies the placeholder rather than the layout, and it is passed together with the
   * URL to the image loader.
   */
  @Bindable
  protected Drawable mPlaceholder;

  /**
   * Receives views already resolved by the subclass; the base class records the binding component,
   * the root and the observable field count.
   */
  protected ItemLearningTimelineDocumentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView cvItemDocumentsMedia, TextView hvItemDocumentsDateHeader,
      AppCompatImageView ivVideoIndicator, LinearLayout llDocumentsDescriptionContainer,
      TextLabel tvItemDocumentResponseCount, TextLabel tvItemDocumentTitle,
      TextLabel tvItemDocumentType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvItemDocumentsMedia = cvItemDocumentsMedia;
    this.hvItemDocumentsDateHeader = hvItemDocumentsDateHeader;
    this.ivVideoIndicator = ivVideoIndicator;
    this.llDocumentsDescriptionContainer = llDocumentsDescriptionContainer;
    this.tvItemDocumentResponseCount = tvItemDocumentResponseCount;
    this.tvItemDocumentTitle = tvItemDocumentTitle;
    this.tvItemDocumentType = tvItemDocumentType;
  }

  public abstract void setHeader(@Nullable String header);

  @Nullable
  public String getHeader() {
    return mHeader;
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

  public abstract void setDocumentType(@Nullable String documentType);

  @Nullable
  public String getDocumentType() {
    return mDocumentType;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  public abstract void setCommentsCount(@Nullable String commentsCount);

  @Nullable
  public String getCommentsCount() {
    return mCommentsCount;
  }

  public abstract void setPlaceholder(@Nullable Drawable placeholder);

  @Nullable
  public Drawable getPlaceholder() {
    return mPlaceholder;
  }

  @NonNull
  public static ItemLearningTimelineDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Default-component overload. Following LayoutInflater, passing a parent with attachToRoot
    // false gives the root that parent's layout params without adding it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLearningTimelineDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemLearningTimelineDocumentBinding>inflateInternal(inflater, R.layout.item_learning_timeline_document, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLearningTimelineDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLearningTimelineDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root's layout params are not generated from any container.
    return ViewDataBinding.<ItemLearningTimelineDocumentBinding>inflateInternal(inflater, R.layout.item_learning_timeline_document, null, false, component);
  }

  public static ItemLearningTimelineDocumentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLearningTimelineDocumentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from item_learning_timeline_document.
    return (ItemLearningTimelineDocumentBinding)bind(component, view, R.layout.item_learning_timeline_document);
  }
}
