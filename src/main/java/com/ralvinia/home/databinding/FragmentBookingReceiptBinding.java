/*
 * Gives typed access to the fragment_booking_receipt views: a booking card, two message pills, a
 * RecyclerView, a Separator, a toolbar and two title labels. Callers either inflate, which always
 * inflates detached and then optionally adds the root to the parent, or call bind on a root they
 * already have. bind looks up the eight ids in a fixed order and stops at the first missing one,
 * throwing with that id's resource name. The layout has no included layouts, so every field is a
 * direct view. The root must be a LinearLayout, since bind casts it.
 */
package com.ralvinia.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvinia.home.R;
import com.ralvinia.stardust.components.atoms.other.PillView;
import com.ralvinia.stardust.components.atoms.other.Separator;
import com.ralvinia.stardust.components.atoms.texts.TextLabel;
import com.ralvinia.stardust.components.molecules.BookingCardView;

public final class FragmentBookingReceiptBinding implements ViewBinding {
  /**
   * Private and returned by getRoot typed as LinearLayout, so callers can rely on the root's
   * LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BookingCardView cvBookingReceiptCard;

  /**
   * This and pvBookingSummaryError share the PillView type, so only their ids tell them apart;
   * swapping the ids in the layout would still bind without an error.
   */
  @NonNull
  public final PillView pvBookingReceiptMessage;

  @NonNull
  public final PillView pvBookingSummaryError;

  @NonNull
  public final RecyclerView rvBookingReceipt;

  @NonNull
  public final Separator sp1;

  @NonNull
  public final Toolbar tbBookingReceiptToolbar;

  @NonNull
  public final TextLabel tvBookingReceiptBookingTitle;

  /**
   * Same TextLabel type as tvBookingReceiptBookingTitle; the id alone decides which label fills
   * which field.
   */
  @NonNull
  public final TextLabel tvBookingReceiptTitle;

  /**
   * Private, so within this class only bind creates instances, and every argument it passes has
   * already been checked for null.
   */
  private FragmentBookingReceiptBinding(@NonNull LinearLayout rootView,
      @NonNull BookingCardView cvBookingReceiptCard, @NonNull PillView pvBookingReceiptMessage,
      @NonNull PillView pvBookingSummaryError, @NonNull RecyclerView rvBookingReceipt,
      @NonNull Separator sp1, @NonNull Toolbar tbBookingReceiptToolbar,
      @NonNull TextLabel tvBookingReceiptBookingTitle, @NonNull TextLabel tvBookingReceiptTitle) {
    this.rootView = rootView;
    this.cvBookingReceiptCard = cvBookingReceiptCard;
    this.pvBookingReceiptMessage = pvBookingReceiptMessage;
    this.pvBookingSummaryError = pvBookingSummaryError;
    this.rvBookingReceipt = rvBookingReceipt;
    this.sp1 = sp1;
    this.tbBookingReceiptToolbar = tbBookingReceiptToolbar;
    this.tvBookingReceiptBookingTitle = tvBookingReceiptBookingTitle;
    this.tvBookingReceiptTitle = tvBookingReceiptTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBookingReceiptBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attach false inflates a root that has no parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookingReceiptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attaching is requested; the addView below does the
    // attaching, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_booking_receipt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Delegates to bind, so inflated and existing roots go through the same checks.
    return bind(root);
  }

  @NonNull
  public static FragmentBookingReceiptBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the exception naming its id.
    int id;
    missingId: {
      // id is set before each lookup so that, after a break, it still names the view that was not
      // found.
      id = R.id.cvBookingReceiptCard;
      // findChildViewById searches rootView's children rather than rootView itself; a view with
      // this id but another class fails with a ClassCastException on assignment.
      BookingCardView cvBookingReceiptCard = ViewBindings.findChildViewById(rootView, id);
      if (cvBookingReceiptCard == null) {
        break missingId;
      }

      id = R.id.pvBookingReceiptMessage;
      PillView pvBookingReceiptMessage = ViewBindings.findChildViewById(rootView, id);
      if (pvBookingReceiptMessage == null) {
        break missingId;
      }

      id = R.id.pvBookingSummaryError;
      PillView pvBookingSummaryError = ViewBindings.findChildViewById(rootView, id);
      if (pvBookingSummaryError == null) {
        break missingId;
      }

      id = R.id.rvBookingReceipt;
      RecyclerView rvBookingReceipt = ViewBindings.findChildViewById(rootView, id);
      if (rvBookingReceipt == null) {
        break missingId;
      }

      id = R.id.sp1;
      Separator sp1 = ViewBindings.findChildViewById(rootView, id);
      if (sp1 == null) {
        break missingId;
      }

      id = R.id.tbBookingReceiptToolbar;
      Toolbar tbBookingReceiptToolbar = ViewBindings.findChildViewById(rootView, id);
      if (tbBookingReceiptToolbar == null) {
        break missingId;
      }

      id = R.id.tvBookingReceiptBookingTitle;
      TextLabel tvBookingReceiptBookingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBookingReceiptBookingTitle == null) {
        break missingId;
      }

      id = R.id.tvBookingReceiptTitle;
      TextLabel tvBookingReceiptTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBookingReceiptTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws a
      // ClassCastException here.
      return new FragmentBookingReceiptBinding((LinearLayout) rootView, cvBookingReceiptCard,
          pvBookingReceiptMessage, pvBookingSummaryError, rvBookingReceipt, sp1,
          tbBookingReceiptToolbar, tvBookingReceiptBookingTitle, tvBookingReceiptTitle);
    }
    // Reached only when a lookup returned null; getResourceName converts the int id into its
    // package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps callers from receiving a binding with some fields
    // unset.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
