/*
 * Wraps the inflated account summary layout in one object whose final fields hold its required
 * child views, so callers reach them without repeated lookups. Both inflate overloads end in bind,
 * which looks up every id in a fixed order. It wraps three included layouts in their own binding
 * classes and calls the private constructor only once all twenty-one children are found. The first
 * absent child stops the lookup and raises a NullPointerException naming its id, so a returned
 * instance never holds a null field. getRoot hands back the top ConstraintLayout that bind was
 * given.
 */
package com.ralvinia.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.ralvinia.home.R;
import com.ralvinia.stardust.components.atoms.other.XLoadingView;
import com.ralvinia.stardust.components.atoms.texts.TextLabel;

/**
 * Implements ViewBinding, so code that handles any binding can still reach this layout's top view
 * through getRoot.
 */
public final class FragmentAccountSummaryBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is typed ConstraintLayout because bind casts
   * the root view to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clOwing;

  @NonNull
  public final CardView cvPendingMessage;

  /**
   * Holds the binding of an included layout rather than a View: the view found under this id is
   * handed to that binding's bind, and its own fields reach the views inside it.
   */
  @NonNull
  public final ViewAccountSummaryEmptyStateBinding evAccountSummary;

  @NonNull
  public final FrameLayout flResponseAnimation;

  @NonNull
  public final Guideline glHorizontal;

  @NonNull
  public final Guideline glHorizontal2;

  @NonNull
  public final AppCompatImageView ivPendingTransactionsIndicator;

  @NonNull
  public final AppCompatImageView ivServiceSwitcher;

  /**
   * Also an included layout's binding, built from the view found under this id in the same way as
   * evAccountSummary.
   */
  @NonNull
  public final LoadingAccountSummaryBinding lvAccountSummary;

  @NonNull
  public final LottieAnimationView lvResponseAnimation;

  @NonNull
  public final XLoadingView lvRocketLoading;

  @NonNull
  public final ExtendedFloatingActionButton payNowBtn;

  @NonNull
  public final RecyclerView rvTransactionList;

  @NonNull
  public final ShimmerFrameLayout shAmount;

  @NonNull
  public final SwipeRefreshLayout srlTransactionsList;

  /**
   * A third included layout's binding, so the tab views are reached through this object's fields
   * and not directly from this class.
   */
  @NonNull
  public final TabAccountSummaryBinding tabLayoutContainer;

  @NonNull
  public final Toolbar tbAccountSummary;

  @NonNull
  public final TextLabel tvAmount;

  @NonNull
  public final TextLabel tvAmountSubtitle;

  @NonNull
  public final TextLabel tvDateRange;

  @NonNull
  public final TextLabel tvPendingMessage;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * the fields are final and never change after this.
   */
  private FragmentAccountSummaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clOwing, @NonNull CardView cvPendingMessage,
      @NonNull ViewAccountSummaryEmptyStateBinding evAccountSummary,
      @NonNull FrameLayout flResponseAnimation, @NonNull Guideline glHorizontal,
      @NonNull Guideline glHorizontal2, @NonNull AppCompatImageView ivPendingTransactionsIndicator,
      @NonNull AppCompatImageView ivServiceSwitcher,
      @NonNull LoadingAccountSummaryBinding lvAccountSummary,
      @NonNull LottieAnimationView lvResponseAnimation, @NonNull XLoadingView lvRocketLoading,
      @NonNull ExtendedFloatingActionButton payNowBtn, @NonNull RecyclerView rvTransactionList,
      @NonNull ShimmerFrameLayout shAmount, @NonNull SwipeRefreshLayout srlTransactionsList,
      @NonNull TabAccountSummaryBinding tabLayoutContainer, @NonNull Toolbar tbAccountSummary,
      @NonNull TextLabel tvAmount, @NonNull TextLabel tvAmountSubtitle,
      @NonNull TextLabel tvDateRange, @NonNull TextLabel tvPendingMessage) {
    this.rootView = rootView;
    this.clOwing = clOwing;
    this.cvPendingMessage = cvPendingMessage;
    this.evAccountSummary = evAccountSummary;
    this.flResponseAnimation = flResponseAnimation;
    this.glHorizontal = glHorizontal;
    this.glHorizontal2 = glHorizontal2;
    this.ivPendingTransactionsIndicator = ivPendingTransactionsIndicator;
    this.ivServiceSwitcher = ivServiceSwitcher;
    this.lvAccountSummary = lvAccountSummary;
    this.lvResponseAnimation = lvResponseAnimation;
    this.lvRocketLoading = lvRocketLoading;
    this.payNowBtn = payNowBtn;
    this.rvTransactionList = rvTransactionList;
    this.shAmount = shAmount;
    this.srlTransactionsList = srlTransactionsList;
    this.tabLayoutContainer = tabLayoutContainer;
    this.tbAccountSummary = tbAccountSummary;
    this.tvAmount = tvAmount;
    this.tvAmountSubtitle = tvAmountSubtitle;
    this.tvDateRange = tvDateRange;
    this.tvPendingMessage = tvPendingMessage;
  }

  /**
   * Returns the same root on every call, narrowed from View to ConstraintLayout so callers need no
   * cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attaching, so the caller gets a detached root and must add it to a
   * container itself.
   */
  @NonNull
  public static FragmentAccountSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, even when attachToParent is true. The parent only
    // supplies layout parameters here, and the returned view stays the layout's own root. That
    // root is what bind must receive, since it casts it to ConstraintLayout and searches below it.
    View root = inflater.inflate(R.layout.fragment_account_summary, parent, false);
    // attachToParent true needs a non-null parent, or parent.addView throws a NullPointerException
    // after inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a tree inflated from this layout with a ConstraintLayout at the top. Children
   * are searched for first, and only when all are found is the root cast, which throws
   * ClassCastException for any other root type.
   */
  @NonNull
  public static FragmentAccountSummaryBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error below.
    int id;
    missingId: {
      // The order of these lookups decides which id the error names when several are absent. For
      // example, with clOwing and payNowBtn both missing, the search stops at clOwing and
      // payNowBtn is never reached.
      id = R.id.clOwing;
      ConstraintLayout clOwing = ViewBindings.findChildViewById(rootView, id);
      if (clOwing == null) {
        break missingId;
      }

      id = R.id.cvPendingMessage;
      CardView cvPendingMessage = ViewBindings.findChildViewById(rootView, id);
      if (cvPendingMessage == null) {
        break missingId;
      }

      id = R.id.evAccountSummary;
      // Looked up as a plain View because only the included layout's own binding class knows the
      // types inside it.
      View evAccountSummary = ViewBindings.findChildViewById(rootView, id);
      if (evAccountSummary == null) {
        break missingId;
      }
      // The included layout is bound at once, before any later id in this layout is searched for.
      ViewAccountSummaryEmptyStateBinding binding_evAccountSummary = ViewAccountSummaryEmptyStateBinding.bind(evAccountSummary);

      id = R.id.flResponseAnimation;
      FrameLayout flResponseAnimation = ViewBindings.findChildViewById(rootView, id);
      if (flResponseAnimation == null) {
        break missingId;
      }

      id = R.id.glHorizontal;
      Guideline glHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (glHorizontal == null) {
        break missingId;
      }

      id = R.id.glHorizontal2;
      Guideline glHorizontal2 = ViewBindings.findChildViewById(rootView, id);
      if (glHorizontal2 == null) {
        break missingId;
      }

      id = R.id.ivPendingTransactionsIndicator;
      AppCompatImageView ivPendingTransactionsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ivPendingTransactionsIndicator == null) {
        break missingId;
      }

      id = R.id.ivServiceSwitcher;
      AppCompatImageView ivServiceSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (ivServiceSwitcher == null) {
        break missingId;
      }

      id = R.id.lvAccountSummary;
      View lvAccountSummary = ViewBindings.findChildViewById(rootView, id);
      if (lvAccountSummary == null) {
        break missingId;
      }
      LoadingAccountSummaryBinding binding_lvAccountSummary = LoadingAccountSummaryBinding.bind(lvAccountSummary);

      id = R.id.lvResponseAnimation;
      LottieAnimationView lvResponseAnimation = ViewBindings.findChildViewById(rootView, id);
      if (lvResponseAnimation == null) {
        break missingId;
      }

      id = R.id.lvRocketLoading;
      XLoadingView lvRocketLoading = ViewBindings.findChildViewById(rootView, id);
      if (lvRocketLoading == null) {
        break missingId;
      }

      id = R.id.payNowBtn;
      ExtendedFloatingActionButton payNowBtn = ViewBindings.findChildViewById(rootView, id);
      if (payNowBtn == null) {
        break missingId;
      }

      id = R.id.rvTransactionList;
      RecyclerView rvTransactionList = ViewBindings.findChildViewById(rootView, id);
      if (rvTransactionList == null) {
        break missingId;
      }

      id = R.id.shAmount;
      ShimmerFrameLayout shAmount = ViewBindings.findChildViewById(rootView, id);
      if (shAmount == null) {
        break missingId;
      }

      id = R.id.srlTransactionsList;
      SwipeRefreshLayout srlTransactionsList = ViewBindings.findChildViewById(rootView, id);
      if (srlTransactionsList == null) {
        break missingId;
      }

      id = R.id.tabLayoutContainer;
      View tabLayoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutContainer == null) {
        break missingId;
      }
      TabAccountSummaryBinding binding_tabLayoutContainer = TabAccountSummaryBinding.bind(tabLayoutContainer);

      id = R.id.tbAccountSummary;
      Toolbar tbAccountSummary = ViewBindings.findChildViewById(rootView, id);
      if (tbAccountSummary == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextLabel tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvAmountSubtitle;
      TextLabel tvAmountSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountSubtitle == null) {
        break missingId;
      }

      id = R.id.tvDateRange;
      TextLabel tvDateRange = ViewBindings.findChildViewById(rootView, id);
      if (tvDateRange == null) {
        break missingId;
      }

      id = R.id.tvPendingMessage;
      TextLabel tvPendingMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvPendingMessage == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view, so each argument is non-null.
      return new FragmentAccountSummaryBinding((ConstraintLayout) rootView, clOwing, cvPendingMessage,
          binding_evAccountSummary, flResponseAnimation, glHorizontal, glHorizontal2,
          ivPendingTransactionsIndicator, ivServiceSwitcher, binding_lvAccountSummary,
          lvResponseAnimation, lvRocketLoading, payNowBtn, rvTransactionList, shAmount,
          srlTransactionsList, binding_tabLayoutContainer, tbAccountSummary, tvAmount,
          tvAmountSubtitle, tvDateRange, tvPendingMessage);
    }
    // id still holds the id of the lookup that failed, so the message names that one view as a
    // full resource name such as com.ralvinia.home:id/payNowBtn. Later views are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
