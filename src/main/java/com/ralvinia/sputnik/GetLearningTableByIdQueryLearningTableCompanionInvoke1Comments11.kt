/*
 * Object-level half of reading a comment list, where Comments1 passes in the element's
 * ResponseReader and it returns GetLearningTableByIdQuery.Comment.invoke applied to that reader.
 */
package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.jvm.internal.Lambda

internal object GetLearningTableByIdQueryLearningTableCompanionInvoke1Comments11 : Lambda<GetLearningTableByIdQuery.Comment>(1), (ResponseReader) -> GetLearningTableByIdQuery.Comment {
    override fun invoke(reader: ResponseReader): GetLearningTableByIdQuery.Comment {
      return GetLearningTableByIdQuery.Comment.invoke(reader)
     }
}
