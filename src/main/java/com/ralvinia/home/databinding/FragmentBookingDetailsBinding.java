/*
 * Gives typed access to the fragment_booking_details views: two bordered buttons, an actions
 * container, an image with two LinearLayout containers, a Space, a Separator, a toolbar, a label
 * and an included booking-details layout. Callers either inflate, which always inflates detached
 * and then optionally adds the root to the parent, or call bind on an existing root. bind checks
 * the eleven ids one after another, ending at the first one not found and throwing with its
 * resource name. The included view is wrapped in ViewBookingDetailsBinding before the instance is
 * built. The root must be a ConstraintLayout, because bind casts it.
 */
package com.ralvinia.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvinia.home.R;
import com.ralvinia.stardust.components.atoms.buttons.BorderedButton;
import com.ralvinia.stardust.components.atoms.other.Separator;
import com.ralvinia.stardust.components.atoms.texts.KerningTextView;

public final class FragmentBookingDetailsBinding implements ViewBinding {
  /**
   * Private and returned by getRoot, typed as the layout's ConstraintLayout root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BorderedButton btnBookingDetailsAbsent;

  @NonNull
  public final BorderedButton btnBookingDetailsLate;

  /**
   * A ConstraintLayout found among the root's descendants, separate from rootView.
   */
  @NonNull
  public final ConstraintLayout cvBookingDetailsActionsContainer;

  @NonNull
  public final AppCompatImageView ivBookingDetails;

  @NonNull
  public final LinearLayout llBookingDetailsImageContainer;

  @NonNull
  public final LinearLayout llBookingDetailsViewContainer;

  /**
   * The name sp1 belongs to a Space here, while sp2 below is a Separator.
   */
  @NonNull
  public final Space sp1;

  @NonNull
  public final Separator sp2;

  @NonNull
  public final Toolbar tbBookingDetailsToolbar;

  @NonNull
  public final KerningTextView tvLabel1;

  /**
   * A nested binding for the included layout, built by ViewBookingDetailsBinding.bind, rather than
   * a plain View.
   */
  @NonNull
  public final ViewBookingDetailsBinding viewBookingDetails;

  /**
   * Private, so within this class only bind creates instances, and it does so only after every
   * lookup has succeeded.
   */
  private FragmentBookingDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull BorderedButton btnBookingDetailsAbsent,
      @NonNull BorderedButton btnBookingDetailsLate,
      @NonNull ConstraintLayout cvBookingDetailsActionsContainer,
      @NonNull AppCompatImageView ivBookingDetails,
      @NonNull LinearLayout llBookingDetailsImageContainer,
      @NonNull LinearLayout llBookingDetailsViewContainer, @NonNull Space sp1,
      @NonNull Separator sp2, @NonNull Toolbar tbBookingDetailsToolbar,
      @NonNull KerningTextView tvLabel1, @NonNull ViewBookingDetailsBinding viewBookingDetails) {
    this.rootView = rootView;
    this.btnBookingDetailsAbsent = btnBookingDetailsAbsent;
    this.btnBookingDetailsLate = btnBookingDetailsLate;
    this.cvBookingDetailsActionsContainer = cvBookingDetailsActionsContainer;
    this.ivBookingDetails = ivBookingDetails;
    this.llBookingDetailsImageContainer = llBookingDetailsImageContainer;
    this.llBookingDetailsViewContainer = llBookingDetailsViewContainer;
    this.sp1 = sp1;
    this.sp2 = sp2;
    this.tbBookingDetailsToolbar = tbBookingDetailsToolbar;
    this.tvLabel1 = tvLabel1;
    this.viewBookingDetails = viewBookingDetails;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBookingDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attach false gives a detached root that is never added to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookingDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false; attaching, when requested, is done only by addView below,
    // so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_booking_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Hands the new root to bind, so inflate and bind apply the same missing-view checks.
    return bind(root);
  }

  @NonNull
  public static FragmentBookingDetailsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the exception naming its id.
    int id;
    // The labeled block lets any failed lookup jump straight to the throw while id still holds the
    // failing id; for example, if btnBookingDetailsLate is absent, the message ends in
    // id/btnBookingDetailsLate.
    missingId: {
      id = R.id.btnBookingDetailsAbsent;
      // The result type comes from the variable it is assigned to, so a view with this id but
      // another class fails with a ClassCastException rather than returning null.
      BorderedButton btnBookingDetailsAbsent = ViewBindings.findChildViewById(rootView, id);
      if (btnBookingDetailsAbsent == null) {
        break missingId;
      }

      id = R.id.btnBookingDetailsLate;
      BorderedButton btnBookingDetailsLate = ViewBindings.findChildViewById(rootView, id);
      if (btnBookingDetailsLate == null) {
        break missingId;
      }

      id = R.id.cvBookingDetailsActionsContainer;
      // Searches below rootView only, so this match can never be the root ConstraintLayout itself.
      ConstraintLayout cvBookingDetailsActionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (cvBookingDetailsActionsContainer == null) {
        break missingId;
      }

      id = R.id.ivBookingDetails;
      AppCompatImageView ivBookingDetails = ViewBindings.findChildViewById(rootView, id);
      if (ivBookingDetails == null) {
        break missingId;
      }

      id = R.id.llBookingDetailsImageContainer;
      LinearLayout llBookingDetailsImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (llBookingDetailsImageContainer == null) {
        break missingId;
      }

      id = R.id.llBookingDetailsViewContainer;
      LinearLayout llBookingDetailsViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (llBookingDetailsViewContainer == null) {
        break missingId;
      }

      id = R.id.sp1;
      Space sp1 = ViewBindings.findChildViewById(rootView, id);
      if (sp1 == null) {
        break missingId;
      }

      id = R.id.sp2;
      Separator sp2 = ViewBindings.findChildViewById(rootView, id);
      if (sp2 == null) {
        break missingId;
      }

      id = R.id.tbBookingDetailsToolbar;
      Toolbar tbBookingDetailsToolbar = ViewBindings.findChildViewById(rootView, id);
      if (tbBookingDetailsToolbar == null) {
        break missingId;
      }

      id = R.id.tvLabel1;
      KerningTextView tvLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel1 == null) {
        break missingId;
      }

      id = R.id.viewBookingDetails;
      // Taken as a plain View; its own binding's bind reaches the views inside the included
      // layout.
      View viewBookingDetails = ViewBindings.findChildViewById(rootView, id);
      if (viewBookingDetails == null) {
        break missingId;
      }
      ViewBookingDetailsBinding binding_viewBookingDetails = ViewBookingDetailsBinding.bind(viewBookingDetails);

      // Casting rootView to ConstraintLayout fails with a ClassCastException if the layout's root
      // is of another type.
      return new FragmentBookingDetailsBinding((ConstraintLayout) rootView,
          btnBookingDetailsAbsent, btnBookingDetailsLate, cvBookingDetailsActionsContainer,
          ivBookingDetails, llBookingDetailsImageContainer, llBookingDetailsViewContainer, sp1, sp2,
          tbBookingDetailsToolbar, tvLabel1, binding_viewBookingDetails);
    }
    // Runs only after a break; getResourceName turns the int id into its package:type/entry form
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller never gets a binding with some views
    // missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
