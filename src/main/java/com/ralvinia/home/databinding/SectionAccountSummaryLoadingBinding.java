/*
 * Binds the section_account_summary_loading layout, which includes two copies of one item layout
 * plus a header row. bind finds each included item's view by ID and wraps it in its own
 * ItemAccountSummaryLoadingBinding, so item1 and item2 expose that layout's fields separately. The
 * header is a plain LinearLayout. All three must exist for a binding to be returned.
 */
package com.ralvinia.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvinia.home.R;

public final class SectionAccountSummaryLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding for the first included item; its views are reached as item1 followed by the
   * field name, not through fields of this class.
   */
  @NonNull
  public final ItemAccountSummaryLoadingBinding item1;

  @NonNull
  public final ItemAccountSummaryLoadingBinding item2;

  @NonNull
  public final LinearLayout llHeader;

  private SectionAccountSummaryLoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemAccountSummaryLoadingBinding item1,
      @NonNull ItemAccountSummaryLoadingBinding item2, @NonNull LinearLayout llHeader) {
    this.rootView = rootView;
    this.item1 = item1;
    this.item2 = item2;
    this.llHeader = llHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SectionAccountSummaryLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SectionAccountSummaryLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.section_account_summary_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SectionAccountSummaryLoadingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.item1;
      // Finds the include's root view. The nested bind below then checks that view's own children
      // and can throw its own missing-view error, which names an ID from the item layout instead
      // of one from this layout.
      View item1 = ViewBindings.findChildViewById(rootView, id);
      if (item1 == null) {
        break missingId;
      }
      // Built before item2 is checked; if a later lookup fails, this nested binding is discarded
      // along with the rest.
      ItemAccountSummaryLoadingBinding binding_item1 = ItemAccountSummaryLoadingBinding.bind(item1);

      id = R.id.item2;
      View item2 = ViewBindings.findChildViewById(rootView, id);
      if (item2 == null) {
        break missingId;
      }
      ItemAccountSummaryLoadingBinding binding_item2 = ItemAccountSummaryLoadingBinding.bind(item2);

      id = R.id.llHeader;
      LinearLayout llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }

      return new SectionAccountSummaryLoadingBinding((ConstraintLayout) rootView, binding_item1,
          binding_item2, llHeader);
    }
    // For example, if item2 is absent, id still equals R.id.item2, so its resource name appears in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
