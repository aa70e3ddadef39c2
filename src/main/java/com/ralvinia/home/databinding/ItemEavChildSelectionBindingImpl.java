/*
 * Turns three nullable values into view state: childName fills the title, subTitle fills the
 * subtitle, and hasPendingAttendance decides whether the verify-all button or the all-verified
 * text is shown. Each setter stores a value, ORs a bit into mDirtyFlags under the lock, notifies
 * and requests a rebind. executeBindings takes and clears the flags in one step, then updates only
 * the views whose masks match. Four views are found through binding tags and three by id, all in
 * one eight-slot array that the constructor hands to the parent.
 */
package com.ralvinia.home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralvinia.home.R;

public class ItemEavChildSelectionBindingImpl extends ItemEavChildSelectionBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.ivChildSelectionItemChildImage, 5);
    sViewsWithIds.put(R.id.btnViewAttendance, 6);
    sViewsWithIds.put(R.id.spChildSelectionItem, 7);
  }

  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public ItemEavChildSelectionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Eight slots: the root in slot 0, title 1, subtitle 2, verify-all button 3, all-verified text
    // 4, and the three id-mapped views in slots 5 to 7.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private ItemEavChildSelectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.google.android.material.button.MaterialButton) bindings[3]
        , (com.ralvinia.stardust.components.atoms.buttons.BorderedButton) bindings[6]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
        , (com.ralvinia.stardust.components.atoms.other.Separator) bindings[7]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        , (com.ralvinia.stardust.components.atoms.texts.TextLabel) bindings[2]
        , (com.ralvinia.stardust.components.atoms.texts.TextLabel) bindings[1]
        );
    // Tags are cleared only on the root and the four bound views, the ones found by tag.
    this.btnVerifyAll.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.tvAllVerified.setTag(null);
    this.tvChildSelectionItemSubtitle.setTag(null);
    this.tvChildSelectionItemTitle.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x8 alone suffices because each mask below (0x9, 0xc and 0xa) includes it, so the first
        // pass sets both visibilities and both texts.
        mDirtyFlags = 0x8L;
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
    // Routes a variable id to its setter, using the same ids the setters pass to
    // notifyPropertyChanged; an unknown id changes nothing and returns false.
    if (16 == variableId) {
      setHasPendingAttendance((Boolean) variable);
    }
    else if (5 == variableId) {
      setChildName((String) variable);
    }
    else if (53 == variableId) {
      setSubTitle((String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setHasPendingAttendance(@Nullable Boolean HasPendingAttendance) {
    this.mHasPendingAttendance = HasPendingAttendance;
    // The bit is set before notifying and requesting a rebind, so the scheduled pass sees it.
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(16);
    super.requestRebind();
  }

  public void setChildName(@Nullable String ChildName) {
    this.mChildName = ChildName;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(5);
    super.requestRebind();
  }

  public void setSubTitle(@Nullable String SubTitle) {
    this.mSubTitle = SubTitle;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(53);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Taking and zeroing the flags under the lock means a set during this pass marks a new bit for
    // the next pass instead of being cleared unseen.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.Boolean hasPendingAttendance = mHasPendingAttendance;
    java.lang.String childName = mChildName;
    java.lang.String subTitle = mSubTitle;
    int hasPendingAttendanceBtnVerifyAllAndroidViewViewVISIBLEBtnVerifyAllAndroidViewViewGONE = 0;
    boolean androidxDatabindingViewDataBindingSafeUnboxHasPendingAttendance = false;
    int hasPendingAttendanceTvAllVerifiedAndroidViewViewGONETvAllVerifiedAndroidViewViewVISIBLE = 0;

    // 0x9 is hasPendingAttendance (0x1) or rebind all (0x8); changing only the name (0x2) skips
    // this block and leaves both visibilities as they were.
    if ((dirtyFlags & 0x9L) != 0) {

                    // read androidx.databinding.ViewDataBinding.safeUnbox(hasPendingAttendance)
                    androidxDatabindingViewDataBindingSafeUnboxHasPendingAttendance = androidx.databinding.ViewDataBinding.safeUnbox(hasPendingAttendance);
            // safeUnbox, read just above, gives false for null, so a null flag takes the same
            // branch as false.
            if((dirtyFlags & 0x9L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxHasPendingAttendance) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                // A second pair of bits records the same choice for the all-verified text's
                // expression.
                if((dirtyFlags & 0x9L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxHasPendingAttendance) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }

                    // read androidx.databinding.ViewDataBinding.safeUnbox(hasPendingAttendance) ? View.VISIBLE : View.GONE
                    hasPendingAttendanceBtnVerifyAllAndroidViewViewVISIBLEBtnVerifyAllAndroidViewViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxHasPendingAttendance) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read androidx.databinding.ViewDataBinding.safeUnbox(hasPendingAttendance) ? View.GONE : View.VISIBLE
                    hasPendingAttendanceTvAllVerifiedAndroidViewViewGONETvAllVerifiedAndroidViewViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxHasPendingAttendance) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
    }
    // The two views are set opposite ways: true shows the button and makes the text GONE, while
    // false or null does the reverse, so exactly one of them is visible.
    if ((dirtyFlags & 0x9L) != 0) {
        this.btnVerifyAll.setVisibility(hasPendingAttendanceBtnVerifyAllAndroidViewViewVISIBLEBtnVerifyAllAndroidViewViewGONE);
        this.tvAllVerified.setVisibility(hasPendingAttendanceTvAllVerifiedAndroidViewViewGONETvAllVerifiedAndroidViewViewVISIBLE);
    }
    // 0xc is subTitle (0x4) or rebind all (0x8).
    if ((dirtyFlags & 0xcL) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvChildSelectionItemSubtitle, subTitle);
    }
    // 0xa is childName (0x2) or rebind all (0x8); a null string is passed to the text adapter as
    // it is.
    if ((dirtyFlags & 0xaL) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvChildSelectionItemTitle, childName);
    }
  }
  // 0x1L: hasPendingAttendance, 0x2L: childName, 0x4L: subTitle, 0x8L: rebind all;
  // 0x10L..0x80L: hasPendingAttendance resolved to false / true
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
