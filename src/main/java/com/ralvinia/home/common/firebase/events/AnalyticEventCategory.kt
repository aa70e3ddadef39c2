/*
 * Joins its path parts with underscores, so ("learning", "gallery") prints "learning_gallery".
 */
package com.ralvinia.home.common.firebase.events

class AnalyticEventCategory(private vararg val paths: String) {

    override fun toString(): String {
        return paths.joinToString("_")
    }
}
