/*
 * Binds the three views of the item_account_summary_loading layout, an icon area and two lines, as
 * plain View fields next to its ConstraintLayout root. inflate builds the tree and passes the root
 * to bind. bind looks up viewIcon, viewLine1 and viewLine2 in that order. It builds the binding
 * only when all three exist, and otherwise throws a NullPointerException naming the first missing
 * ID.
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

public final class ItemAccountSummaryLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any View subclass under this ID passes bind, but callers get only View
   * methods. The same applies to both line fields.
   */
  @NonNull
  public final View viewIcon;

  @NonNull
  public final View viewLine1;

  @NonNull
  public final View viewLine2;

  private ItemAccountSummaryLoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull View viewIcon, @NonNull View viewLine1, @NonNull View viewLine2) {
    this.rootView = rootView;
    this.viewIcon = viewIcon;
    this.viewLine1 = viewLine1;
    this.viewLine2 = viewLine2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAccountSummaryLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAccountSummaryLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the returned view is the layout root. Attaching, when requested,
    // happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_account_summary_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAccountSummaryLoadingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null lookup breaks out here, skipping the constructor, with id still holding the ID that
    // was not found.
    missingId: {
      id = R.id.viewIcon;
      View viewIcon = ViewBindings.findChildViewById(rootView, id);
      if (viewIcon == null) {
        break missingId;
      }

      id = R.id.viewLine1;
      View viewLine1 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine1 == null) {
        break missingId;
      }

      id = R.id.viewLine2;
      View viewLine2 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine2 == null) {
        break missingId;
      }

      // The cast throws a ClassCastException unless the layout root is a ConstraintLayout.
      return new ItemAccountSummaryLoadingBinding((ConstraintLayout) rootView, viewIcon, viewLine1,
          viewLine2);
    }
    // Reports only the first missing ID. If viewLine1 and viewLine2 are both absent, the message
    // names viewLine1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
