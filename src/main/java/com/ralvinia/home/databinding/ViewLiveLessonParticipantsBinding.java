/*
 * Resolves a ConstraintLayout root that holds a RecyclerView of participants and a
 * LargeTitleToolbar. inflate builds the view and delegates to bind. bind finds the list first and
 * the toolbar second, and throws a NullPointerException naming the first id that is missing.
 */
package com.ralvinia.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvinia.home.R;
import com.ralvinia.stardust.components.molecules.headers.LargeTitleToolbar;

public final class ViewLiveLessonParticipantsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvParticipants;

  @NonNull
  public final LargeTitleToolbar tbLiveLearningParticipants;

  private ViewLiveLessonParticipantsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvParticipants,
      @NonNull LargeTitleToolbar tbLiveLearningParticipants) {
    this.rootView = rootView;
    this.rvParticipants = rvParticipants;
    this.tbLiveLearningParticipants = tbLiveLearningParticipants;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLiveLessonParticipantsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and returns an unattached view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLiveLessonParticipantsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater returns the layout's own root. When attachToParent is true, the
    // root is added to parent afterwards, which fails if parent is null.
    View root = inflater.inflate(R.layout.view_live_lesson_participants, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLiveLessonParticipantsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The list is checked before the toolbar, so if both are absent the error names
      // rvParticipants.
      id = R.id.rvParticipants;
      RecyclerView rvParticipants = ViewBindings.findChildViewById(rootView, id);
      if (rvParticipants == null) {
        break missingId;
      }

      id = R.id.tbLiveLearningParticipants;
      LargeTitleToolbar tbLiveLearningParticipants = ViewBindings.findChildViewById(rootView, id);
      if (tbLiveLearningParticipants == null) {
        break missingId;
      }

      // Reached only when both views were found; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new ViewLiveLessonParticipantsBinding((ConstraintLayout) rootView, rvParticipants,
          tbLiveLearningParticipants);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
