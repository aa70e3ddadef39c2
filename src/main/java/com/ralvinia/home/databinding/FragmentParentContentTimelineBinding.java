/*
 * Declares the typed binding for the parent-content timeline layout. It holds references to two
 * Lottie animation views, the binding of an included empty-state layout, two RecyclerViews, a
 * SwipeRefreshLayout and a toolbar, plus three bindable Boolean flags. The setters are abstract,
 * so a subclass decides how each flag marks views for rebinding; the getters return the stored
 * values, which may be null. The static inflate and bind factories resolve through the androidx
 * data binding runtime for R.layout.fragment_parent_content_timeline, using DataBindingUtil's
 * default component when none is given.
 */
package com.ralvinia.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.ralvinia.home.R;

/**
 * The constructor is protected, so instances come only from the factories below, which cast the
 * binding the runtime creates for this layout.
 */
public abstract class FragmentParentContentTimelineBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView lvDocumentRV;

  @NonNull
  public final LottieAnimationView lvPaginationLoading;

  /**
   * This is the binding of an included layout, not a View; its views hang under its getRoot().
   */
  @NonNull
  public final ViewEmptyBinding parentContentTimelineEmptyView;

  @NonNull
  public final RecyclerView rvLearningTimelineParentContent;

  @NonNull
  public final RecyclerView rvParentContentCategories;

  @NonNull
  public final SwipeRefreshLayout srlParentContentTimeline;

  @NonNull
  public final Toolbar tbParentContentTimeline;

  /**
   * The flags are boxed, so each is null until its setter runs, and the getters return them
   * unchanged.
   */
  @Bindable
  protected Boolean mIsInitialLoadingFinished;

  @Bindable
  protected Boolean mIsPaginationLoading;

  @Bindable
  protected Boolean mIsEmptyList;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks. Each view argument is
   * stored as given in its final field.
   */
  protected FragmentParentContentTimelineBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LottieAnimationView lvDocumentRV, LottieAnimationView lvPaginationLoading,
      ViewEmptyBinding parentContentTimelineEmptyView,
      RecyclerView rvLearningTimelineParentContent, RecyclerView rvParentContentCategories,
      SwipeRefreshLayout srlParentContentTimeline, Toolbar tbParentContentTimeline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lvDocumentRV = lvDocumentRV;
    this.lvPaginationLoading = lvPaginationLoading;
    this.parentContentTimelineEmptyView = parentContentTimelineEmptyView;
    this.rvLearningTimelineParentContent = rvLearningTimelineParentContent;
    this.rvParentContentCategories = rvParentContentCategories;
    this.srlParentContentTimeline = srlParentContentTimeline;
    this.tbParentContentTimeline = tbParentContentTimeline;
  }

  /**
   * Only the subclass decides which views this flag affects and when they are rebound.
   */
  public abstract void setIsInitialLoadingFinished(@Nullable Boolean isInitialLoadingFinished);

  @Nullable
  public Boolean getIsInitialLoadingFinished() {
    return mIsInitialLoadingFinished;
  }

  public abstract void setIsPaginationLoading(@Nullable Boolean isPaginationLoading);

  @Nullable
  public Boolean getIsPaginationLoading() {
    return mIsPaginationLoading;
  }

  public abstract void setIsEmptyList(@Nullable Boolean isEmptyList);

  @Nullable
  public Boolean getIsEmptyList() {
    return mIsEmptyList;
  }

  /**
   * Inflates a new tree. Under standard LayoutInflater rules, a false attachToRoot means the
   * parent only supplies layout params.
   */
  @NonNull
  public static FragmentParentContentTimelineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the binding component as an Object.
   */
  @NonNull
  @Deprecated
  public static FragmentParentContentTimelineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentParentContentTimelineBinding)ViewDataBinding.<FragmentParentContentTimelineBinding>inflateInternal(inflater, R.layout.fragment_parent_content_timeline, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and never attaches; the caller must add getRoot() to a hierarchy.
   */
  @NonNull
  public static FragmentParentContentTimelineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the binding component as an Object.
   */
  @NonNull
  @Deprecated
  public static FragmentParentContentTimelineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentParentContentTimelineBinding)ViewDataBinding.<FragmentParentContentTimelineBinding>inflateInternal(inflater, R.layout.fragment_parent_content_timeline, null, false, component);
  }

  /**
   * Binds a view tree of this layout that already exists, rather than inflating one, using the
   * default component.
   */
  public static FragmentParentContentTimelineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the binding component as an Object.
   */
  @Deprecated
  public static FragmentParentContentTimelineBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentParentContentTimelineBinding)bind(component, view, R.layout.fragment_parent_content_timeline);
  }
}
