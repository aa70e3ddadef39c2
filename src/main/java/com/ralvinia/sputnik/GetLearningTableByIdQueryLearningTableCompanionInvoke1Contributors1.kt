/*
 * Maps one entry of a contributors list by calling readObject on the ListItemReader with
 * Contributors11, which turns the entry's object reader into a
 * GetLearningTableByIdQuery.Contributor.
 */
package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.jvm.internal.Lambda

internal object GetLearningTableByIdQueryLearningTableCompanionInvoke1Contributors1 : Lambda<GetLearningTableByIdQuery.Contributor>(1), (ResponseReader.ListItemReader) -> GetLearningTableByIdQuery.Contributor {
    override fun invoke(reader: ResponseReader.ListItemReader): GetLearningTableByIdQuery.Contributor {
      return reader.readObject(GetLearningTableByIdQueryLearningTableCompanionInvoke1Contributors11)
     }
}
