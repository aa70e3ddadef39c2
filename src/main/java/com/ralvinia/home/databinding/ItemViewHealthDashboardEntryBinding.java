/*
 * Holds typed references to the children of the health dashboard entry layout so callers can reach
 * each view without repeated lookups. The inflate overloads load the layout and pass the root to
 * bind, or a caller can call bind on a view that is already inflated. bind looks up the required
 * children by id in a fixed order and stops at the first one it cannot find, throwing an exception
 * that names that id. Only when every lookup succeeds does it build an instance, which then just
 * holds the references. The root view must be a ConstraintLayout, because bind casts it to that
 * type.
 */
package com.ralvinia.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvinia.home.R;
import com.ralvinia.stardust.components.atoms.images.IconImageView;
import com.ralvinia.stardust.components.atoms.other.Separator;
import com.ralvinia.stardust.components.atoms.texts.KerningTextView;
import com.ralvinia.stardust.components.atoms.texts.TextLabel;
import com.ralvinia.stardust.components.molecules.SnapshotCardView;

public final class ItemViewHealthDashboardEntryBinding implements ViewBinding {
  /**
   * The inflated root is kept private and exposed only through getRoot, as the ViewBinding
   * interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view field below is final and non-null in any instance, because bind reaches the
   * constructor only after every lookup has returned a view.
   */
  @NonNull
  public final Separator chartBorder;

  @NonNull
  public final ConstraintLayout clMedicationAuthorisation;

  @NonNull
  public final IconImageView ivHealthDashboardMedicalRecords;

  @NonNull
  public final IconImageView ivHealthTimeline;

  @NonNull
  public final IconImageView ivLeft;

  @NonNull
  public final IconImageView ivMedicationAuthorisationIcon;

  @NonNull
  public final IconImageView ivRight;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final RelativeLayout rlGraphContainer;

  @NonNull
  public final RelativeLayout rlGraphTitleContainer;

  @NonNull
  public final RelativeLayout rlHealthTimeline;

  @NonNull
  public final RelativeLayout rlMedicalRecords;

  @NonNull
  public final RecyclerView rvTimelineGraph;

  @NonNull
  public final SnapshotCardView scvNutritionCard;

  @NonNull
  public final SnapshotCardView scvSleepCard;

  @NonNull
  public final SnapshotCardView scvSunProtectionCard;

  @NonNull
  public final SnapshotCardView scvToiletingCard;

  @NonNull
  public final Separator sp1;

  @NonNull
  public final TextLabel tvChartSubtitle;

  @NonNull
  public final TextLabel tvChartTitle;

  @NonNull
  public final TextLabel tvChildName;

  @NonNull
  public final KerningTextView tvHealthTimeline;

  @NonNull
  public final KerningTextView tvMedicalRecords;

  @NonNull
  public final KerningTextView tvMedicationAuthorization;

  /**
   * The constructor is private, so bind is the only way to create an instance, and bind has
   * already checked every argument for null.
   */
  private ItemViewHealthDashboardEntryBinding(@NonNull ConstraintLayout rootView,
      @NonNull Separator chartBorder, @NonNull ConstraintLayout clMedicationAuthorisation,
      @NonNull IconImageView ivHealthDashboardMedicalRecords,
      @NonNull IconImageView ivHealthTimeline, @NonNull IconImageView ivLeft,
      @NonNull IconImageView ivMedicationAuthorisationIcon, @NonNull IconImageView ivRight,
      @NonNull LinearLayout ll1, @NonNull RelativeLayout rlGraphContainer,
      @NonNull RelativeLayout rlGraphTitleContainer, @NonNull RelativeLayout rlHealthTimeline,
      @NonNull RelativeLayout rlMedicalRecords, @NonNull RecyclerView rvTimelineGraph,
      @NonNull SnapshotCardView scvNutritionCard, @NonNull SnapshotCardView scvSleepCard,
      @NonNull SnapshotCardView scvSunProtectionCard, @NonNull SnapshotCardView scvToiletingCard,
      @NonNull Separator sp1, @NonNull TextLabel tvChartSubtitle, @NonNull TextLabel tvChartTitle,
      @NonNull TextLabel tvChildName, @NonNull KerningTextView tvHealthTimeline,
      @NonNull KerningTextView tvMedicalRecords,
      @NonNull KerningTextView tvMedicationAuthorization) {
    this.rootView = rootView;
    this.chartBorder = chartBorder;
    this.clMedicationAuthorisation = clMedicationAuthorisation;
    this.ivHealthDashboardMedicalRecords = ivHealthDashboardMedicalRecords;
    this.ivHealthTimeline = ivHealthTimeline;
    this.ivLeft = ivLeft;
    this.ivMedicationAuthorisationIcon = ivMedicationAuthorisationIcon;
    this.ivRight = ivRight;
    this.ll1 = ll1;
    this.rlGraphContainer = rlGraphContainer;
    this.rlGraphTitleContainer = rlGraphTitleContainer;
    this.rlHealthTimeline = rlHealthTimeline;
    this.rlMedicalRecords = rlMedicalRecords;
    this.rvTimelineGraph = rvTimelineGraph;
    this.scvNutritionCard = scvNutritionCard;
    this.scvSleepCard = scvSleepCard;
    this.scvSunProtectionCard = scvSunProtectionCard;
    this.scvToiletingCard = scvToiletingCard;
    this.sp1 = sp1;
    this.tvChartSubtitle = tvChartSubtitle;
    this.tvChartTitle = tvChartTitle;
    this.tvChildName = tvChildName;
    this.tvHealthTimeline = tvHealthTimeline;
    this.tvMedicalRecords = tvMedicalRecords;
    this.tvMedicationAuthorization = tvMedicationAuthorization;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root is created detached and gets no layout params from
   * a parent.
   */
  @NonNull
  public static ItemViewHealthDashboardEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewHealthDashboardEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; a non-null parent is still used here to build the
    // root's layout params. If attachToParent is true, parent must be non-null, because the next
    // step calls addView on it directly.
    View root = inflater.inflate(R.layout.item_view_health_dashboard_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so if a child is missing the exception is thrown after the
    // root has already been added to the parent.
    return bind(root);
  }

  /**
   * Resolves every required child under rootView and returns a binding holding them, or throws if
   * any child is absent.
   */
  @NonNull
  public static ItemViewHealthDashboardEntryBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A break from this labelled block skips the final return and jumps straight to the error
    // report below, with id still holding the id that failed.
    missingId: {
      id = R.id.chartBorder;
      // The lookup returns null when no descendant has the id. A view that has the id but a
      // different class fails at this assignment with ClassCastException instead of taking the
      // missing-view path.
      Separator chartBorder = ViewBindings.findChildViewById(rootView, id);
      if (chartBorder == null) {
        break missingId;
      }

      id = R.id.clMedicationAuthorisation;
      ConstraintLayout clMedicationAuthorisation = ViewBindings.findChildViewById(rootView, id);
      if (clMedicationAuthorisation == null) {
        break missingId;
      }

      id = R.id.ivHealthDashboardMedicalRecords;
      IconImageView ivHealthDashboardMedicalRecords = ViewBindings.findChildViewById(rootView, id);
      if (ivHealthDashboardMedicalRecords == null) {
        break missingId;
      }

      id = R.id.ivHealthTimeline;
      IconImageView ivHealthTimeline = ViewBindings.findChildViewById(rootView, id);
      if (ivHealthTimeline == null) {
        break missingId;
      }

      id = R.id.ivLeft;
      IconImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.ivMedicationAuthorisationIcon;
      IconImageView ivMedicationAuthorisationIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivMedicationAuthorisationIcon == null) {
        break missingId;
      }

      id = R.id.ivRight;
      IconImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.ll1;
      LinearLayout ll1 = ViewBindings.findChildViewById(rootView, id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.rlGraphContainer;
      RelativeLayout rlGraphContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlGraphContainer == null) {
        break missingId;
      }

      id = R.id.rlGraphTitleContainer;
      RelativeLayout rlGraphTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlGraphTitleContainer == null) {
        break missingId;
      }

      id = R.id.rlHealthTimeline;
      RelativeLayout rlHealthTimeline = ViewBindings.findChildViewById(rootView, id);
      if (rlHealthTimeline == null) {
        break missingId;
      }

      id = R.id.rlMedicalRecords;
      RelativeLayout rlMedicalRecords = ViewBindings.findChildViewById(rootView, id);
      if (rlMedicalRecords == null) {
        break missingId;
      }

      id = R.id.rvTimelineGraph;
      RecyclerView rvTimelineGraph = ViewBindings.findChildViewById(rootView, id);
      if (rvTimelineGraph == null) {
        break missingId;
      }

      id = R.id.scvNutritionCard;
      SnapshotCardView scvNutritionCard = ViewBindings.findChildViewById(rootView, id);
      if (scvNutritionCard == null) {
        break missingId;
      }

      id = R.id.scvSleepCard;
      SnapshotCardView scvSleepCard = ViewBindings.findChildViewById(rootView, id);
      if (scvSleepCard == null) {
        break missingId;
      }

      id = R.id.scvSunProtectionCard;
      SnapshotCardView scvSunProtectionCard = ViewBindings.findChildViewById(rootView, id);
      if (scvSunProtectionCard == null) {
        break missingId;
      }

      id = R.id.scvToiletingCard;
      SnapshotCardView scvToiletingCard = ViewBindings.findChildViewById(rootView, id);
      if (scvToiletingCard == null) {
        break missingId;
      }

      id = R.id.sp1;
      Separator sp1 = ViewBindings.findChildViewById(rootView, id);
      if (sp1 == null) {
        break missingId;
      }

      id = R.id.tvChartSubtitle;
      TextLabel tvChartSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvChartSubtitle == null) {
        break missingId;
      }

      id = R.id.tvChartTitle;
      TextLabel tvChartTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvChartTitle == null) {
        break missingId;
      }

      id = R.id.tvChildName;
      TextLabel tvChildName = ViewBindings.findChildViewById(rootView, id);
      if (tvChildName == null) {
        break missingId;
      }

      id = R.id.tvHealthTimeline;
      KerningTextView tvHealthTimeline = ViewBindings.findChildViewById(rootView, id);
      if (tvHealthTimeline == null) {
        break missingId;
      }

      id = R.id.tvMedicalRecords;
      KerningTextView tvMedicalRecords = ViewBindings.findChildViewById(rootView, id);
      if (tvMedicalRecords == null) {
        break missingId;
      }

      id = R.id.tvMedicationAuthorization;
      KerningTextView tvMedicationAuthorization = ViewBindings.findChildViewById(rootView, id);
      if (tvMedicationAuthorization == null) {
        break missingId;
      }

      // rootView is cast here, so a root that is not a ConstraintLayout throws ClassCastException
      // even when every child was found. The argument order must match the constructor's parameter
      // order.
      return new ItemViewHealthDashboardEntryBinding((ConstraintLayout) rootView, chartBorder,
          clMedicationAuthorisation, ivHealthDashboardMedicalRecords, ivHealthTimeline, ivLeft,
          ivMedicationAuthorisationIcon, ivRight, ll1, rlGraphContainer, rlGraphTitleContainer,
          rlHealthTimeline, rlMedicalRecords, rvTimelineGraph, scvNutritionCard, scvSleepCard,
          scvSunProtectionCard, scvToiletingCard, sp1, tvChartSubtitle, tvChartTitle, tvChildName,
          tvHealthTimeline, tvMedicalRecords, tvMedicationAuthorization);
    }
    // This line is reached only through a break. Because lookups stop at the first failure, id
    // holds the first missing view. For example, if ll1 is absent, the seven lookups before it
    // succeeded and id is R.id.ll1, so its full resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than a null being returned, so a caller never
    // receives a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
