/*
 * Binds the fragment_new_booking_bottom_sheet layout, whose LinearLayout root holds two menu text
 * views and a title label. inflate builds the tree from that layout and passes the root to bind.
 * bind finds the three children in field order and, if any lookup fails, throws with the first
 * missing child's resource name.
 */
package com.ralvinia.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvinia.home.R;
import com.ralvinia.stardust.components.atoms.texts.TextLabel;

public final class FragmentNewBookingBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Both menu items are typed as AppCompatTextView, so the view found for each ID must be that
   * class or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatTextView menuItemBooking;

  @NonNull
  public final AppCompatTextView menuItemHoliday;

  @NonNull
  public final TextLabel tvSheetTitle;

  private FragmentNewBookingBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView menuItemBooking, @NonNull AppCompatTextView menuItemHoliday,
      @NonNull TextLabel tvSheetTitle) {
    this.rootView = rootView;
    this.menuItemBooking = menuItemBooking;
    this.menuItemHoliday = menuItemHoliday;
    this.tvSheetTitle = tvSheetTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewBookingBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewBookingBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attaching false lets layout params be built for that parent; the attach
    // happens in the addView below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_new_booking_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewBookingBottomSheetBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.menuItemBooking;
      AppCompatTextView menuItemBooking = ViewBindings.findChildViewById(rootView, id);
      if (menuItemBooking == null) {
        break missingId;
      }

      id = R.id.menuItemHoliday;
      AppCompatTextView menuItemHoliday = ViewBindings.findChildViewById(rootView, id);
      if (menuItemHoliday == null) {
        break missingId;
      }

      id = R.id.tvSheetTitle;
      TextLabel tvSheetTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSheetTitle == null) {
        break missingId;
      }

      // The LinearLayout cast fails with ClassCastException if rootView has another type.
      return new FragmentNewBookingBottomSheetBinding((LinearLayout) rootView, menuItemBooking,
          menuItemHoliday, tvSheetTitle);
    }
    // A missing tvSheetTitle, for example, is reported only after both menu items were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
