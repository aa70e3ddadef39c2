/*
 * Gives typed, non-null access to the six views of the fragment_new_toileting_event layout: a save
 * footer, a loading view, a list, date and time dropdown fields, and a notes field. inflate
 * creates the layout and passes its root to bind. bind resolves each view by id in a set order and
 * constructs the binding only when all six are present. Otherwise it throws a NullPointerException
 * naming the first missing id.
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
import com.ralvinia.stardust.components.atoms.other.XLoadingView;
import com.ralvinia.stardust.components.atoms.texts.DropdownTextField;
import com.ralvinia.stardust.components.atoms.texts.MultiLineUserInputField;
import com.ralvinia.stardust.components.molecules.footers.ButtonFooterView;

public final class FragmentNewToiletingEventBinding implements ViewBinding {
  /**
   * Layout root; callers reach it through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ButtonFooterView bfToiletingSave;

  @NonNull
  public final XLoadingView lvNewToiletingEvent;

  /**
   * A RecyclerView from AndroidX, exposed directly so callers can give it an adapter and layout
   * manager.
   */
  @NonNull
  public final RecyclerView rvToileting;

  @NonNull
  public final DropdownTextField tvDate;

  @NonNull
  public final DropdownTextField tvTime;

  @NonNull
  public final MultiLineUserInputField txtToiletingNotes;

  private FragmentNewToiletingEventBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonFooterView bfToiletingSave, @NonNull XLoadingView lvNewToiletingEvent,
      @NonNull RecyclerView rvToileting, @NonNull DropdownTextField tvDate,
      @NonNull DropdownTextField tvTime, @NonNull MultiLineUserInputField txtToiletingNotes) {
    this.rootView = rootView;
    this.bfToiletingSave = bfToiletingSave;
    this.lvNewToiletingEvent = lvNewToiletingEvent;
    this.rvToileting = rvToileting;
    this.tvDate = tvDate;
    this.tvTime = tvTime;
    this.txtToiletingNotes = txtToiletingNotes;
  }

  /**
   * Returns the root handed to bind; the six fields refer to views found under it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root stays detached and gets no container layout params.
   */
  @NonNull
  public static FragmentNewToiletingEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewToiletingEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so the inflater returns the layout root itself, not parent, which is what
    // bind expects.
    View root = inflater.inflate(R.layout.fragment_new_toileting_event, parent, false);
    // Passing true requires a non-null parent, which is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewToiletingEventBinding bind(@NonNull View rootView) {
    // Records the id under lookup, so whichever view is missing leaves its id here for the
    // message.
    int id;
    missingId: {
      id = R.id.bfToiletingSave;
      ButtonFooterView bfToiletingSave = ViewBindings.findChildViewById(rootView, id);
      if (bfToiletingSave == null) {
        break missingId;
      }

      id = R.id.lvNewToiletingEvent;
      XLoadingView lvNewToiletingEvent = ViewBindings.findChildViewById(rootView, id);
      if (lvNewToiletingEvent == null) {
        break missingId;
      }

      id = R.id.rvToileting;
      RecyclerView rvToileting = ViewBindings.findChildViewById(rootView, id);
      if (rvToileting == null) {
        break missingId;
      }

      id = R.id.tvDate;
      DropdownTextField tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvTime;
      DropdownTextField tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.txtToiletingNotes;
      MultiLineUserInputField txtToiletingNotes = ViewBindings.findChildViewById(rootView, id);
      if (txtToiletingNotes == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the root must be a ConstraintLayout for the
      // cast to hold.
      return new FragmentNewToiletingEventBinding((ConstraintLayout) rootView, bfToiletingSave,
          lvNewToiletingEvent, rvToileting, tvDate, tvTime, txtToiletingNotes);
    }
    // For example, if txtToiletingNotes is absent, the first five lookups pass and id is
    // R.id.txtToiletingNotes. The message then ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
