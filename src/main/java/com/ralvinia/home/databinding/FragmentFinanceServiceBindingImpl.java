/*
 * Drives the finance service screen's visibility from two inputs, whether content is loading and
 * whether finance summaries exist, and fills in the title and description of the included empty
 * view. Each setter stores its value, sets its own dirty bit and asks for a rebind.
 * executeBindings later takes and clears the bits under a lock, works out which views the changes
 * affect, and passes booleans to the setVisibility adapter. Derived branch bits are added to a
 * local copy of the flags only, so the four branch values in the flag mapping are never stored in
 * mDirtyFlags. The included empty-view binding is observed as local field 0 and is bound at the
 * end of every pass.
 */
package com.ralvinia.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralvinia.home.R;
import com.ralvinia.home.bindingadapters.ViewBindingsAdaptersKt;

public class FragmentFinanceServiceBindingImpl extends FragmentFinanceServiceBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eight slots: the container at slot 4 includes view_empty into slot 5, and the views at
        // slots 1 to 3 are found through their layout tags.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(4, 
            new String[] {"view_empty"},
            new int[] {5},
            new int[] {com.ralvinia.home.R.layout.view_empty});
        // The toolbar and the retry banner are found only by id and go into slots 6 and 7.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.ralvinia.home.R.id.tbFinance, 6);
        sViewsWithIds.put(com.ralvinia.home.R.id.rubvSummaryFetchFailed, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView4;

    private long mDirtyFlags = -1L;

    public FragmentFinanceServiceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentFinanceServiceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order: 1 loading animation, 2 swipe refresh, 3 list, 5 included empty view, 6
        // toolbar, 7 retry banner; 0 and 4 are kept as private fields below.
        super(bindingComponent, root, 1
            , (com.ralvinia.home.databinding.ViewEmptyBinding) bindings[5]
            , (com.airbnb.lottie.LottieAnimationView) bindings[1]
            , (com.ralvinia.stardust.components.molecules.RetryUploadBannerView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[6]
            );
        setContainedBinding(this.financeSummaryEmptyView);
        this.lvFinanceSummary.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.rvFinanceSummary.setTag(null);
        this.srlFinanceSummary.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the bit that forces every binding in executeBindings to run, including
                // the one-time title and description text.
                mDirtyFlags = 0x8L;
        }
        financeSummaryEmptyView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (financeSummaryEmptyView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 20 and 12 are the variable ids this binding accepts; a value that is not a Boolean fails
        // the cast with a ClassCastException.
        if (20 == variableId) {
            setIsContentLoading((Boolean) variable);
        }
        else if (12 == variableId) {
            setHasFinanceSummaries((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsContentLoading(@Nullable Boolean IsContentLoading) {
        // The field is written before the dirty bit is set, so the bind pass that follows reads
        // the new value.
        this.mIsContentLoading = IsContentLoading;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Override
    public void setHasFinanceSummaries(@Nullable Boolean HasFinanceSummaries) {
        // Sets bit 0x4, which only reaches the empty view and the list, because the animation and
        // swipe refresh depend on the loading value alone.
        this.mHasFinanceSummaries = HasFinanceSummaries;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        financeSummaryEmptyView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeFinanceSummaryEmptyView((com.ralvinia.home.databinding.ViewEmptyBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFinanceSummaryEmptyView(com.ralvinia.home.databinding.ViewEmptyBinding FinanceSummaryEmptyView, int fieldId) {
        // Only field id 0, a change to the whole empty-view binding, marks bit 0x1; any other
        // field id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and reset in one locked step, so a setter called during the
            // pass sets a fresh bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isContentLoading = mIsContentLoading;
        java.lang.Boolean hasFinanceSummaries = mHasFinanceSummaries;

        boolean isEmptyViewVisible = false;
        boolean safeUnboxIsContentLoading;
        boolean isNotContentLoading;
        boolean isSwipeRefreshVisible;

        // 0xe covers a loading change, a summaries change or a full invalidation; safeUnbox turns
        // a null Boolean into false.
        if ((dirtyFlags & 0xeL) != 0) {
            // read isContentLoading
            safeUnboxIsContentLoading = ViewDataBinding.safeUnbox(isContentLoading);
            // read !isContentLoading
            isNotContentLoading = !safeUnboxIsContentLoading;
            // Records the branch in the local copy: not loading adds 0x20 and 0x80, loading adds
            // 0x10 and 0x40; later tests use these bits to decide whether the summaries value is
            // read.
            if((dirtyFlags & 0xeL) != 0) {
                if(isNotContentLoading) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }
            // Swipe refresh visibility is only computed when the loading bit or the full bit is
            // set; for example, loading false under a full rebind gives true.
            isSwipeRefreshVisible = (dirtyFlags & 0xaL) != 0 ? isNotContentLoading : false;
        }
        else {
            safeUnboxIsContentLoading = false;
            isSwipeRefreshVisible = false;
            isNotContentLoading = false;
        }

        boolean safeUnboxHasFinanceSummaries;
        boolean hasNoFinanceSummaries;
        // The summaries value is read only when the not-loading branch bits were set, so while
        // loading it stays false without being read.
        if ((dirtyFlags & 0xa0L) != 0) {
            // read hasFinanceSummaries
            safeUnboxHasFinanceSummaries = ViewDataBinding.safeUnbox(hasFinanceSummaries);
            // For example, not loading with summaries null unboxes to false, which gives
            // hasNoFinanceSummaries true.
            hasNoFinanceSummaries = (dirtyFlags & 0x80L) != 0 ? !safeUnboxHasFinanceSummaries : false;
        }
        else {
            safeUnboxHasFinanceSummaries = false;
            hasNoFinanceSummaries = false;
        }

        // Worked through: loading false and summaries true hides the empty view and shows the
        // list; loading true forces both to false whatever summaries holds.
        if ((dirtyFlags & 0xeL) != 0) {
            // the list and the empty view are only shown once loading has finished
            if (!isNotContentLoading) {
                safeUnboxHasFinanceSummaries = false;
            }
            if (isNotContentLoading) {
                isEmptyViewVisible = hasNoFinanceSummaries;
            }
        }
        else {
            safeUnboxHasFinanceSummaries = false;
        }

        // The text comes from string resources and is set only on a full rebind, never when a
        // single input changes.
        if ((dirtyFlags & 0x8L) != 0) {
            this.financeSummaryEmptyView.setDescription(getRoot().getResources().getString(R.string.finance_summary_error_state_description));
            this.financeSummaryEmptyView.setTitle(getRoot().getResources().getString(R.string.finance_summary_error_state_title));
        }
        // Only a loading change or a full rebind updates these two views, and they always get
        // opposite values: the animation follows loading and swipe refresh follows not loading.
        if ((dirtyFlags & 0xaL) != 0) {
            ViewBindingsAdaptersKt.setVisibility(this.lvFinanceSummary, safeUnboxIsContentLoading);
            ViewBindingsAdaptersKt.setVisibility(this.srlFinanceSummary, isSwipeRefreshVisible);
        }
        // The empty-view container and the list are updated whenever either input changes, because
        // both depend on loading and on summaries.
        if ((dirtyFlags & 0xeL) != 0) {
            ViewBindingsAdaptersKt.setVisibility(this.mboundView4, isEmptyViewVisible);
            ViewBindingsAdaptersKt.setVisibility(this.rvFinanceSummary, safeUnboxHasFinanceSummaries);
        }
        // The included binding is run on every pass, even when it has no pending changes of its
        // own.
        executeBindingsOn(financeSummaryEmptyView);
    }
    /* flag mapping
        flag 0 (0x1L): financeSummaryEmptyView
        flag 1 (0x2L): isContentLoading
        flag 2 (0x4L): hasFinanceSummaries
        flag 3 (0x8L): null
        flags 4-7 (0x10L-0x80L): branches of !isContentLoading
    flag mapping end*/
}
