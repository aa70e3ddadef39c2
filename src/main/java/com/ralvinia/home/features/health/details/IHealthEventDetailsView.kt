/*
 * Receives what the presenter pushes for one health event: title, icon or photo, creator, food
 * items or a hidden details section, comments, timestamps and the bottom bar state.
 */
package com.ralvinia.home.features.health.details

import android.text.SpannableString

interface IHealthEventDetailsView {
    fun setTitle(title: String)
    fun setIcon(resID: Int)
    fun setPhoto(url: String)

    fun setCreator(educator: String)
    /**
     * Nullable because the presenter passes the formatted "created" and "updated" contributor
     * times unchanged.
     */
    fun setEventCreatedAtTime(createdAt: String?)
    fun setEventUpdatedAtTime(updatedAt: String?)

    fun setDetailsSectionVisibility(isVisible: Boolean)
    fun setFoodItemViews(foodViews: List<DetailItemView>)

    fun setCommentsVisibility(isVisible: Boolean)
    fun setEventNote(note: String)
    fun setFoodItemComments(commentList: List<SpannableString>)

    fun setBottomBarVisibility(visibility: BottomBarVisibility)
}
