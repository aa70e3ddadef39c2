/*
 * Binds the fragment_holiday_receipt layout to typed fields for its nine required children,
 * including a RoundedButton, a BookingCardView and several labels. inflate builds the tree from
 * the layout resource and passes its root to bind. bind looks up the ids in declaration order and
 * constructs the holder only once every lookup has returned a view. The first absent id stops the
 * process and is reported through a NullPointerException carrying its resource name.
 */
package com.ralvinia.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvinia.home.R;
import com.ralvinia.stardust.components.atoms.buttons.RoundedButton;
import com.ralvinia.stardust.components.atoms.other.Separator;
import com.ralvinia.stardust.components.atoms.texts.TextLabel;
import com.ralvinia.stardust.components.molecules.BookingCardView;

/**
 * Instances exist only through bind, since the constructor is private, so each public field refers
 * to a view inside the tree returned by getRoot.
 */
public final class FragmentHolidayReceiptBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedButton btnHolidayReceiptAction;

  @NonNull
  public final BookingCardView cvHolidayReceiptCard;

  @NonNull
  public final AppCompatImageView iv1;

  @NonNull
  public final AppCompatImageView iv2;

  @NonNull
  public final Separator sp1;

  @NonNull
  public final TextLabel tv1;

  @NonNull
  public final TextLabel tv2;

  @NonNull
  public final TextLabel tvHolidayReceiptDesc;

  @NonNull
  public final TextLabel tvHolidayReceiptText;

  /**
   * Stores references without touching the views, because all checking has already happened in
   * bind.
   */
  private FragmentHolidayReceiptBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedButton btnHolidayReceiptAction,
      @NonNull BookingCardView cvHolidayReceiptCard, @NonNull AppCompatImageView iv1,
      @NonNull AppCompatImageView iv2, @NonNull Separator sp1, @NonNull TextLabel tv1,
      @NonNull TextLabel tv2, @NonNull TextLabel tvHolidayReceiptDesc,
      @NonNull TextLabel tvHolidayReceiptText) {
    this.rootView = rootView;
    this.btnHolidayReceiptAction = btnHolidayReceiptAction;
    this.cvHolidayReceiptCard = cvHolidayReceiptCard;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.sp1 = sp1;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tvHolidayReceiptDesc = tvHolidayReceiptDesc;
    this.tvHolidayReceiptText = tvHolidayReceiptText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHolidayReceiptBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params from the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHolidayReceiptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes attach false so the inflater returns the layout's root, then attaches manually;
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_holiday_receipt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHolidayReceiptBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.btnHolidayReceiptAction;
      // Lookups stop at the first miss: if cvHolidayReceiptCard is absent, btnHolidayReceiptAction
      // has been found but is dropped, and id stays at R.id.cvHolidayReceiptCard.
      RoundedButton btnHolidayReceiptAction = ViewBindings.findChildViewById(rootView, id);
      if (btnHolidayReceiptAction == null) {
        break missingId;
      }

      id = R.id.cvHolidayReceiptCard;
      BookingCardView cvHolidayReceiptCard = ViewBindings.findChildViewById(rootView, id);
      if (cvHolidayReceiptCard == null) {
        break missingId;
      }

      id = R.id.iv1;
      AppCompatImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv2;
      AppCompatImageView iv2 = ViewBindings.findChildViewById(rootView, id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.sp1;
      Separator sp1 = ViewBindings.findChildViewById(rootView, id);
      if (sp1 == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextLabel tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextLabel tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tvHolidayReceiptDesc;
      TextLabel tvHolidayReceiptDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvHolidayReceiptDesc == null) {
        break missingId;
      }

      id = R.id.tvHolidayReceiptText;
      TextLabel tvHolidayReceiptText = ViewBindings.findChildViewById(rootView, id);
      if (tvHolidayReceiptText == null) {
        break missingId;
      }

      // Reached only with all nine views found; the root must be a ConstraintLayout, or the cast
      // throws ClassCastException.
      return new FragmentHolidayReceiptBinding((ConstraintLayout) rootView,
          btnHolidayReceiptAction, cvHolidayReceiptCard, iv1, iv2, sp1, tv1, tv2,
          tvHolidayReceiptDesc, tvHolidayReceiptText);
    }
    // Builds the readable resource name for the one id that failed, then fails the whole bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
