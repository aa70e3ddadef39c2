/*
 * Binds the bookings screen layout to typed references. `inflate` builds the view tree and passes
 * the root to `bind`. `bind` fetches each required child by id and either returns a complete
 * binding or throws naming the first missing id. The root does double duty: it is both the value
 * of `getRoot` and the `clBookingsCoordinatorLayout` field, while `clBookingsCalendarContainer` is
 * a separate child found by id.
 */
package com.ralvinia.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvinia.home.R;
import com.ralvinia.stardust.components.atoms.other.LessResponisveSwipeRefreshLayout;
import com.ralvinia.stardust.components.organisms.BottomSheetListView;
import com.ralvinia.stardust.components.organisms.RalviniaCalendarView;

public final class FragmentBookingsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final BottomSheetListView bsBookingsList;

  @NonNull
  public final RalviniaCalendarView calBookings;

  /**
   * A child found by id, distinct from the root, unlike the similarly named coordinator field.
   */
  @NonNull
  public final ConstraintLayout clBookingsCalendarContainer;

  /**
   * Same object as the root, filled in `bind` by casting the root view instead of searching for
   * it.
   */
  @NonNull
  public final CoordinatorLayout clBookingsCoordinatorLayout;

  @NonNull
  public final LessResponisveSwipeRefreshLayout srBookings;

  @NonNull
  public final Toolbar tbBookings;

  /**
   * Parameter order must match the call in `bind`, where the root is passed twice, once as
   * `rootView` and once as `clBookingsCoordinatorLayout`.
   */
  private FragmentBookingsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull BottomSheetListView bsBookingsList, @NonNull RalviniaCalendarView calBookings,
      @NonNull ConstraintLayout clBookingsCalendarContainer,
      @NonNull CoordinatorLayout clBookingsCoordinatorLayout,
      @NonNull LessResponisveSwipeRefreshLayout srBookings, @NonNull Toolbar tbBookings) {
    this.rootView = rootView;
    this.bsBookingsList = bsBookingsList;
    this.calBookings = calBookings;
    this.clBookingsCalendarContainer = clBookingsCalendarContainer;
    this.clBookingsCoordinatorLayout = clBookingsCoordinatorLayout;
    this.srBookings = srBookings;
    this.tbBookings = tbBookings;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBookingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly, so the parent only provides layout parameters; the view
    // is added afterwards, and that step needs a non-null parent when `attachToParent` is `true`.
    View root = inflater.inflate(R.layout.fragment_bookings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBookingsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    // Checks run in the order `bsBookingsList`, `calBookings`, `clBookingsCalendarContainer`,
    // `srBookings`, `tbBookings`, so if both `calBookings` and `tbBookings` are missing, only
    // `calBookings` is reported.
    missingId: {
      id = R.id.bsBookingsList;
      BottomSheetListView bsBookingsList = ViewBindings.findChildViewById(rootView, id);
      if (bsBookingsList == null) {
        break missingId;
      }

      id = R.id.calBookings;
      RalviniaCalendarView calBookings = ViewBindings.findChildViewById(rootView, id);
      if (calBookings == null) {
        break missingId;
      }

      id = R.id.clBookingsCalendarContainer;
      ConstraintLayout clBookingsCalendarContainer = ViewBindings.findChildViewById(rootView, id);
      if (clBookingsCalendarContainer == null) {
        break missingId;
      }

      // No lookup and no id change happen here; the only way this step fails is a
      // `ClassCastException` when the root is not a `CoordinatorLayout`.
      CoordinatorLayout clBookingsCoordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.srBookings;
      LessResponisveSwipeRefreshLayout srBookings = ViewBindings.findChildViewById(rootView, id);
      if (srBookings == null) {
        break missingId;
      }

      id = R.id.tbBookings;
      Toolbar tbBookings = ViewBindings.findChildViewById(rootView, id);
      if (tbBookings == null) {
        break missingId;
      }

      return new FragmentBookingsBinding((CoordinatorLayout) rootView, bsBookingsList, calBookings,
          clBookingsCalendarContainer, clBookingsCoordinatorLayout, srBookings, tbBookings);
    }
    // `getResourceName` converts the failing id into its `package:type/entry` name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
