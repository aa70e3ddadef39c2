/*
 * Rounded, clickable card that inflates an icon, title, subtitle and indicator layout and fills
 * them from XML attributes at construction. Setters then change text, icon, colours and background
 * at runtime, each looking up its view by id on every call. showIndicator starts or stops a
 * blinking animation on the indicator icon.
 */
package com.ralvinia.stardust.components.molecules

import android.content.Context
import android.os.Build
import android.text.SpannableString
import android.util.AttributeSet
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.LinearInterpolator

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat

import com.ralvinia.stardust.R
import com.ralvinia.stardust.components.atoms.images.IconImageView
import com.ralvinia.stardust.components.atoms.texts.TextLabel

class SnapshotCardView : CardView {

    constructor(context: Context) : super(context) {
        setup(null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        setup(attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        setup(attrs)
    }

    private fun setup(attrs: AttributeSet?) {
        View.inflate(context, R.layout.molecule_snapshot_card_view, this)
        // Corner radius reuses the standard margin dimension.
        radius = resources.getDimension(R.dimen.margin_standard)

        // The one-argument constructor passes null, so code-built cards keep the layout's own icon
        // and texts.
        if (attrs != null) {
            val styledAttributes = context.obtainStyledAttributes(attrs, R.styleable.SnapshotCardView)
            if (styledAttributes.hasValue(R.styleable.SnapshotCardView_cardIcon))
                findViewById<IconImageView>(R.id.ivInfoIcon).setImageDrawable(styledAttributes.getDrawable(R.styleable.SnapshotCardView_cardIcon))
            if (styledAttributes.hasValue(R.styleable.SnapshotCardView_cardTitle))
                findViewById<TextLabel>(R.id.tlCardTitle).text = styledAttributes.getString(R.styleable.SnapshotCardView_cardTitle)
            if (styledAttributes.hasValue(R.styleable.SnapshotCardView_cardSubtitle))
                findViewById<TextLabel>(R.id.tlCardSubtitle).text = styledAttributes.getString(R.styleable.SnapshotCardView_cardSubtitle)
            else
                findViewById<TextLabel>(R.id.tlCardSubtitle).text = ""
            // One attribute colours both title and subtitle; the shade_9 fallback is only reached
            // if the value exists but cannot be read as a colour.
            if (styledAttributes.hasValue(R.styleable.SnapshotCardView_cardTextColor)) {
                findViewById<TextLabel>(R.id.tlCardTitle).setTextColor(
                        styledAttributes.getColor(R.styleable.SnapshotCardView_cardTextColor,
                                resources.getColor(R.color.color_cosmic_shade_9)))
                findViewById<TextLabel>(R.id.tlCardSubtitle).setTextColor(
                        styledAttributes.getColor(R.styleable.SnapshotCardView_cardTextColor,
                                resources.getColor(R.color.color_cosmic_shade_9)))
            }

            styledAttributes.recycle()
        }
        // Strictly greater than M, so API 23 and below keep CardView's default elevation.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M)
            elevation = resources.getDimension(R.dimen.card_elevation_default)
        isClickable = true
    }

    fun setSubtitle(spannableText: SpannableString) {
        findViewById<TextLabel>(R.id.tlCardSubtitle).text = spannableText
    }

    fun setTitle(spannableText: SpannableString) {
        findViewById<TextLabel>(R.id.tlCardTitle).text = spannableText
    }

    fun setCardIcon(@DrawableRes drawableRes: Int) {
        findViewById<IconImageView>(R.id.ivInfoIcon).setImageResource(drawableRes)
    }

    fun showIndicator(show: Boolean) {
        // A new animation is built on each call; fading 1.0 to 0.0 over 1000 ms with REVERSE
        // repeats gives a fade out and back every 2 seconds, repeated without end.
        val animationBlink = AlphaAnimation(1.0f, 0.0f)
        if (show) {
            findViewById<IconImageView>(R.id.ivCardIndicator).visibility = View.VISIBLE
            animationBlink.duration = 1000
            animationBlink.interpolator = LinearInterpolator()
            animationBlink.repeatCount = Animation.INFINITE
            animationBlink.repeatMode = Animation.REVERSE
            findViewById<IconImageView>(R.id.ivCardIndicator).startAnimation(animationBlink)
        } else {
            animationBlink.cancel()
            // clearAnimation stops the blink that is actually running on the view, started by an
            // earlier call.
            findViewById<IconImageView>(R.id.ivCardIndicator).clearAnimation()
            findViewById<IconImageView>(R.id.ivCardIndicator).visibility = View.GONE
        }
    }

    fun setCardBackground(@ColorRes backgroundColorRes: Int) {
        // The resource id is turned into a colour int first, since setCardBackgroundColor takes a
        // colour value and not a resource id.
        val color = ContextCompat.getColor(context, backgroundColorRes)
        setCardBackgroundColor(color)
    }

    fun setTitleTextColor(@ColorRes colorRes: Int) {
        val clr = ContextCompat.getColor(context, colorRes)
        findViewById<TextLabel>(R.id.tlCardTitle).setTextColor(clr)
    }

    fun setSubtitleTextColor(@ColorRes colorRes: Int) {
        val clr = ContextCompat.getColor(context, colorRes)
        findViewById<TextLabel>(R.id.tlCardSubtitle).setTextColor(clr)
    }
}
