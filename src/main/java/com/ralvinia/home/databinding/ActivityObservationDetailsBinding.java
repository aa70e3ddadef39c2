/*
 * Gives typed access to the views of the observation details layout. inflate creates the layout
 * and passes its root to bind. bind looks up each required view by id in a fixed order, wraps the
 * included empty-state layout in its own binding, and hands everything to the private constructor,
 * which only stores them in final fields. When a lookup returns null, bind stops at once and
 * throws a NullPointerException naming the missing id, so callers never receive a binding with
 * null fields.
 */
package com.ralvinia.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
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

/**
 * Instances come only from inflate or bind, because the constructor is private; every field is
 * final and set once.
 */
public final class ActivityObservationDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CoordinatorLayout clBottomBar;

  @NonNull
  public final ConstraintLayout clObsOutcomesRootContainer;

  @NonNull
  public final ConstraintLayout clObsRoot;

  @NonNull
  public final ConstraintLayout clParentContentContainer;

  @NonNull
  public final ExpandableLayout elObsOutcomes;

  @NonNull
  public final ExpandableLayout elObsTags;

  /**
   * Not a view but the binding of an included layout, built from the view bind finds under the
   * evObs id.
   */
  @NonNull
  public final EmptyObsSecondaryElementsBinding evObs;

  @NonNull
  public final FloatingActionButton fabAddReaction;

  @NonNull
  public final ImageView ivDownloadIcon;

  @NonNull
  public final ImageView ivObsOutcomesArrow;

  @NonNull
  public final ImageView ivObsTaggedMoreArrow;

  @NonNull
  public final LinearLayout llObsComments;

  @NonNull
  public final LinearLayout llObsDetailsContainer;

  @NonNull
  public final LinearLayout llObsFuture;

  @NonNull
  public final LinearLayout llObsOutcomes;

  @NonNull
  public final LinearLayout llObsTagsContainer;

  /**
   * Typed as a plain View, so a view of any class with this id satisfies the lookup.
   */
  @NonNull
  public final View mediaPlaceholder;

  @NonNull
  public final DownloadStatusView observationDownloadBanner;

  @NonNull
  public final RetryUploadBannerView observationRetryDownloadBanner;

  @NonNull
  public final ScrollingPagerIndicator piObsMediaIndicator;

  @NonNull
  public final RecyclerView rvObservationLearningContent;

  /**
   * The three separators are looked up like any other view, so removing one from the layout makes
   * bind fail.
   */
  @NonNull
  public final Separator sp1;

  @NonNull
  public final Separator sp2;

  @NonNull
  public final Separator sp3;

  @NonNull
  public final NestedScrollView svObsParent;

  @NonNull
  public final Toolbar tbObsToolbar;

  @NonNull
  public final TextLabel tvObsComments;

  @NonNull
  public final TextLabel tvObsDate;

  @NonNull
  public final ParagraphTextView tvObsDescription;

  @NonNull
  public final TextLabel tvObsEducator;

  @NonNull
  public final TextLabel tvObsFuture;

  @NonNull
  public final TextLabel tvObsOutcomes;

  @NonNull
  public final TextLabel tvObsTaggedChildren;

  @NonNull
  public final TextLabel tvObsTitle;

  @NonNull
  public final AppCompatTextView tvObservationLearningContentLabel;

  /**
   * Typed as MaterialButton; bind assigns the lookup result to this type, so the view with this id
   * must be a MaterialButton or a subclass.
   */
  @NonNull
  public final MaterialButton tvObservationLearningContentViewAll;

  @NonNull
  public final UserInputBarView uibCommentBar;

  /**
   * The view with this id must be a MaterialViewPager-compatible instance of MediaViewPager or a
   * subclass for the assignment in bind to succeed.
   */
  @NonNull
  public final MediaViewPager vpObservationMedia;

  /**
   * Takes views that are already resolved and non-null and performs no checks of its own, which is
   * why bind is its only caller.
   */
  private ActivityObservationDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull CoordinatorLayout clBottomBar,
      @NonNull ConstraintLayout clObsOutcomesRootContainer, @NonNull ConstraintLayout clObsRoot,
      @NonNull ConstraintLayout clParentContentContainer,
      @NonNull ExpandableLayout elObsOutcomes, @NonNull ExpandableLayout elObsTags,
      @NonNull EmptyObsSecondaryElementsBinding evObs,
      @NonNull FloatingActionButton fabAddReaction, @NonNull ImageView ivDownloadIcon,
      @NonNull ImageView ivObsOutcomesArrow, @NonNull ImageView ivObsTaggedMoreArrow,
      @NonNull LinearLayout llObsComments, @NonNull LinearLayout llObsDetailsContainer,
      @NonNull LinearLayout llObsFuture, @NonNull LinearLayout llObsOutcomes,
      @NonNull LinearLayout llObsTagsContainer, @NonNull View mediaPlaceholder,
      @NonNull DownloadStatusView observationDownloadBanner,
      @NonNull RetryUploadBannerView observationRetryDownloadBanner,
      @NonNull ScrollingPagerIndicator piObsMediaIndicator,
      @NonNull RecyclerView rvObservationLearningContent, @NonNull Separator sp1,
      @NonNull Separator sp2, @NonNull Separator sp3, @NonNull NestedScrollView svObsParent,
      @NonNull Toolbar tbObsToolbar, @NonNull TextLabel tvObsComments, @NonNull TextLabel tvObsDate,
      @NonNull ParagraphTextView tvObsDescription, @NonNull TextLabel tvObsEducator,
      @NonNull TextLabel tvObsFuture, @NonNull TextLabel tvObsOutcomes,
      @NonNull TextLabel tvObsTaggedChildren, @NonNull TextLabel tvObsTitle,
      @NonNull AppCompatTextView tvObservationLearningContentLabel,
      @NonNull MaterialButton tvObservationLearningContentViewAll,
      @NonNull UserInputBarView uibCommentBar, @NonNull MediaViewPager vpObservationMedia) {
    this.rootView = rootView;
    this.clBottomBar = clBottomBar;
    this.clObsOutcomesRootContainer = clObsOutcomesRootContainer;
    this.clObsRoot = clObsRoot;
    this.clParentContentContainer = clParentContentContainer;
    this.elObsOutcomes = elObsOutcomes;
    this.elObsTags = elObsTags;
    this.evObs = evObs;
    this.fabAddReaction = fabAddReaction;
    this.ivDownloadIcon = ivDownloadIcon;
    this.ivObsOutcomesArrow = ivObsOutcomesArrow;
    this.ivObsTaggedMoreArrow = ivObsTaggedMoreArrow;
    this.llObsComments = llObsComments;
    this.llObsDetailsContainer = llObsDetailsContainer;
    this.llObsFuture = llObsFuture;
    this.llObsOutcomes = llObsOutcomes;
    this.llObsTagsContainer = llObsTagsContainer;
    this.mediaPlaceholder = mediaPlaceholder;
    this.observationDownloadBanner = observationDownloadBanner;
    this.observationRetryDownloadBanner = observationRetryDownloadBanner;
    this.piObsMediaIndicator = piObsMediaIndicator;
    this.rvObservationLearningContent = rvObservationLearningContent;
    this.sp1 = sp1;
    this.sp2 = sp2;
    this.sp3 = sp3;
    this.svObsParent = svObsParent;
    this.tbObsToolbar = tbObsToolbar;
    this.tvObsComments = tvObsComments;
    this.tvObsDate = tvObsDate;
    this.tvObsDescription = tvObsDescription;
    this.tvObsEducator = tvObsEducator;
    this.tvObsFuture = tvObsFuture;
    this.tvObsOutcomes = tvObsOutcomes;
    this.tvObsTaggedChildren = tvObsTaggedChildren;
    this.tvObsTitle = tvObsTitle;
    this.tvObservationLearningContentLabel = tvObservationLearningContentLabel;
    this.tvObservationLearningContentViewAll = tvObservationLearningContentViewAll;
    this.uibCommentBar = uibCommentBar;
    // The order of these assignments has no effect, since nothing in the constructor reads the
    // fields.
    this.vpObservationMedia = vpObservationMedia;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Same object as the rootView passed to bind, so it is whatever inflate produced or the caller
    // supplied.
    return rootView;
  }

  @NonNull
  public static ActivityObservationDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityObservationDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater and attaches the root manually, so the value returned is always
    // the layout's own root rather than the parent; attachToParent set to true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_observation_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind validates the freshly inflated hierarchy, so a layout lacking any required id fails
    // here.
    return bind(root);
  }

  /**
   * Also accepts a root inflated by the caller, as long as it is a ConstraintLayout containing all
   * the ids checked below.
   */
  @NonNull
  public static ActivityObservationDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The labeled block exists for the early exit: each break skips the constructor call and lands
    // on the error path, with id still holding the id that failed.
    missingId: {
      id = R.id.clBottomBar;
      // ViewBindings.findChildViewById searches the children of rootView but not rootView itself,
      // and it returns null when rootView is not a ViewGroup. Its generic result is cast on
      // assignment, so a view of the wrong class throws ClassCastException instead of reaching the
      // null check.
      CoordinatorLayout clBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (clBottomBar == null) {
        break missingId;
      }

      // The same look-up-then-break pattern repeats for every field. The order matters only for
      // errors, since the first missing id in this sequence is the one reported.
      id = R.id.clObsOutcomesRootContainer;
      ConstraintLayout clObsOutcomesRootContainer = ViewBindings.findChildViewById(rootView, id);
      if (clObsOutcomesRootContainer == null) {
        break missingId;
      }

      id = R.id.clObsRoot;
      ConstraintLayout clObsRoot = ViewBindings.findChildViewById(rootView, id);
      if (clObsRoot == null) {
        break missingId;
      }

      id = R.id.clParentContentContainer;
      ConstraintLayout clParentContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (clParentContentContainer == null) {
        break missingId;
      }

      id = R.id.elObsOutcomes;
      ExpandableLayout elObsOutcomes = ViewBindings.findChildViewById(rootView, id);
      if (elObsOutcomes == null) {
        break missingId;
      }

      id = R.id.elObsTags;
      ExpandableLayout elObsTags = ViewBindings.findChildViewById(rootView, id);
      if (elObsTags == null) {
        break missingId;
      }

      id = R.id.evObs;
      // Found as a plain View because it is the root of an included layout, whose own children are
      // resolved on the next line.
      View evObs = ViewBindings.findChildViewById(rootView, id);
      if (evObs == null) {
        break missingId;
      }
      // Hands the included layout's children to that layout's own bind, which runs before any
      // lookup further down.
      EmptyObsSecondaryElementsBinding binding_evObs = EmptyObsSecondaryElementsBinding.bind(evObs);

      id = R.id.fabAddReaction;
      FloatingActionButton fabAddReaction = ViewBindings.findChildViewById(rootView, id);
      if (fabAddReaction == null) {
        break missingId;
      }

      id = R.id.ivDownloadIcon;
      ImageView ivDownloadIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivDownloadIcon == null) {
        break missingId;
      }

      id = R.id.ivObsOutcomesArrow;
      ImageView ivObsOutcomesArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivObsOutcomesArrow == null) {
        break missingId;
      }

      id = R.id.ivObsTaggedMoreArrow;
      ImageView ivObsTaggedMoreArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivObsTaggedMoreArrow == null) {
        break missingId;
      }

      id = R.id.llObsComments;
      LinearLayout llObsComments = ViewBindings.findChildViewById(rootView, id);
      if (llObsComments == null) {
        break missingId;
      }

      id = R.id.llObsDetailsContainer;
      LinearLayout llObsDetailsContainer = ViewBindings.findChildViewById(rootView, id);
      if (llObsDetailsContainer == null) {
        break missingId;
      }

      id = R.id.llObsFuture;
      LinearLayout llObsFuture = ViewBindings.findChildViewById(rootView, id);
      if (llObsFuture == null) {
        break missingId;
      }

      id = R.id.llObsOutcomes;
      LinearLayout llObsOutcomes = ViewBindings.findChildViewById(rootView, id);
      if (llObsOutcomes == null) {
        break missingId;
      }

      id = R.id.llObsTagsContainer;
      LinearLayout llObsTagsContainer = ViewBindings.findChildViewById(rootView, id);
      if (llObsTagsContainer == null) {
        break missingId;
      }

      id = R.id.mediaPlaceholder;
      View mediaPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (mediaPlaceholder == null) {
        break missingId;
      }

      id = R.id.observation_download_banner;
      DownloadStatusView observationDownloadBanner = ViewBindings.findChildViewById(rootView, id);
      if (observationDownloadBanner == null) {
        break missingId;
      }

      id = R.id.observation_retry_download_banner;
      RetryUploadBannerView observationRetryDownloadBanner = ViewBindings.findChildViewById(rootView, id);
      if (observationRetryDownloadBanner == null) {
        break missingId;
      }

      id = R.id.piObsMediaIndicator;
      ScrollingPagerIndicator piObsMediaIndicator = ViewBindings.findChildViewById(rootView, id);
      if (piObsMediaIndicator == null) {
        break missingId;
      }

      id = R.id.rvObservationLearningContent;
      RecyclerView rvObservationLearningContent = ViewBindings.findChildViewById(rootView, id);
      if (rvObservationLearningContent == null) {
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

      id = R.id.sp3;
      Separator sp3 = ViewBindings.findChildViewById(rootView, id);
      if (sp3 == null) {
        break missingId;
      }

      id = R.id.svObsParent;
      NestedScrollView svObsParent = ViewBindings.findChildViewById(rootView, id);
      if (svObsParent == null) {
        break missingId;
      }

      id = R.id.tbObsToolbar;
      Toolbar tbObsToolbar = ViewBindings.findChildViewById(rootView, id);
      if (tbObsToolbar == null) {
        break missingId;
      }

      id = R.id.tvObsComments;
      TextLabel tvObsComments = ViewBindings.findChildViewById(rootView, id);
      if (tvObsComments == null) {
        break missingId;
      }

      // For example, if only tvObsDate is absent, every lookup through tvObsComments succeeds, id
      // ends as R.id.tvObsDate, and the break fires. The message then names that id, and the views
      // after it are never searched.
      id = R.id.tvObsDate;
      TextLabel tvObsDate = ViewBindings.findChildViewById(rootView, id);
      if (tvObsDate == null) {
        break missingId;
      }

      id = R.id.tvObsDescription;
      ParagraphTextView tvObsDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvObsDescription == null) {
        break missingId;
      }

      id = R.id.tvObsEducator;
      TextLabel tvObsEducator = ViewBindings.findChildViewById(rootView, id);
      if (tvObsEducator == null) {
        break missingId;
      }

      id = R.id.tvObsFuture;
      TextLabel tvObsFuture = ViewBindings.findChildViewById(rootView, id);
      if (tvObsFuture == null) {
        break missingId;
      }

      id = R.id.tvObsOutcomes;
      TextLabel tvObsOutcomes = ViewBindings.findChildViewById(rootView, id);
      if (tvObsOutcomes == null) {
        break missingId;
      }

      id = R.id.tvObsTaggedChildren;
      TextLabel tvObsTaggedChildren = ViewBindings.findChildViewById(rootView, id);
      if (tvObsTaggedChildren == null) {
        break missingId;
      }

      id = R.id.tvObsTitle;
      TextLabel tvObsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvObsTitle == null) {
        break missingId;
      }

      id = R.id.tvObservationLearningContentLabel;
      AppCompatTextView tvObservationLearningContentLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvObservationLearningContentLabel == null) {
        break missingId;
      }

      id = R.id.tvObservationLearningContentViewAll;
      MaterialButton tvObservationLearningContentViewAll = ViewBindings.findChildViewById(rootView, id);
      if (tvObservationLearningContentViewAll == null) {
        break missingId;
      }

      id = R.id.uibCommentBar;
      UserInputBarView uibCommentBar = ViewBindings.findChildViewById(rootView, id);
      if (uibCommentBar == null) {
        break missingId;
      }

      id = R.id.vpObservationMedia;
      // The final lookup; the binding is built only once this one also passes.
      MediaViewPager vpObservationMedia = ViewBindings.findChildViewById(rootView, id);
      if (vpObservationMedia == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded. The cast of rootView throws
      // ClassCastException if the layout's root is not a ConstraintLayout, and evObs is passed as
      // its binding rather than as the raw view.
      return new ActivityObservationDetailsBinding((ConstraintLayout) rootView, clBottomBar,
          clObsOutcomesRootContainer, clObsRoot, clParentContentContainer, elObsOutcomes, elObsTags,
          binding_evObs, fabAddReaction, ivDownloadIcon, ivObsOutcomesArrow, ivObsTaggedMoreArrow,
          llObsComments, llObsDetailsContainer, llObsFuture, llObsOutcomes, llObsTagsContainer,
          mediaPlaceholder, observationDownloadBanner, observationRetryDownloadBanner,
          piObsMediaIndicator, rvObservationLearningContent, sp1, sp2, sp3, svObsParent,
          tbObsToolbar, tvObsComments, tvObsDate, tvObsDescription, tvObsEducator, tvObsFuture,
          tvObsOutcomes, tvObsTaggedChildren, tvObsTitle, tvObservationLearningContentLabel,
          tvObservationLearningContentViewAll, uibCommentBar, vpObservationMedia);
    }
    // Runs only after a break. getResourceName turns the numeric id into its full resource name,
    // and that name is resolved only on this error path.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing required view surfaces as a NullPointerException rather than a null return, so
    // bind never returns null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
