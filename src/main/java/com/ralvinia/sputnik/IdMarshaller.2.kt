package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

class IdMarshaller(private val query: GetMomentByIdQuery) : InputFieldMarshaller {
    override fun marshal(writer: InputFieldWriter) {
        // Writes the query's id as an Int under the key "id".
        writer.writeInt("id", query.id)
    }
}
