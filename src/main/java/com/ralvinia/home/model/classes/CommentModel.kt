package com.ralvinia.home.model.classes

import java.io.Serializable
import model.learning.DocumentComment

/**
 * Model to handle edit comments and publish status
 */
data class CommentModel(
        var comment: DocumentComment,
        var status: PublishStatus
) : Serializable
