/*
 * Holds typed references to the views of the item_finance_child layout, whose root is a
 * ConstraintLayout. Both inflate overloads inflate that layout and pass the result to bind, and
 * callers that already have the inflated root can call bind directly. bind looks up each of the
 * nine child views by resource ID and calls the private constructor only after all nine are found.
 * If any lookup returns null, bind stops at that view and throws a NullPointerException naming its
 * ID, so a returned binding never has a null field.
 */
package com.ralvinia.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvinia.home.R;
import com.ralvinia.stardust.components.atoms.other.PillView;
import com.ralvinia.stardust.components.atoms.other.Separator;
import com.ralvinia.stardust.components.atoms.texts.KerningTextView;
import com.ralvinia.stardust.components.atoms.texts.TextLabel;

/**
 * Implements ViewBinding only, so it has no variables, dirty state or rebinding. It is a fixed set
 * of view references for one inflated item.
 */
public final class ItemFinanceChildBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group, which applies visibility and elevation changes to all the views it
   * references at once.
   */
  @NonNull
  public final Group groupCCSData;

  @NonNull
  public final LinearLayout llCWAContainer;

  @NonNull
  public final PillView pvItemFinanceChildMsg;

  @NonNull
  public final Separator sp1;

  @NonNull
  public final Separator sp2;

  @NonNull
  public final KerningTextView tvItemFinanceChildCCSLabel;

  @NonNull
  public final TextLabel tvItemFinanceChildCCSValue;

  @NonNull
  public final TextLabel tvItemFinanceChildCWA;

  @NonNull
  public final TextLabel tvItemFinanceChildName;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * was found.
   */
  private ItemFinanceChildBinding(@NonNull ConstraintLayout rootView, @NonNull Group groupCCSData,
      @NonNull LinearLayout llCWAContainer, @NonNull PillView pvItemFinanceChildMsg,
      @NonNull Separator sp1, @NonNull Separator sp2, @NonNull KerningTextView tvItemFinanceChildCCSLabel,
      @NonNull TextLabel tvItemFinanceChildCCSValue, @NonNull TextLabel tvItemFinanceChildCWA,
      @NonNull TextLabel tvItemFinanceChildName) {
    this.rootView = rootView;
    this.groupCCSData = groupCCSData;
    this.llCWAContainer = llCWAContainer;
    this.pvItemFinanceChildMsg = pvItemFinanceChildMsg;
    this.sp1 = sp1;
    this.sp2 = sp2;
    this.tvItemFinanceChildCCSLabel = tvItemFinanceChildCCSLabel;
    this.tvItemFinanceChildCCSValue = tvItemFinanceChildCCSValue;
    this.tvItemFinanceChildCWA = tvItemFinanceChildCWA;
    this.tvItemFinanceChildName = tvItemFinanceChildName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container.
   */
  @NonNull
  public static ItemFinanceChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFinanceChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false here so that inflate returns the item root rather than the parent;
    // when attachToParent is true, the root is added afterwards with addView, and the parent still
    // supplies layout params during inflation.
    View root = inflater.inflate(R.layout.item_finance_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFinanceChildBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that after a break it still holds the ID whose lookup
    // failed.
    int id;
    // Each failed lookup breaks out of this block and skips the return, so control reaches the
    // exception code only when a view is missing.
    missingId: {
      id = R.id.groupCCSData;
      // findChildViewById searches the views below the root. The lookups run in a fixed order and
      // the first null ends the search, so only one missing ID is reported even when several are
      // absent.
      Group groupCCSData = ViewBindings.findChildViewById(rootView, id);
      if (groupCCSData == null) {
        break missingId;
      }

      id = R.id.llCWAContainer;
      LinearLayout llCWAContainer = ViewBindings.findChildViewById(rootView, id);
      if (llCWAContainer == null) {
        break missingId;
      }

      id = R.id.pvItemFinanceChildMsg;
      PillView pvItemFinanceChildMsg = ViewBindings.findChildViewById(rootView, id);
      if (pvItemFinanceChildMsg == null) {
        break missingId;
      }

      id = R.id.sp1;
      Separator sp1 = ViewBindings.findChildViewById(rootView, id);
      if (sp1 == null) {
        break missingId;
      }

      id = R.id.sp2;
      Separator sp2 = ViewBindings.findChildViewById(rootView, id);
      if (sp2 == null) {
        break missingId;
      }

      id = R.id.tvItemFinanceChildCCSLabel;
      KerningTextView tvItemFinanceChildCCSLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvItemFinanceChildCCSLabel == null) {
        break missingId;
      }

      id = R.id.tvItemFinanceChildCCSValue;
      TextLabel tvItemFinanceChildCCSValue = ViewBindings.findChildViewById(rootView, id);
      if (tvItemFinanceChildCCSValue == null) {
        break missingId;
      }

      id = R.id.tvItemFinanceChildCWA;
      TextLabel tvItemFinanceChildCWA = ViewBindings.findChildViewById(rootView, id);
      if (tvItemFinanceChildCWA == null) {
        break missingId;
      }

      id = R.id.tvItemFinanceChildName;
      TextLabel tvItemFinanceChildName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemFinanceChildName == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ItemFinanceChildBinding((ConstraintLayout) rootView, groupCCSData, llCWAContainer,
          pvItemFinanceChildMsg, sp1, sp2, tvItemFinanceChildCCSLabel, tvItemFinanceChildCCSValue,
          tvItemFinanceChildCWA, tvItemFinanceChildName);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
