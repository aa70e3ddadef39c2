package beltevel.commscenter

import com.velralin.networking.ResponseType
import model.PageInfo

/**
 * Interface for Comms Center data requests
 */
interface ICommsCenterDataRequests {
    
    // MARK: - Comms Center Posts
    
    /**
     * Get Comms Center Post by its unique key
     * 
     * @param postFkey The key for a post
     * @param returnType Response type
     * @param callback Callback with result
     */
    fun getCommsCenterPostById(
        postFkey: String,
        returnType: ResponseType = ResponseType.Object,
        callback: ((Any?, Error?, PageInfo?) -> Unit)?
    )
    
    /**
     * Get Comms Center Posts by service ID with pagination
     * 
     * @param serviceFkey The key for a service
     * @param first The maximum number of posts this request will fetch
     * @param cursor Related to last/first items pagination
     * @param returnType Response type
     * @param callback Callback with result
     */
    fun getCommsCenterPreviewsByServiceId(
        serviceFkey: String,
        first: Int,
        cursor: String? = null,
        returnType: ResponseType = ResponseType.Object,
        callback: ((Any?, Error?, PageInfo?) -> Unit)?
    )
    
    // MARK: - Comments
    
    /**
     * Create a comment for the Comms Center post with a post fkey
     * 
     * @param postFkey The key for a post
     * @param comment The content for a comment
     * @param returnType Response type
     * @param callback Callback with result
     */
    fun createCommentForCommsCentre(
        postFkey: String,
        comment: String,
        returnType: ResponseType = ResponseType.Object,
        callback: ((Any?, Error?, PageInfo?) -> Unit)?
    )
    
    // MARK: - Guest Messages
    
    /**
     * Get guest messages by service id
     * 
     * @param serviceFkey The key for a service
     * @param returnType Response type
     * @param callback Callback with result
     */
    fun getCommsCentreHubGuestMessagesByServiceId(
        serviceFkey: String,
        returnType: ResponseType = ResponseType.Object,
        callback: ((Any?, Error?, PageInfo?) -> Unit)?
    )
    
    /**
     * Mark comms center hub message as read
     * 
     * @param fkey The key for a hub message
     * @param returnType Response type
     * @param callback Callback with result
     */
    fun markHubMessageAsRead(
        fkey: String,
        returnType: ResponseType = ResponseType.Object,
        callback: ((Any?, Error?, PageInfo?) -> Unit)?
    )
}
