/*
 * Maps the ObservationContributor fragment to and from its GraphQL response. Reading goes through
 * the companion's invoke, or through Mapper, which wraps invoke for the client. Writing goes
 * through marshaller. Both walk the same private RESPONSE_FIELDS table by position, so the field
 * order in the table, in invoke and in marshaller must stay aligned.
 */
package com.ralvinia.sputnik.fragment

import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.ralvinia.sputnik.type.CustomType

/**
 * Apart from __typename, which is preset to the type name, each property is nullable because the
 * response may omit it.
 */
data class ObservationContributor(
  val __typename: String = "ObservationContributor",
  val firstName: String?,
  val lastName: String?,
  val action: String?,
  val at: Any?,
  val userType: String?,
  val userFkey: String?,
  val userRef: String?
) : GraphqlFragment {
  override fun marshaller(): ResponseFieldMarshaller {
    return ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], firstName)
      writer.writeString(RESPONSE_FIELDS[2], lastName)
      writer.writeString(RESPONSE_FIELDS[3], action)
      // A cast is needed because RESPONSE_FIELDS is typed as Array<ResponseField>, while
      // writeCustom accepts only a CustomTypeField carrying the scalar type.
      writer.writeCustom(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField, at)
      writer.writeString(RESPONSE_FIELDS[5], userType)
      writer.writeString(RESPONSE_FIELDS[6], userFkey)
      writer.writeString(RESPONSE_FIELDS[7], userRef)
    }
  }

  companion object {
    /**
     * Index 0 is the only non-nullable entry. Index 4 is the only custom scalar, typed
     * CustomType.UTCDATETIME. The other entries are plain strings.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forString("firstName", "firstName", null, true, null),
      ResponseField.forString("lastName", "lastName", null, true, null),
      ResponseField.forString("action", "action", null, true, null),
      ResponseField.forCustomType("at", "at", null, true, CustomType.UTCDATETIME, null),
      ResponseField.forString("userType", "userType", null, true, null),
      ResponseField.forString("userFkey", "userFkey", null, true, null),
      ResponseField.forString("userRef", "userRef", null, true, null)
    )

    /**
     * The selection text lists the same fields as RESPONSE_FIELDS.
     */
    val FRAGMENT_DEFINITION: String = """
    fragment observationContributor on ObservationContributor {
      __typename
      firstName
      lastName
      action
      at
      userType
      userFkey
      userRef
    }""".trimIndent()

    operator fun invoke(reader: ResponseReader): ObservationContributor {
      // The non-null assertion makes a response without __typename fail here with
      // NullPointerException instead of producing an instance.
      val __typename = reader.readString(RESPONSE_FIELDS[0])!!
      val firstName = reader.readString(RESPONSE_FIELDS[1])
      val lastName = reader.readString(RESPONSE_FIELDS[2])
      val action = reader.readString(RESPONSE_FIELDS[3])
      // readCustomType is asked for Any, so the property stays untyped.
      val at = reader.readCustomType<Any>(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField)
      val userType = reader.readString(RESPONSE_FIELDS[5])
      val userFkey = reader.readString(RESPONSE_FIELDS[6])
      val userRef = reader.readString(RESPONSE_FIELDS[7])
      return ObservationContributor(
        __typename = __typename,
        firstName = firstName,
        lastName = lastName,
        action = action,
        at = at,
        userType = userType,
        userFkey = userFkey,
        userRef = userRef
      )
    }

    /**
     * Wraps invoke so the client can call the reader-based constructor through the
     * ResponseFieldMapper interface.
     */
    fun Mapper(): ResponseFieldMapper<ObservationContributor> = ResponseFieldMapper { reader ->
      ObservationContributor(reader)
    }
  }
}
