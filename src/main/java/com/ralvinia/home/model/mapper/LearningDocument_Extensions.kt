/*
 * Copies a LearningDocument's children, comments, contributors, id, insertion time and learning
 * outcomes into a LearningDocumentModel, taking the model's type from the caller's argument rather
 * than from the document.
 */
package com.ralvinia.home.model.mapper

import com.ralvinia.home.model.classes.LearningDocumentModel
import model.enums.EnumDocumentType
import model.learning.LearningDocument

fun LearningDocument.toLearningDocumentModel(documentType: EnumDocumentType): LearningDocumentModel {
    return LearningDocumentModel(
        children = this.children,
        comments = this.comments,
        contributors = this.contributors,
        id = this.id,
        insertedAt = this.insertedAt,
        learningOutcomes = this.learningOutcomes,
        type = documentType
    )
}
