/*
 * Binds the live lesson layout: a ConstraintLayout root with an inner ConstraintLayout, a video
 * container, a toolbar, an included empty-state layout and two views that may be absent. bind
 * resolves each required view by id and throws on the first one missing. The participants
 * container and vertical guideline are looked up without a check and stored as null when absent.
 * The included view is wrapped in its own ViewEmptyBinding.
 */
package com.ralvinia.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvinia.home.R;

public final class ActivityLiveLessonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout evLiveLearning;

  /**
   * Null when the inflated layout has no view with this id, so callers must check it before use.
   */
  @Nullable
  public final FrameLayout flParticipantsContainer;

  @NonNull
  public final FrameLayout flVideoContainer;

  @NonNull
  public final Toolbar tbLiveStreaming;

  /**
   * Also null when the current layout has no such guideline.
   */
  @Nullable
  public final Guideline verticalGuide;

  /**
   * Binding for the included layout, built by ViewEmptyBinding.bind from the view found under the
   * include's id.
   */
  @NonNull
  public final ViewEmptyBinding viewEmpty;

  private ActivityLiveLessonBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout evLiveLearning, @Nullable FrameLayout flParticipantsContainer,
      @NonNull FrameLayout flVideoContainer, @NonNull Toolbar tbLiveStreaming,
      @Nullable Guideline verticalGuide, @NonNull ViewEmptyBinding viewEmpty) {
    this.rootView = rootView;
    this.evLiveLearning = evLiveLearning;
    this.flParticipantsContainer = flParticipantsContainer;
    this.flVideoContainer = flVideoContainer;
    this.tbLiveStreaming = tbLiveStreaming;
    this.verticalGuide = verticalGuide;
    this.viewEmpty = viewEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLiveLessonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLiveLessonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_live_lesson, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLiveLessonBinding bind(@NonNull View rootView) {
    int id;
    // Required lookups run in the order evLiveLearning, flVideoContainer, tbLiveStreaming,
    // viewEmpty. The optional lookups never assign id, so the exception always names a required
    // view.
    missingId: {
      id = R.id.evLiveLearning;
      ConstraintLayout evLiveLearning = ViewBindings.findChildViewById(rootView, id);
      if (evLiveLearning == null) {
        break missingId;
      }

      // Optional view: may be absent in some layout variants
      FrameLayout flParticipantsContainer = ViewBindings.findChildViewById(rootView,
          R.id.flParticipantsContainer);

      id = R.id.flVideoContainer;
      FrameLayout flVideoContainer = ViewBindings.findChildViewById(rootView, id);
      if (flVideoContainer == null) {
        break missingId;
      }

      id = R.id.tbLiveStreaming;
      Toolbar tbLiveStreaming = ViewBindings.findChildViewById(rootView, id);
      if (tbLiveStreaming == null) {
        break missingId;
      }

      // Optional view: may be absent in some layout variants
      Guideline verticalGuide = ViewBindings.findChildViewById(rootView, R.id.verticalGuide);

      id = R.id.viewEmpty;
      // Looked up as a plain View and handed to ViewEmptyBinding.bind, which builds the nested
      // binding from it.
      View viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }
      ViewEmptyBinding binding_viewEmpty = ViewEmptyBinding.bind(viewEmpty);

      // The two optional references pass through unchanged, null or not.
      return new ActivityLiveLessonBinding((ConstraintLayout) rootView, evLiveLearning,
          flParticipantsContainer, flVideoContainer, tbLiveStreaming, verticalGuide,
          binding_viewEmpty);
    }
    // For example, if the toolbar is missing, id was last set to R.id.tbLiveStreaming, and its
    // resource name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
