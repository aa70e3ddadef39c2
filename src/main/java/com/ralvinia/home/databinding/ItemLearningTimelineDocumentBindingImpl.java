/*
 * Implements the timeline document binding with the same dirty-bit scheme. Seven setters each set
 * one bit from 0x1 to 0x40 and request a rebind, invalidateAll sets bit 7 (0x80), and
 * executeBindings clears the mask under the lock and updates only views whose inputs changed. The
 * header, type, title and count go to text views, the video flag sets the badge's visibility, and
 * the URL and placeholder drawable go to the media image. Two views found only by id are kept for
 * the public fields but never updated here.
 */
package com.ralvinia.home.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralvinia.home.R;

public class ItemLearningTimelineDocumentBindingImpl extends ItemLearningTimelineDocumentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views without expressions are found by id and stored at slots 7 and 8, after the bound
        // slots 0 to 6, which is why mapBindings is asked for nine entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cvItemDocumentsMedia, 7);
        sViewsWithIds.put(R.id.llDocumentsDescriptionContainer, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The media image at slot 2 has no public field; executeBindings gives it the URL and the
     * placeholder.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView2;

    public ItemLearningTimelineDocumentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemLearningTimelineDocumentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 7 is the card and slot 8 the description container; the TextLabel slots run in
        // reverse field order: 6 is the count, 5 the title and 4 the type.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[8]
            , (com.ralvinia.stardust.components.atoms.texts.TextLabel) bindings[6]
            , (com.ralvinia.stardust.components.atoms.texts.TextLabel) bindings[5]
            , (com.ralvinia.stardust.components.atoms.texts.TextLabel) bindings[4]
            );
        // Only the bound views have their tags cleared; the card and the container at slots 7 and
        // 8 are left as found.
        this.hvItemDocumentsDateHeader.setTag(null);
        this.ivVideoIndicator.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.tvItemDocumentResponseCount.setTag(null);
        this.tvItemDocumentTitle.setTag(null);
        this.tvItemDocumentType.setTag(null);
        setRootTag(root);
        // Queues the first full bind, so every text, visibility and image is set once even if no
        // setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 7 is in every mask in executeBindings, so this single bit refreshes all six
                // bound views.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true until executeBindings has consumed the mask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Dispatches numeric variable ids to setters, and each id matches the one its setter
        // notifies. Unknown ids return false, and a value of the wrong type fails the cast.
        if (17 == variableId) {
            setHeader((String) variable);
        }
        else if (56 == variableId) {
            setUrl((String) variable);
        }
        else if (39 == variableId) {
            setIsVideo((Boolean) variable);
        }
        else if (9 == variableId) {
            setDocumentType((String) variable);
        }
        else if (55 == variableId) {
            setTitle((String) variable);
        }
        else if (6 == variableId) {
            setCommentsCount((String) variable);
        }
        else if (49 == variableId) {
            setPlaceholder((Drawable) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHeader(@Nullable String Header) {
        // Setters store the value first, then set their bit under the lock, notify property
        // observers with the id used in setVariable, and request a rebind. The views change only
        // when executeBindings runs.
        this.mHeader = Header;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setUrl(@Nullable String Url) {
        this.mUrl = Url;
        synchronized(this) {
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
    public void setDocumentType(@Nullable String DocumentType) {
        this.mDocumentType = DocumentType;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }
    @Override
    public void setCommentsCount(@Nullable String CommentsCount) {
        this.mCommentsCount = CommentsCount;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setPlaceholder(@Nullable Drawable Placeholder) {
        this.mPlaceholder = Placeholder;
        synchronized(this) {
            // The placeholder shares the image update with the URL: 0x40 & 0xc2 is nonzero, so
            // setting a new placeholder reloads the current URL as well.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so there is nothing to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the mask in one locked step keeps bits set by concurrent setters for
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String header = mHeader;
        java.lang.String url = mUrl;
        java.lang.Boolean isVideo = mIsVideo;
        java.lang.String documentType = mDocumentType;
        java.lang.String title = mTitle;
        java.lang.String commentsCount = mCommentsCount;
        // Local copies keep every update in this pass on one set of values.
        android.graphics.drawable.Drawable placeholder = mPlaceholder;

        boolean isVideoSafeUnbox = false;

        // safeUnbox maps a null isVideo to false, so the badge's visibility is computed from false
        // until a value is set.
        if ((dirtyFlags & 0x84L) != 0) {
            // read ViewDataBinding.safeUnbox(isVideo)
            isVideoSafeUnbox = ViewDataBinding.safeUnbox(isVideo);
        }
        // Example: after setHeader alone the mask is 0x1, and 0x1 & 0x81 is nonzero, so only the
        // header text is set. Every other mask misses, and those views are left untouched.
        if ((dirtyFlags & 0x81L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hvItemDocumentsDateHeader, header);
        }
        if ((dirtyFlags & 0x84L) != 0) {

            com.ralvinia.home.bindingadapters.ViewBindingsAdaptersKt.setVisibility(this.ivVideoIndicator, isVideoSafeUnbox);
        }
        // Runs when the URL (0x2), the placeholder (0x40) or the full-refresh bit is set, and the
        // loader always gets both current values.
        if ((dirtyFlags & 0xc2L) != 0) {

            com.ralvinia.home.bindingadapters.ImageViewBindingAdaptersKt.setUrl(this.mboundView2, url, placeholder);
        }
        // The comment count text updates on bit 5 (0x20) or on a full refresh.
        if ((dirtyFlags & 0xa0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvItemDocumentResponseCount, commentsCount);
        }
        if ((dirtyFlags & 0x90L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvItemDocumentTitle, title);
        }
        if ((dirtyFlags & 0x88L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvItemDocumentType, documentType);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): header
        flag 1 (0x2L): url
        flag 2 (0x4L): isVideo
        flag 3 (0x8L): documentType
        flag 4 (0x10L): title
        flag 5 (0x20L): commentsCount
        flag 6 (0x40L): placeholder
        flag 7 (0x80L): null
    flag mapping end*/
}
