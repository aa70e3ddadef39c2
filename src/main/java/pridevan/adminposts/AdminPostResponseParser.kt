/*
 * Turns office API news feed bodies into the app's AdminPost and Comment objects. The body is
 * parsed once into a JSON object, and the list, page info, single post and comment readers all
 * decode from that object. A list, post or comment reader throws when the body does not have the
 * shape it expects; only getPageInfo tolerates a missing part.
 */
package pridevan.adminposts

import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject
import model.Comment
import model.messages.AdminPost
import model.pridevan.PageInfo
import model.pridevan.PostComment
import model.pridevan.ServiceAdminPost
import networking.JsonKeys

/**
 * Reads the office API news feed replies: a list of posts under "newsfeed_posts" with its
 * "pagination", one post with its centre, or one comment. A body of another shape throws.
 */
class AdminPostResponseParser(private val response: String) {

    private val json = Json { ignoreUnknownKeys = true }

    /**
     * Parsed on first use and then shared by every reader; a body that is not a JSON object throws
     * at that point.
     */
    private val body: JsonObject by lazy { json.parseToJsonElement(response).jsonObject }

    /**
     * getValue throws when the body has no newsfeed_posts key.
     */
    fun asSummaryList(): List<AdminPost> = json.decodeFromJsonElement(
        ListSerializer(ServiceAdminPost.serializer()), body.getValue(POSTS_KEY)
    ).map { it.toAdminPost() }

    /**
     * Null, rather than an exception, when the body has no pagination key.
     */
    fun getPageInfo(): PageInfo? =
        body[JsonKeys.paginationKey]?.let { json.decodeFromJsonElement(PageInfo.serializer(), it) }

    fun asAdminPost(): AdminPost = json.decodeFromJsonElement(ServiceAdminPost.serializer(), body).toAdminPost()

    fun asComment(): Comment = json.decodeFromJsonElement(PostComment.serializer(), body).toComment()

    /**
     * The full body takes precedence over the summary; with neither, the post text is an empty
     * string.
     */
    private fun ServiceAdminPost.toAdminPost() = AdminPost(
        postSummary.postId,
        service.toAdminPostService(),
        postSummary.createdAt,
        postSummary.title,
        postSummary.body ?: postSummary.summary ?: ""
    ).also { post ->
        post.author = postSummary.author
        post.link = postSummary.attachments?.link
        post.bannerImage = postSummary.attachments?.bannerImage
        post.comments = postSummary.comments?.map { it.toComment() } ?: listOf()
    }

    /**
     * A comment with no author gets an empty model.Author, so callers never see a null author.
     */
    private fun PostComment.toComment() = Comment(commentId, comment, createdAt, author ?: model.Author())

    private companion object {
        const val POSTS_KEY = "newsfeed_posts"
    }
}
