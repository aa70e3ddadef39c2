/*
 * Turns three nullable Boolean inputs (pagination in progress, initial load finished, list empty)
 * into view visibility for a timeline screen. Each setter stores its value, sets one bit in
 * mDirtyFlags and queues a rebind. executeBindings then snapshots and clears those bits, derives
 * which loaders, lists and empty view to show, and writes only the views whose inputs changed. The
 * included empty-view binding is invalidated, checked for pending work, given the lifecycle owner
 * and executed together with this one.
 */
package com.ralvinia.home.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralvinia.home.R;

public class FragmentParentContentTimelineBindingImpl extends FragmentParentContentTimelineBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // One included layout: inside the container at slot 1, the view_empty layout is bound into
        // slot 5 of the 8-entry array that mapBindings fills.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(1, 
            new String[] {"view_empty"},
            new int[] {5},
            new int[] {com.ralvinia.home.R.layout.view_empty});
        // Views that have an id but no binding expression get fixed slots 6 and 7, so mapBindings
        // can still place them in the array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.ralvinia.home.R.id.tbParentContentTimeline, 6);
        sViewsWithIds.put(com.ralvinia.home.R.id.rvParentContentCategories, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    /**
     * Bits 0x1 to 0x10 mark the empty-view change, the three inputs and full invalidation. Bits
     * 0x20 to 0x100 are set only on the local copy inside executeBindings. The starting value -1
     * is replaced with 0x10 by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;
    public FragmentParentContentTimelineBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // mapBindings walks the inflated tree once and fills all 8 slots before the private
        // constructor reads them by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentParentContentTimelineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Every cast relies on the slot layout defined by sIncludes, sViewsWithIds and the layout
        // file; a mismatched view type fails here with ClassCastException.
        super(bindingComponent, root, 1
            , (com.airbnb.lottie.LottieAnimationView) bindings[3]
            , (com.airbnb.lottie.LottieAnimationView) bindings[4]
            , (com.ralvinia.home.databinding.ViewEmptyBinding) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            , (androidx.appcompat.widget.Toolbar) bindings[6]
            );
        this.lvDocumentRV.setTag(null);
        this.lvPaginationLoading.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Registering the included binding lets its changes come back through onFieldChange as
        // local field 0.
        setContainedBinding(this.parentContentTimelineEmptyView);
        this.rvLearningTimelineParentContent.setTag(null);
        this.srlParentContentTimeline.setTag(null);
        setRootTag(root);
        // Done last, after every view is assigned, so the first pass writes every view, including
        // the fixed empty-view texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR: 0x10 lies inside every mask tested in
                // executeBindings, so this bit alone forces a full rewrite.
                mDirtyFlags = 0x10L;
        }
        // The included binding keeps its own flags and must be invalidated on its own.
        parentContentTimelineEmptyView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work is either dirty bits here or unbound changes in the included binding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (parentContentTimelineEmptyView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // An unknown id changes nothing and returns false, so the caller can tell the variable is
        // not part of this layout. A value of the wrong type throws ClassCastException at the
        // cast.
        boolean variableSet = true;
        if (36 == variableId) {
            setIsPaginationLoading((java.lang.Boolean) variable);
        }
        else if (27 == variableId) {
            setIsInitialLoadingFinished((java.lang.Boolean) variable);
        }
        else if (22 == variableId) {
            setIsEmptyList((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsPaginationLoading(@Nullable java.lang.Boolean IsPaginationLoading) {
        // Each setter follows the same order: store, set its dirty bit under the lock, notify with
        // the id that setVariable matches, then queue a rebind; views change only when
        // executeBindings runs.
        this.mIsPaginationLoading = IsPaginationLoading;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }
    @Override
    public void setIsInitialLoadingFinished(@Nullable java.lang.Boolean IsInitialLoadingFinished) {
        this.mIsInitialLoadingFinished = IsInitialLoadingFinished;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    @Override
    public void setIsEmptyList(@Nullable java.lang.Boolean IsEmptyList) {
        this.mIsEmptyList = IsEmptyList;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included binding observes with the same owner as this one.
        parentContentTimelineEmptyView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0, the included empty view, is the only one handled; any other id reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeParentContentTimelineEmptyView((com.ralvinia.home.databinding.ViewEmptyBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeParentContentTimelineEmptyView(com.ralvinia.home.databinding.ViewEmptyBinding ParentContentTimelineEmptyView, int fieldId) {
        // Only field id 0 marks this binding dirty; returning true tells the caller the change
        // needs a rebind.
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
        // Copying and clearing under the lock means a setter that runs during this pass sets fresh
        // bits for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean IsPaginationLoading = mIsPaginationLoading;
        java.lang.Boolean IsInitialLoadingFinished = mIsInitialLoadingFinished;
        java.lang.Boolean IsEmptyList = mIsEmptyList;
        boolean paginationLoading = false;
        boolean initialLoadingFinished = false;
        boolean initialLoadingNotFinished = false;
        boolean emptyList = false;
        boolean notEmptyList = false;
        boolean documentLoadingVisible = false;

        // Mask 0x16 covers the pagination input, the initial-load input and full invalidation.
        // safeUnbox turns null into false, and 0x40 or 0x20 records which branch was taken.
        if ((dirtyFlags & 0x16L) != 0) {
                // read isPaginationLoading
                paginationLoading = androidx.databinding.ViewDataBinding.safeUnbox(IsPaginationLoading);
                if (paginationLoading) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
        }
        // Mask 0x1c covers initial load, empty list and full invalidation. 0x100 records that
        // loading is not finished, the only case in which the empty-list value affects the
        // document loader.
        if ((dirtyFlags & 0x1cL) != 0) {
                // read isInitialLoadingFinished
                initialLoadingFinished = androidx.databinding.ViewDataBinding.safeUnbox(IsInitialLoadingFinished);
                // read !isInitialLoadingFinished
                initialLoadingNotFinished = !initialLoadingFinished;
                if (initialLoadingNotFinished) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
        }
        if ((dirtyFlags & 0x18L) != 0) {
                // read isEmptyList
                emptyList = androidx.databinding.ViewDataBinding.safeUnbox(IsEmptyList);
        }
        // Either branch gives the unboxed initial-load flag; the local is only read under masks
        // where it was already computed.
        boolean contentVisible = ((dirtyFlags & 0x40L) != 0)
                ? androidx.databinding.ViewDataBinding.safeUnbox(IsInitialLoadingFinished)
                : initialLoadingFinished;
        if ((dirtyFlags & 0x100L) != 0) {
                // read !isEmptyList
                emptyList = androidx.databinding.ViewDataBinding.safeUnbox(IsEmptyList);
                notEmptyList = !emptyList;
        }
        // isPaginationLoading ? isInitialLoadingFinished : false
        boolean paginationLoadingVisible = ((dirtyFlags & 0x16L) != 0 && paginationLoading) ? contentVisible : false;
        // !isInitialLoadingFinished ? !isEmptyList : false
        if ((dirtyFlags & 0x1cL) != 0 && initialLoadingNotFinished) {
                documentLoadingVisible = notEmptyList;
        }

        if ((dirtyFlags & 0x1cL) != 0) {
            com.ralvinia.home.bindingadapters.ViewBindingsAdaptersKt.setVisibility(this.lvDocumentRV, documentLoadingVisible);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            com.ralvinia.home.bindingadapters.ViewBindingsAdaptersKt.setVisibility(this.lvPaginationLoading, paginationLoadingVisible);
        }
        // The error title and description are fixed resources, so they are written only on full
        // invalidation.
        if ((dirtyFlags & 0x10L) != 0) {
            this.parentContentTimelineEmptyView.setDescription(getRoot().getResources().getString(R.string.learning_timeline_error_state_description));
            this.parentContentTimelineEmptyView.setTitle(getRoot().getResources().getString(R.string.learning_timeline_error_state_title));
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // Empty view is shown only when isEmptyList is true; null hides it.
            com.ralvinia.home.bindingadapters.ViewBindingsAdaptersKt.setVisibility(this.parentContentTimelineEmptyView.getRoot(), emptyList);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // The timeline list appears once the initial load is finished, regardless of the
            // empty-list flag.
            com.ralvinia.home.bindingadapters.ViewBindingsAdaptersKt.setVisibility(this.rvLearningTimelineParentContent, contentVisible);
        }
        // Runs the included binding's pending work in the same pass, so its title, description and
        // visibility land together with this binding's views.
        executeBindingsOn(parentContentTimelineEmptyView);
    }
}
