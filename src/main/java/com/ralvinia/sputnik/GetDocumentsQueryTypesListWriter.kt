/*
 * Writes a list of strings as a list input, one string item per element, in the list's own order.
 */
package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.InputFieldWriter

class GetDocumentsQueryTypesListWriter(
  private val `value`: kotlin.collections.List<String>
) : InputFieldWriter.ListWriter {
  override fun write(listItemWriter: InputFieldWriter.ListItemWriter) {
    value.forEach { it -> listItemWriter.writeString(it) }
  }
}
