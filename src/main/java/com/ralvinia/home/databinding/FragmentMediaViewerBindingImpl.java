/*
 * Concrete binding for the media viewer layout, which declares no variables or expressions. The
 * constructor maps the view tree once into an array, fills the typed fields and marks the binding
 * dirty. Each later binding pass only clears the dirty flags. mDirtyFlags, guarded by
 * synchronized(this), is the class's only mutable state.
 */
package com.ralvinia.home.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralvinia.home.R;
import com.ralvinia.stardust.components.molecules.DownloadStatusView;
import com.ralvinia.stardust.components.molecules.RetryUploadBannerView;

public class FragmentMediaViewerBindingImpl extends FragmentMediaViewerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each child ID to its slot in the bindings array. Slot 0 is the root, so the four
        // children fill slots 1 to 4, which is why mapBindings below is given a size of 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llMediaViewerContainer, 1);
        sViewsWithIds.put(R.id.tbMediaViewer, 2);
        sViewsWithIds.put(R.id.bnrDownloadProgress, 3);
        sViewsWithIds.put(R.id.bnrRetryDownload, 4);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public FragmentMediaViewerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentMediaViewerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (DownloadStatusView) bindings[3]
            , (RetryUploadBannerView) bindings[4]
            , (LinearLayout) bindings[1]
            , (Toolbar) bindings[2]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // The root's tag is cleared before setRootTag records this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag used. Setting it keeps hasPendingBindings true until
                // executeBindings clears it.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            // Accepts any variable ID and returns true without storing anything.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set. The invalidateAll call in the constructor runs after this
     * initializer and replaces the value with 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
