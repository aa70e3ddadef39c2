/*
 * Fills the fragment_barcode_reader views from a six-slot array and keeps lvPostLoading's
 * visibility in step with loadingHubMessages. Changes are tracked as bits in mDirtyFlags:
 * setLoadingHubMessages ORs in 0x1, invalidateAll sets 0x2, and each then requests a rebind.
 * executeBindings reads and clears the flags under the object's lock. If either bit was set, it
 * unboxes the value and passes it to ViewBindingsAdaptersKt.setVisibility for lvPostLoading; no
 * other view is updated after construction.
 */
package com.ralvinia.home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralvinia.home.R;
import com.ralvinia.home.bindingadapters.ViewBindingsAdaptersKt;
import com.ralvinia.stardust.components.atoms.other.XLoadingView;
import com.ralvinia.stardust.components.atoms.texts.TextLabel;

public class FragmentBarcodeReaderBindingImpl extends FragmentBarcodeReaderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps four view ids to array slots 2 to 5; slots 0 (the root) and 1 (lvPostLoading) are
        // not listed here, yet the constructor still reads them from bindings[0] and bindings[1].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvCameraView, 2);
        sViewsWithIds.put(R.id.viewDetectionArea, 3);
        sViewsWithIds.put(R.id.tvScanFeedbackText, 4);
        sViewsWithIds.put(R.id.tbObsToolbar, 5);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public FragmentBarcodeReaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the array length, one slot for each index from 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentBarcodeReaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields, which matches onFieldChange below observing nothing.
        super(bindingComponent, root, 0
            , (XLoadingView) bindings[1]
            , (Toolbar) bindings[5]
            , (PreviewView) bindings[2]
            , (TextLabel) bindings[4]
            , (View) bindings[3]
            );
        // Clears the tags of the two views taken from slots 1 and 0 once they have been mapped.
        this.lvPostLoading.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings applies the initial
        // loadingHubMessages value, even when it was never set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 bit is dropped; the 0x3 mask in
                // executeBindings still matches 0x2, so the binding still runs.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // No nested bindings exist, so pending work means only a non-zero flag word.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 43 is the generated id of the loadingHubMessages variable
        if (43 == variableId) {
            setLoadingHubMessages((Boolean) variable);
        }
        else {
            // Any other id returns false, telling the caller this layout has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLoadingHubMessages(@Nullable Boolean LoadingHubMessages) {
        // The field is written outside the lock; only the flag update is synchronized.
        this.mLoadingHubMessages = LoadingHubMessages;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells property observers about the change under id 43, then schedules the view update.
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Read-and-clear under the lock: a set arriving during this run ORs a new bit into the
            // cleared word and gets its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean loadingHubMessages = mLoadingHubMessages;
        boolean loadingHubMessagesGetValue = false;

        // 0x3 covers both bits, so either a set or an invalidateAll reaches the adapter call.
        if ((dirtyFlags & 0x3L) != 0) {
                // safeUnbox maps null to false, so a never-set or null value reaches setVisibility
                // as false.
                loadingHubMessagesGetValue = ViewDataBinding.safeUnbox(loadingHubMessages);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindingsAdaptersKt.setVisibility(this.lvPostLoading, loadingHubMessagesGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): loadingHubMessages
        flag 1 (0x2L): null
    flag mapping end*/
}
