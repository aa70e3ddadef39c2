/*
 * Exposes the views of the item_sign_in_completion layout as typed final fields, keyed to a
 * LinearLayout root. Both inflate overloads funnel into bind, and bind is also the entry point for
 * a view that was inflated elsewhere. bind checks eight children in a fixed order (card,
 * guideline, image, space, then four labels), and the first one it cannot find aborts construction
 * with an exception that carries that child's resource name. No instance exists with a missing
 * child, so callers can use any field without a null check.
 */
package com.ralvinia.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvinia.home.R;
import com.ralvinia.stardust.components.atoms.texts.TextLabel;

public final class ItemSignInCompletionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvItemSignIn;

  @NonNull
  public final Guideline gl1;

  @NonNull
  public final ImageView ivItemSignIcon;

  /**
   * Space draws nothing, yet it is still a required lookup: a layout without this ID makes bind
   * throw.
   */
  @NonNull
  public final Space space1;

  @NonNull
  public final TextLabel tvItemSignInChildName;

  @NonNull
  public final TextLabel tvItemSignInStatus;

  @NonNull
  public final TextLabel tvItemSignInStatusTime;

  @NonNull
  public final TextLabel tvItemSignInTime;

  /**
   * Private, so bind is the only way to get an instance, and it passes arguments in the same order
   * as its lookups.
   */
  private ItemSignInCompletionBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cvItemSignIn, @NonNull Guideline gl1, @NonNull ImageView ivItemSignIcon,
      @NonNull Space space1, @NonNull TextLabel tvItemSignInChildName,
      @NonNull TextLabel tvItemSignInStatus, @NonNull TextLabel tvItemSignInStatusTime,
      @NonNull TextLabel tvItemSignInTime) {
    this.rootView = rootView;
    this.cvItemSignIn = cvItemSignIn;
    this.gl1 = gl1;
    this.ivItemSignIcon = ivItemSignIcon;
    this.space1 = space1;
    this.tvItemSignInChildName = tvItemSignInChildName;
    this.tvItemSignInStatus = tvItemSignInStatus;
    this.tvItemSignInStatusTime = tvItemSignInStatusTime;
    this.tvItemSignInTime = tvItemSignInTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSignInCompletionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, leaving the caller to place getRoot() in a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSignInCompletionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than the parent,
    // which is the view bind expects. Attaching then happens separately, and with attachToParent
    // true a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_sign_in_completion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSignInCompletionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the ID of the most recent lookup, so breaking out on a null result leaves it
    // pointing at the first missing child. With space1 absent, for instance, the card, guideline
    // and image are found, the fourth search returns null, and the message names space1.
    missingId: {
      id = R.id.cvItemSignIn;
      CardView cvItemSignIn = ViewBindings.findChildViewById(rootView, id);
      if (cvItemSignIn == null) {
        break missingId;
      }

      id = R.id.gl1;
      Guideline gl1 = ViewBindings.findChildViewById(rootView, id);
      if (gl1 == null) {
        break missingId;
      }

      id = R.id.ivItemSignIcon;
      ImageView ivItemSignIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivItemSignIcon == null) {
        break missingId;
      }

      id = R.id.space1;
      Space space1 = ViewBindings.findChildViewById(rootView, id);
      if (space1 == null) {
        break missingId;
      }

      id = R.id.tvItemSignInChildName;
      TextLabel tvItemSignInChildName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemSignInChildName == null) {
        break missingId;
      }

      id = R.id.tvItemSignInStatus;
      TextLabel tvItemSignInStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvItemSignInStatus == null) {
        break missingId;
      }

      id = R.id.tvItemSignInStatusTime;
      TextLabel tvItemSignInStatusTime = ViewBindings.findChildViewById(rootView, id);
      if (tvItemSignInStatusTime == null) {
        break missingId;
      }

      id = R.id.tvItemSignInTime;
      TextLabel tvItemSignInTime = ViewBindings.findChildViewById(rootView, id);
      if (tvItemSignInTime == null) {
        break missingId;
      }

      // The cast needs the root to be a LinearLayout; any other root type raises a
      // ClassCastException here.
      return new ItemSignInCompletionBinding((LinearLayout) rootView, cvItemSignIn, gl1,
          ivItemSignIcon, space1, tvItemSignInChildName, tvItemSignInStatus, tvItemSignInStatusTime,
          tvItemSignInTime);
    }
    // Reached only through a break, so id is the failed lookup, and its full resource name goes
    // into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
