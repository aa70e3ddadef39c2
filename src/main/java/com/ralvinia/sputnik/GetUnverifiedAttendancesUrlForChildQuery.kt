/*
 * Builds an Apollo GraphQL query that fetches one child's unverified-attendance list URL through
 * the path parentGuardian → child(fkey) → attendanceVerification. The outer class supplies the
 * query text, the single childFkey variable, the operation id and the request body. Responses go
 * through SimpleOperationResponseParser, which calls responseFieldMapper to build Data; each
 * nested class then builds the next level from its own companion invoke. Within every class,
 * RESPONSE_FIELDS, invoke and marshaller use the same indexes, so reading and writing stay
 * aligned. Every level below Data is nullable, so callers must check each one.
 */
package com.ralvinia.sputnik

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser

import okio.Buffer
import okio.BufferedSource
import okio.ByteString

data class GetUnverifiedAttendancesUrlForChildQuery(
    val childFkey: String
) : Query<GetUnverifiedAttendancesUrlForChildQuery.Data, GetUnverifiedAttendancesUrlForChildQuery.Data, Operation.Variables> {
    /**
     * Java serialization skips this field. Both overrides read childFkey from the enclosing query
     * each time they are called.
     */
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        override fun valueMap(): Map<String, Any?> {
            val result: MutableMap<String, Any?> = mutableMapOf()
            // The key must match $childFkey in QUERY_DOCUMENT, or the variable would be left
            // unbound on the server.
            result["childFkey"] = childFkey
            return result
        }

        override fun marshaller(): InputFieldMarshaller =
            InputFieldMarshaller {
                // Written as a plain string to satisfy the String! type declared in the query.
                it.writeString("childFkey", childFkey)
            }
    }

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun variables(): Operation.Variables = variables

    override fun name(): OperationName = OPERATION_NAME

    override fun responseFieldMapper(): ResponseFieldMapper<Data> =
        ResponseFieldMapper { Data(it) }

    /**
     * The other parse overloads end up here. The ByteString versions wrap the bytes in an okio
     * Buffer, and the versions without adapters pass ScalarTypeAdapters.DEFAULT.
     */
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
        parse(Buffer().write(byteString), scalarTypeAdapters)

    override fun parse(source: BufferedSource): Response<Data> =
        parse(source, ScalarTypeAdapters.DEFAULT)

    override fun parse(byteString: ByteString): Response<Data> =
        parse(byteString, ScalarTypeAdapters.DEFAULT)

    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    override fun composeRequestBody(): ByteString =
        OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString =
        OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

    override fun operationId(): String = OPERATION_ID

    /**
     * Data is already the wrapped type, so it is returned unchanged.
     */
    override fun wrapData(data: Data?): Data? = data

    data class Data(
        val parentGuardian: ParentGuardian?
    ) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller =
            ResponseFieldMarshaller {
                // If parentGuardian is null, a null object is written in its place.
                it.writeObject(RESPONSE_FIELDS[0], parentGuardian?.marshaller())
            }

        companion object {
            /**
             * The arguments are response name, field name, arguments (none), optional (true) and
             * conditions (none).
             */
            private val RESPONSE_FIELDS = arrayOf(ResponseField.forObject("parentGuardian", "parentGuardian", null, true, null))
            operator fun invoke(reader: ResponseReader) = Data(
                reader.readObject(RESPONSE_FIELDS[0]) {
                    ParentGuardian(it)
                }
            )

            fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { Data(it) }
        }
    }

    data class ParentGuardian(
        val __typename: String = "ParentGuardian",
        val child: Child?
    ) {
        fun marshaller(): ResponseFieldMarshaller =
            ResponseFieldMarshaller {
                it.writeString(RESPONSE_FIELDS[0], __typename)
                it.writeObject(RESPONSE_FIELDS[1], child?.marshaller())
            }

        companion object {
            /**
             * The child field's fkey argument points to the childFkey variable, so Apollo takes
             * the value from variables() and does not store a literal.
             */
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forObject(
                    "child", "child",
                    mapOf<String, Any?>(
                        "fkey" to mapOf<String, Any?>(
                            "kind" to "Variable",
                            "variableName" to "childFkey"
                        )
                    ),
                    true, null
                )
            )
            operator fun invoke(reader: ResponseReader) = ParentGuardian(
                reader.readString(RESPONSE_FIELDS[0])!!, reader.readObject(RESPONSE_FIELDS[1]) {
                    Child(it)
                }
            )

            fun Mapper(): ResponseFieldMapper<ParentGuardian> = ResponseFieldMapper { ParentGuardian(it) }
        }
    }

    data class Child(
        val __typename: String = "Child",
        val attendanceVerification: AttendanceVerification?
    ) {
        fun marshaller(): ResponseFieldMarshaller =
            ResponseFieldMarshaller {
                it.writeString(RESPONSE_FIELDS[0], __typename)
                it.writeObject(
                    RESPONSE_FIELDS[1],
                    attendanceVerification?.marshaller()
                )
            }

        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forObject("attendanceVerification", "attendanceVerification", null, true, null)
            )
            /**
             * This follows the same order as ParentGuardian: the required __typename first, then
             * the optional nested object.
             */
            operator fun invoke(reader: ResponseReader) = Child(
                reader.readString(RESPONSE_FIELDS[0])!!,
                reader.readObject(RESPONSE_FIELDS[1]) {
                    AttendanceVerification(it)
                }
            )

            fun Mapper(): ResponseFieldMapper<Child> = ResponseFieldMapper { Child(it) }
        }
    }

    /**
     * The default __typename is the GraphQL type name. It only applies when an instance is built
     * by hand, because parsing always passes the value it reads.
     */
    data class AttendanceVerification(
        val __typename: String = "ChildAttendanceVerification",
        val urlListUnverified: String?
    ) {
        fun marshaller(): ResponseFieldMarshaller =
            ResponseFieldMarshaller {
                it.writeString(RESPONSE_FIELDS[0], __typename)
                // A null URL is written as an explicit null field.
                it.writeString(RESPONSE_FIELDS[1], urlListUnverified)
            }

        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("urlListUnverified", "urlListUnverified", null, true, null)
            )
            /**
             * urlListUnverified has no !!, because the field is marked optional and may come back
             * null.
             */
            operator fun invoke(reader: ResponseReader) = AttendanceVerification(
                reader.readString(RESPONSE_FIELDS[0])!!,
                reader.readString(RESPONSE_FIELDS[1])
            )

            fun Mapper(): ResponseFieldMapper<AttendanceVerification> = ResponseFieldMapper { AttendanceVerification(it) }
        }
    }

    companion object {
        /**
         * The client returns this fixed string from operationId(). It is the id used when the
         * query is sent as a persisted query.
         */
        const val OPERATION_ID: String =
            "c4af11f142133270e47a7462719441649fd3398385036734024f68a68aa2cbe2"
        /**
         * minify compacts the whitespace of the text that is sent. ${'$'} puts a literal dollar
         * sign into the raw string so that $childFkey is not read as a Kotlin template.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            """
          |query GetUnverifiedAttendancesUrlForChild(${'$'}childFkey: String!) {
          |  parentGuardian {
          |    __typename
          |    child(fkey: ${'$'}childFkey) {
          |      __typename
          |      attendanceVerification {
          |        __typename
          |        urlListUnverified
          |      }
          |    }
          |  }
          |}
          """.trimMargin()
        )
        val OPERATION_NAME: OperationName = object : OperationName {
            // This must match the operation name written in QUERY_DOCUMENT.
            override fun name(): String = "GetUnverifiedAttendancesUrlForChild"
        }
    }
}
