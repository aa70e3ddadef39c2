package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseWriter

/**
 * A null list writes no items, and each null contributor is written as null.
 */
internal object ContributorListWriter : Function2<List<GetObservationsQuery.Contributor?>?, ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(value: List<GetObservationsQuery.Contributor?>?, listItemWriter: ResponseWriter.ListItemWriter) {
    value?.forEach { value_ ->
      listItemWriter.writeObject(value_?.marshaller())
    }
  }
}
