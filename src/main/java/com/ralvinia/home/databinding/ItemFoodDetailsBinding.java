/*
 * Ties the item_food_details layout to typed fields so callers reach its children without repeated
 * lookups. Both inflate overloads build the view tree from that layout and pass it to bind, so a
 * fresh view and an existing view are checked the same way. bind finds the icon and three text
 * labels among the root's descendants and stores them, with the root, in final fields. After that
 * the holder is read-only, and getRoot returns the ConstraintLayout that the caller places on
 * screen.
 */
package com.ralvinia.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvinia.home.R;
import com.ralvinia.stardust.components.atoms.texts.TextLabel;

public final class ItemFoodDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivFoodItemIcon;

  @NonNull
  public final TextLabel tvFoodAmount;

  @NonNull
  public final TextLabel tvFoodName;

  @NonNull
  public final TextLabel tvFoodSep;

  private ItemFoodDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivFoodItemIcon, @NonNull TextLabel tvFoodAmount,
      @NonNull TextLabel tvFoodName, @NonNull TextLabel tvFoodSep) {
    this.rootView = rootView;
    this.ivFoodItemIcon = ivFoodItemIcon;
    this.tvFoodAmount = tvFoodAmount;
    this.tvFoodName = tvFoodName;
    this.tvFoodSep = tvFoodSep;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFoodDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFoodDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout params here; attaching is done by
    // the addView below. That means attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_food_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFoodDetailsBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one falls through to the error below.
    int id;
    // The labelled block keeps id set to the lookup that failed. For example, if only tvFoodName
    // is absent, the block exits with id equal to R.id.tvFoodName, and the message names that
    // resource.
    missingId: {
      id = R.id.ivFoodItemIcon;
      AppCompatImageView ivFoodItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivFoodItemIcon == null) {
        break missingId;
      }

      id = R.id.tvFoodAmount;
      TextLabel tvFoodAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvFoodAmount == null) {
        break missingId;
      }

      id = R.id.tvFoodName;
      TextLabel tvFoodName = ViewBindings.findChildViewById(rootView, id);
      if (tvFoodName == null) {
        break missingId;
      }

      id = R.id.tvFoodSep;
      TextLabel tvFoodSep = ViewBindings.findChildViewById(rootView, id);
      if (tvFoodSep == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here, not the missing-view error.
      return new ItemFoodDetailsBinding((ConstraintLayout) rootView, ivFoodItemIcon, tvFoodAmount,
          tvFoodName, tvFoodSep);
    }
    // getResourceName turns the numeric id into its full resource name, so the exception says
    // which child is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
