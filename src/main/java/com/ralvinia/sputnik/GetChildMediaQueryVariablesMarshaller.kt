/*
 * Writes the query's variables into an Apollo InputFieldWriter, always writing childFkey, liked
 * and first, and writing after only when it is defined.
 */
package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

class GetChildMediaQueryVariablesMarshaller(private val query: GetChildMediaQuery) : InputFieldMarshaller {
  override fun marshal(writer: InputFieldWriter) {
    writer.writeString("childFkey", query.childFkey);
    writer.writeBoolean("liked", query.liked)
    writer.writeInt("first", query.first);
    // An undefined after leaves the key out entirely instead of writing a null value.
    if (query.after.defined) {
      writer.writeString("after", query.after.value)
    }
  }
}
