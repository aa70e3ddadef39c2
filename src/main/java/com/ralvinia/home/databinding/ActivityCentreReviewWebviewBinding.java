package com.ralvinia.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralvinia.home.R;

public abstract class ActivityCentreReviewWebviewBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flFragmentContainerCentreReview;

  protected ActivityCentreReviewWebviewBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout flFragmentContainerCentreReview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flFragmentContainerCentreReview = flFragmentContainerCentreReview;
  }

  @NonNull
  public static ActivityCentreReviewWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCentreReviewWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return ViewDataBinding.<ActivityCentreReviewWebviewBinding>inflateInternal(inflater, R.layout.activity_centre_review_webview, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCentreReviewWebviewBinding bind(@NonNull View view) {
    return (ActivityCentreReviewWebviewBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_centre_review_webview);
  }
}
