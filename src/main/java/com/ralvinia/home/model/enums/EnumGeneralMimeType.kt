/*
 * Broad media kinds: video, image, or anything else as Other.
 */
package com.ralvinia.home.model.enums

enum class EnumGeneralMimeType {
    Video, Image, Other
}
