/*
 * Converts a GraphQL fragment on ChildEventContributor to and from an immutable value object
 * through Apollo's response reader and writer. A private RESPONSE_FIELDS array fixes each field's
 * response name, nullability and type. The marshaller writes the fields, and the companion's
 * invoke reads them, by the same array indices, so both must stay in step with
 * FRAGMENT_DEFINITION. Mapper wraps invoke wherever a ResponseFieldMapper is expected.
 */
package com.ralvinia.sputnik.fragment

import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import com.ralvinia.sputnik.type.CustomType

/**
 * All fields except __typename are nullable, matching the optional flags in RESPONSE_FIELDS; at is
 * typed Any? because it comes from a UTCDATETIME custom-type read rather than a plain string.
 */
data class Contributor (
        val __typename: kotlin.String = "ChildEventContributor",
        val firstName: kotlin.String?,
        val lastName: kotlin.String?,
        val action: kotlin.String?,
        val at: kotlin.Any?,
        val userType: kotlin.String?,
        val userFkey: kotlin.String?,
        val userRef: kotlin.String?
) : GraphqlFragment {

    override fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
        override fun marshal(writer: ResponseWriter) {
            // Inside the anonymous marshaller, this refers to the marshaller itself, so the
            // enclosing Contributor is captured explicitly.
            val obj = this@Contributor
            writer.writeString(RESPONSE_FIELDS[0], obj.__typename)
            writer.writeString(RESPONSE_FIELDS[1], obj.firstName)
            writer.writeString(RESPONSE_FIELDS[2], obj.lastName)
            writer.writeString(RESPONSE_FIELDS[3], obj.action)
            // writeCustom needs a CustomTypeField; index 4 is the only entry built with
            // forCustomType, so this cast holds only while the order is kept.
            writer.writeCustom(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField, obj.at)
            writer.writeString(RESPONSE_FIELDS[5], obj.userType)
            writer.writeString(RESPONSE_FIELDS[6], obj.userFkey)
            writer.writeString(RESPONSE_FIELDS[7], obj.userRef)
        }
    }

    companion object {
        val FRAGMENT_DEFINITION: kotlin.String = "fragment contributor on ChildEventContributor {\n" +
                "  __typename\n" +
                "  firstName\n" +
                "  lastName\n" +
                "  action\n" +
                "  at\n" +
                "  userType\n" +
                "  userFkey\n" +
                "  userRef\n" +
                "}"

        /**
         * Marshal and invoke both address these entries by position 0 to 7, so inserting or
         * reordering an entry shifts both; only __typename is marked non-optional.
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

        operator fun invoke(reader: ResponseReader): Contributor   {
            // The !! on __typename makes a response without it throw a NullPointerException, while
            // any other missing field simply becomes null.
            return Contributor(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    firstName = reader.readString(RESPONSE_FIELDS[1]),
                    lastName = reader.readString(RESPONSE_FIELDS[2]),
                    action = reader.readString(RESPONSE_FIELDS[3]),
                    at = reader.readCustomType<kotlin.Any>(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField),
                    userType = reader.readString(RESPONSE_FIELDS[5]),
                    userFkey = reader.readString(RESPONSE_FIELDS[6]),
                    userRef = reader.readString(RESPONSE_FIELDS[7])
            )
        }


        /**
         * Each call builds a new mapper that passes its reader to invoke.
         */
        @Suppress("CAST_NEVER_SUCCEEDS")
                fun Mapper() = ResponseFieldMapper.invoke {
            Contributor(it)
        }
    }
}
