/*
 * Choices the download bottom sheet reports to its listener: single, all, or cancel.
 */
package com.ralvinia.home.common.media.download

enum class DownloadBottomSheetOptions {
    SINGLE, All, CANCEL
}
