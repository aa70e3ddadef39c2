/*
 * Binds the views of the activity_welcome layout to typed fields, so callers reach them without
 * their own id lookups. Both inflate methods end in bind, and a caller can also pass an already
 * inflated root to bind directly. bind looks up ten child views by id in a fixed order. It builds
 * the holder through the private constructor only if every one is found; otherwise it throws,
 * naming the first missing id.
 */
package com.ralvinia.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.ralvinia.home.R;
import com.ralvinia.stardust.components.atoms.buttons.RoundedButton;
import com.ralvinia.stardust.components.atoms.texts.TextLabel;

import me.relex.circleindicator.CircleIndicator;

/**
 * Every field is final and set once by the private constructor, so an instance can only come from
 * bind and always holds the root plus all ten views.
 */
public final class ActivityWelcomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedButton btnOnboardingLogin;

  @NonNull
  public final ConstraintLayout clOnboarding;

  @NonNull
  public final ConstraintLayout clOnboardingAction;

  @NonNull
  public final Guideline glHorizontal;

  @NonNull
  public final CircleIndicator piOnboarding;

  @NonNull
  public final TextLabel tvOnboardingPrivacy;

  @NonNull
  public final TextLabel tvOnboardingSkip;

  @NonNull
  public final TextLabel tvOnboardingTerms;

  @NonNull
  public final TextLabel tvSeparator;

  @NonNull
  public final ViewPager vpOnboarding;

  private ActivityWelcomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedButton btnOnboardingLogin, @NonNull ConstraintLayout clOnboarding,
      @NonNull ConstraintLayout clOnboardingAction, @NonNull Guideline glHorizontal,
      @NonNull CircleIndicator piOnboarding, @NonNull TextLabel tvOnboardingPrivacy,
      @NonNull TextLabel tvOnboardingSkip, @NonNull TextLabel tvOnboardingTerms,
      @NonNull TextLabel tvSeparator, @NonNull ViewPager vpOnboarding) {
    this.rootView = rootView;
    this.btnOnboardingLogin = btnOnboardingLogin;
    this.clOnboarding = clOnboarding;
    this.clOnboardingAction = clOnboardingAction;
    this.glHorizontal = glHorizontal;
    this.piOnboarding = piOnboarding;
    this.tvOnboardingPrivacy = tvOnboardingPrivacy;
    this.tvOnboardingSkip = tvOnboardingSkip;
    this.tvOnboardingTerms = tvOnboardingTerms;
    this.tvSeparator = tvSeparator;
    this.vpOnboarding = vpOnboarding;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the root gets no layout params from a parent and
    // the caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; the parent only lets LayoutInflater build
    // matching layout params. The child is then added by hand, so a non-null parent is required
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWelcomeBinding bind(@NonNull View rootView) {
    // Left unassigned here; each step sets it to the id about to be looked up, so on a break it
    // holds the id of the first view not found and is definitely assigned at the throw.
    int id;
    missingId: {
      id = R.id.btnOnboardingLogin;
      // findChildViewById searches below rootView, so the root itself never matches; the order
      // only decides which missing id is reported. If both piOnboarding and vpOnboarding are
      // absent, the message names piOnboarding, checked fifth.
      RoundedButton btnOnboardingLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnOnboardingLogin == null) {
        break missingId;
      }

      id = R.id.clOnboarding;
      ConstraintLayout clOnboarding = ViewBindings.findChildViewById(rootView, id);
      if (clOnboarding == null) {
        break missingId;
      }

      id = R.id.clOnboardingAction;
      ConstraintLayout clOnboardingAction = ViewBindings.findChildViewById(rootView, id);
      if (clOnboardingAction == null) {
        break missingId;
      }

      id = R.id.glHorizontal;
      Guideline glHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (glHorizontal == null) {
        break missingId;
      }

      id = R.id.piOnboarding;
      CircleIndicator piOnboarding = ViewBindings.findChildViewById(rootView, id);
      if (piOnboarding == null) {
        break missingId;
      }

      id = R.id.tvOnboardingPrivacy;
      TextLabel tvOnboardingPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvOnboardingPrivacy == null) {
        break missingId;
      }

      id = R.id.tvOnboardingSkip;
      TextLabel tvOnboardingSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvOnboardingSkip == null) {
        break missingId;
      }

      id = R.id.tvOnboardingTerms;
      TextLabel tvOnboardingTerms = ViewBindings.findChildViewById(rootView, id);
      if (tvOnboardingTerms == null) {
        break missingId;
      }

      id = R.id.tvSeparator;
      TextLabel tvSeparator = ViewBindings.findChildViewById(rootView, id);
      if (tvSeparator == null) {
        break missingId;
      }

      id = R.id.vpOnboarding;
      ViewPager vpOnboarding = ViewBindings.findChildViewById(rootView, id);
      if (vpOnboarding == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, and runs only
      // after all ten lookups succeed.
      return new ActivityWelcomeBinding((ConstraintLayout) rootView, btnOnboardingLogin,
          clOnboarding, clOnboardingAction, glHorizontal, piOnboarding, tvOnboardingPrivacy,
          tvOnboardingSkip, tvOnboardingTerms, tvSeparator, vpOnboarding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
