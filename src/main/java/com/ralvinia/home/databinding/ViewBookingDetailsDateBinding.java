/*
 * Binds the booking details date row: a LinearLayout root holding a separator and a start-date
 * text view. bind looks up the separator and then the date view by id. It stops at the first one
 * that is missing and throws a NullPointerException with that view's resource name. inflate gives
 * bind a newly inflated view tree.
 */
package com.ralvinia.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvinia.home.R;
import com.ralvinia.stardust.components.atoms.other.Separator;
import com.ralvinia.stardust.components.atoms.texts.KerningTextView;

public final class ViewBookingDetailsDateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Separator sp1;

  @NonNull
  public final KerningTextView tvBookingDetailsStartDate;

  private ViewBookingDetailsDateBinding(@NonNull LinearLayout rootView, @NonNull Separator sp1,
      @NonNull KerningTextView tvBookingDetailsStartDate) {
    this.rootView = rootView;
    this.sp1 = sp1;
    this.tvBookingDetailsStartDate = tvBookingDetailsStartDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBookingDetailsDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBookingDetailsDateBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, and addView attaches the root when asked. If attachToParent is
    // true and parent is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.view_booking_details_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBookingDetailsDateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // sp1 is checked first, so when both views are absent the error names sp1.
      id = R.id.sp1;
      Separator sp1 = ViewBindings.findChildViewById(rootView, id);
      if (sp1 == null) {
        break missingId;
      }

      id = R.id.tvBookingDetailsStartDate;
      KerningTextView tvBookingDetailsStartDate = ViewBindings.findChildViewById(rootView, id);
      if (tvBookingDetailsStartDate == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException at this cast.
      return new ViewBookingDetailsDateBinding((LinearLayout) rootView, sp1,
          tvBookingDetailsStartDate);
    }
    // This line is reached only through break missingId, with id holding the view that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
