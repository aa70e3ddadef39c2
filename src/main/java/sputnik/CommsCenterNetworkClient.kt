/*
 * Forwards comms centre requests unchanged to one CommsCenterDataManager. These cover paged post
 * previews for a service, a single post, adding a comment, hub guest messages, and marking a hub
 * message as read. The client holds no state beyond that manager, and every outcome is delivered
 * through the nullable callback.
 */
package sputnik

import com.velralin.networking.ResponseType

import beltevel.commscenter.CommsCenterDataManager
import beltevel.commscenter.ICommsCenterDataRequests

import model.PageInfo

class CommsCenterNetworkClient : ICommsCenterDataRequests {

    private val commsCenterDataManager = CommsCenterDataManager()

    /**
     * first and cursor are forwarded as page size and position. A null cursor is passed on as
     * null, with no default chosen here.
     */
    override fun getCommsCenterPreviewsByServiceId(
        serviceFkey: String,
        first: Int,
        cursor: String?,
        returnType: ResponseType,
        callback: ((Any?, Error?, PageInfo?) -> Unit)?
    ) {
        commsCenterDataManager.getCommsCenterPreviewsByServiceId(serviceFkey, first, cursor, returnType, callback)
    }

    override fun getCommsCenterPostById(postFkey: String, returnType: ResponseType, callback: ((Any?, Error?, PageInfo?) -> Unit)?) {
        commsCenterDataManager.getCommsCenterPostById(postFkey, returnType, callback)
    }

    override fun createCommentForCommsCentre(
        postFkey: String,
        comment: String,
        returnType: ResponseType,
        callback: ((Any?, Error?, PageInfo?) -> Unit)?
    ) {
        commsCenterDataManager.createCommentForCommsCentre(postFkey, comment, returnType, callback)
    }

    override fun getCommsCentreHubGuestMessagesByServiceId(
        serviceFkey: String,
        returnType: ResponseType,
        callback: ((Any?, Error?, PageInfo?) -> Unit)?
    ) {
        commsCenterDataManager.getCommsCentreHubGuestMessagesByServiceId(serviceFkey, returnType, callback)
    }

    /**
     * Only the key, return type and callback are sent. No read state is kept on this client.
     */
    override fun markHubMessageAsRead(
        fkey: String,
        returnType: ResponseType,
        callback: ((Any?, Error?, PageInfo?) -> Unit)?
    ) {
        commsCenterDataManager.markHubMessageAsRead(fkey, returnType, callback)
    }
}
