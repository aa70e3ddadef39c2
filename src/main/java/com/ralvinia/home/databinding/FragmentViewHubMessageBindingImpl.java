/*
 * Binds the hub message layout: setters for the loading flag, message body, formatted date and
 * formatted time each store a value, set one dirty bit and request a rebind, and executeBindings
 * turns the collected bits into view updates. The loading flag alone drives the loading view.
 * Loading and body together choose between the message container and the swipe-refresh container.
 * Date and time fill the timestamp label, and the body fills the message text. The included
 * empty-post binding is invalidated, checked for pending work and executed together with this one.
 */
package com.ralvinia.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.ralvinia.home.R;
import com.ralvinia.home.bindingadapters.TextViewBindingAdapterKt;
import com.ralvinia.home.bindingadapters.ViewBindingsAdaptersKt;

public class FragmentViewHubMessageBindingImpl extends FragmentViewHubMessageBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The view in slot 2 (mboundView2) includes view_empty_post, whose binding is stored in
        // slot 7 of the 12-slot bindings array.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(2, 
            new String[] {"view_empty_post"},
            new int[] {7},
            new int[] {com.ralvinia.home.R.layout.view_empty_post});
        // Views with an id but no binding expression go to slots 8 through 11.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tbHubMessage, 8);
        sViewsWithIds.put(R.id.ivRefresh, 9);
        sViewsWithIds.put(R.id.skipSignInOut, 10);
        sViewsWithIds.put(R.id.bfvReadMessage, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Held here so its tag can be cleared; no binding expression targets it.
     */
    @Nullable
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView2;
    /**
     * Container toggled by messageContainerVisible in executeBindings.
     */
    @Nullable
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView3;
    // bit 0: included empty post, bits 1-4: variables, bit 5: invalidate all
    private long mDirtyFlags = -1L;

    public FragmentViewHubMessageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentViewHubMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1: the included empty-post binding, handled as local field 0 in
        // onFieldChange.
        super(bindingComponent, root, 1
            , (com.ralvinia.stardust.components.molecules.footers.ButtonFooterView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (com.ralvinia.stardust.components.atoms.other.XLoadingView) bindings[6]
            , (com.ralvinia.stardust.components.molecules.footers.ButtonFooterView) bindings[10]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
            , (com.ralvinia.stardust.components.molecules.headers.LargeTitleToolbar) bindings[8]
            , (com.ralvinia.stardust.components.atoms.texts.TextLabel) bindings[4]
            , (com.ralvinia.stardust.components.atoms.texts.KerningTextView) bindings[5]
            , (com.ralvinia.home.databinding.ViewEmptyPostBinding) bindings[7]
            );
        this.lvPostLoading.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.srlHubMessage.setTag(null);
        this.tlTimeStamp.setTag(null);
        this.tvHubMessageBody.setTag(null);
        setContainedBinding(this.viewEmptyPost);
        setRootTag(root);
        // Replaces the initial -1 with the invalidate-all bit and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 5 alone selects every input mask in executeBindings (0x22, 0x24, 0x26,
                // 0x38).
                mDirtyFlags = 0x20L;
        }
        viewEmptyPost.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (viewEmptyPost.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (42 == variableId) {
            setLoading((Boolean) variable);
        }
        else if (45 == variableId) {
            setMessageBody((String) variable);
        }
        else if (46 == variableId) {
            setMessageFormattedDate((String) variable);
        }
        else if (47 == variableId) {
            setMessageFormattedTime((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLoading(@Nullable Boolean Loading) {
        // Stores the value, flags it under the lock, notifies observers and then requests a
        // rebind; the views change later, in executeBindings.
        this.mLoading = Loading;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }
    @Override
    public void setMessageBody(@Nullable String MessageBody) {
        this.mMessageBody = MessageBody;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }
    @Override
    public void setMessageFormattedDate(@Nullable String MessageFormattedDate) {
        this.mMessageFormattedDate = MessageFormattedDate;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }
    @Override
    public void setMessageFormattedTime(@Nullable String MessageFormattedTime) {
        this.mMessageFormattedTime = MessageFormattedTime;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the included binding on the same lifecycle owner.
        viewEmptyPost.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewEmptyPost((com.ralvinia.home.databinding.ViewEmptyPostBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewEmptyPost(com.ralvinia.home.databinding.ViewEmptyPostBinding ViewEmptyPost, int fieldId) {
        // Only field id 0 of the included binding sets bit 0 and is reported as handled.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits together means a setter run during this pass marks bits
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean loading = mLoading;
        java.lang.String messageBody = mMessageBody;
        java.lang.String messageFormattedDate = mMessageFormattedDate;
        java.lang.String messageFormattedTime = mMessageFormattedTime;
        boolean safeUnboxLoading = false;
        boolean notLoading = false;
        boolean messageBodyNotNull = false;
        boolean messageBodyIsNull = false;
        boolean messageContainerVisible = false;
        boolean refreshContainerVisible = false;

        // Mask 0x26 includes the body bit, so changing only the body still recomputes notLoading
        // and the local bits that the body checks below rely on.
        if ((dirtyFlags & 0x26L) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(loading)
                safeUnboxLoading = ViewDataBinding.safeUnbox(loading);
                // read !androidx.databinding.ViewDataBinding.safeUnbox(loading)
                notLoading = !safeUnboxLoading;
                // Local-only bits: 0x80 and 0x200 mark not loading, while 0x40 and 0x100 mark
                // loading.
                if((dirtyFlags & 0x26L) != 0) {
                    if(notLoading) {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                    }
                }
        }
        // 0x280 is set only when not loading, so both body checks stay false while loading.
        // Example: loading false and body null give messageBodyIsNull true, so srlHubMessage shows
        // and mboundView3 stays hidden.
        if ((dirtyFlags & 0x280L) != 0) {
                messageBodyNotNull = (dirtyFlags & 0x200L) != 0 && messageBody != null;
                messageBodyIsNull = (dirtyFlags & 0x80L) != 0 && messageBody == null;
        }
        if ((dirtyFlags & 0x26L) != 0) {
                // the message shows once loaded with a body, the empty state once loaded without one
                messageContainerVisible = notLoading ? messageBodyNotNull : false;
                refreshContainerVisible = notLoading ? messageBodyIsNull : false;
        }

        // safeUnboxLoading was computed in the 0x26 block, which every 0x22 change also enters; a
        // null loading counts as false and hides lvPostLoading.
        if ((dirtyFlags & 0x22L) != 0) {
                ViewBindingsAdaptersKt.setVisibility(this.lvPostLoading, safeUnboxLoading);
        }
        if ((dirtyFlags & 0x26L) != 0) {
                ViewBindingsAdaptersKt.setVisibility(this.mboundView3, messageContainerVisible);
                ViewBindingsAdaptersKt.setVisibility(this.srlHubMessage, refreshContainerVisible);
        }
        if ((dirtyFlags & 0x38L) != 0) {
                // The date is passed first and the time second; a change to either one, or
                // invalidate all (0x38), updates the label.
                TextViewBindingAdapterKt.setDotSeparatedText(this.tlTimeStamp, messageFormattedDate, messageFormattedTime, null);
        }
        if ((dirtyFlags & 0x24L) != 0) {
                // A null body is passed through to setText; when not loading, mboundView3 is
                // hidden in that case.
                TextViewBindingAdapter.setText(this.tvHubMessageBody, messageBody);
        }
        // Runs the included binding's pending bindings after this binding's own.
        executeBindingsOn(viewEmptyPost);
    }
}
