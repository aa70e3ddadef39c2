/*
 * Binds a layout whose root `LinearLayout` holds one required `ChildSelectionView`. `inflate`
 * builds the tree from the layout resource, and `bind` returns the binding when that view is
 * found, or throws naming its id otherwise.
 */
package com.ralvinia.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvinia.home.R;
import com.ralvinia.stardust.components.molecules.ChildSelectionView;

public final class FragmentChildSelectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ChildSelectionView childSelectionView;

  private FragmentChildSelectionBinding(@NonNull LinearLayout rootView,
      @NonNull ChildSelectionView childSelectionView) {
    this.rootView = rootView;
    this.childSelectionView = childSelectionView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChildSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChildSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is added to the parent by hand after inflating, so a `true` `attachToParent`
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_child_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChildSelectionBinding bind(@NonNull View rootView) {
    int id;
    // Besides the return, the block can only end by the break, so the code after it runs only when
    // the `ChildSelectionView` lookup failed, with `id` still set to that view's id.
    missingId: {
      id = R.id.childSelectionView;
      ChildSelectionView childSelectionView = ViewBindings.findChildViewById(rootView, id);
      if (childSelectionView == null) {
        break missingId;
      }

      // Casting the root throws `ClassCastException` if the view passed to `bind` is not a
      // `LinearLayout`.
      return new FragmentChildSelectionBinding((LinearLayout) rootView, childSelectionView);
    }
    // `getResourceName` gives the id's `package:type/entry` name so the exception names the
    // missing view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
