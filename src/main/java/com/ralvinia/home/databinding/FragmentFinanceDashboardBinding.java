/*
 * Declares the views of a finance dashboard layout, with no bindable variables. A summary section
 * and an empty-list view come with their own nested bindings. The rest are two linear containers,
 * a loading view, a card container, a recycler list, a toolbar and a support title. The inflate
 * and bind overloads resolve through ViewDataBinding with one layout resource, and those without a
 * component argument pass DataBindingUtil's default component.
 */
package com.ralvinia.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvinia.home.R;
import com.ralvinia.stardust.components.atoms.other.XLoadingView;
import com.ralvinia.stardust.components.atoms.texts.TextLabel;
import com.ralvinia.stardust.components.molecules.headers.LargeTitleToolbar;

public abstract class FragmentFinanceDashboardBinding extends ViewDataBinding {
  /**
   * The summary section has a binding of its own, so its views are reached through this object
   * rather than directly.
   */
  @NonNull
  public final ItemFinanceDashboardSummaryBinding layoutFinanceSummary;

  @NonNull
  public final LinearLayout llFinanceAdditionalContainer;

  @NonNull
  public final LinearLayout llFinanceDashboardHelpContainer;

  @NonNull
  public final XLoadingView lvFinanceSummary;

  @NonNull
  public final RelativeLayout rlFinanceCardContainer;

  /**
   * Set from a constructor argument of its own, apart from the _root handed to the superclass.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvFinanceDashboard;

  @NonNull
  public final LargeTitleToolbar tbFinance;

  @NonNull
  public final TextLabel tvSupportTitle;

  /**
   * The empty-list view is also a nested binding, reached the same way as layoutFinanceSummary.
   */
  @NonNull
  public final ViewEmptyMessagesListBinding viewEmptyList;

  /**
   * Views arrive by position. The two LinearLayout parameters sit next to each other, so swapping
   * them still compiles and silently exchanges the two containers.
   */
  protected FragmentFinanceDashboardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ItemFinanceDashboardSummaryBinding layoutFinanceSummary,
      LinearLayout llFinanceAdditionalContainer, LinearLayout llFinanceDashboardHelpContainer,
      XLoadingView lvFinanceSummary, RelativeLayout rlFinanceCardContainer,
      ConstraintLayout rootView, RecyclerView rvFinanceDashboard, LargeTitleToolbar tbFinance,
      TextLabel tvSupportTitle, ViewEmptyMessagesListBinding viewEmptyList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutFinanceSummary = layoutFinanceSummary;
    this.llFinanceAdditionalContainer = llFinanceAdditionalContainer;
    this.llFinanceDashboardHelpContainer = llFinanceDashboardHelpContainer;
    this.lvFinanceSummary = lvFinanceSummary;
    this.rlFinanceCardContainer = rlFinanceCardContainer;
    this.rootView = rootView;
    this.rvFinanceDashboard = rvFinanceDashboard;
    this.tbFinance = tbFinance;
    this.tvSupportTitle = tvSupportTitle;
    this.viewEmptyList = viewEmptyList;
  }

  @NonNull
  public static FragmentFinanceDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and otherwise forwards root and attachToRoot unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFinanceDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_finance_dashboard under root, attaching only when attachToRoot is true.
    return ViewDataBinding.<FragmentFinanceDashboardBinding>inflateInternal(inflater, R.layout.fragment_finance_dashboard, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFinanceDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFinanceDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the caller adds the root to a container.
    return ViewDataBinding.<FragmentFinanceDashboardBinding>inflateInternal(inflater, R.layout.fragment_finance_dashboard, null, false, component);
  }

  public static FragmentFinanceDashboardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFinanceDashboardBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view of this layout and casts the result to this class.
    return (FragmentFinanceDashboardBinding)bind(component, view, R.layout.fragment_finance_dashboard);
  }
}
