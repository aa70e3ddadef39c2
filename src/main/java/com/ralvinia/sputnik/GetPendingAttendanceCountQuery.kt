/*
 * Defines a GraphQL query without variables that asks for the current parent guardian's children
 * and each child's count of pending attendance verifications, with typed response models built on
 * the Apollo runtime. Parsing starts at responseFieldMapper, which calls Data.invoke; that reads
 * parentGuardian, then each Child, then each AttendanceVerification, with every level reading its
 * own RESPONSE_FIELDS by index. The marshaller methods go the other way: each writes its fields in
 * the same index order and hands nested objects to their own marshaller. The query text, operation
 * id and name live in the companion and are returned unchanged by the Operation overrides.
 */
package com.ralvinia.sputnik

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Data serves as both the raw and the wrapped result type, so wrapData can hand the parsed value
 * straight back.
 */
class GetPendingAttendanceCountQuery : Query<GetPendingAttendanceCountQuery.Data, GetPendingAttendanceCountQuery.Data, Operation.Variables> {
    data class Data(val parentGuardian: ParentGuardian?) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller {
            // A null parentGuardian is written as a null object, because the safe call yields null
            // instead of a nested marshaller.
            return ResponseFieldMarshaller { writer ->
                writer.writeObject(RESPONSE_FIELDS[0],
                        parentGuardian?.marshaller())


            }
        }

        companion object {
            /**
             * Reads the single parentGuardian field; if the response holds null there, the lambda
             * is not used and Data carries null.
             */
            fun invoke(reader: ResponseReader): Data {
                return Data(reader.readObject<ParentGuardian>(RESPONSE_FIELDS[0]) {

                    ParentGuardian.invoke(it)
                })
            }

            /**
             * The index 0 used by both invoke and marshaller refers to this entry; its optional
             * flag of true is why parentGuardian is nullable.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forObject("parentGuardian", "parentGuardian", null, true, null))

            fun Mapper(): ResponseFieldMapper<Data> {
                return ResponseFieldMapper({
                    Data.invoke(it)
                })
            }
        }
    }

    data class ParentGuardian(val __typename: String = "ParentGuardian",
                              val children: List<Child?>?) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                // Null entries inside the list are written as null objects, so a list like [a,
                // null] keeps its length of two when written back.
                writer.writeList(RESPONSE_FIELDS[1], children) { value, listItemWriter ->

                        value?.forEach {

                            listItemWriter.writeObject(it?.marshaller())
                        }


                }


            }
        }

        /**
         * Drops null entries but keeps a missing list as null; for example [a, null, b] becomes
         * [a, b], while a null children stays null.
         */
        fun childrenFilterNotNull(): List<Child>? {
            return children?.filterNotNull()
        }

        companion object {
            /**
             * __typename is declared non-optional at index 0 and children optional at index 1; the
             * reads in invoke depend on this order.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null), ResponseField.forList("children", "children", null, true, null))

            fun invoke(reader: ResponseReader): ParentGuardian {
                // The !! throws if __typename is absent from the response, which the non-optional
                // field declaration expects never to happen.
                return ParentGuardian(reader.readString(RESPONSE_FIELDS[0])!!,
                        reader.readList(RESPONSE_FIELDS[1]) {
                            // Each list element is read as an object and turned into a Child
                            // through Child.invoke.
                            it.readObject<Child>() {
                                Child.invoke(it)
                            }
                        })
            }

            fun Mapper(): ResponseFieldMapper<ParentGuardian> {
                return ResponseFieldMapper({
                    ParentGuardian.invoke(it)
                })
            }
        }
    }

    /**
     * The defaults for __typename only apply when a Child is built by hand; invoke always passes
     * the value read from the response.
     */
    data class Child(val __typename: String = "SimpleChild",
                     val fkey: String?,
                     val attendanceVerification: AttendanceVerification?) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeString(RESPONSE_FIELDS[1], fkey)
                writer.writeObject(RESPONSE_FIELDS[2],
                        attendanceVerification?.marshaller())


            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forString("fkey", "fkey", null, true, null),
            ResponseField.forObject("attendanceVerification", "attendanceVerification", null, true, null))

            /**
             * Reads the fields in index order: __typename must be present, while fkey and
             * attendanceVerification may be null.
             */
            fun invoke(reader: ResponseReader): Child {
                return Child(reader.readString(RESPONSE_FIELDS[0])!!,
                        reader.readString(RESPONSE_FIELDS[1]),
                        reader.readObject<AttendanceVerification>(RESPONSE_FIELDS[2]) {

                            AttendanceVerification.invoke(it)
                        })
            }

            fun Mapper(): ResponseFieldMapper<Child> {
                return ResponseFieldMapper({
                    Child.invoke(it)
                })
            }
        }
    }

    data class AttendanceVerification(val __typename: String = "ChildAttendanceVerification",
                                      val pendingVerificationCount: Int?) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                // Passes the nullable count through as is, so a missing count is written as null
                // and not as zero.
                writer.writeInt(RESPONSE_FIELDS[1], pendingVerificationCount)


            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forInt("pendingVerificationCount", "pendingVerificationCount", null, true, null))

            /**
             * readInt returns a nullable value here, matching the optional flag on
             * pendingVerificationCount.
             */
            fun invoke(reader: ResponseReader): AttendanceVerification {
                return AttendanceVerification(reader.readString(RESPONSE_FIELDS[0])!!,
                        reader.readInt(RESPONSE_FIELDS[1]))
            }

            fun Mapper(): ResponseFieldMapper<AttendanceVerification> {
                return ResponseFieldMapper({
                    AttendanceVerification.invoke(it)
                })
            }
        }
    }

    override fun operationId(): String {
        return OPERATION_ID
    }

    override fun queryDocument(): String {
        return QUERY_DOCUMENT
    }

    override fun wrapData(data: Data?): Data? {
        return data
    }

    /**
     * The query text declares no arguments, so the shared empty variables object is returned.
     */
    override fun variables(): Operation.Variables {
        return Operation.EMPTY_VARIABLES
    }

    /**
     * Builds a new mapper on each call, doing the same work as Data.Mapper.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return ResponseFieldMapper({
            Data.invoke(it)
        })
    }

    /**
     * The overloads without adapters fall back to ScalarTypeAdapters.DEFAULT, and every path ends
     * in SimpleOperationResponseParser.
     */
    override fun parse(source: BufferedSource): Response<Data> {
        return parse(source, ScalarTypeAdapters.DEFAULT)
    }

    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
    }

    override fun parse(byteString: ByteString): Response<Data> {
        return parse(byteString, ScalarTypeAdapters.DEFAULT)
    }

    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        // The ByteString is written into a new Buffer so it can go through the BufferedSource
        // overload.
        return parse(Buffer().write(byteString), scalarTypeAdapters)
    }

    override fun composeRequestBody(): ByteString {
        // Passes false for automatic persisted queries and true for including the query document,
        // so the full query text goes into the body.
        return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)
    }

    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
    }

    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        // Only this overload lets the caller choose persisted-query mode and whether the document
        // is sent.
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
    }

    override fun name(): OperationName {
        return OPERATION_NAME
    }

    companion object {
        /**
         * Returned by name(); the string must stay equal to the operation name in QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object:OperationName {
            override fun name(): String {
                return "GetPendingAttendanceCount"
            }
        }
        /**
         * Returned by operationId() exactly as written.
         */
        const val OPERATION_ID: String = "d063501864e3c00991d8d8c290367fff47f5ffdc505228acb8fb3115f550456f"
        /**
         * Minified once when the companion is initialised; every selected field here must match an
         * entry in the RESPONSE_FIELDS arrays, or parsing will not find it.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            "query GetPendingAttendanceCount {\n" +
                    "  parentGuardian {\n" +
                    "    __typename\n" +
                    "    children {\n" +
                    "      __typename\n" +
                    "      fkey\n" +
                    "      attendanceVerification {\n" +
                    "        __typename\n" +
                    "        pendingVerificationCount\n" +
                    "      }\n" +
                    "    }\n" +
                    "  }\n" +
                    "}"
        )
    }
}
