/*
 * Shows or hides the LinearLayout in binding slot 0 based on a nullable Boolean variable.
 * setVisibility, called directly or through setVariable, stores the value, sets a dirty bit and
 * requests a rebind. executeBindings later takes and clears the bits under the object lock and
 * passes the unboxed value to the setVisibility binding adapter. invalidateAll sets the other bit,
 * so a pass runs even when no variable was set.
 */
package com.ralvinia.home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralvinia.home.R;

public class ViewEmptyPostBindingImpl extends ViewEmptyPostBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each label id to its slot in the bindings array: the labels go to slots 1 and 2,
        // and the constructor reads slot 0 as the LinearLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvEmptyTitle, 1);
        sViewsWithIds.put(R.id.tvEmptyDescription, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ViewEmptyPostBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewEmptyPostBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is passed before slot 1, so any change to the id map must keep this argument
        // order in step.
        super(bindingComponent, root, 0
            , (com.ralvinia.stardust.components.atoms.texts.TextLabel) bindings[2]
            , (com.ralvinia.stardust.components.atoms.texts.TextLabel) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The field initializer sets every dirty bit. This call overwrites them with 0x2 and
        // schedules the first pass, so visibility is applied even if setVisibility is never
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing them; bit 0x2 alone is enough because
                // executeBindings tests the 0x3 mask.
                mDirtyFlags = 0x2L;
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
        // 57 is the generated id of the "visibility" variable
        if (57 == variableId) {
            // A variable that is not a Boolean throws ClassCastException here.
            setVisibility((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVisibility(@Nullable java.lang.Boolean Visibility) {
        this.mVisibility = Visibility;
        synchronized(this) {
            // ORs in bit 0x1 so that a pending 0x2 from invalidateAll is kept.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flags under the lock, so a setter that runs during this pass
            // sets fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean Visibility = mVisibility;
        boolean visibilityGetValue = false;
        if ((dirtyFlags & 0x3L) != 0) {
            // A null Visibility unboxes to false. Right after construction the flags are 0x2, 0x2
            // & 0x3 is nonzero and mVisibility is null, so the adapter gets false.
            visibilityGetValue = androidx.databinding.ViewDataBinding.safeUnbox(Visibility);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            com.ralvinia.home.bindingadapters.ViewBindingsAdaptersKt.setVisibility(this.mboundView0, visibilityGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Visibility
        flag 1 (0x2L): null
    flag mapping end*/
}
