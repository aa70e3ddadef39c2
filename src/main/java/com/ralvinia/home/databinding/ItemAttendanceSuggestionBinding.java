/*
 * Gives typed access to a ConstraintLayout inflated from item_attendance_suggestion and to three
 * TextLabel descendants. inflate creates the tree and passes it to bind, and bind can also take a
 * tree built elsewhere. bind either returns a binding holding all three views or throws
 * NullPointerException naming the first one it could not find.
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

@SuppressWarnings("unchecked")
public final class ItemAttendanceSuggestionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextLabel tvItemAttendanceSuggestionMsg;

  @NonNull
  public final TextLabel tvItemAttendanceSuggestionRoomName;

  @NonNull
  public final TextLabel tvItemAttendanceSuggestionTime;

  /**
   * Private, so every instance comes from bind with all three labels already checked for null.
   */
  private ItemAttendanceSuggestionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextLabel tvItemAttendanceSuggestionMsg,
      @NonNull TextLabel tvItemAttendanceSuggestionRoomName,
      @NonNull TextLabel tvItemAttendanceSuggestionTime) {
    this.rootView = rootView;
    this.tvItemAttendanceSuggestionMsg = tvItemAttendanceSuggestionMsg;
    this.tvItemAttendanceSuggestionRoomName = tvItemAttendanceSuggestionRoomName;
    this.tvItemAttendanceSuggestionTime = tvItemAttendanceSuggestionTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAttendanceSuggestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAttendanceSuggestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the parent only for layout params; attaching, when
    // asked for, happens on the next lines and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_attendance_suggestion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAttendanceSuggestionBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    // id is reassigned before each search, so on a break it names the view that was missing;
    // lookups stop at the first miss, so a later missing view is not reported.
    missingId: {
      id = R.id.tvItemAttendanceSuggestionMsg;
      TextLabel tvItemAttendanceSuggestionMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvItemAttendanceSuggestionMsg == null) {
        break missingId;
      }

      id = R.id.tvItemAttendanceSuggestionRoomName;
      TextLabel tvItemAttendanceSuggestionRoomName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemAttendanceSuggestionRoomName == null) {
        break missingId;
      }

      id = R.id.tvItemAttendanceSuggestionTime;
      TextLabel tvItemAttendanceSuggestionTime = ViewBindings.findChildViewById(rootView, id);
      if (tvItemAttendanceSuggestionTime == null) {
        break missingId;
      }

      // The cast requires the bound root to be a ConstraintLayout; any other type throws
      // ClassCastException.
      return new ItemAttendanceSuggestionBinding((ConstraintLayout) rootView,
          tvItemAttendanceSuggestionMsg, tvItemAttendanceSuggestionRoomName,
          tvItemAttendanceSuggestionTime);
    }
    // Reached only through a break: for example, a missing tvItemAttendanceSuggestionRoomName
    // label leaves that id here, and its resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
