/*
 * Styles a SpannableString in place and returns the same instance, so calls can be chained.
 */
package com.ralvinia.home.model.mapper

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.view.View

fun SpannableString.withBoldNumbers(): SpannableString = apply {
    // Each run of digits becomes bold. IntRange is inclusive but span ends are exclusive, hence
    // last + 1: in "Pay 12 of 300" the spans cover 4 to 6 and 10 to 13.
    Regex("\\d+").findAll(this).forEach { match ->
        setSpan(StyleSpan(Typeface.BOLD), match.range.first, match.range.last + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}

fun SpannableString.withClickableSpan(context: Context, clickableText: String, onClick: () -> Unit): SpannableString = apply {
    // Only the first occurrence becomes clickable, and if the text is absent the string is left
    // unchanged.
    val start = indexOf(clickableText)
    if (start >= 0) {
        setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) = onClick()
        }, start, start + clickableText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}
