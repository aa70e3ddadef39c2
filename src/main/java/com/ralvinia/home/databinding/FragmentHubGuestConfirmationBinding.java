/*
 * Binds the fragment_hub_guest_confirmation layout, exposing a loading animation, an inner
 * ConstraintLayout, a button footer, a toolbar and a message text. inflate builds the tree from
 * that layout and hands it to bind, which looks up the five children in a fixed order and throws
 * as soon as one is missing. The root passed to bind must be a ConstraintLayout.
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

import com.airbnb.lottie.LottieAnimationView;
import com.ralvinia.home.R;
import com.ralvinia.stardust.components.atoms.texts.KerningTextView;
import com.ralvinia.stardust.components.molecules.footers.ButtonFooterView;
import com.ralvinia.stardust.components.molecules.headers.LargeTitleToolbar;

public final class FragmentHubGuestConfirmationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView avLoading;

  /**
   * A nested ConstraintLayout found by id; it is separate from rootView, which is the layout's
   * top-level view.
   */
  @NonNull
  public final ConstraintLayout cl1;

  @NonNull
  public final ButtonFooterView footerView;

  @NonNull
  public final LargeTitleToolbar tbHGConfirm;

  @NonNull
  public final KerningTextView tvMessage;

  /**
   * Reached only from bind, so every field here is known to be non-null.
   */
  private FragmentHubGuestConfirmationBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView avLoading, @NonNull ConstraintLayout cl1,
      @NonNull ButtonFooterView footerView, @NonNull LargeTitleToolbar tbHGConfirm,
      @NonNull KerningTextView tvMessage) {
    this.rootView = rootView;
    this.avLoading = avLoading;
    this.cl1 = cl1;
    this.footerView = footerView;
    this.tbHGConfirm = tbHGConfirm;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHubGuestConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHubGuestConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so bind runs on the new root; a true attachToParent with a null
    // parent fails inside addView.
    View root = inflater.inflate(R.layout.fragment_hub_guest_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHubGuestConfirmationBinding bind(@NonNull View rootView) {
    int id;
    // On the first null lookup control leaves this block with id still set to that view's id,
    // which the throw below reports.
    missingId: {
      id = R.id.avLoading;
      LottieAnimationView avLoading = ViewBindings.findChildViewById(rootView, id);
      if (avLoading == null) {
        break missingId;
      }

      id = R.id.cl1;
      ConstraintLayout cl1 = ViewBindings.findChildViewById(rootView, id);
      if (cl1 == null) {
        break missingId;
      }

      id = R.id.footerView;
      ButtonFooterView footerView = ViewBindings.findChildViewById(rootView, id);
      if (footerView == null) {
        break missingId;
      }

      id = R.id.tbHGConfirm;
      LargeTitleToolbar tbHGConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tbHGConfirm == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      KerningTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      // The cast assumes the view bound is this layout's ConstraintLayout root; any other root
      // type raises ClassCastException.
      return new FragmentHubGuestConfirmationBinding((ConstraintLayout) rootView, avLoading, cl1,
          footerView, tbHGConfirm, tvMessage);
    }
    // getResourceName makes the error name the missing view instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
