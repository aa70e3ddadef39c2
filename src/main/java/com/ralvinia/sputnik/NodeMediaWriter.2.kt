package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseWriter

internal object NodeMediaWriter : Function2<List<GetDocumentsByChildIdQuery.Medium?>?,
    ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(
    list: List<GetDocumentsByChildIdQuery.Medium?>?,
    listItemWriter: ResponseWriter.ListItemWriter
  ) {
    // A null list writes no items. Null media entries still reach writeObject as null, not
    // skipped.
    list?.forEach { value ->
      listItemWriter.writeObject(value?.marshaller())
    }
  }
}
