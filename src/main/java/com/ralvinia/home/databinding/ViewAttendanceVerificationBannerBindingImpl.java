/*
 * Concrete banner binding with no variables: it maps the six banner views and has nothing to push
 * to them. Construction maps the views, clears the root tag, records the binding on the root and
 * marks it dirty. executeBindings then only clears the dirty flag.
 */
package com.ralvinia.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralvinia.home.R;

public class ViewAttendanceVerificationBannerBindingImpl extends ViewAttendanceVerificationBannerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The ids map to slots 1 through 5. Slot 0 is the root CardView, so mapBindings is given a
        // size of 6.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.clContentContainer, 1);
        sViewsWithIds.put(R.id.imgUnverifiedAttendance, 2);
        sViewsWithIds.put(R.id.tvMessage, 3);
        sViewsWithIds.put(R.id.btnVerify, 4);
        sViewsWithIds.put(R.id.btnDismiss, 5);
    }

    public ViewAttendanceVerificationBannerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ViewAttendanceVerificationBannerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass constructor's order, not slot order: btnDismiss is
        // slot 5 and btnVerify is slot 4.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.ImageView) bindings[2]
            , (com.ralvinia.stardust.components.atoms.texts.TextLabel) bindings[3]
            );
        // Clears the tag the layout left on the root CardView before setRootTag records this
        // binding on the root.
        this.cvCtaBanner.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Returns true for every variableId and stores nothing, because this class holds no
        // variable fields.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only the dirty flag is reset, so hasPendingBindings returns false after the first
            // pass.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with all bits set, and the constructor's call to invalidateAll then sets it to 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
