/*
 * Binds a layout whose root `LinearLayout` wraps a single required `FrameLayout` container.
 * `inflate` builds the tree and `bind` returns the binding if that container exists, or throws
 * naming its id if not.
 */
package com.ralvinia.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvinia.home.R;

public final class FragmentBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flBottomSheetContainer;

  private FragmentBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flBottomSheetContainer) {
    this.rootView = rootView;
    this.flBottomSheetContainer = flBottomSheetContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand after inflating, so a `true` `attachToParent` needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    // Apart from the return, the block can only end by the break, so the code after it runs only
    // when the container lookup failed and `id` still holds that container's id.
    missingId: {
      id = R.id.flBottomSheetContainer;
      FrameLayout flBottomSheetContainer = ViewBindings.findChildViewById(rootView, id);
      if (flBottomSheetContainer == null) {
        break missingId;
      }

      // The root cast throws `ClassCastException` if the view passed to `bind` is not a
      // `LinearLayout`.
      return new FragmentBottomSheetBinding((LinearLayout) rootView, flBottomSheetContainer);
    }
    // `getResourceName` turns the id into its `package:type/entry` name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
