/*
 * Implements the gallery item binding with a bitmask of dirty flags. Each setter stores its value,
 * sets one bit and asks for a rebind; executeBindings later reads and clears the mask under the
 * lock and updates only the views whose inputs changed. Bits 0 to 4 match the five variables, and
 * bit 5 marks a full refresh, which invalidateAll sets and which every view update also tests. The
 * preview image loads from the URL with a placeholder, the selection icon gets the selected or
 * unselected drawable, and the overlay, selection icon, video badge and heart get their visibility
 * from the Boolean variables.
 */
package com.ralvinia.home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralvinia.home.R;

public class ItemLearningGalleryBindingImpl extends ItemLearningGalleryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Both tables are null, meaning there are no included layouts and no views collected only
        // by id, so all six slots that mapBindings fills are views that executeBindings updates.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The heart image in slot 5 has no public field; executeBindings sets its filled-heart
     * drawable on a full refresh and its visibility from isLiked.
     */
    @NonNull
    private final android.widget.ImageView mboundView5;

    public ItemLearningGalleryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns six views indexed by slot, and the private constructor picks them
        // out by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemLearningGalleryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 to 4 become the public fields, and the local observable field count is 0, so
        // onFieldChange never has anything to handle.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.view.View) bindings[3]
            );
        this.ivMediaPreview.setTag(null);
        this.ivSelected.setTag(null);
        this.ivVideoIndicator.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.viewOverlay.setTag(null);
        // setRootTag links this binding to its root view, and invalidateAll then queues the first
        // full bind, so the views get values even before any setter runs.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs the mask: bit 5 alone matches every update in
                // executeBindings, so all views refresh. Before the first call the field starts
                // with all bits set.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set means a setter or invalidateAll ran since the last
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Maps each numeric variable id to its setter, and each id is the same one that setter
        // passes to notifyPropertyChanged. An unknown id returns false, and a value of the wrong
        // type throws ClassCastException.
        if (26 == variableId) {
            setIsInSelectionMode((Boolean) variable);
        }
        else if (56 == variableId) {
            setUrl((String) variable);
        }
        else if (39 == variableId) {
            setIsVideo((Boolean) variable);
        }
        else if (30 == variableId) {
            setIsLiked((Boolean) variable);
        }
        else if (28 == variableId) {
            setIsItemSelected((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsInSelectionMode(@Nullable Boolean IsInSelectionMode) {
        // Every setter follows the same order: store the field, set its bit under the lock, notify
        // observers, then request a rebind. The views are not touched until executeBindings runs.
        this.mIsInSelectionMode = IsInSelectionMode;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    @Override
    public void setUrl(@Nullable String Url) {
        this.mUrl = Url;
        synchronized(this) {
            // Bit 1 reaches only the preview image load, which uses mask 0x22.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }
    @Override
    public void setIsVideo(@Nullable Boolean IsVideo) {
        this.mIsVideo = IsVideo;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }
    @Override
    public void setIsLiked(@Nullable Boolean IsLiked) {
        this.mIsLiked = IsLiked;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    @Override
    public void setIsItemSelected(@Nullable Boolean IsItemSelected) {
        this.mIsItemSelected = IsItemSelected;
        synchronized(this) {
            // Bit 4 drives both the selection icon's drawable and the overlay's visibility,
            // through mask 0x30.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field-change callbacks never request a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshotting and zeroing the mask in one locked step means bits set by setters during
        // this pass stay in place for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each variable is read into a local once, so every view update in this pass uses one
        // consistent value.
        java.lang.Boolean isInSelectionMode = mIsInSelectionMode;
        java.lang.String url = mUrl;
        java.lang.Boolean isVideo = mIsVideo;
        java.lang.Boolean isLiked = mIsLiked;
        java.lang.Boolean isItemSelected = mIsItemSelected;

        boolean isInSelectionModeSafeUnbox = false;
        boolean isVideoSafeUnbox = false;
        boolean isLikedSafeUnbox = false;
        boolean isItemSelectedSafeUnbox = false;
        android.graphics.drawable.Drawable ivSelectedAndroidDrawableIcSelectedIvSelectedAndroidDrawableIcNotSelected = null;

        // Values are unboxed only when their own bit or the full-refresh bit is set; safeUnbox
        // turns a null Boolean into false, so unset variables are treated as false.
        if ((dirtyFlags & 0x21L) != 0) {
            // read ViewDataBinding.safeUnbox(isInSelectionMode)
            isInSelectionModeSafeUnbox = ViewDataBinding.safeUnbox(isInSelectionMode);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            // read ViewDataBinding.safeUnbox(isVideo)
            isVideoSafeUnbox = ViewDataBinding.safeUnbox(isVideo);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            // read ViewDataBinding.safeUnbox(isLiked)
            isLikedSafeUnbox = ViewDataBinding.safeUnbox(isLiked);
        }
        // Example: after setIsItemSelected(true) the mask is 0x10, and 0x10 & 0x30 is nonzero. The
        // flag unboxes to true, ic_selected is loaded for ivSelected, and the overlay visibility
        // is later set from true. With null, ic_not_selected is chosen instead.
        if ((dirtyFlags & 0x30L) != 0) {
            // read ViewDataBinding.safeUnbox(isItemSelected)
            isItemSelectedSafeUnbox = ViewDataBinding.safeUnbox(isItemSelected);
            if((dirtyFlags & 0x30L) != 0) {
                if(isItemSelectedSafeUnbox) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read isItemSelected ? @drawable/ic_selected : @drawable/ic_not_selected
                ivSelectedAndroidDrawableIcSelectedIvSelectedAndroidDrawableIcNotSelected = isItemSelectedSafeUnbox ? androidx.appcompat.content.res.AppCompatResources.getDrawable(ivSelected.getContext(), R.drawable.ic_selected) : androidx.appcompat.content.res.AppCompatResources.getDrawable(ivSelected.getContext(), R.drawable.ic_not_selected);
        }
        if ((dirtyFlags & 0x22L) != 0) {

            // Passes the URL to the app's image adapter, with ic_media_placeholder fetched on each
            // call.
            com.ralvinia.home.bindingadapters.ImageViewBindingAdaptersKt.setUrl(this.ivMediaPreview, url, androidx.appcompat.content.res.AppCompatResources.getDrawable(ivMediaPreview.getContext(), R.drawable.ic_media_placeholder));
        }
        if ((dirtyFlags & 0x30L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivSelected, ivSelectedAndroidDrawableIcSelectedIvSelectedAndroidDrawableIcNotSelected);
            com.ralvinia.home.bindingadapters.ViewBindingsAdaptersKt.setVisibility(this.viewOverlay, isItemSelectedSafeUnbox);
        }
        // ivSelected's drawable follows isItemSelected, but its visibility follows
        // isInSelectionMode, so both variables are needed for the icon's full state.
        if ((dirtyFlags & 0x21L) != 0) {

            com.ralvinia.home.bindingadapters.ViewBindingsAdaptersKt.setVisibility(this.ivSelected, isInSelectionModeSafeUnbox);
        }
        if ((dirtyFlags & 0x24L) != 0) {

            com.ralvinia.home.bindingadapters.ViewBindingsAdaptersKt.setVisibility(this.ivVideoIndicator, isVideoSafeUnbox);
        }
        // The heart drawable is constant, so it is set only on a full refresh (bit 5); later
        // passes change only the heart's visibility.
        if ((dirtyFlags & 0x20L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView5, androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView5.getContext(), R.drawable.ic_heart_filled));
        }
        if ((dirtyFlags & 0x28L) != 0) {

            com.ralvinia.home.bindingadapters.ViewBindingsAdaptersKt.setVisibility(this.mboundView5, isLikedSafeUnbox);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isInSelectionMode
        flag 1 (0x2L): url
        flag 2 (0x4L): isVideo
        flag 3 (0x8L): isLiked
        flag 4 (0x10L): isItemSelected
        flag 5 (0x20L): null
        flag 6 (0x40L): @drawable/ic_not_selected
        flag 7 (0x80L): @drawable/ic_selected
    flag mapping end*/
}
