/*
 * Turns the query's variables into Apollo input fields: the dates are always written, as DATE
 * scalars, while firstPages, childFkey and sortBy are written only when defined, with sortBy's
 * items written by SortByListWriter.
 */
package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.ralvinia.sputnik.type.CustomType

/** Writes the query variables; optional inputs are only written when defined. */
class GetIncidentRecordsVariablesMarshaller(private val query: GetIncidentRecordsQuery) : InputFieldMarshaller {
  override fun marshal(writer: InputFieldWriter) {
    writer.writeCustom("startDate", CustomType.DATE, query.startDate)
    writer.writeCustom("endDate", CustomType.DATE, query.endDate)
    // A defined input whose value is null still reaches the writer, as null; an undefined one is
    // skipped.
    if (query.firstPages.defined) {
      writer.writeInt("firstPages", query.firstPages.value as Int?)
    }
    if (query.childFkey.defined) {
      writer.writeString("childFkey", query.childFkey.value as String?)
    }
    if (query.sortBy.defined) {
      // A null list is written as null, without creating a SortByListWriter.
      writer.writeList("sortBy", query.sortBy.value.let { if (it == null) null else SortByListWriter(it) })
    }
  }
}
