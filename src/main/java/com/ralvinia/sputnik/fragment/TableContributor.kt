/*
 * Reads and writes the tableContributor fragment on ArticleContributor through Apollo's fragment
 * interfaces. It selects the same eight fields as the story variant and differs only in the
 * fragment name inside FRAGMENT_DEFINITION. Parsing goes Mapper, then invoke, then the
 * constructor, and serialisation goes through marshaller, with both indexing the one
 * RESPONSE_FIELDS array.
 */
package com.ralvinia.sputnik.fragment

import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.ralvinia.sputnik.type.CustomType

/**
 * The "ArticleContributor" default is overridden whenever an instance comes from invoke.
 */
data class TableContributor(
  val __typename: String = "ArticleContributor",
  val firstName: String?,
  val lastName: String?,
  val action: String?,
  val at: Any?,
  val userType: String?,
  val userFkey: String?,
  val userRef: String?
) : GraphqlFragment {
  override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
    writer.writeString(RESPONSE_FIELDS[0], __typename)
    writer.writeString(RESPONSE_FIELDS[1], firstName)
    writer.writeString(RESPONSE_FIELDS[2], lastName)
    writer.writeString(RESPONSE_FIELDS[3], action)
    // This cast holds only while RESPONSE_FIELDS[4] is created with forCustomType, so the array
    // and the indices used in marshaller and invoke must change together.
    writer.writeCustom(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField, at)
    writer.writeString(RESPONSE_FIELDS[5], userType)
    writer.writeString(RESPONSE_FIELDS[6], userFkey)
    writer.writeString(RESPONSE_FIELDS[7], userRef)
  }

  companion object {
    /**
     * The false flag makes __typename the one required field, and "at" is decoded through the
     * CustomType.UTCDATETIME adapter rather than as a plain string.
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

    val FRAGMENT_DEFINITION: String =
        "fragment tableContributor on ArticleContributor {\n  __typename\n  firstName\n  lastName\n  action\n  at\n  userType\n  userFkey\n  userRef\n}"

    /**
     * The non-null assertion throws NullPointerException when __typename is absent, while the
     * nullable fields pass through as null.
     */
    operator fun invoke(reader: ResponseReader): TableContributor = TableContributor(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        firstName = reader.readString(RESPONSE_FIELDS[1]),
        lastName = reader.readString(RESPONSE_FIELDS[2]),
        action = reader.readString(RESPONSE_FIELDS[3]),
        at = reader.readCustomType<Any>(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField),
        userType = reader.readString(RESPONSE_FIELDS[5]),
        userFkey = reader.readString(RESPONSE_FIELDS[6]),
        userRef = reader.readString(RESPONSE_FIELDS[7])
    )

    /**
     * Mapper adapts invoke to the ResponseFieldMapper interface that Apollo calls when parsing.
     */
    fun Mapper(): ResponseFieldMapper<TableContributor> = ResponseFieldMapper { invoke(it) }
  }
}
