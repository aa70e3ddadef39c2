/*
 * Sends a GraphQL mutation that creates a booking from six required inputs and turns the server's
 * reply into typed objects through the Apollo runtime. The constructor values reach the request
 * body through the private variables object, which writes them both as a map and through an input
 * marshaller. The parse overloads all funnel into SimpleOperationResponseParser, which calls
 * responseFieldMapper, then Data.invoke, then CreateBooking.invoke. Each of those readers looks up
 * fields by position in its RESPONSE_FIELDS array, and the marshallers write them back in the same
 * order. The query text, the variables and the field arrays must therefore stay in step with each
 * other.
 */
package com.ralvinia.sputnik

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.ralvinia.sputnik.type.CustomType

import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Equality and hashCode cover only the six inputs. endTime and startTime are typed Any and are
 * sent as UTCDATETIME custom values, so their runtime type must be one the adapter in the
 * ScalarTypeAdapters used at compose time can encode.
 */
data class CreateBookingMutation(
    val childFkey: String,
    val endTime: Any,
    val feeFkey: String,
    val roomFkey: String,
    val serviceFkey: String,
    val startTime: Any
) : Mutation<CreateBookingMutation.Data, CreateBookingMutation.Data, Operation.Variables> {

    override fun operationId(): String =
            OPERATION_ID

    override fun queryDocument(): String =
            QUERY_DOCUMENT

    /**
     * Data serves as both the raw and the wrapped type parameter, so the parsed value is passed
     * through unchanged.
     */
    override fun wrapData(data: Data?): Data? =
            data

    override fun variables(): Operation.Variables =
            variables

    override fun name(): OperationName =
            OPERATION_NAME

    /**
     * The parser calls this mapper to build the result, so reading starts at Data.invoke;
     * Data.Mapper() builds an identical mapper.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> =
        ResponseFieldMapper<Data> { responseReader ->
            Data.invoke(responseReader)
        }

    override fun parse(source: BufferedSource,
            scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
            SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * The bytes are copied into a new Buffer so that this overload reuses the BufferedSource path
     * and there is a single parsing route.
     */
    override fun parse(byteString: ByteString,
            scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
            parse(Buffer().write(byteString), scalarTypeAdapters)

    /**
     * With ScalarTypeAdapters.DEFAULT, the time fields are read using whatever default handling
     * exists for UTCDATETIME, and no custom adapter is applied.
     */
    override fun parse(source: BufferedSource): Response<Data> =
            parse(source, ScalarTypeAdapters.DEFAULT)

    override fun parse(byteString: ByteString): Response<Data> =
            parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * These defaults send the full QUERY_DOCUMENT text and do not ask for an automatically
     * persisted query. Use the three-argument overload to change that.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
            OperationRequestBodyComposer.compose(
                operation = this,
                autoPersistQueries = false,
                withQueryDocument = true,
                scalarTypeAdapters
            )

    override fun composeRequestBody(): ByteString =
            OperationRequestBodyComposer.compose(
                operation = this,
                autoPersistQueries = false,
                withQueryDocument = true,
                ScalarTypeAdapters.DEFAULT
            )

    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString =
            OperationRequestBodyComposer.compose(
                operation = this,
                autoPersistQueries = autoPersistQueries,
                withQueryDocument = withQueryDocument,
                scalarTypeAdapters
            )

    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // A new mutable map is built on each call. Its keys must match the $-names declared in
        // QUERY_DOCUMENT, or the server sees unbound variables.
        override fun valueMap(): Map<String, Any?> {
            val result= mutableMapOf<String, Any?>()
            result["childFkey"] = childFkey
            result["endTime"] = endTime
            result["feeFkey"] = feeFkey
            result["roomFkey"] = roomFkey
            result["serviceFkey"] = serviceFkey
            result["startTime"] = startTime
            return result
        }

        // Writes the same six values as valueMap. Only endTime and startTime go through
        // writeCustom with UTCDATETIME so that an adapter converts them; the rest are written as
        // plain strings.
        override fun marshaller(): InputFieldMarshaller {
            return InputFieldMarshaller.invoke { writer ->
                writer.writeString("childFkey", childFkey)
                writer.writeCustom("endTime", CustomType.UTCDATETIME, endTime)
                writer.writeString("feeFkey", feeFkey)
                writer.writeString("roomFkey", roomFkey)
                writer.writeString("serviceFkey", serviceFkey)
                writer.writeCustom("startTime", CustomType.UTCDATETIME, startTime)
            }
        }
    }

    /**
     * createBooking is null when the response carries null for that field, which RESPONSE_FIELDS
     * below allows by marking it optional.
     */
    data class Data(
        val createBooking: CreateBooking?
    ) : Operation.Data {
        /**
         * When createBooking is null, null is written in place of a nested marshaller, so the
         * object is serialized as null rather than omitted.
         */
        override fun marshaller(): ResponseFieldMarshaller =
            ResponseFieldMarshaller.invoke { writer ->
                writer.writeObject(RESPONSE_FIELDS[0], createBooking?.marshaller())
            }

        companion object {
            /**
             * This holds one object field whose argument map mirrors the booking input in the
             * query. Each inner map marks a variable reference by name, not a literal value, and
             * the true flag marks the field as optional.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forObject(
                    "createBooking", "createBooking", mapOf<String,
                Any>("booking" to mapOf<String,
                    Any>("childFkey" to mapOf<String,
                        Any>("kind" to "Variable", "variableName" to "childFkey"),
                    "endTime" to mapOf<String,
                        Any>("kind" to "Variable", "variableName" to "endTime"),
                    "feeFkey" to mapOf<String,
                        Any>("kind" to "Variable", "variableName" to "feeFkey"),
                    "roomFkey" to mapOf<String,
                        Any>("kind" to "Variable", "variableName" to "roomFkey"),
                    "serviceFkey" to mapOf<String,
                        Any>("kind" to "Variable", "variableName" to "serviceFkey"),
                    "startTime" to mapOf<String,
                        Any>("kind" to "Variable", "variableName" to "startTime"))), true, null))

            /**
             * The nested reader handed to the lambda shadows the outer one, so CreateBooking reads
             * its fields from inside the createBooking object.
             */
            operator fun invoke(reader: ResponseReader): Data {
                val createBooking = reader.readObject<CreateBooking>(RESPONSE_FIELDS[0]) {
                    reader -> CreateBooking.invoke(reader)
                }
                return Data(createBooking)
            }

            fun Mapper(): ResponseFieldMapper<Data> =
                ResponseFieldMapper<Data> { responseReader ->
                    Data.invoke(responseReader)
                }
        }
    }

    /**
     * The "Booking" default applies only when code builds this class directly. Values parsed from
     * a response always use the __typename read by invoke.
     */
    data class CreateBooking(
        val __typename: String = "Booking",
        val childFkey: String?,
        val childName: String?,
        val endTime: Any?,
        val fee: String?,
        val feeFkey: String?,
        val fkey: String?,
        val roomFkey: String?,
        val roomName: String?,
        val serviceFkey: String?,
        val startTime: Any?,
        val type: String?
    ) {
        /**
         * Indices 3 and 10 are cast to CustomTypeField because they are the entries built with
         * forCustomType. If an entry moves, the cast throws ClassCastException at runtime.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
                            writer.writeString(RESPONSE_FIELDS[0], __typename)
                            writer.writeString(RESPONSE_FIELDS[1], childFkey)
                            writer.writeString(RESPONSE_FIELDS[2], childName)
                            writer.writeCustom(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField, endTime)
                            writer.writeString(RESPONSE_FIELDS[4], fee)
                            writer.writeString(RESPONSE_FIELDS[5], feeFkey)
                            writer.writeString(RESPONSE_FIELDS[6], fkey)
                            writer.writeString(RESPONSE_FIELDS[7], roomFkey)
                            writer.writeString(RESPONSE_FIELDS[8], roomName)
                            writer.writeString(RESPONSE_FIELDS[9], serviceFkey)
                            writer.writeCustom(RESPONSE_FIELDS[10] as ResponseField.CustomTypeField, startTime)
                            writer.writeString(RESPONSE_FIELDS[11], type)
                        }

        companion object {
            /**
             * Array order fixes the index used by both marshaller and invoke. For example, adding
             * a field before fee would move fee from 4 to 5, so both methods would need updating.
             * Only __typename is marked non-optional.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forString("childFkey", "childFkey", null, true, null),
                    ResponseField.forString("childName", "childName", null, true, null),
                    ResponseField.forCustomType("endTime", "endTime", null, true,
                    CustomType.UTCDATETIME, null),
                    ResponseField.forString("fee", "fee", null, true, null),
                    ResponseField.forString("feeFkey", "feeFkey", null, true, null),
                    ResponseField.forString("fkey", "fkey", null, true, null),
                    ResponseField.forString("roomFkey", "roomFkey", null, true, null),
                    ResponseField.forString("roomName", "roomName", null, true, null),
                    ResponseField.forString("serviceFkey", "serviceFkey", null, true, null),
                    ResponseField.forCustomType("startTime", "startTime", null, true,
                    CustomType.UTCDATETIME, null),
                    ResponseField.forString("type", "type", null, true, null))

            operator fun invoke(reader: ResponseReader): CreateBooking {
                // The !! throws NullPointerException when __typename is absent or null. The
                // remaining arguments are positional, so their order must match the constructor's
                // parameter order, which currently equals the array order.
                return CreateBooking(reader.readString(RESPONSE_FIELDS[0])!!,
                        reader.readString(RESPONSE_FIELDS[1]),
                        reader.readString(RESPONSE_FIELDS[2]),
                        reader.readCustomType<Any>(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField),
                        reader.readString(RESPONSE_FIELDS[4]),
                        reader.readString(RESPONSE_FIELDS[5]),
                        reader.readString(RESPONSE_FIELDS[6]),
                        reader.readString(RESPONSE_FIELDS[7]),
                        reader.readString(RESPONSE_FIELDS[8]),
                        reader.readString(RESPONSE_FIELDS[9]),
                        reader.readCustomType<Any>(RESPONSE_FIELDS[10] as ResponseField.CustomTypeField),
                        reader.readString(RESPONSE_FIELDS[11])
            )
            }

            fun Mapper(): ResponseFieldMapper<CreateBooking> =
                ResponseFieldMapper<CreateBooking> { responseReader ->
                    CreateBooking.invoke(responseReader)
                }
        }
    }

    companion object {
        /**
         * operationId() returns this hex string unchanged; it is not computed from the query text
         * at runtime.
         */
        const val OPERATION_ID: String =
                "a4b990485eb24caf860e9c57e4437ee50b78169123a5b2424935842a5b472144"

        /**
         * The text is minified once, when the companion object initializes. Each \$ keeps Kotlin
         * from treating the variable names as string templates. The selected fields must stay in
         * step with CreateBooking's RESPONSE_FIELDS, and the variables declared non-null (!) match
         * the non-null constructor parameters.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
                "mutation CreateBooking(\$childFkey: String!, \$endTime: UtcDatetime!, \$feeFkey: String!, \$roomFkey: String!, \$serviceFkey: String!, \$startTime: UtcDatetime!) {\n"
                + "  createBooking(booking: {childFkey: \$childFkey, endTime: \$endTime, feeFkey: \$feeFkey, roomFkey: \$roomFkey, serviceFkey: \$serviceFkey, startTime: \$startTime}) {\n"
                + "    __typename\n"
                + "    childFkey\n"
                + "    childName\n"
                + "    endTime\n"
                + "    fee\n"
                + "    feeFkey\n"
                + "    fkey\n"
                + "    roomFkey\n"
                + "    roomName\n"
                + "    serviceFkey\n"
                + "    startTime\n"
                + "    type\n"
                + "  }\n"
                + "}"
                )

        /**
         * The returned name matches the operation name written after the mutation keyword in
         * QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "CreateBooking"
        }
    }
}
