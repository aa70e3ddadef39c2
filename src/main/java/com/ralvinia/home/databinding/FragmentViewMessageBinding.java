/*
 * Binds the views of the fragment_view_message layout to typed final fields, so callers reach them
 * without doing their own lookups. Either inflate overload builds the view tree, optionally adds
 * it to a parent, and hands the root to bind. bind looks up the sixteen child IDs in a fixed order
 * and passes them, with the root, to the private constructor. A binding exists only once every
 * lookup has succeeded: the first absent ID stops bind and raises a NullPointerException naming
 * that ID. bind also casts the root to ConstraintLayout, so the layout's root must be one.
 */
package com.ralvinia.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralvinia.home.R;
import com.ralvinia.stardust.components.atoms.images.IconImageView;
import com.ralvinia.stardust.components.atoms.other.Separator;
import com.ralvinia.stardust.components.atoms.texts.KerningTextView;
import com.ralvinia.stardust.components.atoms.texts.TextLabel;
import com.ralvinia.stardust.components.molecules.UserInputBarView;

public final class FragmentViewMessageBinding implements ViewBinding {
  /**
   * Root of the bound tree. It is kept private and exposed only through getRoot, typed as
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below holds the view found under the root by the ID of the same name. All
   * are final and set once in the constructor, so each keeps referring to the view that bind
   * found.
   */
  @NonNull
  public final IconImageView ivAuthorAvatar;

  @NonNull
  public final AppCompatImageView ivBannerImage;

  @NonNull
  public final LinearLayout llLinksContainer;

  @NonNull
  public final LinearLayout llMessageAuthor;

  @NonNull
  public final LinearLayout llMessageComments;

  @NonNull
  public final Separator sp1;

  @NonNull
  public final Separator sp2;

  @NonNull
  public final NestedScrollView svMessageContentContainer;

  @NonNull
  public final Toolbar tbViewMessage;

  @NonNull
  public final TextLabel tlAuthorDateTime;

  @NonNull
  public final TextLabel tlLink;

  /**
   * Typed as KerningTextView rather than TextLabel like the other tl fields. If the layout places
   * a view of an unrelated class under this ID, the assignment in bind fails with a
   * ClassCastException.
   */
  @NonNull
  public final KerningTextView tlMessageBody;

  @NonNull
  public final TextLabel tlMessageTitle;

  @NonNull
  public final TextLabel tlServiceName;

  @NonNull
  public final TextLabel tvMessageCommentTitle;

  @NonNull
  public final UserInputBarView uibAdminCommentBar;

  /**
   * Private, so bind is the only way to get an instance, and it passes only views it has already
   * checked against null.
   */
  private FragmentViewMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull IconImageView ivAuthorAvatar, @NonNull AppCompatImageView ivBannerImage,
      @NonNull LinearLayout llLinksContainer, @NonNull LinearLayout llMessageAuthor,
      @NonNull LinearLayout llMessageComments, @NonNull Separator sp1, @NonNull Separator sp2,
      @NonNull NestedScrollView svMessageContentContainer, @NonNull Toolbar tbViewMessage,
      @NonNull TextLabel tlAuthorDateTime, @NonNull TextLabel tlLink,
      @NonNull KerningTextView tlMessageBody, @NonNull TextLabel tlMessageTitle,
      @NonNull TextLabel tlServiceName, @NonNull TextLabel tvMessageCommentTitle,
      @NonNull UserInputBarView uibAdminCommentBar) {
    this.rootView = rootView;
    this.ivAuthorAvatar = ivAuthorAvatar;
    this.ivBannerImage = ivBannerImage;
    this.llLinksContainer = llLinksContainer;
    this.llMessageAuthor = llMessageAuthor;
    this.llMessageComments = llMessageComments;
    this.sp1 = sp1;
    this.sp2 = sp2;
    this.svMessageContentContainer = svMessageContentContainer;
    this.tbViewMessage = tbViewMessage;
    this.tlAuthorDateTime = tlAuthorDateTime;
    this.tlLink = tlLink;
    this.tlMessageBody = tlMessageBody;
    this.tlMessageTitle = tlMessageTitle;
    this.tlServiceName = tlServiceName;
    this.tvMessageCommentTitle = tvMessageCommentTitle;
    this.uibAdminCommentBar = uibAdminCommentBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the inflater has no container from which to build
   * layout params for the root. Use the three-argument form when the parent is known.
   */
  @NonNull
  public static FragmentViewMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentViewMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater build layout params for the
    // root without adding it. It also makes inflate return the layout's own root rather than the
    // parent, which is what bind needs.
    View root = inflater.inflate(R.layout.fragment_view_message, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentViewMessageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out of this block with id still holding the missing ID, which skips
    // the constructor call. Reaching the return means all sixteen views were found.
    missingId: {
      // Lookups run in field order, so only the first absent ID is reported. For example, if both
      // tbViewMessage and tlLink are missing, the message names tbViewMessage.
      id = R.id.ivAuthorAvatar;
      IconImageView ivAuthorAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAuthorAvatar == null) {
        break missingId;
      }

      id = R.id.ivBannerImage;
      AppCompatImageView ivBannerImage = ViewBindings.findChildViewById(rootView, id);
      if (ivBannerImage == null) {
        break missingId;
      }

      id = R.id.llLinksContainer;
      LinearLayout llLinksContainer = ViewBindings.findChildViewById(rootView, id);
      if (llLinksContainer == null) {
        break missingId;
      }

      id = R.id.llMessageAuthor;
      LinearLayout llMessageAuthor = ViewBindings.findChildViewById(rootView, id);
      if (llMessageAuthor == null) {
        break missingId;
      }

      id = R.id.llMessageComments;
      LinearLayout llMessageComments = ViewBindings.findChildViewById(rootView, id);
      if (llMessageComments == null) {
        break missingId;
      }

      id = R.id.sp1;
      Separator sp1 = ViewBindings.findChildViewById(rootView, id);
      if (sp1 == null) {
        break missingId;
      }

      id = R.id.sp2;
      Separator sp2 = ViewBindings.findChildViewById(rootView, id);
      if (sp2 == null) {
        break missingId;
      }

      id = R.id.svMessageContentContainer;
      NestedScrollView svMessageContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (svMessageContentContainer == null) {
        break missingId;
      }

      id = R.id.tbViewMessage;
      Toolbar tbViewMessage = ViewBindings.findChildViewById(rootView, id);
      if (tbViewMessage == null) {
        break missingId;
      }

      id = R.id.tlAuthorDateTime;
      TextLabel tlAuthorDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tlAuthorDateTime == null) {
        break missingId;
      }

      id = R.id.tlLink;
      TextLabel tlLink = ViewBindings.findChildViewById(rootView, id);
      if (tlLink == null) {
        break missingId;
      }

      id = R.id.tlMessageBody;
      KerningTextView tlMessageBody = ViewBindings.findChildViewById(rootView, id);
      if (tlMessageBody == null) {
        break missingId;
      }

      id = R.id.tlMessageTitle;
      TextLabel tlMessageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tlMessageTitle == null) {
        break missingId;
      }

      id = R.id.tlServiceName;
      TextLabel tlServiceName = ViewBindings.findChildViewById(rootView, id);
      if (tlServiceName == null) {
        break missingId;
      }

      id = R.id.tvMessageCommentTitle;
      TextLabel tvMessageCommentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageCommentTitle == null) {
        break missingId;
      }

      id = R.id.uibAdminCommentBar;
      UserInputBarView uibAdminCommentBar = ViewBindings.findChildViewById(rootView, id);
      if (uibAdminCommentBar == null) {
        break missingId;
      }

      // This cast requires the layout root to be a ConstraintLayout. Any other root type throws a
      // ClassCastException here, even though every lookup has passed.
      return new FragmentViewMessageBinding((ConstraintLayout) rootView, ivAuthorAvatar,
          ivBannerImage, llLinksContainer, llMessageAuthor, llMessageComments, sp1, sp2,
          svMessageContentContainer, tbViewMessage, tlAuthorDateTime, tlLink, tlMessageBody,
          tlMessageTitle, tlServiceName, tvMessageCommentTitle, uibAdminCommentBar);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // identifies the missing view. An id with no matching resource makes this call throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
