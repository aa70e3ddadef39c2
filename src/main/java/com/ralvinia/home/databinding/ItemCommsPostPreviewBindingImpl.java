/*
 * Supplies the comms post preview views to its parent type and keeps the binding bookkeeping,
 * although no values are bound. The constructor maps the layout's views by id into a nine-slot
 * array, hands them to the parent in the parent's parameter order, clears the root tag and marks
 * everything dirty. executeBindings then only resets the flags.
 */
package com.ralvinia.home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralvinia.home.R;

public class ItemCommsPostPreviewBindingImpl extends ItemCommsPostPreviewBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.viewCommsMessagesSubHeader, 1);
    sViewsWithIds.put(R.id.tvCommsMessagesSubHeader, 2);
    sViewsWithIds.put(R.id.ivItemMessageServiceIcon, 3);
    sViewsWithIds.put(R.id.ivItemMessageServiceIconBorder, 4);
    sViewsWithIds.put(R.id.viewPostUnreadIndicator, 5);
    sViewsWithIds.put(R.id.tvItemMessageTitle, 6);
    sViewsWithIds.put(R.id.tvItemMessageDate, 7);
    sViewsWithIds.put(R.id.tvItemMessageBody, 8);
  }

  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public ItemCommsPostPreviewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Nine slots: the root plus the eight views listed in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private ItemCommsPostPreviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The slots are read out of order to match the parent constructor; for example, slot 3 (the
    // service icon) comes first and slot 1 (the sub-header row) comes seventh.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
        , (android.widget.ImageView) bindings[4]
        , (com.ralvinia.stardust.components.atoms.texts.TextLabel) bindings[2]
        , (com.ralvinia.stardust.components.atoms.texts.TextLabel) bindings[8]
        , (com.ralvinia.stardust.components.atoms.texts.TextLabel) bindings[7]
        , (com.ralvinia.stardust.components.atoms.texts.KerningTextView) bindings[6]
        , (android.widget.LinearLayout) bindings[1]
        , (android.view.View) bindings[5]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Only the root carries a binding tag here; the other views were found by id, so this is the
    // only tag cleared.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets the single rebind-all bit, so hasPendingBindings reports true until the next pass.
        mDirtyFlags = 0x1L;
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
    // No variable id is checked, so every call returns true and stores nothing.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // With nothing bound, the pass only clears the flags, after which hasPendingBindings returns
    // false.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // 0x1L: rebind all
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
