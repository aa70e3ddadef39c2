/*
 * Time a success banner stays visible before DownloadMediaBannerHandler hides it.
 */
package com.ralvinia.home.common.media.download

const val THREE_SEC_IN_MS = 3000L
