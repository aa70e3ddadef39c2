package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.ralvinia.sputnik.type.CustomType

class VariablesMarshaller(private val query: HealthEventsQuery) : InputFieldMarshaller {
    override fun marshal(writer: InputFieldWriter) {
        // The date range is always sent, encoded through the DATE custom scalar adapter.
        writer.writeCustom("startDate", CustomType.DATE, query.startDate)
        writer.writeCustom("endDate", CustomType.DATE, query.endDate)
        // Optional inputs are sent only when defined, so undefined ones are omitted.
        if (query.firstPages.defined) {
            writer.writeInt("firstPages", query.firstPages.value)
        }
        if (query.childFkey.defined) {
            writer.writeString("childFkey", query.childFkey.value)
        }
        if (query.categories.defined) {
            // A defined but null categories value is sent as an explicit null.
            writer.writeList("categories", query.categories.value?.let { CategoriesWriter(it) })
        }
    }
}
