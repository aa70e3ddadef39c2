/*
 * Declares the typed view fields and two bindable variables, item and taggedLabelText, for the
 * item_parent_content data-binding layout. Their setters are left abstract;
 * ItemParentContentBindingImpl implements them and pushes the values into views. Every inflate and
 * bind overload eventually goes through ViewDataBinding's own inflateInternal or bind with the
 * layout id. The overloads without a component use DataBindingUtil's default component. The data
 * binding library, not this class, chooses which concrete subclass to return.
 */
package com.ralvinia.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralvinia.home.R;
import com.ralvinia.stardust.components.atoms.texts.TextLabel;

import model.learningcontent.LearningContentAsset;

public abstract class ItemParentContentBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clParentContentItem;

  @NonNull
  public final CardView cvItemParentContentMedia;

  @NonNull
  public final Guideline glTimelineVertical;

  @NonNull
  public final TextLabel tvItemParentContentTags;

  @NonNull
  public final TextLabel tvItemParentContentTitle;

  @NonNull
  public final TextLabel tvItemParentContentType;

  /**
   * Backing value for getItem; written only by the subclass's setItem, which also schedules a
   * rebind.
   */
  @Bindable
  protected LearningContentAsset mItem;

  /**
   * Backing value for getTaggedLabelText; the subclass writes it, and it ends up as the text of
   * tvItemParentContentTags.
   */
  @Bindable
  protected String mTaggedLabelText;

  /**
   * _localFieldCount is passed straight to ViewDataBinding; the subclass passes 0, meaning no
   * observable fields are tracked.
   */
  protected ItemParentContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clParentContentItem, CardView cvItemParentContentMedia,
      Guideline glTimelineVertical, TextLabel tvItemParentContentTags,
      TextLabel tvItemParentContentTitle, TextLabel tvItemParentContentType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clParentContentItem = clParentContentItem;
    this.cvItemParentContentMedia = cvItemParentContentMedia;
    this.glTimelineVertical = glTimelineVertical;
    this.tvItemParentContentTags = tvItemParentContentTags;
    this.tvItemParentContentTitle = tvItemParentContentTitle;
    this.tvItemParentContentType = tvItemParentContentType;
  }

  /**
   * Implemented in the subclass, where setting the value also marks it dirty and requests a
   * rebind, so the views update on the next executeBindings.
   */
  public abstract void setItem(@Nullable LearningContentAsset item);

  /**
   * Returns the last value set, or null if none has been set yet.
   */
  @Nullable
  public LearningContentAsset getItem() {
    return mItem;
  }

  public abstract void setTaggedLabelText(@Nullable String taggedLabelText);

  @Nullable
  public String getTaggedLabelText() {
    return mTaggedLabelText;
  }

  /**
   * Uses the default component; the deprecated overload below does the actual inflation.
   */
  @NonNull
  public static ItemParentContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemParentContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the concrete binding that the data binding
    // library maps to R.layout.item_parent_content.
    return ViewDataBinding.<ItemParentContentBinding>inflateInternal(inflater, R.layout.item_parent_content, parent, attachToParent, component);
  }

  @NonNull
  public static ItemParentContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemParentContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemParentContentBinding>inflateInternal(inflater, R.layout.item_parent_content, null, false, component);
  }

  /**
   * For a view already inflated from item_parent_content; uses the default component.
   */
  @NonNull
  public static ItemParentContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemParentContentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library returning the binding mapped to this layout id.
    return (ItemParentContentBinding)bind(component, view, R.layout.item_parent_content);
  }
}
