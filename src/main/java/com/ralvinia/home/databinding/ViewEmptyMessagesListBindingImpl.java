/*
 * Implements the empty-messages binding with one observable input: setVisibility stores a Boolean,
 * sets dirty bit 0x1, notifies property 57 and requests a rebind. executeBindings then unboxes the
 * value and passes it to a binding adapter for the root LinearLayout, so the text of the labels is
 * not touched here. Bit 0x2 marks a full refresh set by invalidateAll.
 */
package com.ralvinia.home.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralvinia.home.R;
import com.ralvinia.home.bindingadapters.ViewBindingsAdaptersKt;
import com.ralvinia.stardust.components.atoms.texts.TextLabel;

public class ViewEmptyMessagesListBindingImpl extends ViewEmptyMessagesListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Both labels are located by ID into slots 1 and 2; slot 0 is the root, so mapBindings
        // gets 3.
        sViewsWithIds.put(R.id.tvEmptyTitle, 1);
        sViewsWithIds.put(R.id.tvEmptyDescription, 2);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public ViewEmptyMessagesListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewEmptyMessagesListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextLabel) bindings[2]
            , (TextLabel) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's tag is cleared here and then replaced by setRootTag with this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the refresh-all bit, matched by the 0x3 mask, so the first pass applies
                // visibility even if setVisibility was never called.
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
        // 57 is the visibility variable id
        if (57 == variableId) {
            setVisibility((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVisibility(@Nullable Boolean Visibility) {
        this.mVisibility = Visibility;
        synchronized(this) {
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
            // Read and reset together under the lock, so bits set by a concurrent setter are not
            // lost but left for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean visibility = mVisibility;
        boolean androidXDatabindingViewDataBindingSafeUnboxVisibility = false;

        if ((dirtyFlags & 0x3L) != 0) {
            // safeUnbox maps a null Boolean to false, so an unset visibility reaches the adapter
            // as false.
            androidXDatabindingViewDataBindingSafeUnboxVisibility = ViewDataBinding.safeUnbox(visibility);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Runs when bit 0x1 or 0x2 is set: after invalidateAll, for example, the flags are
            // 0x2, 0x2 & 0x3 is nonzero, and mboundView0 gets the unboxed value.
            ViewBindingsAdaptersKt.setVisibility(this.mboundView0, androidXDatabindingViewDataBindingSafeUnboxVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): visibility
    flag mapping end*/
}
