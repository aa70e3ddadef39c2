/*
 * Holds typed references to the views of the learning documents layout so callers reach them
 * without repeated lookups. Both inflate overloads funnel into bind, and a caller holding an
 * already inflated root can call bind directly. bind looks up each required child by id and wraps
 * the included empty view in its own ViewEmptyBinding. It builds the instance only when every
 * lookup succeeds; otherwise it throws, naming the first id that was not found. The fields are
 * final and set once in the private constructor, so a binding always reflects the view tree it was
 * built from.
 */
package com.ralvinia.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.ralvinia.home.R;
import com.ralvinia.stardust.components.atoms.buttons.RefreshFloatingActionButton;
import com.ralvinia.stardust.components.molecules.DownloadStatusView;
import com.ralvinia.stardust.components.molecules.RetryUploadBannerView;

public final class FragmentLearningDocumentsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same view that was passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RefreshFloatingActionButton fabRefreshTimeline;

  @NonNull
  public final DownloadStatusView learningDownloadBanner;

  @NonNull
  public final RetryUploadBannerView learningRetryDownloadBanner;

  /**
   * A nested binding rather than a raw view, so the empty state's own children are reachable
   * through it.
   */
  @NonNull
  public final ViewEmptyBinding llEmptyView;

  @NonNull
  public final RecyclerView rvLearningDocuments;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  @NonNull
  public final SwipeRefreshLayout srlDocumentTimelineRefresh;

  @NonNull
  public final Toolbar tbLearningToolbar;

  @NonNull
  public final LinearLayout timelineUploadStatusContainer;

  /**
   * Private so instances come only from bind, which has already checked that every argument was
   * found in the tree.
   */
  private FragmentLearningDocumentsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RefreshFloatingActionButton fabRefreshTimeline,
      @NonNull DownloadStatusView learningDownloadBanner,
      @NonNull RetryUploadBannerView learningRetryDownloadBanner,
      @NonNull ViewEmptyBinding llEmptyView, @NonNull RecyclerView rvLearningDocuments,
      @NonNull ShimmerFrameLayout shimmerViewContainer,
      @NonNull SwipeRefreshLayout srlDocumentTimelineRefresh, @NonNull Toolbar tbLearningToolbar,
      @NonNull LinearLayout timelineUploadStatusContainer) {
    this.rootView = rootView;
    this.fabRefreshTimeline = fabRefreshTimeline;
    this.learningDownloadBanner = learningDownloadBanner;
    this.learningRetryDownloadBanner = learningRetryDownloadBanner;
    this.llEmptyView = llEmptyView;
    this.rvLearningDocuments = rvLearningDocuments;
    this.shimmerViewContainer = shimmerViewContainer;
    this.srlDocumentTimelineRefresh = srlDocumentTimelineRefresh;
    this.tbLearningToolbar = tbLearningToolbar;
    this.timelineUploadStatusContainer = timelineUploadStatusContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLearningDocumentsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout parameters are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLearningDocumentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when attaching, because inflate with attach set to true would return
    // the parent instead of the layout's own root, and bind needs that root; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_learning_documents, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLearningDocumentsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Any break skips the return and falls through to the throw below, with id still holding the
    // lookup that failed.
    missingId: {
      id = R.id.fabRefreshTimeline;
      RefreshFloatingActionButton fabRefreshTimeline = ViewBindings.findChildViewById(rootView, id);
      if (fabRefreshTimeline == null) {
        break missingId;
      }

      id = R.id.learning_download_banner;
      DownloadStatusView learningDownloadBanner = ViewBindings.findChildViewById(rootView, id);
      if (learningDownloadBanner == null) {
        break missingId;
      }

      id = R.id.learning_retry_download_banner;
      RetryUploadBannerView learningRetryDownloadBanner = ViewBindings.findChildViewById(rootView, id);
      if (learningRetryDownloadBanner == null) {
        break missingId;
      }

      id = R.id.llEmptyView;
      View llEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (llEmptyView == null) {
        break missingId;
      }
      // The included view is bound separately, and ViewEmptyBinding.bind does its own lookups
      // within that subtree.
      ViewEmptyBinding binding_llEmptyView = ViewEmptyBinding.bind(llEmptyView);

      id = R.id.rvLearningDocuments;
      RecyclerView rvLearningDocuments = ViewBindings.findChildViewById(rootView, id);
      if (rvLearningDocuments == null) {
        break missingId;
      }

      id = R.id.shimmerViewContainer;
      ShimmerFrameLayout shimmerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewContainer == null) {
        break missingId;
      }

      id = R.id.srlDocumentTimelineRefresh;
      SwipeRefreshLayout srlDocumentTimelineRefresh = ViewBindings.findChildViewById(rootView, id);
      if (srlDocumentTimelineRefresh == null) {
        break missingId;
      }

      id = R.id.tbLearningToolbar;
      Toolbar tbLearningToolbar = ViewBindings.findChildViewById(rootView, id);
      if (tbLearningToolbar == null) {
        break missingId;
      }

      id = R.id.timelineUploadStatusContainer;
      LinearLayout timelineUploadStatusContainer = ViewBindings.findChildViewById(rootView, id);
      if (timelineUploadStatusContainer == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type fails here
      // with a ClassCastException rather than the NullPointerException below.
      return new FragmentLearningDocumentsBinding((ConstraintLayout) rootView, fabRefreshTimeline,
          learningDownloadBanner, learningRetryDownloadBanner, binding_llEmptyView, rvLearningDocuments,
          shimmerViewContainer, srlDocumentTimelineRefresh, tbLearningToolbar,
          timelineUploadStatusContainer);
    }
    // For example, if the toolbar is absent, id is R.id.tbLearningToolbar and the message carries
    // its full resource name rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
