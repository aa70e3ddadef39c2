/*
 * Implements the parent-content binding by recording in a bit mask which inputs changed, then
 * rewriting only the views those inputs feed. Each setter stores its value, ORs its bit into
 * mDirtyFlags and requests a rebind. executeBindings later takes the mask and clears it under the
 * lock. It derives the visibility flags for the article body, the article loading animation, the
 * full-screen loading animation, the error state and the related-learning section, and pushes them
 * through the project's binding adapters. The included empty-state binding is linked as a
 * contained binding, and invalidation, pending checks, the lifecycle owner and binding passes are
 * forwarded to it.
 */
package com.ralvinia.home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ralvinia.home.R;
import com.ralvinia.home.bindingadapters.ImageViewBindingAdaptersKt;
import com.ralvinia.home.bindingadapters.TextViewBindingAdapterKt;
import com.ralvinia.home.bindingadapters.ViewBindingsAdaptersKt;
import com.ralvinia.home.common.learningcontent.LearningContentAsset_ExtensionsKt;

import model.learningcontent.LearningContentAssetType;

public class FragmentParentContentBindingImpl extends FragmentParentContentBinding  {

    /**
     * Describes one include: the root in slot 0 contains the view_empty layout, whose binding goes
     * into slot 12. 15 is the total number of slots mapBindings fills.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(0, 
            new String[] {"view_empty"},
            new int[] {12},
            new int[] {R.layout.view_empty});
        // Maps the views with ids that the binding needs to reach (the barrier and the toolbar) to
        // slots 13 and 14.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.barrierArticle, 13);
        sViewsWithIds.put(R.id.tbParentContent, 14);
    }
    /**
     * Root ConstraintLayout from slot 0, kept privately because the base class has no field for
     * it.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentParentContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree and returns an array of 15 entries indexed by the slot
        // numbers above. The private constructor casts those entries into the typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentParentContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observer slot 0 for the included binding, matching the
        // single case in onFieldChange.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.Barrier) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (com.airbnb.lottie.LottieAnimationView) bindings[7]
            , (com.airbnb.lottie.LottieAnimationView) bindings[11]
            , (com.ralvinia.home.databinding.ViewEmptyBinding) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.ScrollView) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[14]
            , (com.ralvinia.stardust.components.atoms.texts.TextLabel) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (com.google.android.material.button.MaterialButton) bindings[9]
            , (android.webkit.WebView) bindings[6]
            );
        this.ivCoverImage.setTag(null);
        this.ivVideoIndicator.setTag(null);
        this.lvArticle.setTag(null);
        this.lvParentContent.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links the included binding to this one, so a rebind it requests is routed through this
        // binding.
        setContainedBinding(this.parentContentErrorState);
        this.rvParentContentRelatedLearning.setTag(null);
        this.svLearningContent.setTag(null);
        this.tvParentContentTags.setTag(null);
        this.tvParentContentTitle.setTag(null);
        this.tvRelatedItemsLabel.setTag(null);
        this.tvRelatedLearningViewAll.setTag(null);
        this.wvArticleBody.setTag(null);
        // Stores this binding on the root view so it can be found again from that view.
        setRootTag(root);
        // Marks everything dirty, so the first pass writes every view, including the fixed error
        // texts that only bit 0x40 selects.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough here: every block in executeBindings also tests 0x40,
                // so bits set earlier would add nothing.
                mDirtyFlags = 0x40L;
        }
        parentContentErrorState.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work exists if any of this binding's bits is set or if the included binding
            // has its own pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (parentContentErrorState.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Routes each numeric variable id to its typed setter. A value of the wrong type throws
        // ClassCastException at the cast, and an unknown id returns false without changing
        // anything.
        boolean variableSet = true;
            if (19 == variableId) {
                setIsArticleLoaded((Boolean) variable);
            }
            else if (4 == variableId) {
                setCategoryTag((String) variable);
            }
            else if (7 == variableId) {
                setContainsRelatedLearning((Boolean) variable);
            }
            else if (24 == variableId) {
                setIsErrorState((Boolean) variable);
            }
            else if (41 == variableId) {
                setLearningContent((model.learningcontent.LearningContentAsset) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    /**
     * Every setter runs the same steps in order: store the value, set its bit under the lock,
     * notify property observers, then schedule a rebind. The bits are 0x2 for article loaded, 0x4
     * for category tag, 0x8 for related learning, 0x10 for error state and 0x20 for learning
     * content.
     */
    public void setIsArticleLoaded(@Nullable Boolean IsArticleLoaded) {
        this.mIsArticleLoaded = IsArticleLoaded;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    public void setCategoryTag(@Nullable String CategoryTag) {
        this.mCategoryTag = CategoryTag;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    public void setContainsRelatedLearning(@Nullable Boolean ContainsRelatedLearning) {
        this.mContainsRelatedLearning = ContainsRelatedLearning;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    public void setIsErrorState(@Nullable Boolean IsErrorState) {
        this.mIsErrorState = IsErrorState;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    public void setLearningContent(@Nullable model.learningcontent.LearningContentAsset LearningContent) {
        this.mLearningContent = LearningContent;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same lifecycle owner.
        parentContentErrorState.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the included binding, is observed; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeParentContentErrorState((com.ralvinia.home.databinding.ViewEmptyBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeParentContentErrorState(com.ralvinia.home.databinding.ViewEmptyBinding ParentContentErrorState, int fieldId) {
        // Only field id 0 sets bit 0x1. That makes hasPendingBindings report true, but no block in
        // executeBindings tests 0x1.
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
        // Takes the mask and zeroes it inside one lock, so a setter called while this pass runs
        // starts a new mask and a new rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each input is read once into a local. The derived values default to false or null, and
        // that default is what a block skipped by the mask leaves behind.
        java.lang.Boolean isArticleLoaded = mIsArticleLoaded;
        java.lang.String categoryTag = mCategoryTag;
        java.lang.Boolean containsRelatedLearning = mContainsRelatedLearning;
        java.lang.Boolean isErrorState = mIsErrorState;
        model.learningcontent.LearningContentAsset learningContent = mLearningContent;
        boolean showRelatedLearning = false;
        boolean showErrorState = false;
        boolean isArticle = false;
        boolean learningContentNull = false;
        java.lang.String thumbnailUrl = null;
        java.lang.String learningContentTitle = null;
        boolean hasLearningContent = false;
        boolean containsPlayableMedia = false;
        java.lang.String learningContentTypeRawValue = null;
        java.lang.String formattedTimeInMin = null;
        boolean articleLoaded = false;
        boolean articleNotLoaded = false;
        boolean showContentLoading = false;
        boolean showArticleBody = false;
        boolean showArticleLoading = false;

        if ((dirtyFlags & 0x48L) != 0) {
                // safeUnbox turns null into false, so an unset flag hides its views.
                showRelatedLearning = ViewDataBinding.safeUnbox(containsRelatedLearning);
        }
        if ((dirtyFlags & 0x50L) != 0) {
                showErrorState = ViewDataBinding.safeUnbox(isErrorState);
        }
        // 0x76 combines every input that feeds a value derived from the learning content; the
        // inner masks narrow it down for each value.
        if ((dirtyFlags & 0x76L) != 0) {
                if ((dirtyFlags & 0x60L) != 0) {
                        if (learningContent != null) {
                                thumbnailUrl = learningContent.getThumbnailUrl();
                                learningContentTitle = learningContent.getTitle();
                        }
                        hasLearningContent = learningContent != null;
                        containsPlayableMedia = LearningContentAsset_ExtensionsKt.containsPlayableMedia(learningContent);
                }
                // The content-null test also runs when only the error flag changed, because the
                // full-screen loading animation depends on both.
                if ((dirtyFlags & 0x70L) != 0) {
                        learningContentNull = learningContent == null;
                        // 0x100 marks a missing learning content, 0x80 a present one
                        if (learningContentNull) {
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                        }
                }
                if ((dirtyFlags & 0x66L) != 0) {
                        LearningContentAssetType learningContentType = null;
                        if (learningContent != null) {
                                learningContentType = learningContent.getType();
                        }
                        if ((dirtyFlags & 0x62L) != 0) {
                                // Comparing enum constants by reference is exact. A null type,
                                // which null content also gives, counts as not an article and sets
                                // 0x200 and 0x800.
                                isArticle = learningContentType == LearningContentAssetType.ARTICLE;
                                // 0x400 and 0x1000 mark an article, 0x200 and 0x800 anything else
                                if (isArticle) {
                                        dirtyFlags |= 0x400L | 0x1000L;
                                }
                                else {
                                        dirtyFlags |= 0x200L | 0x800L;
                                }
                        }
                        if ((dirtyFlags & 0x64L) != 0 && learningContentType != null) {
                                learningContentTypeRawValue = learningContentType.getRawValue();
                        }
                }
                if ((dirtyFlags & 0x64L) != 0) {
                        // Runs even when the content is null. The formatted time and the type's
                        // raw value feed the tag line together with the category tag.
                        formattedTimeInMin = LearningContentAsset_ExtensionsKt.getFormattedTimeInMin(learningContent, getRoot().getContext());
                }
        }
        // Entered only when an article set 0x400 and 0x1000 above. Example:
        // setIsArticleLoaded(true) on article content gives mask 0x2, 0x62 matches, the flags
        // become 0x1402, articleLoaded is true and articleNotLoaded is false, so the web view
        // shows and lvArticle hides.
        if ((dirtyFlags & 0x1400L) != 0) {
                articleLoaded = ViewDataBinding.safeUnbox(isArticleLoaded);
                if ((dirtyFlags & 0x1000L) != 0) {
                        articleNotLoaded = !articleLoaded;
                }
        }
        if ((dirtyFlags & 0x100L) != 0) {
                // Reached only for null content. The animation shows unless the error flag is
                // true, and a null flag unboxes to false, so with no content and no flag set the
                // loading animation is visible.
                showContentLoading = !ViewDataBinding.safeUnbox(isErrorState);
        }
        // the loading animation is only shown while there is no learning content
        if ((dirtyFlags & 0x70L) == 0 || !learningContentNull) {
                showContentLoading = false;
        }
        if ((dirtyFlags & 0x62L) != 0) {
                // For an article, the body and its loading animation are mutually exclusive. For
                // any other type, both stay hidden.
                showArticleBody = isArticle && articleLoaded;
                showArticleLoading = isArticle && articleNotLoaded;
        }

        // These four views follow the content alone. A null asset passes a null URL and title and
        // hides the scroll view.
        if ((dirtyFlags & 0x60L) != 0) {
                ImageViewBindingAdaptersKt.setUrl(ivCoverImage, thumbnailUrl,
                        AppCompatResources.getDrawable(ivCoverImage.getContext(), R.drawable.ic_text_observation));
                ViewBindingsAdaptersKt.setVisibility(ivVideoIndicator, containsPlayableMedia);
                ViewBindingsAdaptersKt.setVisibility(svLearningContent, hasLearningContent);
                TextViewBindingAdapter.setText(this.tvParentContentTitle, learningContentTitle);
        }
        if ((dirtyFlags & 0x62L) != 0) {
                ViewBindingsAdaptersKt.setVisibility(lvArticle, showArticleLoading);
                ViewBindingsAdaptersKt.setVisibility(wvArticleBody, showArticleBody);
        }
        if ((dirtyFlags & 0x70L) != 0) {
                ViewBindingsAdaptersKt.setVisibility(lvParentContent, showContentLoading);
        }
        // The error texts come from fixed string resources, so they are written only on full
        // invalidation.
        if ((dirtyFlags & 0x40L) != 0) {
                parentContentErrorState.setDescription(getRoot().getResources().getString(R.string.learning_timeline_error_state_description));
                parentContentErrorState.setTitle(getRoot().getResources().getString(R.string.learning_timeline_error_state_title));
        }
        if ((dirtyFlags & 0x50L) != 0) {
                // Toggles the root view of the included layout directly.
                ViewBindingsAdaptersKt.setVisibility(parentContentErrorState.getRoot(), showErrorState);
        }
        if ((dirtyFlags & 0x48L) != 0) {
                // The list, its label and the view-all button share one flag and always show or
                // hide together.
                ViewBindingsAdaptersKt.setVisibility(rvParentContentRelatedLearning, showRelatedLearning);
                ViewBindingsAdaptersKt.setVisibility(tvRelatedItemsLabel, showRelatedLearning);
                ViewBindingsAdaptersKt.setVisibility(tvRelatedLearningViewAll, showRelatedLearning);
        }
        if ((dirtyFlags & 0x64L) != 0) {
                // Values left null above, such as the raw type value of null content, are passed
                // on as null.
                TextViewBindingAdapterKt.setDotSeparatedText(this.tvParentContentTags, learningContentTypeRawValue, formattedTimeInMin, categoryTag);
        }
        // Runs the included binding's pending work in the same pass, after this binding's views.
        executeBindingsOn(parentContentErrorState);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
