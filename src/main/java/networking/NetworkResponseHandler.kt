/*
 * Parses the held JSON object on a coroutine launched in GlobalScope with applicationDispatcher,
 * so parse returns before the callback runs. The JSON is turned back into a string and handed to
 * NetworkResponseParser.parse. A ParentGuardian, Service or User result is passed to the callback
 * whole. A SuccessResponse is unwrapped to its response field, together with its pageInfo, when
 * that field has one of the accepted types. Any other result gets an "Unsupported object status"
 * error.
 */
package networking

import com.velralin.common.applicationDispatcher
import com.velralin.common.logMessage
import com.velralin.model.ParentGuardian
import com.velralin.model.Service
import com.velralin.model.User
import com.velralin.model.bookings.BookingGraph
import com.velralin.model.bookings.BookingRequestGraph
import com.velralin.model.financial.FinancialSummary
import data.NetworkResponseParser
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.serialization.json.JsonObject
import model.Event
import model.PageInfo
import model.SuccessResponse
import model.centrereview.CentreReview
import model.commscenter.CommsCenterPost
import model.financial.FinanceStatement
import model.financial.FinanceTransactions
import model.incident.IncidentRecord
import model.learning.LearningDocument
import model.learning.Moment
import model.learning.Observation
import model.learningcontent.LearningContentAsset

class NetworkResponseHandler(
    private val response: JsonObject,
) {

    fun parse(callback: ((Any?, Error?, PageInfo?) -> Unit)?) {
        GlobalScope.launch(applicationDispatcher) {
            // Set to true only once parsing succeeds. An exception thrown after that point,
            // including one from inside the callback itself, is logged but never causes a second
            // callback with an error.
            var parsed = false
            try {
                val obj = NetworkResponseParser.parse(response.toString())
                parsed = true
                when(obj) {
                    is ParentGuardian -> callback?.invoke(obj, null, null)
                    is Service -> callback?.invoke(obj, null, null)
                    is User -> callback?.invoke(obj, null, null)
                    is SuccessResponse<*, *> -> {
                        // List and Map are checked without their element types, so any list or map
                        // is accepted. For example, a response of List<Observation> or of an empty
                        // list passes this check.
                        if (obj.response is List<*> ||
                            obj.response is Observation ||
                            obj.response is Moment ||
                            obj.response is LearningDocument ||
                            obj.response is IncidentRecord ||
                            obj.response is Event ||
                            obj.response is CommsCenterPost ||
                            obj.response is LearningContentAsset ||
                            obj.response is BookingGraph ||
                            obj.response is BookingRequestGraph ||
                            obj.response is FinanceTransactions ||
                            obj.response is FinancialSummary ||
                            obj.response is FinanceStatement ||
                            obj.response is CentreReview ||
                            obj.response is String ||
                            obj.response is Map<*, *> ||
                            obj.response is Int) {
                            // Only this branch forwards pageInfo. Every other callback in this
                            // method passes null for it.
                            callback?.invoke(obj.response, null, obj.pageInfo)
                        } else {
                            callback?.invoke(null,Error("Unsupported object status"), null)
                        }
                    }
                    else -> callback?.invoke(null,Error("Unsupported object status"), null)
                }
            } catch (ex: Throwable) {
                // Every caught Throwable is logged, whether or not the callback is invoked
                // afterwards.
                logMessage("Exception: ${ex.message}")
                if (!parsed) callback?.invoke(null, Error(ex), null)
            }
        }
    }
}
