/*
 * Describes the DeleteChildEvent GraphQL mutation for Apollo. It sends one Int variable, eventId,
 * and reads back Data holding an optional DeleteChildEvent with its __typename and nullable id.
 * QUERY_DOCUMENT, the variables object and the RESPONSE_FIELDS arrays are parallel descriptions of
 * the same operation and must change together. Every parse overload ends in
 * SimpleOperationResponseParser, and every composeRequestBody overload ends in
 * OperationRequestBodyComposer.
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
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

data class DeleteChildEventMutation(
  val eventId: Int
) : Mutation<DeleteChildEventMutation.Data, DeleteChildEventMutation.Data, Operation.Variables> {
  /**
   * Excluded from Java serialization and, because it sits outside the constructor, from equals and
   * hashCode. Two mutations with the same eventId therefore compare equal.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // The key "eventId" must match $eventId in QUERY_DOCUMENT, both here and in the marshaller
    // below.
    override fun valueMap(): Map<String, Any> = mapOf("eventId" to eventId)

    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
      writer.writeInt("eventId", eventId)
    }
  }

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun wrapData(data: Data?): Data? = data

  override fun variables(): Operation.Variables = variables

  /**
   * Data(it) resolves to the companion's invoke operator, not the constructor, because its
   * argument is a ResponseReader.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { Data(it) }

  override fun name(): OperationName = OPERATION_NAME

  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  /**
   * Same defaults as the overload above: no automatic persisted query, and the query text
   * included.
   */
  override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  data class DeleteChildEvent(
    val __typename: String = "ChildEvent",
    val id: Int?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeInt(RESPONSE_FIELDS[1], id)
    }

    companion object {
      /**
       * invoke and marshaller rely on this index order. Index 0 is __typename, which is
       * non-optional and read with !!; index 1 is the nullable id.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forInt("id", "id", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): DeleteChildEvent = DeleteChildEvent(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          id = reader.readInt(RESPONSE_FIELDS[1])
      )
    }
  }

  data class Data(
    val deleteChildEvent: DeleteChildEvent?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], deleteChildEvent?.marshaller())
    }

    companion object {
      /**
       * Names the server field deleteChildEvent and records that its id argument comes from the
       * eventId variable, matching deleteChildEvent(id: $eventId) in the query.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject("deleteChildEvent", "deleteChildEvent", mapOf<String, Any>(
              "id" to mapOf(
                  "kind" to "Variable",
                  "variableName" to "eventId")), true, null)
      )

      /**
       * A null deleteChildEvent in the response leaves Data.deleteChildEvent null.
       * DeleteChildEvent(it) again reaches invoke through the ResponseReader argument.
       */
      operator fun invoke(reader: ResponseReader): Data =
          Data(reader.readObject<DeleteChildEvent>(RESPONSE_FIELDS[0]) { DeleteChildEvent(it) })
    }
  }

  companion object {
    const val OPERATION_ID: String =
        "dfe99425b5446739aa98f240841006aef9142ca91726510850ea03d4c2219ee2"

    /**
     * ${'$'} puts a literal dollar into the raw string so the GraphQL variable keeps its $.
     * trimMargin and minify then strip the margins and extra whitespace.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        """
        |mutation DeleteChildEvent(${'$'}eventId: Int!) {
        |  deleteChildEvent(id: ${'$'}eventId) {
        |    __typename
        |    id
        |  }
        |}
        """.trimMargin()
    )

    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "DeleteChildEvent"
    }
  }
}
