/*
 * Holds typed references to the views of fragment_create_lateness_request, whose root is a
 * LinearLayout. inflate builds the view tree and passes it to bind, which looks up each of the ten
 * required child views by id. The holder is built only if every view is found; otherwise bind
 * throws with the resource name of the first missing id. The holder does not change after
 * construction, and getRoot returns the root it was built from.
 */
package com.ralvinia.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvinia.home.R;
import com.ralvinia.stardust.components.atoms.buttons.RoundedButton;
import com.ralvinia.stardust.components.atoms.other.XLoadingView;
import com.ralvinia.stardust.components.atoms.texts.TextLabel;
import com.ralvinia.stardust.components.molecules.BookingCardView;

public final class FragmentCreateLatenessRequestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedButton btnLatenessSend;

  @NonNull
  public final BookingCardView cvBookingCard;

  @NonNull
  public final ImageView ivCreateLatenessClearTime;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final XLoadingView lvLateness;

  @NonNull
  public final AppCompatSpinner spnCreateLatenessOptions;

  @NonNull
  public final Toolbar tbCreateLatenessToolbar;

  @NonNull
  public final TextLabel tvCreateLatenessTime;

  @NonNull
  public final TextLabel tvCreateLatenessTimeLabel;

  @NonNull
  public final AppCompatEditText txtLatenessReason;

  /**
   * Private: instances come only from bind, which has already checked every argument for null.
   */
  private FragmentCreateLatenessRequestBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedButton btnLatenessSend, @NonNull BookingCardView cvBookingCard,
      @NonNull ImageView ivCreateLatenessClearTime, @NonNull LinearLayout ll1,
      @NonNull XLoadingView lvLateness, @NonNull AppCompatSpinner spnCreateLatenessOptions,
      @NonNull Toolbar tbCreateLatenessToolbar, @NonNull TextLabel tvCreateLatenessTime,
      @NonNull TextLabel tvCreateLatenessTimeLabel, @NonNull AppCompatEditText txtLatenessReason) {
    this.rootView = rootView;
    this.btnLatenessSend = btnLatenessSend;
    this.cvBookingCard = cvBookingCard;
    this.ivCreateLatenessClearTime = ivCreateLatenessClearTime;
    this.ll1 = ll1;
    this.lvLateness = lvLateness;
    this.spnCreateLatenessOptions = spnCreateLatenessOptions;
    this.tbCreateLatenessToolbar = tbCreateLatenessToolbar;
    this.tvCreateLatenessTime = tvCreateLatenessTime;
    this.tvCreateLatenessTimeLabel = tvCreateLatenessTimeLabel;
    this.txtLatenessReason = txtLatenessReason;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreateLatenessRequestBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is not attached and no parent layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateLatenessRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and adds the view itself, so bind receives the
    // layout root rather than the parent. With attachToParent true and a null parent, addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_create_lateness_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreateLatenessRequestBinding bind(@NonNull View rootView) {
    // Holds the last id tried, so after a break it names the view that was not found.
    int id;
    // Labelled block: any missing view breaks out to the error path below; the block's last
    // statement returns, so it never falls through.
    missingId: {
      id = R.id.btnLatenessSend;
      // Lookups run in this fixed order and stop at the first null, so the error names only the
      // first missing view in the sequence.
      RoundedButton btnLatenessSend = ViewBindings.findChildViewById(rootView, id);
      if (btnLatenessSend == null) {
        break missingId;
      }

      id = R.id.cvBookingCard;
      BookingCardView cvBookingCard = ViewBindings.findChildViewById(rootView, id);
      if (cvBookingCard == null) {
        break missingId;
      }

      id = R.id.ivCreateLatenessClearTime;
      ImageView ivCreateLatenessClearTime = ViewBindings.findChildViewById(rootView, id);
      if (ivCreateLatenessClearTime == null) {
        break missingId;
      }

      id = R.id.ll1;
      LinearLayout ll1 = ViewBindings.findChildViewById(rootView, id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.lvLateness;
      XLoadingView lvLateness = ViewBindings.findChildViewById(rootView, id);
      if (lvLateness == null) {
        break missingId;
      }

      id = R.id.spnCreateLatenessOptions;
      AppCompatSpinner spnCreateLatenessOptions = ViewBindings.findChildViewById(rootView, id);
      if (spnCreateLatenessOptions == null) {
        break missingId;
      }

      id = R.id.tbCreateLatenessToolbar;
      Toolbar tbCreateLatenessToolbar = ViewBindings.findChildViewById(rootView, id);
      if (tbCreateLatenessToolbar == null) {
        break missingId;
      }

      id = R.id.tvCreateLatenessTime;
      TextLabel tvCreateLatenessTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateLatenessTime == null) {
        break missingId;
      }

      id = R.id.tvCreateLatenessTimeLabel;
      TextLabel tvCreateLatenessTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateLatenessTimeLabel == null) {
        break missingId;
      }

      id = R.id.txtLatenessReason;
      AppCompatEditText txtLatenessReason = ViewBindings.findChildViewById(rootView, id);
      if (txtLatenessReason == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; binding a root of another type throws
      // ClassCastException.
      return new FragmentCreateLatenessRequestBinding((LinearLayout) rootView, btnLatenessSend,
          cvBookingCard, ivCreateLatenessClearTime, ll1, lvLateness, spnCreateLatenessOptions,
          tbCreateLatenessToolbar, tvCreateLatenessTime, tvCreateLatenessTimeLabel,
          txtLatenessReason);
    }
    // Turns the numeric id into its full resource name, so the message identifies which view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
