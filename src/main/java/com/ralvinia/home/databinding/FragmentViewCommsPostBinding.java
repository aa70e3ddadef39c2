/*
 * Abstract data-binding class for R.layout.fragment_view_comms_post that holds final references to
 * the layout's views, including a nested ViewEmptyPostBinding, along with four @Bindable
 * variables: an author name, a post date, a CommsCenterPost item and a loading flag. The setters
 * are abstract, so a concrete subclass decides how storing a variable updates the views, while the
 * getters here just return the stored field. Instances come from inflate, which routes through
 * ViewDataBinding.inflateInternal with a binding component, or from bind on an existing view, and
 * both paths identify the layout by the same resource ID.
 */
package com.ralvinia.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvinia.home.R;
import com.ralvinia.stardust.components.atoms.images.IconImageView;
import com.ralvinia.stardust.components.atoms.other.Separator;
import com.ralvinia.stardust.components.atoms.other.XLoadingView;
import com.ralvinia.stardust.components.atoms.texts.TextLabel;
import com.ralvinia.stardust.components.molecules.UserInputBarView;

import model.commscenter.CommsCenterPost;

public abstract class FragmentViewCommsPostBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clAttachmentsRootContainer;

  @NonNull
  public final ConstraintLayout clCommentsRootContainer;

  @NonNull
  public final Guideline guideTopEmptyPost;

  @NonNull
  public final IconImageView ivAuthorAvatar;

  @NonNull
  public final AppCompatImageView ivBannerImage;

  @NonNull
  public final LinearLayout llMessageAuthor;

  @NonNull
  public final XLoadingView lvPostLoading;

  @NonNull
  public final RecyclerView rvAttachments;

  @NonNull
  public final RecyclerView rvComments;

  @NonNull
  public final Separator sp2;

  @NonNull
  public final Separator spAttachments;

  @NonNull
  public final NestedScrollView svPostContainer;

  @NonNull
  public final Toolbar tbViewMessage;

  @NonNull
  public final TextLabel tlAuthorDateTime;

  @NonNull
  public final TextLabel tlMessageTitle;

  @NonNull
  public final TextLabel tlServiceName;

  @NonNull
  public final TextLabel tvAttachmentsTitle;

  @NonNull
  public final TextLabel tvCommentsTitle;

  @NonNull
  public final UserInputBarView uibCommentBar;

  @NonNull
  public final ViewEmptyPostBinding viewEmptyPost;

  @NonNull
  public final WebView wvCommsPostBody;

  /**
   * The m-prefixed fields are protected so the subclass's setters can store into them; nothing in
   * this class assigns them.
   */
  @Bindable
  protected String mAuthorName;

  @Bindable
  protected CommsCenterPost mItem;

  @Bindable
  protected Boolean mLoading;

  @Bindable
  protected String mPostDate;

  /**
   * _bindingComponent, _root and _localFieldCount pass straight to ViewDataBinding; the view
   * arguments are stored as given, with no null check here.
   */
  protected FragmentViewCommsPostBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clAttachmentsRootContainer, ConstraintLayout clCommentsRootContainer,
      Guideline guideTopEmptyPost, IconImageView ivAuthorAvatar, AppCompatImageView ivBannerImage,
      LinearLayout llMessageAuthor, XLoadingView lvPostLoading, RecyclerView rvAttachments,
      RecyclerView rvComments, Separator sp2, Separator spAttachments,
      NestedScrollView svPostContainer, Toolbar tbViewMessage, TextLabel tlAuthorDateTime,
      TextLabel tlMessageTitle, TextLabel tlServiceName, TextLabel tvAttachmentsTitle,
      TextLabel tvCommentsTitle, UserInputBarView uibCommentBar, ViewEmptyPostBinding viewEmptyPost,
      WebView wvCommsPostBody) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clAttachmentsRootContainer = clAttachmentsRootContainer;
    this.clCommentsRootContainer = clCommentsRootContainer;
    this.guideTopEmptyPost = guideTopEmptyPost;
    this.ivAuthorAvatar = ivAuthorAvatar;
    this.ivBannerImage = ivBannerImage;
    this.llMessageAuthor = llMessageAuthor;
    this.lvPostLoading = lvPostLoading;
    this.rvAttachments = rvAttachments;
    this.rvComments = rvComments;
    this.sp2 = sp2;
    this.spAttachments = spAttachments;
    this.svPostContainer = svPostContainer;
    this.tbViewMessage = tbViewMessage;
    this.tlAuthorDateTime = tlAuthorDateTime;
    this.tlMessageTitle = tlMessageTitle;
    this.tlServiceName = tlServiceName;
    this.tvAttachmentsTitle = tvAttachmentsTitle;
    this.tvCommentsTitle = tvCommentsTitle;
    this.uibCommentBar = uibCommentBar;
    this.viewEmptyPost = viewEmptyPost;
    this.wvCommsPostBody = wvCommsPostBody;
  }

  /**
   * getAuthorName returns mAuthorName directly, so it reflects a value only once the subclass's
   * setter has stored it; the same holds for each getter below.
   */
  public abstract void setAuthorName(@Nullable String authorName);

  @Nullable
  public String getAuthorName() {
    return mAuthorName;
  }

  public abstract void setPostDate(@Nullable String postDate);

  @Nullable
  public String getPostDate() {
    return mPostDate;
  }

  public abstract void setItem(@Nullable CommsCenterPost item);

  @Nullable
  public CommsCenterPost getItem() {
    return mItem;
  }

  /**
   * Boxed Boolean, so a null loading value is distinct from both true and false.
   */
  public abstract void setLoading(@Nullable Boolean loading);

  @Nullable
  public Boolean getLoading() {
    return mLoading;
  }

  /**
   * Supplies DataBindingUtil.getDefaultComponent() and delegates to the deprecated four-argument
   * overload.
   */
  @NonNull
  public static FragmentViewCommsPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes an explicit binding component; each non-deprecated overload in this class passes the
   * default one instead.
   */
  @NonNull
  @Deprecated
  public static FragmentViewCommsPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentViewCommsPostBinding>inflateInternal(inflater, R.layout.fragment_view_comms_post, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment by way of the two-argument overload below, again
   * using the default component.
   */
  @NonNull
  public static FragmentViewCommsPostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentViewCommsPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false here leave the returned root detached, with no layout parameters from
    // a parent.
    return ViewDataBinding.<FragmentViewCommsPostBinding>inflateInternal(inflater, R.layout.fragment_view_comms_post, null, false, component);
  }

  /**
   * Binds an already inflated view using the default component.
   */
  public static FragmentViewCommsPostBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentViewCommsPostBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the base type, so the cast is needed to expose this layout's
    // fields and variables.
    return (FragmentViewCommsPostBinding)bind(component, view, R.layout.fragment_view_comms_post);
  }
}
