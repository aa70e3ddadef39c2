/*
 * Supplies the concrete ItemHealthJourneyBinding. It maps four child views and the CardView root
 * into a five-slot array and hands them to the abstract parent. The layout declares no variables
 * or observable fields, so a rebind only clears the dirty flags. invalidateAll marks the flags
 * dirty and asks for a rebind, and executeBindings resets them to zero. hasPendingBindings reports
 * whether that reset has not yet happened, and every access to the flags is guarded by this
 * object's monitor.
 */
package com.ralvinia.home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralvinia.home.R;

public class ItemHealthJourneyBindingImpl extends ItemHealthJourneyBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to a slot in the bindings array that mapBindings fills. Slot 0 is left for
        // the root, which is why the indices here start at 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivChildProfileImageView, 1);
        sViewsWithIds.put(R.id.tvChildName, 2);
        sViewsWithIds.put(R.id.tvServiceName, 3);
        sViewsWithIds.put(R.id.tvEventsCount, 4);
    }
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    public ItemHealthJourneyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root CardView plus the four views with ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemHealthJourneyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Array indices follow sViewsWithIds, not parameter order. The parent takes tvEventsCount
        // before tvServiceName, so slot 4 (tvEventsCount) is passed before slot 3 (tvServiceName).
        // A local field count of 0 matches onFieldChange, which never reports a change.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        // Clears the tag on the root view, which the layout carries for binding lookup.
        this.mboundView0.setTag(null);
        // Records this binding on the root view, so the binding can be found again later from that
        // view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting the single flag bit makes hasPendingBindings true until executeBindings
                // runs.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flag field starts with all bits set, so a new instance reports pending bindings
            // even before invalidateAll.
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
            // There are no variables or expressions to push to views, so clearing the flags is the
            // whole rebind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
