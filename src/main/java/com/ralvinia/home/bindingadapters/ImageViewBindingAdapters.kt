/*
 * Data-binding adapter for the setUrl and placeholder attributes on an ImageView; either may be
 * absent, and both are passed to GlideImageUtilities, possibly as null.
 */
package com.ralvinia.home.bindingadapters

import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.databinding.BindingAdapter
import com.ralvinia.home.common.graphics.GlideImageUtilities

@BindingAdapter(value = ["setUrl", "placeholder"], requireAll = false)
fun setUrl(imageView: ImageView, url: String?, placeHolder: Drawable?) {
    GlideImageUtilities.loadMediaItemWithLoadingIndicator(imageView.context, imageView, url, placeHolder)
}
