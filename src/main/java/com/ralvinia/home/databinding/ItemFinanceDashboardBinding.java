/*
 * Holds typed references to the item_finance_dashboard layout, a LinearLayout root with one
 * TextLabel, tvItemName. inflate inflates the layout without attaching it, adds the root to the
 * parent if asked, and hands it to bind. bind looks up tvItemName and throws a
 * NullPointerException with the resource name when it is absent.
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
import com.ralvinia.stardust.components.atoms.texts.TextLabel;

public final class ItemFinanceDashboardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same LinearLayout object as rootView: bind casts the root instead of searching for
   * it, so this field can never be reported missing.
   */
  @NonNull
  public final LinearLayout llItemRoot;

  @NonNull
  public final TextLabel tvItemName;

  private ItemFinanceDashboardBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llItemRoot, @NonNull TextLabel tvItemName) {
    this.rootView = rootView;
    this.llItemRoot = llItemRoot;
    this.tvItemName = tvItemName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFinanceDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFinanceDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the item root and not the parent, and the
    // root is added to the parent with addView when attachToParent is true.
    View root = inflater.inflate(R.layout.item_finance_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFinanceDashboardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      LinearLayout llItemRoot = (LinearLayout) rootView;

      id = R.id.tvItemName;
      TextLabel tvItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemName == null) {
        break missingId;
      }

      return new ItemFinanceDashboardBinding((LinearLayout) rootView, llItemRoot, tvItemName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
