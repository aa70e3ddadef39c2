/*
 * Binds the loading indicator, toolbar and WebView of the fragment_webview layout to typed final
 * fields. inflate builds the tree and passes its root to bind. bind looks up the three IDs in
 * order and calls the private constructor only when all are found. A missing ID ends in a
 * NullPointerException naming it, and a root that is not a ConstraintLayout fails the cast.
 */
package com.ralvinia.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvinia.home.R;
import com.ralvinia.stardust.components.atoms.other.XLoadingView;

public final class FragmentWebviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final XLoadingView lvWebViewLoading;

  @NonNull
  public final Toolbar tbWebView;

  @NonNull
  public final WebView wvContentView;

  private FragmentWebviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull XLoadingView lvWebViewLoading, @NonNull Toolbar tbWebView,
      @NonNull WebView wvContentView) {
    this.rootView = rootView;
    this.lvWebViewLoading = lvWebViewLoading;
    this.tbWebView = tbWebView;
    this.wvContentView = wvContentView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned view is the layout root, not the parent.
    // Attaching, when requested, happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWebviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookup order decides which error appears. lvWebViewLoading is checked first, so if it and
      // wvContentView are both absent, the message names lvWebViewLoading.
      id = R.id.lvWebViewLoading;
      XLoadingView lvWebViewLoading = ViewBindings.findChildViewById(rootView, id);
      if (lvWebViewLoading == null) {
        break missingId;
      }

      id = R.id.tbWebView;
      Toolbar tbWebView = ViewBindings.findChildViewById(rootView, id);
      if (tbWebView == null) {
        break missingId;
      }

      id = R.id.wvContentView;
      WebView wvContentView = ViewBindings.findChildViewById(rootView, id);
      if (wvContentView == null) {
        break missingId;
      }

      return new FragmentWebviewBinding((ConstraintLayout) rootView, lvWebViewLoading, tbWebView,
          wvContentView);
    }
    // id still holds the lookup that failed, because each break leaves the block right after that
    // ID was assigned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
