/*
 * Writes a list of LearningContentAsset objects to a response list writer, handing each element's
 * marshaller to writeObject.
 */
package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseWriter

internal object LearningContentAssetsWriter : (List<GetObservationByIdWithContentQuery.LearningContentAsset?>?,
    ResponseWriter.ListItemWriter) -> Unit {
  override fun invoke(value: List<GetObservationByIdWithContentQuery.LearningContentAsset?>?,
      listItemWriter: ResponseWriter.ListItemWriter): Unit {
    // A null list writes no items, and a null element passes a null marshaller.
    value?.forEach { listItemWriter.writeObject(it?.marshaller()) }
  }
}
