/*
 * Declares the four views of a media export screen, with no bindable variables: an action button,
 * a Lottie animation view, a large-title toolbar and a detail text. The inflate and bind overloads
 * all resolve through ViewDataBinding with this one layout resource. The overloads without a
 * component argument supply DataBindingUtil's default component.
 */
package com.ralvinia.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.ralvinia.home.R;
import com.ralvinia.stardust.components.atoms.buttons.RoundedButton;
import com.ralvinia.stardust.components.atoms.texts.KerningTextView;
import com.ralvinia.stardust.components.molecules.headers.LargeTitleToolbar;

public abstract class FragmentExportMediaBinding extends ViewDataBinding {
  @NonNull
  public final RoundedButton btnActionButton;

  @NonNull
  public final LottieAnimationView ivImageView;

  @NonNull
  public final LargeTitleToolbar ltbToolbar;

  @NonNull
  public final KerningTextView tvDetail;

  /**
   * The fields are final and set only here, so the view references never change once the subclass
   * has passed them in.
   */
  protected FragmentExportMediaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundedButton btnActionButton, LottieAnimationView ivImageView,
      LargeTitleToolbar ltbToolbar, KerningTextView tvDetail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnActionButton = btnActionButton;
    this.ivImageView = ivImageView;
    this.ltbToolbar = ltbToolbar;
    this.tvDetail = tvDetail;
  }

  @NonNull
  public static FragmentExportMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentExportMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null and is handed through to inflation together with attachToRoot.
    return ViewDataBinding.<FragmentExportMediaBinding>inflateInternal(inflater, R.layout.fragment_export_media, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentExportMediaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentExportMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view to a
    // container itself.
    return ViewDataBinding.<FragmentExportMediaBinding>inflateInternal(inflater, R.layout.fragment_export_media, null, false, component);
  }

  public static FragmentExportMediaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentExportMediaBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from fragment_export_media and casts the result to this class.
    return (FragmentExportMediaBinding)bind(component, view, R.layout.fragment_export_media);
  }
}
