package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseWriter

internal object ContributorListWriter : Function2<List<GetObservationByIdQuery.Contributor?>?, ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(contributors: List<GetObservationByIdQuery.Contributor?>?, listItemWriter: ResponseWriter.ListItemWriter) {
    // A null list makes no writeObject calls; a null contributor is forwarded as null.
    contributors?.forEach { listItemWriter.writeObject(it?.marshaller()) }
  }
}
