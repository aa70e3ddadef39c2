package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.ralvinia.sputnik.GetObservationByIdWithContentQuery.Comment

/**
 * Maps Comment.Fragments, the nested fragment holder, apart from Comment itself; holds no state.
 */
class CommentFragmentsFieldMapper : ResponseFieldMapper<Comment.Fragments> {
    override fun map(responseReader: ResponseReader): Comment.Fragments =
            Comment.Fragments.invoke(responseReader)
}
