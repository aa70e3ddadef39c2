/*
 * Binds the booking details time row: a LinearLayout root with a separator and one time label.
 * bind resolves both children by id and throws a NullPointerException naming the first missing
 * one. inflate supplies the view tree that bind reads.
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
import com.ralvinia.stardust.components.atoms.texts.TextLabel;

public final class ViewBookingDetailsTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Separator sp1;

  @NonNull
  public final TextLabel tvBookingDetailsTime;

  private ViewBookingDetailsTimeBinding(@NonNull LinearLayout rootView, @NonNull Separator sp1,
                                        @NonNull TextLabel tvBookingDetailsTime) {
    this.rootView = rootView;
    this.sp1 = sp1;
    this.tvBookingDetailsTime = tvBookingDetailsTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBookingDetailsTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBookingDetailsTimeBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with parent so its layout params apply, but not attached. addView attaches the root
    // only when requested and fails on a null parent.
    View root = inflater.inflate(R.layout.view_booking_details_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBookingDetailsTimeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // sp1 is looked up first, so it is the id reported when both views are absent.
      id = R.id.sp1;
      Separator sp1 = ViewBindings.findChildViewById(rootView, id);
      if (sp1 == null) {
        break missingId;
      }

      id = R.id.tvBookingDetailsTime;
      TextLabel tvBookingDetailsTime = ViewBindings.findChildViewById(rootView, id);
      if (tvBookingDetailsTime == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new ViewBookingDetailsTimeBinding((LinearLayout) rootView, sp1, tvBookingDetailsTime);
    }
    // This line is reached only through a break, with id still naming the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
