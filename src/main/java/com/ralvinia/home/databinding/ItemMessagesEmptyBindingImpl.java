/*
 * Concrete binding for the empty messages placeholder. It maps the layout's views into an array
 * once, then passes them to the parent constructor in the order that constructor expects. A
 * dirty-flag word, guarded by synchronized blocks, tracks whether a rebind is pending. The layout
 * has no variables or observed fields, so executeBindings only clears the flag.
 */
package com.ralvinia.home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.ralvinia.home.R;

public class ItemMessagesEmptyBindingImpl extends ItemMessagesEmptyBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The map pairs view ids with slots in the bindings array. Slot 0 holds the root, and
        // slots 1 to 4 hold the four placeholders listed here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vItemMessageServiceIcon, 1);
        sViewsWithIds.put(R.id.vItemMessageTitle, 2);
        sViewsWithIds.put(R.id.vItemMessageBody, 3);
        sViewsWithIds.put(R.id.vItemMessageBody2, 4);
    }

    public ItemMessagesEmptyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 5-element array: one slot for the root plus the four ids in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemMessagesEmptyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to fit the parent constructor: shimmer 0, body 3, body2 4, service
        // icon 1, title 2. For example, vItemMessageBody is stored at 3 by the map above and taken
        // from bindings[3].
        super(bindingComponent, root, 0
            , (ShimmerFrameLayout) bindings[0]
            , (View) bindings[3]
            , (View) bindings[4]
            , (View) bindings[1]
            , (View) bindings[2]
            );
        // The shimmer's own tag is cleared here, and the root tag is then set to this binding.
        this.svItemMessages.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Writing 1 marks a pending rebind, which requestRebind then schedules. This
                // overwrites the all-ones starting value during construction.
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole binding step, after which hasPendingBindings reports
            // false.
            mDirtyFlags = 0;
        }
    }

    private  long mDirtyFlags = 0xffffffffffffffffL;
}
