/*
 * Exposes LearningContentAsset parsing through the ResponseFieldMapper interface; map passes the
 * reader unchanged to LearningContentAsset.invoke and leaves all field reading to it.
 */
package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.ralvinia.sputnik.GetObservationByIdWithContentQuery.LearningContentAsset

class LearningContentAssetFieldMapper : ResponseFieldMapper<LearningContentAsset> {
    override fun map(responseReader: ResponseReader): LearningContentAsset =
            LearningContentAsset.invoke(responseReader)
}
