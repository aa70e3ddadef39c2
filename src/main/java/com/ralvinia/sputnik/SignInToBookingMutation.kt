/*
 * Defines a GraphQL mutation that sends a booking key and a geolocation string, then maps the
 * returned booking and its attendance entries into immutable Kotlin objects. The outer class gives
 * Apollo's request composer the query text, operation id, name and variables. The responses go
 * back through the parse overloads to SimpleOperationResponseParser, which uses
 * responseFieldMapper to build Data. Data then builds SignInToBooking and each Attendance from
 * their own RESPONSE_FIELDS tables. Each marshaller walks the same table, in the same index order,
 * to write the objects back out.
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
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Both constructor values become the mutation's two variables, and as data class properties they
 * also decide equality between two instances.
 */
data class SignInToBookingMutation(
  val bookingFkey: String,
  val geolocation: String
) : Mutation<SignInToBookingMutation.Data, SignInToBookingMutation.Data, Operation.Variables> {
  /**
   * Returns the stored constant as it is; nothing here derives it from QUERY_DOCUMENT, so the two
   * are kept in step only by hand.
   */
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Returns the private field declared further down; it is read only after construction, so its
   * later position in the class does not matter.
   */
  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Each call gives a mapper that turns the root ResponseReader into Data through the companion
   * invoke operator.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
        Data(it)
      }

  /**
   * Data is both the operation's data type and its wrapped type, so no wrapping is needed and null
   * passes through.
   */
  override fun wrapData(data: Data?) = data

  /**
   * Every other parse overload funnels into this one.
   */
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Writes the bytes into a fresh okio Buffer so that they can be read as a BufferedSource.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Always embeds the full query document and never asks for persisted queries, whatever adapters
   * are passed.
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
   * The two overloads above are this method with persistence off and the document included; only
   * this one lets the caller change those flags.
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

  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // A new map is built on each call; its keys must match the $bookingFkey and $geolocation names
    // declared in QUERY_DOCUMENT.
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      result["bookingFkey"] = bookingFkey
      result["geolocation"] = geolocation
      return result
    }

    // Both values are non-null Kotlin Strings, which matches the String! declarations in the
    // document.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
        writer.writeString("bookingFkey", bookingFkey)
        writer.writeString("geolocation", geolocation)
      }
  }

  /**
   * The root field is nullable, so a null signInToBooking in the response yields Data with a null
   * property, not a failure.
   */
  data class Data(
    val signInToBooking: SignInToBooking?
  ) : Operation.Data {
    /**
     * When signInToBooking is null, a null marshaller is passed, and the field is written as null.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeObject(RESPONSE_FIELDS[0], signInToBooking?.marshaller())
      }

    companion object {
      /**
       * Each argument entry binds a field argument to a variable by name instead of a literal, and
       * the true flag marks the field as optional.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject("signInToBooking", "signInToBooking", mapOf<String, Any>(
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
       * The lambda runs only for a present object and builds a SignInToBooking from the nested
       * reader.
       */
      operator fun invoke(reader: ResponseReader): Data = Data(
          signInToBooking = reader.readObject<SignInToBooking>(RESPONSE_FIELDS[0]) { reader ->
                SignInToBooking(reader)
              }
      )
    }
  }

  /**
   * Property order mirrors RESPONSE_FIELDS; the "Booking" default only applies when code builds an
   * instance directly, because invoke always passes the read value.
   */
  data class SignInToBooking(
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
     * Indices are tied to the table's order; for example, index 3 is endTime and 10 is startTime,
     * the only custom-type entries, so the casts hold only while the table stays in that order.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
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
        // A null list skips the loop, and a null entry passes a null marshaller for that item.
        writer.writeList(RESPONSE_FIELDS[12], attendances) { value, listItemWriter ->
          value?.forEach { listItemWriter.writeObject(it?.marshaller()) }
        }
      }

    /**
     * Returns null when the list itself is null; for example, [a, null, b] becomes [a, b] and an
     * empty list stays empty.
     */
    fun attendancesFilterNotNull(): List<Attendance>? = attendances?.filterNotNull()

    companion object {
      // Only __typename is declared non-nullable; every other field may be absent or null.
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("childFkey", "childFkey", null, true, null),
          ResponseField.forString("childName", "childName", null, true, null),
          ResponseField.forCustomType("endTime", "endTime", null, true, CustomType.UTCDATETIME,
              null),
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

      // The !! throws if the response lacks __typename; attendances are read item by item, each
      // non-null entry becoming an Attendance.
      operator fun invoke(reader: ResponseReader): SignInToBooking = SignInToBooking(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          childFkey = reader.readString(RESPONSE_FIELDS[1]),
          childName = reader.readString(RESPONSE_FIELDS[2]),
          endTime = reader.readCustomType(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField),
          fee = reader.readString(RESPONSE_FIELDS[4]),
          feeFkey = reader.readString(RESPONSE_FIELDS[5]),
          fkey = reader.readString(RESPONSE_FIELDS[6]),
          roomFkey = reader.readString(RESPONSE_FIELDS[7]),
          roomName = reader.readString(RESPONSE_FIELDS[8]),
          serviceFkey = reader.readString(RESPONSE_FIELDS[9]),
          startTime = reader.readCustomType(RESPONSE_FIELDS[10] as ResponseField.CustomTypeField),
          type = reader.readString(RESPONSE_FIELDS[11]),
          attendances = reader.readList(RESPONSE_FIELDS[12]) { reader ->
            reader.readObject<Attendance> { reader ->
                  Attendance(reader)
                }
          }
      )
    }
  }

  /**
   * Holds one attendance record; the sign-in and sign-out times are UTCDATETIME custom values,
   * typed as Any? here.
   */
  data class Attendance(
    val __typename: String = "BookingAttendance",
    val signedInAt: Any?,
    val signedInBy: String?,
    val signedOutAt: Any?,
    val signedOutBy: String?
  ) {
    /**
     * Indices 1 and 3 are the custom-type fields, so the casts depend on the table order below.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, signedInAt)
        writer.writeString(RESPONSE_FIELDS[2], signedInBy)
        writer.writeCustom(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField, signedOutAt)
        writer.writeString(RESPONSE_FIELDS[4], signedOutBy)
      }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forCustomType("signedInAt", "signedInAt", null, true,
              CustomType.UTCDATETIME, null),
          ResponseField.forString("signedInBy", "signedInBy", null, true, null),
          ResponseField.forCustomType("signedOutAt", "signedOutAt", null, true,
              CustomType.UTCDATETIME, null),
          ResponseField.forString("signedOutBy", "signedOutBy", null, true, null)
      )

      /**
       * As for SignInToBooking, a missing __typename throws; every other field may come back null.
       */
      operator fun invoke(reader: ResponseReader): Attendance = Attendance(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          signedInAt = reader.readCustomType(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField),
          signedInBy = reader.readString(RESPONSE_FIELDS[2]),
          signedOutAt = reader.readCustomType(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField),
          signedOutBy = reader.readString(RESPONSE_FIELDS[4])
      )
    }
  }

  companion object {
    /**
     * Sent as the operation id; treated as an opaque value here.
     */
    const val OPERATION_ID: String =
        "6a2daeb8412d5911052b9202d097f0ea41c1fb681c1ad5d28d47420847b75fbc"

    /**
     * Minified once, when the companion initialises; ${'$'} puts a literal dollar sign in the raw
     * string, where a plain $ would start a template, and trimMargin strips each line up to its
     * bar.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          """
          |mutation SignInToBooking(${'$'}bookingFkey: String!, ${'$'}geolocation: String!) {
          |  signInToBooking(bookingFkey: ${'$'}bookingFkey, geolocation: ${'$'}geolocation) {
          |    __typename
          |    childFkey
          |    childName
          |    endTime
          |    fee
          |    feeFkey
          |    fkey
          |    roomFkey
          |    roomName
          |    serviceFkey
          |    startTime
          |    type
          |    attendances {
          |      __typename
          |      signedInAt
          |      signedInBy
          |      signedOutAt
          |      signedOutBy
          |    }
          |  }
          |}
          """.trimMargin()
        )

    /**
     * Returns the same name as the mutation declared in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "SignInToBooking"
    }
  }
}
