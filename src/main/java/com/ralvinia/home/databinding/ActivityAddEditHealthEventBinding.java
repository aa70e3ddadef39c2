package com.ralvinia.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvinia.home.R;

public final class ActivityAddEditHealthEventBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar tbAddHealthEventToolbar;

  private ActivityAddEditHealthEventBinding(@NonNull LinearLayout rootView, @NonNull Toolbar tbAddHealthEventToolbar) {
    this.rootView = rootView;
    this.tbAddHealthEventToolbar = tbAddHealthEventToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddEditHealthEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddEditHealthEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_add_edit_health_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddEditHealthEventBinding bind(@NonNull View rootView) {
    int id = R.id.tbAddHealthEventToolbar;
    Toolbar tbAddHealthEventToolbar = ViewBindings.findChildViewById(rootView, id);
    if (tbAddHealthEventToolbar == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new ActivityAddEditHealthEventBinding((LinearLayout) rootView, tbAddHealthEventToolbar);
  }
}
