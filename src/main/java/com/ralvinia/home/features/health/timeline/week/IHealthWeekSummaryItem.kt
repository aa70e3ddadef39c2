/*
 * Declares the setters for a weekly summary row's title, subtitle, icon, date label and note
 * indicator.
 */
package com.ralvinia.home.features.health.timeline.week

interface IHealthWeekSummaryItem {
    fun setTitleText(title: String)
    fun setSubtitleText(subtitle: String)
    fun setIcon(resId: Int)
    fun setRightLabel(text: String)
    fun setShowCommentIcon(isVisible: Boolean)
}
