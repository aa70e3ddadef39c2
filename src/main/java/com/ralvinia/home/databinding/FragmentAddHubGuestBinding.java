/*
 * Collects the required child views of the add hub guest layout into final public fields after one
 * checked lookup pass. The inflate overloads build the view tree and pass its root to bind. bind
 * searches for thirteen ids in order and wraps two included layouts in their own binding classes.
 * It creates the instance through the private constructor only when every lookup succeeds;
 * otherwise a NullPointerException names the id that was not found.
 */
package com.ralvinia.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ralvinia.home.R;
import com.ralvinia.stardust.components.atoms.other.XLoadingView;
import com.ralvinia.stardust.components.atoms.texts.ClearableTextInputField;
import com.ralvinia.stardust.components.atoms.texts.TextLabel;
import com.ralvinia.stardust.components.atoms.texts.UserInputField;
import com.ralvinia.stardust.components.molecules.footers.ButtonFooterView;
import com.ralvinia.stardust.components.molecules.headers.LargeTitleToolbar;

public final class FragmentAddHubGuestBinding implements ViewBinding {
  /**
   * Private and returned only by getRoot; it is typed ConstraintLayout because bind casts the root
   * view to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText etLocation;

  @NonNull
  public final ButtonFooterView footerView;

  @NonNull
  public final Guideline gl1;

  @NonNull
  public final XLoadingView lvAddHG;

  @NonNull
  public final LargeTitleToolbar tbAddHubGuest;

  @NonNull
  public final TextInputLayout tiLocationLayout;

  @NonNull
  public final TextLabel tvHubGuestMessage;

  @NonNull
  public final TextLabel tvManualAddress;

  @NonNull
  public final UserInputField txtAddHGEmail;

  @NonNull
  public final ClearableTextInputField txtAddHGFirstName;

  @NonNull
  public final ClearableTextInputField txtAddHGLastName;

  /**
   * Holds the binding of an included layout, not a View; the views inside it are reached through
   * that binding's fields.
   */
  @NonNull
  public final ViewHubGuestManualAddressBinding viewManualAddress;

  /**
   * A second included layout's binding, built from the view found under this id by passing it to
   * that class's bind.
   */
  @NonNull
  public final ViewNoAddressWarningBinding viewNoAddressWarning;

  /**
   * Private, so only bind creates instances, and it does so after checking each argument for null;
   * the fields are final from here on.
   */
  private FragmentAddHubGuestBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText etLocation, @NonNull ButtonFooterView footerView,
      @NonNull Guideline gl1, @NonNull XLoadingView lvAddHG,
      @NonNull LargeTitleToolbar tbAddHubGuest, @NonNull TextInputLayout tiLocationLayout,
      @NonNull TextLabel tvHubGuestMessage, @NonNull TextLabel tvManualAddress,
      @NonNull UserInputField txtAddHGEmail, @NonNull ClearableTextInputField txtAddHGFirstName,
      @NonNull ClearableTextInputField txtAddHGLastName,
      @NonNull ViewHubGuestManualAddressBinding viewManualAddress,
      @NonNull ViewNoAddressWarningBinding viewNoAddressWarning) {
    this.rootView = rootView;
    this.etLocation = etLocation;
    this.footerView = footerView;
    this.gl1 = gl1;
    this.lvAddHG = lvAddHG;
    this.tbAddHubGuest = tbAddHubGuest;
    this.tiLocationLayout = tiLocationLayout;
    this.tvHubGuestMessage = tvHubGuestMessage;
    this.tvManualAddress = tvManualAddress;
    this.txtAddHGEmail = txtAddHGEmail;
    this.txtAddHGFirstName = txtAddHGFirstName;
    this.txtAddHGLastName = txtAddHGLastName;
    this.viewManualAddress = viewManualAddress;
    this.viewNoAddressWarning = viewNoAddressWarning;
  }

  /**
   * Returns the same root each call, narrowed to ConstraintLayout so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddHubGuestBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the returned root is detached and the caller adds it to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddHubGuestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false in every case, so the parent only supplies layout
    // parameters. The view returned is the layout's root, which bind needs, rather than the
    // parent.
    View root = inflater.inflate(R.layout.fragment_add_hub_guest, parent, false);
    // A true attachToParent needs a non-null parent, or parent.addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must come from this layout with a ConstraintLayout at the top; the cast at the end
   * throws ClassCastException for any other root, but only after every child was found.
   */
  @NonNull
  public static FragmentAddHubGuestBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error below.
    int id;
    missingId: {
      // Lookups run in this order, so when several views are absent the error names only the
      // first: with gl1 and txtAddHGEmail both missing, gl1 is reported.
      id = R.id.etLocation;
      TextInputEditText etLocation = ViewBindings.findChildViewById(rootView, id);
      if (etLocation == null) {
        break missingId;
      }

      id = R.id.footerView;
      ButtonFooterView footerView = ViewBindings.findChildViewById(rootView, id);
      if (footerView == null) {
        break missingId;
      }

      id = R.id.gl1;
      Guideline gl1 = ViewBindings.findChildViewById(rootView, id);
      if (gl1 == null) {
        break missingId;
      }

      id = R.id.lvAddHG;
      XLoadingView lvAddHG = ViewBindings.findChildViewById(rootView, id);
      if (lvAddHG == null) {
        break missingId;
      }

      id = R.id.tbAddHubGuest;
      LargeTitleToolbar tbAddHubGuest = ViewBindings.findChildViewById(rootView, id);
      if (tbAddHubGuest == null) {
        break missingId;
      }

      id = R.id.tiLocationLayout;
      TextInputLayout tiLocationLayout = ViewBindings.findChildViewById(rootView, id);
      if (tiLocationLayout == null) {
        break missingId;
      }

      id = R.id.tvHubGuestMessage;
      TextLabel tvHubGuestMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvHubGuestMessage == null) {
        break missingId;
      }

      id = R.id.tvManualAddress;
      TextLabel tvManualAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvManualAddress == null) {
        break missingId;
      }

      id = R.id.txtAddHGEmail;
      UserInputField txtAddHGEmail = ViewBindings.findChildViewById(rootView, id);
      if (txtAddHGEmail == null) {
        break missingId;
      }

      id = R.id.txtAddHGFirstName;
      ClearableTextInputField txtAddHGFirstName = ViewBindings.findChildViewById(rootView, id);
      if (txtAddHGFirstName == null) {
        break missingId;
      }

      id = R.id.txtAddHGLastName;
      ClearableTextInputField txtAddHGLastName = ViewBindings.findChildViewById(rootView, id);
      if (txtAddHGLastName == null) {
        break missingId;
      }

      id = R.id.viewManualAddress;
      // Found as a plain View because only the included layout's binding class knows the view
      // types inside it.
      View viewManualAddress = ViewBindings.findChildViewById(rootView, id);
      if (viewManualAddress == null) {
        break missingId;
      }
      // The included layout is bound here, before viewNoAddressWarning or any later lookup runs.
      ViewHubGuestManualAddressBinding binding_viewManualAddress = ViewHubGuestManualAddressBinding.bind(viewManualAddress);

      id = R.id.viewNoAddressWarning;
      View viewNoAddressWarning = ViewBindings.findChildViewById(rootView, id);
      if (viewNoAddressWarning == null) {
        break missingId;
      }
      ViewNoAddressWarningBinding binding_viewNoAddressWarning = ViewNoAddressWarningBinding.bind(viewNoAddressWarning);

      // Every argument was checked non-null above, so the instance is complete when it is
      // returned.
      return new FragmentAddHubGuestBinding((ConstraintLayout) rootView, etLocation, footerView, gl1,
          lvAddHG, tbAddHubGuest, tiLocationLayout, tvHubGuestMessage, tvManualAddress,
          txtAddHGEmail, txtAddHGFirstName, txtAddHGLastName, binding_viewManualAddress,
          binding_viewNoAddressWarning);
    }
    // id still holds the lookup that failed. getResourceName turns it into the full
    // package:id/name form, for example ending in id/gl1 when gl1 was missing, so the message
    // names the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
