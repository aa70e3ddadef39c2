package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseWriter

internal object CommentListWriter : Function2<List<GetObservationByIdQuery.Comment?>?, ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(comments: List<GetObservationByIdQuery.Comment?>?, listItemWriter: ResponseWriter.ListItemWriter) {
    // A null list writes nothing; a null comment reaches writeObject as a null marshaller.
    comments?.forEach { listItemWriter.writeObject(it?.marshaller()) }
  }
}
