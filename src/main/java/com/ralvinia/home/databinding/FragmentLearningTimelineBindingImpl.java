/*
 * Turns nine nullable Boolean inputs into the visibility and enabled state of the learning
 * timeline screen's sections, loaders and four included empty-state views. Each setter, or
 * setVariable, stores a value, sets one bit in mDirtyFlags and requests a rebind. executeBindings
 * later takes and clears those bits, works out each section's loaded, loading and empty state, and
 * applies only the view updates whose input bits changed. Bits 0x1 to 0x8 track the included
 * bindings, 0x10 to 0x1000 one input each, and 0x2000 a full refresh. Null inputs unbox to false.
 */
package com.ralvinia.home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ralvinia.home.R;
import com.ralvinia.home.bindingadapters.ViewBindingsAdaptersKt;

/**
 * Binds the learning timeline fragment's layout: nine Boolean inputs drive the visibility of the
 * learning content, journey and documents sections and of the error view, and enable the three
 * view-all buttons.
 */
public class FragmentLearningTimelineBindingImpl extends FragmentLearningTimelineBinding  {

    /**
     * Describes where included layouts sit: the slot count passed here must match the 28 used by
     * mapBindings, because both index the same bindings array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Index 0 is the root layout and index 1 is the learning content container; each entry
        // gives the include tag, its slot in the bindings array and the layout inflated there.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(28);
        sIncludes.setIncludes(0, 
            new String[] {"view_empty"},
            new int[] {13},
            new int[] {com.ralvinia.home.R.layout.view_empty});
        // The container at slot 1 holds three view_empty includes, which land in slots 14, 15 and
        // 16 and become the contents, journey and documents empty views.
        sIncludes.setIncludes(1, 
            new String[] {"view_empty", "view_empty", "view_empty"},
            new int[] {14, 15, 16},
            new int[] {com.ralvinia.home.R.layout.view_empty, com.ralvinia.home.R.layout.view_empty, com.ralvinia.home.R.layout.view_empty});
        // Views that have an id but no binding expression are found by id and stored in slots 17
        // to 27, after the expression-bound views in 0 to 12 and the includes in 13 to 16.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tbLearningTimeline, 17);
        sViewsWithIds.put(R.id.srlLearningTimelineList, 18);
        sViewsWithIds.put(R.id.documentsLabel, 19);
        sViewsWithIds.put(R.id.barrierDocumentsView, 20);
        sViewsWithIds.put(R.id.barrierHealthJourney, 21);
        sViewsWithIds.put(R.id.tvParentContentLabel, 22);
        sViewsWithIds.put(R.id.rvParentContentCategories, 23);
        sViewsWithIds.put(R.id.barrier_learning_content_view, 24);
        sViewsWithIds.put(R.id.learningDownloadBanner, 25);
        sViewsWithIds.put(R.id.learningRetryDownloadBanner, 26);
        sViewsWithIds.put(R.id.rubvHealthJourneyFetchFailed, 27);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Holds all pending-change bits, guarded by synchronized(this). The -1 start value is replaced
     * by 0x2000 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    /**
     * Inflated views are collected into a 28-slot array by mapBindings and handed to the private
     * constructor, which casts each slot to its field.
     */
    public FragmentLearningTimelineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    /**
     * Each slot index must agree with the static tables above; a wrong index makes the cast fail
     * or binds the wrong view.
     */
    private FragmentLearningTimelineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of locally observed objects, which are the four included bindings
        // reported through onFieldChange with ids 0 to 3.
        super(bindingComponent, root, 4
            , (androidx.constraintlayout.widget.Barrier) bindings[20]
            , (androidx.constraintlayout.widget.Barrier) bindings[21]
            , (androidx.constraintlayout.widget.Barrier) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.ralvinia.home.databinding.ViewEmptyBinding) bindings[16]
            , (com.ralvinia.home.databinding.ViewEmptyBinding) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (androidx.constraintlayout.widget.Group) bindings[9]
            , (com.ralvinia.home.databinding.ViewEmptyBinding) bindings[15]
            , (com.ralvinia.stardust.components.molecules.DownloadStatusView) bindings[25]
            , (com.ralvinia.stardust.components.molecules.RetryUploadBannerView) bindings[26]
            , (com.ralvinia.home.databinding.ViewEmptyBinding) bindings[13]
            , (com.airbnb.lottie.LottieAnimationView) bindings[4]
            , (com.airbnb.lottie.LottieAnimationView) bindings[8]
            , (com.airbnb.lottie.LottieAnimationView) bindings[12]
            , (com.ralvinia.stardust.components.molecules.RetryUploadBannerView) bindings[27]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[23]
            , (SwipeRefreshLayout) bindings[18]
            , (androidx.appcompat.widget.Toolbar) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (com.google.android.material.button.MaterialButton) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (com.google.android.material.button.MaterialButton) bindings[10]
            );
        // Clearing the tag drops the layout-binding marker that mapBindings used to find this
        // view, so it is not matched again.
        this.clLearningContentLayout.setTag(null);
        // Registering an included binding ties its lifecycle and change notifications to this
        // binding.
        setContainedBinding(this.contentsEmptyView);
        setContainedBinding(this.documentsEmptyView);
        this.documentsViewAll.setTag(null);
        this.gpParentContent.setTag(null);
        setContainedBinding(this.journeyEmptyView);
        setContainedBinding(this.learningTimelineEmptyView);
        this.lvDocumentRV.setTag(null);
        this.lvHealthJourney.setTag(null);
        this.lvLearningContentRV.setTag(null);
        // The root ConstraintLayout is kept only here, since the base class has no field for it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rvHealthJourneyContent.setTag(null);
        this.rvLearningTimelineDocuments.setTag(null);
        this.rvLearningTimelineParentContent.setTag(null);
        this.tvHealthJourneyLabel.setTag(null);
        this.tvJourneyViewAll.setTag(null);
        this.tvParentContentViewAll.setTag(null);
        // Links the root view to this binding so it can be found from the view later.
        setRootTag(root);
        // Schedules the first full bind; without it no view would get its initial state until some
        // setter ran.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Setting exactly 0x2000 rather than OR-ing means every earlier pending bit is replaced by
        // the full-refresh bit, which every update block in executeBindings checks.
        synchronized(this) {
                mDirtyFlags = 0x2000L;
        }
        // The included bindings keep their own dirty state, so each one must be invalidated
        // separately.
        learningTimelineEmptyView.invalidateAll();
        documentsEmptyView.invalidateAll();
        journeyEmptyView.invalidateAll();
        contentsEmptyView.invalidateAll();
        // requestRebind posts the work, so the views change on a later frame and not inside this
        // call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work exists if this binding has any dirty bit or any of the four included
            // bindings still has its own.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (learningTimelineEmptyView.hasPendingBindings()) {
            return true;
        }
        if (documentsEmptyView.hasPendingBindings()) {
            return true;
        }
        if (journeyEmptyView.hasPendingBindings()) {
            return true;
        }
        if (contentsEmptyView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
                public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The numeric ids are the generated BR constants for each variable and must match those
        // passed to notifyPropertyChanged in the setters. A value that is not a Boolean throws
        // ClassCastException from the cast.
        if (33 == variableId) {
            setIsLoadingJourneyComplete((Boolean) variable);
        }
        else if (29 == variableId) {
            setIsJourneyEnabled((Boolean) variable);
        }
        else if (14 == variableId) {
            setHasLearningContents((Boolean) variable);
        }
        else if (48 == variableId) {
            setNetworkStatus((Boolean) variable);
        }
        else if (34 == variableId) {
            setIsLoadingLearningContentComplete((Boolean) variable);
        }
        else if (24 == variableId) {
            setIsErrorState((Boolean) variable);
        }
        else if (32 == variableId) {
            setIsLoadingDocumentsComplete((Boolean) variable);
        }
        else if (13 == variableId) {
            setHasJourneyContents((Boolean) variable);
        }
        else if (15 == variableId) {
            setHasLearningDocuments((Boolean) variable);
        }
        else {
            // An unknown id leaves every field unchanged and returns false, so the caller can tell
            // the variable is not part of this layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsLoadingJourneyComplete(Boolean IsLoadingJourneyComplete) {
        // Every setter follows the same three steps: store the value, set its own dirty bit (here
        // 0x10), then notify observers and request a rebind. A null is stored as is and reads as
        // false when bound.
        this.mIsLoadingJourneyComplete = IsLoadingJourneyComplete;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        // Lets observers of this binding's own properties react to the change, using the same id
        // that setVariable accepts.
        notifyPropertyChanged(33);
        super.requestRebind();
    }
    @Override
    public void setIsJourneyEnabled(Boolean IsJourneyEnabled) {
        this.mIsJourneyEnabled = IsJourneyEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }
    @Override
    public void setHasLearningContents(Boolean HasLearningContents) {
        this.mHasLearningContents = HasLearningContents;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    @Override
    public void setNetworkStatus(Boolean NetworkStatus) {
        this.mNetworkStatus = NetworkStatus;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }
    @Override
    public void setIsLoadingLearningContentComplete(Boolean IsLoadingLearningContentComplete) {
        this.mIsLoadingLearningContentComplete = IsLoadingLearningContentComplete;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    @Override
    public void setIsErrorState(Boolean IsErrorState) {
        this.mIsErrorState = IsErrorState;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    @Override
    public void setIsLoadingDocumentsComplete(Boolean IsLoadingDocumentsComplete) {
        this.mIsLoadingDocumentsComplete = IsLoadingDocumentsComplete;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }
    @Override
    public void setHasJourneyContents(Boolean HasJourneyContents) {
        this.mHasJourneyContents = HasJourneyContents;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Override
    public void setHasLearningDocuments(Boolean HasLearningDocuments) {
        this.mHasLearningDocuments = HasLearningDocuments;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is passed to each included binding so that all four observe with the same
        // lifecycle as this one.
        super.setLifecycleOwner(lifecycleOwner);
        learningTimelineEmptyView.setLifecycleOwner(lifecycleOwner);
        documentsEmptyView.setLifecycleOwner(lifecycleOwner);
        journeyEmptyView.setLifecycleOwner(lifecycleOwner);
        contentsEmptyView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId follows the order in which the included bindings are observed: 0 documents,
        // 1 journey, 2 contents, 3 error view. Any other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeDocumentsEmptyView((com.ralvinia.home.databinding.ViewEmptyBinding) object, fieldId);
            case 1 :
                return onChangeJourneyEmptyView((com.ralvinia.home.databinding.ViewEmptyBinding) object, fieldId);
            case 2 :
                return onChangeContentsEmptyView((com.ralvinia.home.databinding.ViewEmptyBinding) object, fieldId);
            case 3 :
                return onChangeLearningTimelineEmptyView((com.ralvinia.home.databinding.ViewEmptyBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDocumentsEmptyView(com.ralvinia.home.databinding.ViewEmptyBinding DocumentsEmptyView, int fieldId) {
        // Only fieldId 0, a change to the whole included binding, sets a bit. No update block in
        // executeBindings tests bits 0x1 to 0x8, so they only count as pending work and are
        // cleared on the next bind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeJourneyEmptyView(com.ralvinia.home.databinding.ViewEmptyBinding JourneyEmptyView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeContentsEmptyView(com.ralvinia.home.databinding.ViewEmptyBinding ContentsEmptyView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLearningTimelineEmptyView(com.ralvinia.home.databinding.ViewEmptyBinding LearningTimelineEmptyView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes a snapshot of the dirty bits and clears them under the lock, so a setter that runs
        // during the bind sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The inputs are read once into locals; a setter running later still has its own dirty bit
        // and is applied on the next pass.
        Boolean isLoadingJourneyComplete = mIsLoadingJourneyComplete;
        Boolean isJourneyEnabled = mIsJourneyEnabled;
        Boolean hasLearningContents = mHasLearningContents;
        Boolean networkStatus = mNetworkStatus;
        Boolean isLoadingLearningContentComplete = mIsLoadingLearningContentComplete;
        Boolean isErrorState = mIsErrorState;
        Boolean isLoadingDocumentsComplete = mIsLoadingDocumentsComplete;
        Boolean hasJourneyContents = mHasJourneyContents;
        Boolean hasLearningDocuments = mHasLearningDocuments;

        boolean journeyLoaded;
        boolean journeyLoading;
        // The journey loader depends only on the journey-complete bit 0x10 or a full refresh;
        // journeyLoading is simply the negation of journeyLoaded.
        if ((dirtyFlags & 0x2010L) != 0) {
            journeyLoaded = ViewDataBinding.safeUnbox(isLoadingJourneyComplete);
            journeyLoading = ViewDataBinding.safeUnbox(Boolean.valueOf(!journeyLoaded));
        } else {
            journeyLoaded = false;
            journeyLoading = false;
        }
        boolean journeyEnabled;
        // journeyEnabled is read when anything that depends on it is dirty: 0x3c30 covers refresh,
        // journey complete, journey enabled, journey contents, documents complete and has
        // documents.
        if ((dirtyFlags & 0x3c30L) != 0) {
            journeyEnabled = ViewDataBinding.safeUnbox(isJourneyEnabled);
            // Bit 0x200000 records that the journey is enabled, so journeyLoaded is read again
            // below even when only 0x800 or 0x20 is dirty and the block above left it false.
            if ((dirtyFlags & 0x2830L) != 0) {
                if (journeyEnabled) {
                    dirtyFlags |= 0x200000L;
                } else {
                    dirtyFlags |= 0x100000L;
                }
            }
            // Bit 0x2000000 works the same way for documents, so docsLoaded is read again when
            // only the journey switch changed and the documents block was skipped.
            if ((dirtyFlags & 0x3420L) != 0) {
                if (journeyEnabled) {
                    dirtyFlags |= 0x2000000L;
                } else {
                    dirtyFlags |= 0x1000000L;
                }
            }
        } else {
            journeyEnabled = false;
        }
        boolean contentsAvailable;
        // This value also sets gpParentContent visibility directly, and is read again below when
        // the content state needs it.
        if ((dirtyFlags & 0x2040L) != 0) {
            contentsAvailable = ViewDataBinding.safeUnbox(hasLearningContents);
        } else {
            contentsAvailable = false;
        }
        boolean online;
        if ((dirtyFlags & 0x2080L) != 0) {
            online = ViewDataBinding.safeUnbox(networkStatus);
        } else {
            online = false;
        }
        // 0x2140 covers refresh, content complete (0x100) and has contents (0x40), the three
        // things the content section's views depend on.
        long contentDirty = dirtyFlags & 0x2140L;
        boolean contentLoaded;
        boolean contentLoading;
        if (contentDirty != 0) {
            contentLoaded = ViewDataBinding.safeUnbox(isLoadingLearningContentComplete);
            if (contentDirty != 0) {
                if (contentLoaded) {
                    // 0x20000 and 0x8000000 mark the loaded case, 0x10000 and 0x4000000 the
                    // loading case; the block at 420 tests these bits.
                    dirtyFlags = dirtyFlags | 0x20000L | 0x8000000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x10000L | 0x4000000L;
                }
            }
            contentLoading = !contentLoaded;
            if ((dirtyFlags & 0x2140L) != 0) {
                // 0x80000000 marks that content is still loading, which also sends execution into
                // the block that reads hasLearningContents.
                dirtyFlags |= contentLoading ? 0x80000000L : 0x40000000L;
            }
        } else {
            contentLoaded = false;
            contentLoading = false;
        }
        // 0x3400 covers refresh, documents complete (0x400) and has documents (0x1000); the loaded
        // branch is recorded in 0x800000 or 0x400000.
        long docsDirty = dirtyFlags & 0x3400L;
        boolean docsLoading;
        boolean docsLoaded;
        if (docsDirty != 0) {
            docsLoaded = ViewDataBinding.safeUnbox(isLoadingDocumentsComplete);
            if (docsDirty != 0) {
                if (docsLoaded) {
                    dirtyFlags |= 0x800000L;
                } else {
                    dirtyFlags |= 0x400000L;
                }
            }
            // The documents loader is shown only while documents are not complete, and is worked
            // out only when its own bit or a full refresh is set.
            docsLoading = (dirtyFlags & 0x2400L) != 0 ? ViewDataBinding.safeUnbox(Boolean.valueOf(!docsLoaded)) : false;
        } else {
            docsLoading = false;
            docsLoaded = false;
        }
        // Only reached when the journey is enabled and its state is dirty; it gives journeyLoaded
        // its real value before the enabled check below.
        if ((dirtyFlags & 0x200000L) != 0) {
            journeyLoaded = ViewDataBinding.safeUnbox(isLoadingJourneyComplete);
        }
        boolean contentsEmptyVisible;
        // Reached whenever the content state is dirty, since either the loaded or the loading bit
        // was just set. The empty view is shown only when loading is complete and there are no
        // contents.
        if ((dirtyFlags & 0x88020000L) != 0) {
            contentsAvailable = ViewDataBinding.safeUnbox(hasLearningContents);
            if ((dirtyFlags & 0x8000000L) != 0) {
                contentsEmptyVisible = !contentsAvailable;
            } else {
                contentsEmptyVisible = false;
            }
        } else {
            contentsEmptyVisible = false;
        }
        // Reached when the journey is enabled and documents-related state is dirty, so docsLoaded
        // holds its real value before it is combined with journeyEnabled.
        if ((dirtyFlags & 0x2000000L) != 0) {
            docsLoaded = ViewDataBinding.safeUnbox(isLoadingDocumentsComplete);
            if ((dirtyFlags & 0x3400L) != 0) {
                if (docsLoaded) {
                    dirtyFlags |= 0x800000L;
                } else {
                    dirtyFlags |= 0x400000L;
                }
            }
        }
        boolean parentContentVisible;
        boolean contentLoaderVisible;
        if ((dirtyFlags & 0x2140L) != 0) {
            // Example: complete true and hasLearningContents false gives list hidden, empty view
            // shown and loader hidden; complete false and contents true gives list hidden, empty
            // view hidden and loader shown.
            parentContentVisible = contentLoaded ? contentsAvailable : false;
            if (!contentLoaded) {
                contentsEmptyVisible = false;
            }
            // The content loader is shown only while loading and only if contents are reported as
            // available; with no contents it stays hidden during loading.
            contentLoaderVisible = contentLoading ? contentsAvailable : false;
        } else {
            contentsEmptyVisible = false;
            contentLoaderVisible = false;
            parentContentVisible = false;
        }
        // Folds journeyEnabled into journeyLoaded. Example: enabled false and complete true gives
        // journeyLoaded false, so no journey content or empty view can show.
        long journeyStateDirty = dirtyFlags & 0x2830L;
        if (journeyStateDirty != 0) {
            // from here on journeyLoaded means: journey enabled and loaded
            if (!journeyEnabled) {
                journeyLoaded = false;
            }
            if (journeyStateDirty != 0) {
                if (journeyLoaded) {
                    dirtyFlags = dirtyFlags | 0x8000L | 0x80000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x4000L | 0x40000L;
                }
            }
        } else {
            journeyLoaded = false;
        }
        // The documents empty view needs the journey enabled and documents complete; the outcome
        // is recorded in 0x20000000 or 0x10000000 for the block at 498.
        long journeyDocsDirty = dirtyFlags & 0x3420L;
        boolean journeyEnabledAndDocsLoaded;
        if (journeyDocsDirty != 0) {
            if (journeyEnabled) {
                journeyEnabledAndDocsLoaded = docsLoaded;
            } else {
                journeyEnabledAndDocsLoaded = false;
            }
            if (journeyDocsDirty != 0) {
                if (journeyEnabledAndDocsLoaded) {
                    dirtyFlags |= 0x20000000L;
                } else {
                    dirtyFlags |= 0x10000000L;
                }
            }
        } else {
            journeyEnabledAndDocsLoaded = false;
        }
        boolean journeyContentVisible;
        boolean journeyEmptyVisible;
        // Reached only when the journey is enabled and loaded (bit 0x8000 or 0x80000);
        // hasJourneyContents then chooses between the list and the empty view.
        if ((dirtyFlags & 0x88000L) != 0) {
            journeyContentVisible = ViewDataBinding.safeUnbox(hasJourneyContents);
            journeyEmptyVisible = (dirtyFlags & 0x8000L) != 0 ? !journeyContentVisible : false;
        } else {
            journeyContentVisible = false;
            journeyEmptyVisible = false;
        }
        boolean documentsVisible;
        boolean noDocuments;
        // noDocuments is worked out only when the journey is enabled and documents are complete;
        // otherwise it stays false.
        if ((dirtyFlags & 0x20800000L) != 0) {
            documentsVisible = ViewDataBinding.safeUnbox(hasLearningDocuments);
            noDocuments = (dirtyFlags & 0x20000000L) != 0 ? !documentsVisible : false;
        } else {
            documentsVisible = false;
            noDocuments = false;
        }
        // A journey that is not enabled and loaded hides both the journey list and its empty view,
        // whatever hasJourneyContents says.
        long journeyDirty = dirtyFlags & 0x2830L;
        if (journeyDirty != 0) {
            if (!journeyLoaded) {
                journeyEmptyVisible = false;
            }
            if (!journeyLoaded) {
                journeyContentVisible = false;
            }
        } else {
            journeyContentVisible = false;
            journeyEmptyVisible = false;
        }
        // The documents list needs only documents complete and hasLearningDocuments true; unlike
        // its empty view, it does not check journeyEnabled.
        long documentsDirty = dirtyFlags & 0x3400L;
        if (documentsDirty == 0 || !docsLoaded) {
            documentsVisible = false;
        }
        long documentsEmptyDirty = dirtyFlags & 0x3420L;
        // Example: journey enabled, documents complete and hasLearningDocuments false gives true;
        // turning the journey off gives false, so the empty view hides.
        boolean documentsEmptyVisible = documentsEmptyDirty != 0 && journeyEnabledAndDocsLoaded ? noDocuments : false;

        // Titles and descriptions are set only on a full refresh, because they come from resources
        // and never depend on the inputs.
        if ((dirtyFlags & 0x2000L) != 0) {
            this.contentsEmptyView.setDescription(getRoot().getResources().getString(R.string.empty_learning_contents_description));
            this.contentsEmptyView.setTitle(getRoot().getResources().getString(R.string.empty_learning_contents_title));
            this.documentsEmptyView.setDescription(getRoot().getResources().getString(R.string.empty_learning_documents_description));
            this.documentsEmptyView.setTitle(getRoot().getResources().getString(R.string.empty_learning_documents_title));
            this.journeyEmptyView.setDescription(getRoot().getResources().getString(R.string.empty_journey_description));
            this.journeyEmptyView.setTitle(getRoot().getResources().getString(R.string.empty_journey_title));
            this.learningTimelineEmptyView.setDescription(getRoot().getResources().getString(R.string.learning_timeline_error_state_description));
            this.learningTimelineEmptyView.setTitle(getRoot().getResources().getString(R.string.learning_timeline_error_state_title));
        }
        // The error view follows isErrorState alone; a null state unboxes to false and hides it.
        if ((dirtyFlags & 0x2200L) != 0) {
            ViewBindingsAdaptersKt.setVisibility(this.learningTimelineEmptyView.getRoot(), ViewDataBinding.safeUnbox(isErrorState));
        }
        // The content empty view, loader and list are updated together because all three come from
        // the same complete and contents inputs.
        if ((dirtyFlags & 0x2140L) != 0) {
            ViewBindingsAdaptersKt.setVisibility(this.contentsEmptyView.getRoot(), contentsEmptyVisible);
            ViewBindingsAdaptersKt.setVisibility(this.lvLearningContentRV, contentLoaderVisible);
            ViewBindingsAdaptersKt.setVisibility(this.rvLearningTimelineParentContent, parentContentVisible);
        }
        if (documentsEmptyDirty != 0) {
            ViewBindingsAdaptersKt.setVisibility(this.documentsEmptyView.getRoot(), documentsEmptyVisible);
        }
        // All three view-all buttons follow the network flag together; a null status unboxes to
        // false and disables them.
        if ((dirtyFlags & 0x2080L) != 0) {
            this.documentsViewAll.setEnabled(online);
            this.tvJourneyViewAll.setEnabled(online);
            this.tvParentContentViewAll.setEnabled(online);
        }
        // The parent content group follows hasLearningContents alone, separate from whether
        // content loading has finished.
        if ((dirtyFlags & 0x2040L) != 0) {
            ViewBindingsAdaptersKt.setVisibility(this.gpParentContent, contentsAvailable);
        }
        // Both journey views share the dirty mask 0x2830, so they are always updated as a pair.
        if (journeyDirty != 0) {
            ViewBindingsAdaptersKt.setVisibility(this.journeyEmptyView.getRoot(), journeyEmptyVisible);
            ViewBindingsAdaptersKt.setVisibility(this.rvHealthJourneyContent, journeyContentVisible);
        }
        // The documents loader depends only on the documents-complete input, not on the journey
        // switch.
        if ((dirtyFlags & 0x2400L) != 0) {
            ViewBindingsAdaptersKt.setVisibility(this.lvDocumentRV, docsLoading);
        }
        if ((dirtyFlags & 0x2010L) != 0) {
            ViewBindingsAdaptersKt.setVisibility(this.lvHealthJourney, journeyLoading);
        }
        if (documentsDirty != 0) {
            ViewBindingsAdaptersKt.setVisibility(this.rvLearningTimelineDocuments, documentsVisible);
        }
        // The journey label and its view-all button follow the enable switch alone, independent of
        // loading state.
        if ((dirtyFlags & 0x2020L) != 0) {
            ViewBindingsAdaptersKt.setVisibility(this.tvHealthJourneyLabel, journeyEnabled);
            ViewBindingsAdaptersKt.setVisibility(this.tvJourneyViewAll, journeyEnabled);
        }
        // Included bindings run their own pending work after this binding's values are set, so the
        // title and description strings given above appear in the same pass.
        executeBindingsOn(learningTimelineEmptyView);
        executeBindingsOn(documentsEmptyView);
        executeBindingsOn(journeyEmptyView);
        executeBindingsOn(contentsEmptyView);
    }
}
