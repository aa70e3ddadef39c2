/*
 * Names the two learning gallery filter choices: all items or favourites.
 */
package com.ralvinia.home.model.classes

enum class LearningGalleryFilter {
    ALL,
    FAVOURITES
}
