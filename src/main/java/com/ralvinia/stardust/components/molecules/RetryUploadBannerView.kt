/*
 * Upload banner that inflates a fixed layout and exposes its icon, title and two buttons as public
 * references. Callers set the text and click listeners on these references themselves. Every
 * constructor runs setup, so all four lateinit fields are assigned once construction finishes. Any
 * XML attributes go only to the CoordinatorLayout parent.
 */
package com.ralvinia.stardust.components.molecules

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView

import androidx.coordinatorlayout.widget.CoordinatorLayout

import com.ralvinia.stardust.R
import com.ralvinia.stardust.components.atoms.buttons.TextButton
import com.ralvinia.stardust.components.atoms.texts.TextLabel

class RetryUploadBannerView : CoordinatorLayout {

    lateinit var ivIcon: ImageView

    lateinit var tvUploadTitle: TextLabel

    lateinit var btnDiscard: TextButton

    lateinit var btnRetryAll : TextButton

    constructor(context: Context) : super(context) {
        setup()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        setup()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        setup()
    }

    private fun setup() {
        val view = View.inflate(context, R.layout.molecule_retry_upload_view, this)
        ivIcon = view.findViewById(R.id.ivUploadBannerIcon)
        tvUploadTitle = view.findViewById(R.id.tvUploadBannerTitle)
        btnDiscard = view.findViewById(R.id.btnUploadBannerDiscard)
        btnRetryAll = view.findViewById(R.id.btnUploadBannerRetry)
    }
}
