/*
 * Formats an asset's length, held in seconds, as a localized minutes string, and reports whether
 * an asset is a video or podcast; a null asset gives an empty string or false.
 */
package com.ralvinia.home.common.learningcontent

import android.content.Context
import com.ralvinia.home.R
import model.learningcontent.LearningContentAsset
import model.learningcontent.LearningContentAssetType

const val SEC_IN_MIN = 60

fun LearningContentAsset?.getFormattedTimeInMin(context: Context): String {
    this ?: return ""
    val timeInMin = documentLengthInMin ?: return ""
    return context.resources.getString(
        R.string.time_in_minutes,
        timeInMin
    ) ?: ""
}

/**
 * Integer division: 150 seconds gives 2.
 */
private val LearningContentAsset.documentLengthInMin
    get() = documentLength?.div(SEC_IN_MIN)

fun LearningContentAsset?.containsPlayableMedia(): Boolean {
    this ?: return false
    return type == LearningContentAssetType.VIDEO || type == LearningContentAssetType.PODCAST
}
