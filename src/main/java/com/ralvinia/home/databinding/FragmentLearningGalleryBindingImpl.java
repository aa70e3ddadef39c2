/*
 * Turns five nullable state values into the visibility of the loading, pagination, list and
 * empty-state views, and into the texts of the child name and the empty state. Each setter stores
 * its value, sets its own bit in mDirtyFlags under a lock and asks for a rebind. executeBindings
 * later snapshots and clears those bits, derives extra bits for the true or false outcome of each
 * value, and updates only the views whose masks meet the dirty set. The included standard empty
 * state is a contained binding, so invalidation, pending checks, the lifecycle owner and execution
 * are all passed on to it.
 */
package com.ralvinia.home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ralvinia.home.R;
import com.ralvinia.home.bindingadapters.ViewBindingsAdaptersKt;

public class FragmentLearningGalleryBindingImpl extends FragmentLearningGalleryBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Fourteen slots in all; slot 2, the inner ConstraintLayout, includes
        // standard_empty_state, whose binding lands in slot 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(2, 
            new String[] {"standard_empty_state"},
            new int[] {6},
            new int[] {R.layout.standard_empty_state});
        // Views located by id go to slots 7 to 13, while slots 0 to 5 hold the remaining bound
        // views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tbLearningGallery, 7);
        sViewsWithIds.put(R.id.clLearningGallery, 8);
        sViewsWithIds.put(R.id.ivChildProfilePicture, 9);
        sViewsWithIds.put(R.id.srlLearningGallery, 10);
        sViewsWithIds.put(R.id.tabsLearningGallery, 11);
        sViewsWithIds.put(R.id.bnrDownloadProgress, 12);
        sViewsWithIds.put(R.id.bnrRetryDownload, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Container of the included empty state; it is held only so its tag can be cleared.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView2;
    /**
     * Binding of the included empty state; its title, message and image are set through its
     * setters, and visibility is applied to its root.
     */
    @NonNull
    private final StandardEmptyStateBinding mboundView21;

    public FragmentLearningGalleryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the 14-slot array from the view tree using the two static tables, and
        // the private constructor then hands each slot to its field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentLearningGalleryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 passed to the base class means no observable fields are tracked, which is why
        // onFieldChange returns false unconditionally.
        super(bindingComponent, root, 0
            , (com.ralvinia.stardust.components.molecules.DownloadStatusView) bindings[12]
            , (com.ralvinia.stardust.components.molecules.RetryUploadBannerView) bindings[13]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (com.ralvinia.stardust.components.atoms.other.XLoadingView) bindings[4]
            , (com.airbnb.lottie.LottieAnimationView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[10]
            , (com.google.android.material.tabs.TabLayout) bindings[11]
            , (androidx.appcompat.widget.Toolbar) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        // The tags of views in slots 0 to 5 are reset to null once those views are mapped.
        this.lvMainLoading.setTag(null);
        this.lvPaginationLoading.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView21 = (StandardEmptyStateBinding) bindings[6];
        // Registers the include with the base class as a child binding.
        setContainedBinding(this.mboundView21);
        this.rvLearningGallery.setTag(null);
        this.tvChildName.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with flag 5 alone, so the first pass binds every
        // view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is flag 5, which appears in every mask below (0x29, 0x22, 0x38, 0x28, 0x24,
                // 0x20), so a full invalidation rebinds everything, including the constant
                // empty-state image.
                mDirtyFlags = 0x20L;
        }
        // The include keeps its own dirty flags, so it must be invalidated separately.
        mboundView21.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work in either this binding or the include counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView21.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each numeric id matches the one its setter passes to notifyPropertyChanged; any other id
        // returns false, telling the caller the variable does not belong to this layout.
        if (36 == variableId) {
            setIsPaginationLoading((Boolean) variable);
        }
        else if (25 == variableId) {
            setIsFavouriteTab((Boolean) variable);
        }
        else if (52 == variableId) {
            setSelectedChildName((String) variable);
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

    @Override
    public void setIsPaginationLoading(@Nullable Boolean IsPaginationLoading) {
        this.mIsPaginationLoading = IsPaginationLoading;
        // The lock guards mDirtyFlags against executeBindings, which reads and clears the flags
        // under the same monitor.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // The value is stored before listeners are notified, so a listener that reads the getter
        // sees the new value.
        notifyPropertyChanged(36);
        super.requestRebind();
    }
    @Override
    public void setIsFavouriteTab(@Nullable Boolean IsFavouriteTab) {
        this.mIsFavouriteTab = IsFavouriteTab;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    @Override
    public void setSelectedChildName(@Nullable String SelectedChildName) {
        this.mSelectedChildName = SelectedChildName;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }
    @Override
    public void setIsInitialLoadingFinished(@Nullable Boolean IsInitialLoadingFinished) {
        this.mIsInitialLoadingFinished = IsInitialLoadingFinished;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    @Override
    public void setIsEmptyList(@Nullable Boolean IsEmptyList) {
        this.mIsEmptyList = IsEmptyList;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include gets the same lifecycle owner as this binding.
        mboundView21.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear happen under the lock, so a setter that runs meanwhile sets a fresh
        // bit and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read outside the lock; any change made after the snapshot raises its own
        // dirty bit.
        java.lang.Boolean isPaginationLoading = mIsPaginationLoading;
        java.lang.Boolean isFavouriteTab = mIsFavouriteTab;
        java.lang.String selectedChildName = mSelectedChildName;
        java.lang.Boolean isInitialLoadingFinished = mIsInitialLoadingFinished;
        java.lang.Boolean isEmptyList = mIsEmptyList;
        java.lang.String isFavouriteTabViewResourcesGetStringLearningGalleryEmptyStateTitle = null;
        java.lang.String isFavouriteTabViewResourcesGetStringLearningGalleryEmptyStateMessage = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsPaginationLoading = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsInitialLoadingFinished = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsEmptyList = false;
        boolean mainLoadingVisible = false;
        boolean paginationLoadingVisible = false;
        boolean listNotEmpty = false;
        boolean emptyStateVisible = false;
        boolean recyclerViewVisible = false;

        // 0x29 covers isPaginationLoading, isInitialLoadingFinished and full invalidation;
        // safeUnbox turns a null Boolean into false, and flag 13 or flag 12 then records the
        // outcome.
        if ((dirtyFlags & 0x29L) != 0) {
                // read isPaginationLoading
                androidxDatabindingViewDataBindingSafeUnboxIsPaginationLoading = ViewDataBinding.safeUnbox(isPaginationLoading);
            if((dirtyFlags & 0x29L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxIsPaginationLoading) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
        }
        // Only a change to isFavouriteTab or a full invalidation reselects the empty-state
        // strings; true picks the favourites title and message, while null or false picks the
        // default ones.
        if ((dirtyFlags & 0x22L) != 0) {
                // read isFavouriteTab
                boolean androidxDatabindingViewDataBindingSafeUnboxIsFavouriteTab = ViewDataBinding.safeUnbox(isFavouriteTab);
            if((dirtyFlags & 0x22L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxIsFavouriteTab) {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                }
            }

                // read (isFavouriteTab) ? (R.string.learning_gallery_empty_state_title_favourites) : (R.string.learning_gallery_empty_state_title)
                isFavouriteTabViewResourcesGetStringLearningGalleryEmptyStateTitle = ((androidxDatabindingViewDataBindingSafeUnboxIsFavouriteTab) ? (getRoot().getResources().getString(R.string.learning_gallery_empty_state_title_favourites)) : (getRoot().getResources().getString(R.string.learning_gallery_empty_state_title)));
                // read (isFavouriteTab) ? (R.string.learning_gallery_empty_state_message_favourites) : (R.string.learning_gallery_empty_state_message)
                isFavouriteTabViewResourcesGetStringLearningGalleryEmptyStateMessage = ((androidxDatabindingViewDataBindingSafeUnboxIsFavouriteTab) ? (getRoot().getResources().getString(R.string.learning_gallery_empty_state_message_favourites)) : (getRoot().getResources().getString(R.string.learning_gallery_empty_state_message)));
        }
        // 0x38 covers isInitialLoadingFinished, isEmptyList and full invalidation; the outcome
        // sets flags 7 and 15 when loading has finished, and flags 6 and 14 otherwise.
        if ((dirtyFlags & 0x38L) != 0) {
                // read isInitialLoadingFinished
                androidxDatabindingViewDataBindingSafeUnboxIsInitialLoadingFinished = ViewDataBinding.safeUnbox(isInitialLoadingFinished);
            if((dirtyFlags & 0x38L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxIsInitialLoadingFinished) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x4000L;
                }
            }

            // The main loader depends only on isInitialLoadingFinished, so a change to isEmptyList
            // alone leaves it untouched.
            if ((dirtyFlags & 0x28L) != 0) {
                // read !isInitialLoadingFinished
                mainLoadingVisible = !androidxDatabindingViewDataBindingSafeUnboxIsInitialLoadingFinished;
            }
        }

        // When pagination is true, the finished flag is read here as well, because the pagination
        // loader's visibility depends on it.
        if (((dirtyFlags & 0x2000L) != 0)) {
                // read isInitialLoadingFinished
                androidxDatabindingViewDataBindingSafeUnboxIsInitialLoadingFinished = ViewDataBinding.safeUnbox(isInitialLoadingFinished);
            if((dirtyFlags & 0x38L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxIsInitialLoadingFinished) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x4000L;
                }
            }
        }
        // The pagination loader shows only while paging after the initial load has finished: true
        // with true gives visible, and any other pair gives hidden.
        if ((dirtyFlags & 0x29L) != 0) {
                // read (isPaginationLoading) ? (isInitialLoadingFinished) : (false)
                paginationLoadingVisible = ((androidxDatabindingViewDataBindingSafeUnboxIsPaginationLoading) ? (androidxDatabindingViewDataBindingSafeUnboxIsInitialLoadingFinished) : (false));
        }
        // isEmptyList is read only once the initial load is known to have finished (flag 7 or flag
        // 15); until then the list and the empty state both stay hidden.
        if (((dirtyFlags & 0x8080L) != 0)) {
                // read isEmptyList
                androidxDatabindingViewDataBindingSafeUnboxIsEmptyList = ViewDataBinding.safeUnbox(isEmptyList);
            if ((dirtyFlags & 0x8000L) != 0) {
                // read !isEmptyList
                listNotEmpty = !androidxDatabindingViewDataBindingSafeUnboxIsEmptyList;
            }
        }
        // Worked case: finished true and isEmptyList false give an empty state of false and a list
        // of true; finished false gives false for both, whatever the list holds.
        if ((dirtyFlags & 0x38L) != 0) {
                // read (isInitialLoadingFinished) ? (isEmptyList) : (false)
                emptyStateVisible = ((androidxDatabindingViewDataBindingSafeUnboxIsInitialLoadingFinished) ? (androidxDatabindingViewDataBindingSafeUnboxIsEmptyList) : (false));
                // read (isInitialLoadingFinished) ? (!isEmptyList) : (false)
                recyclerViewVisible = ((androidxDatabindingViewDataBindingSafeUnboxIsInitialLoadingFinished) ? (listNotEmpty) : (false));
        }
        if ((dirtyFlags & 0x28L) != 0) {
            ViewBindingsAdaptersKt.setVisibility(this.lvMainLoading, mainLoadingVisible);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            ViewBindingsAdaptersKt.setVisibility(this.lvPaginationLoading, paginationLoadingVisible);
        }
        // The image does not depend on any state, so it is set only on a full invalidation.
        if ((dirtyFlags & 0x20L) != 0) {
            this.mboundView21.setImageSrc(AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_empty_list));
        }
        if ((dirtyFlags & 0x22L) != 0) {
            this.mboundView21.setMessage(isFavouriteTabViewResourcesGetStringLearningGalleryEmptyStateMessage);
            this.mboundView21.setTitle(isFavouriteTabViewResourcesGetStringLearningGalleryEmptyStateTitle);
        }
        // The empty state and the list share the 0x38 mask and are computed from the same two
        // values, so at most one of them is ever made visible.
        if ((dirtyFlags & 0x38L) != 0) {
            ViewBindingsAdaptersKt.setVisibility(this.mboundView21.getRoot(), emptyStateVisible);
            ViewBindingsAdaptersKt.setVisibility(this.rvLearningGallery, recyclerViewVisible);
        }
        // 0x24 covers selectedChildName and full invalidation; a null name is passed on to the
        // text view as it is.
        if ((dirtyFlags & 0x24L) != 0) {
            TextViewBindingAdapter.setText(this.tvChildName, selectedChildName);
        }
        // Runs the include's pending bindings after its title, message, image and visibility have
        // been set above.
        executeBindingsOn(mboundView21);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isPaginationLoading
        flag 1 (0x2L): isFavouriteTab
        flag 2 (0x4L): selectedChildName
        flag 3 (0x8L): isInitialLoadingFinished
        flag 4 (0x10L): isEmptyList
        flag 5 (0x20L): null
        flag 6 (0x40L): isInitialLoadingFinished is false
        flag 7 (0x80L): isInitialLoadingFinished is true
        flag 8 (0x100L): isFavouriteTab is false
        flag 9 (0x200L): isFavouriteTab is true
        flag 10 (0x400L): isFavouriteTab is false
        flag 11 (0x800L): isFavouriteTab is true
        flag 12 (0x1000L): isPaginationLoading is false
        flag 13 (0x2000L): isPaginationLoading is true
        flag 14 (0x4000L): isInitialLoadingFinished is false
        flag 15 (0x8000L): isInitialLoadingFinished is true
    flag mapping end*/
}
