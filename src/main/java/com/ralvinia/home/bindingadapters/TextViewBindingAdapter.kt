/*
 * Binding adapter that joins up to three optional strings with the dot separator resource, merging
 * the first two and then merging that result with the third.
 */
package com.ralvinia.home.bindingadapters

import android.content.Context
import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.ralvinia.home.R
import com.ralvinia.home.common.append

@BindingAdapter(
    value = ["dotText1", "dotText2", "dotText3"],
    requireAll = false
)
fun setDotSeparatedText(textView: TextView, text1: String?, text2: String?, text3: String?) {
    val context = textView.context
    textView.text = mergeText(context, mergeText(context, text1 ?: "", text2), text3)
}

/**
 * A null second text is skipped and a blank first one is replaced, so null, "A", "B" gives "A",
 * then "A" appended with "B"; a null from append keeps the first text.
 */
private fun mergeText(context: Context, text1: String, text2: String?): String {
    var mergedText: String = text1

    text2?.let { text ->
        mergedText =
            if (text1.isNotBlank()) {
                text1.append(text, context.resources.getString(R.string.dot_separator)) ?: text1
            } else {
                text
            }
    }

    return mergedText
}
