/*
 * Holds the inflated medication row and exposes its root, image, name label and icon holder view
 * as typed final fields. The inflate overloads inflate item_medication, optionally attach it to a
 * parent, and finish in bind. bind casts the root and looks up the remaining three children by id.
 * Any missing child raises a NullPointerException naming its resource.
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

public final class ItemMedicationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * clRoot is the same object as the one getRoot returns, because bind takes it from the root
   * instead of searching for it.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final AppCompatImageView ivMedicationItemImage;

  @NonNull
  public final TextLabel tvMedicationItemName;

  @NonNull
  public final View viewIconHolder;

  private ItemMedicationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull AppCompatImageView ivMedicationItemImage,
      @NonNull TextLabel tvMedicationItemName, @NonNull View viewIconHolder) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.ivMedicationItemImage = ivMedicationItemImage;
    this.tvMedicationItemName = tvMedicationItemName;
    this.viewIconHolder = viewIconHolder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMedicationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMedicationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_medication, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true. The inflater is always told not
      // to attach, so this is the only place the root joins the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMedicationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // clRoot comes from a cast rather than a lookup. A root that is not a ConstraintLayout
      // therefore throws a ClassCastException here, before any child is searched.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      // Setting id before each search lets the exception below name exactly the view that was not
      // found.
      id = R.id.ivMedicationItemImage;
      AppCompatImageView ivMedicationItemImage = ViewBindings.findChildViewById(rootView, id);
      if (ivMedicationItemImage == null) {
        break missingId;
      }

      id = R.id.tvMedicationItemName;
      TextLabel tvMedicationItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvMedicationItemName == null) {
        break missingId;
      }

      id = R.id.viewIconHolder;
      View viewIconHolder = ViewBindings.findChildViewById(rootView, id);
      if (viewIconHolder == null) {
        break missingId;
      }

      // The same root object is passed twice, once as rootView and once as clRoot.
      return new ItemMedicationBinding((ConstraintLayout) rootView, clRoot, ivMedicationItemImage,
          tvMedicationItemName, viewIconHolder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
