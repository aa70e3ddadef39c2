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

public final class ActivityHealthEventDayViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar tbHealthEventDayViewToolbar;

  private ActivityHealthEventDayViewBinding(@NonNull LinearLayout rootView, @NonNull Toolbar tbHealthEventDayViewToolbar) {
    this.rootView = rootView;
    this.tbHealthEventDayViewToolbar = tbHealthEventDayViewToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHealthEventDayViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHealthEventDayViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_health_event_day_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHealthEventDayViewBinding bind(@NonNull View rootView) {
    int id = R.id.tbHealthEventDayViewToolbar;
    Toolbar tbHealthEventDayViewToolbar = ViewBindings.findChildViewById(rootView, id);
    if (tbHealthEventDayViewToolbar == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new ActivityHealthEventDayViewBinding((LinearLayout) rootView, tbHealthEventDayViewToolbar);
  }
}
