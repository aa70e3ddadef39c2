/*
 * Upload status row that inflates a fixed layout with one image and two text labels and exposes
 * them as public references. Callers set the image, caption and progress text on those views
 * directly. Each constructor runs setup, so the lateinit fields are always assigned once
 * construction ends. Declaring the fields below the constructors is fine because lateinit fields
 * have no initializer that could overwrite them.
 */
package com.ralvinia.stardust.components.molecules

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout

import com.ralvinia.stardust.R
import com.ralvinia.stardust.components.atoms.texts.TextLabel

class UploadStatusView: ConstraintLayout {

    constructor(context: Context) : super(context) {
        setup()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        setup()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        setup()
    }

    lateinit var ivMomentImage: ImageView

    lateinit var tvTitle: TextLabel

    lateinit var tvSubtitle: TextLabel

    private fun setup() {
        val view = View.inflate(context, R.layout.molecule_moment_upload_status, this)
        ivMomentImage = view.findViewById(R.id.ivMomentUploadStatusImage)
        tvTitle = view.findViewById(R.id.tvMomentUploadStatusCaption)
        // The subtitle reference is bound to the progress label, so progress text goes through
        // tvSubtitle.
        tvSubtitle = view.findViewById(R.id.tvMomentUploadStatusProgress)
    }
}
