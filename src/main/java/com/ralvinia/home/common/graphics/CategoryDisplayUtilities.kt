/*
 * Builds icon resource names from a category name and looks them up as drawables.
 */
package com.ralvinia.home.common.graphics

import android.content.Context

object CategoryDisplayUtilities {


    fun getCategoryIconResource(eventCategoryName: String): String {
        return "ic_"+eventCategoryName.lowercase()
    }

    /**
     * Passes on the helper's nullable result, so callers must handle a missing drawable.
     */
    fun getDrawableID(context: Context, resourceName: String): Int? {
        return ResourceUtilities.getResourceIdentifierForNameAndType(context.resources, resourceName, "drawable", context.packageName)
    }
}
