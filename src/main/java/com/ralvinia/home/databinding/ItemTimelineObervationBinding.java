/*
 * Binds the item_timeline_obervation layout, whose root is a ConstraintLayout, to eleven typed
 * child references: a plain View, a card, a header, an icon, a linear container, a pager with a
 * scrolling indicator, and four text labels. Instances come only from bind, either directly on an
 * existing view or at the end of inflate. bind searches for every child in a fixed order and stops
 * at the first one it cannot find, throwing with that child's resource name, so a constructed
 * binding never holds a null. The fields only expose the views; filling them with content and
 * linking the pager to its indicator is left to the caller.
 */
package com.ralvinia.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.ralvinia.home.R;
import com.ralvinia.stardust.components.atoms.images.IconImageView;
import com.ralvinia.stardust.components.atoms.texts.TextLabel;
import com.ralvinia.stardust.components.molecules.ViewHolderSectionHeader;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

public final class ItemTimelineObervationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as a plain View, so the layout may give this ID to any view type without breaking the
   * lookup.
   */
  @NonNull
  public final View anchor1;

  @NonNull
  public final CardView cvItemTimelineObservationMedia;

  @NonNull
  public final ViewHolderSectionHeader hvItemTimelineObservationDateHeader;

  @NonNull
  public final IconImageView ivItemTimelineObservationLoc;

  @NonNull
  public final LinearLayout llTitleDescriptionContainer;

  /**
   * Only found here, not linked to vpObservationMedia, so attaching the indicator to the pager is
   * up to the caller.
   */
  @NonNull
  public final ScrollingPagerIndicator piItemTimelineObservation;

  @NonNull
  public final TextLabel tvItemTimelineDocumentType;

  @NonNull
  public final TextLabel tvItemTimelineObservationDescription;

  @NonNull
  public final TextLabel tvItemTimelineObservationResponseCount;

  @NonNull
  public final TextLabel tvItemTimelineObservationTitle;

  /**
   * Stored without an adapter; page content has to be supplied by the caller.
   */
  @NonNull
  public final ViewPager vpObservationMedia;

  /**
   * Twelve arguments in the same order as the lookups in bind, with the root first; private so
   * that only a fully checked set of views can reach it.
   */
  private ItemTimelineObervationBinding(@NonNull ConstraintLayout rootView, @NonNull View anchor1,
      @NonNull CardView cvItemTimelineObservationMedia,
      @NonNull ViewHolderSectionHeader hvItemTimelineObservationDateHeader,
      @NonNull IconImageView ivItemTimelineObservationLoc,
      @NonNull LinearLayout llTitleDescriptionContainer,
      @NonNull ScrollingPagerIndicator piItemTimelineObservation,
      @NonNull TextLabel tvItemTimelineDocumentType,
      @NonNull TextLabel tvItemTimelineObservationDescription,
      @NonNull TextLabel tvItemTimelineObservationResponseCount,
      @NonNull TextLabel tvItemTimelineObservationTitle, @NonNull ViewPager vpObservationMedia) {
    this.rootView = rootView;
    this.anchor1 = anchor1;
    this.cvItemTimelineObservationMedia = cvItemTimelineObservationMedia;
    this.hvItemTimelineObservationDateHeader = hvItemTimelineObservationDateHeader;
    this.ivItemTimelineObservationLoc = ivItemTimelineObservationLoc;
    this.llTitleDescriptionContainer = llTitleDescriptionContainer;
    this.piItemTimelineObservation = piItemTimelineObservation;
    this.tvItemTimelineDocumentType = tvItemTimelineDocumentType;
    this.tvItemTimelineObservationDescription = tvItemTimelineObservationDescription;
    this.tvItemTimelineObservationResponseCount = tvItemTimelineObservationResponseCount;
    this.tvItemTimelineObservationTitle = tvItemTimelineObservationTitle;
    this.vpObservationMedia = vpObservationMedia;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTimelineObervationBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTimelineObervationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lets the inflater create layout params suited to that container, while
    // attachToRoot stays false so the returned view is this layout's root. Adding it to the parent
    // is a separate step below and throws on a null parent.
    View root = inflater.inflate(R.layout.item_timeline_obervation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTimelineObervationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order and each one writes its ID to id first, so id always reflects the
    // latest search. If, say, the pager is the only missing child, the ten earlier searches
    // succeed, the eleventh returns null, the break leaves id at vpObservationMedia, and that name
    // is reported. With several children missing, only the earliest in this order is reported.
    missingId: {
      id = R.id.anchor1;
      View anchor1 = ViewBindings.findChildViewById(rootView, id);
      if (anchor1 == null) {
        break missingId;
      }

      id = R.id.cvItemTimelineObservationMedia;
      CardView cvItemTimelineObservationMedia = ViewBindings.findChildViewById(rootView, id);
      if (cvItemTimelineObservationMedia == null) {
        break missingId;
      }

      id = R.id.hvItemTimelineObservationDateHeader;
      // The search result takes whatever type the receiving variable declares, so a view of
      // another class under this ID would fail at the assignment rather than at the null check.
      ViewHolderSectionHeader hvItemTimelineObservationDateHeader = ViewBindings.findChildViewById(rootView, id);
      if (hvItemTimelineObservationDateHeader == null) {
        break missingId;
      }

      id = R.id.ivItemTimelineObservationLoc;
      IconImageView ivItemTimelineObservationLoc = ViewBindings.findChildViewById(rootView, id);
      if (ivItemTimelineObservationLoc == null) {
        break missingId;
      }

      id = R.id.llTitleDescriptionContainer;
      LinearLayout llTitleDescriptionContainer = ViewBindings.findChildViewById(rootView, id);
      if (llTitleDescriptionContainer == null) {
        break missingId;
      }

      id = R.id.piItemTimelineObservation;
      ScrollingPagerIndicator piItemTimelineObservation = ViewBindings.findChildViewById(rootView, id);
      if (piItemTimelineObservation == null) {
        break missingId;
      }

      id = R.id.tvItemTimelineDocumentType;
      TextLabel tvItemTimelineDocumentType = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTimelineDocumentType == null) {
        break missingId;
      }

      id = R.id.tvItemTimelineObservationDescription;
      TextLabel tvItemTimelineObservationDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTimelineObservationDescription == null) {
        break missingId;
      }

      id = R.id.tvItemTimelineObservationResponseCount;
      TextLabel tvItemTimelineObservationResponseCount = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTimelineObservationResponseCount == null) {
        break missingId;
      }

      id = R.id.tvItemTimelineObservationTitle;
      TextLabel tvItemTimelineObservationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTimelineObservationTitle == null) {
        break missingId;
      }

      id = R.id.vpObservationMedia;
      ViewPager vpObservationMedia = ViewBindings.findChildViewById(rootView, id);
      if (vpObservationMedia == null) {
        break missingId;
      }

      // Reached only when all eleven children were found; the root must also be a
      // ConstraintLayout, or the cast throws ClassCastException instead of the missing-view error.
      return new ItemTimelineObervationBinding((ConstraintLayout) rootView, anchor1,
          cvItemTimelineObservationMedia, hvItemTimelineObservationDateHeader,
          ivItemTimelineObservationLoc, llTitleDescriptionContainer, piItemTimelineObservation,
          tvItemTimelineDocumentType, tvItemTimelineObservationDescription,
          tvItemTimelineObservationResponseCount, tvItemTimelineObservationTitle,
          vpObservationMedia);
    }
    // Uses the resource name instead of the raw integer so the message shows which ID was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
