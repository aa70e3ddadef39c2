/*
 * Declares the typed view fields and the static factories for the partner content data-binding
 * layout, while a concrete subclass fills the fields. Each inflate or bind overload without a
 * component argument fetches DataBindingUtil.getDefaultComponent and delegates to the overload
 * that takes one. Those overloads pass the partner content layout id to ViewDataBinding, which
 * performs the inflation or binding, and cast the result to this type.
 */
package com.ralvinia.home.databinding;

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
import com.ralvinia.stardust.components.atoms.texts.KerningTextView;
import com.ralvinia.stardust.components.atoms.texts.TextLabel;

public abstract class LayoutPartnerContentBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clItemPartnerContent;

  @NonNull
  public final CardView cvItemPartnerCard;

  @NonNull
  public final ConstraintLayout cvPartnerContainer;

  @NonNull
  public final ImageView ivImageContainer;

  @NonNull
  public final KerningTextView tvPartnerSectionHeader;

  @NonNull
  public final TextLabel tvTitle;

  /**
   * The three leading arguments go unchanged to ViewDataBinding, where _localFieldCount is the
   * number of observable fields the binding will track. The six views arrive already resolved by
   * the subclass.
   */
  protected LayoutPartnerContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clItemPartnerContent, CardView cvItemPartnerCard,
      ConstraintLayout cvPartnerContainer, ImageView ivImageContainer,
      KerningTextView tvPartnerSectionHeader, TextLabel tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clItemPartnerContent = clItemPartnerContent;
    this.cvItemPartnerCard = cvItemPartnerCard;
    this.cvPartnerContainer = cvPartnerContainer;
    this.ivImageContainer = ivImageContainer;
    this.tvPartnerSectionHeader = tvPartnerSectionHeader;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static LayoutPartnerContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated views are added to root; with false, root only supplies
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.layout_partner_content, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static LayoutPartnerContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout id given here together with root and attachToRoot, then
    // returns the binding for it using the supplied component.
    return ViewDataBinding.<LayoutPartnerContentBinding>inflateInternal(inflater, R.layout.layout_partner_content, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutPartnerContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.layout_partner_content, null, false, component)
   */
  @NonNull
  @Deprecated
  public static LayoutPartnerContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the views are created detached and receive no parent layout
    // params.
    return ViewDataBinding.<LayoutPartnerContentBinding>inflateInternal(inflater, R.layout.layout_partner_content, null, false, component);
  }

  public static LayoutPartnerContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static LayoutPartnerContentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from the partner content layout, since that layout id
    // is what is passed to ViewDataBinding.bind.
    return (LayoutPartnerContentBinding)bind(component, view, R.layout.layout_partner_content);
  }
}
