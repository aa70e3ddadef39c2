/*
 * Gives typed access to the views of the item_incident_summary_signature layout. These are an
 * image view, a LinearLayout and a RelativeLayout container, two text labels, and a sub-header
 * wrapped in ViewIncidentSummarySubHeaderBinding. Callers get an instance from either inflate
 * overload, which inflates the layout and passes the root to bind, or by calling bind on an
 * already inflated view. bind checks the views in field order, builds the nested binding from the
 * sub-header view, and constructs this binding only when every lookup succeeded. Otherwise it
 * throws a NullPointerException naming the first ID it could not find.
 */
package com.ralvinia.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvinia.home.R;
import com.ralvinia.stardust.components.atoms.texts.TextLabel;

public final class ItemIncidentSummarySignatureBinding implements ViewBinding {
  /**
   * Root handed to bind and returned by getRoot; the cast in bind requires a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as AppCompatImageView. A view of another type under this ID fails with
   * ClassCastException at its assignment in bind.
   */
  @NonNull
  public final AppCompatImageView ivItemIncidentSummarySignatureImage;

  @NonNull
  public final LinearLayout llItemIncidentSummarySignatureContainer;

  @NonNull
  public final RelativeLayout rlItemIncidentSummarySignatureContainer;

  @NonNull
  public final TextLabel tvItemIncidentSummarySignature;

  @NonNull
  public final TextLabel tvItemIncidentSummarySignatureDate;

  /**
   * Holds the sub-header's binding rather than its view, so callers reach the sub-header's views
   * through this object.
   */
  @NonNull
  public final ViewIncidentSummarySubHeaderBinding viewIncidentSummarySubHeaderSignatures;

  /**
   * Private; bind is the sole caller and supplies the nested binding already built.
   */
  private ItemIncidentSummarySignatureBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivItemIncidentSummarySignatureImage,
      @NonNull LinearLayout llItemIncidentSummarySignatureContainer,
      @NonNull RelativeLayout rlItemIncidentSummarySignatureContainer,
      @NonNull TextLabel tvItemIncidentSummarySignature,
      @NonNull TextLabel tvItemIncidentSummarySignatureDate,
      @NonNull ViewIncidentSummarySubHeaderBinding viewIncidentSummarySubHeaderSignatures) {
    this.rootView = rootView;
    this.ivItemIncidentSummarySignatureImage = ivItemIncidentSummarySignatureImage;
    this.llItemIncidentSummarySignatureContainer = llItemIncidentSummarySignatureContainer;
    this.rlItemIncidentSummarySignatureContainer = rlItemIncidentSummarySignatureContainer;
    this.tvItemIncidentSummarySignature = tvItemIncidentSummarySignature;
    this.tvItemIncidentSummarySignatureDate = tvItemIncidentSummarySignatureDate;
    this.viewIncidentSummarySubHeaderSignatures = viewIncidentSummarySubHeaderSignatures;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIncidentSummarySignatureBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIncidentSummarySignatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to inflate, which keeps its return value the item root that
    // bind expects. Attaching happens through addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_incident_summary_signature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIncidentSummarySignatureBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the ID before searching, so a break leaves id on the missing view. If the
    // RelativeLayout container were absent, for example, the two labels and the sub-header would
    // not be searched, and the message would name rlItemIncidentSummarySignatureContainer.
    missingId: {
      id = R.id.ivItemIncidentSummarySignatureImage;
      AppCompatImageView ivItemIncidentSummarySignatureImage = ViewBindings.findChildViewById(rootView, id);
      if (ivItemIncidentSummarySignatureImage == null) {
        break missingId;
      }

      id = R.id.llItemIncidentSummarySignatureContainer;
      LinearLayout llItemIncidentSummarySignatureContainer = ViewBindings.findChildViewById(rootView, id);
      if (llItemIncidentSummarySignatureContainer == null) {
        break missingId;
      }

      id = R.id.rlItemIncidentSummarySignatureContainer;
      RelativeLayout rlItemIncidentSummarySignatureContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlItemIncidentSummarySignatureContainer == null) {
        break missingId;
      }

      id = R.id.tvItemIncidentSummarySignature;
      TextLabel tvItemIncidentSummarySignature = ViewBindings.findChildViewById(rootView, id);
      if (tvItemIncidentSummarySignature == null) {
        break missingId;
      }

      id = R.id.tvItemIncidentSummarySignatureDate;
      TextLabel tvItemIncidentSummarySignatureDate = ViewBindings.findChildViewById(rootView, id);
      if (tvItemIncidentSummarySignatureDate == null) {
        break missingId;
      }

      id = R.id.viewIncidentSummarySubHeaderSignatures;
      // Found as a plain View; the typed wrapper comes from the nested bind in the next step.
      View viewIncidentSummarySubHeaderSignatures = ViewBindings.findChildViewById(rootView, id);
      if (viewIncidentSummarySubHeaderSignatures == null) {
        break missingId;
      }
      // Called only once the sub-header view exists. Anything that call rejects is raised from
      // inside it, not by the throw at the end of this method.
      ViewIncidentSummarySubHeaderBinding binding_viewIncidentSummarySubHeaderSignatures = ViewIncidentSummarySubHeaderBinding.bind(viewIncidentSummarySubHeaderSignatures);

      return new ItemIncidentSummarySignatureBinding((LinearLayout) rootView,
          ivItemIncidentSummarySignatureImage, llItemIncidentSummarySignatureContainer,
          rlItemIncidentSummarySignatureContainer, tvItemIncidentSummarySignature,
          tvItemIncidentSummarySignatureDate, binding_viewIncidentSummarySubHeaderSignatures);
    }
    // Converts the failing ID into a package:id/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
