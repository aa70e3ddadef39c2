/*
 * Implements the item_parent_content binding. It keeps one dirty-bit word, with a bit each for
 * item and taggedLabelText plus an invalidate-all bit. The setters and invalidateAll set bits and
 * request a rebind. executeBindings then snapshots and clears the bits, and refreshes only the
 * views whose bits were set. Item-derived values go to the thumbnail, the type icon, the time
 * label, the title and the type label. The tagged text goes to the tags label.
 */
package com.ralvinia.home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralvinia.home.R;

public class ItemParentContentBindingImpl extends ItemParentContentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the guideline and the card are located by id, at binding slots 7 and 8. The
        // remaining slots, 0 to 6, are found by mapBindings from the layout itself.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.glTimelineVertical, 7);
        sViewsWithIds.put(R.id.cvItemParentContentMedia, 8);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView ivParentContentThumbnail;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView ivParentContentType;
    @NonNull
    private final com.ralvinia.stardust.components.atoms.texts.TextLabel tvParentContentTime;

    public ItemParentContentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 9-slot array. The slots are: 0 root, 1 thumbnail, 2 type icon, 3
        // time, 4 title, 5 type text, 6 tags, 7 guideline, 8 card.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    /**
     * Slots are cast to their view types here, so a layout whose views differ in type fails with
     * ClassCastException during construction.
     */
    private ItemParentContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.cardview.widget.CardView) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (com.ralvinia.stardust.components.atoms.texts.TextLabel) bindings[6]
            , (com.ralvinia.stardust.components.atoms.texts.TextLabel) bindings[4]
            , (com.ralvinia.stardust.components.atoms.texts.TextLabel) bindings[5]
            );
        // Clears the tags on every view the binding writes to, once the array has been built.
        this.clParentContentItem.setTag(null);
        this.ivParentContentThumbnail = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.ivParentContentThumbnail.setTag(null);
        this.ivParentContentType = (androidx.appcompat.widget.AppCompatImageView) bindings[2];
        this.ivParentContentType.setTag(null);
        this.tvParentContentTime = (com.ralvinia.stardust.components.atoms.texts.TextLabel) bindings[3];
        this.tvParentContentTime.setTag(null);
        this.tvItemParentContentTags.setTag(null);
        this.tvItemParentContentTitle.setTag(null);
        this.tvItemParentContentType.setTag(null);
        setRootTag(root);
        // Sets the invalidate-all bit, so the first executeBindings refreshes every bound view
        // even before any variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the flags; bit 0x4 alone satisfies both the 0x5 and the
                // 0x6 masks in executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock the setters use, so a concurrent setter's bit is
        // either fully seen or not at all.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Lets generic code set variables by id. Unknown ids return false and change nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 40: item, 54: taggedLabelText
        if (40 == variableId) {
            setItem((model.learningcontent.LearningContentAsset) variable);
        }
        else if (54 == variableId) {
            setTaggedLabelText((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Order matters: the value is stored before the dirty bit is set, so the rebind requested
     * afterwards reads the new item.
     */
    public void setItem(@Nullable model.learningcontent.LearningContentAsset Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that property 40 changed before scheduling the view
        // refresh.
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    public void setTaggedLabelText(@Nullable java.lang.String TaggedLabelText) {
        this.mTaggedLabelText = TaggedLabelText;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }

    /**
     * Returns false because no observable fields were registered, since the local field count was
     * 0.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the flags atomically; a setter called after this point sets its bit
        // again and triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemType = null;
        java.lang.String itemTitle = null;
        model.learningcontent.LearningContentAssetType itemType1 = null;
        java.lang.String taggedLabelText = null;
        java.lang.String itemThumbnailGetThumbnailUrl = null;
        java.lang.String itemFormattedTimeInMin = null;
        model.learningcontent.LearningContentAsset item = mItem;

        // Item-derived views refresh when bit 0x1 (item) or 0x4 (invalidate all) is set. After
        // only setItem, the flags are 0x1: 0x1 & 0x5 = 1 refreshes these views, while 0x1 & 0x6 =
        // 0 leaves the tags label alone.
        long dirtyFlagsAndItem = dirtyFlags & 0x5L;
        if (dirtyFlagsAndItem != 0) {



                // With a null item, title, type and thumbnail URL stay null. The formatted-time
                // helper below still runs and receives the null item along with the root's
                // context.
                if (item != null) {
                    // read item.getTitle()
                    itemTitle = item.getTitle();
                    // read item.getType()
                    itemType1 = item.getType();
                    // read item.getThumbnailUrl()
                    itemThumbnailGetThumbnailUrl = item.getThumbnailUrl();
                }


                // read LearningContentAsset_ExtensionsKt.getFormattedTimeInMin(item, getRoot().getContext())
                itemFormattedTimeInMin = com.ralvinia.home.common.learningcontent.LearningContentAsset_ExtensionsKt.getFormattedTimeInMin(item, getRoot().getContext());
                // The type label shows the enum's toString, or null when item or its type is null.
                if (itemType1 != null) {
                    // read item.getType().toString()
                    itemType = itemType1.toString();
                }
        }
        // The tags label refreshes for bit 0x2 (taggedLabelText) or 0x4; after only
        // setTaggedLabelText, the flags are 0x2, and the item views are skipped.
        long dirtyFlagsAndTaggedLabelText = dirtyFlags & 0x6L;
        if (dirtyFlagsAndTaggedLabelText != 0) {

                // read taggedLabelText
                taggedLabelText = mTaggedLabelText;
        }
        if (dirtyFlagsAndItem != 0) {

            // Passes the thumbnail URL, possibly null, together with the ic_text_observation
            // drawable as the third argument to the setUrl adapter.
            com.ralvinia.home.bindingadapters.ImageViewBindingAdaptersKt.setUrl(this.ivParentContentThumbnail, itemThumbnailGetThumbnailUrl, AppCompatResources.getDrawable(this.ivParentContentThumbnail.getContext(), R.drawable.ic_text_observation));
            com.ralvinia.home.bindingadapters.ParentContentItemBindingAdapterKt.setParentContentTypeIcon(this.ivParentContentType, itemType1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvParentContentTime, itemFormattedTimeInMin);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvItemParentContentTitle, itemTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvItemParentContentType, itemType);
        }
        if (dirtyFlagsAndTaggedLabelText != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvItemParentContentTags, taggedLabelText);
        }
    }


    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): taggedLabelText
        flag 2 (0x4L): null
    flag mapping end*/
}
