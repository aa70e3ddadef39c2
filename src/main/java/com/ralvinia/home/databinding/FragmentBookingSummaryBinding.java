/*
 * Binds the booking-summary layout to typed references for its twelve child views plus the root.
 * `inflate` creates the view tree from the layout resource and passes its root to `bind`. `bind`
 * resolves each id under that root in turn and returns a binding only when every one is found.
 * Otherwise it throws a `NullPointerException` naming the first missing id. The binding then holds
 * those references unchanged for as long as callers keep it.
 */
package com.ralvinia.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvinia.home.R;
import com.ralvinia.stardust.components.atoms.other.Separator;
import com.ralvinia.stardust.components.atoms.other.XLoadingView;
import com.ralvinia.stardust.components.atoms.texts.TextLabel;
import com.ralvinia.stardust.components.molecules.footers.SelectionFooterView;

/**
 * Every public field is final and non-null, set once from `bind`, so the views a caller sees
 * cannot be swapped later through this object.
 */
public final class FragmentBookingSummaryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SelectionFooterView footerLayout;

  @NonNull
  public final AppCompatImageView ivBookingSummaryServiceLogo;

  @NonNull
  public final LinearLayout llHeaderDetails;

  @NonNull
  public final XLoadingView lvBookingSummary;

  @NonNull
  public final RecyclerView rvBookingSummary;

  /**
   * `sp1` and `sp2` come from two distinct ids even though they share the `Separator` type, so
   * each must exist on its own for binding to succeed.
   */
  @NonNull
  public final Separator sp1;

  @NonNull
  public final Separator sp2;

  @NonNull
  public final Toolbar tbBookingSummaryToolbar;

  @NonNull
  public final TextLabel tvBookingSummaryChildName;

  @NonNull
  public final TextLabel tvBookingSummaryServiceName;

  @NonNull
  public final TextLabel tvBookingTitle;

  @NonNull
  public final TextLabel tvTitle;

  /**
   * Parameter order must match the call in `bind`; two `Separator` and four `TextLabel` parameters
   * sit side by side, and swapping any of them would still compile but wire the wrong view to a
   * field.
   */
  private FragmentBookingSummaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull SelectionFooterView footerLayout,
      @NonNull AppCompatImageView ivBookingSummaryServiceLogo,
      @NonNull LinearLayout llHeaderDetails, @NonNull XLoadingView lvBookingSummary,
      @NonNull RecyclerView rvBookingSummary, @NonNull Separator sp1, @NonNull Separator sp2,
      @NonNull Toolbar tbBookingSummaryToolbar, @NonNull TextLabel tvBookingSummaryChildName,
      @NonNull TextLabel tvBookingSummaryServiceName, @NonNull TextLabel tvBookingTitle,
      @NonNull TextLabel tvTitle) {
    this.rootView = rootView;
    this.footerLayout = footerLayout;
    this.ivBookingSummaryServiceLogo = ivBookingSummaryServiceLogo;
    this.llHeaderDetails = llHeaderDetails;
    this.lvBookingSummary = lvBookingSummary;
    this.rvBookingSummary = rvBookingSummary;
    this.sp1 = sp1;
    this.sp2 = sp2;
    this.tbBookingSummaryToolbar = tbBookingSummaryToolbar;
    this.tvBookingSummaryChildName = tvBookingSummaryChildName;
    this.tvBookingSummaryServiceName = tvBookingSummaryServiceName;
    this.tvBookingTitle = tvBookingTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the inflater has no `ViewGroup` to build layout parameters from, and the
   * root's layout attributes from the resource are not applied until the view is added somewhere.
   */
  @NonNull
  public static FragmentBookingSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookingSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always refused at inflation time so the parent only shapes the root's layout
    // parameters; the manual `addView` below requires a non-null parent whenever `attachToParent`
    // is `true`.
    View root = inflater.inflate(R.layout.fragment_booking_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBookingSummaryBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    // Ids are checked in a fixed order from `footerLayout` to `tvTitle`, so when several are
    // absent only the earliest one reaches the error message.
    missingId: {
      id = R.id.footerLayout;
      SelectionFooterView footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.ivBookingSummaryServiceLogo;
      AppCompatImageView ivBookingSummaryServiceLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivBookingSummaryServiceLogo == null) {
        break missingId;
      }

      id = R.id.llHeaderDetails;
      LinearLayout llHeaderDetails = ViewBindings.findChildViewById(rootView, id);
      if (llHeaderDetails == null) {
        break missingId;
      }

      id = R.id.lvBookingSummary;
      XLoadingView lvBookingSummary = ViewBindings.findChildViewById(rootView, id);
      if (lvBookingSummary == null) {
        break missingId;
      }

      id = R.id.rvBookingSummary;
      RecyclerView rvBookingSummary = ViewBindings.findChildViewById(rootView, id);
      if (rvBookingSummary == null) {
        break missingId;
      }

      id = R.id.sp1;
      Separator sp1 = ViewBindings.findChildViewById(rootView, id);
      if (sp1 == null) {
        break missingId;
      }

      id = R.id.sp2;
      Separator sp2 = ViewBindings.findChildViewById(rootView, id);
      if (sp2 == null) {
        break missingId;
      }

      id = R.id.tbBookingSummaryToolbar;
      Toolbar tbBookingSummaryToolbar = ViewBindings.findChildViewById(rootView, id);
      if (tbBookingSummaryToolbar == null) {
        break missingId;
      }

      id = R.id.tvBookingSummaryChildName;
      TextLabel tvBookingSummaryChildName = ViewBindings.findChildViewById(rootView, id);
      if (tvBookingSummaryChildName == null) {
        break missingId;
      }

      id = R.id.tvBookingSummaryServiceName;
      TextLabel tvBookingSummaryServiceName = ViewBindings.findChildViewById(rootView, id);
      if (tvBookingSummaryServiceName == null) {
        break missingId;
      }

      id = R.id.tvBookingTitle;
      TextLabel tvBookingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBookingTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextLabel tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast only after all lookups succeed, so a root that is not a
      // `ConstraintLayout` surfaces as a `ClassCastException` rather than as a missing-view
      // message.
      return new FragmentBookingSummaryBinding((ConstraintLayout) rootView, footerLayout,
          ivBookingSummaryServiceLogo, llHeaderDetails, lvBookingSummary, rvBookingSummary, sp1,
          sp2, tbBookingSummaryToolbar, tvBookingSummaryChildName, tvBookingSummaryServiceName,
          tvBookingTitle, tvTitle);
    }
    // For example, if only `tvBookingTitle` is absent, `id` still holds its value here and the
    // message ends with that id's resource name in `package:type/entry` form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
