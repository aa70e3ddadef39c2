/*
 * Parses a DocumentComment fragment from a ResponseReader by delegating to DocumentComment.invoke,
 * as a reusable function object.
 */
package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseReader
import com.ralvinia.sputnik.fragment.DocumentComment

internal object DocumentCommentLambda : Function1<ResponseReader, DocumentComment> {
    override fun invoke(reader: ResponseReader): DocumentComment = DocumentComment.invoke(reader)
}
