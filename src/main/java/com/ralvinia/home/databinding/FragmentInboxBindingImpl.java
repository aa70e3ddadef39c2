/*
 * Concrete binding for fragment_inbox. mapBindings walks the view tree into an eight-slot array,
 * the constructor passes those slots to the base-class fields, and one dirty bit drives
 * executeBindings. The layout has no variables and no observable fields, so the only binding work
 * is switching off user swiping on the pager, and it runs only after invalidateAll.
 */
package com.ralvinia.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralvinia.home.R;

public class FragmentInboxBindingImpl extends FragmentInboxBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to array slots for views reached by id; slot 0 (root) and slot 1 (pager)
        // are not listed, which is why the constructor clears their tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tbInbox, 2);
        sViewsWithIds.put(R.id.hsvInboxTabs, 3);
        sViewsWithIds.put(R.id.scgInboxTabs, 4);
        sViewsWithIds.put(R.id.sivMessages, 5);
        sViewsWithIds.put(R.id.sivAdminPosts, 6);
        sViewsWithIds.put(R.id.sivNotifications, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentInboxBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the size of the slot array, indexes 0 to 7, matching the highest slot used in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentInboxBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order must match the table above: for example sivAdminPosts is slot 6 and
        // sivMessages slot 5, so their arguments appear in that order.
        super(bindingComponent, root, 0
            , (android.widget.HorizontalScrollView) bindings[3]
            , (com.ralvinia.stardust.components.molecules.SegmentControlGroupView) bindings[4]
            , (com.ralvinia.stardust.components.molecules.items.SegmentItemView) bindings[6]
            , (com.ralvinia.stardust.components.molecules.items.SegmentItemView) bindings[5]
            , (com.ralvinia.stardust.components.molecules.items.SegmentItemView) bindings[7]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (androidx.viewpager2.widget.ViewPager2) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Tags on the root and pager are cleared once the views are mapped, leaving no marker tags
        // on them.
        this.mboundView0.setTag(null);
        this.vpContainer.setTag(null);
        // Ties this binding to the root view so it can later be looked up from that view.
        setRootTag(root);
        // Sets the dirty bit and schedules a rebind, so the pager setting is applied on the next
        // rebind pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1L is the only flag this binding uses; it replaces the all-ones starting
                // value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Returns true for any variable id; there are no variables to store, so the argument
            // is ignored.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist, so a change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Read and clear under the lock, so an invalidateAll arriving meanwhile sets a fresh
            // flag instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // With user input off, page changes can only come from code, not from swipes.
            this.vpContainer.setUserInputEnabled(false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
