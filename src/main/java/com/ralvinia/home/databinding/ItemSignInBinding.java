/*
 * Gives typed access to the views of the item_sign_in layout, whose root is a LinearLayout.
 * Callers either inflate the layout through one of the two inflate methods or hand an already
 * inflated view to bind. Both routes end in bind, which looks up each required child by ID and
 * builds the instance through the private constructor. Every reference is final and set once, so a
 * binding stays tied to the view tree it was built from.
 */
package com.ralvinia.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvinia.home.R;
import com.ralvinia.stardust.components.atoms.texts.TextLabel;

public final class ItemSignInBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, typed as LinearLayout because bind casts the
   * root to that type before storing it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvItemSignIn;

  @NonNull
  public final Guideline gl1;

  @NonNull
  public final SwitchCompat swItemSignIn;

  @NonNull
  public final TextLabel tvItemSignInChildName;

  @NonNull
  public final TextLabel tvItemSignInStatus;

  @NonNull
  public final TextLabel tvItemSignInStatusTime;

  @NonNull
  public final TextLabel tvItemSignInTime;

  private ItemSignInBinding(@NonNull LinearLayout rootView, @NonNull CardView cvItemSignIn,
      @NonNull Guideline gl1, @NonNull SwitchCompat swItemSignIn,
      @NonNull TextLabel tvItemSignInChildName, @NonNull TextLabel tvItemSignInStatus,
      @NonNull TextLabel tvItemSignInStatusTime, @NonNull TextLabel tvItemSignInTime) {
    this.rootView = rootView;
    this.cvItemSignIn = cvItemSignIn;
    this.gl1 = gl1;
    this.swItemSignIn = swItemSignIn;
    this.tvItemSignInChildName = tvItemSignInChildName;
    this.tvItemSignInStatus = tvItemSignInStatus;
    this.tvItemSignInStatusTime = tvItemSignInStatusTime;
    this.tvItemSignInTime = tvItemSignInTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSignInBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to derive layout params from, and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, while
    // attaching is left to the next step. If attachToParent is true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.item_sign_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSignInBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its ID in id before searching, so the first null result breaks out with id
    // still naming the view that failed, and later views are not searched. For example, if
    // tvItemSignInStatus is absent, the four earlier lookups succeed and the exception names that
    // ID.
    missingId: {
      id = R.id.cvItemSignIn;
      CardView cvItemSignIn = ViewBindings.findChildViewById(rootView, id);
      if (cvItemSignIn == null) {
        break missingId;
      }

      id = R.id.gl1;
      Guideline gl1 = ViewBindings.findChildViewById(rootView, id);
      if (gl1 == null) {
        break missingId;
      }

      id = R.id.swItemSignIn;
      SwitchCompat swItemSignIn = ViewBindings.findChildViewById(rootView, id);
      if (swItemSignIn == null) {
        break missingId;
      }

      id = R.id.tvItemSignInChildName;
      TextLabel tvItemSignInChildName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemSignInChildName == null) {
        break missingId;
      }

      id = R.id.tvItemSignInStatus;
      TextLabel tvItemSignInStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvItemSignInStatus == null) {
        break missingId;
      }

      id = R.id.tvItemSignInStatusTime;
      TextLabel tvItemSignInStatusTime = ViewBindings.findChildViewById(rootView, id);
      if (tvItemSignInStatusTime == null) {
        break missingId;
      }

      id = R.id.tvItemSignInTime;
      TextLabel tvItemSignInTime = ViewBindings.findChildViewById(rootView, id);
      if (tvItemSignInTime == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with a ClassCastException instead of the
      // missing-view error.
      return new ItemSignInBinding((LinearLayout) rootView, cvItemSignIn, gl1, swItemSignIn,
          tvItemSignInChildName, tvItemSignInStatus, tvItemSignInStatusTime, tvItemSignInTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
