package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.InputFieldWriter
import com.ralvinia.sputnik.type.SortBy
import java.io.IOException

class SortByListWriter(
  private val value: List<SortBy>?
) : InputFieldWriter.ListWriter {
  @Throws(IOException::class)
  override fun write(listItemWriter: InputFieldWriter.ListItemWriter) {
    // Requires a non-null list, or this throws NullPointerException when writing.
    value!!.forEach { value_ ->
      listItemWriter.writeObject(value_.marshaller())
    }
  }
}
