/*
 * Ties the item_incident_injury layout to typed fields: an IconImageView and a TextLabel inside a
 * RelativeLayout root. inflate creates the tree and passes it to bind, which finds the two
 * children and returns an immutable holder; bind can also wrap a view that is already inflated.
 */
package com.ralvinia.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvinia.home.R;
import com.ralvinia.stardust.components.atoms.images.IconImageView;
import com.ralvinia.stardust.components.atoms.texts.TextLabel;

public final class ItemIncidentInjuryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IconImageView ivIcon;

  @NonNull
  public final TextLabel tvPillTitle;

  private ItemIncidentInjuryBinding(@NonNull RelativeLayout rootView, @NonNull IconImageView ivIcon,
      @NonNull TextLabel tvPillTitle) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvPillTitle = tvPillTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIncidentInjuryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIncidentInjuryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies only layout params at inflation; attachToParent true later
    // calls addView on it, so that parent must be non-null.
    View root = inflater.inflate(R.layout.item_incident_injury, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIncidentInjuryBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one falls through to the error below.
    int id;
    // Only two children are checked. If ivIcon is missing, the break happens before tvPillTitle is
    // looked up, and the error names R.id.ivIcon.
    missingId: {
      id = R.id.ivIcon;
      IconImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvPillTitle;
      TextLabel tvPillTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPillTitle == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ItemIncidentInjuryBinding((RelativeLayout) rootView, ivIcon, tvPillTitle);
    }
    // Reached only through a break, with id set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
