/*
 * Defines a GraphQL mutation for the Apollo runtime. It sends an event id, date and time plus an
 * optional note, details, display time and media ids, and reads back the updated event's type name
 * and id. The runtime takes variables through variables() and builds the request body from
 * QUERY_DOCUMENT. parse() hands the response to SimpleOperationResponseParser, which uses
 * responseFieldMapper to build Data and, from that, UpdateChildEvent. Optional arguments are
 * wrapped in Input so that absent ones are left out of both the variable map and the written JSON,
 * while eventId, date and time are always sent.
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
import com.apollographql.apollo.api.internal.InputFieldWriter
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
 * An Input left at Input.absent() is omitted from the request entirely; an Input that is defined
 * but holds null is written as an explicit null, because both valueMap and marshaller check only
 * defined.
 */
data class UpdateChildEventMutation(
  val eventId: Int,
  val note: Input<String> = Input.absent(),
  val details: Input<Any> = Input.absent(),
  val displayTime: Input<String> = Input.absent(),
  val mediaIDs: Input<List<Int>> = Input.absent(),
  val date: Any,
  val time: String
) : Mutation<UpdateChildEventMutation.Data, UpdateChildEventMutation.Data, Operation.Variables> {
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  /**
   * The first two overloads fix autoPersistQueries to false and withQueryDocument to true, so the
   * full document text goes out with every request; only the third overload lets the caller change
   * these flags.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(
    operation = this,
    autoPersistQueries = false,
    withQueryDocument = true,
    scalarTypeAdapters = scalarTypeAdapters
  )

  override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(
    operation = this,
    autoPersistQueries = false,
    withQueryDocument = true,
    scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
  )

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
   * All four parse overloads end in the BufferedSource one; a ByteString is first copied into a
   * fresh okio Buffer, and ScalarTypeAdapters.DEFAULT is used when no adapters are given.
   */
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString,
      ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

  override fun parse(source: BufferedSource): Response<Data> = parse(source,
      ScalarTypeAdapters.DEFAULT)

  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = SimpleOperationResponseParser.parse(source, this,
      scalarTypeAdapters)

  /**
   * Data is both the raw and the wrapped type here, so it is passed through unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { Data(it) }

  override fun variables(): Operation.Variables = variables

  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // With eventId = 5 and time "10:00", and only note defined as "hi", the map holds four keys:
    // eventId, note, date and time.
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      result["eventId"] = eventId
      if (note.defined) {
        result["note"] = note.value
      }
      if (details.defined) {
        result["details"] = details.value
      }
      if (displayTime.defined) {
        result["displayTime"] = displayTime.value
      }
      if (mediaIDs.defined) {
        result["mediaIDs"] = mediaIDs.value
      }
      result["date"] = date
      result["time"] = time
      return result
    }

    // Writes the same keys in the same order as valueMap; details goes through the CustomType.JSON
    // adapter and date through CustomType.DATE, so how they are encoded depends on the
    // ScalarTypeAdapters given to composeRequestBody.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
      writer.writeInt("eventId", eventId)
      if (note.defined) {
        writer.writeString("note", note.value)
      }
      if (details.defined) {
        writer.writeCustom("details", CustomType.JSON, details.value)
      }
      if (displayTime.defined) {
        writer.writeString("displayTime", displayTime.value)
      }
      if (mediaIDs.defined) {
        // A defined null list is written as null rather than as an empty list; the !! below runs
        // only in the branch where value was just checked to be non-null.
        writer.writeList("mediaIDs", if (mediaIDs.value != null) InputFieldWriter.ListWriter { listItemWriter ->
          for (value in mediaIDs.value!!) {
            listItemWriter.writeInt(value)
          }
        } else null)
      }
      writer.writeCustom("date", CustomType.DATE, this@UpdateChildEventMutation.date)
      writer.writeString("time", this@UpdateChildEventMutation.time)
    }
  }

  data class Data(
    val updateChildEvent: UpdateChildEvent?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], updateChildEvent?.marshaller())
    }

    companion object {
      /**
       * The argument map binds each field of the childEvent input object to a query variable,
       * matching the document; the field mediaIds takes the variable mediaIDs. The field is marked
       * nullable.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("updateChildEvent", "updateChildEvent", mapOf<String, Any>(
            "childEvent" to mapOf<String, Any>(
                "id" to mapOf<String, Any>(
                    "kind" to "Variable",
                    "variableName" to "eventId"
                ),
                "details" to mapOf<String, Any>(
                    "kind" to "Variable",
                    "variableName" to "details"
                ),
                "note" to mapOf<String, Any>(
                    "kind" to "Variable",
                    "variableName" to "note"
                ),
                "mediaIds" to mapOf<String, Any>(
                    "kind" to "Variable",
                    "variableName" to "mediaIDs"
                ),
                "eventDate" to mapOf<String, Any>(
                    "kind" to "Variable",
                    "variableName" to "date"
                ),
                "eventTime" to mapOf<String, Any>(
                    "kind" to "Variable",
                    "variableName" to "time"
                ),
                "displayTime" to mapOf<String, Any>(
                    "kind" to "Variable",
                    "variableName" to "displayTime"
                )
            )
        ), true, null)
      )

      /**
       * The nested reader builds UpdateChildEvent only when the object is present; a null field
       * leaves updateChildEvent null.
       */
      operator fun invoke(reader: ResponseReader): Data = Data(
          reader.readObject(RESPONSE_FIELDS[0]) {reader -> UpdateChildEvent(reader)})

      /**
       * Gives the same mapping as responseFieldMapper(), but without needing a mutation instance.
       */
      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { Data(it) }
    }
  }

  data class UpdateChildEvent(
    val __typename: String = "ChildEvent",
    val id: Int?
  ) {
    /**
     * Writes the fields in RESPONSE_FIELDS order, the same order invoke reads them.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeInt(RESPONSE_FIELDS[1], id)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("id", "id", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): UpdateChildEvent {
        // __typename is declared non-optional, so a response without it throws a
        // NullPointerException here; id may be null.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val id = reader.readInt(RESPONSE_FIELDS[1])
        return UpdateChildEvent(
            __typename = __typename,
            id = id
        )
      }

      fun Mapper(): ResponseFieldMapper<UpdateChildEvent> = ResponseFieldMapper { UpdateChildEvent(it) }
    }
  }

  companion object {
    /**
     * Returned by operationId() as the identifier for this operation.
     */
    const val OPERATION_ID: String =
        "52ff4b63743b8d4bd82a24517b3ff470a9886b2e238ab7bfc433e1aabd53ae9f"

    /**
     * The ${'$'} escapes put literal dollar signs in the GraphQL variable names, and trimMargin
     * strips the | margins before minifying; the non-null types Int!, Date! and String! match the
     * three constructor parameters that are not wrapped in Input.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          """
        |mutation UpdateChildEvent(${'$'}eventId: Int!, ${'$'}note: String, ${'$'}details: Json, ${'$'}displayTime: String, ${'$'}mediaIDs:[Int], ${'$'}date: Date!, ${'$'}time: String!) {
        |  updateChildEvent(childEvent: {id: ${'$'}eventId, details: ${'$'}details, note: ${'$'}note, mediaIds: ${'$'}mediaIDs, eventDate: ${'$'}date, eventTime: ${'$'}time, displayTime: ${'$'}displayTime}) {
        |    __typename
        |    id
        |  }
        |}
        """.trimMargin()
        )

    /**
     * Returns the same name as the mutation declared in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "UpdateChildEvent"
    }
  }
}
