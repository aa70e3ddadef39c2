/*
 * Converts one Apollo GraphQL fragment selection on ArticleContributor between response data and a
 * Kotlin value. The companion's RESPONSE_FIELDS array describes the eight selected fields by
 * position. The companion's invoke reads each field from a ResponseReader into a StoryContributor,
 * and Mapper wraps invoke for Apollo. marshaller writes the same fields back by the same indices.
 * FRAGMENT_DEFINITION holds the query text, and its field order matches RESPONSE_FIELDS.
 */
package com.ralvinia.sputnik.fragment

import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.ralvinia.sputnik.type.CustomType

/**
 * The __typename default applies only when the constructor is called directly, because invoke
 * always passes the value it read.
 */
data class StoryContributor(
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
    // Index 4 is the only entry built with forCustomType, so this cast fails with
    // ClassCastException if the array is reordered without changing the indices here and in
    // invoke.
    writer.writeCustom(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField, at)
    writer.writeString(RESPONSE_FIELDS[5], userType)
    writer.writeString(RESPONSE_FIELDS[6], userFkey)
    writer.writeString(RESPONSE_FIELDS[7], userRef)
  }

  companion object {
    /**
     * The boolean argument marks nullability: only __typename is non-null. "at" goes through the
     * adapter registered for CustomType.UTCDATETIME, which is why it is typed Any?.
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
        "fragment storyContributor on ArticleContributor {\n  __typename\n  firstName\n  lastName\n  action\n  at\n  userType\n  userFkey\n  userRef\n}"

    /**
     * A missing __typename hits !! and throws NullPointerException, while any other absent field
     * simply becomes null.
     */
    operator fun invoke(reader: ResponseReader): StoryContributor = StoryContributor(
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
     * Mapper returns a fresh ResponseFieldMapper that delegates each read to invoke above.
     */
    fun Mapper(): ResponseFieldMapper<StoryContributor> = ResponseFieldMapper { invoke(it) }
  }
}
