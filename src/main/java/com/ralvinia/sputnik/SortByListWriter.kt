package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.InputFieldWriter
import com.ralvinia.sputnik.type.SortBy

/** Writes each sort criterion as an object item of the "sortBy" list variable. */
class SortByListWriter(private val sortBy: List<SortBy>) : InputFieldWriter.ListWriter {
  override fun write(listItemWriter: InputFieldWriter.ListItemWriter) {
    for (value in sortBy) {
      // Items keep the order of sortBy, so the first criterion stays first.
      listItemWriter.writeObject(value.marshaller())
    }
  }
}
