/*
 * Binds the four required views of the fragment_onboarding layout, a Lottie animation and three
 * text labels, to typed fields. The inflate overloads inflate the layout and hand the root to
 * bind. bind checks each id in turn and either builds the instance or throws naming the first view
 * not found.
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

import com.airbnb.lottie.LottieAnimationView;
import com.ralvinia.home.R;
import com.ralvinia.stardust.components.atoms.texts.TextLabel;

public final class FragmentOnboardingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView lvOnboarding;

  @NonNull
  public final TextLabel tvOnboardingDesc;

  @NonNull
  public final TextLabel tvOnboardingSubtitle;

  @NonNull
  public final TextLabel tvOnboardingTitle;

  private FragmentOnboardingBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView lvOnboarding, @NonNull TextLabel tvOnboardingDesc,
      @NonNull TextLabel tvOnboardingSubtitle, @NonNull TextLabel tvOnboardingTitle) {
    this.rootView = rootView;
    this.lvOnboarding = lvOnboarding;
    this.tvOnboardingDesc = tvOnboardingDesc;
    this.tvOnboardingSubtitle = tvOnboardingSubtitle;
    this.tvOnboardingTitle = tvOnboardingTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attaching off so the new root is returned. A true attachToParent then adds it,
    // which needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingBinding bind(@NonNull View rootView) {
    int id;
    // Any missing view jumps past the constructor with id holding its id. If only the title is
    // absent, the three earlier lookups succeed and id ends as R.id.tvOnboardingTitle.
    missingId: {
      id = R.id.lvOnboarding;
      LottieAnimationView lvOnboarding = ViewBindings.findChildViewById(rootView, id);
      if (lvOnboarding == null) {
        break missingId;
      }

      id = R.id.tvOnboardingDesc;
      TextLabel tvOnboardingDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvOnboardingDesc == null) {
        break missingId;
      }

      id = R.id.tvOnboardingSubtitle;
      TextLabel tvOnboardingSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOnboardingSubtitle == null) {
        break missingId;
      }

      id = R.id.tvOnboardingTitle;
      TextLabel tvOnboardingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOnboardingTitle == null) {
        break missingId;
      }

      // All four views were found, and the root must be a ConstraintLayout or this cast fails.
      return new FragmentOnboardingBinding((ConstraintLayout) rootView, lvOnboarding,
          tvOnboardingDesc, tvOnboardingSubtitle, tvOnboardingTitle);
    }
    // getResourceName is looked up only here, turning the failing numeric id into a readable name
    // for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
