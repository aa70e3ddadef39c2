/*
 * Gives typed access to the three child views of the amount-entry bottom-sheet layout: a
 * TextInputLayout, its TextInputKeyboardEditText and a send ImageView. inflate inflates the layout
 * and forwards the root to bind. bind finds each view by id and builds the binding only when all
 * three exist; otherwise it throws, naming the missing id.
 */
package com.ralvinia.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.ralvinia.home.R;
import com.ralvinia.home.features.account.finance.summary.TextInputKeyboardEditText;

public final class FragmentAmountEntryBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputLayout amountEntered;

  @NonNull
  public final ImageView sendBtn;

  @NonNull
  public final TextInputKeyboardEditText tiAmountEntered;

  private FragmentAmountEntryBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputLayout amountEntered, @NonNull ImageView sendBtn,
      @NonNull TextInputKeyboardEditText tiAmountEntered) {
    this.rootView = rootView;
    this.amountEntered = amountEntered;
    this.sendBtn = sendBtn;
    this.tiAmountEntered = tiAmountEntered;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAmountEntryBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAmountEntryBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params. Attaching happens afterwards, by hand, so
    // that bind gets the layout root and not the parent.
    View root = inflater.inflate(R.layout.fragment_amount_entry_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAmountEntryBottomSheetBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Lookups run in the order amountEntered, sendBtn, tiAmountEntered. The first null breaks out
    // with id still set to that view, so it is the one named even if later views are absent too.
    missingId: {
      id = R.id.amountEntered;
      TextInputLayout amountEntered = ViewBindings.findChildViewById(rootView, id);
      if (amountEntered == null) {
        break missingId;
      }

      id = R.id.sendBtn;
      ImageView sendBtn = ViewBindings.findChildViewById(rootView, id);
      if (sendBtn == null) {
        break missingId;
      }

      id = R.id.tiAmountEntered;
      TextInputKeyboardEditText tiAmountEntered = ViewBindings.findChildViewById(rootView, id);
      if (tiAmountEntered == null) {
        break missingId;
      }

      // Reached only when all three views were found. The cast requires the layout root to be a
      // ConstraintLayout.
      return new FragmentAmountEntryBottomSheetBinding((ConstraintLayout) rootView, amountEntered,
          sendBtn, tiAmountEntered);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
