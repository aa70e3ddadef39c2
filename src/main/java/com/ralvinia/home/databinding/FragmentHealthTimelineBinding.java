/*
 * Binds the fragment_health_timeline layout's root and its five required children to typed fields.
 * The two inflate overloads lead into bind, which checks each id in turn and builds the holder
 * only when every one resolves. The first missing id ends the search and is reported by name in a
 * NullPointerException.
 */
package com.ralvinia.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.ralvinia.home.R;
import com.ralvinia.stardust.components.atoms.other.Separator;
import com.ralvinia.stardust.components.atoms.texts.TextLabel;

/**
 * The root and llHealthTimelineTabContainer are both ConstraintLayout; getRoot returns the outer
 * one, while the container is a separate child found by id.
 */
public final class FragmentHealthTimelineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextLabel btnCreateNewEvent;

  @NonNull
  public final ConstraintLayout llHealthTimelineTabContainer;

  @NonNull
  public final Separator separator;

  @NonNull
  public final Toolbar tbHealthTimeline;

  @NonNull
  public final TabLayout tlHealthTimeline;

  private FragmentHealthTimelineBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextLabel btnCreateNewEvent,
      @NonNull ConstraintLayout llHealthTimelineTabContainer, @NonNull Separator separator,
      @NonNull Toolbar tbHealthTimeline, @NonNull TabLayout tlHealthTimeline) {
    this.rootView = rootView;
    this.btnCreateNewEvent = btnCreateNewEvent;
    this.llHealthTimelineTabContainer = llHealthTimelineTabContainer;
    this.separator = separator;
    this.tbHealthTimeline = tbHealthTimeline;
    this.tlHealthTimeline = tlHealthTimeline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHealthTimelineBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent with no attach, so the root's XML layout params are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHealthTimelineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching, when asked, is done by addView below
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_health_timeline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHealthTimelineBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.btnCreateNewEvent;
      // Lookups run in declaration order; if both btnCreateNewEvent and separator were missing,
      // only btnCreateNewEvent would be named, since the first miss leaves the block.
      TextLabel btnCreateNewEvent = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateNewEvent == null) {
        break missingId;
      }

      id = R.id.llHealthTimelineTabContainer;
      ConstraintLayout llHealthTimelineTabContainer = ViewBindings.findChildViewById(rootView, id);
      if (llHealthTimelineTabContainer == null) {
        break missingId;
      }

      id = R.id.separator;
      Separator separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.tbHealthTimeline;
      Toolbar tbHealthTimeline = ViewBindings.findChildViewById(rootView, id);
      if (tbHealthTimeline == null) {
        break missingId;
      }

      id = R.id.tlHealthTimeline;
      TabLayout tlHealthTimeline = ViewBindings.findChildViewById(rootView, id);
      if (tlHealthTimeline == null) {
        break missingId;
      }

      // Reached only when all five lookups found a view; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new FragmentHealthTimelineBinding((ConstraintLayout) rootView, btnCreateNewEvent,
          llHealthTimelineTabContainer, separator, tbHealthTimeline, tlHealthTimeline);
    }
    // getResourceName converts the int id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
