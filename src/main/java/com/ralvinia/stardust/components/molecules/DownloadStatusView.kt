/*
 * Inflates a download-status layout into this ConstraintLayout and exposes its animation view and
 * two text views as public properties for callers to fill in. Every constructor runs the same
 * setup, so the lateinit properties are set once construction returns.
 */
package com.ralvinia.stardust.components.molecules

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.lottie.LottieAnimationView
import com.ralvinia.stardust.R

class DownloadStatusView : ConstraintLayout {
    lateinit var lvDownloadAnimation: LottieAnimationView
    lateinit var tvTitle: TextView
    lateinit var tvSubtitle: TextView

    constructor(context: Context) : super(context) {
        setup()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        setup()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        setup()
    }

    private fun setup() {
        // Passing this as the root attaches the inflated views here and returns this view, so the
        // lookups below search this view's own children.
        val rootView =
            View.inflate(context, R.layout.molecule_media_download_status, this)
        lvDownloadAnimation =
            rootView.findViewById(R.id.lvDownloadAnimation)
        tvTitle = rootView.findViewById(R.id.tvDownloadStatusTitle)
        tvSubtitle = rootView.findViewById(R.id.tvDownloadStatusSubtitle)
    }
}
