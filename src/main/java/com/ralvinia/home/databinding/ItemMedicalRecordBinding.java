/*
 * Holds the inflated medical record row and exposes seven required children as typed final fields:
 * a card, two icons and four text labels. Both inflate overloads inflate item_medical_record,
 * optionally add the root to a parent, and finish in bind. bind looks up every child by id in
 * declaration order and builds the binding only when all seven exist. Any missing child stops the
 * lookups and raises a NullPointerException naming that child's resource. The root itself is never
 * looked up; it is only cast to LinearLayout.
 */
package com.ralvinia.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvinia.home.R;
import com.ralvinia.stardust.components.atoms.images.IconImageView;
import com.ralvinia.stardust.components.atoms.texts.TextLabel;

public final class ItemMedicalRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvItemMedicalRecordRoot;

  @NonNull
  public final IconImageView ivItemMedicalRecordIcon;

  @NonNull
  public final IconImageView ivItemMedicalRecordNotification;

  @NonNull
  public final TextLabel tvItemMedicalRecordCreator;

  @NonNull
  public final TextLabel tvItemMedicalRecordDate;

  @NonNull
  public final TextLabel tvItemMedicalRecordDetails;

  @NonNull
  public final TextLabel tvItemMedicalRecordsTitle;

  private ItemMedicalRecordBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cvItemMedicalRecordRoot, @NonNull IconImageView ivItemMedicalRecordIcon,
      @NonNull IconImageView ivItemMedicalRecordNotification,
      @NonNull TextLabel tvItemMedicalRecordCreator, @NonNull TextLabel tvItemMedicalRecordDate,
      @NonNull TextLabel tvItemMedicalRecordDetails, @NonNull TextLabel tvItemMedicalRecordsTitle) {
    this.rootView = rootView;
    this.cvItemMedicalRecordRoot = cvItemMedicalRecordRoot;
    this.ivItemMedicalRecordIcon = ivItemMedicalRecordIcon;
    this.ivItemMedicalRecordNotification = ivItemMedicalRecordNotification;
    this.tvItemMedicalRecordCreator = tvItemMedicalRecordCreator;
    this.tvItemMedicalRecordDate = tvItemMedicalRecordDate;
    this.tvItemMedicalRecordDetails = tvItemMedicalRecordDetails;
    this.tvItemMedicalRecordsTitle = tvItemMedicalRecordsTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMedicalRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attachment inflates the row without parent layout parameters and
    // leaves it detached. The caller must add it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMedicalRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater. When attachToParent is true the root is added
    // with addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_medical_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMedicalRecordBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order is card, icon, notification, creator, date, details, title. Because id is
    // overwritten just before each search, only the first missing view is reported. If both the
    // date and details labels are absent, the message names only the date label, since the block
    // exits there.
    missingId: {
      id = R.id.cvItemMedicalRecordRoot;
      // The found view is cast to the declared type on assignment. A view with this id but another
      // class throws a ClassCastException instead of reaching the null check.
      CardView cvItemMedicalRecordRoot = ViewBindings.findChildViewById(rootView, id);
      if (cvItemMedicalRecordRoot == null) {
        break missingId;
      }

      id = R.id.ivItemMedicalRecordIcon;
      IconImageView ivItemMedicalRecordIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivItemMedicalRecordIcon == null) {
        break missingId;
      }

      id = R.id.ivItemMedicalRecordNotification;
      IconImageView ivItemMedicalRecordNotification = ViewBindings.findChildViewById(rootView, id);
      if (ivItemMedicalRecordNotification == null) {
        break missingId;
      }

      id = R.id.tvItemMedicalRecordCreator;
      TextLabel tvItemMedicalRecordCreator = ViewBindings.findChildViewById(rootView, id);
      if (tvItemMedicalRecordCreator == null) {
        break missingId;
      }

      id = R.id.tvItemMedicalRecordDate;
      TextLabel tvItemMedicalRecordDate = ViewBindings.findChildViewById(rootView, id);
      if (tvItemMedicalRecordDate == null) {
        break missingId;
      }

      id = R.id.tvItemMedicalRecordDetails;
      TextLabel tvItemMedicalRecordDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvItemMedicalRecordDetails == null) {
        break missingId;
      }

      id = R.id.tvItemMedicalRecordsTitle;
      TextLabel tvItemMedicalRecordsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemMedicalRecordsTitle == null) {
        break missingId;
      }

      // This cast fails with a ClassCastException if the view given to bind is not a LinearLayout,
      // even when every child was found.
      return new ItemMedicalRecordBinding((LinearLayout) rootView, cvItemMedicalRecordRoot,
          ivItemMedicalRecordIcon, ivItemMedicalRecordNotification, tvItemMedicalRecordCreator,
          tvItemMedicalRecordDate, tvItemMedicalRecordDetails, tvItemMedicalRecordsTitle);
    }
    // getResourceName turns the numeric id into its full resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
