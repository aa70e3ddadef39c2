/*
 * Fills in the export-media views and has nothing to bind to them. The constructor looks up all
 * four views by id, clears the root's tag and calls invalidateAll. Since there are no variables,
 * executeBindings only clears the dirty flag, so hasPendingBindings turns false.
 */
package com.ralvinia.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralvinia.home.R;

public class FragmentExportMediaBindingImpl extends FragmentExportMediaBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The ids fill slots 1 to 4 for the four views and slot 0 holds the root, which is why
        // mapBindings gets a size of 5.
        sViewsWithIds.put(R.id.ltbToolbar, 1);
        sViewsWithIds.put(R.id.ivImageView, 2);
        sViewsWithIds.put(R.id.tvDetail, 3);
        sViewsWithIds.put(R.id.btnActionButton, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * All bits are set, so a rebind counts as pending from construction until executeBindings
     * first runs.
     */
    private long mDirtyFlags = -1L;

    public FragmentExportMediaBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentExportMediaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.ralvinia.stardust.components.atoms.buttons.RoundedButton) bindings[4]
            , (com.airbnb.lottie.LottieAnimationView) bindings[2]
            , (com.ralvinia.stardust.components.molecules.headers.LargeTitleToolbar) bindings[1]
            , (com.ralvinia.stardust.components.atoms.texts.KerningTextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because there is no variable to track separately.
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
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag is all a pass does, and it is what makes hasPendingBindings report
        // false afterwards.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so this returns false.
        return false;
    }

}
