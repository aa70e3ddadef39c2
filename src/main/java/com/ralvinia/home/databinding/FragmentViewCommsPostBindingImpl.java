/*
 * Binds a comms-center post screen: four variables (loading flag, post item, post date, author
 * name) are stored by setters that each set one dirty bit and request a rebind, and
 * executeBindings later turns the collected bits into view updates. The post item drives the
 * title, service name, banner image, attachments container and comment bar. The loading flag and
 * whether the item is present together choose between the loading view, the scrolling post
 * container and the included empty-post layout. Every change to mDirtyFlags after construction
 * happens under the object's lock. The included empty-post binding is invalidated, checked for
 * pending work and executed alongside this one.
 */
package com.ralvinia.home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.ralvinia.home.R;
import com.ralvinia.home.bindingadapters.ImageViewBindingAdaptersKt;
import com.ralvinia.home.bindingadapters.TextViewBindingAdapterKt;
import com.ralvinia.home.bindingadapters.ViewBindingsAdaptersKt;

import java.util.List;

import model.commscenter.Attachment;
import model.commscenter.CommsCenterPost;
import model.commscenter.CoverPhoto;

public class FragmentViewCommsPostBindingImpl extends FragmentViewCommsPostBinding  {

    /**
     * Describes the one included layout: view_empty_post, included inside the view in slot 0, with
     * its binding stored in slot 9 of the bindings array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(22);
        sIncludes.setIncludes(0, 
            new String[] {"view_empty_post"},
            new int[] {9},
            new int[] {com.ralvinia.home.R.layout.view_empty_post});
        // Maps views that have an id but no binding expression to slots 10 through 21, so
        // mapBindings can hand them to the constructor along with the tagged views in slots 0 to
        // 8.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tbViewMessage, 10);
        sViewsWithIds.put(R.id.guideTopEmptyPost, 11);
        sViewsWithIds.put(R.id.llMessageAuthor, 12);
        sViewsWithIds.put(R.id.ivAuthorAvatar, 13);
        sViewsWithIds.put(R.id.wvCommsPostBody, 14);
        sViewsWithIds.put(R.id.tvAttachmentsTitle, 15);
        sViewsWithIds.put(R.id.spAttachments, 16);
        sViewsWithIds.put(R.id.rvAttachments, 17);
        sViewsWithIds.put(R.id.clCommentsRootContainer, 18);
        sViewsWithIds.put(R.id.tvCommentsTitle, 19);
        sViewsWithIds.put(R.id.sp2, 20);
        sViewsWithIds.put(R.id.rvComments, 21);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // bit 0: included empty post, bits 1-4: variables, bit 5: invalidate all
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the inflated root and fills a 22-slot array, which the private constructor
     * then unpacks into the superclass fields.
     */
    public FragmentViewCommsPostBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private FragmentViewCommsPostBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 tells the superclass there is one observed local field, the included empty-post
        // binding, which onFieldChange handles as local field id 0.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (com.ralvinia.stardust.components.atoms.images.IconImageView) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[12]
            , (com.ralvinia.stardust.components.atoms.other.XLoadingView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[21]
            , (com.ralvinia.stardust.components.atoms.other.Separator) bindings[20]
            , (com.ralvinia.stardust.components.atoms.other.Separator) bindings[16]
            , (androidx.core.widget.NestedScrollView) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[10]
            , (com.ralvinia.stardust.components.atoms.texts.TextLabel) bindings[5]
            , (com.ralvinia.stardust.components.atoms.texts.TextLabel) bindings[4]
            , (com.ralvinia.stardust.components.atoms.texts.TextLabel) bindings[3]
            , (com.ralvinia.stardust.components.atoms.texts.TextLabel) bindings[15]
            , (com.ralvinia.stardust.components.atoms.texts.TextLabel) bindings[19]
            , (com.ralvinia.stardust.components.molecules.UserInputBarView) bindings[7]
            , (com.ralvinia.home.databinding.ViewEmptyPostBinding) bindings[9]
            , (android.webkit.WebView) bindings[14]
            );
        // Clears the layout tags on the bound views; the root then gets this binding as its tag
        // through setRootTag.
        this.clAttachmentsRootContainer.setTag(null);
        this.ivBannerImage.setTag(null);
        this.lvPostLoading.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.svPostContainer.setTag(null);
        this.tlAuthorDateTime.setTag(null);
        this.tlMessageTitle.setTag(null);
        this.tlServiceName.setTag(null);
        this.uibCommentBar.setTag(null);
        // Links the included binding to this one as its container.
        setContainedBinding(this.viewEmptyPost);
        setRootTag(root);
        // Replaces the initial all-ones mDirtyFlags with the invalidate-all bit and schedules the
        // first bind; without it no view would be filled until a setter ran.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR: bit 5 alone already selects every input mask in
                // executeBindings (0x22, 0x24, 0x26, 0x38), since each of them includes 0x20.
                mDirtyFlags = 0x20L;
        }
        // The included binding is invalidated too, so both refresh in the same pass.
        viewEmptyPost.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Work is pending if any bit is set here or if the included binding still has its own
            // pending bindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (viewEmptyPost.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (42 == variableId) {
            setLoading((Boolean) variable);
        }
        else if (40 == variableId) {
            setItem((CommsCenterPost) variable);
        }
        else if (51 == variableId) {
            setPostDate((String) variable);
        }
        else if (2 == variableId) {
            setAuthorName((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLoading(@Nullable Boolean Loading) {
        // Each setter stores the value, sets its own dirty bit under the lock, notifies observers
        // of this binding and then asks for a rebind; the views change only later, in
        // executeBindings.
        this.mLoading = Loading;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }
    @Override
    public void setItem(@Nullable CommsCenterPost Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }
    @Override
    public void setPostDate(@Nullable String PostDate) {
        this.mPostDate = PostDate;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }
    @Override
    public void setAuthorName(@Nullable String AuthorName) {
        this.mAuthorName = AuthorName;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so the included binding observes the same lifecycle.
        viewEmptyPost.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included empty-post binding; any other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewEmptyPost((com.ralvinia.home.databinding.ViewEmptyPostBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewEmptyPost(com.ralvinia.home.databinding.ViewEmptyPostBinding ViewEmptyPost, int fieldId) {
        // Only field id 0 of the included binding marks bit 0 and returns true; other field ids
        // return false and leave the flags untouched.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the pending bits in one locked step, so a setter called during this
            // bind sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The variables are copied into locals once, so every check below sees the same values.
        java.lang.Boolean loading = mLoading;
        CommsCenterPost item = mItem;
        java.lang.String postDate = mPostDate;
        java.lang.String authorName = mAuthorName;
        boolean safeUnboxLoading = false;
        boolean notLoading = false;
        boolean itemCommentAllowed = false;
        java.lang.String itemTitle = null;
        List<Attachment> itemAttachments = null;
        java.lang.String itemCenterName = null;
        CoverPhoto itemCoverPhoto = null;
        java.lang.String itemCoverPhotoFilePath = null;
        boolean itemCoverPhotoNotNull = false;
        boolean itemAttachmentsNotNull = false;
        boolean itemAttachmentsNotEmpty = false;
        boolean itemNotNull = false;
        boolean itemIsNull = false;
        boolean attachmentsVisible = false;
        boolean postContainerVisible = false;
        boolean emptyPostVisible = false;

        // Bit 1 (loading) or bit 5 (invalidate all).
        if ((dirtyFlags & 0x22L) != 0) {
                // read safeUnbox(loading)
                safeUnboxLoading = ViewDataBinding.safeUnbox(loading);
        }

        if ((dirtyFlags & 0x26L) != 0) {

                // Item fields are read only when the item itself changed; a null item leaves every
                // derived value at its default of false or null.
                if ((dirtyFlags & 0x24L) != 0) {
                    if (item != null) {
                        itemCoverPhoto = item.getCoverPhoto();
                        itemCommentAllowed = item.isCommentAllowed();
                        itemTitle = item.getTitle();
                        itemAttachments = item.getAttachments();
                        itemCenterName = item.getCenterName();
                    }
                    itemCoverPhotoNotNull = itemCoverPhoto != null;
                    itemAttachmentsNotNull = itemAttachments != null;
                    // Bits above 5 exist only in this local copy: 0x200 or 0x100 record whether
                    // attachments is non-null, 0x800 or 0x400 whether the item is non-null, and
                    // 0x80 or 0x40 whether it is null; the later blocks test these bits instead of
                    // recomputing.
                    if((dirtyFlags & 0x24L) != 0) {
                        if(itemAttachmentsNotNull) {
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }
                    }
                    // read item.getCoverPhoto().getFilePath()
                    itemCoverPhotoFilePath = itemCoverPhoto != null ? itemCoverPhoto.getFilePath() : null;
                }

                // Item presence is recomputed when either loading (0x2) or item (0x4) changed,
                // because both container visibilities below depend on the pair.
                itemNotNull = item != null;
                itemIsNull = item == null;
                if((dirtyFlags & 0x26L) != 0) {
                    if(itemNotNull) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                if((dirtyFlags & 0x26L) != 0) {
                    if(itemIsNull) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
        }

        // Exactly one of 0x800 or 0x80 is set whenever the 0x26 block ran, so notLoading is fresh
        // whenever loading or the item changed; a null loading unboxes to false, which makes
        // notLoading true.
        if ((dirtyFlags & 0x880L) != 0) {
                // read !safeUnbox(loading)
                safeUnboxLoading = ViewDataBinding.safeUnbox(loading);
                notLoading = !safeUnboxLoading;
        }

        // Runs only when attachments is non-null, so an empty list gives false and a list with one
        // entry gives true.
        if ((dirtyFlags & 0x200L) != 0) {
                // read !item.getAttachments().isEmpty()
                itemAttachmentsNotEmpty = !(itemAttachments != null ? itemAttachments.isEmpty() : false);
        }

        if ((dirtyFlags & 0x26L) != 0) {
                // Example: item null and loading false give emptyPostVisible true and
                // postContainerVisible false; with loading true both are false and only
                // lvPostLoading shows.
                emptyPostVisible = itemIsNull ? notLoading : false;
                postContainerVisible = itemNotNull ? notLoading : false;
        }

        if ((dirtyFlags & 0x24L) != 0) {
                // A null or empty attachments list hides the attachments container.
                attachmentsVisible = itemAttachmentsNotNull ? itemAttachmentsNotEmpty : false;
        }

        if ((dirtyFlags & 0x24L) != 0) {
                ViewBindingsAdaptersKt.setVisibility(this.clAttachmentsRootContainer, attachmentsVisible);
                ViewBindingsAdaptersKt.setVisibility(this.ivBannerImage, itemCoverPhotoNotNull);
                // setUrl gets the cover photo path, or null when there is no cover photo, plus the
                // placeholder drawable; in that null case the banner is already hidden by the line
                // above.
                ImageViewBindingAdaptersKt.setUrl(this.ivBannerImage, itemCoverPhotoFilePath,
                        AppCompatResources.getDrawable(ivBannerImage.getContext(), R.drawable.ic_comms_cover_placeholder));
                TextViewBindingAdapter.setText(this.tlMessageTitle, itemTitle);
                TextViewBindingAdapter.setText(this.tlServiceName, itemCenterName);
                ViewBindingsAdaptersKt.setVisibility(this.uibCommentBar, itemCommentAllowed);
        }
        if ((dirtyFlags & 0x22L) != 0) {
                ViewBindingsAdaptersKt.setVisibility(this.lvPostLoading, safeUnboxLoading);
        }
        if ((dirtyFlags & 0x26L) != 0) {
                ViewBindingsAdaptersKt.setVisibility(this.svPostContainer, postContainerVisible);
                this.viewEmptyPost.setVisibility(emptyPostVisible);
        }
        // 0x38 covers post date (0x8), author name (0x10) and invalidate all (0x20); the author
        // name is passed first and the post date second.
        if ((dirtyFlags & 0x38L) != 0) {
                TextViewBindingAdapterKt.setDotSeparatedText(this.tlAuthorDateTime, authorName, postDate, null);
        }
        // Runs the included binding's pending work after this binding's own, so the empty-post
        // view is updated in the same pass.
        executeBindingsOn(viewEmptyPost);
    }
}
