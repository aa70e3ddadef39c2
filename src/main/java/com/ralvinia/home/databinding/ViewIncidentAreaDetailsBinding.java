/*
 * Resolves an incident-area layout with a RelativeLayout root into six typed views: two
 * AreaSelectableImageView instances, a LinearLayout, a HorizontalScrollView and two guidelines.
 * inflate creates the layout and delegates to bind. bind finds each view by id in field order and
 * throws a NullPointerException naming the first id that is absent. The fields are public and
 * final, and the private constructor sets each one once.
 */
package com.ralvinia.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvinia.home.R;
import com.ralvinia.stardust.components.atoms.incident.AreaSelectableImageView;

public final class ViewIncidentAreaDetailsBinding implements ViewBinding {
  /**
   * The root view as passed to bind, exposed through getRoot as a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AreaSelectableImageView ivChildBack;

  @NonNull
  public final AreaSelectableImageView ivChildFront;

  @NonNull
  public final LinearLayout llInjuryAreas;

  @NonNull
  public final HorizontalScrollView svAreaSrollview;

  /**
   * Bound from the layout id vertical_end_margin_guideline; the field name is the camel-case form
   * of that id.
   */
  @NonNull
  public final Guideline verticalEndMarginGuideline;

  @NonNull
  public final Guideline verticalStartMarginGuideline;

  private ViewIncidentAreaDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull AreaSelectableImageView ivChildBack, @NonNull AreaSelectableImageView ivChildFront,
      @NonNull LinearLayout llInjuryAreas, @NonNull HorizontalScrollView svAreaSrollview,
      @NonNull Guideline verticalEndMarginGuideline,
      @NonNull Guideline verticalStartMarginGuideline) {
    this.rootView = rootView;
    this.ivChildBack = ivChildBack;
    this.ivChildFront = ivChildFront;
    this.llInjuryAreas = llInjuryAreas;
    this.svAreaSrollview = svAreaSrollview;
    this.verticalEndMarginGuideline = verticalEndMarginGuideline;
    this.verticalStartMarginGuideline = verticalStartMarginGuideline;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewIncidentAreaDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must add getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewIncidentAreaDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true. The view is added afterwards so that
    // bind still gets the inflated root, and parent must then be non-null.
    View root = inflater.inflate(R.layout.view_incident_area_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewIncidentAreaDetailsBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so it always matches the view that failed when the block
    // is left early.
    int id;
    missingId: {
      id = R.id.ivChildBack;
      AreaSelectableImageView ivChildBack = ViewBindings.findChildViewById(rootView, id);
      if (ivChildBack == null) {
        break missingId;
      }

      id = R.id.ivChildFront;
      AreaSelectableImageView ivChildFront = ViewBindings.findChildViewById(rootView, id);
      if (ivChildFront == null) {
        break missingId;
      }

      id = R.id.llInjuryAreas;
      LinearLayout llInjuryAreas = ViewBindings.findChildViewById(rootView, id);
      if (llInjuryAreas == null) {
        break missingId;
      }

      id = R.id.svAreaSrollview;
      HorizontalScrollView svAreaSrollview = ViewBindings.findChildViewById(rootView, id);
      if (svAreaSrollview == null) {
        break missingId;
      }

      id = R.id.vertical_end_margin_guideline;
      Guideline verticalEndMarginGuideline = ViewBindings.findChildViewById(rootView, id);
      if (verticalEndMarginGuideline == null) {
        break missingId;
      }

      id = R.id.vertical_start_margin_guideline;
      Guideline verticalStartMarginGuideline = ViewBindings.findChildViewById(rootView, id);
      if (verticalStartMarginGuideline == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; a root of any type other than RelativeLayout
      // fails this cast with ClassCastException.
      return new ViewIncidentAreaDetailsBinding((RelativeLayout) rootView, ivChildBack,
          ivChildFront, llInjuryAreas, svAreaSrollview, verticalEndMarginGuideline,
          verticalStartMarginGuideline);
    }
    // For example, if ivChildFront is absent, id still holds R.id.ivChildFront and the message
    // ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
