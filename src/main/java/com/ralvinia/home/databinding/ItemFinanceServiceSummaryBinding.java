/*
 * Declares the abstract data binding for the item_finance_service_summary layout. It holds eight
 * view fields, including a Barrier, a Space and a chevron icon, next to the pay-now button and
 * text labels. It also holds one bindable model field, whose setter is left to a concrete
 * subclass. Each inflate overload ends in ViewDataBinding.inflateInternal with this layout's
 * resource ID. Each bind overload ends in the inherited bind, cast to this type. The
 * non-deprecated overloads pass DataBindingUtil's default component in place of an explicit one.
 */
package com.ralvinia.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralvinia.home.R;
import com.ralvinia.home.model.classes.account.finance.FinancialDashboardSummaryModel;
import com.ralvinia.stardust.components.atoms.images.IconImageView;
import com.ralvinia.stardust.components.atoms.texts.PillTextView;
import com.ralvinia.stardust.components.atoms.texts.TextLabel;

public abstract class ItemFinanceServiceSummaryBinding extends ViewDataBinding {
  /**
   * A ConstraintLayout Barrier, a helper whose position follows the edge of the views it
   * references rather than a fixed place.
   */
  @NonNull
  public final Barrier bottomBarrier;

  @NonNull
  public final PillTextView btnPayNow;

  @NonNull
  public final IconImageView ivChevronRight;

  @NonNull
  public final AppCompatImageView ivServiceProfileImage;

  /**
   * A Space view paired with the pay-now button in the layout. No binding expression sets it.
   */
  @NonNull
  public final Space spacePayNow;

  @NonNull
  public final TextLabel tvAmount;

  @NonNull
  public final TextLabel tvBalanceStatus;

  @NonNull
  public final TextLabel tvServiceName;

  /**
   * Backing field for the financeSummaryModel variable. The subclass setter writes it,
   * getFinanceSummaryModel reads it, and it is null until a model is set.
   */
  @Bindable
  protected FinancialDashboardSummaryModel mFinanceSummaryModel;

  protected ItemFinanceServiceSummaryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Barrier bottomBarrier, PillTextView btnPayNow,
      IconImageView ivChevronRight, AppCompatImageView ivServiceProfileImage, Space spacePayNow,
      TextLabel tvAmount, TextLabel tvBalanceStatus, TextLabel tvServiceName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomBarrier = bottomBarrier;
    this.btnPayNow = btnPayNow;
    this.ivChevronRight = ivChevronRight;
    this.ivServiceProfileImage = ivServiceProfileImage;
    this.spacePayNow = spacePayNow;
    this.tvAmount = tvAmount;
    this.tvBalanceStatus = tvBalanceStatus;
    this.tvServiceName = tvServiceName;
  }

  /**
   * Declared abstract here. The Impl subclass in this package stores the model, sets its dirty bit
   * and requests a rebind.
   */
  public abstract void setFinanceSummaryModel(@Nullable FinancialDashboardSummaryModel financeSummaryModel);

  @Nullable
  public FinancialDashboardSummaryModel getFinanceSummaryModel() {
    return mFinanceSummaryModel;
  }

  @NonNull
  public static ItemFinanceServiceSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFinanceServiceSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by resource ID and returns the binding that data binding
    // associates with that layout, cast to this type.
    return ViewDataBinding.<ItemFinanceServiceSummaryBinding>inflateInternal(inflater, R.layout.item_finance_service_summary, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFinanceServiceSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFinanceServiceSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemFinanceServiceSummaryBinding>inflateInternal(inflater, R.layout.item_finance_service_summary, null, false, component);
  }

  @NonNull
  public static ItemFinanceServiceSummaryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFinanceServiceSummaryBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an already inflated view of this layout instead of inflating a new one. The inherited
    // bind resolves the binding by layout ID.
    return (ItemFinanceServiceSummaryBinding)bind(component, view, R.layout.item_finance_service_summary);
  }
}
