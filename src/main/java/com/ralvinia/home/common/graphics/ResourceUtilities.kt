package com.ralvinia.home.common.graphics

import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.widget.TextView
import kotlin.math.roundToInt

object ResourceUtilities {

    /**
     * Dynamically find a resource identifier from a given name and type; null when there is none.
     */
    fun getResourceIdentifierForNameAndType(resources: Resources, resourceName: String, resourceType: String, packageName: String): Int? {
        // getIdentifier returns 0 when nothing matches, so 0 becomes null.
        val identifier = resources.getIdentifier(resourceName, resourceType, packageName)
        return if (identifier == 0) {
            null
        } else {
            identifier
        }
    }

    /**
     * Amounts up to 1.0, including zero and negatives, give 1; null and larger amounts give 0.
     */
    fun amountForStringPlural(amount: Double?) : Int {
        return if (amount != null && amount <= 1.0) {
            1
        } else {
            0
        }
    }

    fun setupTextViewIcon (textView: TextView, drawable: Drawable?) {
        drawable?.let {
            //Sets the icon to fill 80% of text views line height
            val resizeIconRatio = 0.8
            val iconSize = ((textView.lineHeight * resizeIconRatio).roundToInt())
            // setCompoundDrawables needs bounds already set; a 20px line gives a 16px icon.
            it.setBounds(0, 0, iconSize, iconSize)
            textView.setCompoundDrawables(it, null, null, null) // icon on the left
        }
    }
}
