/*
 * Defines a GraphQL mutation for the Apollo client that sends a list of string keys as the `fkeys`
 * variable. It reads back one optional result object holding a typename, a nullable code and a
 * nullable message. composeRequestBody serializes the minified query document together with the
 * variables written by the private Variables object. parse passes the server response through
 * SimpleOperationResponseParser, which calls responseFieldMapper to build Data, which in turn
 * builds MarkHubMessagesAsRead. Each nested type reads and writes its fields by position in its
 * own RESPONSE_FIELDS array.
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

public data class MarkHubMessagesAsReadMutation(
  public val fkeys: List<String>
) : Mutation<MarkHubMessagesAsReadMutation.Data, MarkHubMessagesAsReadMutation.Data, Operation.Variables> {
  /**
   * Built once per instance and returned by variables(). Both valueMap and marshaller read fkeys
   * from the enclosing instance when called. The field is marked transient for JVM serialization.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    public override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      result["fkeys"] = fkeys
      return result
    }

    public override fun marshaller(): InputFieldMarshaller {
      return InputFieldMarshaller { writer ->
        writer.writeList("fkeys") { listItemWriter ->
          for (listItem in fkeys) {
            // Items are written in list order; an empty fkeys writes an empty list rather than
            // omitting the variable.
            listItemWriter.writeString(listItem)
          }
        }
      }
    }
  }

  /**
   * Because the element type is non-nullable, the result holds the same elements in the same
   * order, as a new list.
   */
  public fun fkeysFilterNotNull(): List<String> = this.fkeys.filterNotNull()

  public override fun queryDocument(): String = QUERY_DOCUMENT

  public override fun variables(): Operation.Variables = variables

  public override fun name(): OperationName = OPERATION_NAME

  public override fun responseFieldMapper(): ResponseFieldMapper<Data> =
      ResponseFieldMapper { responseReader -> Data(responseReader) }

  @Suppress("UNCHECKED_CAST", "RemoveExplicitTypeArguments")
  public override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Wraps the bytes in an okio Buffer and delegates to the BufferedSource overload.
   */
  public override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

  public override fun parse(source: BufferedSource): Response<Data> = parse(source,
      ScalarTypeAdapters.DEFAULT)

  public override fun parse(byteString: ByteString): Response<Data> = parse(byteString,
      ScalarTypeAdapters.DEFAULT)

  /**
   * This overload and the no-argument one always include the full query document and never request
   * automatic persisted queries.
   */
  public override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(
    operation = this,
    autoPersistQueries = false,
    withQueryDocument = true,
    scalarTypeAdapters = scalarTypeAdapters
  )

  public override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(
    operation = this,
    autoPersistQueries = false,
    withQueryDocument = true,
    scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
  )

  /**
   * Lets the caller choose whether to include the query document and whether to use persisted
   * queries.
   */
  public override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(
    operation = this,
    autoPersistQueries = autoPersistQueries,
    withQueryDocument = withQueryDocument,
    scalarTypeAdapters = scalarTypeAdapters
  )

  public override fun operationId(): String = OPERATION_ID

  /**
   * Data is both the data and the wrapped type parameter, so it is returned unchanged.
   */
  @Suppress("UNCHECKED_CAST")
  public override fun wrapData(`data`: Data?): Data? = data

  public data class MarkHubMessagesAsRead(
    public val __typename: String = "HubMessageIsReadResponse",
    public val code: String?,
    public val message: String?
  ) {
    public fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], code)
      writer.writeString(RESPONSE_FIELDS[2], message)
    }

    public companion object {
      /**
       * The order of these fields must match the indices 0 to 2 used by marshaller and invoke. The
       * fourth argument marks code and message as optional and __typename as required.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("code", "code", null, true, null),
        ResponseField.forString("message", "message", null, true, null)
      )

      public operator fun invoke(reader: ResponseReader): MarkHubMessagesAsRead {
        // The !! throws if the response has no __typename, which agrees with that field being
        // required.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val code = reader.readString(RESPONSE_FIELDS[1])
        val message = reader.readString(RESPONSE_FIELDS[2])
        return MarkHubMessagesAsRead(
          __typename = __typename,
          code = code,
          message = message
        )
      }

      public fun Mapper(): ResponseFieldMapper<MarkHubMessagesAsRead> = ResponseFieldMapper { reader ->
        invoke(reader)
      }
    }
  }

  public data class Data(
    public val markHubMessagesAsRead: MarkHubMessagesAsRead?
  ) : Operation.Data {
    public override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], markHubMessagesAsRead?.marshaller())
    }

    public companion object {
      /**
       * The arguments map binds the field's fkeys argument to the operation variable of the same
       * name declared in QUERY_DOCUMENT.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject(
          responseName = "markHubMessagesAsRead",
          fieldName = "markHubMessagesAsRead",
          arguments = mapOf(
            "fkeys" to mapOf("kind" to "Variable", "variableName" to "fkeys")
          ),
          optional = true,
          conditions = null
        )
      )

      public operator fun invoke(reader: ResponseReader): Data {
        // The result is nullable, matching optional = true, so Data can hold null when the server
        // returns no result object.
        val markHubMessagesAsRead = reader.readObject<MarkHubMessagesAsRead>(RESPONSE_FIELDS[0]) {
          reader ->
          MarkHubMessagesAsRead(reader)
        }
        return Data(
          markHubMessagesAsRead = markHubMessagesAsRead
        )
      }

      public fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { reader ->
        invoke(reader)}
    }
  }

  public companion object {
    /**
     * Returned by operationId() for this operation.
     */
    public const val OPERATION_ID: String =
        "192005ec0b6969b709015fab166648411f5542da6e15af4a9c3ba6c3cb7a482d"

    /**
     * Minified once, when the companion is initialized, and shared by every instance. The `${'$'}`
     * template inserts a literal dollar sign, so Kotlin does not read $fkeys as string
     * interpolation.
     */
    public val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          """
          mutation MarkHubMessagesAsRead(${'$'}fkeys: [String]!) {
            markHubMessagesAsRead(fkeys: ${'$'}fkeys) {
              __typename
              code
              message
            }
          }
          """
        )

    /**
     * The returned name matches the operation name declared in QUERY_DOCUMENT.
     */
    public val OPERATION_NAME: OperationName = object : OperationName {
      public override fun name(): String = "MarkHubMessagesAsRead"
    }
  }
}
