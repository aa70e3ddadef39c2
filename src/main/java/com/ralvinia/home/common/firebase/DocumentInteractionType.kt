/*
 * Interaction kinds; FirebaseDatabase stores each name lowercased, e.g. "view".
 */
package com.ralvinia.home.common.firebase

enum class DocumentInteractionType {
    View,
    Comment,
    React,
}
