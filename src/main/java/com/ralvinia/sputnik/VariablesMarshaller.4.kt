package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

class VariablesMarshaller(private val query: GetDocumentsByChildIdQuery) : InputFieldMarshaller {

    override fun marshal(writer: InputFieldWriter) {
        writer.writeString("ChildFkey", query.childFkey)
        // Undefined inputs are omitted entirely, while defined nulls are written as explicit
        // nulls.
        if (query.onlyActive.defined) writer.writeBoolean("onlyActive", query.onlyActive.value as Boolean?)
        if (query.firstPages.defined) writer.writeInt("firstPages", query.firstPages.value as Int?)
        // A defined null list passes a null writer rather than an empty one.
        if (query.types.defined) writer.writeList("types", (query.types.value as List<String>?)?.let { TypesListWriter(it) })
        if (query.after.defined) writer.writeString("after", query.after.value as String?)
    }
}
