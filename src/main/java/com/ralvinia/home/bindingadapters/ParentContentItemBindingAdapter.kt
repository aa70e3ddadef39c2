/*
 * Binding adapter that sets an ImageView icon from a learning content type: podcast and article
 * get their own drawables, while any other type, including null, shows the video icon.
 */
package com.ralvinia.home.bindingadapters

import android.widget.ImageView
import androidx.databinding.BindingAdapter
import com.ralvinia.home.R
import model.learningcontent.LearningContentAssetType

@BindingAdapter("parentContentIconType")
fun setParentContentTypeIcon(imageView: ImageView, type: LearningContentAssetType?) {
    imageView.setImageResource(
        when (type) {
            LearningContentAssetType.PODCAST -> R.drawable.ic_podcast
            LearningContentAssetType.ARTICLE -> R.drawable.ic_article
            else -> R.drawable.ic_video
        }
    )
}
