/*
 * Tells whether an icon comes from a URL or a resource.
 */
package com.ralvinia.home.model.enums

enum class IconSource {
    URL, RESOURCE
}
