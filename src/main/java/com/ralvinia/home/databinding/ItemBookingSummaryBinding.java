/*
 * Gives typed, final access to a ConstraintLayout inflated from item_booking_summary and to eight
 * descendants: a LinearLayout, two Separator views, a KerningTextView and four TextLabel views.
 * inflate produces the tree and passes it to bind, which may also be called on a tree inflated
 * elsewhere. bind looks the eight views up one after another and creates the binding only if all
 * are present; otherwise it throws NullPointerException naming the first one missing. No state
 * beyond these references is kept.
 */
package com.ralvinia.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvinia.home.R;
import com.ralvinia.stardust.components.atoms.other.Separator;
import com.ralvinia.stardust.components.atoms.texts.KerningTextView;
import com.ralvinia.stardust.components.atoms.texts.TextLabel;

@SuppressWarnings("unchecked")
public final class ItemBookingSummaryBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the very view passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final Separator sp1;

  @NonNull
  public final Separator sp2;

  /**
   * Typed as KerningTextView, so the view found under tvItemDate must be of that type or a
   * subtype, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final KerningTextView tvItemDate;

  @NonNull
  public final TextLabel tvItemErrorMsg;

  @NonNull
  public final TextLabel tvItemFee;

  @NonNull
  public final TextLabel tvItemRoom;

  @NonNull
  public final TextLabel tvItemTimeRange;

  /**
   * Private; bind is the only caller and passes only non-null views.
   */
  private ItemBookingSummaryBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout ll1,
      @NonNull Separator sp1, @NonNull Separator sp2, @NonNull KerningTextView tvItemDate,
      @NonNull TextLabel tvItemErrorMsg, @NonNull TextLabel tvItemFee, @NonNull TextLabel tvItemRoom,
      @NonNull TextLabel tvItemTimeRange) {
    this.rootView = rootView;
    this.ll1 = ll1;
    this.sp1 = sp1;
    this.sp2 = sp2;
    this.tvItemDate = tvItemDate;
    this.tvItemErrorMsg = tvItemErrorMsg;
    this.tvItemFee = tvItemFee;
    this.tvItemRoom = tvItemRoom;
    this.tvItemTimeRange = tvItemTimeRange;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookingSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookingSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches through the inflater, and the parent only guides layout params; a true
    // attachToParent adds the root on the next lines, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_booking_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookingSummaryBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    // id is set before each lookup, so a break leaves it holding the id that failed; lookups after
    // the first miss do not run.
    missingId: {
      id = R.id.ll1;
      LinearLayout ll1 = ViewBindings.findChildViewById(rootView, id);
      if (ll1 == null) {
        break missingId;
      }

      // Both separators are looked up by their own ids; a missing sp1 is reported even when sp2 is
      // missing too.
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

      id = R.id.tvItemDate;
      KerningTextView tvItemDate = ViewBindings.findChildViewById(rootView, id);
      if (tvItemDate == null) {
        break missingId;
      }

      id = R.id.tvItemErrorMsg;
      TextLabel tvItemErrorMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvItemErrorMsg == null) {
        break missingId;
      }

      id = R.id.tvItemFee;
      TextLabel tvItemFee = ViewBindings.findChildViewById(rootView, id);
      if (tvItemFee == null) {
        break missingId;
      }

      id = R.id.tvItemRoom;
      TextLabel tvItemRoom = ViewBindings.findChildViewById(rootView, id);
      if (tvItemRoom == null) {
        break missingId;
      }

      id = R.id.tvItemTimeRange;
      TextLabel tvItemTimeRange = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTimeRange == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ItemBookingSummaryBinding((ConstraintLayout) rootView, ll1, sp1, sp2, tvItemDate,
          tvItemErrorMsg, tvItemFee, tvItemRoom, tvItemTimeRange);
    }
    // For example, with tvItemFee missing, id is R.id.tvItemFee here and its resource name ends
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
