/*
 * Builds a GetLearningTableByIdQuery.Contributor from an element's ResponseReader via
 * Contributor.invoke, where Contributors1 supplies that reader when a contributors list item is
 * read as an object.
 */
package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.jvm.internal.Lambda

internal object GetLearningTableByIdQueryLearningTableCompanionInvoke1Contributors11 : Lambda<GetLearningTableByIdQuery.Contributor>(1), (ResponseReader) -> GetLearningTableByIdQuery.Contributor {
    override fun invoke(reader: ResponseReader): GetLearningTableByIdQuery.Contributor {
      return GetLearningTableByIdQuery.Contributor.invoke(reader)
     }
}
