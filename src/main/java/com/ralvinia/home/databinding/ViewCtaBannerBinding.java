/*
 * Declares the data-binding holder for the view_cta_banner layout: four final fields expose the
 * content container, the card, the close icon and the text label, and static inflate and bind
 * methods create instances. The overloads without a component pass DataBindingUtil's default
 * component to their deprecated counterparts, which call ViewDataBinding.inflateInternal or bind
 * with this layout's ID and return the concrete binding the library builds.
 */
package com.ralvinia.home.databinding;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralvinia.home.R;
import com.ralvinia.stardust.components.atoms.texts.TextLabel;

@SuppressLint("all")
public abstract class ViewCtaBannerBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clContentContainer;

  @NonNull
  public final CardView cvCtaBanner;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextLabel tvText;

  /**
   * Receives views already located by a subclass; _localFieldCount tells ViewDataBinding how many
   * observable fields it must track.
   */
  protected ViewCtaBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clContentContainer, CardView cvCtaBanner, ImageView ivClose,
      TextLabel tvText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clContentContainer = clContentContainer;
    this.cvCtaBanner = cvCtaBanner;
    this.ivClose = ivClose;
    this.tvText = tvText;
  }

  @NonNull
  public static ViewCtaBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCtaBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.view_cta_banner and returns the binding the library creates for it;
    // attachToRoot decides whether the view is added to root.
    return ViewDataBinding.<ViewCtaBannerBinding>inflateInternal(inflater, R.layout.view_cta_banner, root, attachToRoot, component);
  }

  @NonNull
  public static ViewCtaBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCtaBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewCtaBannerBinding>inflateInternal(inflater, R.layout.view_cta_banner, null, false, component);
  }

  public static ViewCtaBannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewCtaBannerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from view_cta_banner; the layout ID lets the library pick
    // the matching binding class.
    return (ViewCtaBannerBinding)bind(component, view, R.layout.view_cta_banner);
  }
}
