/*
 * Exposes the companion invoke of GetObservationsQuery.Comment.Fragments as an Apollo
 * ResponseFieldMapper; map hands the reader over unchanged and returns the built Fragments.
 */
package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class CommentFragmentsCompanionMapper : ResponseFieldMapper<GetObservationsQuery.Comment.Fragments> {
    override fun map(responseReader: ResponseReader): GetObservationsQuery.Comment.Fragments =
        GetObservationsQuery.Comment.Fragments.invoke(responseReader)
}
