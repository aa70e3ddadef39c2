/*
 * A compound banner view that inflates its layout into itself and hands out its card, text label
 * and close icon, so callers configure these views and react to them directly.
 */
package com.ralvinia.home.features.attendance.centrereview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import com.ralvinia.home.databinding.ViewCtaBannerBinding
import com.ralvinia.stardust.components.atoms.texts.TextLabel
import android.widget.ImageView

/**
 * Only the two-argument constructor exists, so the view is built through XML inflation or with an
 * explicit AttributeSet.
 */
class ViewCtaBanner(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {

    private val binding: ViewCtaBannerBinding =
        ViewCtaBannerBinding.inflate(LayoutInflater.from(context), this, true)

    fun getBannerView(): CardView = binding.cvCtaBanner
    fun getTextView(): TextLabel = binding.tvText
    fun getCloseButton(): ImageView = binding.ivClose
}
