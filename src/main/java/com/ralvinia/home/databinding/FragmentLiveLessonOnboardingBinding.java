/*
 * Holds typed references to the onboarding screen's root ConstraintLayout and its four required
 * children: a RoundedButton, an image, a toolbar and a detail text. inflate builds the
 * fragment_live_lesson_onboarding layout and passes its root to bind. bind looks up each child in
 * turn and creates the binding only when all four are found.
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
import com.ralvinia.stardust.components.atoms.buttons.RoundedButton;
import com.ralvinia.stardust.components.atoms.texts.KerningTextView;
import com.ralvinia.stardust.components.molecules.headers.LargeTitleToolbar;

public final class FragmentLiveLessonOnboardingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedButton btnLiveLessonNext;

  @NonNull
  public final AppCompatImageView ivOnboardingImage;

  @NonNull
  public final LargeTitleToolbar ltbToolbar;

  @NonNull
  public final KerningTextView tvDetail;

  private FragmentLiveLessonOnboardingBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedButton btnLiveLessonNext, @NonNull AppCompatImageView ivOnboardingImage,
      @NonNull LargeTitleToolbar ltbToolbar, @NonNull KerningTextView tvDetail) {
    this.rootView = rootView;
    this.btnLiveLessonNext = btnLiveLessonNext;
    this.ivOnboardingImage = ivOnboardingImage;
    this.ltbToolbar = ltbToolbar;
    this.tvDetail = tvDetail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiveLessonOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiveLessonOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only lends layout params here. Passing false and adding the view below keeps
    // root pointing at the inflated layout, not at the parent.
    View root = inflater.inflate(R.layout.fragment_live_lesson_onboarding, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiveLessonOnboardingBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so after a break it names the first child that was not found.
    // Children after it are not searched.
    missingId: {
      id = R.id.btnLiveLessonNext;
      RoundedButton btnLiveLessonNext = ViewBindings.findChildViewById(rootView, id);
      if (btnLiveLessonNext == null) {
        break missingId;
      }

      id = R.id.ivOnboardingImage;
      AppCompatImageView ivOnboardingImage = ViewBindings.findChildViewById(rootView, id);
      if (ivOnboardingImage == null) {
        break missingId;
      }

      id = R.id.ltbToolbar;
      LargeTitleToolbar ltbToolbar = ViewBindings.findChildViewById(rootView, id);
      if (ltbToolbar == null) {
        break missingId;
      }

      id = R.id.tvDetail;
      KerningTextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      // The root is cast without a check, so bind expects the layout's ConstraintLayout root. Any
      // other root type throws ClassCastException.
      return new FragmentLiveLessonOnboardingBinding((ConstraintLayout) rootView, btnLiveLessonNext,
          ivOnboardingImage, ltbToolbar, tvDetail);
    }
    // Turns the numeric ID into its resource name so the message is readable, in the form
    // "package:id/name", for example "com.ralvinia.home:id/tvDetail".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning a partial binding keeps every public field non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
