/*
 * Concrete binding for fragment_attendance. It maps the view tree once into an array, hands the
 * typed entries to the parent class, and keeps a bit mask of what needs rebinding. executeBindings
 * sets nothing on this layout's own views. Its work is forwarding invalidation, the lifecycle
 * owner, pending-binding checks and execution to the two included-layout bindings, and marking
 * itself dirty when either of them reports a change. The invalidateAll call at the end of
 * construction schedules the first pass.
 */
package com.ralvinia.home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralvinia.home.R;

public class FragmentAttendanceBindingImpl extends FragmentAttendanceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized 14 to match the array that mapBindings fills. Slot 0, the root, contains the
        // included view_attendance_empty and view_account layouts at indexes 1 and 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0, 
            new String[] {"view_attendance_empty", "view_account"},
            new int[] {1, 2},
            new int[] {R.layout.view_attendance_empty,
                R.layout.view_account});
        // Maps each view with an id to its slot in the bindings array, indexes 3 to 13. Together
        // with the root at 0 and the includes at 1 and 2, that fills all 14 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tbAttendanceToolbar, 3);
        sViewsWithIds.put(R.id.srAttendance, 4);
        sViewsWithIds.put(R.id.rootView, 5);
        sViewsWithIds.put(R.id.flTopBanners, 6);
        sViewsWithIds.put(R.id.attendanceVerificationBanner, 7);
        sViewsWithIds.put(R.id.lytPartnerInfo, 8);
        sViewsWithIds.put(R.id.tv1, 9);
        sViewsWithIds.put(R.id.rvAttendanceChildList, 10);
        sViewsWithIds.put(R.id.lvAttendances, 11);
        sViewsWithIds.put(R.id.cvAttendanceSignIn, 12);
        sViewsWithIds.put(R.id.tvAttendanceSignIn, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentAttendanceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and fills a 14-entry array using the two tables above. Its
        // indexes must match the casts in the private constructor; for example, bindings[2] is the
        // view_account binding passed as accountButtonContainer.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentAttendanceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 reserves one observable slot per included binding. Those slots are the local field ids
        // 0 and 1 that onFieldChange switches on.
        super(bindingComponent, root, 2
            , (com.ralvinia.home.databinding.ViewAccountBinding) bindings[2]
            , (com.ralvinia.home.features.attendance.attendance_verification.AttendanceVerificationBanner) bindings[7]
            , (androidx.cardview.widget.CardView) bindings[12]
            , (android.widget.FrameLayout) bindings[6]
            , (com.ralvinia.stardust.components.atoms.other.XLoadingView) bindings[11]
            , (com.ralvinia.home.features.attendance.partnercontent.ViewPartnerContent) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            , (com.ralvinia.stardust.components.atoms.texts.KerningTextView) bindings[9]
            , (com.ralvinia.stardust.components.atoms.texts.TextLabel) bindings[13]
            , (com.ralvinia.home.databinding.ViewAttendanceEmptyBinding) bindings[1]
            );
        // Registers each included binding as contained in this one, so the parent and the child
        // bindings are tied together.
        setContainedBinding(this.accountButtonContainer);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag once mapping is done. setRootTag below then attaches this binding
        // to root.
        this.mboundView0.setTag(null);
        setContainedBinding(this.viewEmptyAttendance);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the invalidate-all bit. Assigning it, rather than OR-ing it in, replaces
                // any earlier bits.
                mDirtyFlags = 0x4L;
        }
        // The included bindings are invalidated as well, so their views are refreshed on the same
        // rebind.
        viewEmptyAttendance.invalidateAll();
        accountButtonContainer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks this binding's own flags under the lock first, then each child in turn. It
        // returns true as soon as any of them still has work pending.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (viewEmptyAttendance.hasPendingBindings()) {
            return true;
        }
        if (accountButtonContainer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variable id and returns true without storing anything.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwards the owner to both included bindings so that their observers follow the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        viewEmptyAttendance.setLifecycleOwner(lifecycleOwner);
        accountButtonContainer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot each included binding was registered under: 0 for
        // accountButtonContainer and 1 for viewEmptyAttendance. Any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeAccountButtonContainer((com.ralvinia.home.databinding.ViewAccountBinding) object, fieldId);
            case 1 :
                return onChangeViewEmptyAttendance((com.ralvinia.home.databinding.ViewAttendanceEmptyBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAccountButtonContainer(com.ralvinia.home.databinding.ViewAccountBinding AccountButtonContainer, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0 sets the dirty bit; any other field id returns false and marks
            // nothing. For example, with 0x4 already set, a change from accountButtonContainer ORs
            // in 0x1, which makes mDirtyFlags 0x5.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewEmptyAttendance(com.ralvinia.home.databinding.ViewAttendanceEmptyBinding ViewEmptyAttendance, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared under the lock before the children run. A change that arrives
            // while they execute therefore sets a fresh bit instead of being wiped out.
            mDirtyFlags = 0;
        }
        // The only work is running the children's bindings: the empty-state view first, then the
        // account container.
        executeBindingsOn(viewEmptyAttendance);
        executeBindingsOn(accountButtonContainer);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): accountButtonContainer
        flag 1 (0x2L): viewEmptyAttendance
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
