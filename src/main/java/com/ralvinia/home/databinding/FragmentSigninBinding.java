/*
 * Holds typed references to the sign-in screen's toolbar, header, welcome and service-name texts,
 * list, footer, loading view, overlay, container and an included empty-state layout. bind looks up
 * each view by id in a fixed order and throws naming the first one missing. The included empty
 * layout is first found as a plain view and then wrapped in its own binding, so callers reach its
 * children through vEmptyView. Both inflate overloads end in bind.
 */
package com.ralvinia.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvinia.home.R;
import com.ralvinia.stardust.components.atoms.other.XLoadingView;
import com.ralvinia.stardust.components.atoms.texts.KerningTextView;
import com.ralvinia.stardust.components.atoms.texts.TextLabel;
import com.ralvinia.stardust.components.molecules.HealthEventDetailHeaderView;
import com.ralvinia.stardust.components.molecules.footers.ButtonFooterView;

public final class FragmentSigninBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ButtonFooterView footerLayout;

  @NonNull
  public final HealthEventDetailHeaderView hvSignInDetails;

  @NonNull
  public final XLoadingView lvSignIn;

  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View overlay;

  @NonNull
  public final RecyclerView rvSignIn;

  @NonNull
  public final Toolbar tbSignInToolbar;

  @NonNull
  public final KerningTextView tv1;

  @NonNull
  public final KerningTextView tvSignInServiceName;

  @NonNull
  public final TextLabel tvSignInWelcome;

  /**
   * A nested ConstraintLayout found by id, separate from the root returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout vContainerView;

  /**
   * The binding of the included empty-state layout, not a view; its root is reached through its
   * own getRoot.
   */
  @NonNull
  public final ViewAttendanceEmptyBinding vEmptyView;

  private FragmentSigninBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonFooterView footerLayout,
      @NonNull HealthEventDetailHeaderView hvSignInDetails, @NonNull XLoadingView lvSignIn,
      @NonNull View overlay, @NonNull RecyclerView rvSignIn, @NonNull Toolbar tbSignInToolbar,
      @NonNull KerningTextView tv1, @NonNull KerningTextView tvSignInServiceName,
      @NonNull TextLabel tvSignInWelcome, @NonNull ConstraintLayout vContainerView,
      @NonNull ViewAttendanceEmptyBinding vEmptyView) {
    this.rootView = rootView;
    this.footerLayout = footerLayout;
    this.hvSignInDetails = hvSignInDetails;
    this.lvSignIn = lvSignIn;
    this.overlay = overlay;
    this.rvSignIn = rvSignIn;
    this.tbSignInToolbar = tbSignInToolbar;
    this.tv1 = tv1;
    this.tvSignInServiceName = tvSignInServiceName;
    this.tvSignInWelcome = tvSignInWelcome;
    this.vContainerView = vContainerView;
    this.vEmptyView = vEmptyView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSigninBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is not attached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSigninBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root, not the parent, is returned and passed to bind;
    // attaching happens below if requested.
    View root = inflater.inflate(R.layout.fragment_signin, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSigninBinding bind(@NonNull View rootView) {
    int id;
    // Each id is assigned before its lookup, so a break leaves id pointing at the first missing
    // view. Example: if tv1 and vEmptyView are both absent, the message names tv1.
    missingId: {
      id = R.id.footerLayout;
      ButtonFooterView footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.hvSignInDetails;
      HealthEventDetailHeaderView hvSignInDetails = ViewBindings.findChildViewById(rootView, id);
      if (hvSignInDetails == null) {
        break missingId;
      }

      id = R.id.lvSignIn;
      XLoadingView lvSignIn = ViewBindings.findChildViewById(rootView, id);
      if (lvSignIn == null) {
        break missingId;
      }

      id = R.id.overlay;
      // Looked up as a generic View, so any view type with this id is accepted.
      View overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      id = R.id.rvSignIn;
      RecyclerView rvSignIn = ViewBindings.findChildViewById(rootView, id);
      if (rvSignIn == null) {
        break missingId;
      }

      id = R.id.tbSignInToolbar;
      Toolbar tbSignInToolbar = ViewBindings.findChildViewById(rootView, id);
      if (tbSignInToolbar == null) {
        break missingId;
      }

      id = R.id.tv1;
      KerningTextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tvSignInServiceName;
      KerningTextView tvSignInServiceName = ViewBindings.findChildViewById(rootView, id);
      if (tvSignInServiceName == null) {
        break missingId;
      }

      id = R.id.tvSignInWelcome;
      TextLabel tvSignInWelcome = ViewBindings.findChildViewById(rootView, id);
      if (tvSignInWelcome == null) {
        break missingId;
      }

      id = R.id.vContainerView;
      ConstraintLayout vContainerView = ViewBindings.findChildViewById(rootView, id);
      if (vContainerView == null) {
        break missingId;
      }

      id = R.id.vEmptyView;
      // The included layout's root is located by the include's id before its own binding is built.
      View vEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (vEmptyView == null) {
        break missingId;
      }
      // Wraps the included root in its own binding, which resolves that layout's inner views.
      ViewAttendanceEmptyBinding binding_vEmptyView = ViewAttendanceEmptyBinding.bind(vEmptyView);

      // The root must be a ConstraintLayout; another type throws ClassCastException at this cast.
      return new FragmentSigninBinding((ConstraintLayout) rootView, footerLayout,
          hvSignInDetails, lvSignIn, overlay, rvSignIn, tbSignInToolbar, tv1, tvSignInServiceName,
          tvSignInWelcome, vContainerView, binding_vEmptyView);
    }
    // getResourceName converts the failing numeric id into its resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
