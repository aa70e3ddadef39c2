/*
 * Gives typed access to the views of the item_incident_summary_details_media layout, a FrameLayout
 * holding an ImageView and an IconImageView. The inflate overloads inflate the layout and pass its
 * root to bind. bind builds the binding only when both views exist, and otherwise throws a
 * NullPointerException that names the missing ID.
 */
package com.ralvinia.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvinia.home.R;
import com.ralvinia.stardust.components.atoms.images.IconImageView;

public final class ItemIncidentSummaryDetailsMediaBinding implements ViewBinding {
  /**
   * Root as passed to bind; the cast there requires a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Declared as IconImageView. A view of another type under this ID fails with ClassCastException
   * at the assignment in bind.
   */
  @NonNull
  public final IconImageView ivIncidentSummaryMediaPlay;

  @NonNull
  public final ImageView ivIncidentSummaryMediaThumbnail;

  private ItemIncidentSummaryDetailsMediaBinding(@NonNull FrameLayout rootView,
      @NonNull IconImageView ivIncidentSummaryMediaPlay,
      @NonNull ImageView ivIncidentSummaryMediaThumbnail) {
    this.rootView = rootView;
    this.ivIncidentSummaryMediaPlay = ivIncidentSummaryMediaPlay;
    this.ivIncidentSummaryMediaThumbnail = ivIncidentSummaryMediaThumbnail;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIncidentSummaryDetailsMediaBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root unattached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIncidentSummaryDetailsMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never lets inflate attach, so inflate returns the item root rather than the parent, and bind
    // receives the right view. Attaching is done by the addView below.
    View root = inflater.inflate(R.layout.item_incident_summary_details_media, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIncidentSummaryDetailsMediaBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The play icon is checked first, so when both views are missing the message names the play
    // icon's ID.
    missingId: {
      id = R.id.ivIncidentSummaryMediaPlay;
      IconImageView ivIncidentSummaryMediaPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivIncidentSummaryMediaPlay == null) {
        break missingId;
      }

      id = R.id.ivIncidentSummaryMediaThumbnail;
      ImageView ivIncidentSummaryMediaThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (ivIncidentSummaryMediaThumbnail == null) {
        break missingId;
      }

      return new ItemIncidentSummaryDetailsMediaBinding((FrameLayout) rootView,
          ivIncidentSummaryMediaPlay, ivIncidentSummaryMediaThumbnail);
    }
    // Converts the ID left by the failing lookup into a package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
