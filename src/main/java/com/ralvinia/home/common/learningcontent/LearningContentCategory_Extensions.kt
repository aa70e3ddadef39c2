/*
 * Picks the category whose id matches the given id, else the first one; null when the list is
 * empty.
 */
package com.ralvinia.home.common.learningcontent

import model.learningcontent.LearningContentCategory

fun List<LearningContentCategory>.getSelectedOrFirst(selectedCategoryId: Int?) =
    selectedCategoryId?.let { selectedId ->
        firstOrNull { it.id == selectedId }
    } ?: firstOrNull()
