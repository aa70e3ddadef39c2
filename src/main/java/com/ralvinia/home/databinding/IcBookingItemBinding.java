/*
 * Holds typed references to the eight child views of the ic_booking_item layout: one ImageView and
 * seven TextLabels, one of which is ph1. Callers get an instance only through bind, either
 * directly or from inflate after the layout is built and optionally added to a parent. bind checks
 * each ID in turn and builds the binding only when all are found. Otherwise it throws a
 * NullPointerException naming the first missing ID.
 */
package com.ralvinia.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvinia.home.R;
import com.ralvinia.stardust.components.atoms.texts.TextLabel;

public final class IcBookingItemBinding implements ViewBinding {
  /**
   * The layout root, returned by getRoot. bind's cast requires it to be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a plain ImageView. This field and the text fields below are final and are assigned
   * once by the constructor.
   */
  @NonNull
  public final ImageView ivBookingItemIcon;

  @NonNull
  public final TextLabel ph1;

  @NonNull
  public final TextLabel tvBookingItemChildName;

  @NonNull
  public final TextLabel tvBookingItemDate;

  @NonNull
  public final TextLabel tvBookingItemEndTime;

  @NonNull
  public final TextLabel tvBookingItemRoomName;

  @NonNull
  public final TextLabel tvBookingItemServiceName;

  @NonNull
  public final TextLabel tvBookingItemStartTime;

  /**
   * Private, so instances come only from bind, after each argument has passed its null check.
   */
  private IcBookingItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBookingItemIcon, @NonNull TextLabel ph1,
      @NonNull TextLabel tvBookingItemChildName, @NonNull TextLabel tvBookingItemDate,
      @NonNull TextLabel tvBookingItemEndTime, @NonNull TextLabel tvBookingItemRoomName,
      @NonNull TextLabel tvBookingItemServiceName, @NonNull TextLabel tvBookingItemStartTime) {
    this.rootView = rootView;
    this.ivBookingItemIcon = ivBookingItemIcon;
    this.ph1 = ph1;
    this.tvBookingItemChildName = tvBookingItemChildName;
    this.tvBookingItemDate = tvBookingItemDate;
    this.tvBookingItemEndTime = tvBookingItemEndTime;
    this.tvBookingItemRoomName = tvBookingItemRoomName;
    this.tvBookingItemServiceName = tvBookingItemServiceName;
    this.tvBookingItemStartTime = tvBookingItemStartTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Builds the layout with no parent, so the inflater has no container from which to give the root
   * layout params.
   */
  @NonNull
  public static IcBookingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IcBookingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, while attachToRoot false keeps the returned view as the
    // layout root that bind expects.
    View root = inflater.inflate(R.layout.ic_booking_item, parent, false);
    // A true flag with a null parent throws a NullPointerException, because addView is called
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IcBookingItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any null lookup breaks out here with id left on the ID that was not found, so the
    // constructor call below is skipped.
    missingId: {
      id = R.id.ivBookingItemIcon;
      ImageView ivBookingItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivBookingItemIcon == null) {
        break missingId;
      }

      id = R.id.ph1;
      TextLabel ph1 = ViewBindings.findChildViewById(rootView, id);
      if (ph1 == null) {
        break missingId;
      }

      id = R.id.tvBookingItemChildName;
      TextLabel tvBookingItemChildName = ViewBindings.findChildViewById(rootView, id);
      if (tvBookingItemChildName == null) {
        break missingId;
      }

      id = R.id.tvBookingItemDate;
      TextLabel tvBookingItemDate = ViewBindings.findChildViewById(rootView, id);
      if (tvBookingItemDate == null) {
        break missingId;
      }

      id = R.id.tvBookingItemEndTime;
      TextLabel tvBookingItemEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvBookingItemEndTime == null) {
        break missingId;
      }

      id = R.id.tvBookingItemRoomName;
      TextLabel tvBookingItemRoomName = ViewBindings.findChildViewById(rootView, id);
      if (tvBookingItemRoomName == null) {
        break missingId;
      }

      id = R.id.tvBookingItemServiceName;
      TextLabel tvBookingItemServiceName = ViewBindings.findChildViewById(rootView, id);
      if (tvBookingItemServiceName == null) {
        break missingId;
      }

      // The checks follow the alphabetical order of the fields, not their place on screen, so
      // tvBookingItemStartTime is checked last. It is named in an error only when the seven
      // earlier lookups all succeeded.
      id = R.id.tvBookingItemStartTime;
      TextLabel tvBookingItemStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvBookingItemStartTime == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the layout root is not a ConstraintLayout.
      return new IcBookingItemBinding((ConstraintLayout) rootView, ivBookingItemIcon, ph1,
          tvBookingItemChildName, tvBookingItemDate, tvBookingItemEndTime, tvBookingItemRoomName,
          tvBookingItemServiceName, tvBookingItemStartTime);
    }
    // The missing ID is turned into its package:type/entry resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
