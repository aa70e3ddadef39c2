/*
 * Gives typed, non-null access to the views of the fragment_new_leave_request_by_date layout,
 * including a nested binding for the leave-type toggle section. The inflate overloads create the
 * layout and pass its root to bind. bind resolves each child by id in declaration order, wraps the
 * toggle view in its own binding, and calls the private constructor only once everything is found.
 * The first id that cannot be found is reported by name in a NullPointerException. No state
 * changes after construction.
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
import com.ralvinia.stardust.components.atoms.texts.DropdownTextField;
import com.ralvinia.stardust.components.atoms.texts.MultiLineUserInputField;
import com.ralvinia.stardust.components.atoms.texts.TextLabel;
import com.ralvinia.stardust.components.molecules.footers.SelectionFooterView;
import com.ralvinia.stardust.components.molecules.headers.HeaderWithSubtitleView;

public final class FragmentNewLeaveRequestByDateBinding implements ViewBinding {
  /**
   * The layout root; getRoot is the only way to reach it from outside.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SelectionFooterView footerLayout;

  /**
   * Unlike the other fields, this is a binding object rather than a view. It is built from the
   * view found under R.id.llBtnView, so its children are reached through it.
   */
  @NonNull
  public final LeaveTypeToggleViewBinding llBtnView;

  @NonNull
  public final MultiLineUserInputField tvComment;

  @NonNull
  public final DropdownTextField tvEnd;

  @NonNull
  public final TextLabel tvRequestConfirmation;

  @NonNull
  public final DropdownTextField tvStart;

  @NonNull
  public final HeaderWithSubtitleView vHeaderView;

  @NonNull
  public final Guideline verticalCenterMarginGuideline;

  private FragmentNewLeaveRequestByDateBinding(@NonNull ConstraintLayout rootView,
      @NonNull SelectionFooterView footerLayout, @NonNull LeaveTypeToggleViewBinding llBtnView,
      @NonNull MultiLineUserInputField tvComment, @NonNull DropdownTextField tvEnd,
      @NonNull TextLabel tvRequestConfirmation, @NonNull DropdownTextField tvStart,
      @NonNull HeaderWithSubtitleView vHeaderView, @NonNull Guideline verticalCenterMarginGuideline) {
    this.rootView = rootView;
    this.footerLayout = footerLayout;
    this.llBtnView = llBtnView;
    this.tvComment = tvComment;
    this.tvEnd = tvEnd;
    this.tvRequestConfirmation = tvRequestConfirmation;
    this.tvStart = tvStart;
    this.vHeaderView = vHeaderView;
    this.verticalCenterMarginGuideline = verticalCenterMarginGuideline;
  }

  /**
   * Hands back the root passed to bind; the layout's views are all found beneath it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The root is created without a parent, so no container supplies its layout params and nothing
   * attaches it.
   */
  @NonNull
  public static FragmentNewLeaveRequestByDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewLeaveRequestByDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attach false here makes inflate return the layout's own root instead of parent.
    // Attaching, when requested, happens in the next step.
    View root = inflater.inflate(R.layout.fragment_new_leave_request_by_date, parent, false);
    // Callers that pass true must also pass a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewLeaveRequestByDateBinding bind(@NonNull View rootView) {
    // Updated before every lookup so the exception below can name the id that failed.
    int id;
    missingId: {
      id = R.id.footerLayout;
      SelectionFooterView footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.llBtnView;
      // The lookup is typed as a plain View because only the nested binding needs it.
      View llBtnView = ViewBindings.findChildViewById(rootView, id);
      if (llBtnView == null) {
        break missingId;
      }
      // Reached only once the null check above has passed, so the nested bind always receives a
      // real view. id keeps R.id.llBtnView until the next lookup reassigns it.
      LeaveTypeToggleViewBinding binding_llBtnView = LeaveTypeToggleViewBinding.bind(llBtnView);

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

      id = R.id.tvRequestConfirmation;
      TextLabel tvRequestConfirmation = ViewBindings.findChildViewById(rootView, id);
      if (tvRequestConfirmation == null) {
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

      // Assumes the root is a ConstraintLayout; all eight lookups have succeeded by this point.
      return new FragmentNewLeaveRequestByDateBinding((ConstraintLayout) rootView, footerLayout,
          binding_llBtnView, tvComment, tvEnd, tvRequestConfirmation, tvStart, vHeaderView,
          verticalCenterMarginGuideline);
    }
    // Example: with tvStart absent, footerLayout through tvRequestConfirmation resolve, and id
    // stays R.id.tvStart. The message therefore ends with its resource name, ending in id/tvStart.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
