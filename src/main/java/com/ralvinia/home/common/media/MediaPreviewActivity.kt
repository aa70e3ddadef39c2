package com.ralvinia.home.common.media

/**
 * Request codes for download and sharing; keep them distinct from other codes in use.
 */
const val DOWNLOAD_SHARING_REQUEST_CODE = 283745
const val SHARING_PERMISSION_REQUEST_CODE = 182376
