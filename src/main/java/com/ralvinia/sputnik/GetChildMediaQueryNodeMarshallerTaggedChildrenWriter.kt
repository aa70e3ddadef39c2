/*
 * Writes a list of TaggedChildren values through a list item writer, one writeObject call per
 * entry, in list order.
 */
package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.ResponseWriter

internal object GetChildMediaQueryNodeMarshallerTaggedChildrenWriter : Function2<List<GetChildMediaQuery.TaggedChildren?>?,
    ResponseWriter.ListItemWriter, Unit> {
  public override fun invoke(list: List<GetChildMediaQuery.TaggedChildren?>?, listItemWriter: ResponseWriter.ListItemWriter) {
    // A null list writes no items; a null TaggedChildren entry reaches writeObject as a null
    // marshaller.
    list?.forEach { item: GetChildMediaQuery.TaggedChildren? ->
      listItemWriter.writeObject(item?.marshaller())
    }
  }
}
