/*
 * Fills a booking summary row from a layout inflated once at construction: an optional section
 * header, main and secondary titles, a subtitle, a start and end time pair, and an icon. No child
 * view is kept in a field. Each setter looks its view up by id on every call and uses a safe call,
 * so a setter does nothing if its id is not found. The setters are independent and can be called
 * in any order.
 */
package com.ralvinia.stardust.components.molecules.items

import android.content.Context
import android.os.Build
import android.text.SpannableString
import android.text.Spanned
import android.text.style.RelativeSizeSpan
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.ralvinia.stardust.R
import com.ralvinia.stardust.components.atoms.images.IconImageView
import com.ralvinia.stardust.components.atoms.texts.TextLabel

class BookingSummaryListItemView : ConstraintLayout {

    constructor(context: Context) : super(context) {
        setup()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        setup()
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        setup()
    }

    private fun setup() {
        View.inflate(context, R.layout.molecule_booking_summary_list_item_view, this)
    }

    fun setSectionTitle(titleString: String) {
        // On API 21 and later the header gets a letter spacing of 0.27 em, so 20sp text gains
        // 5.4sp per gap. Below API 21 the whole string is wrapped in a 1.3 times size span, so
        // 20sp text shows at 26sp.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            findViewById<TextLabel>(R.id.tlItemSectionHeader)?.letterSpacing = 0.27f
            findViewById<TextLabel>(R.id.tlItemSectionHeader)?.text = titleString
        } else {
            // Letter spacing needs API 21; older versions enlarge the text instead
            val content = SpannableString(titleString)
            content.setSpan(RelativeSizeSpan(1.3f), 0, titleString.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            findViewById<TextLabel>(R.id.tlItemSectionHeader)?.text = content
        }
    }

    fun setIsSectionTitleVisible(isVisible: Boolean) {
        // GONE rather than INVISIBLE, so a hidden header takes no space in the row.
        findViewById<TextLabel>(R.id.tlItemSectionHeader)?.visibility = if(isVisible) View.VISIBLE else View.GONE
    }

    fun setTitleMainText(mainText: String) {
        findViewById<TextLabel>(R.id.tlItemTitleMain)?.text = mainText
    }

    /**
     * A null argument sets the text to null and so clears it. Otherwise the text is passed as the
     * argument of the prepend_dot_separator string resource.
     */
    fun setTitleSecondaryText(text: String? = null) {
        findViewById<TextLabel>(R.id.tlItemTitleSecondary)?.text = text?.let { context.getString(R.string.prepend_dot_separator, it) }
    }

    fun setSubtitleText(subtitleText: String) {
        findViewById<TextLabel>(R.id.tlItemSubtitle)?.text = subtitleText
    }

    fun setIsStartEndTimeVisible(isVisible: Boolean) {
        findViewById<LinearLayout>(R.id.llTimeContainer)?.visibility = if(isVisible) VISIBLE else GONE
    }

    fun setStartTimeText(start: String) {
        findViewById<TextLabel>(R.id.tlItemStartTime)?.text = start
    }

    fun setEndTimeText(end: String) {
        findViewById<TextLabel>(R.id.tlItemEndTime)?.text = end
    }

    /**
     * A null icon calls setImageResource with 0, which clears the image. The alpha is applied in
     * both cases, so leaving it out resets the icon to fully opaque.
     */
    fun setIconDrawable(@DrawableRes icon: Int? = null, iconAlpha: Float = 1.0f) {
        icon?.let { findViewById<IconImageView>(R.id.ivItemIconView)?.setImageResource(it) } ?: findViewById<IconImageView>(R.id.ivItemIconView)?.setImageResource(0)
        findViewById<IconImageView>(R.id.ivItemIconView)?.alpha = iconAlpha
    }
}
