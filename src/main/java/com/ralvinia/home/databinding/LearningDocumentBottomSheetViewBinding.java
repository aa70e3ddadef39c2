/*
 * Binds the learning_document_bottom_sheet_view layout's views to final fields so callers can
 * reach them without repeated lookups. Either inflate overload creates the view tree and hands its
 * root to bind. bind resolves twenty views by ID in a fixed order and then calls the private
 * constructor, and it can also be called directly on a view tree inflated elsewhere. Every field
 * is set once and never reassigned, so an instance stays tied to the tree it was built from.
 * Binding stops at the first absent ID and reports it in a NullPointerException naming that
 * resource.
 */
package com.ralvinia.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvinia.home.R;
import com.ralvinia.stardust.components.atoms.other.Separator;
import com.ralvinia.stardust.components.atoms.texts.TextLabel;
import com.ralvinia.stardust.components.molecules.UserInputBarView;

import net.cachapa.expandablelayout.ExpandableLayout;

public final class LearningDocumentBottomSheetViewBinding implements ViewBinding {
  /**
   * Outermost view of the inflated tree, returned by getRoot. It is a different object from
   * clRoot, which bind finds among the root's descendants by its own ID.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CoordinatorLayout clDocumentBottomBar;

  @NonNull
  public final ConstraintLayout clOutcomesRootContainer;

  @NonNull
  public final ConstraintLayout clRoot;

  /**
   * Both ExpandableLayout fields come from the net.cachapa library; this binding only holds them
   * and never changes their expanded state itself.
   */
  @NonNull
  public final ExpandableLayout elOutcomes;

  @NonNull
  public final ExpandableLayout elTags;

  @NonNull
  public final ImageView ivOutcomesArrow;

  @NonNull
  public final ImageView ivSheetHandle;

  @NonNull
  public final ImageView ivTaggedMoreArrow;

  @NonNull
  public final LinearLayout llComments;

  @NonNull
  public final LinearLayout llOutcomes;

  @NonNull
  public final LinearLayout llTagsContainer;

  /**
   * sp1, sp2 and sp3 are three separate Separator views, each looked up under its own ID, so
   * removing any one from the layout makes bind fail.
   */
  @NonNull
  public final Separator sp1;

  @NonNull
  public final Separator sp2;

  @NonNull
  public final Separator sp3;

  @NonNull
  public final NestedScrollView svParent;

  @NonNull
  public final TextLabel tvComments;

  @NonNull
  public final TextLabel tvOutcomes;

  @NonNull
  public final TextLabel tvTaggedChildren;

  @NonNull
  public final UserInputBarView uibDocumentCommentBar;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * was found; the annotations record that none is null.
   */
  private LearningDocumentBottomSheetViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull CoordinatorLayout clDocumentBottomBar,
      @NonNull ConstraintLayout clOutcomesRootContainer, @NonNull ConstraintLayout clRoot,
      @NonNull ExpandableLayout elOutcomes, @NonNull ExpandableLayout elTags,
      @NonNull ImageView ivOutcomesArrow, @NonNull ImageView ivSheetHandle,
      @NonNull ImageView ivTaggedMoreArrow, @NonNull LinearLayout llComments,
      @NonNull LinearLayout llOutcomes, @NonNull LinearLayout llTagsContainer,
      @NonNull Separator sp1, @NonNull Separator sp2, @NonNull Separator sp3,
      @NonNull NestedScrollView svParent, @NonNull TextLabel tvComments,
      @NonNull TextLabel tvOutcomes, @NonNull TextLabel tvTaggedChildren,
      @NonNull UserInputBarView uibDocumentCommentBar) {
    // Arguments are stored as given, with no copying or further checks.
    this.rootView = rootView;
    this.clDocumentBottomBar = clDocumentBottomBar;
    this.clOutcomesRootContainer = clOutcomesRootContainer;
    this.clRoot = clRoot;
    this.elOutcomes = elOutcomes;
    this.elTags = elTags;
    this.ivOutcomesArrow = ivOutcomesArrow;
    this.ivSheetHandle = ivSheetHandle;
    this.ivTaggedMoreArrow = ivTaggedMoreArrow;
    this.llComments = llComments;
    this.llOutcomes = llOutcomes;
    this.llTagsContainer = llTagsContainer;
    this.sp1 = sp1;
    this.sp2 = sp2;
    this.sp3 = sp3;
    this.svParent = svParent;
    this.tvComments = tvComments;
    this.tvOutcomes = tvOutcomes;
    this.tvTaggedChildren = tvTaggedChildren;
    this.uibDocumentCommentBar = uibDocumentCommentBar;
  }

  /**
   * Returns the same view that was passed to bind, typed as ConstraintLayout because bind casts it
   * to that type.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so layout parameters declared on the XML root are
   * not resolved against any container until the caller adds the view somewhere.
   */
  @NonNull
  public static LearningDocumentBottomSheetViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to the inflater so the root's LayoutParams are built from the XML, but never
   * lets the inflater attach; attaching is done here with addView instead. When attachToParent is
   * true, parent must be non-null, since addView is called on it.
   */
  @NonNull
  public static LearningDocumentBottomSheetViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.learning_document_bottom_sheet_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required view with ViewBindings.findChildViewById, which searches the root's
   * descendants but not the root itself. The order of the lookups decides which ID is reported
   * when several views are absent: the first missing one in this sequence is the one named.
   */
  @NonNull
  public static LearningDocumentBottomSheetViewBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up, so after a break it still names the view that was
    // not found.
    int id;
    // Labeled block: any break skips the constructor call and falls through to the error path
    // below, and only a full pass with every view found reaches the return.
    missingId: {
      id = R.id.clDocumentBottomBar;
      CoordinatorLayout clDocumentBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (clDocumentBottomBar == null) {
        break missingId;
      }

      id = R.id.clOutcomesRootContainer;
      ConstraintLayout clOutcomesRootContainer = ViewBindings.findChildViewById(rootView, id);
      if (clOutcomesRootContainer == null) {
        break missingId;
      }

      id = R.id.clRoot;
      ConstraintLayout clRoot = ViewBindings.findChildViewById(rootView, id);
      if (clRoot == null) {
        break missingId;
      }

      id = R.id.elOutcomes;
      ExpandableLayout elOutcomes = ViewBindings.findChildViewById(rootView, id);
      if (elOutcomes == null) {
        break missingId;
      }

      id = R.id.elTags;
      ExpandableLayout elTags = ViewBindings.findChildViewById(rootView, id);
      if (elTags == null) {
        break missingId;
      }

      id = R.id.ivOutcomesArrow;
      ImageView ivOutcomesArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivOutcomesArrow == null) {
        break missingId;
      }

      id = R.id.ivSheetHandle;
      ImageView ivSheetHandle = ViewBindings.findChildViewById(rootView, id);
      if (ivSheetHandle == null) {
        break missingId;
      }

      id = R.id.ivTaggedMoreArrow;
      ImageView ivTaggedMoreArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivTaggedMoreArrow == null) {
        break missingId;
      }

      id = R.id.llComments;
      LinearLayout llComments = ViewBindings.findChildViewById(rootView, id);
      if (llComments == null) {
        break missingId;
      }

      id = R.id.llOutcomes;
      LinearLayout llOutcomes = ViewBindings.findChildViewById(rootView, id);
      if (llOutcomes == null) {
        break missingId;
      }

      id = R.id.llTagsContainer;
      LinearLayout llTagsContainer = ViewBindings.findChildViewById(rootView, id);
      if (llTagsContainer == null) {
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

      id = R.id.svParent;
      NestedScrollView svParent = ViewBindings.findChildViewById(rootView, id);
      if (svParent == null) {
        break missingId;
      }

      id = R.id.tvComments;
      TextLabel tvComments = ViewBindings.findChildViewById(rootView, id);
      if (tvComments == null) {
        break missingId;
      }

      id = R.id.tvOutcomes;
      TextLabel tvOutcomes = ViewBindings.findChildViewById(rootView, id);
      if (tvOutcomes == null) {
        break missingId;
      }

      id = R.id.tvTaggedChildren;
      TextLabel tvTaggedChildren = ViewBindings.findChildViewById(rootView, id);
      if (tvTaggedChildren == null) {
        break missingId;
      }

      id = R.id.uibDocumentCommentBar;
      UserInputBarView uibDocumentCommentBar = ViewBindings.findChildViewById(rootView, id);
      if (uibDocumentCommentBar == null) {
        break missingId;
      }

      // This cast succeeds only if the layout's top element is a ConstraintLayout; any other type
      // throws ClassCastException here, after all lookups have passed.
      return new LearningDocumentBottomSheetViewBinding((ConstraintLayout) rootView,
          clDocumentBottomBar, clOutcomesRootContainer, clRoot, elOutcomes, elTags, ivOutcomesArrow,
          ivSheetHandle, ivTaggedMoreArrow, llComments, llOutcomes, llTagsContainer, sp1, sp2, sp3,
          svParent, tvComments, tvOutcomes, tvTaggedChildren, uibDocumentCommentBar);
    }
    // Converts the numeric ID into its resource name, in the form package:id/entry, so the message
    // names the view in readable form rather than as a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
