/*
 * Gives callers typed references to the views of the item_notifications layout: a Lottie
 * animation, an image, the image's holder, three text labels and an indicator view. Both inflate
 * methods build the layout and then hand its root to bind. A caller can also pass an already
 * inflated view to bind directly. bind looks up every child by id and calls the private
 * constructor only after all seven are found. Otherwise it throws, naming the first id it could
 * not find.
 */
package com.ralvinia.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.ralvinia.home.R;
import com.ralvinia.stardust.components.atoms.texts.TextLabel;

public final class ItemNotificationsBinding implements ViewBinding {
  /**
   * Holds the view passed to bind, cast to ConstraintLayout there, so a root of another type fails
   * in bind with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView icAnimatedItemNotifications;

  @NonNull
  public final AppCompatImageView ivItemNotifications;

  @NonNull
  public final FrameLayout ivItemNotificationsHolder;

  @NonNull
  public final TextLabel tvItemNotificationBody;

  @NonNull
  public final TextLabel tvItemNotificationDate;

  @NonNull
  public final TextLabel tvItemNotificationTitle;

  @NonNull
  public final View viewItemNotificationIndicator;

  /**
   * Private, so an instance only comes from bind after every child lookup has returned a non-null
   * view.
   */
  private ItemNotificationsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView icAnimatedItemNotifications,
      @NonNull AppCompatImageView ivItemNotifications,
      @NonNull FrameLayout ivItemNotificationsHolder, @NonNull TextLabel tvItemNotificationBody,
      @NonNull TextLabel tvItemNotificationDate, @NonNull TextLabel tvItemNotificationTitle,
      @NonNull View viewItemNotificationIndicator) {
    this.rootView = rootView;
    this.icAnimatedItemNotifications = icAnimatedItemNotifications;
    this.ivItemNotifications = ivItemNotifications;
    this.ivItemNotificationsHolder = ivItemNotificationsHolder;
    this.tvItemNotificationBody = tvItemNotificationBody;
    this.tvItemNotificationDate = tvItemNotificationDate;
    this.tvItemNotificationTitle = tvItemNotificationTitle;
    this.viewItemNotificationIndicator = viewItemNotificationIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root gets no layout params from a container and is not attached
   * anywhere.
   */
  @NonNull
  public static ItemNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, because addView is then called on it.
   */
  @NonNull
  public static ItemNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and passes parent only for its layout params; attaching
    // happens below, so root is always the layout's own root and never the parent that an
    // attaching inflate would return.
    View root = inflater.inflate(R.layout.item_notifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotificationsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Each failed lookup breaks out of this block with id still holding the id that failed. For
    // example, if ivItemNotifications is absent, id equals R.id.ivItemNotifications at the break,
    // and the message names that resource.
    missingId: {
      id = R.id.icAnimatedItemNotifications;
      LottieAnimationView icAnimatedItemNotifications = ViewBindings.findChildViewById(rootView, id);
      if (icAnimatedItemNotifications == null) {
        break missingId;
      }

      id = R.id.ivItemNotifications;
      AppCompatImageView ivItemNotifications = ViewBindings.findChildViewById(rootView, id);
      if (ivItemNotifications == null) {
        break missingId;
      }

      id = R.id.ivItemNotificationsHolder;
      FrameLayout ivItemNotificationsHolder = ViewBindings.findChildViewById(rootView, id);
      if (ivItemNotificationsHolder == null) {
        break missingId;
      }

      id = R.id.tvItemNotificationBody;
      TextLabel tvItemNotificationBody = ViewBindings.findChildViewById(rootView, id);
      if (tvItemNotificationBody == null) {
        break missingId;
      }

      id = R.id.tvItemNotificationDate;
      TextLabel tvItemNotificationDate = ViewBindings.findChildViewById(rootView, id);
      if (tvItemNotificationDate == null) {
        break missingId;
      }

      id = R.id.tvItemNotificationTitle;
      TextLabel tvItemNotificationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemNotificationTitle == null) {
        break missingId;
      }

      id = R.id.viewItemNotificationIndicator;
      View viewItemNotificationIndicator = ViewBindings.findChildViewById(rootView, id);
      if (viewItemNotificationIndicator == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned views.
      return new ItemNotificationsBinding((ConstraintLayout) rootView, icAnimatedItemNotifications,
          ivItemNotifications, ivItemNotificationsHolder, tvItemNotificationBody,
          tvItemNotificationDate, tvItemNotificationTitle, viewItemNotificationIndicator);
    }
    // Converts the numeric id into its full resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
