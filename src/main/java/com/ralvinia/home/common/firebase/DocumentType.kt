/*
 * Document kinds referred to by an interaction, stored lowercased, e.g. "plan".
 */
package com.ralvinia.home.common.firebase

enum class DocumentType {
    Observation,
    Plan,
    Story,
}
