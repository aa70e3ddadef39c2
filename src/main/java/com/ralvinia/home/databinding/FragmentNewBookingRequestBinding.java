/*
 * Gives typed, non-null access to the views of the fragment_new_booking_request layout: a check
 * box, two dropdown fields, a comment field, a header, an error pill, a button footer and a
 * guideline. Either inflate overload creates the layout and hands its root to bind. bind looks up
 * every child by id in a fixed order and only then calls the private constructor. A missing child
 * stops the lookups at once and raises a NullPointerException naming that id, so a partly filled
 * binding is never returned. All references are final and set once.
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

import com.google.android.material.checkbox.MaterialCheckBox;
import com.ralvinia.home.R;
import com.ralvinia.stardust.components.atoms.other.PillView;
import com.ralvinia.stardust.components.atoms.texts.DropdownTextField;
import com.ralvinia.stardust.components.atoms.texts.MultiLineUserInputField;
import com.ralvinia.stardust.components.molecules.footers.ButtonFooterView;
import com.ralvinia.stardust.components.molecules.headers.HeaderWithSubtitleView;

public final class FragmentNewBookingRequestBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot; it is the view bind received, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCheckBox cbAllDayAnyTime;

  @NonNull
  public final ButtonFooterView footerLayout;

  @NonNull
  public final PillView pvNewBookingRequestError;

  @NonNull
  public final MultiLineUserInputField tvComment;

  @NonNull
  public final DropdownTextField tvEnd;

  @NonNull
  public final DropdownTextField tvStart;

  @NonNull
  public final HeaderWithSubtitleView vHeaderView;

  @NonNull
  public final Guideline verticalCenterMarginGuideline;

  private FragmentNewBookingRequestBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCheckBox cbAllDayAnyTime, @NonNull ButtonFooterView footerLayout,
      @NonNull PillView pvNewBookingRequestError, @NonNull MultiLineUserInputField tvComment,
      @NonNull DropdownTextField tvEnd, @NonNull DropdownTextField tvStart,
      @NonNull HeaderWithSubtitleView vHeaderView, @NonNull Guideline verticalCenterMarginGuideline) {
    this.rootView = rootView;
    this.cbAllDayAnyTime = cbAllDayAnyTime;
    this.footerLayout = footerLayout;
    this.pvNewBookingRequestError = pvNewBookingRequestError;
    this.tvComment = tvComment;
    this.tvEnd = tvEnd;
    this.tvStart = tvStart;
    this.vHeaderView = vHeaderView;
    this.verticalCenterMarginGuideline = verticalCenterMarginGuideline;
  }

  /**
   * Returns the same root that bind was given; every public field refers to a view found under it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is left unattached and the caller must add it to a
   * container itself.
   */
  @NonNull
  public static FragmentNewBookingRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewBookingRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build the root's layout params
    // from parent, while still returning the layout root rather than parent, which bind needs.
    View root = inflater.inflate(R.layout.fragment_new_booking_request, parent, false);
    // A true attachToParent needs a non-null parent, because parent is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewBookingRequestBinding bind(@NonNull View rootView) {
    // id always holds the id most recently looked up, so after a break it identifies the view that
    // was not found.
    int id;
    // The labeled block is the single failure exit: any lookup that returns null breaks past the
    // return and falls through to the exception below.
    missingId: {
      id = R.id.cbAllDayAnyTime;
      MaterialCheckBox cbAllDayAnyTime = ViewBindings.findChildViewById(rootView, id);
      if (cbAllDayAnyTime == null) {
        break missingId;
      }

      id = R.id.footerLayout;
      ButtonFooterView footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.pvNewBookingRequestError;
      PillView pvNewBookingRequestError = ViewBindings.findChildViewById(rootView, id);
      if (pvNewBookingRequestError == null) {
        break missingId;
      }

      id = R.id.tvComment;
      MultiLineUserInputField tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tvEnd;
      DropdownTextField tvEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvEnd == null) {
        break missingId;
      }

      id = R.id.tvStart;
      DropdownTextField tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      id = R.id.vHeaderView;
      HeaderWithSubtitleView vHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (vHeaderView == null) {
        break missingId;
      }

      id = R.id.vertical_center_margin_guideline;
      Guideline verticalCenterMarginGuideline = ViewBindings.findChildViewById(rootView, id);
      if (verticalCenterMarginGuideline == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout, and it runs only after all
      // eight lookups succeed.
      return new FragmentNewBookingRequestBinding((ConstraintLayout) rootView, cbAllDayAnyTime,
          footerLayout, pvNewBookingRequestError, tvComment, tvEnd, tvStart, vHeaderView,
          verticalCenterMarginGuideline);
    }
    // For example, if tvEnd is absent, the first four lookups pass and id is left at R.id.tvEnd.
    // The message then ends with that id's full resource name, ending in id/tvEnd.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
