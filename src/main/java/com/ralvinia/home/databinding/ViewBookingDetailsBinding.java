/*
 * Holds direct references to the booking details layout. The LinearLayout root contains containers
 * for the date-time range, the items, the attendance entries and their items, and the comment,
 * plus title and comment labels. inflate builds the view tree and passes the root to bind, which
 * looks up every child by id and either returns a complete binding or throws. All fields are final
 * and are set once in the private constructor.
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
import com.ralvinia.stardust.components.atoms.texts.TextLabel;

public final class ViewBookingDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llBookingDetailsAttendanceContainer;

  @NonNull
  public final LinearLayout llBookingDetailsAttendanceItemContainer;

  @NonNull
  public final LinearLayout llBookingDetailsDateTimeRangeContainer;

  @NonNull
  public final LinearLayout llBookingDetailsItemContainer;

  @NonNull
  public final LinearLayout llCommentContainer;

  @NonNull
  public final TextLabel tvBookingDetailsComment;

  @NonNull
  public final TextLabel tvBookingDetailsTitle;

  private ViewBookingDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llBookingDetailsAttendanceContainer,
      @NonNull LinearLayout llBookingDetailsAttendanceItemContainer,
      @NonNull LinearLayout llBookingDetailsDateTimeRangeContainer,
      @NonNull LinearLayout llBookingDetailsItemContainer, @NonNull LinearLayout llCommentContainer,
      @NonNull TextLabel tvBookingDetailsComment, @NonNull TextLabel tvBookingDetailsTitle) {
    this.rootView = rootView;
    this.llBookingDetailsAttendanceContainer = llBookingDetailsAttendanceContainer;
    this.llBookingDetailsAttendanceItemContainer = llBookingDetailsAttendanceItemContainer;
    this.llBookingDetailsDateTimeRangeContainer = llBookingDetailsDateTimeRangeContainer;
    this.llBookingDetailsItemContainer = llBookingDetailsItemContainer;
    this.llCommentContainer = llCommentContainer;
    this.tvBookingDetailsComment = tvBookingDetailsComment;
    this.tvBookingDetailsTitle = tvBookingDetailsTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBookingDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBookingDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching so that the parent's layout params apply, and
    // addView attaches afterward. If attachToParent is true and parent is null, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.view_booking_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBookingDetailsBinding bind(@NonNull View rootView) {
    // id always holds the id currently being looked up. When a lookup fails, the error names the
    // first missing view, and the views after it are never checked.
    int id;
    // A break leaves the labeled block, skips the return and falls through to the exception below.
    // For example, if the first four containers exist but llCommentContainer does not, the break
    // at that check leaves id set to R.id.llCommentContainer.
    missingId: {
      id = R.id.llBookingDetailsAttendanceContainer;
      // findChildViewById searches the views below rootView and returns null when the id is
      // absent. The result type comes from the assignment, so a view of another class with this id
      // fails with ClassCastException.
      LinearLayout llBookingDetailsAttendanceContainer = ViewBindings.findChildViewById(rootView, id);
      if (llBookingDetailsAttendanceContainer == null) {
        break missingId;
      }

      id = R.id.llBookingDetailsAttendanceItemContainer;
      LinearLayout llBookingDetailsAttendanceItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (llBookingDetailsAttendanceItemContainer == null) {
        break missingId;
      }

      id = R.id.llBookingDetailsDateTimeRangeContainer;
      LinearLayout llBookingDetailsDateTimeRangeContainer = ViewBindings.findChildViewById(rootView, id);
      if (llBookingDetailsDateTimeRangeContainer == null) {
        break missingId;
      }

      id = R.id.llBookingDetailsItemContainer;
      LinearLayout llBookingDetailsItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (llBookingDetailsItemContainer == null) {
        break missingId;
      }

      id = R.id.llCommentContainer;
      LinearLayout llCommentContainer = ViewBindings.findChildViewById(rootView, id);
      if (llCommentContainer == null) {
        break missingId;
      }

      id = R.id.tvBookingDetailsComment;
      TextLabel tvBookingDetailsComment = ViewBindings.findChildViewById(rootView, id);
      if (tvBookingDetailsComment == null) {
        break missingId;
      }

      id = R.id.tvBookingDetailsTitle;
      TextLabel tvBookingDetailsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBookingDetailsTitle == null) {
        break missingId;
      }

      // rootView itself is cast here, so a root that is not a LinearLayout throws
      // ClassCastException.
      return new ViewBookingDetailsBinding((LinearLayout) rootView,
          llBookingDetailsAttendanceContainer, llBookingDetailsAttendanceItemContainer,
          llBookingDetailsDateTimeRangeContainer, llBookingDetailsItemContainer, llCommentContainer,
          tvBookingDetailsComment, tvBookingDetailsTitle);
    }
    // getResourceName returns the full package:type/entry name, and the message is "Missing
    // required view with ID: " followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
