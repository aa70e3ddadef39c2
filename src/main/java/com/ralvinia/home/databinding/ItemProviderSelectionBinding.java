/*
 * Binds the item_provider_selection layout: a ConstraintLayout root, an image and two text labels.
 * Both inflate paths inflate the layout and pass its root to bind, which also accepts views from
 * elsewhere. bind exposes the root twice, through getRoot and through clRoot, and then looks up
 * the three children by id. It throws with the resource name of the first child it cannot find.
 */
package com.ralvinia.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvinia.home.R;
import com.ralvinia.stardust.components.atoms.texts.TextLabel;

public final class ItemProviderSelectionBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as clRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The root view itself, not a child, so no id lookup is needed for it.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final AppCompatImageView ivProviderImage;

  @NonNull
  public final TextLabel tvProviderName;

  @NonNull
  public final TextLabel tvServiceNames;

  private ItemProviderSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull AppCompatImageView ivProviderImage,
      @NonNull TextLabel tvProviderName, @NonNull TextLabel tvServiceNames) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.ivProviderImage = ivProviderImage;
    this.tvProviderName = tvProviderName;
    this.tvServiceNames = tvServiceNames;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProviderSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProviderSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately so bind always gets the layout root. With attachToParent true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.item_provider_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProviderSelectionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // Casting the root up front means a non-ConstraintLayout root throws ClassCastException
      // before any child lookup.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.ivProviderImage;
      AppCompatImageView ivProviderImage = ViewBindings.findChildViewById(rootView, id);
      if (ivProviderImage == null) {
        break missingId;
      }

      id = R.id.tvProviderName;
      TextLabel tvProviderName = ViewBindings.findChildViewById(rootView, id);
      if (tvProviderName == null) {
        break missingId;
      }

      id = R.id.tvServiceNames;
      TextLabel tvServiceNames = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceNames == null) {
        break missingId;
      }

      // The same root object fills both the rootView and clRoot parameters.
      return new ItemProviderSelectionBinding((ConstraintLayout) rootView, clRoot, ivProviderImage,
          tvProviderName, tvServiceNames);
    }
    // Reached only through a break; id then holds the first missing child's id, for example
    // R.id.tvProviderName if only the image was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
