/*
 * Maps an event's category and type strings to icon names, drawable ids, a label string and colour
 * resources. getEventIconSource only builds a name. getDrawableID then resolves a name through a
 * fallback chain that ends at a default icon. Resource names use lowercased parts, while the
 * colour methods compare the raw category name against the enum's text.
 */
package com.ralvinia.home.common.graphics

import android.content.Context
import android.content.res.Resources
import com.ralvinia.home.R
import com.ralvinia.home.model.enums.EnumEventCategory
import com.ralvinia.home.model.enums.IconSource

class EventDisplayUtilities (val eventCategoryName: String, val eventType: String) {

    /**
     * The most specific name wins: category SLEEP, type Nap, name Start gives
     * "ic_sleep_nap_start"; with no name, "ic_sleep_nap"; with an empty type, "ic_sleep". The
     * source is RESOURCE in all cases.
     */
    fun getEventIconSource(eventName: String? = null ): Pair<IconSource, String> {
        return when {
            eventName != null -> {
                Pair(IconSource.RESOURCE, "ic_${eventCategoryName.lowercase()}_${eventType.lowercase()}_${eventName.lowercase()}")
            }
            eventType.isNotEmpty() -> {
                Pair(IconSource.RESOURCE, "ic_${eventCategoryName.lowercase()}_${eventType.lowercase()}")
            }
            else -> {
                Pair(IconSource.RESOURCE, "ic_${eventCategoryName.lowercase()}")
            }
        }
    }

    fun getDrawableID(context: Context, resourceName: String): Int {
        /**
         * Try and find a direct match with the resource name provided
         */
        var resourceID = ResourceUtilities.getResourceIdentifierForNameAndType(context.resources, resourceName, "drawable", context.packageName)

        /**
         * Fallback to category_type priority order
         */
        if (resourceID == null) {
            // Shadows the parameter, so the fallback ignores the requested name and tries
            // category_type only; the category-only name is never tried here.
            var resourceName = "ic_${eventCategoryName.lowercase()}_${eventType.lowercase()}"
            resourceID = ResourceUtilities.getResourceIdentifierForNameAndType(context.resources, resourceName, "drawable", context.packageName)
        }
        // When neither lookup finds a drawable, the default event icon is returned, so the result
        // is never null.
        return resourceID ?: R.drawable.ic_event_default
    }

    /**
     * The key is lowercased category and type plus itemType as given, e.g. "sleep_nap_timeline"; a
     * missing key falls back to the default timeline string, whatever itemType is.
     */
    fun getEventNameString(resources: Resources, packageName: String, itemType: String = "timeline" ): String {
        var stringResourceIdentifier: Int? =
            ResourceUtilities.getResourceIdentifierForNameAndType(
                resources,
                "${eventCategoryName.lowercase()}_${eventType.lowercase()}_${itemType}",
                "string",
                packageName
            )

        return resources.getString(stringResourceIdentifier ?: R.string.default_action_timeline)
    }

    /**
     * Matching is exact and case-sensitive against the enum's text, so "sleep" keeps the orange
     * default.
     */
    fun getAssociatedColorResource():Int {
        var colorResource = R.color.color_hull_orange_2
        if (eventCategoryName == EnumEventCategory.SLEEP.toString()) {
            colorResource = R.color.color_neptune_purple_3
        } else if (eventCategoryName == EnumEventCategory.NUTRITION.toString()) {
            colorResource = R.color.color_gaia_green_2
        } else if (eventCategoryName == EnumEventCategory.TOILET.toString() || eventCategoryName == EnumEventCategory.NAPPY.toString()) {
            colorResource = R.color.color_mars_red_3
        } else if (eventCategoryName == EnumEventCategory.SUNSCREEN.toString()) {
            colorResource = R.color.color_hull_orange_2
        }
        return colorResource
    }

    /**
     * Returns start and end colour ids in that order; SLEEP, TOILET and NAPPY use the same colour
     * for both, giving a flat fill.
     */
    fun getAssociatedColorGradient():Pair<Int,Int> {
        var colorStartResource = R.color.color_hull_orange_2
        var colorEndResource = R.color.color_hull_orange_4

        if (eventCategoryName == EnumEventCategory.SLEEP.toString()) {
            colorStartResource = R.color.color_neptune_purple_3
            colorEndResource = R.color.color_neptune_purple_3
        } else if (eventCategoryName == EnumEventCategory.NUTRITION.toString()) {
            colorStartResource = R.color.color_gaia_green_2
            colorEndResource = R.color.color_gaia_green_4
        } else if (eventCategoryName == EnumEventCategory.TOILET.toString() || eventCategoryName == EnumEventCategory.NAPPY.toString()) {
            colorStartResource = R.color.color_mars_red_3
            colorEndResource = R.color.color_mars_red_3
        } else if (eventCategoryName == EnumEventCategory.SUNSCREEN.toString()) {
            colorStartResource = R.color.color_hull_orange_2
            colorEndResource = R.color.color_hull_orange_4
        }
        return Pair(colorStartResource, colorEndResource)
    }

}
