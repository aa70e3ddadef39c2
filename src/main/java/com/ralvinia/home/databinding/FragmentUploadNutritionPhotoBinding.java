/*
 * Binds the fragment_upload_nutrition_photo layout to typed references. inflate builds the tree
 * from that layout and passes its root to bind. bind looks up eleven child views by id, in field
 * order, and hands them with the root to the private constructor. Callers then use the public
 * final fields and getRoot in place of their own lookups. A binding exists only when every id
 * resolves; the first absent id ends binding with a NullPointerException naming it, so no instance
 * ever holds a null view.
 */
package com.ralvinia.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvinia.home.R;
import com.ralvinia.stardust.components.atoms.images.IconImageView;
import com.ralvinia.stardust.components.atoms.other.Separator;
import com.ralvinia.stardust.components.atoms.other.XLoadingView;
import com.ralvinia.stardust.components.atoms.texts.DropdownTextField;
import com.ralvinia.stardust.components.atoms.texts.MultiLineUserInputField;
import com.ralvinia.stardust.components.atoms.texts.TextLabel;
import com.ralvinia.stardust.components.molecules.footers.ButtonFooterView;

/**
 * Built only by bind through the private constructor, so all fields are assigned once and never
 * change.
 */
public final class FragmentUploadNutritionPhotoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ButtonFooterView bfPhotoNutritionSave;

  @NonNull
  public final IconImageView ivPhotoNutritionImage;

  @NonNull
  public final XLoadingView lvPhotoNutritionLoading;

  /**
   * photoNutritionSeparator1 and photoNutritionSeparator2 share a type but are looked up under
   * separate ids, and each must be present.
   */
  @NonNull
  public final Separator photoNutritionSeparator1;

  @NonNull
  public final Separator photoNutritionSeparator2;

  @NonNull
  public final SwitchCompat svPhotoNutritionOffered;

  @NonNull
  public final MultiLineUserInputField tvPhotoNutritionDescription;

  /**
   * tvPhotoNutritionMealType and tvPhotoNutritionTime are both DropdownTextField but are bound
   * from distinct ids, so swapping them in the layout would not be caught here.
   */
  @NonNull
  public final DropdownTextField tvPhotoNutritionMealType;

  @NonNull
  public final MultiLineUserInputField tvPhotoNutritionNotes;

  @NonNull
  public final TextLabel tvPhotoNutritionOfferedLabel;

  @NonNull
  public final DropdownTextField tvPhotoNutritionTime;

  /**
   * Copies each reference as given, with no checks of its own; bind guarantees that none is null.
   */
  private FragmentUploadNutritionPhotoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonFooterView bfPhotoNutritionSave, @NonNull IconImageView ivPhotoNutritionImage,
      @NonNull XLoadingView lvPhotoNutritionLoading, @NonNull Separator photoNutritionSeparator1,
      @NonNull Separator photoNutritionSeparator2, @NonNull SwitchCompat svPhotoNutritionOffered,
      @NonNull MultiLineUserInputField tvPhotoNutritionDescription,
      @NonNull DropdownTextField tvPhotoNutritionMealType,
      @NonNull MultiLineUserInputField tvPhotoNutritionNotes,
      @NonNull TextLabel tvPhotoNutritionOfferedLabel,
      @NonNull DropdownTextField tvPhotoNutritionTime) {
    this.rootView = rootView;
    this.bfPhotoNutritionSave = bfPhotoNutritionSave;
    this.ivPhotoNutritionImage = ivPhotoNutritionImage;
    this.lvPhotoNutritionLoading = lvPhotoNutritionLoading;
    this.photoNutritionSeparator1 = photoNutritionSeparator1;
    this.photoNutritionSeparator2 = photoNutritionSeparator2;
    this.svPhotoNutritionOffered = svPhotoNutritionOffered;
    this.tvPhotoNutritionDescription = tvPhotoNutritionDescription;
    this.tvPhotoNutritionMealType = tvPhotoNutritionMealType;
    this.tvPhotoNutritionNotes = tvPhotoNutritionNotes;
    this.tvPhotoNutritionOfferedLabel = tvPhotoNutritionOfferedLabel;
    this.tvPhotoNutritionTime = tvPhotoNutritionTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUploadNutritionPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUploadNutritionPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build layout params for the root. Attaching happens separately below,
    // so the returned view is the inflated root rather than parent.
    View root = inflater.inflate(R.layout.fragment_upload_nutrition_photo, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the inflated root, and the lookups do not depend on whether it was attached.
    return bind(root);
  }

  /**
   * Stops at the first missing id, so later ids go unchecked and a single failure names exactly
   * one view.
   */
  @NonNull
  public static FragmentUploadNutritionPhotoBinding bind(@NonNull View rootView) {
    // id keeps the lookup in progress, so the first missing view can be reported.
    int id;
    // Every break leaves this labeled block before the return, with id holding the id that failed.
    missingId: {
      id = R.id.bfPhotoNutritionSave;
      ButtonFooterView bfPhotoNutritionSave = ViewBindings.findChildViewById(rootView, id);
      if (bfPhotoNutritionSave == null) {
        break missingId;
      }

      id = R.id.ivPhotoNutritionImage;
      // The lookup result is cast to IconImageView at this assignment, so a different view class
      // under this id throws ClassCastException rather than reaching the null check.
      IconImageView ivPhotoNutritionImage = ViewBindings.findChildViewById(rootView, id);
      if (ivPhotoNutritionImage == null) {
        break missingId;
      }

      id = R.id.lvPhotoNutritionLoading;
      XLoadingView lvPhotoNutritionLoading = ViewBindings.findChildViewById(rootView, id);
      if (lvPhotoNutritionLoading == null) {
        break missingId;
      }

      id = R.id.photoNutritionSeparator1;
      Separator photoNutritionSeparator1 = ViewBindings.findChildViewById(rootView, id);
      if (photoNutritionSeparator1 == null) {
        break missingId;
      }

      id = R.id.photoNutritionSeparator2;
      Separator photoNutritionSeparator2 = ViewBindings.findChildViewById(rootView, id);
      if (photoNutritionSeparator2 == null) {
        break missingId;
      }

      id = R.id.svPhotoNutritionOffered;
      SwitchCompat svPhotoNutritionOffered = ViewBindings.findChildViewById(rootView, id);
      if (svPhotoNutritionOffered == null) {
        break missingId;
      }

      id = R.id.tvPhotoNutritionDescription;
      MultiLineUserInputField tvPhotoNutritionDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoNutritionDescription == null) {
        break missingId;
      }

      id = R.id.tvPhotoNutritionMealType;
      DropdownTextField tvPhotoNutritionMealType = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoNutritionMealType == null) {
        break missingId;
      }

      id = R.id.tvPhotoNutritionNotes;
      MultiLineUserInputField tvPhotoNutritionNotes = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoNutritionNotes == null) {
        break missingId;
      }

      id = R.id.tvPhotoNutritionOfferedLabel;
      TextLabel tvPhotoNutritionOfferedLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoNutritionOfferedLabel == null) {
        break missingId;
      }

      id = R.id.tvPhotoNutritionTime;
      DropdownTextField tvPhotoNutritionTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoNutritionTime == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed. The root must be a ConstraintLayout, or this
      // cast throws ClassCastException.
      return new FragmentUploadNutritionPhotoBinding((ConstraintLayout) rootView,
          bfPhotoNutritionSave, ivPhotoNutritionImage, lvPhotoNutritionLoading,
          photoNutritionSeparator1, photoNutritionSeparator2, svPhotoNutritionOffered,
          tvPhotoNutritionDescription, tvPhotoNutritionMealType, tvPhotoNutritionNotes,
          tvPhotoNutritionOfferedLabel, tvPhotoNutritionTime);
    }
    // Example: if tvPhotoNutritionTime is the first absent view, id equals
    // R.id.tvPhotoNutritionTime, and the message is "Missing required view with ID: " followed by
    // that id's package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
