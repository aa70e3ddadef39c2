/*
 * Binds the views of one item_account_summary row to final fields: an icon, a separator, and four
 * text labels for amount, date, description and status. inflate builds the tree and passes the
 * root to bind. bind looks up the six IDs in order and calls the private constructor only when all
 * are found. The first missing ID produces a NullPointerException that names it. The root must be
 * a ConstraintLayout because of the cast in bind.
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
import com.ralvinia.stardust.components.atoms.other.Separator;
import com.ralvinia.stardust.components.atoms.texts.TextLabel;

public final class ItemAccountSummaryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Set once by the constructor from the view bind found under this ID. The fields below follow
   * the same rule.
   */
  @NonNull
  public final AppCompatImageView ivItemAccountSummaryIcon;

  /**
   * R.id.sp1 is also used by FragmentViewMessageBinding. Each binding searches only under its own
   * root, so the shared ID resolves to a different view in each tree.
   */
  @NonNull
  public final Separator sp1;

  @NonNull
  public final TextLabel tvItemAccountSummaryAmount;

  @NonNull
  public final TextLabel tvItemAccountSummaryDate;

  @NonNull
  public final TextLabel tvItemAccountSummaryDesc;

  @NonNull
  public final TextLabel tvItemAccountSummaryStatus;

  /**
   * Private, so bind is the only way in, and it passes six views it has already checked against
   * null.
   */
  private ItemAccountSummaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivItemAccountSummaryIcon, @NonNull Separator sp1,
      @NonNull TextLabel tvItemAccountSummaryAmount, @NonNull TextLabel tvItemAccountSummaryDate,
      @NonNull TextLabel tvItemAccountSummaryDesc, @NonNull TextLabel tvItemAccountSummaryStatus) {
    this.rootView = rootView;
    this.ivItemAccountSummaryIcon = ivItemAccountSummaryIcon;
    this.sp1 = sp1;
    this.tvItemAccountSummaryAmount = tvItemAccountSummaryAmount;
    this.tvItemAccountSummaryDate = tvItemAccountSummaryDate;
    this.tvItemAccountSummaryDesc = tvItemAccountSummaryDesc;
    this.tvItemAccountSummaryStatus = tvItemAccountSummaryStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAccountSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAccountSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without attaching, which keeps the returned view as the
    // row root that bind needs.
    View root = inflater.inflate(R.layout.item_account_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAccountSummaryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id before searching, so a break leaves it on the missing ID for the message
    // below.
    missingId: {
      id = R.id.ivItemAccountSummaryIcon;
      AppCompatImageView ivItemAccountSummaryIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivItemAccountSummaryIcon == null) {
        break missingId;
      }

      // Because lookups run in order, a row missing both sp1 and tvItemAccountSummaryStatus is
      // reported as missing sp1.
      id = R.id.sp1;
      Separator sp1 = ViewBindings.findChildViewById(rootView, id);
      if (sp1 == null) {
        break missingId;
      }

      id = R.id.tvItemAccountSummaryAmount;
      TextLabel tvItemAccountSummaryAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvItemAccountSummaryAmount == null) {
        break missingId;
      }

      id = R.id.tvItemAccountSummaryDate;
      TextLabel tvItemAccountSummaryDate = ViewBindings.findChildViewById(rootView, id);
      if (tvItemAccountSummaryDate == null) {
        break missingId;
      }

      id = R.id.tvItemAccountSummaryDesc;
      TextLabel tvItemAccountSummaryDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvItemAccountSummaryDesc == null) {
        break missingId;
      }

      id = R.id.tvItemAccountSummaryStatus;
      TextLabel tvItemAccountSummaryStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvItemAccountSummaryStatus == null) {
        break missingId;
      }

      // This cast requires the row root to be a ConstraintLayout, or it throws a
      // ClassCastException.
      return new ItemAccountSummaryBinding((ConstraintLayout) rootView,
          ivItemAccountSummaryIcon, sp1, tvItemAccountSummaryAmount, tvItemAccountSummaryDate,
          tvItemAccountSummaryDesc, tvItemAccountSummaryStatus);
    }
    // getResourceName supplies the full package:type/entry name of the missing ID for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
