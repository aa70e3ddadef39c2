/*
 * Fills the category TextView from the two bound values. Each setter stores its value, ORs one bit
 * into mDirtyFlags under the instance lock, notifies observers and asks for a rebind.
 * executeBindings later copies and clears the flags in one locked step and updates only the view
 * properties whose bits are set. The constructor maps the layout's views into an array, clears
 * their binding tags and calls invalidateAll, so the first pass writes both the text and the
 * background.
 */
package com.ralvinia.home.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralvinia.home.R;

public class ItemCategoryBindingImpl extends ItemCategoryBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Null because no view is looked up by id; both views are found through binding tags in the
   * layout.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  /**
   * The ConstraintLayout root, kept here only so its tag can be cleared.
   */
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public ItemCategoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks root and returns a two-slot array, with slot 0 holding the root and slot 1
    // the TextView; the private constructor receives that array.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private ItemCategoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local fields means no observable objects are tracked, which matches onFieldChange never
    // reporting a change.
    super(bindingComponent, root, 0
        , (TextView) bindings[1]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clearing the tags after mapping removes the binding markers from the inflated views;
    // setRootTag then ties root to this binding.
    this.mboundView0.setTag(null);
    this.tbSelectableFilter.setTag(null);
    setRootTag(root);
    // Field initialisers have already run, so this replaces the all-ones start value with only the
    // rebind-all bit before the first pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 alone is enough because both masks in executeBindings (0x5 and 0x6) include it, so
        // both views are rewritten.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any set bit counts as pending until executeBindings resets the flags to zero.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Maps a variable id to its setter; each id matches the one that setter passes to
    // notifyPropertyChanged. An unknown id changes nothing and returns false, and a value of the
    // wrong type fails the cast.
    if (37 == variableId) {
      setIsSelected((Boolean) variable);
    }
    else if (3 == variableId) {
      setCategoryName((String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setIsSelected(@Nullable Boolean IsSelected) {
    this.mIsSelected = IsSelected;
    synchronized(this) {
      // The bit is set before notifying and rebinding, so a pass scheduled by requestRebind sees
      // the new bit.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(37);
    super.requestRebind();
  }

  public void setCategoryName(@Nullable String CategoryName) {
    this.mCategoryName = CategoryName;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(3);
    super.requestRebind();
  }

  /**
   * Returns false because this binding observes no fields.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copying and clearing under the lock means a setter that runs during this pass sets a fresh
    // bit, so its change is bound on the next pass rather than lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Each field is read once into a local, so one pass works on a single snapshot of both values.
    java.lang.Boolean IsSelected = mIsSelected;
    java.lang.String CategoryName = mCategoryName;
    boolean androidxDatabindingViewDataBindingSafeUnboxIsSelected = false;
    android.graphics.drawable.Drawable bgSelectableFilterTbSelectableFilterTbSelectableFilterContextGetDrawableR0DrawableBgSelectableFilterSelectedBgSelectableFilterTbSelectableFilterContextGetDrawableR0DrawableBgSelectableFilterDeselected = null;

    // 0x5 is isSelected (0x1) or rebind all (0x4); for example, after only setCategoryName the
    // flags are 0x2, so this block is skipped and the background is left as it is.
    if ((dirtyFlags & 0x5L) != 0) {

                    // read androidx.databinding.ViewDataBinding.safeUnbox(IsSelected)
                    androidxDatabindingViewDataBindingSafeUnboxIsSelected = androidx.databinding.ViewDataBinding.safeUnbox(IsSelected);
            if((dirtyFlags & 0x5L) != 0) {
                // safeUnbox turns a null Boolean into false, so null picks the deselected drawable
                // just as false does.
                if(androidxDatabindingViewDataBindingSafeUnboxIsSelected) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                    // read androidx.databinding.ViewDataBinding.safeUnbox(IsSelected) ? @drawable/bg_selectable_filter_selected : @drawable/bg_selectable_filter_deselected
                    bgSelectableFilterTbSelectableFilterTbSelectableFilterContextGetDrawableR0DrawableBgSelectableFilterSelectedBgSelectableFilterTbSelectableFilterContextGetDrawableR0DrawableBgSelectableFilterDeselected = ((androidxDatabindingViewDataBindingSafeUnboxIsSelected) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(tbSelectableFilter.getContext(), R.drawable.bg_selectable_filter_selected)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(tbSelectableFilter.getContext(), R.drawable.bg_selectable_filter_deselected)));
    }
    // Applies the drawable chosen above, which AppCompatResources loaded through the TextView's
    // context.
    if ((dirtyFlags & 0x5L) != 0) {
        androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tbSelectableFilter, bgSelectableFilterTbSelectableFilterTbSelectableFilterContextGetDrawableR0DrawableBgSelectableFilterSelectedBgSelectableFilterTbSelectableFilterContextGetDrawableR0DrawableBgSelectableFilterDeselected);
    }
    // 0x6 is categoryName (0x2) or rebind all (0x4); a null name is passed to the text adapter
    // unchanged.
    if ((dirtyFlags & 0x6L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tbSelectableFilter, CategoryName);
    }
  }
  // 0x1L: isSelected, 0x2L: categoryName, 0x4L: rebind all;
  // 0x8L / 0x10L: isSelected resolved to false / true
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
