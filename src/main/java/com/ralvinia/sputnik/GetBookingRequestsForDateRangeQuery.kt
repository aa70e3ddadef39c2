/*
 * Builds and decodes one GraphQL query operation for the Apollo client, fetching the
 * parentGuardian object's bookingRequests between two UtcDatetime bounds. The outer class holds
 * the from and to values, exposes them as variables, and composes the request body from the
 * minified QUERY_DOCUMENT. Responses flow the other way: parse hands the JSON to Apollo's parser,
 * which calls responseFieldMapper, so Data reads ParentGuardian, which in turn reads each
 * BookingRequest item. Each nested class keeps a private RESPONSE_FIELDS array whose indexes its
 * reader and marshaller share, and the marshallers write a parsed tree back into response form.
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
import java.io.IOException

import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * The constructor values are the only data-class properties, so equals and hashCode compare
 * queries by from and to alone. Both are typed Any and go unchanged to the UTCDATETIME scalar
 * adapter, so their runtime type must be one that adapter can encode.
 */
data class GetBookingRequestsForDateRangeQuery(
        val from: Any,
        val to: Any
) : Query<GetBookingRequestsForDateRangeQuery.Data, GetBookingRequestsForDateRangeQuery.Data, Operation.Variables> {
  /**
   * Returns the fixed constant from the companion; nothing here recomputes it from QUERY_DOCUMENT.
   */
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Data is both the parsed and the wrapped type, so no conversion is needed and null passes
   * straight through.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun variables(): Operation.Variables = variables

  /**
   * Root of the decoding chain: Apollo's parser calls this mapper with a reader on the data
   * object, and Data.invoke descends into nested readers from there.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke {
    Data.invoke(it)
  }

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Parsing needs the scalar adapters to turn the UtcDatetime fields into values, and the three
   * overloads below all funnel into this one.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into a fresh okio Buffer so that the BufferedSource overload can read them.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Uses ScalarTypeAdapters.DEFAULT rather than any adapters the caller configured elsewhere; the
   * same holds for the ByteString overload below.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Builds the request body with the full query text and the marshalled variables. Automatic
   * persisted queries are off, so the body carries the document and not only the hash.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters):
      ByteString = OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = false,
      withQueryDocument = true,
      scalarTypeAdapters = scalarTypeAdapters
  )

  /**
   * Produces the same body as above, but with the default scalar adapters.
   */
  override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = false,
      withQueryDocument = true,
      scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
  )

  /**
   * Lets the caller choose the persisted-query mode; with withQueryDocument false, the body relies
   * on the server already knowing the operation by its id.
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

  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // A plain name-to-value map whose keys match the $from and $to variables declared in
    // QUERY_DOCUMENT.
    override fun valueMap(): Map<String, Any?> {
      return mapOf(
          "from" to from,
          "to" to to
      )
    }

      // Writes both bounds through the UTCDATETIME scalar adapter, which is where the Any values
      // become JSON values.
      override fun marshaller(): InputFieldMarshaller {
          return InputFieldMarshaller.invoke { writer ->
              writer.writeCustom("from", CustomType.UTCDATETIME, from)
              writer.writeCustom("to", CustomType.UTCDATETIME, to)
          }
      }
  }

  /**
   * Represents one item of the bookingRequests list. Only __typename is non-null; every other
   * field may be absent. The four date-time fields stay as Any because their type depends on the
   * UTCDATETIME adapter.
   */
  data class BookingRequest(
      val __typename: String = "BookingRequest",
      val action: String?,
      val actionedAt: Any?,
      val childFkey: String?,
      val childName: String?,
      val comment: String?,
      val createdAt: Any?,
      val endTime: Any?,
      val fkey: String?,
      val serviceFkey: String?,
      val startTime: Any?,
      val type: String?,
      val interval: String?
  ) {
      /**
       * Writes each property under the same RESPONSE_FIELDS index that invoke reads, so a parsed
       * object is written back in the same field layout.
       */
      fun marshaller(): ResponseFieldMarshaller {
          return ResponseFieldMarshaller.invoke { writer ->
              writer.writeString(RESPONSE_FIELDS[0], __typename)
              writer.writeString(RESPONSE_FIELDS[1], action)
              // The cast holds only because entries 2, 6, 7 and 10 were built with forCustomType;
              // turning any of them into a plain field would throw ClassCastException here and in
              // invoke.
              writer.writeCustom(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField, actionedAt)
              writer.writeString(RESPONSE_FIELDS[3], childFkey)
              writer.writeString(RESPONSE_FIELDS[4], childName)
              writer.writeString(RESPONSE_FIELDS[5], comment)
              writer.writeCustom(RESPONSE_FIELDS[6] as ResponseField.CustomTypeField, createdAt)
              writer.writeCustom(RESPONSE_FIELDS[7] as ResponseField.CustomTypeField, endTime)
              writer.writeString(RESPONSE_FIELDS[8], fkey)
              writer.writeString(RESPONSE_FIELDS[9], serviceFkey)
              writer.writeCustom(RESPONSE_FIELDS[10] as ResponseField.CustomTypeField, startTime)
              writer.writeString(RESPONSE_FIELDS[11], type)
              writer.writeString(RESPONSE_FIELDS[12], interval)
          }
      }

      companion object {
          /**
           * Order is the contract here. Index 0 is __typename, and indexes 2, 6, 7 and 10 are the
           * custom-type fields cast elsewhere, so inserting or reordering an entry shifts every
           * reader and writer index.
           */
          private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
              ResponseField.forString("__typename", "__typename", null, false, null),
              ResponseField.forString("action", "action", null, true, null),
              ResponseField.forCustomType("actionedAt", "actionedAt", null, true, CustomType.UTCDATETIME, null),
              ResponseField.forString("childFkey", "childFkey", null, true, null),
              ResponseField.forString("childName", "childName", null, true, null),
              ResponseField.forString("comment", "comment", null, true, null),
              ResponseField.forCustomType("createdAt", "createdAt", null, true, CustomType.UTCDATETIME, null),
              ResponseField.forCustomType("endTime", "endTime", null, true, CustomType.UTCDATETIME, null),
              ResponseField.forString("fkey", "fkey", null, true, null),
              ResponseField.forString("serviceFkey", "serviceFkey", null, true, null),
              ResponseField.forCustomType("startTime", "startTime", null, true, CustomType.UTCDATETIME, null),
              ResponseField.forString("type", "type", null, true, null),
              ResponseField.forString("interval", "interval", null, true, null)
          )

          /**
           * Arguments are positional and follow the constructor order, so index 3 fills childFkey
           * and index 12 fills interval. The !! on __typename throws NullPointerException if the
           * response has no value for it.
           */
          operator fun invoke(reader: ResponseReader): BookingRequest {
              return BookingRequest(
                  reader.readString(RESPONSE_FIELDS[0])!!,
                  reader.readString(RESPONSE_FIELDS[1]),
                  reader.readCustomType(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField),
                  reader.readString(RESPONSE_FIELDS[3]),
                  reader.readString(RESPONSE_FIELDS[4]),
                  reader.readString(RESPONSE_FIELDS[5]),
                  reader.readCustomType(RESPONSE_FIELDS[6] as ResponseField.CustomTypeField),
                  reader.readCustomType(RESPONSE_FIELDS[7] as ResponseField.CustomTypeField),
                  reader.readString(RESPONSE_FIELDS[8]),
                  reader.readString(RESPONSE_FIELDS[9]),
                  reader.readCustomType(RESPONSE_FIELDS[10] as ResponseField.CustomTypeField),
                  reader.readString(RESPONSE_FIELDS[11]),
                  reader.readString(RESPONSE_FIELDS[12])
              )
          }

          /**
           * Wraps invoke in a reusable ResponseFieldMapper for callers that expect a mapper
           * object.
           */
          fun Mapper(): ResponseFieldMapper<BookingRequest> = ResponseFieldMapper.invoke {
              invoke(it)
          }
      }

  }

  /**
   * Holds the bookingRequests list; both the list itself and each of its elements may be null.
   */
  data class ParentGuardian(
      val __typename: String = "ParentGuardian",
      val bookingRequests: List<BookingRequest?>?
  ) {

      fun marshaller(): ResponseFieldMarshaller {
          return ResponseFieldMarshaller.invoke { writer ->
              writer.writeString(RESPONSE_FIELDS[0], __typename)
              // A null list is written as a null field. Null elements inside a non-null list are
              // written as null objects, so list positions are kept.
              writer.writeList(RESPONSE_FIELDS[1], bookingRequests) { value, listItemWriter ->
                  if (value != null) {
                      for (bookingRequest in value) {
                          listItemWriter.writeObject(bookingRequest?.marshaller())
                      }
                  }
              }
          }
      }

        /**
         * Drops null elements, so [a, null, b] becomes [a, b]; a null list stays null rather than
         * becoming empty.
         */
        fun bookingRequestsFilterNotNull(): List<BookingRequest>? =
            bookingRequests?.filterNotNull()

      companion object {
          // The bookingRequests entry carries its arguments as Variable references, so they
          // resolve against this operation's from and to rather than against fixed dates.
          private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
              ResponseField.forString("__typename", "__typename", null, false, null),
              ResponseField.forList("bookingRequests", "bookingRequests", mapOf(
                  "from" to mapOf("kind" to "Variable", "variableName" to "from"),
                  "to" to mapOf("kind" to "Variable", "variableName" to "to")
              ), true, null)
          )

          // Each list item is read as an object through BookingRequest.invoke; a null item in the
          // JSON array stays null in the list.
          operator fun invoke(reader: ResponseReader): ParentGuardian {
              return ParentGuardian(
                  reader.readString(RESPONSE_FIELDS[0])!!,
                  reader.readList<BookingRequest>(RESPONSE_FIELDS[1]) { listItemReader ->
                      listItemReader.readObject<BookingRequest> { objectReader ->
                          BookingRequest.invoke(objectReader)
                      }
                  }
              )
          }

          fun Mapper(): ResponseFieldMapper<ParentGuardian> = ResponseFieldMapper.invoke {
              invoke(it)
          }
      }
  }

  /**
   * The top-level response object; parentGuardian is null whenever the server returns null for
   * that field.
   */
  data class Data(
      val parentGuardian: ParentGuardian?
  ) : Operation.Data {

      /**
       * Delegates to ParentGuardian's marshaller; a null parentGuardian is written as a null
       * object.
       */
      override fun marshaller(): ResponseFieldMarshaller {
          return ResponseFieldMarshaller.invoke { writer ->
              writer.writeObject(RESPONSE_FIELDS[0], parentGuardian?.marshaller())
          }
      }

      companion object {
          private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
              ResponseField.forObject("parentGuardian", "parentGuardian", null, true, null)
          )

          /**
           * Reads the single parentGuardian object and hands its nested reader to
           * ParentGuardian.invoke.
           */
          operator fun invoke(reader: ResponseReader): Data {
              return Data(
                  reader.readObject<ParentGuardian>(RESPONSE_FIELDS[0]) { objectReader ->
                      ParentGuardian.invoke(objectReader)
                  }
              )
          }

          fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke {
              invoke(it)
          }
      }


  }

  companion object {
    val OPERATION_NAME: OperationName = object : OperationName {
      // Must match the operation name written in QUERY_DOCUMENT.
      override fun name(): String = "GetBookingRequestsForDateRange"
    }

    const val OPERATION_ID: String = "c7378fb30580d38ef73bba0a92f3b7dca79e39bc7387b5e054579156b33865d3"

    /**
     * ${'$'} inserts a literal dollar sign, since a bare $ in a Kotlin raw string starts a
     * template. minify then compacts the whitespace once, when the companion is initialised.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
      query GetBookingRequestsForDateRange(${'$'}from: UtcDatetime!, ${'$'}to: UtcDatetime!) {
        parentGuardian {
          __typename
          bookingRequests(from: ${'$'}from, to: ${'$'}to) {
            __typename
            action
            actionedAt
            childFkey
            childName
            comment
            createdAt
            endTime
            fkey
            serviceFkey
            startTime
            type
            interval
          }
        }
      }
      """.trimIndent()
    )
  }
}
