/*
 * Holds the views of the finance dashboard screen and two included layouts, the empty-messages
 * view and the finance summary item, and keeps those child bindings in step with this one. The
 * static tables tell mapBindings which array slot each tagged view, included layout or id-bearing
 * view lands in, and the private constructor pulls its fields out of that array. No variables of
 * its own are bound, so the dirty flags only track whole-binding invalidation and change reports
 * from the two children. Every bind pass, every invalidation and every lifecycle owner is passed
 * on to both children.
 */
package com.ralvinia.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentFinanceDashboardBindingImpl extends FragmentFinanceDashboardBinding {

    /**
     * Eleven binding slots: the root at slot 0 includes view_empty_messages_list into slot 2, and
     * the view at slot 1 includes item_finance_dashboard_summary into slot 3.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, 
            new String[] {"view_empty_messages_list"},
            new int[] {2},
            new int[] {com.ralvinia.home.R.layout.view_empty_messages_list});
        sIncludes.setIncludes(1, 
            new String[] {"item_finance_dashboard_summary"},
            new int[] {3},
            new int[] {com.ralvinia.home.R.layout.item_finance_dashboard_summary});
        // Views found only by id are placed in slots 4 to 10, which are the indexes the private
        // constructor reads back from the bindings array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.ralvinia.home.R.id.tbFinance, 4);
        sViewsWithIds.put(com.ralvinia.home.R.id.rootView, 5);
        sViewsWithIds.put(com.ralvinia.home.R.id.llFinanceAdditionalContainer, 6);
        sViewsWithIds.put(com.ralvinia.home.R.id.rvFinanceDashboard, 7);
        sViewsWithIds.put(com.ralvinia.home.R.id.tvSupportTitle, 8);
        sViewsWithIds.put(com.ralvinia.home.R.id.llFinanceDashboardHelpContainer, 9);
        sViewsWithIds.put(com.ralvinia.home.R.id.lvFinanceSummary, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Starts with every bit set so the binding counts as pending until the constructor's
     * invalidateAll replaces it with the full-rebind bit.
     */
    private long mDirtyFlags = -1L;

    public FragmentFinanceDashboardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and fills an array of 11 entries using sIncludes and
        // sViewsWithIds; any slot it cannot fill stays null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentFinanceDashboardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed local fields, the two included bindings, which
        // onFieldChange receives as local ids 0 and 1.
        super(bindingComponent, root, 2
            , (com.ralvinia.home.databinding.ItemFinanceDashboardSummaryBinding) bindings[3]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[9]
            , (com.ralvinia.stardust.components.atoms.other.XLoadingView) bindings[10]
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (com.ralvinia.stardust.components.molecules.headers.LargeTitleToolbar) bindings[4]
            , (com.ralvinia.stardust.components.atoms.texts.TextLabel) bindings[8]
            , (com.ralvinia.home.databinding.ViewEmptyMessagesListBinding) bindings[2]
            );
        // Registering the included binding ties it to this one, so its pending state and bind
        // passes are run from here.
        setContainedBinding(this.layoutFinanceSummary);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the tag removes the marker that mapBindings used to locate the view in the
        // layout.
        this.mboundView0.setTag(null);
        this.rlFinanceCardContainer.setTag(null);
        setContainedBinding(this.viewEmptyList);
        setRootTag(root);
        // Marks the whole binding dirty and requests the first bind pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR, so any earlier partial bits are replaced by the
                // single full-rebind bit 0x4.
                mDirtyFlags = 0x4L;
        }
        viewEmptyList.invalidateAll();
        layoutFinanceSummary.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The children are consulted only when this binding has no dirty bits of its own.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (viewEmptyList.hasPendingBindings()) {
            return true;
        }
        if (layoutFinanceSummary.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared here, so the id and value are ignored and true is returned for
        // any input.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        viewEmptyList.setLifecycleOwner(lifecycleOwner);
        layoutFinanceSummary.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is viewEmptyList and 1 is layoutFinanceSummary; any other id is reported as
        // unhandled.
        switch (localFieldId) {
            case 0 :
                return onChangeViewEmptyList((com.ralvinia.home.databinding.ViewEmptyMessagesListBinding) object, fieldId);
            case 1 :
                return onChangeLayoutFinanceSummary((com.ralvinia.home.databinding.ItemFinanceDashboardSummaryBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewEmptyList(com.ralvinia.home.databinding.ViewEmptyMessagesListBinding ViewEmptyList, int fieldId) {
        // Only field id 0, a change to the whole child binding, marks this binding dirty; any
        // other field id returns false and sets no bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutFinanceSummary(com.ralvinia.home.databinding.ItemFinanceDashboardSummaryBinding LayoutFinanceSummary, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared under the lock before the children run, so a change reported
            // during their bind sets its bit again and is not lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(viewEmptyList);
        executeBindingsOn(layoutFinanceSummary);
    }
    /* flag mapping
        flag 0 (0x1L): viewEmptyList
        flag 1 (0x2L): layoutFinanceSummary
        flag 2 (0x4L): null
    flag mapping end*/
}
