/*
 * Declares the abstract data-binding type for the fragment_comms_previews layout. It exposes the
 * inflated child views as final fields and holds three nullable Boolean variables. Its static
 * inflate and bind factories pass the layout resource to ViewDataBinding, which builds the
 * concrete subclass. Callers inflate or bind first, then push state through the three abstract
 * setters; the subclass stores each value in the protected field that the matching getter reads
 * back.
 */
package com.ralvinia.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.ralvinia.home.R;

public abstract class FragmentCommsPreviewsBinding extends ViewDataBinding {
  @NonNull
  public final Guideline guideTopEmptyList;

  @NonNull
  public final LottieAnimationView lvPaginationLoading;

  @NonNull
  public final RecyclerView rvMessages;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  @NonNull
  public final SwipeRefreshLayout srlMessagesList;

  @NonNull
  public final ViewEmptyMessagesListBinding viewEmptyList;

  /**
   * Holds the raw nullable value, so the getter can return null, while the subclass's bindings
   * treat null as false.
   */
  @Bindable
  protected Boolean mIsPaginationLoading;

  @Bindable
  protected Boolean mIsInitialLoadingFinished;

  @Bindable
  protected Boolean mIsEmptyList;

  protected FragmentCommsPreviewsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guideTopEmptyList, LottieAnimationView lvPaginationLoading, RecyclerView rvMessages,
      ShimmerFrameLayout shimmerViewContainer, SwipeRefreshLayout srlMessagesList,
      ViewEmptyMessagesListBinding viewEmptyList) {
    // _localFieldCount tells the base class how many observable fields the subclass watches for
    // changes.
    super(_bindingComponent, _root, _localFieldCount);
    this.guideTopEmptyList = guideTopEmptyList;
    this.lvPaginationLoading = lvPaginationLoading;
    this.rvMessages = rvMessages;
    this.shimmerViewContainer = shimmerViewContainer;
    this.srlMessagesList = srlMessagesList;
    this.viewEmptyList = viewEmptyList;
  }

  /**
   * The subclass stores the value and schedules a rebind; the protected field changes only through
   * these setters.
   */
  public abstract void setIsPaginationLoading(@Nullable Boolean isPaginationLoading);

  @Nullable
  public Boolean getIsPaginationLoading() {
    return mIsPaginationLoading;
  }

  public abstract void setIsInitialLoadingFinished(@Nullable Boolean isInitialLoadingFinished);

  @Nullable
  public Boolean getIsInitialLoadingFinished() {
    return mIsInitialLoadingFinished;
  }

  public abstract void setIsEmptyList(@Nullable Boolean isEmptyList);

  @Nullable
  public Boolean getIsEmptyList() {
    return mIsEmptyList;
  }

  /**
   * Uses the default binding component and gives no parent, so the returned root is not attached
   * anywhere.
   */
  @NonNull
  public static FragmentCommsPreviewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Delegates with the default component, so every inflate path ends in inflateInternal with the
   * same layout resource.
   */
  @NonNull
  public static FragmentCommsPreviewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCommsPreviewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCommsPreviewsBinding>inflateInternal(inflater, R.layout.fragment_comms_previews, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentCommsPreviewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCommsPreviewsBinding>inflateInternal(inflater, R.layout.fragment_comms_previews, null, false, component);
  }

  /**
   * Binds a view that is already inflated; the layout id passed below decides which binding class
   * is built for it.
   */
  @NonNull
  public static FragmentCommsPreviewsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCommsPreviewsBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentCommsPreviewsBinding)bind(component, view, R.layout.fragment_comms_previews);
  }
}
