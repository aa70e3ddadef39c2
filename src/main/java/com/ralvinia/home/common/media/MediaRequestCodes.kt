/*
 * Request codes identifying gallery, camera, video capture and trim results.
 */
package com.ralvinia.home.common.media

object MediaRequestCodes {
    const val GALLERY_PICKER_CODE = 9733
    const val CAMERA_CAPTURE_CODE = 9342
    const val VIDEO_CAPTURE_CODE = 2365
    const val TRIM_VIDEO_CODE = 7363
}
