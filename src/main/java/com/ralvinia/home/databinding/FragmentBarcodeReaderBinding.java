/*
 * Declares the data-binding type for the fragment_barcode_reader layout: typed fields for five
 * views plus one bindable Boolean, loadingHubMessages. Each static inflate and bind method hands
 * off to ViewDataBinding's static helpers, passing this layout's id, and casts the result to this
 * type. The overloads without a component pass DataBindingUtil.getDefaultComponent().
 * setLoadingHubMessages is abstract, so each subclass decides how a new value is recorded and
 * applied.
 */
package com.ralvinia.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.camera.view.PreviewView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralvinia.home.R;
import com.ralvinia.stardust.components.atoms.other.XLoadingView;
import com.ralvinia.stardust.components.atoms.texts.TextLabel;

public abstract class FragmentBarcodeReaderBinding extends ViewDataBinding {
  @NonNull
  public final XLoadingView lvPostLoading;

  @NonNull
  public final Toolbar tbObsToolbar;

  @NonNull
  public final PreviewView tvCameraView;

  @NonNull
  public final TextLabel tvScanFeedbackText;

  @NonNull
  public final View viewDetectionArea;

  /**
   * The bindable value may be null; getLoadingHubMessages returns it exactly as stored, with no
   * unboxing or default.
   */
  @Bindable
  protected Boolean mLoadingHubMessages;

  /**
   * Protected, so only subclasses build it; _localFieldCount is the count of observed fields
   * passed to ViewDataBinding, and FragmentBarcodeReaderBindingImpl passes 0.
   */
  protected FragmentBarcodeReaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      XLoadingView lvPostLoading, Toolbar tbObsToolbar, PreviewView tvCameraView,
      TextLabel tvScanFeedbackText, View viewDetectionArea) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lvPostLoading = lvPostLoading;
    this.tbObsToolbar = tbObsToolbar;
    this.tvCameraView = tvCameraView;
    this.tvScanFeedbackText = tvScanFeedbackText;
    this.viewDetectionArea = viewDetectionArea;
  }

  /**
   * Subclasses must store the value and arrange for the views to be rebound;
   * FragmentBarcodeReaderBindingImpl does both.
   */
  public abstract void setLoadingHubMessages(@Nullable Boolean loadingHubMessages);

  @Nullable
  public Boolean getLoadingHubMessages() {
    return mLoadingHubMessages;
  }

  @NonNull
  public static FragmentBarcodeReaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, using the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBarcodeReaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is passed unchanged to inflateInternal rather than handled here.
    return ViewDataBinding.<FragmentBarcodeReaderBinding>inflateInternal(inflater, R.layout.fragment_barcode_reader, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBarcodeReaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBarcodeReaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no root and without attaching, for callers that add the view themselves.
    return ViewDataBinding.<FragmentBarcodeReaderBinding>inflateInternal(inflater, R.layout.fragment_barcode_reader, null, false, component);
  }

  @NonNull
  public static FragmentBarcodeReaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBarcodeReaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the layout id maps to a subclass of this type.
    return (FragmentBarcodeReaderBinding)bind(component, view, R.layout.fragment_barcode_reader);
  }
}
