package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseReader
import com.ralvinia.sputnik.fragment.DocumentComment

/**
 * Function form of DocumentComment parsing, for callers expecting a ResponseReader lambda.
 */
internal object CommentFragmentsDocumentCommentReader :
    Function1<ResponseReader, DocumentComment> {
    override fun invoke(reader: ResponseReader): DocumentComment = DocumentComment.invoke(reader)
}
