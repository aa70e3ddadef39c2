/*
 * Builds a GraphQL input object holding an optional sort field and order, which Apollo serialises
 * through marshaller.
 */
package com.ralvinia.sputnik.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

data class SortBy(
    val field_: Input<Any> = Input.absent(),
    val order: Input<Any> = Input.absent()
) : InputType {
    override fun marshaller(): InputFieldMarshaller {
        return InputFieldMarshaller.invoke { writer: InputFieldWriter ->
        if (this@SortBy.field_.defined) {
          // The Kotlin property is field_, but the key written to the request is "field".
          writer.writeCustom("field", CustomType.ATOM, this@SortBy.field_.value)
        }
        if (this@SortBy.order.defined) {
          writer.writeCustom("order", CustomType.ATOM, this@SortBy.order.value)
        }
      }
    }
}
