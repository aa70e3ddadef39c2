/*
 * Binds the item_eav_child_selection layout to three nullable values: a child name, a subtitle and
 * a pending-attendance flag. The public fields expose seven views, including a verify-all button,
 * an all-verified text, a view-attendance button, an image and a separator, so callers can also
 * reach views that no variable drives. The setters are abstract and implemented by the concrete
 * subclass, which records each change and schedules a rebind; the getters return the last stored
 * value or null. The static inflate and bind methods build the binding from the layout id.
 */
package com.ralvinia.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.ralvinia.home.R;
import com.ralvinia.stardust.components.atoms.buttons.BorderedButton;
import com.ralvinia.stardust.components.atoms.other.Separator;
import com.ralvinia.stardust.components.atoms.texts.TextLabel;

public abstract class ItemEavChildSelectionBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnVerifyAll;

  @NonNull
  public final BorderedButton btnViewAttendance;

  @NonNull
  public final AppCompatImageView ivChildSelectionItemChildImage;

  @NonNull
  public final Separator spChildSelectionItem;

  @NonNull
  public final AppCompatTextView tvAllVerified;

  @NonNull
  public final TextLabel tvChildSelectionItemSubtitle;

  @NonNull
  public final TextLabel tvChildSelectionItemTitle;

  /**
   * Read by getChildName and bound as the title text.
   */
  @Bindable
  protected String mChildName;

  /**
   * Read by getSubTitle and bound as the subtitle text.
   */
  @Bindable
  protected String mSubTitle;

  /**
   * Boxed so it can be null; the binding pass treats null as false.
   */
  @Bindable
  protected Boolean mHasPendingAttendance;

  /**
   * The views arrive already cast by the subclass. Their order matters because the two TextLabel
   * arguments, subtitle then title, share one type.
   */
  protected ItemEavChildSelectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton btnVerifyAll, BorderedButton btnViewAttendance,
      AppCompatImageView ivChildSelectionItemChildImage, Separator spChildSelectionItem,
      AppCompatTextView tvAllVerified, TextLabel tvChildSelectionItemSubtitle,
      TextLabel tvChildSelectionItemTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnVerifyAll = btnVerifyAll;
    this.btnViewAttendance = btnViewAttendance;
    this.ivChildSelectionItemChildImage = ivChildSelectionItemChildImage;
    this.spChildSelectionItem = spChildSelectionItem;
    this.tvAllVerified = tvAllVerified;
    this.tvChildSelectionItemSubtitle = tvChildSelectionItemSubtitle;
    this.tvChildSelectionItemTitle = tvChildSelectionItemTitle;
  }

  public abstract void setChildName(@Nullable String childName);

  @Nullable
  public String getChildName() {
    return mChildName;
  }

  public abstract void setSubTitle(@Nullable String subTitle);

  @Nullable
  public String getSubTitle() {
    return mSubTitle;
  }

  /**
   * The subclass implementation also flags the change, so the visibility of the verify-all and
   * all-verified views is recomputed.
   */
  public abstract void setHasPendingAttendance(@Nullable Boolean hasPendingAttendance);

  @Nullable
  public Boolean getHasPendingAttendance() {
    return mHasPendingAttendance;
  }

  @NonNull
  public static ItemEavChildSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemEavChildSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.item_eav_child_selection into root, attaching only when attachToRoot is
    // true.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_eav_child_selection, root, attachToRoot, component);
  }

  @NonNull
  public static ItemEavChildSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemEavChildSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_eav_child_selection, null, false, component);
  }

  public static ItemEavChildSelectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemEavChildSelectionBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result, so view must come from item_eav_child_selection.
    return (ItemEavChildSelectionBinding)bind(component, view, R.layout.item_eav_child_selection);
  }
}
