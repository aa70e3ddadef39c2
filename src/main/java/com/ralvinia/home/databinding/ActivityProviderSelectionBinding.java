/*
 * Gives typed access to the six views of the activity_provider_selection layout: a loading view, a
 * RecyclerView, a separator, a toolbar and two text labels, all under a ConstraintLayout root.
 * Callers get an instance either by inflating the layout, which then delegates to bind, or by
 * binding an already inflated root. bind resolves the six ids one after another and gives up at
 * the first that is absent, so a returned binding holds no null view. Nothing here changes after
 * construction; the views are only read through the public fields.
 */
package com.ralvinia.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvinia.home.R;
import com.ralvinia.stardust.components.atoms.other.Separator;
import com.ralvinia.stardust.components.atoms.other.XLoadingView;
import com.ralvinia.stardust.components.atoms.texts.TextLabel;
import com.ralvinia.stardust.components.molecules.headers.LargeTitleToolbar;

public final class ActivityProviderSelectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final XLoadingView lvProviderSelection;

  @NonNull
  public final RecyclerView rvProviders;

  @NonNull
  public final Separator sp1;

  @NonNull
  public final LargeTitleToolbar tbProviderSelection;

  @NonNull
  public final TextLabel tvProviderSelectionRalviniaID;

  @NonNull
  public final TextLabel tvRalviniaIDTitle;

  private ActivityProviderSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull XLoadingView lvProviderSelection, @NonNull RecyclerView rvProviders,
      @NonNull Separator sp1, @NonNull LargeTitleToolbar tbProviderSelection,
      @NonNull TextLabel tvProviderSelectionRalviniaID, @NonNull TextLabel tvRalviniaIDTitle) {
    this.rootView = rootView;
    this.lvProviderSelection = lvProviderSelection;
    this.rvProviders = rvProviders;
    this.sp1 = sp1;
    this.tbProviderSelection = tbProviderSelection;
    this.tvProviderSelectionRalviniaID = tvProviderSelectionRalviniaID;
    this.tvRalviniaIDTitle = tvRalviniaIDTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProviderSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProviderSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed but attachToRoot is false, so the inflater returns the layout's own
    // root instead of the parent. bind needs that root because it casts it to ConstraintLayout.
    View root = inflater.inflate(R.layout.activity_provider_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProviderSelectionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each step assigns id before its lookup. Moving an assignment after its lookup would make
      // the error name the previous view instead of the missing one.
      id = R.id.lvProviderSelection;
      XLoadingView lvProviderSelection = ViewBindings.findChildViewById(rootView, id);
      if (lvProviderSelection == null) {
        break missingId;
      }

      id = R.id.rvProviders;
      RecyclerView rvProviders = ViewBindings.findChildViewById(rootView, id);
      if (rvProviders == null) {
        break missingId;
      }

      id = R.id.sp1;
      Separator sp1 = ViewBindings.findChildViewById(rootView, id);
      if (sp1 == null) {
        break missingId;
      }

      id = R.id.tbProviderSelection;
      LargeTitleToolbar tbProviderSelection = ViewBindings.findChildViewById(rootView, id);
      if (tbProviderSelection == null) {
        break missingId;
      }

      id = R.id.tvProviderSelectionRalviniaID;
      TextLabel tvProviderSelectionRalviniaID = ViewBindings.findChildViewById(rootView, id);
      if (tvProviderSelectionRalviniaID == null) {
        break missingId;
      }

      id = R.id.tvRalviniaIDTitle;
      TextLabel tvRalviniaIDTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRalviniaIDTitle == null) {
        break missingId;
      }

      // The root is cast, not looked up. A layout whose root is not a ConstraintLayout passes
      // every id check and then fails here with ClassCastException.
      return new ActivityProviderSelectionBinding((ConstraintLayout) rootView, lvProviderSelection,
          rvProviders, sp1, tbProviderSelection, tvProviderSelectionRalviniaID, tvRalviniaIDTitle);
    }
    // Reached only through a break, so id is one of the six looked-up ids here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
