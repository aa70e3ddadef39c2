/*
 * Binds the view_date_selection layout: inflate creates the tree, and bind finds the spinner and
 * the date label by ID, failing with a NullPointerException that names the first one missing. The
 * root RelativeLayout is stored twice, as rootView and as rlStartSelectionContainer, so both
 * fields refer to the same object.
 */
package com.ralvinia.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvinia.home.R;
import com.ralvinia.stardust.components.atoms.texts.TextLabel;

public final class ViewDateSelectionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlStartSelectionContainer;

  @NonNull
  public final AppCompatSpinner spDateSpinner;

  @NonNull
  public final TextLabel tvDateLabel;

  private ViewDateSelectionBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlStartSelectionContainer, @NonNull AppCompatSpinner spDateSpinner,
      @NonNull TextLabel tvDateLabel) {
    this.rootView = rootView;
    this.rlStartSelectionContainer = rlStartSelectionContainer;
    this.spDateSpinner = spDateSpinner;
    this.tvDateLabel = tvDateLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDateSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDateSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root layout params from parent without adding it;
    // addView next does the attaching and throws if parent is null.
    View root = inflater.inflate(R.layout.view_date_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDateSelectionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The container field is the root itself, not a child lookup, so a root that is not a
      // RelativeLayout throws ClassCastException here before any ID is checked.
      RelativeLayout rlStartSelectionContainer = (RelativeLayout) rootView;

      id = R.id.spDateSpinner;
      AppCompatSpinner spDateSpinner = ViewBindings.findChildViewById(rootView, id);
      if (spDateSpinner == null) {
        break missingId;
      }

      id = R.id.tvDateLabel;
      TextLabel tvDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDateLabel == null) {
        break missingId;
      }

      return new ViewDateSelectionBinding((RelativeLayout) rootView, rlStartSelectionContainer,
          spDateSpinner, tvDateLabel);
    }
    // Reached only by a break, with id holding the lookup that returned null; getResourceName
    // turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
