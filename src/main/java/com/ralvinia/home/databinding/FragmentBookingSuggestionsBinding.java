/*
 * Binds the booking-suggestions layout to typed view references. `inflate` builds the view tree
 * from the layout resource and hands its root to `bind`. `bind` looks up each required child by id
 * and either returns a binding holding all of them or throws, naming the first id it could not
 * find. The returned object only carries references set once in its constructor, so callers read
 * its public fields after either entry point returns.
 */
package com.ralvinia.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvinia.home.R;
import com.ralvinia.stardust.components.atoms.other.Separator;
import com.ralvinia.stardust.components.atoms.texts.TextLabel;
import com.ralvinia.stardust.components.organisms.BottomSheetListView;
import com.ralvinia.stardust.components.organisms.RalviniaCalendarView;

/**
 * Instances are created only inside `bind`, after every lookup has succeeded, so no field of a
 * returned binding is null.
 */
public final class FragmentBookingSuggestionsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final BottomSheetListView bsSuggestionsList;

  @NonNull
  public final RalviniaCalendarView calBookingSuggestions;

  /**
   * Holds the same object as the root, because `bind` fills it by casting the root view rather
   * than by an id lookup.
   */
  @NonNull
  public final CoordinatorLayout clBookingsCalendarContainer;

  @NonNull
  public final Separator sp1;

  @NonNull
  public final Toolbar tbBookingSuggestionsToolbar;

  @NonNull
  public final TextLabel tvTitle;

  /**
   * Only stores references. Argument order must match the call in `bind`, since several parameters
   * share a type and a swap would still compile.
   */
  private FragmentBookingSuggestionsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull BottomSheetListView bsSuggestionsList,
      @NonNull RalviniaCalendarView calBookingSuggestions,
      @NonNull CoordinatorLayout clBookingsCalendarContainer, @NonNull Separator sp1,
      @NonNull Toolbar tbBookingSuggestionsToolbar, @NonNull TextLabel tvTitle) {
    this.rootView = rootView;
    this.bsSuggestionsList = bsSuggestionsList;
    this.calBookingSuggestions = calBookingSuggestions;
    this.clBookingsCalendarContainer = clBookingsCalendarContainer;
    this.sp1 = sp1;
    this.tbBookingSuggestionsToolbar = tbBookingSuggestionsToolbar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBookingSuggestionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookingSuggestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the parent only supplies the root's layout
    // parameters. The root is then added by hand, which means a `true` `attachToParent` needs a
    // non-null parent or `addView` fails.
    View root = inflater.inflate(R.layout.fragment_booking_suggestions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBookingSuggestionsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    // Lookups run in a fixed order, so when several views are absent only the first is reported;
    // if both `sp1` and `tvTitle` are missing, the message names `sp1`.
    missingId: {
      id = R.id.bsSuggestionsList;
      BottomSheetListView bsSuggestionsList = ViewBindings.findChildViewById(rootView, id);
      if (bsSuggestionsList == null) {
        break missingId;
      }

      id = R.id.calBookingSuggestions;
      RalviniaCalendarView calBookingSuggestions = ViewBindings.findChildViewById(rootView, id);
      if (calBookingSuggestions == null) {
        break missingId;
      }

      // No id is assigned here because this field is the root itself, and the cast throws
      // `ClassCastException` if the root is not a `CoordinatorLayout`.
      CoordinatorLayout clBookingsCalendarContainer = (CoordinatorLayout) rootView;

      id = R.id.sp1;
      Separator sp1 = ViewBindings.findChildViewById(rootView, id);
      if (sp1 == null) {
        break missingId;
      }

      id = R.id.tbBookingSuggestionsToolbar;
      Toolbar tbBookingSuggestionsToolbar = ViewBindings.findChildViewById(rootView, id);
      if (tbBookingSuggestionsToolbar == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextLabel tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FragmentBookingSuggestionsBinding((CoordinatorLayout) rootView, bsSuggestionsList,
          calBookingSuggestions, clBookingsCalendarContainer, sp1, tbBookingSuggestionsToolbar,
          tvTitle);
    }
    // `getResourceName` turns the integer id into its `package:type/entry` name, so the exception
    // text shows a readable name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
