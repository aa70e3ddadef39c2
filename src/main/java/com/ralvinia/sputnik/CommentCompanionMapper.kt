/*
 * Exposes the companion invoke of GetObservationsQuery.Comment as an Apollo ResponseFieldMapper,
 * building a Comment from the reader passed in.
 */
package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class CommentCompanionMapper : ResponseFieldMapper<GetObservationsQuery.Comment> {
    override fun map(responseReader: ResponseReader): GetObservationsQuery.Comment =
        GetObservationsQuery.Comment.invoke(responseReader)
}
