/*
 * Binding adapter that maps a boolean visibility attribute onto the View setVisibility extension
 * from the mapper package.
 */
package com.ralvinia.home.bindingadapters

import android.view.View
import androidx.databinding.BindingAdapter
import com.ralvinia.home.model.mapper.setVisibility

@BindingAdapter("visibility") fun setVisibility(view: View, isVisible: Boolean) {
    view.setVisibility(isVisible)
}
