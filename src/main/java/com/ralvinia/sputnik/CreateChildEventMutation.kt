/*
 * Builds an Apollo GraphQL mutation that sends one child event to the server and reads back the
 * created event's typename and id. The constructor arguments become the operation's variables. The
 * private variables object exposes them as a map and also writes them into the request through
 * InputFieldWriter. composeRequestBody pairs those variables with the minified query document, and
 * parse hands the reply to SimpleOperationResponseParser. That parser uses responseFieldMapper to
 * build Data and the nested CreateChildEvent from each class's RESPONSE_FIELDS.
 */
package com.ralvinia.sputnik

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarType
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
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
 * Required arguments are non-null Kotlin types. Each Input argument separates "not sent"
 * (Input.absent(), the default) from "sent, possibly as null". date is typed Any and is encoded by
 * the DATE custom scalar adapter, so it must be a value that adapter can encode.
 */
data class CreateChildEventMutation(
  val childFkey: String,
  val serviceFkey: String,
  val roomFkey: Input<String> = Input.absent(),
  val category: String,
  val action: String,
  val note: Input<String> = Input.absent(),
  val details: Input<Any> = Input.absent(),
  val date: Any,
  val time: String,
  val displayTime: String,
  val mediaIds: Input<List<Int>> = Input.absent()
) : Mutation<CreateChildEventMutation.Data, CreateChildEventMutation.Data, Operation.Variables> {
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Returns the variables object created with this instance; it reads the constructor properties
   * each time valueMap or marshal is called.
   */
  override fun variables(): Operation.Variables = variables

  override fun responseFieldMapper(): ResponseFieldMapper<Data> =
      object : ResponseFieldMapper<Data> {
    override fun map(responseReader: ResponseReader): Data = Data.invoke(responseReader)
  }

  /**
   * The data type and the wrapped type are the same, so the parsed Data is passed through
   * unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the ByteString into an okio Buffer so the BufferedSource overload does the actual
   * parsing.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * The default request body carries the full query document and no persisted-query handling.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(
    operation = this,
    autoPersistQueries = false,
    withQueryDocument = true,
    scalarTypeAdapters = scalarTypeAdapters
  )

  override fun composeRequestBody(): ByteString = composeRequestBody(ScalarTypeAdapters.DEFAULT)

  /**
   * Lets callers choose persisted-query mode and whether the query text is included, for example
   * sending the operation id without the document.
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

  data class Data(
    val createChildEvent: CreateChildEvent?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller =
        ResponseFieldMarshaller {
      // A null createChildEvent passes a null marshaller, which writes the field as null.
      it.writeObject(RESPONSE_FIELDS[0], createChildEvent?.marshaller())
    }

    companion object {
      /**
       * The argument map mirrors the createChildEvent call in QUERY_DOCUMENT. eventDate is bound
       * to the variable "date" and eventTime to "time", so renaming a variable means changing both
       * places. The true argument marks the object as optional.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject(
          "createChildEvent",
          "createChildEvent",
          mapOf<String, Any>(
            "childEvent" to mapOf<String, Any>(
              "serviceFkey" to mapOf<String, Any>(
                "kind" to "Variable",
                "variableName" to "serviceFkey"
              ),
              "category" to mapOf<String, Any>(
                "kind" to "Variable",
                "variableName" to "category"
              ),
              "action" to mapOf<String, Any>(
                "kind" to "Variable",
                "variableName" to "action"
              ),
              "roomFkey" to mapOf<String, Any>(
                "kind" to "Variable",
                "variableName" to "roomFkey"
              ),
              "childFkey" to mapOf<String, Any>(
                "kind" to "Variable",
                "variableName" to "childFkey"
              ),
              "deviceType" to "home-mobile-app",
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
              ),
              "note" to mapOf<String, Any>(
                "kind" to "Variable",
                "variableName" to "note"
              ),
              "details" to mapOf<String, Any>(
                "kind" to "Variable",
                "variableName" to "details"
              ),
              "mediaIds" to mapOf<String, Any>(
                "kind" to "Variable",
                "variableName" to "mediaIds"
              )
            )
          ),
          true,
          null
        )
      )

      operator fun invoke(reader: ResponseReader): Data {
        // The mapping lambda runs only when the field is present. A null object in the reply
        // yields Data(null).
        val createChildEvent = reader.readObject<CreateChildEvent>(RESPONSE_FIELDS[0]) {
          CreateChildEvent.invoke(it)
        }
        return Data(createChildEvent)
      }

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * The server must report a __typename; the default value is used only when a CreateChildEvent is
   * constructed directly.
   */
  data class CreateChildEvent(
    val __typename: String = "ChildEvent",
    val id: Int?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeInt(RESPONSE_FIELDS[1], id)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("id", "id", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): CreateChildEvent {
        // __typename is declared non-optional, so a missing value throws a NullPointerException
        // here instead of producing a partial object.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val id = reader.readInt(RESPONSE_FIELDS[1])
        return CreateChildEvent(
          __typename = __typename,
          id = id
        )
      }

      fun Mapper(): ResponseFieldMapper<CreateChildEvent> = ResponseFieldMapper { invoke(it) }
    }
  }

  companion object {
    /**
     * Identifies this operation to the server in place of the query text when the request is
     * composed for persisted queries.
     */
    const val OPERATION_ID: String =
        "ab86045c6c733faf18803356bd660f7a0bb435ea4f62e45a376eb1503f9948c1"

    /**
     * Minified once, when the companion is initialised. deviceType is a literal in the document,
     * not a variable, so callers cannot change it.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      "mutation CreateChildEvent(\$childFkey: String!, \$serviceFkey: String!, \$roomFkey: String, \$category: String!, \$action: String!, \$note: String, \$details: Json, \$date: Date!, \$time: String!, \$displayTime: String!, \$mediaIds: [Int]) {\n"
          + "  createChildEvent(childEvent: {serviceFkey: \$serviceFkey, category: \$category, action: \$action, roomFkey: \$roomFkey, childFkey: \$childFkey, deviceType: \"home-mobile-app\", eventDate: \$date, eventTime: \$time, displayTime: \$displayTime, note: \$note, details: \$details, mediaIds: \$mediaIds}) {\n"
          + "    __typename\n"
          + "    id\n"
          + "  }\n"
          + "}"
    )

    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "CreateChildEvent"
    }
  }

  /**
   * Kept out of Java serialization. The object still reads the outer instance's properties at call
   * time.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // A key is added for each Input only when that Input is defined. Example: with roomFkey absent
    // and note set to a defined null, the map has no "roomFkey" key but does have "note" mapped to
    // null, so the server sees an explicit null for note only.
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      result["childFkey"] = childFkey
      result["serviceFkey"] = serviceFkey
      if (roomFkey.defined) {
        result["roomFkey"] = roomFkey.value
      }
      result["category"] = category
      result["action"] = action
      if (note.defined) {
        result["note"] = note.value
      }
      if (details.defined) {
        result["details"] = details.value
      }
      result["date"] = date
      result["time"] = time
      result["displayTime"] = displayTime
      if (mediaIds.defined) {
        result["mediaIds"] = mediaIds.value
      }
      return result
    }

    override fun marshaller(): InputFieldMarshaller =
        object : InputFieldMarshaller {
          override fun marshal(writer: InputFieldWriter) {
            writer.writeString("childFkey", childFkey)
            writer.writeString("serviceFkey", serviceFkey)
            if (roomFkey.defined) {
              writer.writeString("roomFkey", roomFkey.value)
            }
            writer.writeString("category", category)
            writer.writeString("action", action)
            if (note.defined) {
              writer.writeString("note", note.value)
            }
            if (details.defined) {
              // details goes through the JSON custom scalar adapter, so its value must be
              // something that adapter can encode.
              writer.writeCustom("details", CustomType.JSON as ScalarType, details.value)
            }
            // date always goes through the DATE custom adapter, because it is a required variable.
            writer.writeCustom("date", CustomType.DATE as ScalarType, date)
            writer.writeString("time", time)
            writer.writeString("displayTime", displayTime)
            if (mediaIds.defined) {
              // A defined but null mediaIds makes let yield null, which writes the list as null.
              // Example: listOf(3, 7) writes a two-item list of ints, in order.
              writer.writeList("mediaIds", mediaIds.value?.let { value ->
                object : InputFieldWriter.ListWriter {
                  override fun write(listItemWriter: InputFieldWriter.ListItemWriter) {
                    value.forEach {
                      listItemWriter.writeInt(it)
                    }
                  }
                }
              })
            }
          }
        }
  }
}
