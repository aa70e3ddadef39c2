/*
 * Declares the abstract data-binding type for the media viewer layout, with typed fields for its
 * LinearLayout container, toolbar, download status banner and retry banner. The inflate and bind
 * factories hand the work to ViewDataBinding, which builds or binds the fragment_media_viewer
 * layout. A subclass fills these fields through the protected constructor.
 */
package com.ralvinia.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralvinia.home.R;
import com.ralvinia.stardust.components.molecules.DownloadStatusView;
import com.ralvinia.stardust.components.molecules.RetryUploadBannerView;

public abstract class FragmentMediaViewerBinding extends ViewDataBinding {
  @NonNull
  public final DownloadStatusView bnrDownloadProgress;

  @NonNull
  public final RetryUploadBannerView bnrRetryDownload;

  @NonNull
  public final LinearLayout llMediaViewerContainer;

  @NonNull
  public final Toolbar tbMediaViewer;

  protected FragmentMediaViewerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DownloadStatusView bnrDownloadProgress, RetryUploadBannerView bnrRetryDownload,
      LinearLayout llMediaViewerContainer, Toolbar tbMediaViewer) {
    // _localFieldCount is the number of observable fields the binding watches. It is passed to
    // ViewDataBinding unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    this.bnrDownloadProgress = bnrDownloadProgress;
    this.bnrRetryDownload = bnrRetryDownload;
    this.llMediaViewerContainer = llMediaViewerContainer;
    this.tbMediaViewer = tbMediaViewer;
  }

  @NonNull
  public static FragmentMediaViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component from DataBindingUtil, which is null when none has
    // been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMediaViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_media_viewer into root, attaches it only when
    // attachToRoot is true, and returns the binding for the result.
    return ViewDataBinding.<FragmentMediaViewerBinding>inflateInternal(inflater, R.layout.fragment_media_viewer, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMediaViewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMediaViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMediaViewerBinding>inflateInternal(inflater, R.layout.fragment_media_viewer, null, false, component);
  }

  public static FragmentMediaViewerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMediaViewerBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding's static bind returns a general binding for this layout ID, and the cast
    // narrows it to this type.
    return (FragmentMediaViewerBinding)bind(component, view, R.layout.fragment_media_viewer);
  }
}
