/*
 * Holds direct references to the views of the item_comms_post_preview layout: a sub-header row
 * with its label, a service icon with a border, an unread indicator, and title, date and body
 * texts. It declares no bindable variables, so callers fill the views themselves through the
 * public fields. The static inflate and bind methods go through ViewDataBinding's layout-id
 * helpers, and the concrete subclass supplies every view in its constructor.
 */
package com.ralvinia.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralvinia.home.R;
import com.ralvinia.stardust.components.atoms.texts.KerningTextView;
import com.ralvinia.stardust.components.atoms.texts.TextLabel;

/**
 * Abstract so that inflating by layout id yields the concrete subclass, which maps each view and
 * passes it in.
 */
public abstract class ItemCommsPostPreviewBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivItemMessageServiceIcon;

  @NonNull
  public final ImageView ivItemMessageServiceIconBorder;

  @NonNull
  public final TextLabel tvCommsMessagesSubHeader;

  @NonNull
  public final TextLabel tvItemMessageBody;

  @NonNull
  public final TextLabel tvItemMessageDate;

  /**
   * The title is a KerningTextView while the date, body and sub-header are TextLabels, so text
   * calls on the title go to a different view type.
   */
  @NonNull
  public final KerningTextView tvItemMessageTitle;

  @NonNull
  public final LinearLayout viewCommsMessagesSubHeader;

  /**
   * A plain View, so only general View properties such as visibility or background can be driven
   * through this field.
   */
  @NonNull
  public final View viewPostUnreadIndicator;

  /**
   * Stores each view the subclass passes in. The arguments must come in this exact order, because
   * three of them share the TextLabel type and swapping them would still compile.
   */
  protected ItemCommsPostPreviewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView ivItemMessageServiceIcon,
      ImageView ivItemMessageServiceIconBorder, TextLabel tvCommsMessagesSubHeader,
      TextLabel tvItemMessageBody, TextLabel tvItemMessageDate, KerningTextView tvItemMessageTitle,
      LinearLayout viewCommsMessagesSubHeader, View viewPostUnreadIndicator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivItemMessageServiceIcon = ivItemMessageServiceIcon;
    this.ivItemMessageServiceIconBorder = ivItemMessageServiceIconBorder;
    this.tvCommsMessagesSubHeader = tvCommsMessagesSubHeader;
    this.tvItemMessageBody = tvItemMessageBody;
    this.tvItemMessageDate = tvItemMessageDate;
    this.tvItemMessageTitle = tvItemMessageTitle;
    this.viewCommsMessagesSubHeader = viewCommsMessagesSubHeader;
    this.viewPostUnreadIndicator = viewPostUnreadIndicator;
  }

  @NonNull
  public static ItemCommsPostPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCommsPostPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.item_comms_post_preview into root, attaching only when attachToRoot is
    // true.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_comms_post_preview, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCommsPostPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCommsPostPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and no attaching, so the returned root gets no layout params from a
    // container.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_comms_post_preview, null, false, component);
  }

  public static ItemCommsPostPreviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCommsPostPreviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view having been inflated from item_comms_post_preview.
    return (ItemCommsPostPreviewBinding)bind(component, view, R.layout.item_comms_post_preview);
  }
}
