/*
 * Exposes parsing of LearningContentAsset.Fragments through the ResponseFieldMapper interface; map
 * passes the reader unchanged to Fragments.invoke and leaves all field reading to it, adding no
 * logic of its own.
 */
package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import com.ralvinia.sputnik.GetObservationByIdWithContentQuery.LearningContentAsset

class LearningContentAssetFragmentsFieldMapper :
        ResponseFieldMapper<LearningContentAsset.Fragments> {
    override fun map(responseReader: ResponseReader): LearningContentAsset.Fragments =
            LearningContentAsset.Fragments.invoke(responseReader)
}
