/*
 * Builds a DocumentSummary list item from a Document. Media are sorted by id, and child names are
 * limited to the stored parent guardian's own children.
 */
package com.ralvinia.home.model.mapper

import com.velralin.model.Child
import com.ralvinia.home.model.classes.DocumentSummary
import com.ralvinia.home.repositories.ParentGuardianRepository
import model.enums.EnumDocumentType
import model.learning.Document

object DocumentSummaryMapper {
    fun create(document: Document): DocumentSummary {
        // Null media stays null rather than becoming an empty list.
        val sortedMedia = document.media?.sortedBy { it.id }

        // EnumDocumentType.valueOf throws IllegalArgumentException if the uppercased type names no
        // constant. A missing comment count becomes 0, and the reaction count is always 0.
        return DocumentSummary(
            id = document.id,
            type = EnumDocumentType.valueOf(document.type.uppercase()),
            childNames = filterOnlyParentGuardianChildren(document.children),
            title = document.title,
            description = document.previewText,
            insertedAt = document.insertedAt,
            date = document.documentDate,
            media = sortedMedia,
            responseCount = document.commentsCount ?: 0,
            reactionCount = 0,
        )
    }

    /**
     * Returns an empty list when no parent guardian is stored or the document has no children. For
     * example, document children A and B, with only A's fkey among the guardian's children, give
     * just A's first name. A null first name contributes an empty string.
     */
    private fun filterOnlyParentGuardianChildren(allChildren: List<Child>?): List<String> {
        val parentGuardianRepository = ParentGuardianRepository()

        parentGuardianRepository.parentGuardian.value?.let { parentGuardian ->
            val parentGuardianChildrenFkey = parentGuardian.children.map { it.fkey }
            allChildren?.let { allChildren ->
                return allChildren
                    .filter { parentGuardianChildrenFkey.contains(it.fkey) }
                    .map { it.firstName ?: "" }
            }
        }
        return listOf()
    }
}
