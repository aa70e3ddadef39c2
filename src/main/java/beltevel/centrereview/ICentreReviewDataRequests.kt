package beltevel.centrereview

import com.velralin.networking.ResponseType
import model.PageInfo

/**
 * Deprecating the interface warns every implementer and caller. Removing it also means removing
 * CentreReviewDataManager, which implements it.
 */
@Deprecated("The Space project is officially off," +
        " remove this interface once the feature is removed from wall-e and eve")
/**
 * An interface that defines the contract for fetching centre review data from the back-end
 */
interface ICentreReviewDataRequests {

    /**
     * Request to fetch centre review data from the back-end.
     * @param serviceFkey the service fkey for the current service
     * @param returnType specifies the type of object which the callback will receive
     * @param callback callback object containing the centre review response data
     */
    fun getCentreReview(serviceFkey: String,
                        returnType: ResponseType = ResponseType.Object,
                        callback: ((Any?, Error?, PageInfo?) -> Unit)?)

}
