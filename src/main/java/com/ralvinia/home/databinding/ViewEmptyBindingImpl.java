/*
 * Implements the empty-state binding: setTitle and setDescription store their values, set one
 * dirty bit each, notify observers and request a rebind, and executeBindings later copies only the
 * changed strings into the two labels. Bit 0x1 is title, 0x2 is description and 0x4 is a full
 * refresh set by invalidateAll, and each flag update happens under the object's lock.
 */
package com.ralvinia.home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ralvinia.home.R;
import com.ralvinia.stardust.components.atoms.images.IconImageView;
import com.ralvinia.stardust.components.atoms.texts.TextLabel;

public class ViewEmptyBindingImpl extends ViewEmptyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the icon is registered by ID, in slot 3; slots 0 to 2 hold the root and the two
        // labels, whose tags the constructor clears afterwards.
        sViewsWithIds.put(R.id.ivEmptyImage, 3);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public ViewEmptyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewEmptyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (IconImageView) bindings[3]
            , (TextLabel) bindings[2]
            , (TextLabel) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvEmptyDesc.setTag(null);
        this.tvEmptyTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the refresh-all bit, which both masks in executeBindings include, so the
                // first pass after construction sets both texts.
                mDirtyFlags = 0x4L;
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
        // 55 is the title variable id, 8 the description variable id
        if (55 == variableId) {
            setTitle((String) variable);
        }
        else if (8 == variableId) {
            setDescription((String) variable);
        }
        else {
            // Any other ID is left alone and reported as not handled by returning false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Fires the change for property 55 before the rebind is scheduled; the view itself is
        // updated later in executeBindings.
        notifyPropertyChanged(55);
        super.requestRebind();
    }
    @Override
    public void setDescription(@Nullable String Description) {
        this.mDescription = Description;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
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
            // Takes and clears the flags atomically, so a setter that runs during this pass sets a
            // fresh bit and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String title = mTitle;
        String description = mDescription;

        // 0x6 is description or refresh-all; for example, after only setTitle the flags are 0x1,
        // 0x1 & 0x6 is 0, and the description label is left untouched.
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.tvEmptyDesc, description);
        }
        // 0x5 is title or refresh-all; with flags 0x1, 0x1 & 0x5 = 0x1, so only the title label
        // gets the new text.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.tvEmptyTitle, title);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): description
    flag mapping end*/
}
