/*
 * Binds the item_statment_line layout, a ConstraintLayout holding two text labels. inflate builds
 * the view tree and hands it to bind, which finds both labels by ID and throws if either is
 * absent, so a returned binding always has both.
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
import com.ralvinia.stardust.components.atoms.texts.TextLabel;

public final class ItemStatmentLineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextLabel tvItemStatementLabel;

  @NonNull
  public final TextLabel tvItemStatementValue;

  /**
   * Called only by bind once both labels have been found.
   */
  private ItemStatmentLineBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextLabel tvItemStatementLabel, @NonNull TextLabel tvItemStatementValue) {
    this.rootView = rootView;
    this.tvItemStatementLabel = tvItemStatementLabel;
    this.tvItemStatementValue = tvItemStatementValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStatmentLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStatmentLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater, and a true attachToParent with a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.item_statment_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStatmentLineBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The label is searched first, so when both children are missing the error names
    // tvItemStatementLabel.
    missingId: {
      id = R.id.tvItemStatementLabel;
      TextLabel tvItemStatementLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvItemStatementLabel == null) {
        break missingId;
      }

      id = R.id.tvItemStatementValue;
      TextLabel tvItemStatementValue = ViewBindings.findChildViewById(rootView, id);
      if (tvItemStatementValue == null) {
        break missingId;
      }

      // Unlike the sign-in bindings, this one needs a ConstraintLayout root, and any other root
      // type makes the cast throw.
      return new ItemStatmentLineBinding((ConstraintLayout) rootView, tvItemStatementLabel,
          tvItemStatementValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
