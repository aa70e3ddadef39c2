/*
 * Defines a GraphQL mutation for the Apollo client that sends booking-request inputs to a server
 * and reads back the created booking request. The outer data class holds the variables, and its
 * Variables object exposes them both as a plain map and as a marshaller that writes the request
 * variables. The request body is composed from the minified query document plus those variables.
 * Responses are parsed by SimpleOperationResponseParser through responseFieldMapper into Data,
 * which then reads the nested CreateBookingRequest. In each RESPONSE_FIELDS array, the field order
 * must match the index-based reads and writes in invoke and marshaller.
 */
package com.ralvinia.sputnik

import com.apollographql.apollo.api.Input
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
 * bookingFkey and comment are Input wrappers that default to absent, so callers can leave them out
 * of the request. endTime and startTime are typed Any because they travel as the UTCDATETIME
 * custom scalar, which the ScalarTypeAdapters turn into a wire value.
 */
data class CreateBookingRequestMutation(
  val bookingFkey: Input<String> = Input.absent(),
  val childFkey: String,
  val comment: Input<String> = Input.absent(),
  val endTime: Any,
  val serviceFkey: String,
  val startTime: Any,
  val type: String,
  val interval: String
) : Mutation<CreateBookingRequestMutation.Data,
    CreateBookingRequestMutation.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      // An absent input adds no key at all, so the server sees the variable as not provided. A
      // defined input whose value is null is still stored, as an explicit null.
      if (bookingFkey.defined) {
        result["bookingFkey"] = bookingFkey.value
      }
      result["childFkey"] = this@CreateBookingRequestMutation.childFkey
      if (comment.defined) {
        result["comment"] = comment.value
      }
      result["endTime"] = this@CreateBookingRequestMutation.endTime
      result["serviceFkey"] = this@CreateBookingRequestMutation.serviceFkey
      result["startTime"] = this@CreateBookingRequestMutation.startTime
      result["type"] = this@CreateBookingRequestMutation.type
      result["interval"] = this@CreateBookingRequestMutation.interval
      return result
    }

    // Mirrors valueMap field for field, so a new variable has to be added to both. The writeCustom
    // calls pass startTime and endTime through the adapter registered for UTCDATETIME instead of
    // writing them as strings.
    override fun marshaller(): InputFieldMarshaller =
        InputFieldMarshaller.invoke {
      if (bookingFkey.defined) {
        it.writeString("bookingFkey", bookingFkey.value)
      }
      it.writeString("childFkey", this@CreateBookingRequestMutation.childFkey)
      if (comment.defined) {
        it.writeString("comment", comment.value)
      }
      it.writeCustom("endTime", CustomType.UTCDATETIME,
          this@CreateBookingRequestMutation.endTime)
      it.writeString("serviceFkey", this@CreateBookingRequestMutation.serviceFkey)
      it.writeCustom("startTime", CustomType.UTCDATETIME,
          this@CreateBookingRequestMutation.startTime)
      it.writeString("type", this@CreateBookingRequestMutation.type)
      it.writeString("interval", this@CreateBookingRequestMutation.interval)
    }
  }

  /**
   * The fixed hash constant from the companion object, used to identify the document when
   * persisted queries are requested.
   */
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Returns the data unchanged, because this operation uses the same Data type for the raw and the
   * wrapped result.
   */
  override fun wrapData(data: CreateBookingRequestMutation.Data?): CreateBookingRequestMutation.Data?
      = data

  override fun variables(): Operation.Variables = variables

  /**
   * Root mapping for responses: the parser hands the reader for the top-level data object to
   * Data.invoke.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<CreateBookingRequestMutation.Data> =
      ResponseFieldMapper.invoke { responseReader ->
    CreateBookingRequestMutation.Data.invoke(responseReader)
  }

  /**
   * The other parse overloads all end here: a ByteString is first copied into a Buffer, and the
   * no-adapter forms supply ScalarTypeAdapters.DEFAULT.
   */
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters) =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters) =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  override fun parse(source: BufferedSource): Response<CreateBookingRequestMutation.Data> =
      parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<CreateBookingRequestMutation.Data> =
      parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Always sends the full query text and never asks for persisted-query handling. Only the scalar
   * adapters vary.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = false,
      withQueryDocument = true,
      scalarTypeAdapters = scalarTypeAdapters
  )

  /**
   * Same as the overload above, but uses ScalarTypeAdapters.DEFAULT for custom scalars such as
   * UTCDATETIME.
   */
  override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = false,
      withQueryDocument = true,
      scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
  )

  /**
   * The only overload that lets the caller enable persisted queries or drop the query text, for
   * example sending just OPERATION_ID.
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
   * Every field but __typename is nullable, matching the fifth argument (true) of each
   * RESPONSE_FIELDS entry. __typename defaults to "BookingRequest" when built directly.
   */
  data class CreateBookingRequest(
    val __typename: String = "BookingRequest",
    val action: String?,
    val actionedAt: Any?,
    val fkey: String?,
    val serviceFkey: String?,
    val type: String?,
    val startTime: Any?,
    val comment: String?,
    val childName: String?,
    val childFkey: String?,
    val createdAt: Any?,
    val endTime: Any?,
    val interval: String?
  ) {
    // Writes each property back under the same index that invoke reads it from. The casts at
    // indexes 2, 6, 10 and 11 are valid only because those entries are built with forCustomType.
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke {
      it.writeString(RESPONSE_FIELDS[0], this.__typename)
      it.writeString(RESPONSE_FIELDS[1], this.action)
      it.writeCustom(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField, this.actionedAt)
      it.writeString(RESPONSE_FIELDS[3], this.fkey)
      it.writeString(RESPONSE_FIELDS[4], this.serviceFkey)
      it.writeString(RESPONSE_FIELDS[5], this.type)
      it.writeCustom(RESPONSE_FIELDS[6] as ResponseField.CustomTypeField, this.startTime)
      it.writeString(RESPONSE_FIELDS[7], this.comment)
      it.writeString(RESPONSE_FIELDS[8], this.childName)
      it.writeString(RESPONSE_FIELDS[9], this.childFkey)
      it.writeCustom(RESPONSE_FIELDS[10] as ResponseField.CustomTypeField, this.createdAt)
      it.writeCustom(RESPONSE_FIELDS[11] as ResponseField.CustomTypeField, this.endTime)
      it.writeString(RESPONSE_FIELDS[12], this.interval)
    }

    companion object {
      /**
       * Order is positional: index 0 is __typename through index 12 interval, the same order as
       * the selection set in QUERY_DOCUMENT. Reordering an entry without updating invoke and
       * marshaller would read or write the wrong field.
       */
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("action", "action", null, true, null),
        ResponseField.forCustomType("actionedAt", "actionedAt",
            null, true, CustomType.UTCDATETIME, null),
        ResponseField.forString("fkey", "fkey", null, true, null),
        ResponseField.forString("serviceFkey", "serviceFkey", null, true, null),
        ResponseField.forString("type", "type", null, true, null),
        ResponseField.forCustomType("startTime", "startTime", null, true,
            CustomType.UTCDATETIME, null),
        ResponseField.forString("comment", "comment", null, true, null),
        ResponseField.forString("childName", "childName", null, true, null),
        ResponseField.forString("childFkey", "childFkey", null, true, null),
        ResponseField.forCustomType("createdAt", "createdAt", null, true,
            CustomType.UTCDATETIME, null),
        ResponseField.forCustomType("endTime", "endTime", null, true,
            CustomType.UTCDATETIME, null),
        ResponseField.forString("interval", "interval", null, true, null)
      )

      /**
       * Reads all thirteen fields by index from the reader scoped to one createBookingRequest
       * object. The date-time fields come back as whatever type the UTCDATETIME adapter produces,
       * hence Any.
       */
      operator fun invoke(reader: ResponseReader): CreateBookingRequestMutation.CreateBookingRequest
          = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])
        val action = readString(RESPONSE_FIELDS[1])
        val actionedAt = readCustomType<Any>(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField)
        val fkey = readString(RESPONSE_FIELDS[3])
        val serviceFkey = readString(RESPONSE_FIELDS[4])
        val type = readString(RESPONSE_FIELDS[5])
        val startTime = readCustomType<Any>(RESPONSE_FIELDS[6] as ResponseField.CustomTypeField)
        val comment = readString(RESPONSE_FIELDS[7])
        val childName = readString(RESPONSE_FIELDS[8])
        val childFkey = readString(RESPONSE_FIELDS[9])
        val createdAt = readCustomType<Any>(RESPONSE_FIELDS[10] as ResponseField.CustomTypeField)
        val endTime = readCustomType<Any>(RESPONSE_FIELDS[11] as ResponseField.CustomTypeField)
        val interval = readString(RESPONSE_FIELDS[12])
        // The !! on __typename throws NullPointerException when the response omits it. Every other
        // missing field simply becomes null.
        CreateBookingRequest(
          __typename = __typename!!,
          action = action,
          actionedAt = actionedAt,
          fkey = fkey,
          serviceFkey = serviceFkey,
          type = type,
          startTime = startTime,
          comment = comment,
          childName = childName,
          childFkey = childFkey,
          createdAt = createdAt,
          endTime = endTime,
          interval = interval
        )
      }

      /**
       * Wraps invoke as a ResponseFieldMapper, for callers that need a mapper object rather than
       * the operator.
       */
      fun Mapper(): ResponseFieldMapper<CreateBookingRequestMutation.CreateBookingRequest> =
          ResponseFieldMapper.invoke { responseReader ->
        CreateBookingRequest.invoke(responseReader)
      }
    }
  }

  /**
   * createBookingRequest is nullable, so a response whose mutation field is null still yields a
   * Data instance.
   */
  data class Data(
    val createBookingRequest: CreateBookingRequest?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke {
      // When createBookingRequest is null, a null marshaller is passed, so the object is written
      // as null.
      it.writeObject(RESPONSE_FIELDS[0], this.createBookingRequest?.marshaller())
    }

    companion object {
      /**
       * The argument map gives createBookingRequest a single bookingRequest argument. Each of its
       * keys points to the variable of the same name by kind Variable, matching the object literal
       * in QUERY_DOCUMENT.
       */
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forObject("createBookingRequest", "createBookingRequest",
            mapOf("bookingRequest" to mapOf<String, Any>("childFkey" to mapOf<String, Any>(
            "kind" to "Variable", "variableName" to "childFkey"), "comment" to
            mapOf("kind" to "Variable", "variableName" to "comment"), "endTime" to
            mapOf("kind" to "Variable", "variableName" to "endTime"), "serviceFkey" to
            mapOf("kind" to "Variable", "variableName" to "serviceFkey"), "startTime" to
            mapOf("kind" to "Variable", "variableName" to "startTime"), "type" to
            mapOf("kind" to "Variable", "variableName" to "type"), "bookingFkey" to
            mapOf("kind" to "Variable", "variableName" to "bookingFkey"), "interval" to
            mapOf("kind" to "Variable", "variableName" to "interval"))), true, null)
      )

      operator fun invoke(reader: ResponseReader): CreateBookingRequestMutation.Data = reader.run {
        // The lambda receives reader1, a reader scoped to the nested object, and delegates to
        // CreateBookingRequest.invoke to build it.
        val createBookingRequest = readObject<CreateBookingRequestMutation.CreateBookingRequest>(RESPONSE_FIELDS[0])
        { reader1 ->
          CreateBookingRequestMutation.CreateBookingRequest.invoke(reader1)
        }

        CreateBookingRequestMutation.Data(
          createBookingRequest = createBookingRequest
        )
      }

      /**
       * Same role as CreateBookingRequest.Mapper, one level up at the operation's data root.
       */
      fun Mapper(): ResponseFieldMapper<CreateBookingRequestMutation.Data> =
          ResponseFieldMapper.invoke { responseReader ->
        Data.invoke(responseReader)
      }
    }
  }

  companion object {
    /**
     * Identifies this exact document to servers that keep persisted queries. Editing
     * QUERY_DOCUMENT without updating this value leaves the two out of step.
     */
    const val OPERATION_ID: String =
        "cddbcb6cb29c8cbb18891e5a2c0353566900269b644cc7d77e562627919441fc"

    /**
     * trimMargin strips the leading "|" margins, and each ${'$'} yields a literal dollar sign
     * inside the raw string. minify then collapses the whitespace before the text is sent.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          """
          |mutation CreateBookingRequest(${'$'}bookingFkey: String, ${'$'}childFkey: String!, ${'$'}comment: String, ${'$'}endTime: UtcDatetime!, ${'$'}serviceFkey: String!, ${'$'}startTime: UtcDatetime!, ${'$'}type: String!, ${'$'}interval: String!) {
          |  createBookingRequest(bookingRequest: {childFkey: ${'$'}childFkey, comment: ${'$'}comment, endTime: ${'$'}endTime, serviceFkey: ${'$'}serviceFkey, startTime: ${'$'}startTime, type: ${'$'}type, bookingFkey: ${'$'}bookingFkey, interval: ${'$'}interval}) {
          |    __typename
          |    action
          |    actionedAt
          |    fkey
          |    serviceFkey
          |    type
          |    startTime
          |    comment
          |    childName
          |    childFkey
          |    createdAt
          |    endTime
          |    interval
          |  }
          |}
          """.trimMargin()
        )

    /**
     * Must equal the operation name declared in QUERY_DOCUMENT, CreateBookingRequest.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name() = "CreateBookingRequest"
    }
  }
}
