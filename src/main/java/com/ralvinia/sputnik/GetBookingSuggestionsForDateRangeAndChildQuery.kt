/*
 * Builds a GraphQL query for the parent guardian's booking suggestions for one child and service
 * between two UTC datetimes, and turns the server's reply back into typed Kotlin objects. The
 * query object holds four variables, and its variables object writes them into the request body.
 * The from and to values go through the UtcDatetime custom scalar adapter. On the way back, parse
 * hands the reply to SimpleOperationResponseParser, which runs Data.Mapper, and each nested invoke
 * reads its fields in RESPONSE_FIELDS order: Data, then ParentGuardian, then each
 * BookingSuggestion. Each marshaller writes the same fields back by the same indices, so arrays,
 * readers, writers and the query document must stay in step.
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
import com.ralvinia.sputnik.type.CustomType
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * The from and to values are typed Any and reach the UtcDatetime adapter unchanged, so they must
 * be of whatever type the ScalarTypeAdapters in use accept for that scalar. As a data class, two
 * queries with the same four values are equal.
 */
data class GetBookingSuggestionsForDateRangeAndChildQuery(
  val childFkey: String,
  val from: Any,
  val to: Any,
  val serviceFkey: String
) : Query<GetBookingSuggestionsForDateRangeAndChildQuery.Data,
        GetBookingSuggestionsForDateRangeAndChildQuery.Data, Operation.Variables> {

    /**
     * Root of the reply. parentGuardian is null when the server sends null for it, which its field
     * allows because it is declared optional.
     */
    data class Data(
        val parentGuardian: ParentGuardian?
    ) : Operation.Data {

        /**
         * A null parentGuardian is written as a null object under index 0, so a round trip keeps
         * the null.
         */
        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke { writer ->
                writer.writeObject(Data.RESPONSE_FIELDS[0], this.parentGuardian?.marshaller())
            }
        }

        companion object {

            /**
             * The forObject arguments are response name, field name, no field arguments, optional
             * true and no conditions.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject("parentGuardian", "parentGuardian", null, true, null)
            )

            /**
             * Reads the object at index 0 and hands its nested reader to ParentGuardian.invoke.
             * The lambda does not run when the object is absent, leaving parentGuardian null.
             */
            operator fun invoke(reader: ResponseReader): Data {
                return Data(
                    reader.readObject<ParentGuardian>(RESPONSE_FIELDS[0]) { reader ->
                        GetBookingSuggestionsForDateRangeAndChildQuery.ParentGuardian.invoke(
                            reader
                        )
                    }
                )
            }

            /**
             * Wraps invoke as a ResponseFieldMapper, which responseFieldMapper returns for the
             * parser to call.
             */
            fun Mapper(): ResponseFieldMapper<Data> {
                return ResponseFieldMapper.invoke { reader -> Data.invoke(reader) }
            }
        }
    }

    /**
     * The default __typename only applies when code builds this object directly. invoke always
     * passes the value read from the reply.
     */
    data class ParentGuardian(
        val __typename: String = "ParentGuardian",
        val bookingSuggestions: List<BookingSuggestion?>?
    ) {

        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke { writer ->
                writer.writeString(ParentGuardian.RESPONSE_FIELDS[0], this.__typename)
                // Each element is written through its own marshaller, and a null element becomes a
                // null object, so positions in the list are kept.
                writer.writeList(
                    ParentGuardian.RESPONSE_FIELDS[1],
                    this.bookingSuggestions
                ) { it, writer ->
                    it?.forEach { item -> writer.writeObject(item?.marshaller()) }
                }
            }
        }

        /**
         * Drops null entries but keeps nullness of the list itself. For example, [a, null, b]
         * gives [a, b], and a null list gives null, not an empty list.
         */
        fun bookingSuggestionsFilterNotNull(): List<BookingSuggestion>? =
            bookingSuggestions?.filterNotNull()

        companion object {

            // The second field's argument map binds each bookingSuggestions argument to the
            // operation variable of the same name. This matches the arguments written in
            // QUERY_DOCUMENT.
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forList(
                        "bookingSuggestions",
                        "bookingSuggestions",
                        mapOf("childFkey" to mapOf("kind" to "Variable", "variableName" to "childFkey"), "from" to mapOf("kind" to "Variable", "variableName" to "from"), "to" to mapOf("kind" to "Variable", "variableName" to "to"), "serviceFkey" to mapOf("kind" to "Variable", "variableName" to "serviceFkey")),
                        true,
                        null)
            )

            // __typename is declared non-optional, so the !! assumes the reader returns it. A
            // reply without it throws NullPointerException here. Each list element is read as an
            // object and built by BookingSuggestion.invoke.
            operator fun invoke(reader: ResponseReader): ParentGuardian {
                return ParentGuardian(
                    reader.readString(RESPONSE_FIELDS[0])!!,
                    reader.readList<BookingSuggestion>(RESPONSE_FIELDS[1]) { reader ->
                        reader.readObject<BookingSuggestion> { reader ->
                            GetBookingSuggestionsForDateRangeAndChildQuery.BookingSuggestion.invoke(
                                reader
                            )
                        }
                    }
                )
            }

            fun Mapper(): ResponseFieldMapper<ParentGuardian> {
                return ResponseFieldMapper.invoke { reader -> ParentGuardian.invoke(reader) }
            }
        }
    }

    /**
     * Every field except __typename may be null. startTime and endTime hold whatever the
     * UtcDatetime adapter decodes.
     */
    data class BookingSuggestion(
        val __typename: String = "BookingSuggestion",
        val childFkey: String?,
        val childName: String?,
        val endTime: Any?,
        val fee: String?,
        val feeFkey: String?,
        val roomFkey: String?,
        val roomName: String?,
        val serviceFkey: String?,
        val startTime: Any?,
        val availabilityCount: Int?
    ) {

        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke { writer ->
                writer.writeString(BookingSuggestion.RESPONSE_FIELDS[0], this.__typename)
                writer.writeString(BookingSuggestion.RESPONSE_FIELDS[1], this.childFkey)
                writer.writeString(BookingSuggestion.RESPONSE_FIELDS[2], this.childName)
                // The cast is needed because writeCustom takes a CustomTypeField. It holds only
                // because index 3 is built with forCustomType, so reordering the array would make
                // it throw ClassCastException.
                writer.writeCustom(
                    BookingSuggestion.RESPONSE_FIELDS[3] as ResponseField.CustomTypeField,
                    this.endTime
                )
                writer.writeString(BookingSuggestion.RESPONSE_FIELDS[4], this.fee)
                writer.writeString(BookingSuggestion.RESPONSE_FIELDS[5], this.feeFkey)
                writer.writeString(BookingSuggestion.RESPONSE_FIELDS[6], this.roomFkey)
                writer.writeString(BookingSuggestion.RESPONSE_FIELDS[7], this.roomName)
                writer.writeString(BookingSuggestion.RESPONSE_FIELDS[8], this.serviceFkey)
                // Index 9 must likewise stay a forCustomType entry for this cast to succeed.
                writer.writeCustom(
                    BookingSuggestion.RESPONSE_FIELDS[9] as ResponseField.CustomTypeField,
                    this.startTime
                )
                writer.writeInt(BookingSuggestion.RESPONSE_FIELDS[10], this.availabilityCount)
            }
        }

        companion object {

            /**
             * The entries run from index 0 to 10 in the same order as the constructor parameters,
             * invoke and marshaller.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("childFkey", "childFkey", null, true, null),
                ResponseField.forString("childName", "childName", null, true, null),
                ResponseField.forCustomType("endTime", "endTime", null, true, CustomType.UTCDATETIME, null),
                ResponseField.forString("fee", "fee", null, true, null),
                ResponseField.forString("feeFkey", "feeFkey", null, true, null),
                ResponseField.forString("roomFkey", "roomFkey", null, true, null),
                ResponseField.forString("roomName", "roomName", null, true, null),
                ResponseField.forString("serviceFkey", "serviceFkey", null, true, null),
                ResponseField.forCustomType("startTime", "startTime", null, true, CustomType.UTCDATETIME, null),
                ResponseField.forInt("availabilityCount", "availabilityCount", null, true, null)
            )

            /**
             * Values are passed by position, so the read order must match the constructor's
             * parameter order. readCustomType<Any> returns the adapter's decoded value without
             * further checking.
             */
            operator fun invoke(reader: ResponseReader): BookingSuggestion {
                return BookingSuggestion(
                    reader.readString(RESPONSE_FIELDS[0])!!,
                    reader.readString(RESPONSE_FIELDS[1]),
                    reader.readString(RESPONSE_FIELDS[2]),
                    reader.readCustomType<Any>(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField),
                    reader.readString(RESPONSE_FIELDS[4]),
                    reader.readString(RESPONSE_FIELDS[5]),
                    reader.readString(RESPONSE_FIELDS[6]),
                    reader.readString(RESPONSE_FIELDS[7]),
                    reader.readString(RESPONSE_FIELDS[8]),
                    reader.readCustomType<Any>(RESPONSE_FIELDS[9] as ResponseField.CustomTypeField),
                    reader.readInt(RESPONSE_FIELDS[10])
                )
            }

            fun Mapper(): ResponseFieldMapper<BookingSuggestion> {
                return ResponseFieldMapper.invoke { reader -> BookingSuggestion.invoke(reader) }
            }
        }
    }

    /**
     * Both methods read the query's constructor properties when called, so they always reflect
     * this instance's four values.
     */
    private val variables: Operation.Variables = object : Operation.Variables() {

        // Gives the raw values, with from and to not yet converted by any adapter.
        override fun valueMap(): Map<String, Any> = mutableMapOf<String, Any>().also {
            it["childFkey"] = childFkey
            it["from"] = from
            it["to"] = to
            it["serviceFkey"] = serviceFkey
        }

        override fun marshaller(): InputFieldMarshaller =
            InputFieldMarshaller.invoke { writer ->
                writer.writeString("childFkey", childFkey)
                // from and to are encoded by the UtcDatetime adapter taken from the
                // ScalarTypeAdapters passed when the body is composed.
                writer.writeCustom("from", CustomType.UTCDATETIME, from)
                writer.writeCustom("to", CustomType.UTCDATETIME, to)
                writer.writeString("serviceFkey", serviceFkey)
            }
    }

    /**
     * Returns the document that was minified once in the companion object.
     */
    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun variables(): Operation.Variables = variables

    override fun name(): OperationName = OPERATION_NAME

    override fun responseFieldMapper(): ResponseFieldMapper<Data> = Data.Mapper()

    /**
     * The parser builds Data through this operation's responseFieldMapper, which is Data.Mapper.
     */
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
            Response<Data> = SimpleOperationResponseParser.parse(source, this,
        scalarTypeAdapters)

    /**
     * With no adapters given, ScalarTypeAdapters.DEFAULT decodes the UtcDatetime fields.
     */
    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    /**
     * Copies the bytes into a fresh Buffer so they can be read through the BufferedSource
     * overload.
     */
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
            Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * The defaults are autoPersistQueries false and withQueryDocument true, so the full query text
     * goes into the body.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        composeRequestBody(false, true, scalarTypeAdapters)

    override fun composeRequestBody(): ByteString = composeRequestBody(ScalarTypeAdapters.DEFAULT)

    /**
     * The composer takes the variables, operation name and document from this operation.
     */
    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean,
                                    scalarTypeAdapters: ScalarTypeAdapters): ByteString =
        OperationRequestBodyComposer.compose(
                operation = this,
                autoPersistQueries = autoPersistQueries,
                withQueryDocument = withQueryDocument,
                scalarTypeAdapters = scalarTypeAdapters
        )

    override fun operationId(): String = OPERATION_ID

    /**
     * Data is used for both type parameters, so it passes through unchanged.
     */
    override fun wrapData(data: Data?): Data? = data

    companion object {
         /**
          * Returned by operationId. The request composer uses it when autoPersistQueries is true.
          */
         const val OPERATION_ID: String =
            "cea1a317bf0c3b5ca083edc3a4087750323db634b408db347d9e5b121f5002ea"
         /**
          * ${'$'} puts a literal dollar sign into the raw string, where a bare $ would start a
          * Kotlin template. minify removes surplus whitespace once, when the companion object
          * initialises.
          */
         val QUERY_DOCUMENT: String =
            QueryDocumentMinifier.minify(
                    """
        query GetBookingSuggestionsForDateRangeAndChild(${'$'}childFkey: String!, ${'$'}from: UtcDatetime!, ${'$'}to: UtcDatetime!, ${'$'}serviceFkey: String!) {
          parentGuardian {
            __typename
            bookingSuggestions(childFkey: ${'$'}childFkey, from: ${'$'}from, to: ${'$'}to, serviceFkey: ${'$'}serviceFkey) {
              __typename
              childFkey
              childName
              endTime
              fee
              feeFkey
              roomFkey
              roomName
              serviceFkey
              startTime
              availabilityCount
            }
          }
        }
        """
                    )

         /**
          * The returned name matches the name declared in QUERY_DOCUMENT.
          */
         val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "GetBookingSuggestionsForDateRangeAndChild"
        }
    }
}
