/*
 * Singleton function object that builds a GetLearningTableByIdQuery.ParentGuardian by calling
 * ParentGuardian.invoke on a ResponseReader, so the step can be passed around as a plain function
 * value.
 */
package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.jvm.internal.Lambda

internal object GetLearningTableByIdQueryDataCompanionInvoke1ParentGuardian1 : Lambda<GetLearningTableByIdQuery.ParentGuardian>(1), (ResponseReader) -> GetLearningTableByIdQuery.ParentGuardian {
    override fun invoke(reader: ResponseReader): GetLearningTableByIdQuery.ParentGuardian {
      return GetLearningTableByIdQuery.ParentGuardian.invoke(reader)
     }
}
