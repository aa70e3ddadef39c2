/*
 * Holds typed references to a ConstraintLayout from item_booking_suggestion_footer and to its
 * checkbox and two TextLabel descendants. inflate builds the tree, attaches it by hand when asked,
 * and calls bind. bind checks the three views in order and either returns a binding or throws
 * NullPointerException naming the first missing one.
 */
package com.ralvinia.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvinia.home.R;
import com.ralvinia.stardust.components.atoms.texts.TextLabel;

@SuppressWarnings("unchecked")
public final class ItemBookingSuggestionFooterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatCheckBox chkItemRequestTime;

  @NonNull
  public final TextLabel tv1;

  @NonNull
  public final TextLabel tv2;

  /**
   * Reached only from bind, after all three views were found.
   */
  private ItemBookingSuggestionFooterBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatCheckBox chkItemRequestTime, @NonNull TextLabel tv1,
      @NonNull TextLabel tv2) {
    this.rootView = rootView;
    this.chkItemRequestTime = chkItemRequestTime;
    this.tv1 = tv1;
    this.tv2 = tv2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookingSuggestionFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookingSuggestionFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; passing parent still lets the inflater give the root
    // layout params of the parent's type.
    View root = inflater.inflate(R.layout.item_booking_suggestion_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookingSuggestionFooterBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    // Each step sets id before searching, so a break leaves id pointing at the missing view; if
    // tv1 and tv2 are both absent, only tv1 is reported.
    missingId: {
      id = R.id.chkItemRequestTime;
      AppCompatCheckBox chkItemRequestTime = ViewBindings.findChildViewById(rootView, id);
      if (chkItemRequestTime == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextLabel tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextLabel tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a ConstraintLayout.
      return new ItemBookingSuggestionFooterBinding((ConstraintLayout) rootView, chkItemRequestTime,
          tv1, tv2);
    }
    // Converts the failing id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
