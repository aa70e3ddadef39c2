/*
 * Wraps the view_month_date_selection layout so callers get typed references to its root
 * ConstraintLayout and its two required children, dsvMonth and tvStartTitle. Both inflate
 * overloads lead into bind. bind looks up each child by id and builds the instance only when every
 * child is present. Otherwise it throws, naming the resource of the first id that was not found.
 */
package com.ralvinia.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvinia.home.R;
import com.ralvinia.home.features.account.finance.statement.DateSelectionView;
import com.ralvinia.stardust.components.atoms.texts.TextLabel;

public final class ViewMonthDateSelectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Set once in the private constructor, so every instance that bind returns holds a non-null
   * reference here.
   */
  @NonNull
  public final DateSelectionView dsvMonth;

  @NonNull
  public final TextLabel tvStartTitle;

  private ViewMonthDateSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull DateSelectionView dsvMonth, @NonNull TextLabel tvStartTitle) {
    this.rootView = rootView;
    this.dsvMonth = dsvMonth;
    this.tvStartTitle = tvStartTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMonthDateSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed so the inflater can give the root layout params that match that parent
   * even when it is not attached. If attachToParent is true, parent must be non-null or addView
   * throws a NullPointerException.
   */
  @NonNull
  public static ViewMonthDateSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_month_date_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMonthDateSelectionBinding bind(@NonNull View rootView) {
    // id holds the first required view id that could not be found.
    int id;
    missingId: {
      id = R.id.dsvMonth;
      DateSelectionView dsvMonth = ViewBindings.findChildViewById(rootView, id);
      if (dsvMonth == null) {
        break missingId;
      }

      id = R.id.tvStartTitle;
      TextLabel tvStartTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout, and any other root type fails
      // here with a ClassCastException.
      return new ViewMonthDateSelectionBinding((ConstraintLayout) rootView, dsvMonth,
          tvStartTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
