/*
 * Wraps LearningTable's own invoke factory as a singleton function object, so it can be passed
 * wherever a ResponseReader-to-LearningTable mapper is expected.
 */
package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseReader

internal object LearningTableReader : Function1<ResponseReader, GetLearningTableByIdQuery.LearningTable> {
  override fun invoke(reader: ResponseReader): GetLearningTableByIdQuery.LearningTable = GetLearningTableByIdQuery.LearningTable.invoke(reader)
}
