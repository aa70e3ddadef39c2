/*
 * Wraps the inflated add-nutrition layout and exposes its fourteen child views as typed final
 * fields, so callers reach them without repeated lookups. Both inflate overloads inflate the
 * layout resource and hand the new root to bind. bind looks up each child by id in a fixed order
 * and calls the private constructor only once every one has been found, so a binding never holds a
 * null field. getRoot returns the root ConstraintLayout for use as the screen's content view.
 */
package com.ralvinia.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvinia.home.R;
import com.ralvinia.stardust.components.atoms.other.Separator;
import com.ralvinia.stardust.components.atoms.other.XLoadingView;
import com.ralvinia.stardust.components.atoms.texts.DropdownTextField;
import com.ralvinia.stardust.components.atoms.texts.MultiLineUserInputField;
import com.ralvinia.stardust.components.atoms.texts.TextLabel;
import com.ralvinia.stardust.components.molecules.HealthEventDetailHeaderView;
import com.ralvinia.stardust.components.molecules.footers.ButtonFooterView;

public final class FragmentAddNutritionBinding implements ViewBinding {
  /**
   * Reachable only through getRoot. bind casts the view it is given to ConstraintLayout, so a
   * layout whose root is another type fails with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Separator addNutritionSeparator1;

  @NonNull
  public final Separator addNutritionSeparator2;

  @NonNull
  public final ConstraintLayout amountCounterLayout;

  @NonNull
  public final ButtonFooterView bfAddNutrition;

  @NonNull
  public final ImageButton btnNutritionAdd;

  @NonNull
  public final ImageButton btnNutritionRemove;

  @NonNull
  public final HealthEventDetailHeaderView hvAddNutritionItem;

  @NonNull
  public final XLoadingView lvAddNutrition;

  @NonNull
  public final SwitchCompat svAddNutritionOffered;

  @NonNull
  public final TextLabel tlServingsAmount;

  @NonNull
  public final MultiLineUserInputField tvAddNutritionNotes;

  @NonNull
  public final TextLabel tvAddNutritionOfferedLabel;

  @NonNull
  public final TextLabel tvNutritionItemName;

  @NonNull
  public final DropdownTextField tvNutritionServing;

  /**
   * Private so that every instance comes from bind, which has already checked that each argument
   * is non-null. The constructor only stores the arguments.
   */
  private FragmentAddNutritionBinding(@NonNull ConstraintLayout rootView,
      @NonNull Separator addNutritionSeparator1, @NonNull Separator addNutritionSeparator2,
      @NonNull ConstraintLayout amountCounterLayout, @NonNull ButtonFooterView bfAddNutrition,
      @NonNull ImageButton btnNutritionAdd, @NonNull ImageButton btnNutritionRemove,
      @NonNull HealthEventDetailHeaderView hvAddNutritionItem, @NonNull XLoadingView lvAddNutrition,
      @NonNull SwitchCompat svAddNutritionOffered, @NonNull TextLabel tlServingsAmount,
      @NonNull MultiLineUserInputField tvAddNutritionNotes,
      @NonNull TextLabel tvAddNutritionOfferedLabel, @NonNull TextLabel tvNutritionItemName,
      @NonNull DropdownTextField tvNutritionServing) {
    this.rootView = rootView;
    this.addNutritionSeparator1 = addNutritionSeparator1;
    this.addNutritionSeparator2 = addNutritionSeparator2;
    this.amountCounterLayout = amountCounterLayout;
    this.bfAddNutrition = bfAddNutrition;
    this.btnNutritionAdd = btnNutritionAdd;
    this.btnNutritionRemove = btnNutritionRemove;
    this.hvAddNutritionItem = hvAddNutritionItem;
    this.lvAddNutrition = lvAddNutrition;
    this.svAddNutritionOffered = svAddNutritionOffered;
    this.tlServingsAmount = tlServingsAmount;
    this.tvAddNutritionNotes = tvAddNutritionNotes;
    this.tvAddNutritionOfferedLabel = tvAddNutritionOfferedLabel;
    this.tvNutritionItemName = tvNutritionItemName;
    this.tvNutritionServing = tvNutritionServing;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddNutritionBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false mean the root gets no layout params from a parent and is not
    // attached, so the caller must add it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddNutritionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the layout's own root rather than
    // the parent. The parent is still passed so the root's layout params are built for it.
    View root = inflater.inflate(R.layout.fragment_add_nutrition, parent, false);
    if (attachToParent) {
      // Attaching is done by hand after inflating so that bind receives the layout root. With
      // attachToParent true, parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddNutritionBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // The labelled block lets each failed lookup jump straight to the exception code below while
    // id still holds the missing view's id. Only a complete set of views reaches the return inside
    // the block.
    missingId: {
      id = R.id.addNutritionSeparator1;
      // The result type is inferred from the variable, so a view of a different class under this
      // id fails the assignment with a ClassCastException. Lookups run alphabetically: if
      // btnNutritionAdd and tvNutritionServing are both absent, the break fires with id equal to
      // R.id.btnNutritionAdd, and only that one is named.
      Separator addNutritionSeparator1 = ViewBindings.findChildViewById(rootView, id);
      if (addNutritionSeparator1 == null) {
        break missingId;
      }

      id = R.id.addNutritionSeparator2;
      Separator addNutritionSeparator2 = ViewBindings.findChildViewById(rootView, id);
      if (addNutritionSeparator2 == null) {
        break missingId;
      }

      id = R.id.amountCounterLayout;
      ConstraintLayout amountCounterLayout = ViewBindings.findChildViewById(rootView, id);
      if (amountCounterLayout == null) {
        break missingId;
      }

      id = R.id.bfAddNutrition;
      ButtonFooterView bfAddNutrition = ViewBindings.findChildViewById(rootView, id);
      if (bfAddNutrition == null) {
        break missingId;
      }

      id = R.id.btnNutritionAdd;
      ImageButton btnNutritionAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnNutritionAdd == null) {
        break missingId;
      }

      id = R.id.btnNutritionRemove;
      ImageButton btnNutritionRemove = ViewBindings.findChildViewById(rootView, id);
      if (btnNutritionRemove == null) {
        break missingId;
      }

      id = R.id.hvAddNutritionItem;
      HealthEventDetailHeaderView hvAddNutritionItem = ViewBindings.findChildViewById(rootView, id);
      if (hvAddNutritionItem == null) {
        break missingId;
      }

      id = R.id.lvAddNutrition;
      XLoadingView lvAddNutrition = ViewBindings.findChildViewById(rootView, id);
      if (lvAddNutrition == null) {
        break missingId;
      }

      id = R.id.svAddNutritionOffered;
      SwitchCompat svAddNutritionOffered = ViewBindings.findChildViewById(rootView, id);
      if (svAddNutritionOffered == null) {
        break missingId;
      }

      id = R.id.tlServingsAmount;
      TextLabel tlServingsAmount = ViewBindings.findChildViewById(rootView, id);
      if (tlServingsAmount == null) {
        break missingId;
      }

      id = R.id.tvAddNutritionNotes;
      MultiLineUserInputField tvAddNutritionNotes = ViewBindings.findChildViewById(rootView, id);
      if (tvAddNutritionNotes == null) {
        break missingId;
      }

      id = R.id.tvAddNutritionOfferedLabel;
      TextLabel tvAddNutritionOfferedLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAddNutritionOfferedLabel == null) {
        break missingId;
      }

      id = R.id.tvNutritionItemName;
      TextLabel tvNutritionItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvNutritionItemName == null) {
        break missingId;
      }

      id = R.id.tvNutritionServing;
      DropdownTextField tvNutritionServing = ViewBindings.findChildViewById(rootView, id);
      if (tvNutritionServing == null) {
        break missingId;
      }

      // All fourteen lookups succeeded. The cast requires the layout root to be a
      // ConstraintLayout.
      return new FragmentAddNutritionBinding((ConstraintLayout) rootView, addNutritionSeparator1,
          addNutritionSeparator2, amountCounterLayout, bfAddNutrition, btnNutritionAdd,
          btnNutritionRemove, hvAddNutritionItem, lvAddNutrition, svAddNutritionOffered,
          tlServingsAmount, tvAddNutritionNotes, tvAddNutritionOfferedLabel, tvNutritionItemName,
          tvNutritionServing);
    }
    // Turns the numeric id into its package:type/entry resource name so the message names the view
    // that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException rather than returned as a partially
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
