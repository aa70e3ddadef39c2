/*
 * Three display states for a bottom bar, including a delete-only mode.
 */
package com.ralvinia.home.features.health.details

enum class BottomBarVisibility() {
    VISIBLE,
    DELETE_ONLY,
    GONE;
}
