/*
 * Supplies the concrete binding for the finance service summary item, filling the pay-now button,
 * amount and service name from a FinancialDashboardSummaryModel. Calls to setFinanceSummaryModel
 * or invalidateAll set a bit in mDirtyFlags and request a rebind. executeBindings then takes a
 * snapshot of the flags, clears them and recomputes all four view properties in one pass. A null
 * model, currency or amount due falls back to string resources. The remaining five views have IDs
 * only and are never written by the pass. Access to the flag word is guarded by
 * synchronized(this).
 */
package com.ralvinia.home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralvinia.home.R;

public class ItemFinanceServiceSummaryBindingImpl extends ItemFinanceServiceSummaryBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views with IDs but no binding expressions, each mapped to its bindings-array slot. Slots 4
     * to 8 follow the root card at 0 and the three expression-bound views at 1 to 3.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivServiceProfileImage, 4);
        sViewsWithIds.put(R.id.ivChevronRight, 5);
        sViewsWithIds.put(R.id.tvBalanceStatus, 6);
        sViewsWithIds.put(R.id.spacePayNow, 7);
        sViewsWithIds.put(R.id.bottomBarrier, 8);
    }
    /**
     * Slot 0 of the bindings array, held so its tag can be reset.
     */
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    public ItemFinanceServiceSummaryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills a 9-slot array: the root card, the three
        // tagged views and the five IDs listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemFinanceServiceSummaryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because no observable fields are watched. Slots go to the
        // base constructor in its parameter order, for example slot 8 to bottomBarrier, slot 3 to
        // btnPayNow and slot 1 to tvServiceName.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[8]
            , (com.ralvinia.stardust.components.atoms.texts.PillTextView) bindings[3]
            , (com.ralvinia.stardust.components.atoms.images.IconImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (android.widget.Space) bindings[7]
            , (com.ralvinia.stardust.components.atoms.texts.TextLabel) bindings[2]
            , (com.ralvinia.stardust.components.atoms.texts.TextLabel) bindings[6]
            , (com.ralvinia.stardust.components.atoms.texts.TextLabel) bindings[1]
            );
        // Only the root card and the three expression-bound views have their tags reset.
        // mapBindings found those views by tag, while the ID-only views are left as they are.
        this.btnPayNow.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.tvAmount.setTag(null);
        this.tvServiceName.setTag(null);
        // Stores this binding on the root view so a later bind of the same view finds it.
        setRootTag(root);
        // Queues a first full pass so the views receive their fallback values before any model is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because bit 0x2 alone already makes executeBindings
                // recompute every view.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value means work is pending, including the all-ones starting value.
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
            // Other IDs are reported as not set, so the caller can try elsewhere.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFinanceSummaryModel(@Nullable com.ralvinia.home.model.classes.account.finance.FinancialDashboardSummaryModel FinanceSummaryModel) {
        // The model is stored before its dirty bit is set, so the pass the bit triggers reads the
        // new value.
        this.mFinanceSummaryModel = FinanceSummaryModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners registered on this binding under the same ID that setVariable
        // accepts.
        notifyPropertyChanged(11);
        // Schedules executeBindings instead of running it immediately, letting several changes
        // share one pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because nothing observable is registered, so no field change can dirty
        // this binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The read and the clear happen together under the lock. A setter racing with this
            // pass sets a new bit and schedules another rebind.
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

        // Bit 0x1 (model set) or bit 0x2 (full refresh) triggers a recompute of all four outputs,
        // with no per-property tracking.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null model skips every read, leaving serviceName, amountDue and currency null
                // and allowDailyPayNow false.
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
            // These bits are set in the local copy only, to record which side of each null check
            // applied. mDirtyFlags is not touched again in this pass.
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
        // The values applied here already have fallbacks. For example, a model with amountDue null
        // and currency set shows default_amount_due in tvAmount, and its own currency is formatted
        // into finance_pay_now_with_currency on the button. With both values null, both resources
        // fall back.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnPayNow, btnPayNowAndroidStringFinancePayNowWithCurrencyFinanceSummaryModelCurrency);
            // Receives allowDailyPayNow, which is false whenever the model is null.
            com.ralvinia.home.bindingadapters.ViewBindingsAdaptersKt.setVisibility(this.btnPayNow, financeSummaryModelAllowDailyPayNow);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAmount, financeSummaryModelAmountDueOrDefault);
            // tvServiceName has no fallback, so a null model or null serviceName passes null text.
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
