/*
 * Describes one GraphQL mutation that signs out of a booking. It sends a booking key and a
 * geolocation string, and reads back the updated booking with its attendance records. The outer
 * class gives the Apollo runtime the query text, the identifier and the variables. Its parse
 * overloads all lead into SimpleOperationResponseParser, which hands a ResponseReader to
 * Data.invoke; Data reads the nested SignOutFromBooking object, which in turn reads each
 * Attendance. Each level keeps a private RESPONSE_FIELDS array, and its reader and marshaller
 * index that array by number, so both must follow the array's order.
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
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.ralvinia.sputnik.type.CustomType
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Both arguments are non-null strings, matching the String! declarations in QUERY_DOCUMENT.
 * Because this is a data class, two instances with the same key and geolocation compare equal.
 */
data class SignOutFromBookingMutation(val bookingFkey: String, val geolocation: String) : Mutation<SignOutFromBookingMutation.Data, SignOutFromBookingMutation.Data, Operation.Variables> {
    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    /**
     * The raw and wrapped data types are the same, so the parsed value passes through unchanged,
     * null included.
     */
    override fun wrapData(data: Data?): Data? = data

    /**
     * Returns the one variables object built for this instance, so its values always come from the
     * constructor arguments.
     */
    override fun variables(): Operation.Variables = variables

    override fun name(): OperationName = OPERATION_NAME

    /**
     * Each call builds a new mapper, which the parser uses to turn the top-level response reader
     * into Data.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> =
            ResponseFieldMapper { Data.invoke(it) }

    /**
     * Every parse overload ends here; the other three only turn a ByteString into a Buffer or fill
     * in ScalarTypeAdapters.DEFAULT. An IOException from reading the source reaches the caller.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
            SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Writing the bytes into a fresh okio Buffer lets the BufferedSource overload handle them.
     */
    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
            parse(Buffer().write(byteString), scalarTypeAdapters)

    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> =
            parse(source, ScalarTypeAdapters.DEFAULT)

    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> =
            parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * Requests no automatic persisted query and includes the full query document, the same as
     * calling the three-argument overload with false and true.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
            OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    /**
     * Same as the overload above, using the default scalar adapters.
     */
    override fun composeRequestBody(): ByteString =
            OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString =
            OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

    @Transient
    private val variables = object : Operation.Variables() {
        // Keys must match the variable names in QUERY_DOCUMENT; for example, bookingFkey "b1" and
        // geolocation "g" give {bookingFkey=b1, geolocation=g}.
        override fun valueMap(): Map<String, Any> = mutableMapOf<String, Any>().also {
            it["bookingFkey"] = this@SignOutFromBookingMutation.bookingFkey
            it["geolocation"] = this@SignOutFromBookingMutation.geolocation
        }

        // Writes the same two values as valueMap, both as strings, when the request body is
        // composed.
        override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller {
            it.writeString("bookingFkey", this@SignOutFromBookingMutation.bookingFkey)
            it.writeString("geolocation", this@SignOutFromBookingMutation.geolocation)
        }
    }

    /**
     * signOutFromBooking is null when the response carries null for that field, which
     * RESPONSE_FIELDS marks as nullable.
     */
    data class Data(val signOutFromBooking: SignOutFromBooking?) : Operation.Data {
        /**
         * A null signOutFromBooking passes a null marshaller, so the field is written as null.
         */
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
            it.writeObject(RESPONSE_FIELDS[0], this.signOutFromBooking?.marshaller())
        }

        companion object {
            /**
             * The argument map links each mutation argument to the variable of the same name
             * through its kind and variableName entries; the true marks the field as nullable.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forObject("signOutFromBooking", "signOutFromBooking", mapOf<String, Any>(
                  "bookingFkey" to mapOf(
                    "kind" to "Variable",
                    "variableName" to "bookingFkey"
                  ),
                  "geolocation" to mapOf(
                    "kind" to "Variable",
                    "variableName" to "geolocation"
                  )
                ), true, null)
            )

            /**
             * The lambda gets a reader for the nested object and hands it to
             * SignOutFromBooking.invoke.
             */
            operator fun invoke(reader: ResponseReader): Data {
                return Data(
                        signOutFromBooking = reader.readObject(RESPONSE_FIELDS[0]) { reader ->
                            SignOutFromBooking.invoke(reader)
                        }
                )
            }

            /**
             * Gives the same mapping as responseFieldMapper, for callers that need a Data mapper
             * without an operation instance.
             */
            fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { Data.invoke(it) }
        }
    }

    /**
     * Every field except __typename may be null. The default "Booking" applies only when the class
     * is built directly, since invoke always passes the value read from the response. startTime
     * and endTime are typed Any because their custom scalar is read without a specific Kotlin
     * type.
     */
    data class SignOutFromBooking(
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
        val type: String?,
        val attendances: List<Attendance?>?
    ) {
        /**
         * Each write uses the same index as the matching read in invoke, so reordering
         * RESPONSE_FIELDS would pair values with the wrong fields.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
            it.writeString(RESPONSE_FIELDS[0], this.__typename)
            it.writeString(RESPONSE_FIELDS[1], this.childFkey)
            it.writeString(RESPONSE_FIELDS[2], this.childName)
            // The cast succeeds because index 3 is built with forCustomType; the same holds for
            // index 10 below.
            it.writeCustom(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField, this.endTime)
            it.writeString(RESPONSE_FIELDS[4], this.fee)
            it.writeString(RESPONSE_FIELDS[5], this.feeFkey)
            it.writeString(RESPONSE_FIELDS[6], this.fkey)
            it.writeString(RESPONSE_FIELDS[7], this.roomFkey)
            it.writeString(RESPONSE_FIELDS[8], this.roomName)
            it.writeString(RESPONSE_FIELDS[9], this.serviceFkey)
            it.writeCustom(RESPONSE_FIELDS[10] as ResponseField.CustomTypeField, this.startTime)
            it.writeString(RESPONSE_FIELDS[11], this.type)
            // When attendances is null the lambda writes no items; a null entry inside the list is
            // written through a null marshaller.
            it.writeList(RESPONSE_FIELDS[12], this.attendances) { value, listItemWriter ->
                if (value != null) {
                    value.forEach { item ->
                        listItemWriter.writeObject(item?.marshaller())
                    }
                }
            }
        }

        /**
         * Drops null entries but returns null for a null list; for example, [a, null, b] becomes
         * [a, b].
         */
        fun attendancesFilterNotNull(): List<Attendance>? = attendances?.filterNotNull()

        companion object {
            // Index order here is what marshaller and invoke rely on. __typename is the only entry
            // flagged non-null, and both times use the UTCDATETIME custom type.
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forString("childFkey", "childFkey", null, true, null),
                    ResponseField.forString("childName", "childName", null, true, null),
                    ResponseField.forCustomType("endTime", "endTime", null, true, CustomType.UTCDATETIME, null),
                    ResponseField.forString("fee", "fee", null, true, null),
                    ResponseField.forString("feeFkey", "feeFkey", null, true, null),
                    ResponseField.forString("fkey", "fkey", null, true, null),
                    ResponseField.forString("roomFkey", "roomFkey", null, true, null),
                    ResponseField.forString("roomName", "roomName", null, true, null),
                    ResponseField.forString("serviceFkey", "serviceFkey", null, true, null),
                    ResponseField.forCustomType("startTime", "startTime", null, true,
                      CustomType.UTCDATETIME, null),
                    ResponseField.forString("type", "type", null, true, null),
                    ResponseField.forList("attendances", "attendances", null, true, null)
            )

            // The !! on __typename throws a NullPointerException if the response has null for it,
            // while the other fields accept null. Each list item is read as an object and built by
            // Attendance.invoke.
            operator fun invoke(reader: ResponseReader): SignOutFromBooking {
                return SignOutFromBooking(
                        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                        childFkey = reader.readString(RESPONSE_FIELDS[1]),
                        childName = reader.readString(RESPONSE_FIELDS[2]),
                        endTime = reader.readCustomType<Any>(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField),
                        fee = reader.readString(RESPONSE_FIELDS[4]),
                        feeFkey = reader.readString(RESPONSE_FIELDS[5]),
                        fkey = reader.readString(RESPONSE_FIELDS[6]),
                        roomFkey = reader.readString(RESPONSE_FIELDS[7]),
                        roomName = reader.readString(RESPONSE_FIELDS[8]),
                        serviceFkey = reader.readString(RESPONSE_FIELDS[9]),
                        startTime = reader.readCustomType<Any>(RESPONSE_FIELDS[10] as ResponseField.CustomTypeField),
                        type = reader.readString(RESPONSE_FIELDS[11]),
                        attendances = reader.readList<Attendance>(RESPONSE_FIELDS[12]) { reader ->
                            reader.readObject<Attendance> { reader ->
                                Attendance.invoke(reader)
                            }
                        }
                )
            }

            // Wraps invoke so this type can be read on its own, outside Data.
            fun Mapper(): ResponseFieldMapper<SignOutFromBooking> = ResponseFieldMapper {
                    reader -> SignOutFromBooking.invoke(reader) }
        }
    }

    /**
     * Holds who signed in and out and when. The two timestamps use the same custom scalar as the
     * booking times, and __typename defaults to "BookingAttendance" only when the class is built
     * directly.
     */
    data class Attendance(
        val __typename: String = "BookingAttendance",
        val signedInAt: Any?,
        val signedInBy: String?,
        val signedOutAt: Any?,
        val signedOutBy: String?
    ) {
        /**
         * Writes fields by the same indices that invoke reads; the casts hold because indices 1
         * and 3 are custom-type fields.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
            it.writeString(RESPONSE_FIELDS[0], this.__typename)
            it.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, this.signedInAt)
            it.writeString(RESPONSE_FIELDS[2], this.signedInBy)
            it.writeCustom(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField, this.signedOutAt)
            it.writeString(RESPONSE_FIELDS[4], this.signedOutBy)
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forCustomType("signedInAt", "signedInAt", null, true,
                      CustomType.UTCDATETIME, null
                    ),
                    ResponseField.forString("signedInBy", "signedInBy", null, true, null),
                    ResponseField.forCustomType("signedOutAt", "signedOutAt", null, true,
                      CustomType.UTCDATETIME, null),
                    ResponseField.forString("signedOutBy", "signedOutBy", null, true, null)
            )

            /**
             * As with the booking, a null __typename makes the !! throw, while the other four
             * fields may be null.
             */
            operator fun invoke(reader: ResponseReader): Attendance {
                return Attendance(
                        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                        signedInAt = reader.readCustomType<Any>(
                          RESPONSE_FIELDS[1] as ResponseField.CustomTypeField),
                        signedInBy = reader.readString(RESPONSE_FIELDS[2]),
                        signedOutAt = reader.readCustomType<Any>(
                          RESPONSE_FIELDS[3] as ResponseField.CustomTypeField),
                        signedOutBy = reader.readString(RESPONSE_FIELDS[4])
                )
            }

            fun Mapper(): ResponseFieldMapper<Attendance> = ResponseFieldMapper {
                    reader -> Attendance.invoke(reader) }
        }
    }

    companion object {
        /**
         * Fixed identifier returned by operationId(), kept as a constant apart from the query
         * text.
         */
        const val OPERATION_ID: String =
                "ad45ce891ccaff4d57cdbae5afcb525ebb9485b0e79dd4f8fd477a51991071ea"

        /**
         * The dollar signs are escaped so Kotlin does not treat $bookingFkey as a string template,
         * and the GraphQL variables reach the server as written. The minifier compacts the
         * whitespace once, when the companion object is initialised. Each selected name must match
         * a RESPONSE_FIELDS entry, since the readers look values up by those names.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("mutation SignOutFromBooking"
                + "(\$bookingFkey: String!, \$geolocation: String!) {\n"
                + "  signOutFromBooking(bookingFkey: \$bookingFkey, geolocation: \$geolocation) {\n"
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
                + "    attendances {\n"
                + "      __typename\n"
                + "      signedInAt\n"
                + "      signedInBy\n"
                + "      signedOutAt\n"
                + "      signedOutBy\n"
                + "    }\n"
                + "  }\n"
                + "}")

        /**
         * Matches the operation name written in QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "SignOutFromBooking"
        }
    }
}
