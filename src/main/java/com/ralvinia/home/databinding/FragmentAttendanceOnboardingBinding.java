/*
 * Binds the attendance onboarding layout and exposes its Lottie animation, scan button, toolbar
 * and detail text as typed fields. inflate inflates the layout and passes the root to bind. bind
 * looks up the four children by id in order and builds the binding only if every one is found.
 * Otherwise it throws a NullPointerException naming the first id that was absent. getRoot returns
 * the root ConstraintLayout.
 */
package com.ralvinia.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.ralvinia.home.R;
import com.ralvinia.stardust.components.atoms.buttons.RoundedButton;
import com.ralvinia.stardust.components.atoms.texts.KerningTextView;
import com.ralvinia.stardust.components.molecules.headers.LargeTitleToolbar;

public final class FragmentAttendanceOnboardingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView avInstructions;

  @NonNull
  public final RoundedButton btnScanCode;

  @NonNull
  public final LargeTitleToolbar ltbToolbar;

  @NonNull
  public final KerningTextView tvDetail;

  private FragmentAttendanceOnboardingBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView avInstructions, @NonNull RoundedButton btnScanCode,
      @NonNull LargeTitleToolbar ltbToolbar, @NonNull KerningTextView tvDetail) {
    this.rootView = rootView;
    this.avInstructions = avInstructions;
    this.btnScanCode = btnScanCode;
    this.ltbToolbar = ltbToolbar;
    this.tvDetail = tvDetail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAttendanceOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false mean the view is returned detached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAttendanceOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that the layout root, not the parent, is returned and passed
    // to bind. Attaching happens below only when attachToParent is true, which requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_attendance_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAttendanceOnboardingBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Lookups run in the order avInstructions, btnScanCode, ltbToolbar, tvDetail. If btnScanCode
    // and tvDetail are both missing, id still holds R.id.btnScanCode at the break, so only that
    // view is named.
    missingId: {
      id = R.id.avInstructions;
      LottieAnimationView avInstructions = ViewBindings.findChildViewById(rootView, id);
      if (avInstructions == null) {
        break missingId;
      }

      id = R.id.btnScanCode;
      RoundedButton btnScanCode = ViewBindings.findChildViewById(rootView, id);
      if (btnScanCode == null) {
        break missingId;
      }

      id = R.id.ltbToolbar;
      LargeTitleToolbar ltbToolbar = ViewBindings.findChildViewById(rootView, id);
      if (ltbToolbar == null) {
        break missingId;
      }

      id = R.id.tvDetail;
      KerningTextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      // Reached only when all four views were found. The cast requires the layout root to be a
      // ConstraintLayout.
      return new FragmentAttendanceOnboardingBinding((ConstraintLayout) rootView, avInstructions,
          btnScanCode, ltbToolbar, tvDetail);
    }
    // Turns the numeric id into its package:type/entry resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
