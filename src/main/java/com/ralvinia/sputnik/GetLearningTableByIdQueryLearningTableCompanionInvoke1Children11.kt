/*
 * Inner step paired with Children1, which takes the reader for a single list element's object and
 * builds a GetLearningTableByIdQuery.Child through Child.invoke.
 */
package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.jvm.internal.Lambda

internal object GetLearningTableByIdQueryLearningTableCompanionInvoke1Children11 : Lambda<GetLearningTableByIdQuery.Child>(1), (ResponseReader) -> GetLearningTableByIdQuery.Child {
    override fun invoke(reader: ResponseReader): GetLearningTableByIdQuery.Child {
      return GetLearningTableByIdQuery.Child.invoke(reader)
     }
}
