/*
 * Turns one list item into a LearningContentAsset: readObject supplies a nested ResponseReader,
 * and LearningContentAssetReader parses it.
 */
package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseReader

internal object LearningContentAssetsReader : (ResponseReader.ListItemReader) -> GetObservationByIdWithContentQuery.LearningContentAsset {
  override fun invoke(reader: ResponseReader.ListItemReader): GetObservationByIdWithContentQuery.LearningContentAsset =
      reader.readObject<GetObservationByIdWithContentQuery.LearningContentAsset> {
    // Reusing the single-object reader means list items and single assets are parsed by the same
    // code.
    LearningContentAssetReader.invoke(it)
  }
}
