package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.ralvinia.sputnik.GetObservationByIdWithContentQuery.Comment

/**
 * Stateless adapter exposing Comment's reader factory as a ResponseFieldMapper.
 */
class CommentFieldMapper : ResponseFieldMapper<Comment> {
    override fun map(responseReader: ResponseReader): Comment = Comment.invoke(responseReader)
}
