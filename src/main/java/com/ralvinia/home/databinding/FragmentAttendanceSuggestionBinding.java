/*
 * Gives typed access to the views of the fragment_attendance_suggestion layout: a toolbar, a
 * loading view, a message pill, a RecyclerView, a Group and an included empty-state layout.
 * Callers either inflate, which always inflates detached and then optionally adds the root to the
 * parent, or call bind on a root they already have. bind looks up each view by id in a fixed order
 * and stops at the first one that is absent, throwing with that id's resource name. The included
 * empty-state view is wrapped in its own binding before the instance is built.
 */
package com.ralvinia.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvinia.home.R;
import com.ralvinia.stardust.components.atoms.other.PillView;
import com.ralvinia.stardust.components.atoms.other.XLoadingView;
import com.ralvinia.stardust.components.molecules.headers.LargeTitleToolbar;

public final class FragmentAttendanceSuggestionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Group group1;

  @NonNull
  public final XLoadingView lvAttendanceSuggestion;

  @NonNull
  public final PillView pvAttendanceSuggestionMessage;

  @NonNull
  public final RecyclerView rvAttendanceSuggestions;

  @NonNull
  public final LargeTitleToolbar tbAttendanceSuggestion;

  /**
   * A nested binding built by ViewAttendanceSuggestionEmptyBinding.bind from the view with id
   * view_empty_suggestion, not the raw view itself.
   */
  @NonNull
  public final ViewAttendanceSuggestionEmptyBinding viewEmptySuggestion;

  /**
   * Private, so within this class an instance comes only from bind, after every lookup has
   * returned a non-null view.
   */
  private FragmentAttendanceSuggestionBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group group1, @NonNull XLoadingView lvAttendanceSuggestion,
      @NonNull PillView pvAttendanceSuggestionMessage,
      @NonNull RecyclerView rvAttendanceSuggestions,
      @NonNull LargeTitleToolbar tbAttendanceSuggestion,
      @NonNull ViewAttendanceSuggestionEmptyBinding viewEmptySuggestion) {
    this.rootView = rootView;
    this.group1 = group1;
    this.lvAttendanceSuggestion = lvAttendanceSuggestion;
    this.pvAttendanceSuggestionMessage = pvAttendanceSuggestionMessage;
    this.rvAttendanceSuggestions = rvAttendanceSuggestions;
    this.tbAttendanceSuggestion = tbAttendanceSuggestion;
    this.viewEmptySuggestion = viewEmptySuggestion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAttendanceSuggestionBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attach false, the root is inflated without a parent and never added
    // to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAttendanceSuggestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attaching is requested, so the addView below is the
    // only attach; attachToParent true therefore needs a non-null parent, or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_attendance_suggestion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAttendanceSuggestionBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the exception naming its id.
    int id;
    missingId: {
      // id is set before each lookup so that, after a break, it still holds the id of the view
      // that was not found.
      id = R.id.group1;
      // ViewBindings.findChildViewById searches the children of rootView rather than rootView
      // itself, and returns null when nothing matches.
      Group group1 = ViewBindings.findChildViewById(rootView, id);
      if (group1 == null) {
        break missingId;
      }

      id = R.id.lvAttendanceSuggestion;
      XLoadingView lvAttendanceSuggestion = ViewBindings.findChildViewById(rootView, id);
      if (lvAttendanceSuggestion == null) {
        break missingId;
      }

      id = R.id.pvAttendanceSuggestionMessage;
      PillView pvAttendanceSuggestionMessage = ViewBindings.findChildViewById(rootView, id);
      if (pvAttendanceSuggestionMessage == null) {
        break missingId;
      }

      id = R.id.rvAttendanceSuggestions;
      RecyclerView rvAttendanceSuggestions = ViewBindings.findChildViewById(rootView, id);
      if (rvAttendanceSuggestions == null) {
        break missingId;
      }

      id = R.id.tbAttendanceSuggestion;
      LargeTitleToolbar tbAttendanceSuggestion = ViewBindings.findChildViewById(rootView, id);
      if (tbAttendanceSuggestion == null) {
        break missingId;
      }

      id = R.id.view_empty_suggestion;
      // Looked up as a plain View, then passed to the nested binding's bind to reach the views
      // inside the included layout.
      View viewEmptySuggestion = ViewBindings.findChildViewById(rootView, id);
      if (viewEmptySuggestion == null) {
        break missingId;
      }
      ViewAttendanceSuggestionEmptyBinding binding_viewEmptySuggestion = ViewAttendanceSuggestionEmptyBinding.bind(viewEmptySuggestion);

      // The cast needs the layout's root to be a ConstraintLayout; any other root type fails here
      // with a ClassCastException.
      return new FragmentAttendanceSuggestionBinding((ConstraintLayout) rootView, group1,
          lvAttendanceSuggestion, pvAttendanceSuggestionMessage, rvAttendanceSuggestions,
          tbAttendanceSuggestion, binding_viewEmptySuggestion);
    }
    // Reached only through a break; getResourceName turns the int id into its package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller never receives a binding with some fields
    // unset.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
