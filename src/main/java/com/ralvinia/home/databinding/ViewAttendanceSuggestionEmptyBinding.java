/*
 * Wraps the suggestion empty-state layout, whose root is a LinearLayout and which exposes no child
 * views. Both inflate overloads inflate without attaching, add the root to the parent only when
 * asked, and then hand the root to bind.
 */
package com.ralvinia.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralvinia.home.R;

public final class ViewAttendanceSuggestionEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ViewAttendanceSuggestionEmptyBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAttendanceSuggestionEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAttendanceSuggestionEmptyBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false lets the parent supply layout params. When
    // attachToParent is true and parent is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.view_attendance_suggestion_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAttendanceSuggestionEmptyBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new ViewAttendanceSuggestionEmptyBinding((LinearLayout) rootView);
  }
}
