/*
 * Holds the view_account_summary_empty_state layout's root ConstraintLayout with an icon and two
 * text labels, all of them required. Both inflate overloads end in bind, which finds the three
 * children by id in turn and constructs the binding only once all are present. The first missing
 * child ends the search with a NullPointerException naming that resource.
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
import com.ralvinia.stardust.components.atoms.texts.TextLabel;

public final class ViewAccountSummaryEmptyStateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivAccountSummaryEmptyStateIcon;

  @NonNull
  public final TextLabel tvAccountSummaryEmptyStateMessage;

  @NonNull
  public final TextLabel tvAccountSummaryEmptyStateTitle;

  private ViewAccountSummaryEmptyStateBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivAccountSummaryEmptyStateIcon,
      @NonNull TextLabel tvAccountSummaryEmptyStateMessage,
      @NonNull TextLabel tvAccountSummaryEmptyStateTitle) {
    this.rootView = rootView;
    this.ivAccountSummaryEmptyStateIcon = ivAccountSummaryEmptyStateIcon;
    this.tvAccountSummaryEmptyStateMessage = tvAccountSummaryEmptyStateMessage;
    this.tvAccountSummaryEmptyStateTitle = tvAccountSummaryEmptyStateTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAccountSummaryEmptyStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAccountSummaryEmptyStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so it picks up the parent's layout params, and is added
    // manually only when attachToParent is true. A null parent in that case fails at addView.
    View root = inflater.inflate(R.layout.view_account_summary_empty_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAccountSummaryEmptyStateBinding bind(@NonNull View rootView) {
    // id is overwritten before each lookup, so after a break it identifies the first missing view.
    // For example, if the message label is absent, the title label is never looked up and the
    // error names the message label's resource.
    int id;
    missingId: {
      id = R.id.ivAccountSummaryEmptyStateIcon;
      AppCompatImageView ivAccountSummaryEmptyStateIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAccountSummaryEmptyStateIcon == null) {
        break missingId;
      }

      id = R.id.tvAccountSummaryEmptyStateMessage;
      TextLabel tvAccountSummaryEmptyStateMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountSummaryEmptyStateMessage == null) {
        break missingId;
      }

      id = R.id.tvAccountSummaryEmptyStateTitle;
      TextLabel tvAccountSummaryEmptyStateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountSummaryEmptyStateTitle == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when the supplied view is not a ConstraintLayout.
      return new ViewAccountSummaryEmptyStateBinding((ConstraintLayout) rootView,
          ivAccountSummaryEmptyStateIcon, tvAccountSummaryEmptyStateMessage,
          tvAccountSummaryEmptyStateTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
