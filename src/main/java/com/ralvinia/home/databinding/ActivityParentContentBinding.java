/*
 * Abstract binding for the parent content layout that holds its FrameLayout container for
 * subclasses to fill. Each inflate overload ends in ViewDataBinding.inflateInternal with the
 * activity_parent_content layout, and both bind overloads end in ViewDataBinding's bind for that
 * layout. The overloads that take no component argument supply
 * DataBindingUtil.getDefaultComponent().
 */
package com.ralvinia.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralvinia.home.R;

public abstract class ActivityParentContentBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flLearningContentRootContainer;

  /**
   * Subclasses pass the container they found in the layout; _localFieldCount is the number of
   * observed fields the base class tracks.
   */
  protected ActivityParentContentBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull FrameLayout flLearningContentRootContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flLearningContentRootContainer = flLearningContentRootContainer;
  }

  @NonNull
  public static ActivityParentContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ActivityParentContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ActivityParentContentBinding>inflateInternal(inflater, R.layout.activity_parent_content, parent, attachToParent, component);
  }
  @NonNull
  public static ActivityParentContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ActivityParentContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attach set to false, the root is inflated on its own and not attached
    // to anything.
    return ViewDataBinding.<ActivityParentContentBinding>inflateInternal(inflater, R.layout.activity_parent_content, null, false, component);
  }
  @NonNull
  public static ActivityParentContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ActivityParentContentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast depends on ViewDataBinding resolving this layout id to a binding of this type.
    return (ActivityParentContentBinding)bind(component, view, R.layout.activity_parent_content);
  }
}
