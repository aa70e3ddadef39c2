/*
 * Binds the fragment_messages layout to fields for a guideline, the messages RecyclerView, a
 * shimmer container, a swipe-to-refresh layout and an included empty-list view. Each child is
 * found by ID among the root's descendants, and the empty-list view is then bound by its own
 * binding class. Lookup follows that fixed order and stops at the first missing child with an
 * exception that names it, so a constructed binding has every reference set.
 */
package com.ralvinia.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.ralvinia.home.R;

public final class FragmentMessagesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by ID like any other child, so the Guideline must carry this ID in the layout for bind
   * to succeed.
   */
  @NonNull
  public final Guideline guideTopEmptyList;

  @NonNull
  public final RecyclerView rvMessages;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  @NonNull
  public final SwipeRefreshLayout srlMessagesList;

  /**
   * Nested binding for the included empty-list layout; its getRoot gives the included view itself.
   */
  @NonNull
  public final ViewEmptyMessagesListBinding viewEmptyList;

  private FragmentMessagesBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideTopEmptyList, @NonNull RecyclerView rvMessages,
      @NonNull ShimmerFrameLayout shimmerViewContainer,
      @NonNull SwipeRefreshLayout srlMessagesList,
      @NonNull ViewEmptyMessagesListBinding viewEmptyList) {
    this.rootView = rootView;
    this.guideTopEmptyList = guideTopEmptyList;
    this.rvMessages = rvMessages;
    this.shimmerViewContainer = shimmerViewContainer;
    this.srlMessagesList = srlMessagesList;
    this.viewEmptyList = viewEmptyList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMessagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMessagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only informs layout params; the explicit addView below does the attaching and needs
    // parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_messages, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMessagesBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.guideTopEmptyList;
      Guideline guideTopEmptyList = ViewBindings.findChildViewById(rootView, id);
      if (guideTopEmptyList == null) {
        break missingId;
      }

      id = R.id.rvMessages;
      RecyclerView rvMessages = ViewBindings.findChildViewById(rootView, id);
      if (rvMessages == null) {
        break missingId;
      }

      id = R.id.shimmerViewContainer;
      ShimmerFrameLayout shimmerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewContainer == null) {
        break missingId;
      }

      id = R.id.srlMessagesList;
      SwipeRefreshLayout srlMessagesList = ViewBindings.findChildViewById(rootView, id);
      if (srlMessagesList == null) {
        break missingId;
      }

      // Found as a plain View because it is an included layout's root; a failure inside the
      // following nested bind propagates out of this method instead of reaching the missing-ID
      // path.
      id = R.id.viewEmptyList;
      View viewEmptyList = ViewBindings.findChildViewById(rootView, id);
      if (viewEmptyList == null) {
        break missingId;
      }
      ViewEmptyMessagesListBinding viewBinding_viewEmptyList = ViewEmptyMessagesListBinding.bind(viewEmptyList);

      // Throws ClassCastException if rootView is not a ConstraintLayout.
      return new FragmentMessagesBinding((ConstraintLayout) rootView, guideTopEmptyList, rvMessages,
          shimmerViewContainer, srlMessagesList, viewBinding_viewEmptyList);
    }
    // A tree lacking shimmerViewContainer, for instance, stops there, so srlMessagesList and
    // viewEmptyList are not searched and the message names shimmerViewContainer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
