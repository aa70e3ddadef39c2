package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseReader
import com.ralvinia.sputnik.fragment.DocumentComment

/**
 * Object form of DocumentComment.invoke, usable wherever a (ResponseReader) -> DocumentComment is
 * expected.
 */
internal object DocumentCommentReader : Function1<ResponseReader, DocumentComment> {
    override fun invoke(reader: ResponseReader): DocumentComment =
        DocumentComment.invoke(reader)
}
