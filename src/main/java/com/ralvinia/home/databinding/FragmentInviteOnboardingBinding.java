/*
 * Binds the fragment_invite_onboarding layout, exposing a next button, an image and a toolbar
 * under a ConstraintLayout root. inflate builds the tree and passes it to bind, which looks up the
 * three children in order and returns a binding only when every one is found. The first missing
 * one stops the lookup and its id is reported in a NullPointerException.
 */
package com.ralvinia.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvinia.home.R;
import com.ralvinia.stardust.components.atoms.buttons.RoundedButton;
import com.ralvinia.stardust.components.molecules.headers.LargeTitleToolbar;

public final class FragmentInviteOnboardingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedButton btnNext;

  /**
   * Found by its id like the other children; bind fails if it is absent.
   */
  @NonNull
  public final ImageView iv1;

  @NonNull
  public final LargeTitleToolbar tbHGOnboarding;

  /**
   * Fields are filled only from bind, so all three children are non-null here.
   */
  private FragmentInviteOnboardingBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedButton btnNext, @NonNull ImageView iv1,
      @NonNull LargeTitleToolbar tbHGOnboarding) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.iv1 = iv1;
    this.tbHGOnboarding = tbHGOnboarding;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInviteOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInviteOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view as this layout's root; adding it to the
    // parent afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_invite_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInviteOnboardingBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order, so if both btnNext and iv1 are missing, only btnNext is
    // named in the error.
    missingId: {
      id = R.id.btnNext;
      RoundedButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.iv1;
      ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.tbHGOnboarding;
      LargeTitleToolbar tbHGOnboarding = ViewBindings.findChildViewById(rootView, id);
      if (tbHGOnboarding == null) {
        break missingId;
      }

      // The cast requires the view given to bind to be a ConstraintLayout, otherwise
      // ClassCastException is thrown.
      return new FragmentInviteOnboardingBinding((ConstraintLayout) rootView, btnNext, iv1,
          tbHGOnboarding);
    }
    // Converts the last id tried into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
