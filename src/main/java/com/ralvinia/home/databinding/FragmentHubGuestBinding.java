/*
 * Binds the fragment_hub_guest layout to typed fields for its toolbar, refresh container, shimmer
 * placeholder, guest list, empty-state panel and message labels. Both inflate overloads build the
 * view tree and pass it to bind, which looks up each required child by id and either returns a
 * binding holding all nine or throws naming the first id it could not find. Inflation never lets
 * the inflater attach the view; attaching is done afterwards with addView, so bind always sees the
 * layout's own root. That root must be a ConstraintLayout, because bind casts to it.
 */
package com.ralvinia.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.ralvinia.home.R;
import com.ralvinia.stardust.components.atoms.texts.TextLabel;
import com.ralvinia.stardust.components.molecules.headers.LargeTitleToolbar;

public final class FragmentHubGuestBinding implements ViewBinding {
  /**
   * Top-level view of the layout, handed back by getRoot; bind fills it by casting whatever view
   * it was given.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llHubGuestList;

  @NonNull
  public final LinearLayout llHubGuestListEmpty;

  @NonNull
  public final RecyclerView rvHubGuests;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  @NonNull
  public final SwipeRefreshLayout srlHubGuestsList;

  @NonNull
  public final LargeTitleToolbar tbHubGuests;

  @NonNull
  public final TextLabel tvHGEmptyDesc;

  @NonNull
  public final TextLabel tvHGEmptyTitle;

  @NonNull
  public final TextLabel tvHubGuestMessage;

  /**
   * Private, so the only way to get an instance is through bind, after every child has been found
   * non-null.
   */
  private FragmentHubGuestBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llHubGuestList, @NonNull LinearLayout llHubGuestListEmpty,
      @NonNull RecyclerView rvHubGuests, @NonNull ShimmerFrameLayout shimmerViewContainer,
      @NonNull SwipeRefreshLayout srlHubGuestsList, @NonNull LargeTitleToolbar tbHubGuests,
      @NonNull TextLabel tvHGEmptyDesc, @NonNull TextLabel tvHGEmptyTitle,
      @NonNull TextLabel tvHubGuestMessage) {
    this.rootView = rootView;
    this.llHubGuestList = llHubGuestList;
    this.llHubGuestListEmpty = llHubGuestListEmpty;
    this.rvHubGuests = rvHubGuests;
    this.shimmerViewContainer = shimmerViewContainer;
    this.srlHubGuestsList = srlHubGuestsList;
    this.tbHubGuests = tbHubGuests;
    this.tvHGEmptyDesc = tvHGEmptyDesc;
    this.tvHGEmptyTitle = tvHGEmptyTitle;
    this.tvHubGuestMessage = tvHubGuestMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHubGuestBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root's layout_ attributes have nothing to resolve against, so the
    // caller's container decides its size.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHubGuestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching layout params; attaching is left to the
    // next step. If attachToParent is true the parent must not be null, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_hub_guest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHubGuestBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a break it still names the view that was
    // missing.
    int id;
    // Any failed lookup breaks out of this labelled block to the throw below; only a run in which
    // all nine views are found reaches the return.
    missingId: {
      id = R.id.llHubGuestList;
      // findChildViewById searches the views under rootView, not rootView itself, so an id placed
      // on the root would count as missing.
      LinearLayout llHubGuestList = ViewBindings.findChildViewById(rootView, id);
      if (llHubGuestList == null) {
        break missingId;
      }

      id = R.id.llHubGuestListEmpty;
      LinearLayout llHubGuestListEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llHubGuestListEmpty == null) {
        break missingId;
      }

      id = R.id.rvHubGuests;
      RecyclerView rvHubGuests = ViewBindings.findChildViewById(rootView, id);
      if (rvHubGuests == null) {
        break missingId;
      }

      id = R.id.shimmerViewContainer;
      ShimmerFrameLayout shimmerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewContainer == null) {
        break missingId;
      }

      id = R.id.srlHubGuestsList;
      SwipeRefreshLayout srlHubGuestsList = ViewBindings.findChildViewById(rootView, id);
      if (srlHubGuestsList == null) {
        break missingId;
      }

      id = R.id.tbHubGuests;
      LargeTitleToolbar tbHubGuests = ViewBindings.findChildViewById(rootView, id);
      if (tbHubGuests == null) {
        break missingId;
      }

      id = R.id.tvHGEmptyDesc;
      TextLabel tvHGEmptyDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvHGEmptyDesc == null) {
        break missingId;
      }

      id = R.id.tvHGEmptyTitle;
      TextLabel tvHGEmptyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHGEmptyTitle == null) {
        break missingId;
      }

      id = R.id.tvHubGuestMessage;
      TextLabel tvHubGuestMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvHubGuestMessage == null) {
        break missingId;
      }

      // Throws ClassCastException if the view passed to bind is not a ConstraintLayout.
      return new FragmentHubGuestBinding((ConstraintLayout) rootView, llHubGuestList,
          llHubGuestListEmpty, rvHubGuests, shimmerViewContainer, srlHubGuestsList, tbHubGuests,
          tvHGEmptyDesc, tvHGEmptyTitle, tvHubGuestMessage);
    }
    // The numeric id is turned into its resource name so the message says which view is absent,
    // for example rvHubGuests when the list was left out of the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
