/*
 * Implements the attachment binding by finding the root and two child views once, then copying the
 * file name into the text view whenever a rebind runs. setFileName and invalidateAll raise bits in
 * mDirtyFlags under the instance lock and request a rebind. executeBindings later takes and clears
 * those bits under the same lock and sets the text if either known bit was raised. The image view
 * is only captured and never written here.
 */
package com.ralvinia.home.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ralvinia.home.R;

public class ItemAttachmentBindingImpl extends ItemAttachmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the ivAttachment view id to slot 2 of the three-slot array built by mapBindings;
        // slots 0 and 1 are read below as the root and the text view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivAttachment, 2);
    }
    @NonNull
    private final ConstraintLayout boundView0;

    public ItemAttachmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemAttachmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (TextView) bindings[1]
            );
        this.boundView0 = (ConstraintLayout) bindings[0];
        // The root and text view tags are reset to null once their views sit in the bindings
        // array.
        this.boundView0.setTag(null);
        this.tvAttachment.setTag(null);
        setRootTag(root);
        // Forces the first binding pass by replacing the all-ones initial flags with 0x2, which
        // executeBindings treats as a reason to set the text even if setFileName is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only the variable id that setFileName reports through notifyPropertyChanged is handled;
        // any other id returns false and leaves the state unchanged. A non-String value throws
        // ClassCastException at the cast.
        if (10 == variableId) {
            setFileName((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFileName(@Nullable java.lang.String FileName) {
        // The field is written before the flag is raised, so the rebind the flag triggers reads
        // the new value.
        this.mFileName = FileName;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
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
            // Snapshot and reset happen in one locked step, so a setter call that raises a flag
            // after this point schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String fileName = mFileName;
        // Mask 0x3 covers both flags: setFileName alone leaves 0x1 and invalidateAll leaves 0x2,
        // and either gives a nonzero result, so the text is set. With 0 the view is left
        // untouched.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.tvAttachment, fileName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fileName
        flag 1 (0x2L): null
    flag mapping end*/
}
