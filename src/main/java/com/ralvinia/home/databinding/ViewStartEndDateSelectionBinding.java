/*
 * Wraps the view_start_end_date_selection layout, exposing its root ConstraintLayout and seven
 * required children: two DateSelectionView fields, a Separator, two TextLabel titles and two
 * Guideline references. bind checks all seven ids in declaration order and only then calls the
 * private constructor, so every field of a returned binding refers to a view found under the root.
 * A missing view stops the checks at that point and surfaces as a NullPointerException that names
 * its resource.
 */
package com.ralvinia.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvinia.home.R;
import com.ralvinia.home.features.account.finance.statement.DateSelectionView;
import com.ralvinia.stardust.components.atoms.other.Separator;
import com.ralvinia.stardust.components.atoms.texts.TextLabel;

public final class ViewStartEndDateSelectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DateSelectionView dsvEnd;

  @NonNull
  public final DateSelectionView dsvStart;

  @NonNull
  public final Separator sp1;

  @NonNull
  public final TextLabel tvEndTitle;

  @NonNull
  public final TextLabel tvStartTitle;

  /**
   * The field names are camelCase forms of the snake_case ids
   * vertical_center_left_margin_guideline and vertical_center_right_margin_guideline. Renaming an
   * id in the layout changes the R.id constant that bind reads.
   */
  @NonNull
  public final Guideline verticalCenterLeftMarginGuideline;

  @NonNull
  public final Guideline verticalCenterRightMarginGuideline;

  /**
   * Argument order must match the call in bind. Three pairs share a type (DateSelectionView,
   * TextLabel and Guideline), so swapping dsvEnd and dsvStart would still compile but would bind
   * the wrong views.
   */
  private ViewStartEndDateSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull DateSelectionView dsvEnd, @NonNull DateSelectionView dsvStart,
      @NonNull Separator sp1, @NonNull TextLabel tvEndTitle, @NonNull TextLabel tvStartTitle,
      @NonNull Guideline verticalCenterLeftMarginGuideline,
      @NonNull Guideline verticalCenterRightMarginGuideline) {
    this.rootView = rootView;
    this.dsvEnd = dsvEnd;
    this.dsvStart = dsvStart;
    this.sp1 = sp1;
    this.tvEndTitle = tvEndTitle;
    this.tvStartTitle = tvStartTitle;
    this.verticalCenterLeftMarginGuideline = verticalCenterLeftMarginGuideline;
    this.verticalCenterRightMarginGuideline = verticalCenterRightMarginGuideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStartEndDateSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStartEndDateSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_start_end_date_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStartEndDateSelectionBinding bind(@NonNull View rootView) {
    // id holds the first required view id that could not be found.
    int id;
    missingId: {
      // The checks run dsvEnd, dsvStart, sp1, tvEndTitle, tvStartTitle, then the two guidelines.
      // For example, with dsvStart and sp1 both absent, the block breaks after the dsvStart
      // lookup, id stays R.id.dsvStart, and the exception names only dsvStart.
      id = R.id.dsvEnd;
      DateSelectionView dsvEnd = ViewBindings.findChildViewById(rootView, id);
      if (dsvEnd == null) {
        break missingId;
      }

      id = R.id.dsvStart;
      DateSelectionView dsvStart = ViewBindings.findChildViewById(rootView, id);
      if (dsvStart == null) {
        break missingId;
      }

      id = R.id.sp1;
      Separator sp1 = ViewBindings.findChildViewById(rootView, id);
      if (sp1 == null) {
        break missingId;
      }

      id = R.id.tvEndTitle;
      TextLabel tvEndTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTitle == null) {
        break missingId;
      }

      id = R.id.tvStartTitle;
      TextLabel tvStartTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTitle == null) {
        break missingId;
      }

      id = R.id.vertical_center_left_margin_guideline;
      Guideline verticalCenterLeftMarginGuideline = ViewBindings.findChildViewById(rootView, id);
      if (verticalCenterLeftMarginGuideline == null) {
        break missingId;
      }

      id = R.id.vertical_center_right_margin_guideline;
      Guideline verticalCenterRightMarginGuideline = ViewBindings.findChildViewById(rootView, id);
      if (verticalCenterRightMarginGuideline == null) {
        break missingId;
      }

      return new ViewStartEndDateSelectionBinding((ConstraintLayout) rootView, dsvEnd, dsvStart,
          sp1, tvEndTitle, tvStartTitle, verticalCenterLeftMarginGuideline,
          verticalCenterRightMarginGuideline);
    }
    // getResourceName yields a package:type/entry string. The message is therefore the fixed
    // prefix followed by that full name, such as one ending in id/dsvStart.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
