/*
 * Groups a learning document's children, comments, contributors, outcomes and type under its id,
 * with the insert time kept as a string.
 */
package com.ralvinia.home.model.classes

import com.velralin.model.Child
import model.Contributor
import model.enums.EnumDocumentType
import model.learning.DocumentComment
import model.learning.Outcome

data class LearningDocumentModel(
    val children: List<Child>,
    val comments: List<DocumentComment>,
    val contributors: List<Contributor>,
    val id: Int,
    val insertedAt: String,
    val learningOutcomes: List<Outcome>,
    val type: EnumDocumentType
)
