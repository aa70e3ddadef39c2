/*
 * Binds the item_nutrition layout to typed fields: two images and two text labels under a
 * ConstraintLayout root. Callers inflate the layout with either inflate method or hand an existing
 * view to bind. In both cases bind resolves the four children in a fixed order and builds the
 * instance only when every lookup succeeds. If a lookup fails, bind throws a NullPointerException
 * that carries the resource name of the first missing id.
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

public final class ItemNutritionBinding implements ViewBinding {
  /**
   * Holds the view given to bind; the cast to ConstraintLayout happens in bind, so any other root
   * type fails there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivNutritionArrowIcon;

  @NonNull
  public final AppCompatImageView ivNutritionIcon;

  @NonNull
  public final TextLabel tvNutritionAmount;

  @NonNull
  public final TextLabel tvNutritionName;

  /**
   * Reached only from bind, so every argument has already been checked non-null.
   */
  private ItemNutritionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivNutritionArrowIcon,
      @NonNull AppCompatImageView ivNutritionIcon, @NonNull TextLabel tvNutritionAmount,
      @NonNull TextLabel tvNutritionName) {
    this.rootView = rootView;
    this.ivNutritionArrowIcon = ivNutritionArrowIcon;
    this.ivNutritionIcon = ivNutritionIcon;
    this.tvNutritionAmount = tvNutritionAmount;
    this.tvNutritionName = tvNutritionName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment; the root's layout params are then not derived from
   * any container.
   */
  @NonNull
  public static ItemNutritionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNutritionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always left to the step below, so bind receives the layout root and never the
    // parent. attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_nutrition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNutritionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Lookups run in field order, and a missing child jumps past the return with id set to that
    // child's id. If tvNutritionAmount is absent, for instance, the two image lookups succeeded
    // and the message names tvNutritionAmount.
    missingId: {
      id = R.id.ivNutritionArrowIcon;
      AppCompatImageView ivNutritionArrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivNutritionArrowIcon == null) {
        break missingId;
      }

      id = R.id.ivNutritionIcon;
      AppCompatImageView ivNutritionIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivNutritionIcon == null) {
        break missingId;
      }

      id = R.id.tvNutritionAmount;
      TextLabel tvNutritionAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvNutritionAmount == null) {
        break missingId;
      }

      id = R.id.tvNutritionName;
      TextLabel tvNutritionName = ViewBindings.findChildViewById(rootView, id);
      if (tvNutritionName == null) {
        break missingId;
      }

      return new ItemNutritionBinding((ConstraintLayout) rootView, ivNutritionArrowIcon,
          ivNutritionIcon, tvNutritionAmount, tvNutritionName);
    }
    // Runs only after a break, turning the failed id into its resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
