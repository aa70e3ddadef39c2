/*
 * Supplies the concrete binding for the finance dashboard summary item, pushing a
 * FinancialDashboardSummaryModel into the pay-now button, amount and service name views.
 * setFinanceSummaryModel or invalidateAll sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings later takes a snapshot of the flags, clears them, reads the model and writes all
 * four view properties. A null model, or a null currency or amount due, falls back to string
 * resources. The flag word is guarded by synchronized(this), so setters on another thread can mark
 * work while a pass runs.
 */
package com.ralvinia.home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralvinia.home.R;

public class ItemFinanceDashboardSummaryBindingImpl extends ItemFinanceDashboardSummaryBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have IDs but no binding expressions, each mapped to its slot in the bindings
     * array. Slots 4 and 5 follow the root card at 0 and the three expression-bound views at 1 to
     * 3.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivServiceProfileImage, 4);
        sViewsWithIds.put(R.id.tvBalanceStatus, 5);
    }
    /**
     * Slot 0 of the bindings array, held so its tag can be reset.
     */
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    public ItemFinanceDashboardSummaryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills a 6-slot array: the root card, the three
        // tagged views and the two IDs listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemFinanceDashboardSummaryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as the local field count because no observable fields are watched. Array slots
        // are handed over in the base constructor's parameter order, so slot 3 becomes btnPayNow,
        // slot 2 tvAmount and slot 1 tvServiceName.
        super(bindingComponent, root, 0
            , (com.ralvinia.stardust.components.atoms.texts.PillTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (com.ralvinia.stardust.components.atoms.texts.TextLabel) bindings[2]
            , (com.ralvinia.stardust.components.atoms.texts.TextLabel) bindings[5]
            , (com.ralvinia.stardust.components.atoms.texts.TextLabel) bindings[1]
            );
        // mapBindings locates expression-bound views through their tags, so once the views are
        // held, those tags are reset to null.
        this.btnPayNow.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.tvAmount.setTag(null);
        this.tvServiceName.setTag(null);
        // Stores this binding on the root view so a later bind of the same view finds it.
        setRootTag(root);
        // Queues a first full pass so the views receive their fallback values even before any
        // model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing them, because 0x2 alone already makes
                // executeBindings recompute every view.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones starting value, counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 11 is the id of the financeSummaryModel variable
        if (11 == variableId) {
            setFinanceSummaryModel((com.ralvinia.home.model.classes.account.finance.FinancialDashboardSummaryModel) variable);
        }
        else {
            // Returns false for any other variable ID so the caller knows this layout did not take
            // it.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFinanceSummaryModel(@Nullable com.ralvinia.home.model.classes.account.finance.FinancialDashboardSummaryModel FinanceSummaryModel) {
        // The field is written before the dirty bit is set so that a pass triggered by that bit
        // reads the new model.
        this.mFinanceSummaryModel = FinanceSummaryModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property-change listeners registered on this binding under the same variable ID
        // that setVariable accepts.
        notifyPropertyChanged(11);
        // Schedules executeBindings rather than running it at once, so several changes in a row
        // can share one pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are registered, so no field change can dirty
        // this binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot is taken and cleared under the lock. A setter called during this pass
            // sets a fresh bit and requests another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String financeSummaryModelAmountDue = null;
        com.ralvinia.home.model.classes.account.finance.FinancialDashboardSummaryModel financeSummaryModel = mFinanceSummaryModel;
        java.lang.String financeSummaryModelServiceName = null;
        boolean financeSummaryModelAllowDailyPayNow = false;
        java.lang.String btnPayNowAndroidStringFinancePayNowWithCurrencyFinanceSummaryModelCurrency = null;
        java.lang.String financeSummaryModelCurrency = null;
        java.lang.String financeSummaryModelAmountDueOrDefault = null;
        java.lang.String financeSummaryModelCurrencyOrDefault = null;
        boolean financeSummaryModelAmountDueJavaLangObjectNull = false;
        boolean financeSummaryModelCurrencyJavaLangObjectNull = false;

        // Bit 0x1 (model set) or bit 0x2 (full refresh) means all four views are recomputed.
        // Individual model properties are not tracked separately.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model every read is skipped, so serviceName and both nullable
                // strings stay null and allowDailyPayNow stays false before the fallbacks below.
                if (financeSummaryModel != null) {
                    // read financeSummaryModel.amountDue
                    financeSummaryModelAmountDue = financeSummaryModel.getAmountDue();
                    // read financeSummaryModel.serviceName
                    financeSummaryModelServiceName = financeSummaryModel.getServiceName();
                    // read financeSummaryModel.allowDailyPayNow
                    financeSummaryModelAllowDailyPayNow = financeSummaryModel.getAllowDailyPayNow();
                    // read financeSummaryModel.currency
                    financeSummaryModelCurrency = financeSummaryModel.getCurrency();
                }


                // read financeSummaryModel.amountDue != null
                financeSummaryModelAmountDueJavaLangObjectNull = (financeSummaryModelAmountDue) != (null);
                // read financeSummaryModel.currency != null
                financeSummaryModelCurrencyJavaLangObjectNull = (financeSummaryModelCurrency) != (null);
            // These bits go into the local copy only and record which side of each null check was
            // taken. mDirtyFlags was cleared above and is not written back.
            if((dirtyFlags & 0x3L) != 0) {
                if(financeSummaryModelAmountDueJavaLangObjectNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(financeSummaryModelCurrencyJavaLangObjectNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read financeSummaryModel.currency != null ? financeSummaryModel.currency : @string/default_currency
                financeSummaryModelCurrencyOrDefault = financeSummaryModelCurrencyJavaLangObjectNull ? financeSummaryModelCurrency : btnPayNow.getResources().getString(R.string.default_currency);
                // read financeSummaryModel.amountDue != null ? financeSummaryModel.amountDue : @string/default_amount_due
                financeSummaryModelAmountDueOrDefault = financeSummaryModelAmountDueJavaLangObjectNull ? financeSummaryModelAmountDue : tvAmount.getResources().getString(R.string.default_amount_due);

                // read @string/finance_pay_now_with_currency + financeSummaryModel.currency != null ? financeSummaryModel.currency : @string/default_currency
                btnPayNowAndroidStringFinancePayNowWithCurrencyFinanceSummaryModelCurrency = btnPayNow.getResources().getString(R.string.finance_pay_now_with_currency, financeSummaryModelCurrencyOrDefault);
        }
        // The values applied here carry the fallbacks. For example, with currency null and
        // amountDue set, default_currency is formatted into finance_pay_now_with_currency for the
        // button, while tvAmount shows amountDue as is. A null model also leaves tvServiceName
        // with null text.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnPayNow, btnPayNowAndroidStringFinancePayNowWithCurrencyFinanceSummaryModelCurrency);
            // Receives allowDailyPayNow, which is false whenever the model is null.
            com.ralvinia.home.bindingadapters.ViewBindingsAdaptersKt.setVisibility(this.btnPayNow, financeSummaryModelAllowDailyPayNow);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAmount, financeSummaryModelAmountDueOrDefault);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvServiceName, financeSummaryModelServiceName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): financeSummaryModel
        flag 1 (0x2L): null
        flag 2 (0x4L): financeSummaryModel.currency == null
        flag 3 (0x8L): financeSummaryModel.currency != null
        flag 4 (0x10L): financeSummaryModel.amountDue == null
        flag 5 (0x20L): financeSummaryModel.amountDue != null
    flag mapping end*/
}
