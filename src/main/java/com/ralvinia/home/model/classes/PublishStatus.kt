/*
 * Lists the pending, published and failed states used to track publishing.
 */
package com.ralvinia.home.model.classes

enum class PublishStatus {
    Pending,
    Published,
    Failed
}
