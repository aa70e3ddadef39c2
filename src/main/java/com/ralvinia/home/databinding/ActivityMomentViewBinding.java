/*
 * Holds typed references to the views of the activity_moment_view layout, so callers reach them
 * without looking up ids again. Either inflate overload builds the layout and hands its root to
 * bind, or a caller passes an already inflated root straight to bind. bind looks up 23 child views
 * by id in a fixed order and passes them to the private constructor only when every one is found.
 * The first absent id stops the lookup and is reported by resource name in a NullPointerException.
 * All references are final and set once, in the constructor.
 */
package com.ralvinia.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.ralvinia.home.R;
import com.ralvinia.home.common.media.MediaViewPager;
import com.ralvinia.stardust.components.atoms.other.Separator;
import com.ralvinia.stardust.components.atoms.texts.ParagraphTextView;
import com.ralvinia.stardust.components.atoms.texts.TextLabel;
import com.ralvinia.stardust.components.molecules.DownloadStatusView;
import com.ralvinia.stardust.components.molecules.RetryUploadBannerView;
import com.ralvinia.stardust.components.molecules.UserInputBarView;

import net.cachapa.expandablelayout.ExpandableLayout;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

public final class ActivityMomentViewBinding implements ViewBinding {
  /**
   * Outer ConstraintLayout of the layout. It is private, so callers reach it only through getRoot,
   * and bind's cast guarantees its type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below is a view found beneath the root by bind, so none of them is null once
   * an instance exists.
   */
  @NonNull
  public final CoordinatorLayout clMomentBottomBar;

  @NonNull
  public final ExpandableLayout elMomentTags;

  @NonNull
  public final ImageView ivDownloadIcon;

  @NonNull
  public final ImageView ivMomentTaggedMoreArrow;

  @NonNull
  public final LinearLayout llMomentComments;

  @NonNull
  public final LinearLayout llMomentLoading;

  @NonNull
  public final LinearLayout llMomentTagsContainer;

  /**
   * Bound from the snake_case id moment_download_banner, so the field name is that id in camel
   * case; the next field follows the same rule.
   */
  @NonNull
  public final DownloadStatusView momentDownloadBanner;

  @NonNull
  public final RetryUploadBannerView momentRetryDownloadBanner;

  @NonNull
  public final ScrollingPagerIndicator piMomentMediaIndicator;

  @NonNull
  public final ShimmerFrameLayout shimmerMomentLoading;

  @NonNull
  public final Separator sp1;

  @NonNull
  public final Separator sp2;

  @NonNull
  public final ScrollView svMomentDetails;

  @NonNull
  public final Toolbar tbMomentToolbar;

  @NonNull
  public final ParagraphTextView tvMomentCaption;

  @NonNull
  public final TextLabel tvMomentComments;

  @NonNull
  public final TextLabel tvMomentDate;

  @NonNull
  public final TextLabel tvMomentLocation;

  @NonNull
  public final TextLabel tvMomentParent;

  @NonNull
  public final TextLabel tvMomentTaggedChildren;

  @NonNull
  public final UserInputBarView uibMomentCommentBar;

  @NonNull
  public final MediaViewPager vpMomentMedia;

  /**
   * Only bind calls this, in exactly this parameter order. Several parameters share a type (three
   * LinearLayouts, two Separators, five TextLabels), so swapping two of them would still compile
   * but would wire the wrong views.
   */
  private ActivityMomentViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull CoordinatorLayout clMomentBottomBar, @NonNull ExpandableLayout elMomentTags,
      @NonNull ImageView ivDownloadIcon, @NonNull ImageView ivMomentTaggedMoreArrow,
      @NonNull LinearLayout llMomentComments, @NonNull LinearLayout llMomentLoading,
      @NonNull LinearLayout llMomentTagsContainer, @NonNull DownloadStatusView momentDownloadBanner,
      @NonNull RetryUploadBannerView momentRetryDownloadBanner,
      @NonNull ScrollingPagerIndicator piMomentMediaIndicator,
      @NonNull ShimmerFrameLayout shimmerMomentLoading, @NonNull Separator sp1,
      @NonNull Separator sp2, @NonNull ScrollView svMomentDetails, @NonNull Toolbar tbMomentToolbar,
      @NonNull ParagraphTextView tvMomentCaption, @NonNull TextLabel tvMomentComments,
      @NonNull TextLabel tvMomentDate, @NonNull TextLabel tvMomentLocation,
      @NonNull TextLabel tvMomentParent, @NonNull TextLabel tvMomentTaggedChildren,
      @NonNull UserInputBarView uibMomentCommentBar, @NonNull MediaViewPager vpMomentMedia) {
    this.rootView = rootView;
    this.clMomentBottomBar = clMomentBottomBar;
    this.elMomentTags = elMomentTags;
    this.ivDownloadIcon = ivDownloadIcon;
    this.ivMomentTaggedMoreArrow = ivMomentTaggedMoreArrow;
    this.llMomentComments = llMomentComments;
    this.llMomentLoading = llMomentLoading;
    this.llMomentTagsContainer = llMomentTagsContainer;
    this.momentDownloadBanner = momentDownloadBanner;
    this.momentRetryDownloadBanner = momentRetryDownloadBanner;
    this.piMomentMediaIndicator = piMomentMediaIndicator;
    this.shimmerMomentLoading = shimmerMomentLoading;
    this.sp1 = sp1;
    this.sp2 = sp2;
    this.svMomentDetails = svMomentDetails;
    this.tbMomentToolbar = tbMomentToolbar;
    this.tvMomentCaption = tvMomentCaption;
    this.tvMomentComments = tvMomentComments;
    this.tvMomentDate = tvMomentDate;
    this.tvMomentLocation = tvMomentLocation;
    this.tvMomentParent = tvMomentParent;
    this.tvMomentTaggedChildren = tvMomentTaggedChildren;
    this.uibMomentCommentBar = uibMomentCommentBar;
    this.vpMomentMedia = vpMomentMedia;
  }

  /**
   * Returns the stored ConstraintLayout. The return type is narrowed from the View that the
   * ViewBinding interface declares.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a parent and is left
   * unattached.
   */
  @NonNull
  public static ActivityMomentViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMomentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the parent but never attaches here, so the inflater can still build layout params
    // that fit the parent; attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_moment_view, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so an id lookup failure is thrown with the root already added to
    // the parent.
    return bind(root);
  }

  /**
   * Throws a NullPointerException rather than returning null when any required child is absent,
   * and a ClassCastException when rootView is not a ConstraintLayout.
   */
  @NonNull
  public static ActivityMomentViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step sets id before its lookup, so a break leaves id holding the view that was not
    // found. For example, if elMomentTags is absent, clMomentBottomBar is found, id becomes
    // R.id.elMomentTags, the break fires and the remaining lookups are skipped.
    missingId: {
      id = R.id.clMomentBottomBar;
      // findChildViewById searches the children of rootView, not rootView itself. Its result is
      // cast to the declared variable type, so a view of another class under this id fails with a
      // ClassCastException instead of a null.
      CoordinatorLayout clMomentBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (clMomentBottomBar == null) {
        break missingId;
      }

      id = R.id.elMomentTags;
      ExpandableLayout elMomentTags = ViewBindings.findChildViewById(rootView, id);
      if (elMomentTags == null) {
        break missingId;
      }

      id = R.id.ivDownloadIcon;
      ImageView ivDownloadIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivDownloadIcon == null) {
        break missingId;
      }

      id = R.id.ivMomentTaggedMoreArrow;
      ImageView ivMomentTaggedMoreArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivMomentTaggedMoreArrow == null) {
        break missingId;
      }

      id = R.id.llMomentComments;
      LinearLayout llMomentComments = ViewBindings.findChildViewById(rootView, id);
      if (llMomentComments == null) {
        break missingId;
      }

      id = R.id.llMomentLoading;
      LinearLayout llMomentLoading = ViewBindings.findChildViewById(rootView, id);
      if (llMomentLoading == null) {
        break missingId;
      }

      id = R.id.llMomentTagsContainer;
      LinearLayout llMomentTagsContainer = ViewBindings.findChildViewById(rootView, id);
      if (llMomentTagsContainer == null) {
        break missingId;
      }

      id = R.id.moment_download_banner;
      DownloadStatusView momentDownloadBanner = ViewBindings.findChildViewById(rootView, id);
      if (momentDownloadBanner == null) {
        break missingId;
      }

      id = R.id.moment_retry_download_banner;
      RetryUploadBannerView momentRetryDownloadBanner = ViewBindings.findChildViewById(rootView, id);
      if (momentRetryDownloadBanner == null) {
        break missingId;
      }

      id = R.id.piMomentMediaIndicator;
      ScrollingPagerIndicator piMomentMediaIndicator = ViewBindings.findChildViewById(rootView, id);
      if (piMomentMediaIndicator == null) {
        break missingId;
      }

      id = R.id.shimmerMomentLoading;
      ShimmerFrameLayout shimmerMomentLoading = ViewBindings.findChildViewById(rootView, id);
      if (shimmerMomentLoading == null) {
        break missingId;
      }

      id = R.id.sp1;
      Separator sp1 = ViewBindings.findChildViewById(rootView, id);
      if (sp1 == null) {
        break missingId;
      }

      id = R.id.sp2;
      Separator sp2 = ViewBindings.findChildViewById(rootView, id);
      if (sp2 == null) {
        break missingId;
      }

      id = R.id.svMomentDetails;
      ScrollView svMomentDetails = ViewBindings.findChildViewById(rootView, id);
      if (svMomentDetails == null) {
        break missingId;
      }

      id = R.id.tbMomentToolbar;
      Toolbar tbMomentToolbar = ViewBindings.findChildViewById(rootView, id);
      if (tbMomentToolbar == null) {
        break missingId;
      }

      id = R.id.tvMomentCaption;
      ParagraphTextView tvMomentCaption = ViewBindings.findChildViewById(rootView, id);
      if (tvMomentCaption == null) {
        break missingId;
      }

      id = R.id.tvMomentComments;
      TextLabel tvMomentComments = ViewBindings.findChildViewById(rootView, id);
      if (tvMomentComments == null) {
        break missingId;
      }

      id = R.id.tvMomentDate;
      TextLabel tvMomentDate = ViewBindings.findChildViewById(rootView, id);
      if (tvMomentDate == null) {
        break missingId;
      }

      id = R.id.tvMomentLocation;
      TextLabel tvMomentLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvMomentLocation == null) {
        break missingId;
      }

      id = R.id.tvMomentParent;
      TextLabel tvMomentParent = ViewBindings.findChildViewById(rootView, id);
      if (tvMomentParent == null) {
        break missingId;
      }

      id = R.id.tvMomentTaggedChildren;
      TextLabel tvMomentTaggedChildren = ViewBindings.findChildViewById(rootView, id);
      if (tvMomentTaggedChildren == null) {
        break missingId;
      }

      id = R.id.uibMomentCommentBar;
      UserInputBarView uibMomentCommentBar = ViewBindings.findChildViewById(rootView, id);
      if (uibMomentCommentBar == null) {
        break missingId;
      }

      id = R.id.vpMomentMedia;
      MediaViewPager vpMomentMedia = ViewBindings.findChildViewById(rootView, id);
      if (vpMomentMedia == null) {
        break missingId;
      }

      // Reached only when all 23 lookups succeeded. The cast requires the layout's root element to
      // be a ConstraintLayout.
      return new ActivityMomentViewBinding((ConstraintLayout) rootView, clMomentBottomBar,
          elMomentTags, ivDownloadIcon, ivMomentTaggedMoreArrow, llMomentComments, llMomentLoading,
          llMomentTagsContainer, momentDownloadBanner, momentRetryDownloadBanner,
          piMomentMediaIndicator, shimmerMomentLoading, sp1, sp2, svMomentDetails, tbMomentToolbar,
          tvMomentCaption, tvMomentComments, tvMomentDate, tvMomentLocation, tvMomentParent,
          tvMomentTaggedChildren, uibMomentCommentBar, vpMomentMedia);
    }
    // Turns the numeric id into its full package:type/entry name for the message. The label and
    // this local share the name missingId, which Java allows because labels have their own
    // namespace.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is reported, even if later ones are also absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
