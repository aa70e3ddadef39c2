/*
 * Wraps the live lesson screen's inflated view tree and keeps typed references to the root
 * ConstraintLayout and the seven views beneath it, so callers avoid repeated lookups. Both inflate
 * overloads build the fragment_live_lesson layout and pass its root to bind. bind can also be
 * called on a root that is already inflated. It finds each required child in a fixed order and
 * gives them to the private constructor. If a child is missing, it throws a NullPointerException
 * that names that view's resource ID.
 */
package com.ralvinia.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.twilio.video.VideoView;
import com.ralvinia.home.R;
import com.ralvinia.stardust.components.atoms.images.IconImageView;
import com.ralvinia.stardust.components.atoms.other.XLoadingView;

public final class FragmentLiveLessonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton btnParticipants;

  @NonNull
  public final FloatingActionButton btnStop;

  /**
   * This is the root view, not a separate child: bind fills it by casting the root, so it and
   * getRoot() refer to the same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout clVideoContainer;

  @NonNull
  public final IconImageView ivNoVideoPlaceholder;

  @NonNull
  public final ImageView ivParticipantCount;

  @NonNull
  public final XLoadingView lvVideoLoading;

  @NonNull
  public final Guideline verticalGuideCenter;

  @NonNull
  public final VideoView vvHostVideo;

  private FragmentLiveLessonBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton btnParticipants, @NonNull FloatingActionButton btnStop,
      @NonNull ConstraintLayout clVideoContainer, @NonNull IconImageView ivNoVideoPlaceholder,
      @NonNull ImageView ivParticipantCount, @NonNull XLoadingView lvVideoLoading,
      @NonNull Guideline verticalGuideCenter, @NonNull VideoView vvHostVideo) {
    this.rootView = rootView;
    this.btnParticipants = btnParticipants;
    this.btnStop = btnStop;
    this.clVideoContainer = clVideoContainer;
    this.ivNoVideoPlaceholder = ivNoVideoPlaceholder;
    this.ivParticipantCount = ivParticipantCount;
    this.lvVideoLoading = lvVideoLoading;
    this.verticalGuideCenter = verticalGuideCenter;
    this.vvHostVideo = vvHostVideo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiveLessonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiveLessonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false here, so a given parent only supplies layout params.
    // Attaching is done by hand below, so bind always receives the new layout's own root and never
    // the parent.
    View root = inflater.inflate(R.layout.fragment_live_lesson, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiveLessonBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id first. A break out of this labeled block therefore leaves
    // the ID of the first missing view there, and no later lookups run.
    missingId: {
      id = R.id.btnParticipants;
      FloatingActionButton btnParticipants = ViewBindings.findChildViewById(rootView, id);
      if (btnParticipants == null) {
        break missingId;
      }

      id = R.id.btnStop;
      FloatingActionButton btnStop = ViewBindings.findChildViewById(rootView, id);
      if (btnStop == null) {
        break missingId;
      }

      // The container is the root itself and needs no lookup. The cast throws ClassCastException
      // if bind is given a root that is not a ConstraintLayout.
      ConstraintLayout clVideoContainer = (ConstraintLayout) rootView;

      id = R.id.ivNoVideoPlaceholder;
      IconImageView ivNoVideoPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (ivNoVideoPlaceholder == null) {
        break missingId;
      }

      id = R.id.ivParticipantCount;
      ImageView ivParticipantCount = ViewBindings.findChildViewById(rootView, id);
      if (ivParticipantCount == null) {
        break missingId;
      }

      id = R.id.lvVideoLoading;
      XLoadingView lvVideoLoading = ViewBindings.findChildViewById(rootView, id);
      if (lvVideoLoading == null) {
        break missingId;
      }

      id = R.id.verticalGuideCenter;
      Guideline verticalGuideCenter = ViewBindings.findChildViewById(rootView, id);
      if (verticalGuideCenter == null) {
        break missingId;
      }

      id = R.id.vvHostVideo;
      VideoView vvHostVideo = ViewBindings.findChildViewById(rootView, id);
      if (vvHostVideo == null) {
        break missingId;
      }

      return new FragmentLiveLessonBinding((ConstraintLayout) rootView, btnParticipants, btnStop,
          clVideoContainer, ivNoVideoPlaceholder, ivParticipantCount, lvVideoLoading,
          verticalGuideCenter, vvHostVideo);
    }
    // For example, if btnStop is absent, id still holds R.id.btnStop here and the message names
    // that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
