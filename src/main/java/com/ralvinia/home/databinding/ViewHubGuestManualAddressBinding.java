/*
 * Inflates or wraps a ConstraintLayout address form and resolves its guideline, four clearable
 * text fields and two dropdown fields into final public fields. Both inflate overloads end in
 * bind, which looks up each child by id in a fixed order. bind stops at the first child that is
 * missing and throws a NullPointerException naming that id. The private constructor is reached
 * only after every lookup has succeeded, so no field is left null.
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

import com.ralvinia.home.R;
import com.ralvinia.stardust.components.atoms.texts.ClearableTextInputField;
import com.ralvinia.stardust.components.atoms.texts.DropdownTextField;

/**
 * A view containing a form for entering Hub Guest's manual address details.
 */
public final class ViewHubGuestManualAddressBinding implements ViewBinding {
  /**
   * The root returned by getRoot; it is the view passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline gl1;

  @NonNull
  public final ClearableTextInputField txtAddressLine1;

  @NonNull
  public final ClearableTextInputField txtAddressLine2;

  @NonNull
  public final DropdownTextField txtCountry;

  @NonNull
  public final ClearableTextInputField txtPostcode;

  @NonNull
  public final DropdownTextField txtState;

  @NonNull
  public final ClearableTextInputField txtSuburb;

  private ViewHubGuestManualAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline gl1, @NonNull ClearableTextInputField txtAddressLine1,
      @NonNull ClearableTextInputField txtAddressLine2, @NonNull DropdownTextField txtCountry,
      @NonNull ClearableTextInputField txtPostcode, @NonNull DropdownTextField txtState,
      @NonNull ClearableTextInputField txtSuburb) {
    this.rootView = rootView;
    this.gl1 = gl1;
    this.txtAddressLine1 = txtAddressLine1;
    this.txtAddressLine2 = txtAddressLine2;
    this.txtCountry = txtCountry;
    this.txtPostcode = txtPostcode;
    this.txtState = txtState;
    this.txtSuburb = txtSuburb;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHubGuestManualAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root is inflated on its own and left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHubGuestManualAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and adds the view by hand below, so bind receives
    // the inflated root rather than the parent. A true attachToParent with a null parent fails on
    // parent.addView.
    View root = inflater.inflate(R.layout.view_hub_guest_manual_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHubGuestManualAddressBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so when a lookup breaks out of the block the error
    // reports that exact id.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first null. For example, if gl1 is found but
      // txtAddressLine1 is not, the later fields are never searched and the message names
      // txtAddressLine1.
      id = R.id.gl1;
      Guideline gl1 = ViewBindings.findChildViewById(rootView, id);
      if (gl1 == null) {
        break missingId;
      }

      id = R.id.txtAddressLine1;
      ClearableTextInputField txtAddressLine1 = ViewBindings.findChildViewById(rootView, id);
      if (txtAddressLine1 == null) {
        break missingId;
      }

      id = R.id.txtAddressLine2;
      ClearableTextInputField txtAddressLine2 = ViewBindings.findChildViewById(rootView, id);
      if (txtAddressLine2 == null) {
        break missingId;
      }

      id = R.id.txtCountry;
      DropdownTextField txtCountry = ViewBindings.findChildViewById(rootView, id);
      if (txtCountry == null) {
        break missingId;
      }

      id = R.id.txtPostcode;
      ClearableTextInputField txtPostcode = ViewBindings.findChildViewById(rootView, id);
      if (txtPostcode == null) {
        break missingId;
      }

      id = R.id.txtState;
      DropdownTextField txtState = ViewBindings.findChildViewById(rootView, id);
      if (txtState == null) {
        break missingId;
      }

      id = R.id.txtSuburb;
      ClearableTextInputField txtSuburb = ViewBindings.findChildViewById(rootView, id);
      if (txtSuburb == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; a root that is not a ConstraintLayout throws
      // ClassCastException at this cast.
      return new ViewHubGuestManualAddressBinding((ConstraintLayout) rootView, gl1, txtAddressLine1,
          txtAddressLine2, txtCountry, txtPostcode, txtState, txtSuburb);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
