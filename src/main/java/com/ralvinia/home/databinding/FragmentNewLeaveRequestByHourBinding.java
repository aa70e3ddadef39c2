/*
 * Gives typed, non-null access to the five views of the fragment_new_leave_request_by_hour layout:
 * a booking card, a button footer, the leave-type toggle section as a nested binding, a comment
 * field and a guideline. inflate creates the layout and passes its root to bind. bind finds each
 * view by id in order and builds the instance only when all are present; otherwise it throws a
 * NullPointerException naming the missing id.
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
import com.ralvinia.stardust.components.atoms.texts.MultiLineUserInputField;
import com.ralvinia.stardust.components.molecules.BookingCardView;
import com.ralvinia.stardust.components.molecules.footers.ButtonFooterView;

public final class FragmentNewLeaveRequestByHourBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BookingCardView cvRequestCard;

  @NonNull
  public final ButtonFooterView footerLayout;

  /**
   * Holds the nested binding built from the view with id llBtnView, not a view itself.
   */
  @NonNull
  public final LeaveTypeToggleViewBinding llBtnView;

  @NonNull
  public final MultiLineUserInputField tvComment;

  @NonNull
  public final Guideline verticalCenterMarginGuideline;

  private FragmentNewLeaveRequestByHourBinding(@NonNull ConstraintLayout rootView,
      @NonNull BookingCardView cvRequestCard, @NonNull ButtonFooterView footerLayout,
      @NonNull LeaveTypeToggleViewBinding llBtnView, @NonNull MultiLineUserInputField tvComment,
      @NonNull Guideline verticalCenterMarginGuideline) {
    this.rootView = rootView;
    this.cvRequestCard = cvRequestCard;
    this.footerLayout = footerLayout;
    this.llBtnView = llBtnView;
    this.tvComment = tvComment;
    this.verticalCenterMarginGuideline = verticalCenterMarginGuideline;
  }

  /**
   * The root given to bind; each field's view lies beneath it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and stays detached until the
   * caller adds it.
   */
  @NonNull
  public static FragmentNewLeaveRequestByHourBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewLeaveRequestByHourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is kept false so the returned view is the layout root that bind needs, whatever
    // parent is.
    View root = inflater.inflate(R.layout.fragment_new_leave_request_by_hour, parent, false);
    // Requires a non-null parent whenever this flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewLeaveRequestByHourBinding bind(@NonNull View rootView) {
    // Tracks the id of the lookup in progress, so a failed lookup leaves its own id here.
    int id;
    missingId: {
      id = R.id.cvRequestCard;
      BookingCardView cvRequestCard = ViewBindings.findChildViewById(rootView, id);
      if (cvRequestCard == null) {
        break missingId;
      }

      id = R.id.footerLayout;
      ButtonFooterView footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.llBtnView;
      // Kept as a plain View and converted into its binding type just below.
      View llBtnView = ViewBindings.findChildViewById(rootView, id);
      if (llBtnView == null) {
        break missingId;
      }
      LeaveTypeToggleViewBinding binding_llBtnView = LeaveTypeToggleViewBinding.bind(llBtnView);

      id = R.id.tvComment;
      MultiLineUserInputField tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.vertical_center_margin_guideline;
      Guideline verticalCenterMarginGuideline = ViewBindings.findChildViewById(rootView, id);
      if (verticalCenterMarginGuideline == null) {
        break missingId;
      }

      // The cast to ConstraintLayout is reached only when all five lookups have found their views.
      return new FragmentNewLeaveRequestByHourBinding((ConstraintLayout) rootView, cvRequestCard,
          footerLayout, binding_llBtnView, tvComment, verticalCenterMarginGuideline);
    }
    // For example, if tvComment is absent, cvRequestCard, footerLayout and llBtnView resolve
    // first, including the nested bind. id is then left at R.id.tvComment for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
