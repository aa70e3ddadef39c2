/*
 * Binds the spinner_textview layout, whose root is itself a single TextView, so no lookup by ID is
 * needed.
 */
package com.ralvinia.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralvinia.home.R;

public final class SpinnerTextviewBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Same object as rootView: the layout has no child to look up, so the text view and the root are
   * one view.
   */
  @NonNull
  public final TextView textView1;

  private SpinnerTextviewBinding(@NonNull TextView rootView, @NonNull TextView textView1) {
    this.rootView = rootView;
    this.textView1 = textView1;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerTextviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerTextviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.spinner_textview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerTextviewBinding bind(@NonNull View rootView) {
    // Explicit null guard, because this path has no lookup that would otherwise reject a null
    // root; the exception message is just the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a TextView.
    TextView textView1 = (TextView) rootView;

    return new SpinnerTextviewBinding((TextView) rootView, textView1);
  }
}
