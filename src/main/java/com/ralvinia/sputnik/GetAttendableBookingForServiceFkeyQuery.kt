/*
 * Defines one GraphQL query that fetches the current parent guardian's attendable bookings for a
 * single service key, along with each booking's attendance sign-in and sign-out records. The query
 * object supplies the document text, the name, the identifier and its one variable. Apollo's
 * request-body composer turns these into a request body, and every parse overload passes the raw
 * response to SimpleOperationResponseParser, which calls responseFieldMapper to build Data. Data,
 * ParentGuardian, AttendableBooking and Attendance nest in that order. Each reads its fields from
 * a ResponseReader in a companion invoke and writes them back in marshaller, and both index the
 * same RESPONSE_FIELDS array.
 */
package com.ralvinia.sputnik

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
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
 * serviceFkey is the only input, and because this is a data class, two queries with the same key
 * are equal.
 */
data class GetAttendableBookingForServiceFkeyQuery(
  val serviceFkey: String
) : Query<GetAttendableBookingForServiceFkeyQuery.Data, GetAttendableBookingForServiceFkeyQuery.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun valueMap(): Map<String, Any> {
      val result = mutableMapOf<String, Any>()
      // The key must match the $serviceFkey name in QUERY_DOCUMENT and the variable reference in
      // the attendableBookings argument map, or the non-null String! variable arrives without a
      // value.
      result["serviceFkey"] = serviceFkey
      return result
    }

    override fun marshaller(): InputFieldMarshaller {
      return object : InputFieldMarshaller {
        override fun marshal(writer: InputFieldWriter) {
          // This writes the variable as a string when the request body is composed, under the same
          // name that valueMap uses.
          writer.writeString("serviceFkey", serviceFkey)
        }
      }
    }
  }

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * SimpleOperationResponseParser uses this mapper to turn the top-level data object into Data.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
    Data(it)
  }

  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
    // The other three parse overloads all end up here.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
  }

  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
    // Wrapping the bytes in an Okio Buffer lets the stream-based overload parse them unchanged.
    return parse(Buffer().write(byteString), scalarTypeAdapters)
  }

  /**
   * This uses ScalarTypeAdapters.DEFAULT rather than adapters supplied by the caller.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> {
    return parse(source, ScalarTypeAdapters.DEFAULT)
  }

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> {
    return parse(byteString, ScalarTypeAdapters.DEFAULT)
  }

  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
    // The arguments false and true turn off autoPersistQueries and include the full query
    // document, in the parameter order of the three-argument overload below.
    return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
  }

  override fun composeRequestBody(): ByteString {
    return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)
  }

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
  }

  /**
   * The query's data and wrapped data are the same type, so Data is returned as is.
   */
  override fun wrapData(data: Data?): Data? = data

  data class Data(
    val parentGuardian: ParentGuardian?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller {
      // When parentGuardian is null, a null marshaller is written for the field.
      return ResponseFieldMarshaller { writer ->
        writer.writeObject(RESPONSE_FIELDS[0], parentGuardian?.marshaller())
      }
    }

    companion object {
      /**
       * The lambda builds ParentGuardian from the nested object that readObject hands it.
       */
      operator fun invoke(reader: ResponseReader): Data {
        return Data(
          parentGuardian = reader.readObject<ParentGuardian>(RESPONSE_FIELDS[0])  { reader ->
            ParentGuardian(reader)
          }
        )
      }

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
        Data(it)
      }

      /**
       * The field takes no arguments (the third argument is null) and may be null (the fourth is
       * true).
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forObject("parentGuardian", "parentGuardian", null, true,  null))
    }
  }

  data class ParentGuardian(
    val __typename: String = "ParentGuardian",
    val attendableBookings: List<AttendableBooking?>?
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        // A null list is written as null, and null entries are written as null objects, so
        // positions are kept.
        writer.writeList(RESPONSE_FIELDS[1], attendableBookings) { value, listItemWriter ->
          value?.forEach { value ->
            listItemWriter.writeObject(value?.marshaller())
          }
        }
      }
    }

    /**
     * This drops null entries but returns null when the whole list is absent. For example, [a,
     * null, b] gives [a, b].
     */
    fun attendableBookingsFilterNotNull(): List<AttendableBooking>? = attendableBookings?.filterNotNull()

    companion object {
      operator fun invoke(reader: ResponseReader): ParentGuardian {
        // __typename is declared non-nullable and read with !!, so a response missing it throws a
        // NullPointerException.
        return ParentGuardian(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          attendableBookings = reader.readList<AttendableBooking>(RESPONSE_FIELDS[1])  { reader ->
            reader.readObject<AttendableBooking> { reader ->
              AttendableBooking(reader)
            }
          }
        )
      }

      fun Mapper(): ResponseFieldMapper<ParentGuardian> = ResponseFieldMapper {
        ParentGuardian(it)
      }

      // The attendableBookings argument is stored as a reference to the serviceFkey variable, not
      // as a literal. Its value therefore comes from the operation's variables when the field's
      // arguments are resolved.
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false,  null),
          ResponseField.forList("attendableBookings", "attendableBookings", mapOf<String, Any>("serviceFkey" to mapOf<String, Any>(
        "kind" to "Variable", 
        "variableName" to "serviceFkey"
      )), true,  null))
    }
  }

  /**
   * startTime and endTime are Any? because they are UTCDATETIME custom scalars. Their runtime type
   * depends on the adapter that the ScalarTypeAdapters passed to parse supplies.
   */
  data class AttendableBooking(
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
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], childName)
        writer.writeString(RESPONSE_FIELDS[2], fkey)
        // These casts succeed only because indices 3 and 4 were built with forCustomType.
        // Reordering RESPONSE_FIELDS would make them throw ClassCastException.
        writer.writeCustom(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField, startTime)
        writer.writeCustom(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField, endTime)
        writer.writeList(RESPONSE_FIELDS[5], attendances) { value, listItemWriter ->
          value?.forEach { value ->
            listItemWriter.writeObject(value?.marshaller())
          }
        }
        // Indices 6 to 12 must stay aligned with RESPONSE_FIELDS and with the reads in invoke.
        writer.writeString(RESPONSE_FIELDS[6], childFkey)
        writer.writeString(RESPONSE_FIELDS[7], fee)
        writer.writeString(RESPONSE_FIELDS[8], feeFkey)
        writer.writeString(RESPONSE_FIELDS[9], roomFkey)
        writer.writeString(RESPONSE_FIELDS[10], roomName)
        writer.writeString(RESPONSE_FIELDS[11], serviceFkey)
        writer.writeString(RESPONSE_FIELDS[12], type)
      }
    }

    /**
     * This follows the same rule as attendableBookingsFilterNotNull: nulls inside the list are
     * removed, and a null list stays null.
     */
    fun attendancesFilterNotNull(): List<Attendance>? = attendances?.filterNotNull()

    companion object {
      // Every field except __typename is nullable, so absent values become null, and only
      // __typename is forced with !!.
      operator fun invoke(reader: ResponseReader): AttendableBooking {
        return AttendableBooking(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          childName = reader.readString(RESPONSE_FIELDS[1]),
          fkey = reader.readString(RESPONSE_FIELDS[2]),
          startTime = reader.readCustomType(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField),
          endTime = reader.readCustomType(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField),
          attendances = reader.readList<Attendance>(RESPONSE_FIELDS[5])  { reader ->
            reader.readObject<Attendance> { reader ->
              Attendance(reader)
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
      }

      fun Mapper(): ResponseFieldMapper<AttendableBooking> = ResponseFieldMapper {
        AttendableBooking(it)
      }

      // The order of this array sets the indices used by both marshaller and invoke, and it
      // matches the selection order in QUERY_DOCUMENT.
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false,  null),
          ResponseField.forString("childName", "childName", null, true,  null),
          ResponseField.forString("fkey", "fkey", null, true,  null),
          ResponseField.forCustomType("startTime", "startTime", null, true, CustomType.UTCDATETIME,  null),
          ResponseField.forCustomType("endTime", "endTime", null, true, CustomType.UTCDATETIME,  null),
          ResponseField.forList("attendances", "attendances", null, true,  null),
          ResponseField.forString("childFkey", "childFkey", null, true,  null),
          ResponseField.forString("fee", "fee", null, true,  null),
          ResponseField.forString("feeFkey", "feeFkey", null, true,  null),
          ResponseField.forString("roomFkey", "roomFkey", null, true,  null),
          ResponseField.forString("roomName", "roomName", null, true,  null),
          ResponseField.forString("serviceFkey", "serviceFkey", null, true,  null),
          ResponseField.forString("type", "type", null, true,  null))
    }
  }

  /**
   * This is the innermost type, with no nested objects, so its marshaller and reader only handle
   * scalars.
   */
  data class Attendance(
    val __typename: String = "BookingAttendance",
    val signedInAt: Any?,
    val signedInBy: String?,
    val signedOutAt: Any?,
    val signedOutBy: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        // The casts at indices 1 and 3 depend on those entries being custom-type fields, as with
        // the booking times.
        writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, signedInAt)
        writer.writeString(RESPONSE_FIELDS[2], signedInBy)
        writer.writeCustom(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField, signedOutAt)
        writer.writeString(RESPONSE_FIELDS[4], signedOutBy)
      }
    }

    companion object {
      /**
       * Each of the four attendance fields is nullable and is read on its own, so any mix of
       * present and absent values is accepted.
       */
      operator fun invoke(reader: ResponseReader): Attendance {
        return Attendance(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          signedInAt = reader.readCustomType(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField),
          signedInBy = reader.readString(RESPONSE_FIELDS[2]),
          signedOutAt = reader.readCustomType(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField),
          signedOutBy = reader.readString(RESPONSE_FIELDS[4])
        )
      }

      fun Mapper(): ResponseFieldMapper<Attendance> = ResponseFieldMapper {
        Attendance(it)
      }

      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename", "__typename", null, false,  null),
          ResponseField.forCustomType("signedInAt", "signedInAt", null, true, CustomType.UTCDATETIME,  null),
          ResponseField.forString("signedInBy", "signedInBy", null, true,  null),
          ResponseField.forCustomType("signedOutAt", "signedOutAt", null, true, CustomType.UTCDATETIME,  null),
          ResponseField.forString("signedOutBy", "signedOutBy", null, true,  null))
    }
  }

  companion object {
    /**
     * operationId returns this identifier unchanged, and the code here never inspects its
     * contents.
     */
    const val OPERATION_ID: String =
        "8170718f4dfa954d705b48abaf9ee8f3aed40984decbf1db9c087b92b0ca4fb9"

    /**
     * The document is minified once, when the companion is initialized. Inside the raw string,
     * ${'$'} produces a literal dollar sign, and trimMargin strips the leading bars. Its
     * selections must stay in step with the RESPONSE_FIELDS arrays above.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
        |query GetAttendableBookingForServiceFkey(${'$'}serviceFkey: String!) {
        |  parentGuardian {
        |    __typename
        |    attendableBookings(serviceFkey: ${'$'}serviceFkey) {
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
     * name() returns the same operation name that appears after the query keyword in
     * QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "GetAttendableBookingForServiceFkey"
    }
  }
}
