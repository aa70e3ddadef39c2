/*
 * Writes a list of Medium values through a list item writer, one writeObject call per entry, in
 * list order.
 */
package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseWriter

internal object GetChildMediaQueryNodeMarshallerMediumWriter : Function2<List<GetChildMediaQuery.Medium?>?,
    ResponseWriter.ListItemWriter, Unit> {
  public override fun invoke(list: List<GetChildMediaQuery.Medium?>?, listItemWriter: ResponseWriter.ListItemWriter) {
    // A null list writes no items; a null Medium reaches writeObject as a null marshaller.
    list?.forEach { item: GetChildMediaQuery.Medium? ->
      listItemWriter.writeObject(item?.marshaller())
    }
  }
}
