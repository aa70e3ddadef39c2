/*
 * Implements the comms-previews binding by turning three nullable Boolean inputs into visibility
 * for the pagination animation, the message list and the included empty-list view. Each setter
 * stores its value, ORs a bit into mDirtyFlags and requests a rebind. executeBindings later
 * snapshots and clears those bits, derives the combined conditions, and pushes only to views whose
 * inputs changed. Every invalidate, lifecycle change and execution also cascades to the four
 * included bindings: the empty-list view and three item_messages_empty includes. mDirtyFlags is
 * read and written under synchronized(this), so setter updates and the snapshot never interleave.
 */
package com.ralvinia.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralvinia.home.bindingadapters.ViewBindingsAdaptersKt;

public class FragmentCommsPreviewsBindingImpl extends FragmentCommsPreviewsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eleven slots: 0 is the root ConstraintLayout, 1 and 2 the list and the pagination
        // animation, 3 the LinearLayout, 4 to 7 included bindings, and 8 to 10 views found by id.
        // The constructor casts each slot according to this layout.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        // The root in slot 0 hosts view_empty_messages_list, whose binding is stored in slot 4.
        sIncludes.setIncludes(0, 
            new String[] {"view_empty_messages_list"},
            new int[] {4},
            new int[] {com.ralvinia.home.R.layout.view_empty_messages_list});
        // The LinearLayout in slot 3 includes item_messages_empty three times, into slots 5, 6 and
        // 7, so each copy gets its own binding object.
        sIncludes.setIncludes(3, 
            new String[] {"item_messages_empty", "item_messages_empty", "item_messages_empty"},
            new int[] {5, 6, 7},
            new int[] {com.ralvinia.home.R.layout.item_messages_empty,
                com.ralvinia.home.R.layout.item_messages_empty,
                com.ralvinia.home.R.layout.item_messages_empty});
        // Views that have an id but no expression are located by id and placed in slots 8 to 10.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.ralvinia.home.R.id.guideTopEmptyList, 8);
        sViewsWithIds.put(com.ralvinia.home.R.id.srlMessagesList, 9);
        sViewsWithIds.put(com.ralvinia.home.R.id.shimmerViewContainer, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final com.ralvinia.home.databinding.ItemMessagesEmptyBinding mboundView31;
    @NonNull
    private final com.ralvinia.home.databinding.ItemMessagesEmptyBinding mboundView32;
    @NonNull
    private final com.ralvinia.home.databinding.ItemMessagesEmptyBinding mboundView33;

    public FragmentCommsPreviewsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills the 11-element array that the private
        // constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentCommsPreviewsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 means only viewEmptyList is observed; it arrives in
        // onFieldChange as localFieldId 0.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (com.airbnb.lottie.LottieAnimationView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[10]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[9]
            , (com.ralvinia.home.databinding.ViewEmptyMessagesListBinding) bindings[4]
            );
        // Tags used to locate bound views during mapping are cleared once the views have been
        // captured.
        this.lvPaginationLoading.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView31 = (com.ralvinia.home.databinding.ItemMessagesEmptyBinding) bindings[5];
        // Registers each included binding with this one as its container.
        setContainedBinding(this.mboundView31);
        this.mboundView32 = (com.ralvinia.home.databinding.ItemMessagesEmptyBinding) bindings[6];
        setContainedBinding(this.mboundView32);
        this.mboundView33 = (com.ralvinia.home.databinding.ItemMessagesEmptyBinding) bindings[7];
        setContainedBinding(this.mboundView33);
        this.rvMessages.setTag(null);
        setContainedBinding(this.viewEmptyList);
        // Links the root view back to this binding, so a later lookup on the same view finds this
        // instance.
        setRootTag(root);
        // Forces the first executeBindings to run every branch.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the invalidate-all flag and belongs to both masks 0x16 and 0x1c, so the
                // next pass recomputes every derived value. Assigning rather than ORing drops
                // earlier bits, because 0x10 alone reaches every branch.
                mDirtyFlags = 0x10L;
        }
        // Included bindings are invalidated too, so they redraw together with this one.
        viewEmptyList.invalidateAll();
        mboundView31.invalidateAll();
        mboundView32.invalidateAll();
        mboundView33.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true if this binding or any of the four included ones still has dirty bits; the lock
     * is held only while mDirtyFlags is read.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (viewEmptyList.hasPendingBindings()) {
            return true;
        }
        if (mboundView31.hasPendingBindings()) {
            return true;
        }
        if (mboundView32.hasPendingBindings()) {
            return true;
        }
        if (mboundView33.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Routes a variable id to its typed setter and returns false for ids this layout does not
     * declare. A non-Boolean value for a known id throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (36 == variableId) {
            setIsPaginationLoading((Boolean) variable);
        }
        else if (27 == variableId) {
            setIsInitialLoadingFinished((Boolean) variable);
        }
        else if (22 == variableId) {
            setIsEmptyList((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The field is written before the dirty bit is set, so the pass that clears the bit reads the
     * new value. notifyPropertyChanged(36) informs observers of this Observable binding, and
     * requestRebind schedules executeBindings.
     */
    @Override
    public void setIsPaginationLoading(@Nullable Boolean IsPaginationLoading) {
        this.mIsPaginationLoading = IsPaginationLoading;
        synchronized(this) {
            // Bit 0x2 falls only inside mask 0x16, so only the pagination visibility is
            // recomputed.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }
    @Override
    public void setIsInitialLoadingFinished(@Nullable Boolean IsInitialLoadingFinished) {
        this.mIsInitialLoadingFinished = IsInitialLoadingFinished;
        synchronized(this) {
            // Bit 0x4 falls inside both 0x16 and 0x1c, so a change here refreshes the pagination,
            // list and empty-view visibility.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    @Override
    public void setIsEmptyList(@Nullable Boolean IsEmptyList) {
        this.mIsEmptyList = IsEmptyList;
        synchronized(this) {
            // Bit 0x8 falls only inside 0x1c: the list and empty-view visibility are recomputed,
            // and the pagination animation is left alone.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    /**
     * Propagates the owner to each included binding, so they observe on the same lifecycle as this
     * one.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        viewEmptyList.setLifecycleOwner(lifecycleOwner);
        mboundView31.setLifecycleOwner(lifecycleOwner);
        mboundView32.setLifecycleOwner(lifecycleOwner);
        mboundView33.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 (viewEmptyList) is the only observed field; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewEmptyList((com.ralvinia.home.databinding.ViewEmptyMessagesListBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewEmptyList(com.ralvinia.home.databinding.ViewEmptyMessagesListBinding ViewEmptyList, int fieldId) {
        // Only the catch-all BR._all change sets bit 0x1 and returns true, which tells the base
        // class the change matters; any specific property id of the included binding returns
        // false.
        if (fieldId == com.ralvinia.home.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshotting and clearing under the lock means bits set by a setter during this pass
        // stay in place for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read outside the lock; a setter running concurrently sets its bit again,
        // which triggers another pass.
        java.lang.Boolean isPaginationLoading = mIsPaginationLoading;
        java.lang.Boolean isInitialLoadingFinished = mIsInitialLoadingFinished;
        java.lang.Boolean isEmptyList = mIsEmptyList;
        // safeUnbox maps null to false, so an unset variable behaves as false in every condition
        // below.
        boolean androidxDatabindingViewDataBindingSafeUnboxIsPaginationLoading = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsInitialLoadingFinished = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsEmptyList = false;
        boolean isPaginationLoadingAndIsInitialLoadingFinished = false;
        boolean notIsEmptyList = false;
        boolean isInitialLoadingFinishedAndNotIsEmptyList = false;
        boolean isInitialLoadingFinishedAndIsEmptyList = false;

        // Mask 0x16 covers invalidate-all, initial-loading and pagination. The unboxed value also
        // records branch bit 0x40 (true) or 0x20 (false) in the local copy. These branch bits
        // never reach mDirtyFlags.
        if ((dirtyFlags & 0x16L) != 0) {
            // read androidx.databinding.ViewDataBinding.safeUnbox(IsPaginationLoading)
            androidxDatabindingViewDataBindingSafeUnboxIsPaginationLoading = androidx.databinding.ViewDataBinding.safeUnbox(isPaginationLoading);
            if((dirtyFlags & 0x16L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxIsPaginationLoading) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        }
        // Mask 0x1c covers invalidate-all, empty-list and initial-loading. The true branch sets
        // 0x100 and 0x400, which later require the empty-list value; the false branch sets 0x80
        // and 0x200 and skips reading it.
        if ((dirtyFlags & 0x1cL) != 0) {
            // read androidx.databinding.ViewDataBinding.safeUnbox(IsInitialLoadingFinished)
            androidxDatabindingViewDataBindingSafeUnboxIsInitialLoadingFinished = androidx.databinding.ViewDataBinding.safeUnbox(isInitialLoadingFinished);
            if((dirtyFlags & 0x1cL) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxIsInitialLoadingFinished) {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
            }
        }
        // When pagination is true, the AND below needs isInitialLoadingFinished even if the block
        // above was skipped. Example: only setIsPaginationLoading(true) ran, so dirtyFlags is 0x2
        // and fails 0x1c; this block then supplies the real second operand instead of a default
        // false.
        if (((dirtyFlags & 0x40L) != 0)) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(IsInitialLoadingFinished)
                androidxDatabindingViewDataBindingSafeUnboxIsInitialLoadingFinished = androidx.databinding.ViewDataBinding.safeUnbox(isInitialLoadingFinished);
            if((dirtyFlags  & 0x1cL) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxIsInitialLoadingFinished) {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
            }
            }
        // Short-circuit pagination AND initial-loading. Example: pagination true and
        // initial-loading null give true then false, so the animation receives false.
        if ((dirtyFlags & 0x16L) != 0) {
            // read IsPaginationLoading && IsInitialLoadingFinished
            isPaginationLoadingAndIsInitialLoadingFinished = ((androidxDatabindingViewDataBindingSafeUnboxIsPaginationLoading) ? (androidxDatabindingViewDataBindingSafeUnboxIsInitialLoadingFinished) : (false));
        }
        // 0x500 is the pair of initial-loading-true bits, so the empty-list value is unboxed only
        // when loading has finished. Otherwise both empty-list conditions are false anyway.
        if ((dirtyFlags & 0x500L) != 0) {
            // read androidx.databinding.ViewDataBinding.safeUnbox(IsEmptyList)
            androidxDatabindingViewDataBindingSafeUnboxIsEmptyList = androidx.databinding.ViewDataBinding.safeUnbox(isEmptyList);
            if ((dirtyFlags & 0x100L) != 0) {
                // read !(androidx.databinding.ViewDataBinding.safeUnbox(IsEmptyList))
                notIsEmptyList = !(androidxDatabindingViewDataBindingSafeUnboxIsEmptyList);
            }
        }
        // Both results are false until initial loading finishes, so the list and the empty view
        // both get false during the first load. Example: finished true and empty false give list
        // true and empty view false.
        if ((dirtyFlags & 0x1cL) != 0) {
            // read IsInitialLoadingFinished && !IsEmptyList
            isInitialLoadingFinishedAndNotIsEmptyList = ((androidxDatabindingViewDataBindingSafeUnboxIsInitialLoadingFinished) ? (notIsEmptyList) : (false));
            // read IsInitialLoadingFinished && IsEmptyList
            isInitialLoadingFinishedAndIsEmptyList = ((androidxDatabindingViewDataBindingSafeUnboxIsInitialLoadingFinished) ? (androidxDatabindingViewDataBindingSafeUnboxIsEmptyList) : (false));
        }
        // batch finished
        if ((dirtyFlags & 0x16L) != 0) {
            // Passes the computed boolean to the shared visibility adapter for the pagination
            // animation.
            ViewBindingsAdaptersKt.setVisibility(this.lvPaginationLoading, isPaginationLoadingAndIsInitialLoadingFinished);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            ViewBindingsAdaptersKt.setVisibility(this.rvMessages, isInitialLoadingFinishedAndNotIsEmptyList);
            // Sets the included binding's own variable; that binding applies it in its
            // executeBindings, which runs just below.
            this.viewEmptyList.setVisibility(isInitialLoadingFinishedAndIsEmptyList);
        }
        // Included bindings execute on every pass, after this binding's updates, so a value set on
        // viewEmptyList above is applied in the same pass.
        executeBindingsOn(viewEmptyList);
        executeBindingsOn(mboundView31);
        executeBindingsOn(mboundView32);
        executeBindingsOn(mboundView33);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewEmptyList
        flag 1 (0x2L): isPaginationLoading
        flag 2 (0x4L): isInitialLoadingFinished
        flag 3 (0x8L): isEmptyList
        flag 4 (0x10L): null
        flag 5 (0x20L): isPaginationLoading is false
        flag 6 (0x40L): isPaginationLoading is true
        flag 7 (0x80L): isInitialLoadingFinished is false
        flag 8 (0x100L): isInitialLoadingFinished is true
        flag 9 (0x200L): isInitialLoadingFinished is false
        flag 10 (0x400L): isInitialLoadingFinished is true
    flag mapping end*/
}
