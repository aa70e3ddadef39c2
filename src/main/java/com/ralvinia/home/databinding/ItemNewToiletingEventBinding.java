/*
 * Holds the inflated toileting event row and exposes its icon and name label as typed final
 * fields. The inflate overloads inflate item_new_toileting_event, optionally add it to a parent,
 * and call bind. bind looks up the icon and then the label, and builds the binding only when both
 * exist. A missing one raises a NullPointerException naming its resource. The root must be a
 * ConstraintLayout.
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
import com.ralvinia.stardust.components.atoms.texts.TextLabel;

public final class ItemNewToiletingEventBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivToiletingEventIcon;

  @NonNull
  public final TextLabel tvToiletingEventName;

  private ItemNewToiletingEventBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivToiletingEventIcon, @NonNull TextLabel tvToiletingEventName) {
    this.rootView = rootView;
    this.ivToiletingEventIcon = ivToiletingEventIcon;
    this.tvToiletingEventName = tvToiletingEventName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewToiletingEventBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the row is built detached and without parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewToiletingEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below rather than by the inflater. If attachToParent is true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.item_new_toileting_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewToiletingEventBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it naming the missing view. If the icon
    // exists but the label does not, the message names tvToiletingEventName.
    missingId: {
      id = R.id.ivToiletingEventIcon;
      AppCompatImageView ivToiletingEventIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivToiletingEventIcon == null) {
        break missingId;
      }

      id = R.id.tvToiletingEventName;
      TextLabel tvToiletingEventName = ViewBindings.findChildViewById(rootView, id);
      if (tvToiletingEventName == null) {
        break missingId;
      }

      // The root cast throws a ClassCastException if bind gets a view that is not a
      // ConstraintLayout.
      return new ItemNewToiletingEventBinding((ConstraintLayout) rootView, ivToiletingEventIcon,
          tvToiletingEventName);
    }
    // The leftover id is turned into a resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
