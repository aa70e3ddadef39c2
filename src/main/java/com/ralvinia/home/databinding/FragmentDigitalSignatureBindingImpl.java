/*
 * Connects a signature-capture layout to its views and keeps two of them in step with one nullable
 * Boolean, isSigning. The constructor gathers the view hierarchy into a ten-slot array, hands the
 * views to the superclass and calls invalidateAll so the first pass runs. setIsSigning stores the
 * value, sets dirty bit 0x1 and requests a rebind. executeBindings later takes and clears the
 * dirty bits under the object's lock; when either bit of 0x3 is set, it passes isSigning to the
 * visibility adapter for btnSaveSignature and its negation for emptySignatureView.
 */
package com.ralvinia.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralvinia.home.R;

public class FragmentDigitalSignatureBindingImpl extends FragmentDigitalSignatureBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tbSignatureToolbar, 3);
        sViewsWithIds.put(R.id.guideline, 4);
        sViewsWithIds.put(R.id.ivSignatureImg, 5);
        sViewsWithIds.put(R.id.ivSignatureText, 6);
        sViewsWithIds.put(R.id.signature_pad, 7);
        sViewsWithIds.put(R.id.btnSignatureClear, 8);
        sViewsWithIds.put(R.id.lvSignature, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Starts with every bit set, so hasPendingBindings is true from construction. Afterwards bit
     * 0x1 marks a changed isSigning and bit 0x2 a full invalidation.
     */
    private long mDirtyFlags = -1L;

    public FragmentDigitalSignatureBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentDigitalSignatureBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.ralvinia.stardust.components.atoms.texts.TextLabel) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (com.ralvinia.stardust.components.atoms.texts.TextLabel) bindings[6]
            , (com.ralvinia.stardust.components.atoms.other.XLoadingView) bindings[9]
            , (com.github.gcacace.signaturepad.views.SignaturePad) bindings[7]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            );
        this.btnSaveSignature.setTag(null);
        this.emptySignatureView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // With isSigning still null, the first pass unboxes it to false, so the save button gets
        // false and emptySignatureView gets true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which drops a pending 0x1; that does no harm because
                // executeBindings tests the combined mask 0x3 either way.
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
        // Only id 38, the same id setIsSigning announces, is accepted; any other id leaves the
        // binding untouched and returns false.
        if (38 == variableId) {
            // A non-Boolean argument throws ClassCastException here, while null is accepted and
            // later reads as false.
            setIsSigning((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsSigning(@Nullable java.lang.Boolean IsSigning) {
        this.mIsSigning = IsSigning;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags in one locked step means a setIsSigning that lands after
        // this point sets its bit again and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isSigning = mIsSigning;
        boolean isSigningNot = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsSigning = false;

        if ((dirtyFlags & 0x3L) != 0) {



                    // read isSigning
                    androidxDatabindingViewDataBindingSafeUnboxIsSigning = androidx.databinding.ViewDataBinding.safeUnbox(isSigning);
                    // read !(isSigning)
                    isSigningNot = !(androidxDatabindingViewDataBindingSafeUnboxIsSigning);
        }
        // Both views are written together with opposite values: for isSigning true the save button
        // gets true and emptySignatureView gets false.
        if ((dirtyFlags & 0x3L) != 0) {

            com.ralvinia.home.bindingadapters.ViewBindingsAdaptersKt.setVisibility(this.btnSaveSignature, androidxDatabindingViewDataBindingSafeUnboxIsSigning);
            com.ralvinia.home.bindingadapters.ViewBindingsAdaptersKt.setVisibility(this.emptySignatureView, isSigningNot);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The binding observes no fields (count 0 in the constructor), so no change is handled
        // here.
        return false;
    }

}
