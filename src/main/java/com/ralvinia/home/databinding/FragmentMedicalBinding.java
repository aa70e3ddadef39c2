/*
 * Holds typed references to the medical screen's root ConstraintLayout and its eight required
 * children: a toolbar, a TabLayout, a RecyclerView, an XLoadingView, an empty-state LinearLayout
 * with two TextLabels, and a TextLabel named btnCreateNewMedicationEvent. inflate builds the
 * fragment_medical layout and passes its root to bind. bind searches for each child in a fixed
 * order. It either builds the binding or throws a NullPointerException that names the first view
 * it did not find.
 */
package com.ralvinia.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.ralvinia.home.R;
import com.ralvinia.stardust.components.atoms.other.XLoadingView;
import com.ralvinia.stardust.components.atoms.texts.TextLabel;

public final class FragmentMedicalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextLabel btnCreateNewMedicationEvent;

  @NonNull
  public final LinearLayout llMedicalEmpty;

  @NonNull
  public final XLoadingView lvMedical;

  @NonNull
  public final RecyclerView rvMedical;

  @NonNull
  public final Toolbar tbMedicalToolbar;

  @NonNull
  public final TabLayout tlMedical;

  @NonNull
  public final TextLabel tvMedialEmptyDesc;

  @NonNull
  public final TextLabel tvMedialEmptyTitle;

  private FragmentMedicalBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextLabel btnCreateNewMedicationEvent, @NonNull LinearLayout llMedicalEmpty,
      @NonNull XLoadingView lvMedical, @NonNull RecyclerView rvMedical,
      @NonNull Toolbar tbMedicalToolbar, @NonNull TabLayout tlMedical,
      @NonNull TextLabel tvMedialEmptyDesc, @NonNull TextLabel tvMedialEmptyTitle) {
    this.rootView = rootView;
    this.btnCreateNewMedicationEvent = btnCreateNewMedicationEvent;
    this.llMedicalEmpty = llMedicalEmpty;
    this.lvMedical = lvMedical;
    this.rvMedical = rvMedical;
    this.tbMedicalToolbar = tbMedicalToolbar;
    this.tlMedical = tlMedical;
    this.tvMedialEmptyDesc = tvMedialEmptyDesc;
    this.tvMedialEmptyTitle = tvMedialEmptyTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMedicalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMedicalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent is only a source of layout params here. Attaching happens below, so root
    // stays the inflated layout's own root.
    View root = inflater.inflate(R.layout.fragment_medical, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMedicalBinding bind(@NonNull View rootView) {
    int id;
    // Each of the seven searches after this one runs only if every earlier search succeeded. id
    // always holds the ID of the view being searched.
    missingId: {
      id = R.id.btnCreateNewMedicationEvent;
      TextLabel btnCreateNewMedicationEvent = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateNewMedicationEvent == null) {
        break missingId;
      }

      id = R.id.llMedicalEmpty;
      LinearLayout llMedicalEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llMedicalEmpty == null) {
        break missingId;
      }

      id = R.id.lvMedical;
      XLoadingView lvMedical = ViewBindings.findChildViewById(rootView, id);
      if (lvMedical == null) {
        break missingId;
      }

      id = R.id.rvMedical;
      RecyclerView rvMedical = ViewBindings.findChildViewById(rootView, id);
      if (rvMedical == null) {
        break missingId;
      }

      id = R.id.tbMedicalToolbar;
      Toolbar tbMedicalToolbar = ViewBindings.findChildViewById(rootView, id);
      if (tbMedicalToolbar == null) {
        break missingId;
      }

      id = R.id.tlMedical;
      TabLayout tlMedical = ViewBindings.findChildViewById(rootView, id);
      if (tlMedical == null) {
        break missingId;
      }

      id = R.id.tvMedialEmptyDesc;
      TextLabel tvMedialEmptyDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvMedialEmptyDesc == null) {
        break missingId;
      }

      id = R.id.tvMedialEmptyTitle;
      TextLabel tvMedialEmptyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMedialEmptyTitle == null) {
        break missingId;
      }

      // No public field here refers to the root. The root is cast to ConstraintLayout only for
      // rootView, and a root of another type throws ClassCastException.
      return new FragmentMedicalBinding((ConstraintLayout) rootView, btnCreateNewMedicationEvent,
          llMedicalEmpty, lvMedical, rvMedical, tbMedicalToolbar, tlMedical, tvMedialEmptyDesc,
          tvMedialEmptyTitle);
    }
    // For example, if the layout lacks rvMedical, bind breaks out with id equal to R.id.rvMedical.
    // The message then names rvMedical, and no later lookups run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
