/*
 * Concrete binding for fragment_notifications. It maps the inflated tree into an eleven-slot
 * array, fills the parent's view fields from it, and keeps four nested bindings (three
 * item_messages_empty rows and the view_empty block) in step with itself. Invalidation, pending
 * checks, lifecycle owner and binding execution each handle this binding's own dirty bits and then
 * forward to all four nested bindings. The only own state is mDirtyFlags, read and written while
 * synchronized on the instance.
 */
package com.ralvinia.home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralvinia.home.BR;

public class FragmentNotificationsBindingImpl extends FragmentNotificationsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot table for eleven views. Index 0, the root, includes view_empty into slot 5, and
        // index 1, the LinearLayout, includes three item_messages_empty copies into slots 2, 3 and
        // 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, 
            new String[] {"view_empty"},
            new int[] {5},
            new int[] {com.ralvinia.home.R.layout.view_empty});
        sIncludes.setIncludes(1, 
            new String[] {"item_messages_empty", "item_messages_empty", "item_messages_empty"},
            new int[] {2, 3, 4},
            new int[] {com.ralvinia.home.R.layout.item_messages_empty, com.ralvinia.home.R.layout.item_messages_empty,
                com.ralvinia.home.R.layout.item_messages_empty});
        // Maps view ids to their slots in the bindings array. For example, mapBindings puts the
        // view with R.id.rvNotifications into slot 9, which the constructor passes as
        // rvNotifications.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.ralvinia.home.R.id.shimmerViewContainer, 6);
        sViewsWithIds.put(com.ralvinia.home.R.id.srlNotificationsList, 7);
        sViewsWithIds.put(com.ralvinia.home.R.id.ibNotificationDisabled, 8);
        sViewsWithIds.put(com.ralvinia.home.R.id.rvNotifications, 9);
        sViewsWithIds.put(com.ralvinia.home.R.id.lvNotifications, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final com.ralvinia.home.databinding.ItemMessagesEmptyBinding mboundView11;
    @NonNull
    private final com.ralvinia.home.databinding.ItemMessagesEmptyBinding mboundView12;
    @NonNull
    private final com.ralvinia.home.databinding.ItemMessagesEmptyBinding mboundView13;

    public FragmentNotificationsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentNotificationsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields. Local field 0 is lytEmpty, matching the
        // case in onFieldChange.
        super(bindingComponent, root, 1
            , (com.ralvinia.stardust.components.molecules.InfoMessageBubble) bindings[8]
            , (com.ralvinia.stardust.components.atoms.other.XLoadingView) bindings[10]
            , (com.ralvinia.home.databinding.ViewEmptyBinding) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[6]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[7]
            );
        setContainedBinding(this.lytEmpty);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (com.ralvinia.home.databinding.ItemMessagesEmptyBinding) bindings[2];
        setContainedBinding(this.mboundView11);
        this.mboundView12 = (com.ralvinia.home.databinding.ItemMessagesEmptyBinding) bindings[3];
        setContainedBinding(this.mboundView12);
        this.mboundView13 = (com.ralvinia.home.databinding.ItemMessagesEmptyBinding) bindings[4];
        setContainedBinding(this.mboundView13);
        // setRootTag stores this binding on the root view, and invalidateAll then marks everything
        // dirty so the first pass binds all nested layouts.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any earlier bits are replaced by the single bit 0x2
                // before nested bindings are invalidated and a rebind is requested.
                mDirtyFlags = 0x2L;
        }
        mboundView11.invalidateAll();
        mboundView12.invalidateAll();
        mboundView13.invalidateAll();
        lytEmpty.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own dirty bits are read under the lock, then each nested binding is asked in turn,
            // and the first one with pending work returns true at once.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        if (mboundView12.hasPendingBindings()) {
            return true;
        }
        if (mboundView13.hasPendingBindings()) {
            return true;
        }
        if (lytEmpty.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The same owner is pushed to all four nested bindings so their observation follows the
        // same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView11.setLifecycleOwner(lifecycleOwner);
        mboundView12.setLifecycleOwner(lifecycleOwner);
        mboundView13.setLifecycleOwner(lifecycleOwner);
        lytEmpty.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only local field 0 is handled, and any other id reports no change.
                return onChangeLytEmpty((com.ralvinia.home.databinding.ViewEmptyBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLytEmpty(com.ralvinia.home.databinding.ViewEmptyBinding LytEmpty, int fieldId) {
        switch (fieldId) {
            // Any change in the included binding sets bit 0x1 and reports the change with true.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the nested passes, so a change raised during them sets
            // fresh bits instead of being wiped.
            mDirtyFlags = 0;
        }
        executeBindingsOn(mboundView11);
        executeBindingsOn(mboundView12);
        executeBindingsOn(mboundView13);
        executeBindingsOn(lytEmpty);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): lytEmpty
        flag 1 (0x2L): null
    flag mapping end*/
}
