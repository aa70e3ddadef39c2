/*
 * Holds the inflated message row and exposes its service icon, body, date and title views as typed
 * final fields. Both inflate overloads inflate item_messages, add the root to a parent only on
 * request, and end in bind. bind finds each child by id in a fixed order and builds the binding
 * only when all four exist. Otherwise it throws a NullPointerException naming the first missing
 * one. The title is a KerningTextView, while the body and date are TextLabels.
 */
package com.ralvinia.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvinia.home.R;
import com.ralvinia.stardust.components.atoms.texts.KerningTextView;
import com.ralvinia.stardust.components.atoms.texts.TextLabel;

public final class ItemMessagesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivItemMessageServiceIcon;

  @NonNull
  public final TextLabel tvItemMessageBody;

  @NonNull
  public final TextLabel tvItemMessageDate;

  @NonNull
  public final KerningTextView tvItemMessageTitle;

  private ItemMessagesBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivItemMessageServiceIcon, @NonNull TextLabel tvItemMessageBody,
      @NonNull TextLabel tvItemMessageDate, @NonNull KerningTextView tvItemMessageTitle) {
    this.rootView = rootView;
    this.ivItemMessageServiceIcon = ivItemMessageServiceIcon;
    this.tvItemMessageBody = tvItemMessageBody;
    this.tvItemMessageDate = tvItemMessageDate;
    this.tvItemMessageTitle = tvItemMessageTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessagesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the row is inflated detached and without parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the layout parameters here. Attaching is done with
    // addView, which needs parent to be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.item_messages, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessagesBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run icon, body, date, title. id always holds the id of the view being searched, so a
    // break reports that view.
    missingId: {
      id = R.id.ivItemMessageServiceIcon;
      AppCompatImageView ivItemMessageServiceIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivItemMessageServiceIcon == null) {
        break missingId;
      }

      id = R.id.tvItemMessageBody;
      TextLabel tvItemMessageBody = ViewBindings.findChildViewById(rootView, id);
      if (tvItemMessageBody == null) {
        break missingId;
      }

      id = R.id.tvItemMessageDate;
      TextLabel tvItemMessageDate = ViewBindings.findChildViewById(rootView, id);
      if (tvItemMessageDate == null) {
        break missingId;
      }

      id = R.id.tvItemMessageTitle;
      // The result is cast to KerningTextView on assignment. A view with this id but a different
      // class throws a ClassCastException rather than counting as missing.
      KerningTextView tvItemMessageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemMessageTitle == null) {
        break missingId;
      }

      // Building the binding also casts the root, which must be a ConstraintLayout.
      return new ItemMessagesBinding((ConstraintLayout) rootView, ivItemMessageServiceIcon,
          tvItemMessageBody, tvItemMessageDate, tvItemMessageTitle);
    }
    // The numeric id left in id becomes a resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
