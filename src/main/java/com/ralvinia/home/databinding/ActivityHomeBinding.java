package com.ralvinia.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.ralvinia.home.R;
import com.ralvinia.stardust.components.atoms.other.XLoadingView;

public final class ActivityHomeBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CoordinatorLayout clActivityHome;

  @NonNull
  public final XLoadingView lvHomeActivity;

  @NonNull
  public final BottomNavigationView navBottom;

  private ActivityHomeBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout clActivityHome, @NonNull XLoadingView lvHomeActivity,
      @NonNull BottomNavigationView navBottom) {
    this.rootView = rootView;
    this.clActivityHome = clActivityHome;
    this.lvHomeActivity = lvHomeActivity;
    this.navBottom = navBottom;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      CoordinatorLayout clActivityHome = (CoordinatorLayout) rootView;

      id = R.id.lvHomeActivity;
      XLoadingView lvHomeActivity = ViewBindings.findChildViewById(rootView, id);
      if (lvHomeActivity == null) {
        break missingId;
      }

      id = R.id.navBottom;
      BottomNavigationView navBottom = ViewBindings.findChildViewById(rootView, id);
      if (navBottom == null) {
        break missingId;
      }

      return new ActivityHomeBinding((CoordinatorLayout) rootView, clActivityHome, lvHomeActivity,
          navBottom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
