/*
 * Converts the MomentContributor fragment between its GraphQL response form and a Kotlin value.
 * The companion's invoke reads eight fields through a ResponseReader, marshaller writes the same
 * eight back, and Mapper hands invoke to the client as a ResponseFieldMapper. Both directions
 * index one shared RESPONSE_FIELDS array, so each slot must mean the same field on read and write.
 */
package com.ralvinia.sputnik.fragment

import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.ralvinia.sputnik.type.CustomType

/**
 * __typename defaults to the type name, so an instance built by hand need not pass it; every other
 * property may be null.
 */
data class MomentContributor(
  val __typename: String = "MomentContributor",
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
      // The array holds plain ResponseField, so this entry is cast to CustomTypeField because
      // writeCustom needs the UTCDATETIME scalar type.
      writer.writeCustom(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField, at)
      writer.writeString(RESPONSE_FIELDS[5], userType)
      writer.writeString(RESPONSE_FIELDS[6], userFkey)
      writer.writeString(RESPONSE_FIELDS[7], userRef)
    }
  }

  companion object {
    /**
     * Slot order here fixes the indexes used by marshaller and invoke, so adding a field means
     * renumbering both. Only __typename passes false as the nullable flag.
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
     * Query text that selects the same eight fields, in the same order, as RESPONSE_FIELDS.
     */
    val FRAGMENT_DEFINITION: String = """
    fragment momentContributor on MomentContributor {
      __typename
      firstName
      lastName
      action
      at
      userType
      userFkey
      userRef
    }""".trimIndent()

    operator fun invoke(reader: ResponseReader): MomentContributor {
      // The !! throws NullPointerException if the reader yields no __typename, matching its
      // non-nullable declaration.
      val __typename = reader.readString(RESPONSE_FIELDS[0])!!
      val firstName = reader.readString(RESPONSE_FIELDS[1])
      val lastName = reader.readString(RESPONSE_FIELDS[2])
      val action = reader.readString(RESPONSE_FIELDS[3])
      // The value is read as Any, so callers must cast it themselves.
      val at = reader.readCustomType<Any>(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField)
      val userType = reader.readString(RESPONSE_FIELDS[5])
      val userFkey = reader.readString(RESPONSE_FIELDS[6])
      val userRef = reader.readString(RESPONSE_FIELDS[7])
      return MomentContributor(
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

    fun Mapper(): ResponseFieldMapper<MomentContributor> = ResponseFieldMapper { reader ->
      MomentContributor(reader)
    }
  }
}
