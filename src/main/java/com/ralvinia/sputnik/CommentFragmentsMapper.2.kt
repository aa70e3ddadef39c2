package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * A [ResponseFieldMapper] that reads the [GetObservationByIdQuery.Comment.Fragments] from the response.
 */
class CommentFragmentsMapper : ResponseFieldMapper<GetObservationByIdQuery.Comment.Fragments> {
    /**
     * Holds no state; Fragments.invoke does the reading, so one instance can serve every comment.
     */
    override fun map(responseReader: ResponseReader): GetObservationByIdQuery.Comment.Fragments =
        GetObservationByIdQuery.Comment.Fragments.invoke(responseReader)
}
