/*
 * Singleton one-argument function object that turns a ResponseReader into a DocumentComment by
 * delegating to DocumentComment.invoke, usable wherever a reader-to-fragment function is expected.
 */
package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseReader
import com.ralvinia.sputnik.fragment.DocumentComment
import kotlin.jvm.internal.Lambda

internal object GetLearningTableByIdQueryCommentFragmentsCompanionInvoke1DocumentComment1 :
        Lambda<DocumentComment>(1), (ResponseReader) -> DocumentComment {
    override fun invoke(reader: ResponseReader): DocumentComment {
      return DocumentComment.invoke(reader)
     }
}
