/*
 * Connects the attendance empty-state layout to a single nullable Boolean, visibility, and applies
 * it to the root ConstraintLayout. The constructor maps the views, hands the image and two labels
 * to the superclass, and schedules a first rebind. setVariable and setVisibility store the value
 * and set a dirty bit. executeBindings later copies and clears those bits under the object lock
 * and passes the unboxed value to the adapter. mDirtyFlags is the state that the setters and
 * executeBindings share.
 */
package com.ralvinia.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralvinia.home.R;

public class ViewAttendanceEmptyBindingImpl extends ViewAttendanceEmptyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array. Slot 0 holds the root
        // ConstraintLayout, so mapBindings is given a size of 4.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv1, 1);
        sViewsWithIds.put(R.id.tlTitleLabel, 2);
        sViewsWithIds.put(R.id.tlDescriptionLabel, 3);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ViewAttendanceEmptyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewAttendanceEmptyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, which matches
        // onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (com.ralvinia.stardust.components.atoms.texts.TextLabel) bindings[3]
            , (com.ralvinia.stardust.components.atoms.texts.TextLabel) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets flag 1 (0x2) and drops any pending flag 0. This does no harm because
                // executeBindings tests both bits together with the mask 0x3.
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
        // Only variable id 57 is accepted. A value that is not a Boolean throws ClassCastException
        // at the cast, and any other id returns false.
        if (57 == variableId) {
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
            // Sets flag 0. For example, after setVisibility(true) the flags are 0x1, and 0x1 & 0x3
            // is nonzero, so the next executeBindings applies the value.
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
            dirtyFlags = mDirtyFlags;
            // The flags are read and cleared inside the same lock. A setter that runs after this
            // sets a fresh bit and requests another rebind instead of having its bit wiped.
            mDirtyFlags = 0;
        }
        java.lang.Boolean visibility = mVisibility;
        boolean visibilityBoolean = false;

        if ((dirtyFlags & 0x3L) != 0) {
                // safeUnbox turns a null visibility into false.
                visibilityBoolean = androidx.databinding.ViewDataBinding.safeUnbox(visibility);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            com.ralvinia.home.bindingadapters.ViewBindingsAdaptersKt.setVisibility(this.mboundView0, visibilityBoolean);
        }
    }
    /**
     * Starts with every bit set, and the constructor's call to invalidateAll then narrows it to
     * 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): visibility
        flag 1 (0x2L): null
    flag mapping end*/
}
