/*
 * Reads one element of a children list: invoke asks the ListItemReader to read that element as an
 * object, and Children11 then builds the Child from the object's reader.
 */
package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.jvm.internal.Lambda

internal object GetLearningTableByIdQueryLearningTableCompanionInvoke1Children1 : Lambda<GetLearningTableByIdQuery.Child>(1), (ResponseReader.ListItemReader) -> GetLearningTableByIdQuery.Child {
    override fun invoke(reader: ResponseReader.ListItemReader): GetLearningTableByIdQuery.Child {
      return reader.readObject(GetLearningTableByIdQueryLearningTableCompanionInvoke1Children11)
     }
}
