/*
 * Fetches a centre's review by building a GraphQL query from the service key and passing it to
 * GraphClient.send, whereas the attendance mutations go through create. The nullable callback is
 * forwarded unchanged.
 */
package beltevel.centrereview

import com.velralin.networking.ResponseType
import com.ralvinia.sputnik.GetCentreReviewQuery
import data.graphql.apollo.GraphClient
import model.PageInfo

@Deprecated("The Space project is officially off," +
        " remove this class once the feature is removed from wall-e and eve")
class CentreReviewDataManager: ICentreReviewDataRequests {

    override fun getCentreReview(serviceFkey: String,
                                 returnType: ResponseType,
                                 callback: ((Any?, Error?, PageInfo?) -> Unit)?) {

        val query = GetCentreReviewQuery(serviceFkey)
        GraphClient.send(query, returnType, callback)
    }

}
