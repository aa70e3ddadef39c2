/*
 * Declares the data-binding type for activity_video_player: two views, a Toolbar and a PlayerView,
 * plus one bindable String, mPlaceholderUrl. Its static inflate and bind methods hand the layout
 * id to ViewDataBinding, which returns a concrete subclass instance. Callers then set the URL
 * through setPlaceholderUrl, whose work is left to that subclass.
 */
package com.ralvinia.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import com.ralvinia.home.R;

public abstract class ActivityVideoPlayerBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar tbVideoPlayer;

  @NonNull
  public final PlayerView videoPlayer;

  /**
   * Written by setPlaceholderUrl in the subclass. getPlaceholderUrl reads it directly, so it
   * returns null until a URL is set.
   */
  @Bindable
  protected String mPlaceholderUrl;

  protected ActivityVideoPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Toolbar tbVideoPlayer, PlayerView videoPlayer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tbVideoPlayer = tbVideoPlayer;
    this.videoPlayer = videoPlayer;
  }

  public abstract void setPlaceholderUrl(@Nullable String placeholderUrl);

  @Nullable
  public String getPlaceholderUrl() {
    return mPlaceholderUrl;
  }

  @NonNull
  public static ActivityVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, which may be null when none has been set through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityVideoPlayerBinding>inflateInternal(inflater, R.layout.activity_video_player, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityVideoPlayerBinding>inflateInternal(inflater, R.layout.activity_video_player, null, false, component);
  }

  @NonNull
  public static ActivityVideoPlayerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVideoPlayerBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the view together with the activity_video_player layout id, so view is expected to be
    // the root of that layout.
    return (ActivityVideoPlayerBinding)bind(component, view, R.layout.activity_video_player);
  }
}
