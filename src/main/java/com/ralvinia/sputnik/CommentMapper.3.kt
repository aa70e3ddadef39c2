package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * A [ResponseFieldMapper] that reads a [GetObservationByIdQuery.Comment] from the response.
 */
class CommentMapper : ResponseFieldMapper<GetObservationByIdQuery.Comment> {
    /**
     * Holds no state and hands all parsing to Comment.invoke, so one instance can be shared.
     */
    override fun map(responseReader: ResponseReader): GetObservationByIdQuery.Comment =
        GetObservationByIdQuery.Comment.invoke(responseReader)
}
