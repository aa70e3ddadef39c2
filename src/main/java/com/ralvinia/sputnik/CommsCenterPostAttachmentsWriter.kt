package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseWriter
import com.ralvinia.sputnik.GetCommsCenterPostByFkeyQuery.Attachment

internal object CommsCenterPostAttachmentsWriter : (
    List<
        @JvmSuppressWildcards
        Attachment?>?,
    ResponseWriter.ListItemWriter,
) -> Unit {
  // A null list writes nothing; null items are written as null objects.
  override fun invoke(list: List<Attachment?>?, listItemWriter: ResponseWriter.ListItemWriter) {
    // Item order is preserved, and a null item passes a null marshaller to writeObject instead of
    // being skipped.
    list?.forEach { listItem ->
      listItemWriter.writeObject(listItem?.marshaller())
    }
  }
}
