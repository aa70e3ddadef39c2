/*
 * Inflates the window layout, keeps its labels and buttons, and starts hidden. show and hide only
 * switch visibility, so text and listeners set while hidden are still there once shown.
 */
package com.ralvinia.stardust.components.organisms

import android.content.Context
import android.util.AttributeSet
import android.widget.Button
import android.widget.FrameLayout

import com.ralvinia.stardust.R
import com.ralvinia.stardust.components.atoms.texts.TextLabel
import com.ralvinia.stardust.extensions.setIsVisible

/**
 * A message window with a title, a description, an action button and, when it can be dismissed, a
 * dismiss button. It stays hidden until shown.
 */
class InformationWindow @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val tvTitle: TextLabel
    private val tvDescription: TextLabel
    private val btnAction: Button
    private val btnDismiss: Button

    init {
        val view = inflate(context, R.layout.stardust_information_window, this)
        tvTitle = view.findViewById(R.id.tvInformationTitle)
        tvDescription = view.findViewById(R.id.tvInformationDescription)
        btnAction = view.findViewById(R.id.btnInformationAction)
        btnDismiss = view.findViewById(R.id.btnInformationDismiss)
        // GONE rather than INVISIBLE, so the window takes no space in its parent until show is
        // called.
        visibility = GONE
    }

    fun setTitle(title: String) {
        tvTitle.text = title
    }

    fun setDescription(description: String) {
        tvDescription.text = description
    }

    /**
     * Each call replaces the dismiss listener. The click only runs onDismiss, so the window stays
     * visible unless onDismiss calls hide; with onDismiss null the button does nothing.
     */
    fun setIsDismissable(isDismissable: Boolean, onDismiss: (() -> Unit)? = null) {
        btnDismiss.setIsVisible(isDismissable)
        btnDismiss.setOnClickListener { onDismiss?.invoke() }
    }

    /**
     * Like dismiss, the action does not hide the window by itself.
     */
    fun setActionButtonOnClickListener(listener: OnClickListener) {
        btnAction.setOnClickListener(listener)
    }

    fun show() {
        visibility = VISIBLE
    }

    fun hide() {
        visibility = GONE
    }
}
