/*
 * Per-element reader for a comments list, where each item is read with readObject, which hands an
 * object reader to Comments11 to construct the GetLearningTableByIdQuery.Comment.
 */
package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.jvm.internal.Lambda

internal object GetLearningTableByIdQueryLearningTableCompanionInvoke1Comments1 : Lambda<GetLearningTableByIdQuery.Comment>(1), (ResponseReader.ListItemReader) -> GetLearningTableByIdQuery.Comment {
    override fun invoke(reader: ResponseReader.ListItemReader): GetLearningTableByIdQuery.Comment {
      return reader.readObject(GetLearningTableByIdQueryLearningTableCompanionInvoke1Comments11)
     }
}
