/*
 * Concrete binding for activity_video_player that keeps one bindable value, the placeholder URL,
 * in sync with the PlayerView. Setting the URL marks a dirty bit and requests a rebind.
 * executeBindings later reads and clears the bits under the object's lock and, if a relevant bit
 * is set, passes the URL to setArtworkUrl. invalidateAll marks the binding dirty, so the first
 * binding pass applies the current value, even null.
 */
package com.ralvinia.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralvinia.home.R;

public class ActivityVideoPlayerBindingImpl extends ActivityVideoPlayerBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tbVideoPlayer, 2);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ActivityVideoPlayerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityVideoPlayerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read by index: 2 is the toolbar, 1 the player and 0 the root FrameLayout. The
        // 0 passed to super means no observable fields are watched, which is why onFieldChange
        // returns false.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (com.google.android.exoplayer2.ui.PlayerView) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.videoPlayer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x2, replacing the all-ones start value. The 0x3 mask in
                // executeBindings still sees this bit, so the adapter runs on the next rebind.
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
        // 50 is the same id that setPlaceholderUrl reports through notifyPropertyChanged. Any
        // other id is left unhandled and reported as false.
        if (50 == variableId) {
            setPlaceholderUrl((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPlaceholderUrl(@Nullable String PlaceholderUrl) {
        this.mPlaceholderUrl = PlaceholderUrl;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(50);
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
            mDirtyFlags = 0;
        }
        java.lang.String placeholderUrl = mPlaceholderUrl;
        // Example: after only setPlaceholderUrl, dirtyFlags is 0x1, and 0x1 & 0x3 is non-zero, so
        // setArtworkUrl runs. With nothing dirty the call is skipped.
        if ((dirtyFlags & 0x3L) != 0) {

            com.ralvinia.home.bindingadapters.PlayerViewBindingAdaptersKt.setArtworkUrl(this.videoPlayer, placeholderUrl);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): placeholderUrl
        flag 1 (0x2L): null
    flag mapping end*/
}
