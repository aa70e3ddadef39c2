/*
 * Concrete binding for the medication authorisation form: it finds the form's views by slot index
 * in the inflated tree, records which of two Boolean flags changed in a bit mask, and on each
 * rebind shows or hides the daily frequency section and the medication name field. Setters set a
 * bit and request a rebind; executeBindings later takes the mask under a lock, clears it, and
 * applies only the updates whose bits were set. Bit 0x4 is set by invalidateAll to force both
 * updates, and the constructor calls it so the first pass binds everything.
 */
package com.ralvinia.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralvinia.home.R;

public class FragmentMedicationAuthFormBindingImpl extends FragmentMedicationAuthFormBinding  {

    /**
     * No included layouts are resolved by the mapping step; the administer-at row is instead
     * wrapped from slot 3 in the constructor.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the array that mapBindings fills; slots 0, 1 and 2 are
        // not listed here and are the views whose tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvAdministerAt, 3);
        sViewsWithIds.put(R.id.tbMedAuthFormToolbar, 4);
        sViewsWithIds.put(R.id.hvNewMedicationEvent, 5);
        sViewsWithIds.put(R.id.tvMedicationPhoto, 6);
        sViewsWithIds.put(R.id.glVertical, 7);
        sViewsWithIds.put(R.id.tvChildName, 8);
        sViewsWithIds.put(R.id.tvChildDOB, 9);
        sViewsWithIds.put(R.id.tvMedication, 10);
        sViewsWithIds.put(R.id.tvDosage, 11);
        sViewsWithIds.put(R.id.tvMeasurement, 12);
        sViewsWithIds.put(R.id.tvMethod, 13);
        sViewsWithIds.put(R.id.tvFrequency, 14);
        sViewsWithIds.put(R.id.btnAddAdministerAt, 15);
        sViewsWithIds.put(R.id.administerAtContainer, 16);
        sViewsWithIds.put(R.id.tvMedExpiryDate, 17);
        sViewsWithIds.put(R.id.tvAdminDetails, 18);
        sViewsWithIds.put(R.id.tvAdminDateTime, 19);
        sViewsWithIds.put(R.id.tvAdminAuthUntil, 20);
        sViewsWithIds.put(R.id.tvChildCanAdmin, 21);
        sViewsWithIds.put(R.id.tvMedProvided, 22);
        sViewsWithIds.put(R.id.tvAmtProvided, 23);
        sViewsWithIds.put(R.id.tvDigitalSignature, 24);
        sViewsWithIds.put(R.id.ivSignatureComplete, 25);
        sViewsWithIds.put(R.id.btnReview, 26);
        sViewsWithIds.put(R.id.lvMedication, 27);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentMedicationAuthFormBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 28 is the array length, one slot for each index 0 through 27 used above and in the
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private FragmentMedicationAuthFormBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, since this layout watches no observable objects; each
        // argument casts one slot to the declared view type, and slot 3 is wrapped by
        // ViewMedAdministerAtBinding.bind when present or passed as null otherwise.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[16]
            , (com.ralvinia.stardust.components.atoms.texts.TextLabel) bindings[15]
            , (com.ralvinia.stardust.components.atoms.buttons.RoundedButton) bindings[26]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (com.ralvinia.stardust.components.molecules.HealthEventDetailHeaderView) bindings[5]
            , (com.ralvinia.stardust.components.atoms.images.IconImageView) bindings[25]
            , (com.ralvinia.stardust.components.atoms.other.XLoadingView) bindings[27]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            , (com.ralvinia.stardust.components.atoms.texts.DropdownTextField) bindings[20]
            , (com.ralvinia.stardust.components.atoms.texts.DropdownTextField) bindings[19]
            , (com.ralvinia.stardust.components.atoms.texts.MultiLineUserInputField) bindings[18]
            , (bindings[3] != null) ? com.ralvinia.home.databinding.ViewMedAdministerAtBinding.bind((android.view.View) bindings[3]) : null
            , (com.ralvinia.stardust.components.atoms.texts.MultiLineUserInputField) bindings[23]
            , (com.ralvinia.stardust.components.atoms.texts.DropdownTextField) bindings[21]
            , (com.ralvinia.stardust.components.atoms.texts.MultiLineUserInputField) bindings[9]
            , (com.ralvinia.stardust.components.atoms.texts.MultiLineUserInputField) bindings[8]
            , (com.ralvinia.stardust.components.atoms.texts.DropdownTextField) bindings[24]
            , (com.ralvinia.stardust.components.atoms.texts.MultiLineUserInputField) bindings[11]
            , (com.ralvinia.stardust.components.atoms.texts.DropdownTextField) bindings[14]
            , (com.ralvinia.stardust.components.atoms.texts.DropdownTextField) bindings[12]
            , (com.ralvinia.stardust.components.atoms.texts.DropdownTextField) bindings[17]
            , (com.ralvinia.stardust.components.atoms.texts.DropdownTextField) bindings[22]
            , (com.ralvinia.stardust.components.atoms.texts.DropdownTextField) bindings[10]
            , (com.ralvinia.stardust.components.atoms.texts.MultiLineUserInputField) bindings[1]
            , (com.ralvinia.stardust.components.atoms.texts.TextLabel) bindings[6]
            , (com.ralvinia.stardust.components.atoms.texts.DropdownTextField) bindings[13]
            );
        // Clears the tags that marked these views for lookup, then tags the root with this binding
        // so a later bind on the same view can find it.
        this.dailyFrequencyLayout.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvMedicationName.setTag(null);
        setRootTag(root);
        // Sets bit 0x4, which both masks 0x5 and 0x6 test, so the first executeBindings applies
        // both visibilities.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x4 alone already makes every branch run, so earlier
                // bits add nothing.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means some visibility is still waiting to be applied.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // 21 and 35 are the binding ids of the two flags; any other id returns false so the caller
        // knows this binding has no such variable, and a non-Boolean value throws
        // ClassCastException on the cast.
        boolean variableSet = true;
        if (21 == variableId) {
            setIsDailyFrequency((Boolean) variable);
        }
        else if (35 == variableId) {
            setIsOtherMedicine((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsDailyFrequency(@Nullable Boolean IsDailyFrequency) {
        // The field is written before the bit is set, so a pass that sees bit 0x1 also reads the
        // new value; listeners are then told through property id 21 before the rebind is
        // scheduled.
        this.mIsDailyFrequency = IsDailyFrequency;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    @Override
    public void setIsOtherMedicine(@Nullable Boolean IsOtherMedicine) {
        // Same order as the other setter, using bit 0x2 and property id 35.
        this.mIsOtherMedicine = IsOtherMedicine;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so no outside change can dirty this binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reading and clearing in one locked block means a setter called during the pass sets a
        // fresh bit for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isDailyFrequency = mIsDailyFrequency;
        java.lang.Boolean isOtherMedicine = mIsOtherMedicine;

        // safeUnbox maps null to false, so an unset flag is bound the same as false.
        boolean androidXDatabindingViewDataBindingSafeUnboxIsDailyFrequency = false;
        boolean androidXDatabindingViewDataBindingSafeUnboxIsOtherMedicine = false;

        // 0x5 is bit 0x1 (daily frequency) or 0x4 (invalidateAll); for example a mask of 0x2 from
        // setIsOtherMedicine gives 0x2 & 0x5 = 0 and skips this branch.
        if ((dirtyFlags & 0x5L) != 0) {



                    // read androidx.databinding.ViewDataBinding.safeUnbox(isDailyFrequency)
                    androidXDatabindingViewDataBindingSafeUnboxIsDailyFrequency = androidx.databinding.ViewDataBinding.safeUnbox(isDailyFrequency);
        }
        // 0x6 is bit 0x2 (other medicine) or 0x4; a mask of 0x1 gives 0x1 & 0x6 = 0 and skips it.
        if ((dirtyFlags & 0x6L) != 0) {



                    // read androidx.databinding.ViewDataBinding.safeUnbox(isOtherMedicine)
                    androidXDatabindingViewDataBindingSafeUnboxIsOtherMedicine = androidx.databinding.ViewDataBinding.safeUnbox(isOtherMedicine);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Visibility of the daily frequency section follows the unboxed flag through the
            // project's setVisibility adapter.
            com.ralvinia.home.bindingadapters.ViewBindingsAdaptersKt.setVisibility(this.dailyFrequencyLayout, androidXDatabindingViewDataBindingSafeUnboxIsDailyFrequency);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The free-text medication name field follows the other-medicine flag the same way.
            com.ralvinia.home.bindingadapters.ViewBindingsAdaptersKt.setVisibility(this.tvMedicationName, androidXDatabindingViewDataBindingSafeUnboxIsOtherMedicine);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isDailyFrequency
        flag 1 (0x2L): isOtherMedicine
        flag 2 (0x4L): null
    flag mapping end*/
}
