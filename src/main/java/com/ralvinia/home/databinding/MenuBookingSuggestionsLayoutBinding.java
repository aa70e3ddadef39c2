/*
 * Binds the menu_booking_suggestions_layout, a ConstraintLayout root with an ImageView and a
 * TextLabel, to two final fields. The inflate overloads create the view tree and pass it to bind.
 * bind looks up the icon first and then the count label. If either is absent, it throws a
 * NullPointerException naming the first missing resource rather than returning a partial binding.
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

import com.ralvinia.home.R;
import com.ralvinia.stardust.components.atoms.texts.TextLabel;

public final class MenuBookingSuggestionsLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivMenuBookingSuggestions;

  /**
   * Label meant for the suggestions count; nothing in this class writes to it, so its text comes
   * from the layout or from callers.
   */
  @NonNull
  public final TextLabel tvMenuBookingSuggestionsCount;

  private MenuBookingSuggestionsLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivMenuBookingSuggestions,
      @NonNull TextLabel tvMenuBookingSuggestionsCount) {
    this.rootView = rootView;
    this.ivMenuBookingSuggestions = ivMenuBookingSuggestions;
    this.tvMenuBookingSuggestionsCount = tvMenuBookingSuggestionsCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuBookingSuggestionsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuBookingSuggestionsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachment off even when a parent is given, so that the addView below is the
    // only attachment step.
    View root = inflater.inflate(R.layout.menu_booking_suggestions_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuBookingSuggestionsLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup jump to the shared error path, with id still
    // holding the ID that failed.
    missingId: {
      id = R.id.ivMenuBookingSuggestions;
      ImageView ivMenuBookingSuggestions = ViewBindings.findChildViewById(rootView, id);
      if (ivMenuBookingSuggestions == null) {
        break missingId;
      }

      id = R.id.tvMenuBookingSuggestionsCount;
      TextLabel tvMenuBookingSuggestionsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuBookingSuggestionsCount == null) {
        break missingId;
      }

      // Both lookups have passed by this point, so the constructor never receives null; the cast
      // still throws ClassCastException if the root is not a ConstraintLayout.
      return new MenuBookingSuggestionsLayoutBinding((ConstraintLayout) rootView,
          ivMenuBookingSuggestions, tvMenuBookingSuggestionsCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
