/*
 * Binds the fragment_moment_detail layout, giving typed access to two separators, a plain backing
 * view, a location text field and its input layout, a media thumbnail, a tag container, a caption
 * input and a section header. Both inflate overloads build the tree from this one layout and pass
 * its root to bind. bind finds nine children in declaration order and constructs the instance only
 * after all of them are present; the first absent child ends it with an exception naming its ID.
 */
package com.ralvinia.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ralvinia.home.R;
import com.ralvinia.stardust.components.atoms.images.IconImageView;
import com.ralvinia.stardust.components.atoms.other.Separator;
import com.ralvinia.stardust.components.atoms.texts.MultiLineUserInputField;
import com.ralvinia.stardust.components.molecules.headers.ListSectionHeaderView;

public final class FragmentMomentDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Separator actionBarSeparator;

  /**
   * Typed as plain View because bind looks it up as a View; a more specific cast is left to the
   * caller.
   */
  @NonNull
  public final View backingCircle;

  /**
   * etLocation and tiLocationLayout come from separate ID lookups, so each field refers to
   * whichever view carries that ID, however the two are nested.
   */
  @NonNull
  public final TextInputEditText etLocation;

  @NonNull
  public final IconImageView ivMediaThumbnail;

  /**
   * A LinearLayout reference, so callers can add or remove child views in it at run time.
   */
  @NonNull
  public final LinearLayout llMomentTags;

  @NonNull
  public final MultiLineUserInputField mliCaption;

  @NonNull
  public final Separator separator;

  @NonNull
  public final ListSectionHeaderView shTags;

  @NonNull
  public final TextInputLayout tiLocationLayout;

  private FragmentMomentDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull Separator actionBarSeparator, @NonNull View backingCircle,
      @NonNull TextInputEditText etLocation, @NonNull IconImageView ivMediaThumbnail,
      @NonNull LinearLayout llMomentTags, @NonNull MultiLineUserInputField mliCaption,
      @NonNull Separator separator, @NonNull ListSectionHeaderView shTags,
      @NonNull TextInputLayout tiLocationLayout) {
    this.rootView = rootView;
    this.actionBarSeparator = actionBarSeparator;
    this.backingCircle = backingCircle;
    this.etLocation = etLocation;
    this.ivMediaThumbnail = ivMediaThumbnail;
    this.llMomentTags = llMomentTags;
    this.mliCaption = mliCaption;
    this.separator = separator;
    this.shTags = shTags;
    this.tiLocationLayout = tiLocationLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMomentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMomentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, is used for layout params only; addView below performs the attachment
    // and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_moment_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMomentDetailBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    // A tree missing mliCaption, for example, fails after five successful lookups with id left at
    // R.id.mliCaption, and separator, shTags and tiLocationLayout are never searched.
    missingId: {
      id = R.id.actionBarSeparator;
      Separator actionBarSeparator = ViewBindings.findChildViewById(rootView, id);
      if (actionBarSeparator == null) {
        break missingId;
      }

      id = R.id.backingCircle;
      View backingCircle = ViewBindings.findChildViewById(rootView, id);
      if (backingCircle == null) {
        break missingId;
      }

      id = R.id.etLocation;
      TextInputEditText etLocation = ViewBindings.findChildViewById(rootView, id);
      if (etLocation == null) {
        break missingId;
      }

      id = R.id.ivMediaThumbnail;
      IconImageView ivMediaThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (ivMediaThumbnail == null) {
        break missingId;
      }

      id = R.id.llMomentTags;
      LinearLayout llMomentTags = ViewBindings.findChildViewById(rootView, id);
      if (llMomentTags == null) {
        break missingId;
      }

      id = R.id.mliCaption;
      MultiLineUserInputField mliCaption = ViewBindings.findChildViewById(rootView, id);
      if (mliCaption == null) {
        break missingId;
      }

      id = R.id.separator;
      Separator separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.shTags;
      ListSectionHeaderView shTags = ViewBindings.findChildViewById(rootView, id);
      if (shTags == null) {
        break missingId;
      }

      id = R.id.tiLocationLayout;
      TextInputLayout tiLocationLayout = ViewBindings.findChildViewById(rootView, id);
      if (tiLocationLayout == null) {
        break missingId;
      }

      // The cast requires rootView to be a ConstraintLayout; any other root type throws
      // ClassCastException before an instance exists.
      return new FragmentMomentDetailBinding((ConstraintLayout) rootView, actionBarSeparator,
          backingCircle, etLocation, ivMediaThumbnail, llMomentTags, mliCaption, separator, shTags,
          tiLocationLayout);
    }
    // The readable resource name replaces the integer ID in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
