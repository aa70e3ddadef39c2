/*
 * Holds typed references to the views of the fragment_learning_timeline layout, plus nine nullable
 * Boolean flags covering loading, content, error, network and journey state. Instances come only
 * from the static inflate and bind factories, which hand the layout id and a binding component to
 * ViewDataBinding; that base class then calls the constructor with the views it found. The
 * constructor only stores those references. Getters read the protected flag fields, while the
 * setters are abstract, so storing a flag and refreshing the views is the concrete subclass's job.
 */
package com.ralvinia.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.ralvinia.home.R;
import com.ralvinia.stardust.components.molecules.DownloadStatusView;
import com.ralvinia.stardust.components.molecules.RetryUploadBannerView;

public abstract class FragmentLearningTimelineBinding extends ViewDataBinding {
  /**
   * Barriers track the far edge of a group of views, so views below a section stay beneath
   * whichever of them is tallest or visible.
   */
  @NonNull
  public final Barrier barrierDocumentsView;

  @NonNull
  public final Barrier barrierHealthJourney;

  @NonNull
  public final Barrier barrierLearningContentView;

  @NonNull
  public final ConstraintLayout clLearningContentLayout;

  /**
   * Each ViewEmptyBinding is a binding object rather than a View, so its views are reached through
   * that binding's own fields.
   */
  @NonNull
  public final ViewEmptyBinding contentsEmptyView;

  @NonNull
  public final ViewEmptyBinding documentsEmptyView;

  @NonNull
  public final AppCompatTextView documentsLabel;

  @NonNull
  public final MaterialButton documentsViewAll;

  /**
   * Toggling this Group's visibility changes every view it references at once, instead of each one
   * separately.
   */
  @NonNull
  public final Group gpParentContent;

  @NonNull
  public final ViewEmptyBinding journeyEmptyView;

  @NonNull
  public final DownloadStatusView learningDownloadBanner;

  @NonNull
  public final RetryUploadBannerView learningRetryDownloadBanner;

  @NonNull
  public final ViewEmptyBinding learningTimelineEmptyView;

  /**
   * The three Lottie views sit beside the documents, journey and learning content sections and are
   * held separately so each can be shown or stopped on its own.
   */
  @NonNull
  public final LottieAnimationView lvDocumentRV;

  @NonNull
  public final LottieAnimationView lvHealthJourney;

  @NonNull
  public final LottieAnimationView lvLearningContentRV;

  @NonNull
  public final RetryUploadBannerView rubvHealthJourneyFetchFailed;

  @NonNull
  public final RecyclerView rvHealthJourneyContent;

  @NonNull
  public final RecyclerView rvLearningTimelineDocuments;

  @NonNull
  public final RecyclerView rvLearningTimelineParentContent;

  @NonNull
  public final RecyclerView rvParentContentCategories;

  /**
   * Holds the scrolling content; its refresh indicator must be cleared by the owner after a
   * reload, or the spinner keeps showing.
   */
  @NonNull
  public final SwipeRefreshLayout srlLearningTimelineList;

  @NonNull
  public final Toolbar tbLearningTimeline;

  @NonNull
  public final AppCompatTextView tvHealthJourneyLabel;

  @NonNull
  public final MaterialButton tvJourneyViewAll;

  @NonNull
  public final AppCompatTextView tvParentContentLabel;

  @NonNull
  public final MaterialButton tvParentContentViewAll;

  @Bindable
  protected Boolean mIsLoadingDocumentsComplete;

  @Bindable
  protected Boolean mHasLearningDocuments;

  @Bindable
  protected Boolean mIsErrorState;

  @Bindable
  protected Boolean mNetworkStatus;

  @Bindable
  protected Boolean mIsLoadingLearningContentComplete;

  @Bindable
  protected Boolean mHasLearningContents;

  @Bindable
  protected Boolean mHasJourneyContents;

  @Bindable
  protected Boolean mIsLoadingJourneyComplete;

  @Bindable
  protected Boolean mIsJourneyEnabled;

  /**
   * _localFieldCount is passed to ViewDataBinding so it can size the slots it uses to watch
   * observable variables; the view arguments arrive in the same order the fields are declared.
   */
  protected FragmentLearningTimelineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrierDocumentsView, Barrier barrierHealthJourney, Barrier barrierLearningContentView,
      ConstraintLayout clLearningContentLayout, ViewEmptyBinding contentsEmptyView,
      ViewEmptyBinding documentsEmptyView, AppCompatTextView documentsLabel,
      MaterialButton documentsViewAll, Group gpParentContent, ViewEmptyBinding journeyEmptyView,
      DownloadStatusView learningDownloadBanner, RetryUploadBannerView learningRetryDownloadBanner,
      ViewEmptyBinding learningTimelineEmptyView, LottieAnimationView lvDocumentRV,
      LottieAnimationView lvHealthJourney, LottieAnimationView lvLearningContentRV,
      RetryUploadBannerView rubvHealthJourneyFetchFailed, RecyclerView rvHealthJourneyContent,
      RecyclerView rvLearningTimelineDocuments, RecyclerView rvLearningTimelineParentContent,
      RecyclerView rvParentContentCategories, SwipeRefreshLayout srlLearningTimelineList,
      Toolbar tbLearningTimeline, AppCompatTextView tvHealthJourneyLabel,
      MaterialButton tvJourneyViewAll, AppCompatTextView tvParentContentLabel,
      MaterialButton tvParentContentViewAll) {
    // The base class must be set up first, because it owns the root view and rebind scheduling
    // that the later assignments and setters rely on.
    super(_bindingComponent, _root, _localFieldCount);
    this.barrierDocumentsView = barrierDocumentsView;
    this.barrierHealthJourney = barrierHealthJourney;
    this.barrierLearningContentView = barrierLearningContentView;
    this.clLearningContentLayout = clLearningContentLayout;
    this.contentsEmptyView = contentsEmptyView;
    this.documentsEmptyView = documentsEmptyView;
    this.documentsLabel = documentsLabel;
    this.documentsViewAll = documentsViewAll;
    this.gpParentContent = gpParentContent;
    this.journeyEmptyView = journeyEmptyView;
    this.learningDownloadBanner = learningDownloadBanner;
    this.learningRetryDownloadBanner = learningRetryDownloadBanner;
    this.learningTimelineEmptyView = learningTimelineEmptyView;
    this.lvDocumentRV = lvDocumentRV;
    this.lvHealthJourney = lvHealthJourney;
    this.lvLearningContentRV = lvLearningContentRV;
    this.rubvHealthJourneyFetchFailed = rubvHealthJourneyFetchFailed;
    this.rvHealthJourneyContent = rvHealthJourneyContent;
    this.rvLearningTimelineDocuments = rvLearningTimelineDocuments;
    this.rvLearningTimelineParentContent = rvLearningTimelineParentContent;
    this.rvParentContentCategories = rvParentContentCategories;
    this.srlLearningTimelineList = srlLearningTimelineList;
    this.tbLearningTimeline = tbLearningTimeline;
    this.tvHealthJourneyLabel = tvHealthJourneyLabel;
    this.tvJourneyViewAll = tvJourneyViewAll;
    this.tvParentContentLabel = tvParentContentLabel;
    this.tvParentContentViewAll = tvParentContentViewAll;
  }

  /**
   * Abstract, so the real storing of the value and the view refresh happen in the subclass.
   * Passing null is allowed and is read back as null by the getter.
   */
  public abstract void setIsLoadingDocumentsComplete(@Nullable Boolean isLoadingDocumentsComplete);

  @Nullable
  public Boolean getIsLoadingDocumentsComplete() {
    return mIsLoadingDocumentsComplete;
  }

  public abstract void setHasLearningDocuments(@Nullable Boolean hasLearningDocuments);

  @Nullable
  public Boolean getHasLearningDocuments() {
    return mHasLearningDocuments;
  }

  public abstract void setIsErrorState(@Nullable Boolean isErrorState);

  @Nullable
  public Boolean getIsErrorState() {
    return mIsErrorState;
  }

  public abstract void setNetworkStatus(@Nullable Boolean networkStatus);

  @Nullable
  public Boolean getNetworkStatus() {
    return mNetworkStatus;
  }

  public abstract void setIsLoadingLearningContentComplete(
      @Nullable Boolean isLoadingLearningContentComplete);

  @Nullable
  public Boolean getIsLoadingLearningContentComplete() {
    return mIsLoadingLearningContentComplete;
  }

  public abstract void setHasLearningContents(@Nullable Boolean hasLearningContents);

  @Nullable
  public Boolean getHasLearningContents() {
    return mHasLearningContents;
  }

  public abstract void setHasJourneyContents(@Nullable Boolean hasJourneyContents);

  @Nullable
  public Boolean getHasJourneyContents() {
    return mHasJourneyContents;
  }

  public abstract void setIsLoadingJourneyComplete(@Nullable Boolean isLoadingJourneyComplete);

  @Nullable
  public Boolean getIsLoadingJourneyComplete() {
    return mIsLoadingJourneyComplete;
  }

  public abstract void setIsJourneyEnabled(@Nullable Boolean isJourneyEnabled);

  @Nullable
  public Boolean getIsJourneyEnabled() {
    return mIsJourneyEnabled;
  }

  /**
   * With attachToRoot false and a non-null root, LayoutInflater uses root only to build the top
   * view's layout params and does not add the view to it. A fragment's onCreateView usually passes
   * its container here with false.
   */
  @NonNull
  public static FragmentLearningTimelineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component argument is the DataBindingComponent that supplies instance binding adapters;
   * null is accepted when the layout's expressions need none.
   */
  @NonNull
  @Deprecated
  public static FragmentLearningTimelineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLearningTimelineBinding>inflateInternal(inflater, R.layout.fragment_learning_timeline, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so layout_* attributes on the layout's top element are not resolved
   * until the view is added somewhere.
   */
  @NonNull
  public static FragmentLearningTimelineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLearningTimelineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null root with false here gives the same result as the three-argument inflate
    // called with (inflater, null, false).
    return ViewDataBinding.<FragmentLearningTimelineBinding>inflateInternal(inflater, R.layout.fragment_learning_timeline, null, false, component);
  }

  /**
   * Wraps a view that is already inflated, such as a fragment's root view, instead of inflating a
   * new one.
   */
  @NonNull
  public static FragmentLearningTimelineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLearningTimelineBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_learning_timeline layout, and the cast relies on the
    // base bind returning a binding made for that layout id.
    return (FragmentLearningTimelineBinding)bind(component, view, R.layout.fragment_learning_timeline);
  }
}
