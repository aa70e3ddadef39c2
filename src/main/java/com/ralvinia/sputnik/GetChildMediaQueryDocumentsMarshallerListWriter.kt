/*
 * Writes a list of Edge values through a list item writer, one writeObject call per entry, in list
 * order.
 */
package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseWriter

internal object GetChildMediaQueryDocumentsMarshallerListWriter : Function2<List<GetChildMediaQuery.Edge?>?,
    ResponseWriter.ListItemWriter, Unit> {
  public override fun invoke(list: List<GetChildMediaQuery.Edge?>?, listItemWriter: ResponseWriter.ListItemWriter) {
    // A null list writes no items; a null Edge reaches writeObject as a null marshaller.
    list?.forEach { item: GetChildMediaQuery.Edge? ->
      listItemWriter.writeObject(item?.marshaller())
    }
  }
}
