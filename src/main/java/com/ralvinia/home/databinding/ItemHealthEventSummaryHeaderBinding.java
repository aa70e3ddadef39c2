/*
 * Ties the item_health_event_summary_header layout to typed fields: a custom
 * HealthEventDetailHeaderView and three TextLabels, with a LinearLayout at the root. inflate
 * always builds the tree from this one layout and then passes it to bind. bind resolves each child
 * by id, in the order header, tv1, date, event count, and stops at the first miss. The instance is
 * immutable once built, and callers set text or state on the public fields directly. As in the
 * sibling bindings, a missing child is reported as a NullPointerException that names the resource.
 */
package com.ralvinia.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvinia.home.R;
import com.ralvinia.stardust.components.atoms.texts.TextLabel;
import com.ralvinia.stardust.components.molecules.HealthEventDetailHeaderView;

public final class ItemHealthEventSummaryHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field is typed as the custom header view, so findChildViewById is relied on to return
   * that type. If the layout puts a different view class under this id, the assignment inside bind
   * fails with ClassCastException.
   */
  @NonNull
  public final HealthEventDetailHeaderView hvHealthEventSummary;

  @NonNull
  public final TextLabel tv1;

  @NonNull
  public final TextLabel tvHealthEventSummaryDate;

  @NonNull
  public final TextLabel tvHealthEventSummaryEventCount;

  private ItemHealthEventSummaryHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull HealthEventDetailHeaderView hvHealthEventSummary, @NonNull TextLabel tv1,
      @NonNull TextLabel tvHealthEventSummaryDate,
      @NonNull TextLabel tvHealthEventSummaryEventCount) {
    this.rootView = rootView;
    this.hvHealthEventSummary = hvHealthEventSummary;
    this.tv1 = tv1;
    this.tvHealthEventSummaryDate = tvHealthEventSummaryDate;
    this.tvHealthEventSummaryEventCount = tvHealthEventSummaryEventCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHealthEventSummaryHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHealthEventSummaryHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and then calling addView means parent must be non-null
    // whenever attachToParent is true. With the one-argument overload, the view gets no parent
    // layout params at all.
    View root = inflater.inflate(R.layout.item_health_event_summary_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHealthEventSummaryHeaderBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one falls through to the error below.
    int id;
    // The lookups run in declaration order, and id is overwritten before each one. When the block
    // breaks, id therefore still holds the id that was not found, for example R.id.tv1 if only the
    // second child is absent.
    missingId: {
      id = R.id.hvHealthEventSummary;
      HealthEventDetailHeaderView hvHealthEventSummary = ViewBindings.findChildViewById(rootView, id);
      if (hvHealthEventSummary == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextLabel tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tvHealthEventSummaryDate;
      TextLabel tvHealthEventSummaryDate = ViewBindings.findChildViewById(rootView, id);
      if (tvHealthEventSummaryDate == null) {
        break missingId;
      }

      id = R.id.tvHealthEventSummaryEventCount;
      TextLabel tvHealthEventSummaryEventCount = ViewBindings.findChildViewById(rootView, id);
      if (tvHealthEventSummaryEventCount == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to pass; the four children have already been
      // found by this point.
      return new ItemHealthEventSummaryHeaderBinding((LinearLayout) rootView, hvHealthEventSummary,
          tv1, tvHealthEventSummaryDate, tvHealthEventSummaryEventCount);
    }
    // The failure is reported as a NullPointerException that carries the full resource name, not
    // an IllegalStateException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
