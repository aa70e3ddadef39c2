/*
 * Wraps the item_account_child_card layout, whose root is a LinearLayout, and exposes its single
 * ChildCardView. inflate builds the tree and passes the root to bind. bind succeeds only if the
 * cvChild lookup does, and otherwise throws a NullPointerException naming cvChild's ID.
 */
package com.ralvinia.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvinia.home.R;
import com.ralvinia.stardust.components.molecules.items.ChildCardView;

public final class ItemAccountChildCardBinding implements ViewBinding {
  /**
   * Typed as LinearLayout, unlike the ConstraintLayout roots of the other bindings here, so
   * getRoot returns that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ChildCardView cvChild;

  private ItemAccountChildCardBinding(@NonNull LinearLayout rootView,
      @NonNull ChildCardView cvChild) {
    this.rootView = rootView;
    this.cvChild = cvChild;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAccountChildCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAccountChildCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false gives the root layout params while still
    // returning the root itself. Attaching, when requested, requires a non-null parent.
    View root = inflater.inflate(R.layout.item_account_child_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAccountChildCardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // ViewBindings.findChildViewById searches the root's children and their descendants, not the
      // root itself, so cvChild must sit below the LinearLayout.
      id = R.id.cvChild;
      ChildCardView cvChild = ViewBindings.findChildViewById(rootView, id);
      if (cvChild == null) {
        break missingId;
      }

      // A layout root that is not a LinearLayout fails this cast with a ClassCastException.
      return new ItemAccountChildCardBinding((LinearLayout) rootView, cvChild);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
