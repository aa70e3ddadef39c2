/*
 * Binds the views of the fragment_health_event_details layout to typed fields, so callers can
 * reach each child without their own findViewById calls. Both inflate overloads build the layout
 * from the resource and pass the root to bind. bind looks up every required id in a fixed order
 * and constructs the holder only once all of them are found. The holder keeps no state beyond the
 * final view references. If any id is absent, bind throws instead of returning a partly filled
 * holder, and the message names the first id it could not find.
 */
package com.ralvinia.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.ralvinia.home.R;
import com.ralvinia.stardust.components.atoms.other.Separator;
import com.ralvinia.stardust.components.atoms.other.XLoadingView;
import com.ralvinia.stardust.components.atoms.texts.KerningTextView;
import com.ralvinia.stardust.components.atoms.texts.TextLabel;
import com.ralvinia.stardust.components.molecules.HealthEventDetailHeaderView;

/**
 * Holds one reference per required child plus the root; every field is set once in the private
 * constructor, so instances come only from bind or inflate.
 */
public final class FragmentHealthEventDetailsBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed through getRoot as a ConstraintLayout;
   * bind casts the view it receives to this type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton bfDeleteHealthEvent;

  @NonNull
  public final MaterialButton bfEditHealthEvent;

  @NonNull
  public final Barrier bottomBarBarrier;

  @NonNull
  public final Separator bottomBarSeparator;

  @NonNull
  public final HealthEventDetailHeaderView hvHealthEventDetails;

  @NonNull
  public final AppCompatImageView ivEventTimeIcon;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final AppCompatImageView ivUpdatedTimeIcon;

  @NonNull
  public final LinearLayout llHealthEventDetailsMealsContainer;

  @NonNull
  public final XLoadingView lvHealthEventDetails;

  @NonNull
  public final TextLabel tv2;

  @NonNull
  public final TextLabel tv3;

  @NonNull
  public final KerningTextView tvHealthEventDetailsComment;

  @NonNull
  public final TextLabel tvHealthEventDetailsEducatorTime;

  @NonNull
  public final TextLabel tvHealthEventDetailsEventType;

  @NonNull
  public final TextLabel tvHealthEventDetailsSummaryTitle;

  @NonNull
  public final KerningTextView tvHealthEventTime;

  @NonNull
  public final KerningTextView tvHealthEventUpdatedTime;

  private FragmentHealthEventDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton bfDeleteHealthEvent, @NonNull MaterialButton bfEditHealthEvent,
      @NonNull Barrier bottomBarBarrier, @NonNull Separator bottomBarSeparator,
      @NonNull HealthEventDetailHeaderView hvHealthEventDetails,
      @NonNull AppCompatImageView ivEventTimeIcon, @NonNull AppCompatImageView ivIcon,
      @NonNull AppCompatImageView ivUpdatedTimeIcon,
      @NonNull LinearLayout llHealthEventDetailsMealsContainer,
      @NonNull XLoadingView lvHealthEventDetails, @NonNull TextLabel tv2, @NonNull TextLabel tv3,
      @NonNull KerningTextView tvHealthEventDetailsComment,
      @NonNull TextLabel tvHealthEventDetailsEducatorTime,
      @NonNull TextLabel tvHealthEventDetailsEventType,
      @NonNull TextLabel tvHealthEventDetailsSummaryTitle,
      @NonNull KerningTextView tvHealthEventTime,
      @NonNull KerningTextView tvHealthEventUpdatedTime) {
    this.rootView = rootView;
    this.bfDeleteHealthEvent = bfDeleteHealthEvent;
    this.bfEditHealthEvent = bfEditHealthEvent;
    this.bottomBarBarrier = bottomBarBarrier;
    this.bottomBarSeparator = bottomBarSeparator;
    this.hvHealthEventDetails = hvHealthEventDetails;
    this.ivEventTimeIcon = ivEventTimeIcon;
    this.ivIcon = ivIcon;
    this.ivUpdatedTimeIcon = ivUpdatedTimeIcon;
    this.llHealthEventDetailsMealsContainer = llHealthEventDetailsMealsContainer;
    this.lvHealthEventDetails = lvHealthEventDetails;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tvHealthEventDetailsComment = tvHealthEventDetailsComment;
    this.tvHealthEventDetailsEducatorTime = tvHealthEventDetailsEducatorTime;
    this.tvHealthEventDetailsEventType = tvHealthEventDetailsEventType;
    this.tvHealthEventDetailsSummaryTitle = tvHealthEventDetailsSummaryTitle;
    this.tvHealthEventTime = tvHealthEventTime;
    this.tvHealthEventUpdatedTime = tvHealthEventUpdatedTime;
  }

  /**
   * Returns the exact view bind received, so the root and every field view belong to one tree.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent and no attaching; with a null parent the inflater has no parent layout
   * params, so the root's layout attributes from the XML are not applied.
   */
  @NonNull
  public static FragmentHealthEventDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHealthEventDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the view by hand below, so the parent only
    // supplies layout params; the inflater then returns the layout's own root rather than the
    // parent.
    View root = inflater.inflate(R.layout.fragment_health_event_details, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view tree whose root is a ConstraintLayout holding all eighteen ids below, not
   * only one built by inflate.
   */
  @NonNull
  public static FragmentHealthEventDetailsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Lookups run in the order listed and stop at the first miss; for example, if both buttons are
    // found but the barrier is not, id is left at R.id.bottomBarBarrier and the two found buttons
    // are discarded.
    missingId: {
      id = R.id.bfDeleteHealthEvent;
      // findChildViewById searches the root's children, not the root itself, and returns null when
      // the id is absent; a view of another class under this id fails the cast to the declared
      // type with ClassCastException instead.
      MaterialButton bfDeleteHealthEvent = ViewBindings.findChildViewById(rootView, id);
      if (bfDeleteHealthEvent == null) {
        break missingId;
      }

      id = R.id.bfEditHealthEvent;
      MaterialButton bfEditHealthEvent = ViewBindings.findChildViewById(rootView, id);
      if (bfEditHealthEvent == null) {
        break missingId;
      }

      id = R.id.bottomBarBarrier;
      Barrier bottomBarBarrier = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarBarrier == null) {
        break missingId;
      }

      id = R.id.bottomBarSeparator;
      Separator bottomBarSeparator = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarSeparator == null) {
        break missingId;
      }

      id = R.id.hvHealthEventDetails;
      HealthEventDetailHeaderView hvHealthEventDetails = ViewBindings.findChildViewById(rootView, id);
      if (hvHealthEventDetails == null) {
        break missingId;
      }

      id = R.id.ivEventTimeIcon;
      AppCompatImageView ivEventTimeIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivEventTimeIcon == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ivUpdatedTimeIcon;
      AppCompatImageView ivUpdatedTimeIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivUpdatedTimeIcon == null) {
        break missingId;
      }

      id = R.id.llHealthEventDetailsMealsContainer;
      LinearLayout llHealthEventDetailsMealsContainer = ViewBindings.findChildViewById(rootView, id);
      if (llHealthEventDetailsMealsContainer == null) {
        break missingId;
      }

      id = R.id.lvHealthEventDetails;
      XLoadingView lvHealthEventDetails = ViewBindings.findChildViewById(rootView, id);
      if (lvHealthEventDetails == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextLabel tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv3;
      TextLabel tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tvHealthEventDetailsComment;
      KerningTextView tvHealthEventDetailsComment = ViewBindings.findChildViewById(rootView, id);
      if (tvHealthEventDetailsComment == null) {
        break missingId;
      }

      id = R.id.tvHealthEventDetailsEducatorTime;
      TextLabel tvHealthEventDetailsEducatorTime = ViewBindings.findChildViewById(rootView, id);
      if (tvHealthEventDetailsEducatorTime == null) {
        break missingId;
      }

      id = R.id.tvHealthEventDetailsEventType;
      TextLabel tvHealthEventDetailsEventType = ViewBindings.findChildViewById(rootView, id);
      if (tvHealthEventDetailsEventType == null) {
        break missingId;
      }

      id = R.id.tvHealthEventDetailsSummaryTitle;
      TextLabel tvHealthEventDetailsSummaryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHealthEventDetailsSummaryTitle == null) {
        break missingId;
      }

      id = R.id.tvHealthEventTime;
      KerningTextView tvHealthEventTime = ViewBindings.findChildViewById(rootView, id);
      if (tvHealthEventTime == null) {
        break missingId;
      }

      id = R.id.tvHealthEventUpdatedTime;
      KerningTextView tvHealthEventUpdatedTime = ViewBindings.findChildViewById(rootView, id);
      if (tvHealthEventUpdatedTime == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded; the cast assumes the root is a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new FragmentHealthEventDetailsBinding((ConstraintLayout) rootView,
          bfDeleteHealthEvent, bfEditHealthEvent, bottomBarBarrier, bottomBarSeparator,
          hvHealthEventDetails, ivEventTimeIcon, ivIcon, ivUpdatedTimeIcon,
          llHealthEventDetailsMealsContainer, lvHealthEventDetails, tv2, tv3,
          tvHealthEventDetailsComment, tvHealthEventDetailsEducatorTime,
          tvHealthEventDetailsEventType, tvHealthEventDetailsSummaryTitle, tvHealthEventTime,
          tvHealthEventUpdatedTime);
    }
    // Turns the numeric id of the first missing view into its full package:type/entry resource
    // name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure surfaces as an unchecked NullPointerException, so callers of inflate and bind need
    // no throws clause, and nothing is returned for a partial match.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
