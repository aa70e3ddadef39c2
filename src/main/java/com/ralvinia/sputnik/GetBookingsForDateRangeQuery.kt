/*
 * Builds and parses an Apollo GraphQL query that reads the parentGuardian object's bookings
 * between two UtcDatetime values, with each booking's attendance records. The outer class holds
 * the two variables and passes itself to OperationRequestBodyComposer to build a request body from
 * QUERY_DOCUMENT and those variables. Replies go through SimpleOperationResponseParser, which
 * builds Data from the reader and walks down through ParentGuardian, Booking and Attendance. Each
 * of those nested classes keeps a RESPONSE_FIELDS array, and its reader and its marshaller both
 * rely on that array's index order. If the query text changes, the arrays, the readers, the
 * marshallers and the separately stored OPERATION_ID must all be changed to match.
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
 * from and to are typed Any because they are UtcDatetime custom scalars, so the ScalarTypeAdapters
 * used to compose a request must be able to encode whatever runtime type the caller passes; being
 * a data class, two queries with equal bounds compare equal.
 */
data class GetBookingsForDateRangeQuery(
  val from: Any,
  val to: Any
) : Query<GetBookingsForDateRangeQuery.Data, GetBookingsForDateRangeQuery.Data, Operation.Variables> {
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Data is both the raw and the wrapped result type here, so the parsed value is passed through
   * unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun variables(): Operation.Variables = variables

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { Data.invoke(it) }

  /**
   * Marked transient so this anonymous object, which captures from and to, is skipped when the
   * query is Java-serialized; variables() returns this one instance on every call.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
        // The keys must match the $from and $to names declared in QUERY_DOCUMENT, or the server
        // gets unbound variables.
        override fun valueMap(): Map<String, Any> = mapOf(
          "from" to from,
          "to" to to
        )

        // Both bounds are written as UTCDATETIME custom values, so the adapters passed to
        // composeRequestBody decide their wire form.
        override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { 
          writer ->
          writer.writeCustom("from", CustomType.UTCDATETIME, from)
          writer.writeCustom("to", CustomType.UTCDATETIME, to)
        }
      }

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Always sends the full document and never asks for persisted-query mode; the overload below
   * does the same with the default adapters.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(
          operation = this,
          autoPersistQueries = false,
          withQueryDocument = true,
          scalarTypeAdapters = scalarTypeAdapters
      )

  override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(
          operation = this,
          autoPersistQueries = false,
          withQueryDocument = true,
          scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
      )

  /**
   * The only overload that lets the caller choose persisted-query behaviour and whether the
   * document text is included.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString =
      OperationRequestBodyComposer.compose(
          operation = this,
          autoPersistQueries = autoPersistQueries,
          withQueryDocument = withQueryDocument,
          scalarTypeAdapters = scalarTypeAdapters
      )

  override fun parse(byteString: ByteString): Response<Data> = parse(
      byteString = byteString,
      scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
  )

  /**
   * The ByteString is copied into an okio Buffer so that every parse overload ends in the
   * BufferedSource version below.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data>
      = parse(Buffer().write(byteString), scalarTypeAdapters)

  override fun parse(source: BufferedSource): Response<Data> = parse(
      source = source,
      scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
  )

  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data>
      = SimpleOperationResponseParser.parse(
      source = source,
      operation = this,
      scalarTypeAdapters = scalarTypeAdapters
  )

  /**
   * parentGuardian is null when the response holds null for that field, which RESPONSE_FIELDS
   * marks as optional.
   */
  data class Data(
    val parentGuardian: ParentGuardian?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], parentGuardian?.marshaller())
    }

    companion object {
      /**
       * Arguments for forObject are the response name, the field name, no arguments, optional =
       * true, and no conditions.
       */
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject("parentGuardian", "parentGuardian", null, true, null)
        )

      /**
       * The block runs only for a non-null object, so a null parentGuardian gives Data(null)
       * without calling ParentGuardian.invoke.
       */
      operator fun invoke(reader: ResponseReader): Data = Data(
          parentGuardian = reader.readObject(RESPONSE_FIELDS[0]) {
        ParentGuardian.invoke(it)
      }
        )

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { Data.invoke(it) }
    }
  }

  /**
   * bookings is null when the field is null, and its entries may also be null one by one.
   */
  data class ParentGuardian(
    val __typename: String = "ParentGuardian",
    val bookings: List<Booking?>?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // A null list is written as null; a null entry is written as a null object, so list
      // positions are kept.
      writer.writeList(RESPONSE_FIELDS[1], bookings) { value, listItemWriter -> value?.forEach { listItemWriter.writeObject(it?.marshaller()) } }
    }

    /**
     * Drops null entries but keeps a null list as null: [b1, null, b2] becomes [b1, b2].
     */
    fun bookingsFilterNotNull(): List<Booking>? = bookings?.filterNotNull()

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forList("bookings", "bookings", mapOf(Pair("from", mapOf(
            Pair("kind", "Variable"),
            Pair("variableName", "from")
          )),
          Pair("to", mapOf(
            Pair("kind", "Variable"),
            Pair("variableName", "to")
          ))), true, null)
        )

      operator fun invoke(reader: ResponseReader): ParentGuardian = ParentGuardian(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          bookings = reader.readList(RESPONSE_FIELDS[1]) {
        it.readObject<Booking> {
          Booking.invoke(it)
        }
      }
        )

      fun Mapper(): ResponseFieldMapper<ParentGuardian> = ResponseFieldMapper {
        ParentGuardian.invoke(it)
      }
    }
  }

  /**
   * startTime and endTime hold whatever the UtcDatetime adapter produces, which is why they are
   * typed Any?.
   */
  data class Booking(
    val __typename: String = "Booking",
    val childName: String?,
    val fkey: String?,
    val startTime: Any?,
    val endTime: Any?,
    val attendances: List<Attendance?>?,
    val childFkey: String?,
    val fee: String?,
    val feeFkey: String?,
    val roomFkey: String?,
    val roomName: String?,
    val serviceFkey: String?,
    val type: String?
  ) {
    /**
     * Writes fields in RESPONSE_FIELDS index order; every index must point at the entry of the
     * same name.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], childName)
      writer.writeString(RESPONSE_FIELDS[2], fkey)
      // The cast works only because entries 3 and 4 are built with forCustomType; if the array is
      // reordered, this throws ClassCastException.
      writer.writeCustom(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField, startTime)
      writer.writeCustom(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField, endTime)
      writer.writeList(RESPONSE_FIELDS[5], attendances) { value, listItemWriter -> value?.forEach { listItemWriter.writeObject(it?.marshaller()) } }
      writer.writeString(RESPONSE_FIELDS[6], childFkey)
      writer.writeString(RESPONSE_FIELDS[7], fee)
      writer.writeString(RESPONSE_FIELDS[8], feeFkey)
      writer.writeString(RESPONSE_FIELDS[9], roomFkey)
      writer.writeString(RESPONSE_FIELDS[10], roomName)
      writer.writeString(RESPONSE_FIELDS[11], serviceFkey)
      writer.writeString(RESPONSE_FIELDS[12], type)
    }

    /**
     * Same null filtering as bookingsFilterNotNull: a null list stays null, null entries are
     * removed.
     */
    fun attendancesFilterNotNull(): List<Attendance>? = attendances?.filterNotNull()

    companion object {
      // Index order here sets the positions used by both the marshaller and invoke: 0 __typename,
      // 3 startTime, 4 endTime, 5 attendances, 12 type.
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("childName", "childName", null, true, null),
          ResponseField.forString("fkey", "fkey", null, true, null),
          ResponseField.forCustomType("startTime", "startTime", null, true,
          CustomType.UTCDATETIME, null),
          ResponseField.forCustomType("endTime", "endTime", null, true, CustomType.UTCDATETIME,
          null),
          ResponseField.forList("attendances", "attendances", null, true, null),
          ResponseField.forString("childFkey", "childFkey", null, true, null),
          ResponseField.forString("fee", "fee", null, true, null),
          ResponseField.forString("feeFkey", "feeFkey", null, true, null),
          ResponseField.forString("roomFkey", "roomFkey", null, true, null),
          ResponseField.forString("roomName", "roomName", null, true, null),
          ResponseField.forString("serviceFkey", "serviceFkey", null, true, null),
          ResponseField.forString("type", "type", null, true, null)
        )

      // Each field is read through its fixed array index; only __typename is forced non-null, and
      // every other field may come back null.
      operator fun invoke(reader: ResponseReader): Booking = Booking(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          childName = reader.readString(RESPONSE_FIELDS[1]),
          fkey = reader.readString(RESPONSE_FIELDS[2]),
          startTime = reader.readCustomType<Any>(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField),
          endTime = reader.readCustomType<Any>(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField),
          attendances = reader.readList(RESPONSE_FIELDS[5]) {
        it.readObject<Attendance> {
          Attendance.invoke(it)
        }
      },
          childFkey = reader.readString(RESPONSE_FIELDS[6]),
          fee = reader.readString(RESPONSE_FIELDS[7]),
          feeFkey = reader.readString(RESPONSE_FIELDS[8]),
          roomFkey = reader.readString(RESPONSE_FIELDS[9]),
          roomName = reader.readString(RESPONSE_FIELDS[10]),
          serviceFkey = reader.readString(RESPONSE_FIELDS[11]),
          type = reader.readString(RESPONSE_FIELDS[12])
        )

      fun Mapper(): ResponseFieldMapper<Booking> = ResponseFieldMapper { Booking.invoke(it) }
    }
  }

  /**
   * The default __typename is the GraphQL type name BookingAttendance, not the Kotlin class name.
   */
  data class Attendance(
    val __typename: String = "BookingAttendance",
    val signedInAt: Any?,
    val signedInBy: String?,
    val signedOutAt: Any?,
    val signedOutBy: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // Indexes 1 and 3 must stay forCustomType entries for these casts to hold, as in Booking.
      writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, signedInAt)
      writer.writeString(RESPONSE_FIELDS[2], signedInBy)
      writer.writeCustom(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField, signedOutAt)
      writer.writeString(RESPONSE_FIELDS[4], signedOutBy)
    }

    companion object {
      val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forCustomType("signedInAt", "signedInAt", null, true,
          CustomType.UTCDATETIME, null),
          ResponseField.forString("signedInBy", "signedInBy", null, true, null),
          ResponseField.forCustomType("signedOutAt", "signedOutAt", null, true,
          CustomType.UTCDATETIME, null),
          ResponseField.forString("signedOutBy", "signedOutBy", null, true, null)
        )

      /**
       * Reads signedInAt and signedOutAt through the UTCDATETIME adapter and the two signer fields
       * as plain strings.
       */
      operator fun invoke(reader: ResponseReader): Attendance = Attendance(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          signedInAt = reader.readCustomType<Any>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField),
          signedInBy = reader.readString(RESPONSE_FIELDS[2]),
          signedOutAt = reader.readCustomType<Any>(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField),
          signedOutBy = reader.readString(RESPONSE_FIELDS[4])
        )

      fun Mapper(): ResponseFieldMapper<Attendance> = ResponseFieldMapper {
        Attendance.invoke(it)}
    }
  }

  companion object {
    /**
     * A fixed string returned by operationId; nothing derives it from QUERY_DOCUMENT, so editing
     * the query text leaves it unchanged.
     */
    const val OPERATION_ID: String =
        "b6d444c6dc03721c95546f38d60ef0b9e4a975773e02478f3ecc406990cab5a8"

    /**
     * ${'$'} puts a literal dollar sign into the raw string, where a bare $ would start a
     * template; trimMargin strips the leading | margins, and the result is then minified. Both
     * variables are declared non-null (!), so both must be set.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          """
          |query GetBookingsForDateRange(${'$'}from: UtcDatetime!, ${'$'}to: UtcDatetime!) {
          |  parentGuardian {
          |    __typename
          |    bookings(from: ${'$'}from, to: ${'$'}to) {
          |      __typename
          |      childName
          |      fkey
          |      startTime
          |      endTime
          |      attendances {
          |        __typename
          |        signedInAt
          |        signedInBy
          |        signedOutAt
          |        signedOutBy
          |      }
          |      childFkey
          |      fee
          |      feeFkey
          |      roomFkey
          |      roomName
          |      serviceFkey
          |      type
          |    }
          |  }
          |}
          """.trimMargin()
        )

    /**
     * The name must equal the operation name in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
          override fun name(): String = "GetBookingsForDateRange"
        }
  }
}
