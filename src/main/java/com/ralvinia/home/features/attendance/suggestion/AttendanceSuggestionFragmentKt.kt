/*
 * Tag string this suggestion fragment exposes through ITaggedFragment.
 */
package com.ralvinia.home.features.attendance.suggestion

const val TAG_ATTENDANCE_SUGGESTION_FRAGMENT = "AttendanceSuggestionFragment"
