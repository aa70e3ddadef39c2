/*
 * Declares the abstract data binding for the item_finance_dashboard_summary layout. It holds its
 * view fields and one bindable model field, and leaves the model setter to a concrete subclass.
 * Every inflate overload ends in ViewDataBinding.inflateInternal with this layout's resource ID.
 * Both bind overloads end in the inherited bind, whose result is cast to this type. The deprecated
 * overloads take an explicit binding component, while the others pass DataBindingUtil's default
 * component.
 */
package com.ralvinia.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralvinia.home.R;
import com.ralvinia.home.model.classes.account.finance.FinancialDashboardSummaryModel;
import com.ralvinia.stardust.components.atoms.texts.PillTextView;
import com.ralvinia.stardust.components.atoms.texts.TextLabel;

public abstract class ItemFinanceDashboardSummaryBinding extends ViewDataBinding {
  @NonNull
  public final PillTextView btnPayNow;

  @NonNull
  public final AppCompatImageView ivServiceProfileImage;

  @NonNull
  public final TextLabel tvAmount;

  @NonNull
  public final TextLabel tvBalanceStatus;

  @NonNull
  public final TextLabel tvServiceName;

  /**
   * Backing field for the financeSummaryModel variable. The subclass setter writes it and
   * getFinanceSummaryModel reads it, and it stays null until a model is set.
   */
  @Bindable
  protected FinancialDashboardSummaryModel mFinanceSummaryModel;

  protected ItemFinanceDashboardSummaryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, PillTextView btnPayNow, AppCompatImageView ivServiceProfileImage,
      TextLabel tvAmount, TextLabel tvBalanceStatus, TextLabel tvServiceName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPayNow = btnPayNow;
    this.ivServiceProfileImage = ivServiceProfileImage;
    this.tvAmount = tvAmount;
    this.tvBalanceStatus = tvBalanceStatus;
    this.tvServiceName = tvServiceName;
  }

  /**
   * Declared abstract here. The Impl subclass in this package stores the model, marks it dirty and
   * requests a rebind.
   */
  public abstract void setFinanceSummaryModel(@Nullable FinancialDashboardSummaryModel financeSummaryModel);

  /**
   * Returns whatever the setter last stored, which may be null.
   */
  @Nullable
  public FinancialDashboardSummaryModel getFinanceSummaryModel() {
    return mFinanceSummaryModel;
  }

  @NonNull
  public static ItemFinanceDashboardSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFinanceDashboardSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by resource ID and returns the binding that data binding
    // associates with that layout, cast to this type.
    return ViewDataBinding.<ItemFinanceDashboardSummaryBinding>inflateInternal(inflater, R.layout.item_finance_dashboard_summary, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFinanceDashboardSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFinanceDashboardSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemFinanceDashboardSummaryBinding>inflateInternal(inflater, R.layout.item_finance_dashboard_summary, null, false, component);
  }

  @NonNull
  public static ItemFinanceDashboardSummaryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFinanceDashboardSummaryBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Reuses an already inflated view of this layout instead of inflating a new one. The inherited
    // bind resolves the binding by layout ID.
    return (ItemFinanceDashboardSummaryBinding)bind(component, view, R.layout.item_finance_dashboard_summary);
  }
}
