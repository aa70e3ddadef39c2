/*
 * Declares the typed binding for the parent-content layout. It holds final references to the
 * layout's views, the binding of an included empty-state layout, and five bindable inputs: a
 * learning content asset, a category tag and three Boolean flags. The setters are abstract, so a
 * subclass decides which views each input marks for rebinding; the getters just return the stored
 * fields. The static inflate and bind factories all resolve through the androidx data binding
 * runtime for R.layout.fragment_parent_content, and the overloads without a component pass
 * DataBindingUtil's default one.
 */
package com.ralvinia.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.ralvinia.home.R;
import com.ralvinia.stardust.components.atoms.texts.TextLabel;

import model.learningcontent.LearningContentAsset;

/**
 * The constructor is protected, so callers get instances only from the factories below, which cast
 * whatever binding the runtime creates for this layout to this type.
 */
public abstract class FragmentParentContentBinding extends ViewDataBinding {
  /**
   * No binding expression in the subclass writes to the barrier; it is kept only as a typed
   * reference.
   */
  @NonNull
  public final Barrier barrierArticle;

  @NonNull
  public final AppCompatImageView ivCoverImage;

  @NonNull
  public final AppCompatImageView ivVideoIndicator;

  @NonNull
  public final LottieAnimationView lvArticle;

  @NonNull
  public final LottieAnimationView lvParentContent;

  /**
   * This is the binding of an included layout, not a View. Its views sit under getRoot(), and the
   * subclass sets its title, description and root visibility through it.
   */
  @NonNull
  public final ViewEmptyBinding parentContentErrorState;

  @NonNull
  public final RecyclerView rvParentContentRelatedLearning;

  @NonNull
  public final ScrollView svLearningContent;

  @NonNull
  public final Toolbar tbParentContent;

  @NonNull
  public final TextLabel tvParentContentTags;

  @NonNull
  public final TextView tvParentContentTitle;

  @NonNull
  public final AppCompatTextView tvRelatedItemsLabel;

  @NonNull
  public final MaterialButton tvRelatedLearningViewAll;

  @NonNull
  public final WebView wvArticleBody;

  /**
   * The bindable inputs are nullable. The subclass unboxes a null Boolean as false, and a null
   * asset selects the full-screen loading animation unless the error flag is true.
   */
  @Bindable
  protected LearningContentAsset mLearningContent;

  @Bindable
  protected Boolean mIsArticleLoaded;

  @Bindable
  protected String mCategoryTag;

  @Bindable
  protected Boolean mContainsRelatedLearning;

  @Bindable
  protected Boolean mIsErrorState;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks. Each view argument is
   * stored unchanged in the matching final field.
   */
  protected FragmentParentContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrierArticle, AppCompatImageView ivCoverImage, AppCompatImageView ivVideoIndicator,
      LottieAnimationView lvArticle, LottieAnimationView lvParentContent,
      ViewEmptyBinding parentContentErrorState, RecyclerView rvParentContentRelatedLearning,
      ScrollView svLearningContent, Toolbar tbParentContent, TextLabel tvParentContentTags,
      TextView tvParentContentTitle, AppCompatTextView tvRelatedItemsLabel,
      MaterialButton tvRelatedLearningViewAll, WebView wvArticleBody) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrierArticle = barrierArticle;
    this.ivCoverImage = ivCoverImage;
    this.ivVideoIndicator = ivVideoIndicator;
    this.lvArticle = lvArticle;
    this.lvParentContent = lvParentContent;
    this.parentContentErrorState = parentContentErrorState;
    this.rvParentContentRelatedLearning = rvParentContentRelatedLearning;
    this.svLearningContent = svLearningContent;
    this.tbParentContent = tbParentContent;
    this.tvParentContentTags = tvParentContentTags;
    this.tvParentContentTitle = tvParentContentTitle;
    this.tvRelatedItemsLabel = tvRelatedItemsLabel;
    this.tvRelatedLearningViewAll = tvRelatedLearningViewAll;
    this.wvArticleBody = wvArticleBody;
  }

  /**
   * The subclass stores the value, sets a dirty bit and requests a rebind. The getter therefore
   * sees the new value at once, while the views change only on the next binding pass.
   */
  public abstract void setLearningContent(@Nullable LearningContentAsset learningContent);

  @Nullable
  public LearningContentAsset getLearningContent() {
    return mLearningContent;
  }

  public abstract void setIsArticleLoaded(@Nullable Boolean isArticleLoaded);

  @Nullable
  public Boolean getIsArticleLoaded() {
    return mIsArticleLoaded;
  }

  public abstract void setCategoryTag(@Nullable String categoryTag);

  @Nullable
  public String getCategoryTag() {
    return mCategoryTag;
  }

  public abstract void setContainsRelatedLearning(@Nullable Boolean containsRelatedLearning);

  @Nullable
  public Boolean getContainsRelatedLearning() {
    return mContainsRelatedLearning;
  }

  public abstract void setIsErrorState(@Nullable Boolean isErrorState);

  @Nullable
  public Boolean getIsErrorState() {
    return mIsErrorState;
  }

  /**
   * Inflates a new view tree for the layout. Under standard LayoutInflater rules, when
   * attachToRoot is false the parent only supplies layout params.
   */
  @NonNull
  public static FragmentParentContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the binding component as an Object.
   */
  @NonNull
  @Deprecated
  public static FragmentParentContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentParentContentBinding)ViewDataBinding.<FragmentParentContentBinding>inflateInternal(inflater, R.layout.fragment_parent_content, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and never attaches, so the caller must add getRoot() to a
   * hierarchy itself.
   */
  @NonNull
  public static FragmentParentContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the binding component as an Object.
   */
  @NonNull
  @Deprecated
  public static FragmentParentContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentParentContentBinding)ViewDataBinding.<FragmentParentContentBinding>inflateInternal(inflater, R.layout.fragment_parent_content, null, false, component);
  }

  /**
   * Binds a view tree of this layout that already exists instead of inflating a new one, using the
   * default component.
   */
  public static FragmentParentContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the binding component as an Object.
   */
  @Deprecated
  public static FragmentParentContentBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentParentContentBinding)bind(component, view, R.layout.fragment_parent_content);
  }
}
