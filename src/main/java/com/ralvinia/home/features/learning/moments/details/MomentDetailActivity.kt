package com.ralvinia.home.features.learning.moments.details

/**
 * These key strings must match wherever they are written and read.
 */
const val SCROLL_TO_COMMENTS_TAG = "SCROLL_TO_COMMENTS"

const val SELECTED_MOMENT_ID_TAG = "SELECTED_MOMENT_ID"

const val WIDTH_LETTER_PERCENTAGE = 0.2f
