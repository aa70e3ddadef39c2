/*
 * Binds a ConstraintLayout tree from item_booking_suggestion to one checkbox and four TextLabel
 * views, exposing each as a final field. inflate creates the tree without letting the inflater
 * attach it, adds it to the parent if asked, then calls bind; bind also works on a tree from
 * elsewhere. bind finds the five views in a fixed order and builds the binding only when all
 * exist, else it throws NullPointerException with the resource name of the first missing id.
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
public final class ItemBookingSuggestionBinding implements ViewBinding {
  /**
   * The root kept for getRoot; bind casts the passed view to this type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatCheckBox chkItemSuggestion;

  @NonNull
  public final TextLabel tv1;

  @NonNull
  public final TextLabel tvItemSuggestionEndTime;

  @NonNull
  public final TextLabel tvItemSuggestionRoom;

  @NonNull
  public final TextLabel tvItemSuggestionStartTime;

  /**
   * Private so that every instance has passed bind's null checks for all five views.
   */
  private ItemBookingSuggestionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatCheckBox chkItemSuggestion, @NonNull TextLabel tv1,
      @NonNull TextLabel tvItemSuggestionEndTime, @NonNull TextLabel tvItemSuggestionRoom,
      @NonNull TextLabel tvItemSuggestionStartTime) {
    this.rootView = rootView;
    this.chkItemSuggestion = chkItemSuggestion;
    this.tv1 = tv1;
    this.tvItemSuggestionEndTime = tvItemSuggestionEndTime;
    this.tvItemSuggestionRoom = tvItemSuggestionRoom;
    this.tvItemSuggestionStartTime = tvItemSuggestionStartTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookingSuggestionBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand that inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookingSuggestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_booking_suggestion, parent, false);
    // A true attachToParent with a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookingSuggestionBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    // Because id is set before each findChildViewById call, the break leaves it holding the id of
    // the view that failed. With the checkbox missing, for example, no later lookup runs and the
    // message names chkItemSuggestion.
    missingId: {
      id = R.id.chkItemSuggestion;
      AppCompatCheckBox chkItemSuggestion = ViewBindings.findChildViewById(rootView, id);
      if (chkItemSuggestion == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextLabel tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tvItemSuggestionEndTime;
      TextLabel tvItemSuggestionEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvItemSuggestionEndTime == null) {
        break missingId;
      }

      id = R.id.tvItemSuggestionRoom;
      TextLabel tvItemSuggestionRoom = ViewBindings.findChildViewById(rootView, id);
      if (tvItemSuggestionRoom == null) {
        break missingId;
      }

      id = R.id.tvItemSuggestionStartTime;
      TextLabel tvItemSuggestionStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvItemSuggestionStartTime == null) {
        break missingId;
      }

      // Constructed only after all five lookups succeed; a root that is not a ConstraintLayout
      // makes the cast throw ClassCastException.
      return new ItemBookingSuggestionBinding((ConstraintLayout) rootView, chkItemSuggestion, tv1,
          tvItemSuggestionEndTime, tvItemSuggestionRoom, tvItemSuggestionStartTime);
    }
    // getResourceName turns the numeric id into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
