/*
 * Declares the asynchronous admin-post operations; each reports through an optional callback
 * carrying a result, raw or parsed according to returnType, or an Error.
 */
package pridevan.adminposts

import com.velralin.networking.ResponseType
import model.pridevan.PageInfo

interface IAdminPostDataRequests {
    fun getAdminPosts(providerId: Long, page: Int, returnType: ResponseType, callback: ((Any?, Error?, PageInfo?) -> Unit)?)
    fun getAdminPostById(postId: Long, serviceFkey: String, returnType: ResponseType, callback: ((Any?, Error?) -> Unit)?)
    fun addCommentTo(
        postId: Long,
        serviceFkey: String,
        comment: String,
        returnType: ResponseType,
        callback: ((Any?, Error?) -> Unit)?
    )
}
