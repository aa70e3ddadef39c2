/*
 * Holds optional contributor fields for a child event and serializes them, writing only those
 * fields whose Input is defined.
 */
package com.ralvinia.sputnik.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

data class ChildEventContributorInput(
  val action: Input<String> = Input.absent(),
  val at: Input<Any> = Input.absent(),
  val firstName: Input<String> = Input.absent(),
  val lastName: Input<String> = Input.absent(),
  val userId: Input<Int> = Input.absent(),
  val userType: Input<String> = Input.absent()
) : InputType {
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
    if (action.defined) {
      writer.writeString("action", action.value)
    }
    if (at.defined) {
      // The at value is written as the UTCDATETIME custom scalar, so the adapter registered for
      // that type converts it.
      writer.writeCustom("at", CustomType.UTCDATETIME, at.value)
    }
    if (firstName.defined) {
      writer.writeString("firstName", firstName.value)
    }
    if (lastName.defined) {
      writer.writeString("lastName", lastName.value)
    }
    if (userId.defined) {
      writer.writeInt("userId", userId.value)
    }
    if (userType.defined) {
      writer.writeString("userType", userType.value)
    }
  }
}
