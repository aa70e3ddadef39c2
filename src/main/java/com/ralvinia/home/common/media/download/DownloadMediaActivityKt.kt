/*
 * Shared constants for media downloads; the request code links each permission request to its
 * result.
 */
@file:JvmName("DownloadMediaActivityKt")

package com.ralvinia.home.common.media.download

const val HIDE_SHARING_NOT_PERMITTED_RESET_DAYS = 30
const val MIN_SHARING_NOT_PERMITTED_DISPLAY_COUNT = 3
const val PERMISSION_REQUEST_CODE_FOR_DOWNLOADS = 651
