package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.ralvinia.sputnik.type.CustomType

/** Writes the query's variables; optional inputs are written only when defined. */
internal class VariablesMarshaller(
  private val query: GetChildEventsQuery
) : InputFieldMarshaller {
  override fun marshal(writer: InputFieldWriter) {
    // Undefined inputs are omitted from the variables; a defined input with a null value still
    // writes the key with a null list.
    if (query.childFkeys.defined) {
      writer.writeList("childFkeys", query.childFkeys.value?.let { listItem ->
        InputFieldWriter.ListWriter { listItemWriter ->
          listItem.forEach { listItem_ ->
            listItemWriter.writeString(listItem_)
          }
        }
      })
    }
    if (query.categories.defined) {
      // Enum entries are sent by rawValue; a null entry writes a null string.
      writer.writeList("categories", query.categories.value?.let { listItem ->
        InputFieldWriter.ListWriter { listItemWriter ->
          listItem.forEach { listItem_ ->
            listItemWriter.writeString(listItem_?.rawValue)
          }
        }
      })
    }
    // These variables are always written, unlike the optional inputs.
    writer.writeCustom("startDate", CustomType.DATE, query.startDate)
    writer.writeCustom("endDate", CustomType.DATE, query.endDate)
    writer.writeInt("first", query.first)
    if (query.after.defined) {
      writer.writeString("after", query.after.value)
    }
    if (query.sortBy.defined) {
      writer.writeList("sortBy", query.sortBy.value?.let { listItem ->
        InputFieldWriter.ListWriter { listItemWriter ->
          listItem.forEach { listItem_ ->
            listItemWriter.writeObject(listItem_?.marshaller())
          }
        }
      })
    }
  }
}
