/*
 * Supplies the query's single serviceId variable, both as a name-to-value map and through a
 * marshaller that writes it as an integer.
 */
package com.ralvinia.sputnik

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.internal.InputFieldMarshaller

class CommsCentreHubMessagesByServiceIdVariables internal constructor(private val query: CommsCentreHubMessagesByServiceIdQuery): Operation.Variables() {
    override fun valueMap(): Map<String, Any?> = mapOf(
      "serviceId" to query.serviceId
    )

    override fun marshaller(): InputFieldMarshaller {
        // serviceId is read from the query each time the marshaller runs.
        return InputFieldMarshaller { writer -> writer.writeInt("serviceId", query.serviceId) }
    }
}
