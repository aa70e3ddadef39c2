/*
 * Builds a GraphQL query that fetches, for the current parent/guardian, one booking selected by a
 * string key together with its attendance records, and turns the JSON reply into nested immutable
 * data classes. Requests flow out through variables() and the composeRequestBody overloads, which
 * serialise this operation, its full query text and the single bookingFkey variable. Replies flow
 * back through the parse overloads into SimpleOperationResponseParser, which calls
 * responseFieldMapper() and so Data.invoke, then ParentGuardian.invoke, Booking.invoke and
 * Attendance.invoke in turn. Each nested type keeps a private RESPONSE_FIELDS array, and its
 * invoke and marshaller both address fields by index in that array, so the two must stay in step
 * with it.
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
 * Being a data class, two queries are equal and hash alike exactly when their bookingFkey strings
 * match; that key is the only input and is captured by the variables object below.
 */
data class GetBookingByFkeyQuery(
  val bookingFkey: String
) : Query<GetBookingByFkeyQuery.Data, GetBookingByFkeyQuery.Data, Operation.Variables> {
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Always embeds the whole query document and never asks for auto-persisted queries; only the
   * scalar adapters vary with the caller.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = false,
      withQueryDocument = true,
      scalarTypeAdapters = scalarTypeAdapters
  )

  /**
   * Uses ScalarTypeAdapters.DEFAULT, so any UTCDATETIME values go through the default adapters
   * rather than a caller-supplied mapping.
   */
  override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = false,
      withQueryDocument = true,
      scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
  )

  /**
   * The only overload that lets the caller switch off the query text or turn on persisted queries;
   * the other two fix those flags to false and true.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = autoPersistQueries,
      withQueryDocument = withQueryDocument,
      scalarTypeAdapters = scalarTypeAdapters
  )

  /**
   * Entry point the parser uses to build the root Data object; it simply delegates to Data.invoke.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data> {

    override fun map(responseReader: ResponseReader): Data = Data.invoke(responseReader)
  }

  /**
   * Data is both the raw and the wrapped result type of this query, so wrapping is the identity
   * and a null input stays null.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into a fresh okio Buffer and reuses the BufferedSource overload, so both
   * paths share one parser.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Falls back to default scalar adapters; use the two-argument overloads when custom date
   * handling is registered.
   */
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  override fun variables(): Operation.Variables = variables

  @Transient private val variables: Operation.Variables = object : Operation.Variables() {
    // Holds exactly one entry, keyed "bookingFkey", which must match both the $bookingFkey
    // declaration in QUERY_DOCUMENT and the variableName used in ParentGuardian's booking field
    // arguments.
    override fun valueMap(): Map<String, Any> {
      val result = mutableMapOf<String, Any>()
      result["bookingFkey"] = bookingFkey
      return result
    }

    // Writes the key as a String, matching its String! type in the query document.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller {
        writer ->
      writer.writeString("bookingFkey", bookingFkey)
    }
  }

  /**
   * Root of the reply; parentGuardian is nullable because its ResponseField is declared optional.
   */
  data class Data(
    val parentGuardian: ParentGuardian?
  ) : Operation.Data {
    /**
     * A null parentGuardian leads to a null object being written for the field rather than the
     * field being dropped.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
        writer ->
      writer.writeObject(RESPONSE_FIELDS[0], parentGuardian?.marshaller())
    }

    companion object {
      /**
       * Arguments are response name, field name, field arguments, optional flag and conditions;
       * here there are no arguments and the field may be null.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject("parentGuardian", "parentGuardian", null, true, null)
      )

      fun Mapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data> {

        override fun map(responseReader: ResponseReader): Data = invoke(responseReader)
      }

      /**
       * readObject yields null when the JSON value is null, and otherwise hands a nested reader to
       * ParentGuardian.invoke.
       */
      operator fun invoke(reader: ResponseReader): Data = reader.run {
        val parentGuardianResponseField = this.readObject<ParentGuardian>(RESPONSE_FIELDS[0]) { reader ->
          ParentGuardian.invoke(reader)
        }

        Data(
            parentGuardian = parentGuardianResponseField
        )
      }
    }
  }

  /**
   * A parent/guardian of a child
   */
  data class ParentGuardian(
    val __typename: String = "ParentGuardian",
    /**
     * Returns the details of a booking
     */
    val booking: Booking?
  ) {
    /**
     * Writes fields in the same index order as RESPONSE_FIELDS, so re-ordering that array changes
     * what each writer call refers to.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
        writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeObject(RESPONSE_FIELDS[1], booking?.marshaller())
    }

    companion object {
      /**
       * The booking field carries an fkey argument bound to the query variable bookingFkey rather
       * than a literal, so its value is looked up from the operation's variables at execution
       * time.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forObject("booking", "booking", mapOf(
                  "fkey" to mapOf(
                      "kind" to "Variable",
                      "variableName" to "bookingFkey"
                      )
                  ), true, null)
      )

      fun Mapper(): ResponseFieldMapper<ParentGuardian> = object : ResponseFieldMapper<ParentGuardian> {

        override fun map(responseReader: ResponseReader): ParentGuardian = invoke(responseReader)
      }

      operator fun invoke(reader: ResponseReader): ParentGuardian = reader.run {
        // __typename is declared non-optional, so the !! throws a NullPointerException when the
        // reply lacks it instead of creating a half-filled object.
        val __typenameResponseField = reader.readString(RESPONSE_FIELDS[0])!!

        val bookingResponseField = this.readObject<Booking>(RESPONSE_FIELDS[1]) { reader ->
          Booking.invoke(reader)
        }

        ParentGuardian(
            __typename = __typenameResponseField,
            booking = bookingResponseField
        )
      }
    }
  }

  /**
   * Every field except __typename is nullable, so a booking may come back with any of its details
   * missing.
   */
  data class Booking(
    val __typename: String = "Booking",
    /**
     * Foreign key for the child
     */
    val childFkey: String?,
    /**
     * Name of the child
     */
    val childName: String?,
    /**
     * The booking end time, if available
     */
    val endTime: Any?,
    val fee: String?,
    /**
     * Foreign key for the fee
     */
    val feeFkey: String?,
    /**
     * Foreign key for the booking
     */
    val fkey: String?,
    /**
     * Foreign key for the room
     */
    val roomFkey: String?,
    /**
     * Name of the room
     */
    val roomName: String?,
    /**
     * Foreign key for the attendance service
     */
    val serviceFkey: String?,
    /**
     * The booking start time, if available
     */
    val startTime: Any?,
    /**
     * Type of booking
     */
    val type: String?,
    /**
     * Booking attendances
     */
    val attendances: List<Attendance?>?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
        writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], childFkey)
      writer.writeString(RESPONSE_FIELDS[2], childName)
      // The casts hold only because indices 3 and 10 are built by forCustomType; moving entries in
      // RESPONSE_FIELDS would turn these into ClassCastExceptions.
      writer.writeCustom(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField, endTime)
      writer.writeString(RESPONSE_FIELDS[4], fee)
      writer.writeString(RESPONSE_FIELDS[5], feeFkey)
      writer.writeString(RESPONSE_FIELDS[6], fkey)
      writer.writeString(RESPONSE_FIELDS[7], roomFkey)
      writer.writeString(RESPONSE_FIELDS[8], roomName)
      writer.writeString(RESPONSE_FIELDS[9], serviceFkey)
      writer.writeCustom(RESPONSE_FIELDS[10] as ResponseField.CustomTypeField, startTime)
      writer.writeString(RESPONSE_FIELDS[11], type)
      // A null list writes null; inside a list, a null Attendance writes a null element, so
      // positions are kept.
      writer.writeList(RESPONSE_FIELDS[12], attendances) { value, listItemWriter ->
        value?.forEach { attendance ->
          listItemWriter.writeObject(attendance?.marshaller())
        }
      }
    }

    /**
     * Drops null elements but keeps a null list as null; for example [a, null, b] gives [a, b].
     */
    fun attendancesFilterNotNull(): List<Attendance>? = attendances?.filterNotNull()

    companion object {
      // Thirteen entries, indices 0 to 12, in the same order as the selection set; endTime and
      // startTime are typed UTCDATETIME, which is why the class stores them as Any?.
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
          ResponseField.forCustomType("startTime", "startTime", null, true, CustomType.UTCDATETIME, null),
          ResponseField.forString("type", "type", null, true, null),
          ResponseField.forList("attendances", "attendances", null, true, null)
      )

      fun Mapper(): ResponseFieldMapper<Booking> = object : ResponseFieldMapper<Booking> {

        override fun map(responseReader: ResponseReader): Booking = invoke(responseReader)
      }

      operator fun invoke(reader: ResponseReader): Booking = reader.run {
        val __typenameResponseField = reader.readString(RESPONSE_FIELDS[0])!!

        val childFkeyResponseField = reader.readString(RESPONSE_FIELDS[1])

        val childNameResponseField = reader.readString(RESPONSE_FIELDS[2])

        // The value is produced by whichever adapter the ScalarTypeAdapters given to parse holds
        // for UTCDATETIME, so its runtime type depends on the caller.
        val endTimeResponseField = reader.readCustomType<Any>(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField)

        val feeResponseField = reader.readString(RESPONSE_FIELDS[4])

        val feeFkeyResponseField = reader.readString(RESPONSE_FIELDS[5])

        val fkeyResponseField = reader.readString(RESPONSE_FIELDS[6])

        val roomFkeyResponseField = reader.readString(RESPONSE_FIELDS[7])

        val roomNameResponseField = reader.readString(RESPONSE_FIELDS[8])

        val serviceFkeyResponseField = reader.readString(RESPONSE_FIELDS[9])

        val startTimeResponseField = reader.readCustomType<Any>(RESPONSE_FIELDS[10] as ResponseField.CustomTypeField)

        val typeResponseField = reader.readString(RESPONSE_FIELDS[11])

        // readList calls the lambda once per JSON element, and the inner readObject builds one
        // Attendance from each object element.
        val attendancesResponseField = reader.readList<Attendance>(RESPONSE_FIELDS[12]) { reader ->
          reader.readObject<Attendance> { reader ->
            Attendance.invoke(reader)
          }
        }

        Booking(
            __typename = __typenameResponseField,
            childFkey = childFkeyResponseField,
            childName = childNameResponseField,
            endTime = endTimeResponseField,
            fee = feeResponseField,
            feeFkey = feeFkeyResponseField,
            fkey = fkeyResponseField,
            roomFkey = roomFkeyResponseField,
            roomName = roomNameResponseField,
            serviceFkey = serviceFkeyResponseField,
            startTime = startTimeResponseField,
            type = typeResponseField,
            attendances = attendancesResponseField
        )
      }
    }
  }

  /**
   * A Booking attendance
   */
  data class Attendance(
    val __typename: String = "BookingAttendance",
    val signedInAt: Any?,
    val signedInBy: String?,
    val signedOutAt: Any?,
    val signedOutBy: String?
  ) {
    /**
     * Mirrors the index order of the Attendance RESPONSE_FIELDS, with both timestamps written
     * through the custom scalar path.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
        writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, signedInAt)
      writer.writeString(RESPONSE_FIELDS[2], signedInBy)
      writer.writeCustom(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField, signedOutAt)
      writer.writeString(RESPONSE_FIELDS[4], signedOutBy)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forCustomType("signedInAt", "signedInAt", null, true, CustomType.UTCDATETIME, null),
          ResponseField.forString("signedInBy", "signedInBy", null, true, null),
          ResponseField.forCustomType("signedOutAt", "signedOutAt", null, true, CustomType.UTCDATETIME, null),
          ResponseField.forString("signedOutBy", "signedOutBy", null, true, null)
      )

      fun Mapper(): ResponseFieldMapper<Attendance> = object : ResponseFieldMapper<Attendance> {

        override fun map(responseReader: ResponseReader): Attendance = invoke(responseReader)
      }

      operator fun invoke(reader: ResponseReader): Attendance = reader.run {
        // Same rule as the other types: a missing __typename throws instead of falling back to the
        // constructor default.
        val __typenameResponseField = reader.readString(RESPONSE_FIELDS[0])!!

        val signedInAtResponseField = reader.readCustomType<Any>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)

        val signedInByResponseField = reader.readString(RESPONSE_FIELDS[2])

        val signedOutAtResponseField = reader.readCustomType<Any>(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField)

        val signedOutByResponseField = reader.readString(RESPONSE_FIELDS[4])

        Attendance(
            __typename = __typenameResponseField,
            signedInAt = signedInAtResponseField,
            signedInBy = signedInByResponseField,
            signedOutAt = signedOutAtResponseField,
            signedOutBy = signedOutByResponseField
        )
      }
    }
  }

  companion object {
    /**
     * Returned by operationId(); it is a fixed literal and is not derived from QUERY_DOCUMENT
     * here, so editing the document leaves it unchanged.
     */
    const val OPERATION_ID: String =
        "cb8a1a292af038183e4db32c6460bc734b15e84c2e0d73b2492dc6b52c37683a"

    /**
     * Built once when the companion is initialised: ${'$'} puts a literal dollar sign into the raw
     * string, trimMargin strips the leading | margins, and the minifier compacts the text that
     * composeRequestBody sends.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        """
        |query GetBookingByFkey(${'$'}bookingFkey: String!) {
        |  parentGuardian {
        |    __typename
        |    booking(fkey: ${'$'}bookingFkey) {
        |      __typename
        |      childFkey
        |      childName
        |      endTime
        |      fee
        |      feeFkey
        |      fkey
        |      roomFkey
        |      roomName
        |      serviceFkey
        |      startTime
        |      type
        |      attendances {
        |        __typename
        |        signedInAt
        |        signedInBy
        |        signedOutAt
        |        signedOutBy
        |      }
        |    }
        |  }
        |}
        """.trimMargin()
    )

    /**
     * The name must equal the operation name declared inside QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "GetBookingByFkey"
    }
  }
}
