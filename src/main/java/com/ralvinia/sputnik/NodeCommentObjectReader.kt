/*
 * Stateless singleton function that builds a GetObservationsQuery.Comment from an object's
 * ResponseReader through Comment's companion invoke.
 */
package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseReader

internal object NodeCommentObjectReader : Function1<ResponseReader, GetObservationsQuery.Comment> {
    override fun invoke(reader: ResponseReader): GetObservationsQuery.Comment =
        GetObservationsQuery.Comment.invoke(reader)
}
