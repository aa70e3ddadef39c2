/*
 * Base binding for the finance service screen, exposing its views as final fields and two nullable
 * Boolean bindable values, content loading and has summaries, whose setters a subclass must
 * supply. The static inflate and bind methods all resolve to the fragment_finance_service layout,
 * and the shorter overloads fill in the default binding component before delegating to the longer
 * ones.
 */
package com.ralvinia.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.ralvinia.home.R;
import com.ralvinia.stardust.components.molecules.RetryUploadBannerView;

public abstract class FragmentFinanceServiceBinding extends ViewDataBinding {
  @NonNull
  public final ViewEmptyBinding financeSummaryEmptyView;

  @NonNull
  public final LottieAnimationView lvFinanceSummary;

  @NonNull
  public final RetryUploadBannerView rubvSummaryFetchFailed;

  @NonNull
  public final RecyclerView rvFinanceSummary;

  @NonNull
  public final SwipeRefreshLayout srlFinanceSummary;

  @NonNull
  public final Toolbar tbFinance;

  /**
   * Nullable wrapper, so a binding that reads it has to allow for null as well as true and false.
   */
  @Bindable
  protected Boolean mIsContentLoading;

  @Bindable
  protected Boolean mHasFinanceSummaries;

  /**
   * The subclass passes in the views it has already located, along with the number of observed
   * local fields.
   */
  protected FragmentFinanceServiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewEmptyBinding financeSummaryEmptyView, LottieAnimationView lvFinanceSummary,
      RetryUploadBannerView rubvSummaryFetchFailed, RecyclerView rvFinanceSummary,
      SwipeRefreshLayout srlFinanceSummary, Toolbar tbFinance) {
    super(_bindingComponent, _root, _localFieldCount);
    this.financeSummaryEmptyView = financeSummaryEmptyView;
    this.lvFinanceSummary = lvFinanceSummary;
    this.rubvSummaryFetchFailed = rubvSummaryFetchFailed;
    this.rvFinanceSummary = rvFinanceSummary;
    this.srlFinanceSummary = srlFinanceSummary;
    this.tbFinance = tbFinance;
  }

  /**
   * Left abstract so the subclass can mark its dirty state and schedule a rebind whenever the
   * value changes.
   */
  public abstract void setIsContentLoading(@Nullable Boolean isContentLoading);

  @Nullable
  public Boolean getIsContentLoading() {
    return mIsContentLoading;
  }

  public abstract void setHasFinanceSummaries(@Nullable Boolean hasFinanceSummaries);

  @Nullable
  public Boolean getHasFinanceSummaries() {
    return mHasFinanceSummaries;
  }

  @NonNull
  public static FragmentFinanceServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component that DataBindingUtil holds, which may be null.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFinanceServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so layout parameters from a parent are not
    // applied.
    return ViewDataBinding.<FragmentFinanceServiceBinding>inflateInternal(inflater, R.layout.fragment_finance_service, null, false, component);
  }

  @NonNull
  public static FragmentFinanceServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFinanceServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentFinanceServiceBinding>inflateInternal(inflater, R.layout.fragment_finance_service, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentFinanceServiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFinanceServiceBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view through the base class and casts the result, so the view must
    // come from fragment_finance_service.
    return (FragmentFinanceServiceBinding)bind(component, view, R.layout.fragment_finance_service);
  }
}
