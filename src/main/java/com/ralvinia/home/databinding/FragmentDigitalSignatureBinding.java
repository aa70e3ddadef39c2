/*
 * Declares the abstract data-binding type for fragment_digital_signature. It exposes nine child
 * views as final fields and holds one nullable Boolean variable, isSigning, which the concrete
 * subclass sets. The static inflate and bind factories all end in ViewDataBinding.inflateInternal
 * or bind with this layout id. They use the default binding component unless a caller passes one.
 */
package com.ralvinia.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.gcacace.signaturepad.views.SignaturePad;
import com.ralvinia.home.R;
import com.ralvinia.stardust.components.atoms.other.XLoadingView;
import com.ralvinia.stardust.components.atoms.texts.TextLabel;

public abstract class FragmentDigitalSignatureBinding extends ViewDataBinding {
  @NonNull
  public final TextLabel btnSaveSignature;

  @NonNull
  public final AppCompatImageView btnSignatureClear;

  @NonNull
  public final ConstraintLayout emptySignatureView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatImageView ivSignatureImg;

  @NonNull
  public final TextLabel ivSignatureText;

  @NonNull
  public final XLoadingView lvSignature;

  @NonNull
  public final SignaturePad signaturePad;

  @NonNull
  public final Toolbar tbSignatureToolbar;

  /**
   * Written only through setIsSigning in the subclass; the getter returns it unchanged, including
   * null.
   */
  @Bindable
  protected Boolean mIsSigning;

  protected FragmentDigitalSignatureBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextLabel btnSaveSignature, AppCompatImageView btnSignatureClear,
      ConstraintLayout emptySignatureView, Guideline guideline, AppCompatImageView ivSignatureImg,
      TextLabel ivSignatureText, XLoadingView lvSignature, SignaturePad signaturePad,
      Toolbar tbSignatureToolbar) {
    // _localFieldCount is the number of observable fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSaveSignature = btnSaveSignature;
    this.btnSignatureClear = btnSignatureClear;
    this.emptySignatureView = emptySignatureView;
    this.guideline = guideline;
    this.ivSignatureImg = ivSignatureImg;
    this.ivSignatureText = ivSignatureText;
    this.lvSignature = lvSignature;
    this.signaturePad = signaturePad;
    this.tbSignatureToolbar = tbSignatureToolbar;
  }

  /**
   * Abstract so the concrete binding can store the value and schedule its own rebind.
   */
  public abstract void setIsSigning(@Nullable Boolean isSigning);

  @Nullable
  public Boolean getIsSigning() {
    return mIsSigning;
  }

  @NonNull
  public static FragmentDigitalSignatureBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate with the default component; the caller is responsible for attaching the
    // returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentDigitalSignatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDigitalSignatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The one place this layout id is supplied for inflation; root and attachToRoot are passed
    // through as given.
    return ViewDataBinding.<FragmentDigitalSignatureBinding>inflateInternal(inflater, R.layout.fragment_digital_signature, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentDigitalSignatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDigitalSignatureBinding>inflateInternal(inflater, R.layout.fragment_digital_signature, null, false, component);
  }

  @NonNull
  public static FragmentDigitalSignatureBinding bind(@NonNull View view) {
    // For a view already inflated from this layout; the default component is used.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDigitalSignatureBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the layout id selecting this class's concrete implementation.
    return (FragmentDigitalSignatureBinding)bind(component, view, R.layout.fragment_digital_signature);
  }
}
