/*
 * Exposes admin post requests (a paged listing by provider, a fetch by id, and adding a comment)
 * by forwarding each call unchanged to one AdminPostDataManager. That manager is built from the
 * shared secret given at construction. Results and errors arrive only through the nullable
 * callback.
 */
package sputnik

import com.velralin.networking.ResponseType

import model.pridevan.PageInfo

import pridevan.adminposts.AdminPostDataManager
import pridevan.adminposts.IAdminPostDataRequests

class AdminPostNetworkClient(sharedSecret: String) : IAdminPostDataRequests {
    /**
     * The secret is handed only to this manager, and the client does not keep its own copy.
     */
    private val adminPostDataManager = AdminPostDataManager(sharedSecret)

    override fun getAdminPosts(
        providerId: Long,
        page: Int,
        returnType: ResponseType,
        callback: ((Any?, Error?, PageInfo?) -> Unit)?
    ) {
        adminPostDataManager.getAdminPosts(providerId, page, returnType, callback)
    }

    override fun getAdminPostById(
        postId: Long,
        serviceFkey: String,
        returnType: ResponseType,
        callback: ((Any?, Error?) -> Unit)?
    ) {
        adminPostDataManager.getAdminPostById(postId, serviceFkey, returnType, callback)
    }

    override fun addCommentTo(
        postId: Long,
        serviceFkey: String,
        comment: String,
        returnType: ResponseType,
        callback: ((Any?, Error?) -> Unit)?
    ) {
        adminPostDataManager.addCommentTo(postId, serviceFkey, comment, returnType, callback)
    }
}
