/*
 * Names the media sources a user can pick in the bottom sheet.
 */
package com.ralvinia.home.features.shared.media

enum class MediaInputType {
    PHOTO, VIDEO, GALLERY
}
