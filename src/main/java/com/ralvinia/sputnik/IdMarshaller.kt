/*
 * Supplies a GetLearningStoryByIdQuery's variables to Apollo by reading them from the query held
 * since construction.
 */
package com.ralvinia.sputnik

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

// Writes the query's "id" variable.
class IdMarshaller(private val query: GetLearningStoryByIdQuery) : InputFieldMarshaller {
    override fun marshal(writer: InputFieldWriter) {
        // The value is written as an Int under the key "id", the single field this marshaller
        // emits.
        writer.writeInt("id", query.id)
    }
}
