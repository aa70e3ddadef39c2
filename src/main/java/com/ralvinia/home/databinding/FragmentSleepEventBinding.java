/*
 * Binds the fragment_sleep_event layout to typed references. inflate builds the view tree from
 * that layout and hands its root to bind, which looks up seventeen child views by id and passes
 * them, with the root, to the private constructor. The result exposes each child as a final public
 * field and the root through getRoot, so callers reach views without their own lookups. A binding
 * is built only when every listed id is found under the root; otherwise bind throws first, so a
 * built binding never holds a null view.
 */
package com.ralvinia.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvinia.home.R;
import com.ralvinia.stardust.components.atoms.other.Separator;
import com.ralvinia.stardust.components.atoms.other.XLoadingView;
import com.ralvinia.stardust.components.atoms.texts.KerningTextView;
import com.ralvinia.stardust.components.atoms.texts.MultiLineUserInputField;
import com.ralvinia.stardust.components.atoms.texts.UserInputField;
import com.ralvinia.stardust.components.molecules.footers.ButtonFooterView;

/**
 * Instances come only from bind, through the private constructor, so each field is set once from a
 * successful lookup and never reassigned.
 */
public final class FragmentSleepEventBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final UserInputField asleepTime;

  /**
   * clRoot is found by its own id beneath rootView, so it is a different view from rootView: the
   * lookup searches the root's children, not the root itself.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ButtonFooterView footerView;

  @NonNull
  public final Group gpSleptPoorly;

  @NonNull
  public final Group gpSleptWell;

  @NonNull
  public final ImageView ivAsleepTime;

  @NonNull
  public final AppCompatImageView ivSleptPoorlyIcon;

  @NonNull
  public final AppCompatImageView ivSleptWellIcon;

  @NonNull
  public final ImageView ivWakeUpTime;

  @NonNull
  public final XLoadingView loadingView;

  @NonNull
  public final Separator sep1;

  @NonNull
  public final Separator sep2;

  @NonNull
  public final NestedScrollView svObsParent;

  @NonNull
  public final KerningTextView tvSleptPoorlyType;

  @NonNull
  public final KerningTextView tvSleptWellType;

  @NonNull
  public final MultiLineUserInputField txtNotes;

  @NonNull
  public final UserInputField wakeUpTime;

  /**
   * Stores each argument unchanged and checks nothing itself; it relies on bind having rejected
   * every null lookup.
   */
  private FragmentSleepEventBinding(@NonNull ConstraintLayout rootView,
      @NonNull UserInputField asleepTime, @NonNull ConstraintLayout clRoot,
      @NonNull ButtonFooterView footerView, @NonNull Group gpSleptPoorly,
      @NonNull Group gpSleptWell, @NonNull ImageView ivAsleepTime,
      @NonNull AppCompatImageView ivSleptPoorlyIcon, @NonNull AppCompatImageView ivSleptWellIcon,
      @NonNull ImageView ivWakeUpTime, @NonNull XLoadingView loadingView, @NonNull Separator sep1,
      @NonNull Separator sep2, @NonNull NestedScrollView svObsParent,
      @NonNull KerningTextView tvSleptPoorlyType, @NonNull KerningTextView tvSleptWellType,
      @NonNull MultiLineUserInputField txtNotes, @NonNull UserInputField wakeUpTime) {
    this.rootView = rootView;
    this.asleepTime = asleepTime;
    this.clRoot = clRoot;
    this.footerView = footerView;
    this.gpSleptPoorly = gpSleptPoorly;
    this.gpSleptWell = gpSleptWell;
    this.ivAsleepTime = ivAsleepTime;
    this.ivSleptPoorlyIcon = ivSleptPoorlyIcon;
    this.ivSleptWellIcon = ivSleptWellIcon;
    this.ivWakeUpTime = ivWakeUpTime;
    this.loadingView = loadingView;
    this.sep1 = sep1;
    this.sep2 = sep2;
    this.svObsParent = svObsParent;
    this.tvSleptPoorlyType = tvSleptPoorlyType;
    this.tvSleptWellType = tvSleptWellType;
    this.txtNotes = txtNotes;
    this.wakeUpTime = wakeUpTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root instance on every call.
    return rootView;
  }

  @NonNull
  public static FragmentSleepEventBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, so the root
    // element's layout attributes are not applied and the view stays detached.
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, or parent.addView throws a
   * NullPointerException.
   */
  @NonNull
  public static FragmentSleepEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for parent's
    // type while leaving the view detached. Attaching happens below, so the value returned here is
    // the inflated root and not parent, which is what bind must receive.
    View root = inflater.inflate(R.layout.fragment_sleep_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so the same lookups apply whether or not the tree was added to
    // parent.
    return bind(root);
  }

  /**
   * Checks ids in a fixed order, the same as the fields, and stops at the first one absent. Later
   * ids are never looked up, so one failure reports exactly one missing view.
   */
  @NonNull
  public static FragmentSleepEventBinding bind(@NonNull View rootView) {
    // id keeps the lookup in progress, so the first missing view can be reported.
    int id;
    // Labeled block: each failed lookup breaks out of it, skipping the return and falling through
    // to the throw with id still holding the failing id.
    missingId: {
      id = R.id.asleepTime;
      // findChildViewById returns null when no descendant of rootView has this id. Its result is
      // cast to the variable's type here, so a view of another class under this id throws
      // ClassCastException instead of reaching the null check.
      UserInputField asleepTime = ViewBindings.findChildViewById(rootView, id);
      if (asleepTime == null) {
        break missingId;
      }

      id = R.id.clRoot;
      ConstraintLayout clRoot = ViewBindings.findChildViewById(rootView, id);
      if (clRoot == null) {
        break missingId;
      }

      id = R.id.footerView;
      ButtonFooterView footerView = ViewBindings.findChildViewById(rootView, id);
      if (footerView == null) {
        break missingId;
      }

      id = R.id.gpSleptPoorly;
      Group gpSleptPoorly = ViewBindings.findChildViewById(rootView, id);
      if (gpSleptPoorly == null) {
        break missingId;
      }

      id = R.id.gpSleptWell;
      Group gpSleptWell = ViewBindings.findChildViewById(rootView, id);
      if (gpSleptWell == null) {
        break missingId;
      }

      id = R.id.ivAsleepTime;
      ImageView ivAsleepTime = ViewBindings.findChildViewById(rootView, id);
      if (ivAsleepTime == null) {
        break missingId;
      }

      id = R.id.ivSleptPoorlyIcon;
      AppCompatImageView ivSleptPoorlyIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSleptPoorlyIcon == null) {
        break missingId;
      }

      id = R.id.ivSleptWellIcon;
      AppCompatImageView ivSleptWellIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSleptWellIcon == null) {
        break missingId;
      }

      id = R.id.ivWakeUpTime;
      ImageView ivWakeUpTime = ViewBindings.findChildViewById(rootView, id);
      if (ivWakeUpTime == null) {
        break missingId;
      }

      id = R.id.loadingView;
      XLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.sep1;
      Separator sep1 = ViewBindings.findChildViewById(rootView, id);
      if (sep1 == null) {
        break missingId;
      }

      id = R.id.sep2;
      Separator sep2 = ViewBindings.findChildViewById(rootView, id);
      if (sep2 == null) {
        break missingId;
      }

      id = R.id.svObsParent;
      NestedScrollView svObsParent = ViewBindings.findChildViewById(rootView, id);
      if (svObsParent == null) {
        break missingId;
      }

      id = R.id.tvSleptPoorlyType;
      KerningTextView tvSleptPoorlyType = ViewBindings.findChildViewById(rootView, id);
      if (tvSleptPoorlyType == null) {
        break missingId;
      }

      id = R.id.tvSleptWellType;
      KerningTextView tvSleptWellType = ViewBindings.findChildViewById(rootView, id);
      if (tvSleptWellType == null) {
        break missingId;
      }

      id = R.id.txtNotes;
      MultiLineUserInputField txtNotes = ViewBindings.findChildViewById(rootView, id);
      if (txtNotes == null) {
        break missingId;
      }

      id = R.id.wakeUpTime;
      UserInputField wakeUpTime = ViewBindings.findChildViewById(rootView, id);
      if (wakeUpTime == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeed. The cast requires the inflated root to be
      // a ConstraintLayout; any other root type throws ClassCastException here.
      return new FragmentSleepEventBinding((ConstraintLayout) rootView, asleepTime, clRoot,
          footerView, gpSleptPoorly, gpSleptWell, ivAsleepTime, ivSleptPoorlyIcon, ivSleptWellIcon,
          ivWakeUpTime, loadingView, sep1, sep2, svObsParent, tvSleptPoorlyType, tvSleptWellType,
          txtNotes, wakeUpTime);
    }
    // Example: if sep2 is absent, id still equals R.id.sep2, and getResourceName returns a name in
    // package:type/entry form ending in id/sep2. The message then reads "Missing required view
    // with ID: " followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
