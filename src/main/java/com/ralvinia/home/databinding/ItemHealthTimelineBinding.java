/*
 * Ties the item_health_timeline layout to typed fields: an icon, a comments icon, a separator and
 * three TextLabels under a ConstraintLayout root. inflate always builds the tree from this layout
 * and then calls bind. bind casts the root, finds each child by id, and builds an immutable
 * holder. The first child it cannot find stops construction and raises an exception that names
 * that child's resource. The root is exposed twice, through getRoot and through
 * clChildSelectionItem, so both point at one view.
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
import com.ralvinia.stardust.components.atoms.images.IconImageView;
import com.ralvinia.stardust.components.atoms.other.Separator;
import com.ralvinia.stardust.components.atoms.texts.TextLabel;

public final class ItemHealthTimelineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is not a separate child. bind fills it by casting rootView itself, so it is the same
   * object that getRoot returns, and changes made through either reference affect the same view.
   */
  @NonNull
  public final ConstraintLayout clChildSelectionItem;

  @NonNull
  public final IconImageView ivItemHealthTimelineComments;

  @NonNull
  public final AppCompatImageView ivItemHealthTimelineIcon;

  @NonNull
  public final Separator spItemHealthTimeline;

  @NonNull
  public final TextLabel tvItemHealthTimelineSubtitle;

  @NonNull
  public final TextLabel tvItemHealthTimelineTime;

  @NonNull
  public final TextLabel tvItemHealthTimelineTitle;

  private ItemHealthTimelineBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clChildSelectionItem,
      @NonNull IconImageView ivItemHealthTimelineComments,
      @NonNull AppCompatImageView ivItemHealthTimelineIcon,
      @NonNull Separator spItemHealthTimeline, @NonNull TextLabel tvItemHealthTimelineSubtitle,
      @NonNull TextLabel tvItemHealthTimelineTime, @NonNull TextLabel tvItemHealthTimelineTitle) {
    this.rootView = rootView;
    this.clChildSelectionItem = clChildSelectionItem;
    this.ivItemHealthTimelineComments = ivItemHealthTimelineComments;
    this.ivItemHealthTimelineIcon = ivItemHealthTimelineIcon;
    this.spItemHealthTimeline = spItemHealthTimeline;
    this.tvItemHealthTimelineSubtitle = tvItemHealthTimelineSubtitle;
    this.tvItemHealthTimelineTime = tvItemHealthTimelineTime;
    this.tvItemHealthTimelineTitle = tvItemHealthTimelineTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHealthTimelineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHealthTimelineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and then added with addView only when attachToParent is set. A
    // true flag with a null parent fails at that call.
    View root = inflater.inflate(R.layout.item_health_timeline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHealthTimelineBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one falls through to the error below.
    ConstraintLayout clChildSelectionItem = (ConstraintLayout) rootView;
    int id;
    // clChildSelectionItem is cast just before this block, so a root that is not a
    // ConstraintLayout throws ClassCastException before any child is looked up. Inside the block,
    // id tracks the current lookup so the error path can name it.
    missingId: {
      // Lookups start with the comments icon and then follow field order. A layout missing both
      // the comments icon and the separator is reported only for the comments icon.
      id = R.id.ivItemHealthTimelineComments;
      IconImageView ivItemHealthTimelineComments = ViewBindings.findChildViewById(rootView, id);
      if (ivItemHealthTimelineComments == null) {
        break missingId;
      }

      id = R.id.ivItemHealthTimelineIcon;
      AppCompatImageView ivItemHealthTimelineIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivItemHealthTimelineIcon == null) {
        break missingId;
      }

      id = R.id.spItemHealthTimeline;
      // Separator is a custom view type, so the child under this id has to be that class, or
      // assigning the generic lookup result to this local fails.
      Separator spItemHealthTimeline = ViewBindings.findChildViewById(rootView, id);
      if (spItemHealthTimeline == null) {
        break missingId;
      }

      id = R.id.tvItemHealthTimelineSubtitle;
      TextLabel tvItemHealthTimelineSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemHealthTimelineSubtitle == null) {
        break missingId;
      }

      id = R.id.tvItemHealthTimelineTime;
      TextLabel tvItemHealthTimelineTime = ViewBindings.findChildViewById(rootView, id);
      if (tvItemHealthTimelineTime == null) {
        break missingId;
      }

      id = R.id.tvItemHealthTimelineTitle;
      TextLabel tvItemHealthTimelineTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemHealthTimelineTitle == null) {
        break missingId;
      }

      // The root appears twice in this call, once as rootView and once as clChildSelectionItem;
      // they are the same object.
      return new ItemHealthTimelineBinding((ConstraintLayout) rootView, clChildSelectionItem,
          ivItemHealthTimelineComments, ivItemHealthTimelineIcon, spItemHealthTimeline,
          tvItemHealthTimelineSubtitle, tvItemHealthTimelineTime, tvItemHealthTimelineTitle);
    }
    // This line is reached only by a break, so id is the first child that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
