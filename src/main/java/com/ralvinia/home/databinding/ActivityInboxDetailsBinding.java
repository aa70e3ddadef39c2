package com.ralvinia.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.ralvinia.home.R;

public abstract class ActivityInboxDetailsBinding extends ViewDataBinding {
  @NonNull
  public final FragmentContainerView flDetailViewContainer;

  protected ActivityInboxDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount, FragmentContainerView flDetailViewContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flDetailViewContainer = flDetailViewContainer;
  }

  @NonNull
  public static ActivityInboxDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInboxDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return ViewDataBinding.<ActivityInboxDetailsBinding>inflateInternal(inflater, R.layout.activity_inbox_details, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityInboxDetailsBinding bind(@NonNull View view) {
    return (ActivityInboxDetailsBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_inbox_details);
  }
}
