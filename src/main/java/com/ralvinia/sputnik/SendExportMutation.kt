/*
 * Defines one GraphQL mutation, SendExport, which sends a single childFkey string and reads back
 * an optional exportChildMedia object holding a type name and a nullable status. The outer class
 * supplies the query text, the variables, the operation name and id, and builds the request body.
 * The nested Data and ExportChildMedia classes turn a response reader into objects and back into
 * response fields. All parse overloads lead to one that hands the source to
 * SimpleOperationResponseParser, which calls responseFieldMapper to build Data.
 */
package com.ralvinia.sputnik

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Operation.Variables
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

/**
 * Being a data class, two instances with the same childFkey are equal, and the variables below
 * always reflect the value given at construction.
 */
data class SendExportMutation(
  val childFkey: String
) : Mutation<SendExportMutation.Data, SendExportMutation.Data, Operation.Variables> {
  /**
   * Transient keeps this anonymous object out of Java serialization; it only reads childFkey from
   * the enclosing instance.
   */
  @Transient
  private val variables: Variables = object : Variables() {
    override fun valueMap(): Map<String, Any> {
        val result = mutableMapOf<String, Any>()
        // The key must match the $childFkey name in QUERY_DOCUMENT, since the document has no
        // other variable.
        result["childFkey"] = this@SendExportMutation.childFkey
        return result
      }

    override fun marshaller(): InputFieldMarshaller {
        // Written as a string to match the non-null String! type declared for the variable.
        return InputFieldMarshaller {
          writer ->
        writer.writeString("childFkey", this@SendExportMutation.childFkey)
        }
      }
  }

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  override fun responseFieldMapper(): ResponseFieldMapper<Data> {
    // SimpleOperationResponseParser uses this mapper to build Data from the response's data
    // object.
    return ResponseFieldMapper { responseReader -> Data(responseReader) }
  }

  override fun parse(
    source: BufferedSource,
    scalarTypeAdapters: ScalarTypeAdapters
  ): Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * A ByteString is copied into a new Buffer so it can go through the BufferedSource overload.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters) = parse(Buffer().write(byteString),
      scalarTypeAdapters)

  override fun parse(source: BufferedSource) = parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString) = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * This overload and the next always send the full query text and never use automatic persisted
   * queries.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
    return OperationRequestBodyComposer.compose(
        operation = this@SendExportMutation,
        autoPersistQueries = false,
        withQueryDocument = true,
        scalarTypeAdapters = scalarTypeAdapters
    )
  }

  override fun composeRequestBody(): ByteString {
    return OperationRequestBodyComposer.compose(
        operation = this@SendExportMutation,
        autoPersistQueries = false,
        withQueryDocument = true,
        scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
      )
  }

  /**
   * Lets the caller choose, for example, to omit the document and send only OPERATION_ID.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString {
    return OperationRequestBodyComposer.compose(
        operation = this@SendExportMutation,
        autoPersistQueries = autoPersistQueries,
        withQueryDocument = withQueryDocument,
        scalarTypeAdapters = scalarTypeAdapters
      )
  }

  override fun operationId(): String = OPERATION_ID

  /**
   * Data is used as both the operation's data and its wrapped type, so nothing is converted.
   */
  override fun wrapData(data: Data?): Data? = data

  data class Data(
    val exportChildMedia: ExportChildMedia?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller {
          // A null exportChildMedia is written as a null object instead of being left out.
          writer -> writer.writeObject(RESPONSE_FIELDS[0], exportChildMedia?.marshaller())
        }
      }

    companion object {
      /**
       * The argument points at the variable named childFkey, so its value comes from valueMap, not
       * from a literal.
       */
      private val RESPONSE_FIELDS = arrayOf(
              ResponseField.forObject(
                  responseName = "exportChildMedia",
                  fieldName  = "exportChildMedia",
                  arguments = mapOf("childFkey" to mapOf("kind" to "Variable", "variableName" to "childFkey")),
                  optional = true,conditions = null)
            )

      operator fun invoke(reader: ResponseReader) = Data(
          exportChildMedia = reader.readObject<ExportChildMedia>(RESPONSE_FIELDS[0]) { reader -> ExportChildMedia(reader) }
        )

      fun Mapper(): ResponseFieldMapper<Data> {
        return ResponseFieldMapper { responseReader -> invoke(responseReader) }
      }
    }
  }

  data class ExportChildMedia(
    val __typename: String = "MediaExportResult",
    val status: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller {
          writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], status)
        }
      }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
              ResponseField.forString(responseName = "__typename", fieldName  = "__typename", arguments = null, optional = false, conditions = null),
              ResponseField.forString("status", "status", null, true, null)
            )

      operator fun invoke(reader: ResponseReader) = ExportChildMedia(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          status = reader.readString(RESPONSE_FIELDS[1])
        )

      fun Mapper(): ResponseFieldMapper<ExportChildMedia> {
        return ResponseFieldMapper { responseReader -> invoke(responseReader) }
      }
    }
  }

  companion object {
    /**
     * A fixed identifier returned by operationId, used when a request body is built without the
     * document.
     */
    const val OPERATION_ID: String = "6cf6e1551c305edaaefe9e8fe5217590b025ec6ac8529529b85e40e66460f6c0"

    /**
     * Minified once when the companion is initialised; trimMargin first strips everything up to
     * each leading bar.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          """
        |mutation SendExport(${'$'}childFkey: String!) {
        |  exportChildMedia(childFkey: ${'$'}childFkey) {
        |    __typename
        |    status
        |  }
        |}
        """.trimMargin()
        )

    val OPERATION_NAME: OperationName = object : OperationName {
          // Matches the operation name written in QUERY_DOCUMENT.
          override fun name(): String = "SendExport"
        }
  }
}
