/*
 * Where a media item comes from: photo or video, gallery or camera.
 */
package com.ralvinia.home.common.media

enum class MediaSourceType {
    PHOTO_GALLERY,
    PHOTO_CAMERA,
    VIDEO_GALLERY,
    VIDEO_CAMERA
}
