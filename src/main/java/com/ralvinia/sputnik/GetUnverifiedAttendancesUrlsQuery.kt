/*
 * Defines a GraphQL query operation for the Apollo client that asks for the parent guardian's
 * children, with each child's fkey and its attendanceVerification.urlListUnverified string. On the
 * request side, composeRequestBody hands this operation to OperationRequestBodyComposer, which
 * uses queryDocument(), operationId() and variables(). On the response side, every parse overload
 * ends in SimpleOperationResponseParser, which maps the data through responseFieldMapper() to
 * Data.Mapper. That mapper calls the invoke functions of ParentGuardian, Child and
 * AttendanceVerification in turn, one per nesting level. The marshaller() methods go the other
 * way, writing each level's fields back through the same per-class RESPONSE_FIELDS arrays that the
 * readers use.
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
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Data serves as both the raw and the wrapped result type, so wrapData can return its argument
 * unchanged.
 */
class GetUnverifiedAttendancesUrlsQuery : Query<GetUnverifiedAttendancesUrlsQuery.Data, GetUnverifiedAttendancesUrlsQuery.Data, Operation.Variables>
{
    /**
     * Holds values shared by all instances. The query text is minified once, when the companion is
     * first initialised.
     */
    companion object
    {

        /**
         * The minified GraphQL query document.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            """
            query GetUnverifiedAttendancesUrls {
              parentGuardian {
                __typename
                children {
                  __typename
                  fkey
                  attendanceVerification {
                    __typename
                    urlListUnverified
                  }
                }
              }
            }
            """.trimIndent()
        )

        // Returned by operationId() and passed to the request body composer together with the
        // document.
        const val OPERATION_ID = "3132229dcd8978de398d0e03fd2ef659ecf4cc2aa8285997b52ce51e744ddbc0"

        // The name returned here matches the operation name written inside QUERY_DOCUMENT.
        val OPERATION_NAME: OperationName = object: OperationName
        {
            override fun name() : String
            {
                return "GetUnverifiedAttendancesUrls"
            }
        }
    }

    override fun queryDocument(): String {
        return QUERY_DOCUMENT
    }

    /**
     * The query declares no arguments, so it always supplies the library's shared empty variables.
     */
    override fun variables() : Operation.Variables
    {
        return Operation.EMPTY_VARIABLES
    }

    override fun name(): OperationName {
        return OPERATION_NAME
    }

    /**
     * The other three parse overloads all funnel into this one. The parser reads the response JSON
     * and builds Data through responseFieldMapper().
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): com.apollographql.apollo.api.Response<Data> {
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
    }

    /**
     * Copies the bytes into a fresh okio Buffer so they can be read as a BufferedSource.
     */
    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters) : Response<Data>
    {
        return parse(Buffer().write(byteString), scalarTypeAdapters)
    }

    /**
     * Uses the default adapters. Every field in this query is a string, object or list, so no
     * custom scalar adapter is needed.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource): com.apollographql.apollo.api.Response<Data>
    {
        return parse(source, ScalarTypeAdapters.DEFAULT)
    }

    @Throws(IOException::class)
    override fun parse(byteString: ByteString) : Response<Data>
    {
        return parse(byteString, ScalarTypeAdapters.DEFAULT)
    }

    /**
     * With autoPersistQueries false and withQueryDocument true, the body carries the full query
     * text.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters) : ByteString
    {
        return OperationRequestBodyComposer.compose(
            operation = this,
            autoPersistQueries = false,
            withQueryDocument = true,
            scalarTypeAdapters = scalarTypeAdapters
        )
    }

    /**
     * Same body as the overload above, but with the default scalar adapters.
     */
    override fun composeRequestBody() : ByteString
    {
        return OperationRequestBodyComposer.compose(
            operation = this,
            autoPersistQueries = false,
            withQueryDocument = true,
            scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
        )
    }

    /**
     * Lets the caller choose whether to use persisted-query mode and whether to include the
     * document text.
     */
    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ) : ByteString
    {
        return OperationRequestBodyComposer.compose(
            operation = this,
            autoPersistQueries = autoPersistQueries,
            withQueryDocument = withQueryDocument,
            scalarTypeAdapters = scalarTypeAdapters
        )
    }

    override fun operationId() : String
    {
        return OPERATION_ID
    }

    /**
     * Returns a new mapper on each call. It reads from the root Data object downward.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data>
    {
        return Data.Mapper()
    }

    override fun wrapData(data: Data?) : Data?
    {
        return data
    }

    /**
     * Root of the response. parentGuardian is null when the server sends null for it.
     */
    data class Data(
        val parentGuardian: ParentGuardian?
    ) : Operation.Data
    {
        override fun marshaller() : ResponseFieldMarshaller
        {
            return object: ResponseFieldMarshaller
            {
                override fun marshal(writer: ResponseWriter)
                {
                    // When parentGuardian is null, a null marshaller is passed, so the field is
                    // written as null.
                    writer.writeObject(
                        RESPONSE_FIELDS[0],
                        parentGuardian?.marshaller())
                }
            }
        }

        companion object
        {
            // In each ResponseField here, the arguments are the response name, the field name, no
            // arguments, an optional flag and no conditions. Here true marks parentGuardian as
            // nullable.
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject("parentGuardian", "parentGuardian", null, true, null)
            )

            // readObject calls the lambda with a reader scoped to the nested object. The result is
            // null if the field itself is null.
            operator fun invoke(reader: ResponseReader): Data
            {
                return Data(
                    parentGuardian = reader.readObject(RESPONSE_FIELDS[0]) { child -> ParentGuardian.invoke(child) }
                )
            }

            // Named like a constructor. Wraps Data.invoke as the ResponseFieldMapper that the
            // parser calls.
            fun Mapper() : ResponseFieldMapper<GetUnverifiedAttendancesUrlsQuery.Data>
            {
                return ResponseFieldMapper.invoke<GetUnverifiedAttendancesUrlsQuery.Data> { responseReader: ResponseReader -> Data.invoke(responseReader) }
            }
        }
    }

    /**
     * The default __typename only applies when an instance is built by hand. invoke always passes
     * the value read from the response.
     */
    data class ParentGuardian(
        val `__typename`: String = "ParentGuardian",
        val children: List<Child?>?
    )
    {
        /**
         * Drops null entries but keeps a null list as null. For example, [a, null, b] gives [a,
         * b].
         */
        fun childrenFilterNotNull(): List<Child>?
        {
            return children?.filterNotNull()
        }

        fun marshaller(): ResponseFieldMarshaller
        {
            return object: ResponseFieldMarshaller
            {
                override fun marshal(writer: ResponseWriter)
                {
                    writer.writeString(
                        RESPONSE_FIELDS[0],
                        `__typename`
                    )
                    // Writes items in list order. A null item is written as a null object, so
                    // positions stay aligned with the source list.
                    writer.writeList(
                        RESPONSE_FIELDS[1],
                        children
                    ) { list, listItemWriter ->
                        list?.let {
                            for (item in it)
                            {
                                listItemWriter.writeObject(item?.marshaller())
                            }
                        }
                    }
                }

            }
        }

        companion object
        {
            // __typename is non-optional (false), which is why invoke applies !!. A response
            // missing it throws a NullPointerException.
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forList("children", "children", null, true, null)
            )

            operator fun invoke(reader: ResponseReader): ParentGuardian
            {
                return ParentGuardian(
                    `__typename` = reader.readString(RESPONSE_FIELDS[0])!!,
                    children = reader.readList(RESPONSE_FIELDS[1]) { listItemReader ->
                        listItemReader.readObject<Child> {
                            Child.invoke(it)
                        }
                    }
                )
            }

            fun Mapper() : ResponseFieldMapper<ParentGuardian>
            {
                return ResponseFieldMapper.invoke<ParentGuardian>
                { responseReader: ResponseReader -> invoke(responseReader) }
            }
        }
    }

    /**
     * fkey and attendanceVerification are both nullable, matching their optional flags in
     * RESPONSE_FIELDS.
     */
    data class Child(
        val `__typename`: String = "SimpleChild",
        val fkey: String?,
        val attendanceVerification: AttendanceVerification?
    )
    {
        fun marshaller() : ResponseFieldMarshaller
        {
            return object: ResponseFieldMarshaller
            {
                override fun marshal(writer: ResponseWriter)
                {
                    // The fields are written in the same order and at the same indexes as invoke
                    // reads them. Reordering RESPONSE_FIELDS would shift both sides together.
                    writer.writeString(
                        RESPONSE_FIELDS[0],
                        `__typename`
                    )
                    writer.writeString(
                        RESPONSE_FIELDS[1],
                        fkey
                    )
                    writer.writeObject(
                        RESPONSE_FIELDS[2],
                        attendanceVerification?.marshaller()
                    )
                }

            }
        }

        companion object
        {
            // The indexes 0 to 2 are hard-coded in both marshal and invoke, so adding or removing
            // an entry means updating both.
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("fkey", "fkey", null, true, null),
                ResponseField.forObject("attendanceVerification", "attendanceVerification", null, true, null)
            )

            // __typename must be present. A missing fkey or attendanceVerification simply becomes
            // null.
            operator fun invoke(reader: ResponseReader): Child
            {
                return Child(
                    `__typename` = reader.readString(RESPONSE_FIELDS[0])!!,
                    fkey = reader.readString(RESPONSE_FIELDS[1]),
                    attendanceVerification = reader.readObject(RESPONSE_FIELDS[2]) { attendanceVerification ->
                        AttendanceVerification.invoke(attendanceVerification)
                    }
                )
            }

            fun Mapper() : ResponseFieldMapper<Child>
            {
                return ResponseFieldMapper.invoke<Child>
                { responseReader: ResponseReader -> invoke(responseReader) }
            }
        }
    }

    /**
     * urlListUnverified is held as a single nullable String exactly as received. Nothing in this
     * code splits or parses it.
     */
    data class AttendanceVerification(
        val `__typename`: String = "ChildAttendanceVerification",
        val urlListUnverified: String?
    )
    {
        fun marshaller() : ResponseFieldMarshaller
        {
            return object: ResponseFieldMarshaller
            {
                override fun marshal(writer: ResponseWriter)
                {
                    // Writes __typename first so the output keeps the same field order as the
                    // reader expects.
                    writer.writeString(
                        RESPONSE_FIELDS[0],
                        `__typename`
                    )
                    writer.writeString(
                        RESPONSE_FIELDS[1],
                        urlListUnverified
                    )
                }

            }
        }

        companion object
        {
            // urlListUnverified is optional (true), unlike __typename, so a null value is accepted
            // when reading.
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("urlListUnverified", "urlListUnverified", null, true, null)
            )

            // Reads both fields through the scoped reader passed in from Child.invoke.
            operator fun invoke(reader: ResponseReader): AttendanceVerification
            {
                return AttendanceVerification(
                    `__typename` = reader.readString(RESPONSE_FIELDS[0])!!,
                    urlListUnverified = reader.readString(RESPONSE_FIELDS[1])
                )
            }

            fun Mapper() : ResponseFieldMapper<AttendanceVerification>
            {
                return ResponseFieldMapper.invoke<AttendanceVerification>
                { responseReader: ResponseReader -> invoke(responseReader) }
            }
        }

    }

}
