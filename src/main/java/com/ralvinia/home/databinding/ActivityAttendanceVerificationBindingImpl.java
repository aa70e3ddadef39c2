package com.ralvinia.home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralvinia.home.BR;
import com.ralvinia.home.R;
import com.ralvinia.home.bindingadapters.ViewBindingsAdaptersKt;

public class ActivityAttendanceVerificationBindingImpl extends ActivityAttendanceVerificationBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1,
            new String[] {"standard_empty_state"},
            new int[] {2},
            new int[] {R.layout.standard_empty_state});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.flFragmentContainerAttendanceVerification, 4);
        sViewsWithIds.put(R.id.tbAttendanceVerification, 5);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.FrameLayout mboundView1;

    public ActivityAttendanceVerificationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityAttendanceVerificationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.ralvinia.home.databinding.StandardEmptyStateBinding) bindings[2]
            , (android.widget.FrameLayout) bindings[4]
            , (com.ralvinia.stardust.components.atoms.other.XLoadingView) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[5]
            );
        setContainedBinding(this.errorState);
        this.lvAttendanceVerification.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        errorState.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return errorState.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.isError == variableId) {
            setIsError((Boolean) variable);
        }
        else if (BR.isLoading == variableId) {
            setIsLoading((Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setIsError(@Nullable Boolean IsError) {
        this.mIsError = IsError;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isError);
        super.requestRebind();
    }

    @Override
    public void setIsLoading(@Nullable Boolean IsLoading) {
        this.mIsLoading = IsLoading;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.isLoading);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        errorState.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0 && fieldId == BR._all) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x8L) != 0) {
            this.errorState.setTitle(getRoot().getResources().getString(R.string.unable_to_load));
            this.errorState.setActionBtnText(getRoot().getResources().getString(R.string.close));
        }
        if ((dirtyFlags & 0xaL) != 0) {
            ViewBindingsAdaptersKt.setVisibility(this.errorState.getRoot(), safeUnbox(mIsError));
        }
        if ((dirtyFlags & 0xcL) != 0) {
            ViewBindingsAdaptersKt.setVisibility(this.lvAttendanceVerification, safeUnbox(mIsLoading));
        }
        executeBindingsOn(errorState);
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
