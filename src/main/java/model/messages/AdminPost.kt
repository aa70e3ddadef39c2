/*
 * Serializable post record with fixed identifying fields plus optional details that can be set
 * after construction.
 */
package model.messages

import com.velralin.model.Service
import kotlinx.serialization.Serializable
import model.Author
import model.Comment

@Serializable
data class AdminPost(
    val id: Long,
    val service: Service,
    val createdAt: String,
    val title: String,
    val body: String
) {
    /**
     * Body properties like these are left out of the data class's equals, hashCode, copy and
     * toString.
     */
    var author: Author? = null
    var link: String? = null
    var bannerImage: String? = null
    var comments: List<Comment> = listOf()
}
