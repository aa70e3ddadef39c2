/*
 * Holds typed references to the finance statement screen's views, including two included
 * date-selection layouts that get their own bindings. The inflate overloads inflate
 * fragment_finance_statement and then bind the root. bind looks up each required child by id in a
 * fixed order and stops at the first one that is missing, throwing an error that names that id.
 * Only when every lookup succeeds is the instance built, so each field it holds is non-null.
 */
package com.ralvinia.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvinia.home.R;
import com.ralvinia.stardust.components.atoms.other.PillView;
import com.ralvinia.stardust.components.atoms.other.Separator;
import com.ralvinia.stardust.components.atoms.texts.TextLabel;
import com.ralvinia.stardust.components.molecules.footers.ButtonFooterView;
import com.ralvinia.stardust.components.molecules.headers.LargeTitleToolbar;

/**
 * Instances come only from bind, which checks every view first, so the private constructor never
 * receives a null view.
 */
public final class FragmentFinanceStatementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ButtonFooterView btnViewAccountSummary;

  @NonNull
  public final ConstraintLayout cl1;

  @NonNull
  public final RelativeLayout clDateContainer;

  @NonNull
  public final ViewStartEndDateSelectionBinding clDateSelectionContainer;

  @NonNull
  public final ViewMonthDateSelectionBinding clMonthSelectionContainer;

  @NonNull
  public final ImageView ivDownloadStatementIcon;

  @NonNull
  public final ProgressBar pbLoadingBalance;

  @NonNull
  public final PillView pvStatement;

  @NonNull
  public final RecyclerView rvStatement;

  @NonNull
  public final Separator sp2;

  @NonNull
  public final Separator sp3;

  @NonNull
  public final LargeTitleToolbar tbFinanceStatement;

  @NonNull
  public final TextLabel tv1;

  private FragmentFinanceStatementBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonFooterView btnViewAccountSummary, @NonNull ConstraintLayout cl1,
      @NonNull RelativeLayout clDateContainer,
      @NonNull ViewStartEndDateSelectionBinding clDateSelectionContainer,
      @NonNull ViewMonthDateSelectionBinding clMonthSelectionContainer,
      @NonNull ImageView ivDownloadStatementIcon, @NonNull ProgressBar pbLoadingBalance,
      @NonNull PillView pvStatement, @NonNull RecyclerView rvStatement, @NonNull Separator sp2,
      @NonNull Separator sp3, @NonNull LargeTitleToolbar tbFinanceStatement, @NonNull TextLabel tv1) {
    this.rootView = rootView;
    this.btnViewAccountSummary = btnViewAccountSummary;
    this.cl1 = cl1;
    this.clDateContainer = clDateContainer;
    this.clDateSelectionContainer = clDateSelectionContainer;
    this.clMonthSelectionContainer = clMonthSelectionContainer;
    this.ivDownloadStatementIcon = ivDownloadStatementIcon;
    this.pbLoadingBalance = pbLoadingBalance;
    this.pvStatement = pvStatement;
    this.rvStatement = rvStatement;
    this.sp2 = sp2;
    this.sp3 = sp3;
    this.tbFinanceStatement = tbFinanceStatement;
    this.tv1 = tv1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFinanceStatementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFinanceStatementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the view afterwards, so when
    // attachToParent is true the parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_finance_statement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFinanceStatementBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump to the error code after it; id always holds
    // the id of the lookup that failed.
    missingId: {
      // Views are checked in this order, so if several are missing the error names the first one
      // in this sequence.
      id = R.id.btnViewAccountSummary;
      ButtonFooterView btnViewAccountSummary = ViewBindings.findChildViewById(rootView, id);
      if (btnViewAccountSummary == null) {
        break missingId;
      }

      id = R.id.cl1;
      ConstraintLayout cl1 = ViewBindings.findChildViewById(rootView, id);
      if (cl1 == null) {
        break missingId;
      }

      id = R.id.clDateContainer;
      RelativeLayout clDateContainer = ViewBindings.findChildViewById(rootView, id);
      if (clDateContainer == null) {
        break missingId;
      }

      id = R.id.clDateSelectionContainer;
      // Included layouts are found as plain views and then handed to their own binding's bind,
      // which runs its own checks on their children.
      View clDateSelectionContainer = ViewBindings.findChildViewById(rootView, id);
      if (clDateSelectionContainer == null) {
        break missingId;
      }
      ViewStartEndDateSelectionBinding binding_clDateSelectionContainer = ViewStartEndDateSelectionBinding.bind(clDateSelectionContainer);

      id = R.id.clMonthSelectionContainer;
      View clMonthSelectionContainer = ViewBindings.findChildViewById(rootView, id);
      if (clMonthSelectionContainer == null) {
        break missingId;
      }
      ViewMonthDateSelectionBinding binding_clMonthSelectionContainer = ViewMonthDateSelectionBinding.bind(clMonthSelectionContainer);

      id = R.id.ivDownloadStatementIcon;
      ImageView ivDownloadStatementIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivDownloadStatementIcon == null) {
        break missingId;
      }

      id = R.id.pbLoadingBalance;
      ProgressBar pbLoadingBalance = ViewBindings.findChildViewById(rootView, id);
      if (pbLoadingBalance == null) {
        break missingId;
      }

      id = R.id.pvStatement;
      PillView pvStatement = ViewBindings.findChildViewById(rootView, id);
      if (pvStatement == null) {
        break missingId;
      }

      id = R.id.rvStatement;
      RecyclerView rvStatement = ViewBindings.findChildViewById(rootView, id);
      if (rvStatement == null) {
        break missingId;
      }

      id = R.id.sp2;
      Separator sp2 = ViewBindings.findChildViewById(rootView, id);
      if (sp2 == null) {
        break missingId;
      }

      id = R.id.sp3;
      Separator sp3 = ViewBindings.findChildViewById(rootView, id);
      if (sp3 == null) {
        break missingId;
      }

      id = R.id.tbFinanceStatement;
      LargeTitleToolbar tbFinanceStatement = ViewBindings.findChildViewById(rootView, id);
      if (tbFinanceStatement == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextLabel tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      // Casting the root fails with a ClassCastException if the layout's top view is not a
      // ConstraintLayout.
      return new FragmentFinanceStatementBinding((ConstraintLayout) rootView,
          btnViewAccountSummary, cl1, clDateContainer, binding_clDateSelectionContainer,
          binding_clMonthSelectionContainer, ivDownloadStatementIcon, pbLoadingBalance, pvStatement,
          rvStatement, sp2, sp3, tbFinanceStatement, tv1);
    }
    // Reached only by a break; the id is turned into its resource name so the exception message
    // names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
