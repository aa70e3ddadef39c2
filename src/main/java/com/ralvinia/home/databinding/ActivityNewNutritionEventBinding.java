/*
 * Binds the activity_new_nutrition_event layout: a ConstraintLayout root with a FrameLayout
 * container, an XLoadingView and a Toolbar. inflate builds the views and passes the root to bind.
 * bind looks up the three children in a fixed order and throws a NullPointerException naming the
 * first absent id.
 */
package com.ralvinia.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvinia.home.R;
import com.ralvinia.stardust.components.atoms.other.XLoadingView;

public final class ActivityNewNutritionEventBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flNewNutritionContainer;

  @NonNull
  public final XLoadingView lvNewNutritionActivity;

  @NonNull
  public final Toolbar tbNewNutritionEvent;

  /**
   * Called only by bind once all three views are found, so none of these fields can be null.
   */
  private ActivityNewNutritionEventBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flNewNutritionContainer, @NonNull XLoadingView lvNewNutritionActivity,
      @NonNull Toolbar tbNewNutritionEvent) {
    this.rootView = rootView;
    this.flNewNutritionContainer = flNewNutritionContainer;
    this.lvNewNutritionActivity = lvNewNutritionActivity;
    this.tbNewNutritionEvent = tbNewNutritionEvent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewNutritionEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewNutritionEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here. Attaching is done by hand below and
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_new_nutrition_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewNutritionEventBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run container, loading view, then toolbar. If the loading view is missing, id is
    // R.id.lvNewNutritionActivity at the break, so the toolbar is never looked up and the message
    // names lvNewNutritionActivity.
    missingId: {
      id = R.id.flNewNutritionContainer;
      FrameLayout flNewNutritionContainer = ViewBindings.findChildViewById(rootView, id);
      if (flNewNutritionContainer == null) {
        break missingId;
      }

      id = R.id.lvNewNutritionActivity;
      // A view under this id that is not an XLoadingView causes a ClassCastException here, not a
      // null result.
      XLoadingView lvNewNutritionActivity = ViewBindings.findChildViewById(rootView, id);
      if (lvNewNutritionActivity == null) {
        break missingId;
      }

      id = R.id.tbNewNutritionEvent;
      Toolbar tbNewNutritionEvent = ViewBindings.findChildViewById(rootView, id);
      if (tbNewNutritionEvent == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ActivityNewNutritionEventBinding((ConstraintLayout) rootView,
          flNewNutritionContainer, lvNewNutritionActivity, tbNewNutritionEvent);
    }
    // Only the first missing id reaches the message; lookups after it never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
