/*
 * Converts an AdminPost, with its author and comments, into the app's message models, and turns a
 * message comment back into a published CommentModel for display. toAdminMessage builds the
 * summary first and then fills in the remaining fields. Each Comment goes through
 * toMessageComment, which reuses Author.toAuthor for its author.
 */
package com.ralvinia.home.model.mapper

import com.ralvinia.home.model.classes.CommentModel
import com.ralvinia.home.model.classes.PublishStatus
import com.ralvinia.home.model.classes.account.message.AdminMessage
import com.ralvinia.home.model.classes.account.message.MessageComment
import com.ralvinia.home.model.classes.account.message.MessageSummary
import com.ralvinia.home.model.classes.account.message.Author as MessageAuthor
import hodor.authentication.HodorStrategy
import model.Author
import model.Comment
import model.learning.DocumentComment
import model.learning.DocumentCommentAuthor
import model.messages.AdminPost

fun AdminPost.toAdminMessage(): AdminMessage {
    return AdminMessage(this.toMessageSummary()).apply {
        bannerImage = this@toAdminMessage.bannerImage
        link = this@toAdminMessage.link
        // A null author stays null. Comments are mapped in their given order, so an empty list
        // gives an empty list.
        author = this@toAdminMessage.author?.toAuthor()
        comments = this@toAdminMessage.comments.map { it.toMessageComment() }
    }
}

fun AdminPost.toMessageSummary(): MessageSummary {
    return MessageSummary(
        id = id,
        title = title,
        createdDateTime = createdAt,
        body = body,
        service = service,
    )
}

/**
 * A null name becomes an empty string, so MessageAuthor always receives a name.
 */
fun Author.toAuthor(): MessageAuthor {
    return MessageAuthor(
        name = name ?: "",
        image = image,
    )
}

fun Comment.toMessageComment(): MessageComment {
    return MessageComment(
        id = id,
        createdAt = insertedAt,
        author = this.author.toAuthor(),
        comment = content,
    )
}

/**
 * The author is tagged with the Parent strategy and gets empty fkey and userRef, because the
 * message author supplies only a name and an image. The status is always Published.
 */
fun MessageComment.toCommentModel(): CommentModel {
    return CommentModel(
        comment = DocumentComment(
            id = id,
            content = comment,
            insertedAt = createdAt,
            author = DocumentCommentAuthor(
                fkey = "",
                userRef = "",
                image = author.image,
                name = author.name,
                type = HodorStrategy.Parent.toString(),
            )
        ),
        status = PublishStatus.Published,
    )
}
