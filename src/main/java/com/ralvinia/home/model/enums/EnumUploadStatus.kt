/*
 * Three upload states: pending, failed and uploaded.
 */
package com.ralvinia.home.model.enums

enum class EnumUploadStatus {
    PENDING,
    FAILED,
    UPLOADED
}
