/*
 * Declares the data-bound face of the learning gallery layout: public references to its views plus
 * five bindable state values that drive what the screen shows. The setters are abstract while the
 * getters read protected fields, so a concrete subclass must store each value and schedule the
 * rebinding. Callers obtain an instance through inflate or bind, which pass
 * R.layout.fragment_learning_gallery to ViewDataBinding and cast the result. The overloads without
 * a component argument pass DataBindingUtil's default component.
 */
package com.ralvinia.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.tabs.TabLayout;
import com.ralvinia.home.R;
import com.ralvinia.stardust.components.atoms.other.XLoadingView;
import com.ralvinia.stardust.components.molecules.DownloadStatusView;
import com.ralvinia.stardust.components.molecules.RetryUploadBannerView;

public abstract class FragmentLearningGalleryBinding extends ViewDataBinding {
  @NonNull
  public final DownloadStatusView bnrDownloadProgress;

  @NonNull
  public final RetryUploadBannerView bnrRetryDownload;

  @NonNull
  public final CoordinatorLayout clLearningGallery;

  @NonNull
  public final AppCompatImageView ivChildProfilePicture;

  @NonNull
  public final XLoadingView lvMainLoading;

  @NonNull
  public final LottieAnimationView lvPaginationLoading;

  @NonNull
  public final RecyclerView rvLearningGallery;

  @NonNull
  public final SwipeRefreshLayout srlLearningGallery;

  @NonNull
  public final TabLayout tabsLearningGallery;

  @NonNull
  public final Toolbar tbLearningGallery;

  @NonNull
  public final AppCompatTextView tvChildName;

  /**
   * State is held as boxed Boolean, so each flag is null until its setter is called and may be set
   * back to null.
   */
  @Bindable
  protected Boolean mIsPaginationLoading;

  @Bindable
  protected Boolean mIsInitialLoadingFinished;

  @Bindable
  protected Boolean mIsEmptyList;

  @Bindable
  protected String mSelectedChildName;

  @Bindable
  protected Boolean mIsFavouriteTab;

  /**
   * Protected so only a subclass can build it; _localFieldCount tells the base class how many
   * observable fields the subclass tracks.
   */
  protected FragmentLearningGalleryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DownloadStatusView bnrDownloadProgress,
      RetryUploadBannerView bnrRetryDownload, CoordinatorLayout clLearningGallery,
      AppCompatImageView ivChildProfilePicture, XLoadingView lvMainLoading,
      LottieAnimationView lvPaginationLoading, RecyclerView rvLearningGallery,
      SwipeRefreshLayout srlLearningGallery, TabLayout tabsLearningGallery,
      Toolbar tbLearningGallery, AppCompatTextView tvChildName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bnrDownloadProgress = bnrDownloadProgress;
    this.bnrRetryDownload = bnrRetryDownload;
    this.clLearningGallery = clLearningGallery;
    this.ivChildProfilePicture = ivChildProfilePicture;
    this.lvMainLoading = lvMainLoading;
    this.lvPaginationLoading = lvPaginationLoading;
    this.rvLearningGallery = rvLearningGallery;
    this.srlLearningGallery = srlLearningGallery;
    this.tabsLearningGallery = tabsLearningGallery;
    this.tbLearningGallery = tbLearningGallery;
    this.tvChildName = tvChildName;
  }

  /**
   * An implementation has to store the value in mIsPaginationLoading, because the getter below
   * only reads that field.
   */
  public abstract void setIsPaginationLoading(@Nullable Boolean isPaginationLoading);

  /**
   * Returns the last stored value, or null if nothing has been set.
   */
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

  public abstract void setSelectedChildName(@Nullable String selectedChildName);

  @Nullable
  public String getSelectedChildName() {
    return mSelectedChildName;
  }

  public abstract void setIsFavouriteTab(@Nullable Boolean isFavouriteTab);

  @Nullable
  public Boolean getIsFavouriteTab() {
    return mIsFavouriteTab;
  }

  /**
   * Uses the default component, so this is the overload to call unless a custom binding component
   * is needed.
   */
  @NonNull
  public static FragmentLearningGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLearningGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the gallery layout under root, honouring attachToRoot, and returns
    // its binding typed by the explicit type argument.
    return ViewDataBinding.<FragmentLearningGalleryBinding>inflateInternal(inflater, R.layout.fragment_learning_gallery, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLearningGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLearningGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the overload above, but with no parent and no attachment.
    return ViewDataBinding.<FragmentLearningGalleryBinding>inflateInternal(inflater, R.layout.fragment_learning_gallery, null, false, component);
  }

  @NonNull
  public static FragmentLearningGalleryBinding bind(@NonNull View view) {
    // Binds an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLearningGalleryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of fragment_learning_gallery, the layout this class binds.
    return (FragmentLearningGalleryBinding)bind(component, view, R.layout.fragment_learning_gallery);
  }
}
