/*
 * Binds an empty-state layout of a title label, a message label, an icon and an action button to
 * four nullable variables, and pushes only the values that changed onto the views. Each setter
 * stores its value, sets one bit in mDirtyFlags under the object lock, notifies property listeners
 * and requests a rebind. executeBindings later takes and clears those bits and updates just the
 * views whose bit, or the full-refresh bit 0x10, is set. The constructor ends with invalidateAll,
 * so the first pass writes every view.
 */
package com.ralvinia.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralvinia.home.bindingadapters.ViewBindingsAdaptersKt;

public class StandardEmptyStateBindingImpl extends StandardEmptyStateBinding {

    /**
     * Both tables are null: there are no included layouts and no id table, so mapBindings has no
     * id-to-slot mapping to consult for this layout.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public StandardEmptyStateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a five-slot array: slot 0 is the root ConstraintLayout, slot 4 the
        // RoundedButton, slot 2 the image view, and slots 1 and 3 the two TextLabels that the
        // private constructor casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private StandardEmptyStateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, which matches
        // onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (com.ralvinia.stardust.components.atoms.buttons.RoundedButton) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (com.ralvinia.stardust.components.atoms.texts.TextLabel) bindings[3]
            , (com.ralvinia.stardust.components.atoms.texts.TextLabel) bindings[1]
            );
        // Each mapped view's tag is reset to null once the view sits in the bindings array, and
        // the root layout's tag is reset the same way.
        this.btnActionButton.setTag(null);
        this.ivEmptyStateIcon.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvEmptyStateMessage.setTag(null);
        this.tvEmptyStateTitle.setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit and schedules a first pass, so every view is written even if
        // no variable was ever set (null texts and a null drawable).
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough: 0x10 alone matches every mask in executeBindings, so
                // any single-variable bits it overwrites are covered.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any setter or invalidateAll until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each id matches the one its setter passes to notifyPropertyChanged. An unknown id
        // returns false and changes nothing, and a value of the wrong type throws
        // ClassCastException from the cast.
        if (1 == variableId) {
            setActionBtnText((java.lang.String) variable);
        }
        else if (55 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (44 == variableId) {
            setMessage((java.lang.String) variable);
        }
        else if (18 == variableId) {
            setImageSrc((android.graphics.drawable.Drawable) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActionBtnText(@Nullable java.lang.String ActionBtnText) {
        // All four setters follow the same steps: store the value, set their bit (text 0x1, title
        // 0x2, message 0x4, drawable 0x8), notify, and request a rebind.
        this.mActionBtnText = ActionBtnText;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }
    @Override
    public void setMessage(@Nullable java.lang.String Message) {
        this.mMessage = Message;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }
    @Override
    public void setImageSrc(@Nullable android.graphics.drawable.Drawable ImageSrc) {
        this.mImageSrc = ImageSrc;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the bits in one locked step means a bit set by a setter after this
        // point survives for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String actionBtnText = mActionBtnText;
        java.lang.String title = mTitle;
        java.lang.String message = mMessage;
        android.graphics.drawable.Drawable imageSrc = mImageSrc;
        boolean actionBtnTextAndroidStringEmptyButtonVisibleButtonGONE = false;
        // Mask 0x11 is the button-text bit or the full refresh. For example, after only setTitle
        // the flags are 0x2: 0x2 & 0x11 is 0, so the button is left alone, while 0x2 & 0x12 is
        // nonzero, so the title is written. Null and "" both give false.
        if ((dirtyFlags & 0x11L) != 0) {
            // the action button is shown only when it has a text
            actionBtnTextAndroidStringEmptyButtonVisibleButtonGONE = !android.text.TextUtils.isEmpty(actionBtnText);
        }

        if ((dirtyFlags & 0x11L) != 0) {
            ViewBindingsAdaptersKt.setVisibility(this.btnActionButton, actionBtnTextAndroidStringEmptyButtonVisibleButtonGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnActionButton, actionBtnText);
        }
        // Mask 0x18 is the drawable bit or the full refresh, and a null drawable is handed to the
        // adapter unchanged.
        if ((dirtyFlags & 0x18L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivEmptyStateIcon, imageSrc);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEmptyStateMessage, message);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEmptyStateTitle, title);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): actionBtnText
        flag 1 (0x2L): title
        flag 2 (0x4L): message
        flag 3 (0x8L): imageSrc
        flag 4 (0x10L): null
    flag mapping end*/
}
