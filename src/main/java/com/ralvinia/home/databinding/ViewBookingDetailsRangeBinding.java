/*
 * Binds the booking details range row, whose ConstraintLayout root holds a separator, start and
 * end time labels, and a label named tvPH1. bind looks up the four children by id in a fixed order
 * and builds the binding only when all of them are present. The first missing one ends the search,
 * and its resource name goes into a NullPointerException. Both inflate overloads create the view
 * tree and finish in bind.
 */
package com.ralvinia.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvinia.home.R;
import com.ralvinia.stardust.components.atoms.other.Separator;
import com.ralvinia.stardust.components.atoms.texts.TextLabel;

public final class ViewBookingDetailsRangeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Separator sp1;

  @NonNull
  public final TextLabel tvBookingDetailsEndTime;

  @NonNull
  public final TextLabel tvBookingDetailsStartTime;

  @NonNull
  public final TextLabel tvPH1;

  /**
   * The end time comes before the start time, which is the order bind passes them in. Because both
   * are TextLabel, swapping the two arguments would swap the labels without any error.
   */
  private ViewBookingDetailsRangeBinding(@NonNull ConstraintLayout rootView, @NonNull Separator sp1,
                                         @NonNull TextLabel tvBookingDetailsEndTime, @NonNull TextLabel tvBookingDetailsStartTime,
                                         @NonNull TextLabel tvPH1) {
    this.rootView = rootView;
    this.sp1 = sp1;
    this.tvBookingDetailsEndTime = tvBookingDetailsEndTime;
    this.tvBookingDetailsStartTime = tvBookingDetailsStartTime;
    this.tvPH1 = tvPH1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBookingDetailsRangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBookingDetailsRangeBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true and parent is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.view_booking_details_range, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBookingDetailsRangeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order sp1, end time, start time, tvPH1. For example, if only tvPH1 is
    // missing, the three earlier views are found and the message names tvPH1.
    missingId: {
      id = R.id.sp1;
      Separator sp1 = ViewBindings.findChildViewById(rootView, id);
      if (sp1 == null) {
        break missingId;
      }

      id = R.id.tvBookingDetailsEndTime;
      TextLabel tvBookingDetailsEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvBookingDetailsEndTime == null) {
        break missingId;
      }

      id = R.id.tvBookingDetailsStartTime;
      TextLabel tvBookingDetailsStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvBookingDetailsStartTime == null) {
        break missingId;
      }

      id = R.id.tvPH1;
      TextLabel tvPH1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPH1 == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root; any other root class throws ClassCastException.
      return new ViewBookingDetailsRangeBinding((ConstraintLayout) rootView, sp1,
          tvBookingDetailsEndTime, tvBookingDetailsStartTime, tvPH1);
    }
    // This line is reached only through a break, with id still naming the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
