/*
 * Wraps LearningContentAsset.invoke as a function object that reads one LearningContentAsset from
 * a ResponseReader and can be passed where a lambda is expected.
 */
package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseReader

internal object LearningContentAssetReader : (ResponseReader) -> GetObservationByIdWithContentQuery.LearningContentAsset {
  override fun invoke(reader: ResponseReader): GetObservationByIdWithContentQuery.LearningContentAsset =
      GetObservationByIdWithContentQuery.LearningContentAsset.invoke(reader)
}
