/*
 * Concrete binding for the medication authorisation list: it finds the toolbar, button, loading
 * view and included empty-state layout in the inflated tree, and on rebind toggles the loading
 * view and empty state and fills the empty state's title and description from string resources.
 * Flag setters and the nested binding's change callback set bits in mDirtyFlags; executeBindings
 * takes and clears the mask under a lock, applies the updates whose bits are set, then runs the
 * nested binding. invalidateAll, called from the constructor, forces a full pass on both this
 * binding and the nested one.
 */
package com.ralvinia.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralvinia.home.R;

public class FragmentMedicationAuthorisationBindingImpl extends FragmentMedicationAuthorisationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized to the five-slot bindings array; the entry on slot 0 records that view_empty is
        // included under the root and is bound into slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"view_empty"},
            new int[] {2},
            new int[] {com.ralvinia.home.R.layout.view_empty});
        // Toolbar at slot 3 and button at slot 4; slot 1, the loading view, is found by its tag,
        // which the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tbMedicationAuthToolbar, 3);
        sViewsWithIds.put(R.id.btnCreateNewMedicationAuth, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentMedicationAuthorisationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: root, loading view, empty state, toolbar and button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentMedicationAuthorisationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, the nested empty-state binding, which is reported as local
        // field 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (com.ralvinia.stardust.components.atoms.texts.TextLabel) bindings[4]
            , (com.ralvinia.stardust.components.atoms.other.XLoadingView) bindings[1]
            , (com.ralvinia.home.databinding.ViewEmptyBinding) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            );
        this.lvMedicalAuthList.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers the nested binding as a child so its changes reach onFieldChange under local
        // field 0.
        setContainedBinding(this.medicationAuthEmptyState);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is included in every mask executeBindings tests (0xa, 0xc and 0x8), so a
                // full pass sets both visibilities and both strings.
                mDirtyFlags = 0x8L;
        }
        // The nested binding is invalidated too, so its own views rebind with the new title and
        // description.
        medicationAuthEmptyState.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the nested binding also counts, because this binding runs it at the end
        // of its pass.
        if (medicationAuthEmptyState.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 22 and 31 are the binding ids of the two flags; other ids return false, and a
        // non-Boolean value fails the cast.
        if (22 == variableId) {
            setIsEmptyList((Boolean) variable);
        }
        else if (31 == variableId) {
            setIsLoading((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsEmptyList(@Nullable Boolean IsEmptyList) {
        // Value first, then bit 0x2 under the lock, then listener notice with id 22 and a rebind
        // request.
        this.mIsEmptyList = IsEmptyList;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    @Override
    public void setIsLoading(@Nullable Boolean IsLoading) {
        // Same order, using bit 0x4 and id 31.
        this.mIsLoading = IsLoading;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The nested binding gets the same lifecycle owner, so anything it observes follows the
        // same lifecycle as this screen.
        medicationAuthEmptyState.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMedicationAuthEmptyState(((com.ralvinia.home.databinding.ViewEmptyBinding) object), fieldId);
        }
        return false;
    }
    /**
     * Field id 0 on the nested binding sets bit 0x1 and returns true to report that this binding
     * is now dirty; other field ids are ignored.
     */
    private boolean onChangeMedicationAuthEmptyState(com.ralvinia.home.databinding.ViewEmptyBinding binding, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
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
        // Locals default to null or false and are filled only by the branches whose bits are set.
        java.lang.Boolean isEmptyList = mIsEmptyList;
        java.lang.String medicationAuthEmptyStateDescription = null;
        java.lang.String medicationAuthEmptyStateTitle = null;
        java.lang.Boolean isLoading = mIsLoading;
        boolean androidXDatabindingViewDataBindingSafeUnboxIsLoading = false;
        boolean androidXDatabindingViewDataBindingSafeUnboxIsEmptyList = false;

        // 0xa is bit 0x2 (empty list) or 0x8; for example a mask of 0x4 from setIsLoading gives
        // 0x4 & 0xa = 0 and skips this.
        if ((dirtyFlags & 0xaL) != 0) {



                    // read androidx.databinding.ViewDataBinding.safeUnbox(isEmptyList)
                    androidXDatabindingViewDataBindingSafeUnboxIsEmptyList = androidx.databinding.ViewDataBinding.safeUnbox(isEmptyList);
        }
        // 0xc is bit 0x4 (loading) or 0x8; a mask of 0x2 gives 0x2 & 0xc = 0 and skips it.
        if ((dirtyFlags & 0xcL) != 0) {



                    // read androidx.databinding.ViewDataBinding.safeUnbox(isLoading)
                    androidXDatabindingViewDataBindingSafeUnboxIsLoading = androidx.databinding.ViewDataBinding.safeUnbox(isLoading);
        }
        // The strings come from fixed resources, so they are read only on a full invalidation (bit
        // 0x8).
        if ((dirtyFlags & 0x8L) != 0) {

            // read medicationAuthEmptyState.description
            medicationAuthEmptyStateDescription = getRoot().getResources().getString(R.string.medication_auth_empty_state_desc);
            // read medicationAuthEmptyState.title
            medicationAuthEmptyStateTitle = getRoot().getResources().getString(R.string.medication_auth_empty_state_title);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // The loading view's visibility follows the unboxed isLoading flag, null counting as
            // false.
            com.ralvinia.home.bindingadapters.ViewBindingsAdaptersKt.setVisibility(this.lvMedicalAuthList, androidXDatabindingViewDataBindingSafeUnboxIsLoading);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            this.medicationAuthEmptyState.setDescription(medicationAuthEmptyStateDescription);
            this.medicationAuthEmptyState.setTitle(medicationAuthEmptyStateTitle);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // Visibility is applied to the nested binding's root view, so the whole empty-state
            // block shows or hides together.
            com.ralvinia.home.bindingadapters.ViewBindingsAdaptersKt.setVisibility(this.medicationAuthEmptyState.getRoot(), androidXDatabindingViewDataBindingSafeUnboxIsEmptyList);
        }
        // Runs the nested binding after its title and description were set, so it shows them in
        // this same pass.
        executeBindingsOn(medicationAuthEmptyState);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): medicationAuthEmptyState
        flag 1 (0x2L): isEmptyList
        flag 2 (0x4L): isLoading
        flag 3 (0x8L): null
    flag mapping end*/
}
