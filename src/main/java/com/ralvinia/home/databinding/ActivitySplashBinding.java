/*
 * Gives typed access to the five views of the activity_splash layout: an InformationWindow, an
 * AppCompatImageView, a PillView and two TextLabels under a ConstraintLayout root. inflate creates
 * the tree from the layout and defers to bind. bind looks the ids up one by one, stops at the
 * first missing one and raises a NullPointerException naming it. On success every public field is
 * non-null and fixed for the life of the instance, and getRoot returns the same root that was
 * passed to bind.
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
import com.ralvinia.stardust.components.atoms.other.PillView;
import com.ralvinia.stardust.components.atoms.texts.TextLabel;
import com.ralvinia.stardust.components.organisms.InformationWindow;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final InformationWindow informationView;

  @NonNull
  public final AppCompatImageView ivLogo;

  @NonNull
  public final PillView pvErrorMessage;

  @NonNull
  public final TextLabel tvAppVersion;

  @NonNull
  public final TextLabel tvHomeTitle;

  private ActivitySplashBinding(@NonNull ConstraintLayout rootView,
      @NonNull InformationWindow informationView, @NonNull AppCompatImageView ivLogo,
      @NonNull PillView pvErrorMessage, @NonNull TextLabel tvAppVersion,
      @NonNull TextLabel tvHomeTitle) {
    this.rootView = rootView;
    this.informationView = informationView;
    this.ivLogo = ivLogo;
    this.pvErrorMessage = pvErrorMessage;
    this.tvAppVersion = tvAppVersion;
    this.tvHomeTitle = tvHomeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the exact view given to bind, typed as ConstraintLayout rather than View.
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    // With attachToParent true, parent must be non-null. The root is appended to parent after
    // inflation, since the inflater itself is always told not to attach.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Starts the chain with informationView. Each later lookup runs only if every earlier one
      // succeeded.
      id = R.id.informationView;
      InformationWindow informationView = ViewBindings.findChildViewById(rootView, id);
      if (informationView == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      AppCompatImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.pvErrorMessage;
      PillView pvErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (pvErrorMessage == null) {
        break missingId;
      }

      id = R.id.tvAppVersion;
      TextLabel tvAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvAppVersion == null) {
        break missingId;
      }

      id = R.id.tvHomeTitle;
      TextLabel tvHomeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeTitle == null) {
        break missingId;
      }

      // The cast happens after all five lookups, so a missing view is reported before a wrong root
      // type would be.
      return new ActivitySplashBinding((ConstraintLayout) rootView, informationView, ivLogo,
          pvErrorMessage, tvAppVersion, tvHomeTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
