/*
 * Sends a GraphQL mutation that adds a comment to an observation, built on the Apollo runtime. The
 * constructor's id and comment become the $id and $comment variables. OperationRequestBodyComposer
 * serializes them together with the minified QUERY_DOCUMENT. Replies go through
 * SimpleOperationResponseParser, which uses responseFieldMapper: Data reads the
 * createObservationComment object, and CreateObservationComment reads __typename and id by their
 * RESPONSE_FIELDS positions. The marshaller methods write those same fields back out from built
 * objects.
 */
package com.ralvinia.sputnik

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
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

data class CreateObservationCommentMutation(val id: Int, val comment: String) : Mutation<CreateObservationCommentMutation.Data, CreateObservationCommentMutation.Data, Operation.Variables> {
  @Transient private val variables: Operation.Variables = object : Operation.Variables() {
    override fun valueMap(): Map<String, Any> {
      val result = mutableMapOf<String, Any>()
      // Keys must match the $id and $comment names in QUERY_DOCUMENT; for example id=7,
      // comment="ok" gives {"id": 7, "comment": "ok"}.
      result["id"] = id
      result["comment"] = comment
      return result
    }

    override fun marshaller(): InputFieldMarshaller {
      return object : InputFieldMarshaller {
        override fun marshal(writer: InputFieldWriter) {
          writer.writeInt("id", id)
          writer.writeString("comment", comment)
        }
      }
    }
  }

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * The wrapped and unwrapped data types are both Data, so the value passes through unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { Data.invoke(it) }

  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into an okio Buffer so the ByteString overloads end in the BufferedSource
   * parser; the overloads without adapters fall back to ScalarTypeAdapters.DEFAULT.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * The single-argument and no-argument forms always send the full query text with automatic
   * persisted queries off; only the three-argument overload lets callers change either flag.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(
    operation = this@CreateObservationCommentMutation,
    autoPersistQueries = false,
    withQueryDocument = true,
    scalarTypeAdapters = scalarTypeAdapters)

  override fun composeRequestBody(): ByteString = composeRequestBody(ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(
    operation = this@CreateObservationCommentMutation,
    autoPersistQueries = autoPersistQueries,
    withQueryDocument = withQueryDocument,
    scalarTypeAdapters = scalarTypeAdapters)

  /**
   * Mirrors the mutation's selection set: __typename defaults to "Comment" and is required, while
   * id may be null.
   */
  data class CreateObservationComment(
    val __typename: String = "Comment",
    val id: Int?
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        // The index order here must match the reads in invoke, since both address fields only by
        // their position in RESPONSE_FIELDS.
        writer.writeInt(RESPONSE_FIELDS[1], id)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("id", "id", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): CreateObservationComment {
        // The !! throws a NullPointerException when the reply has no __typename, in line with that
        // field being non-nullable; a missing id simply becomes null.
        return CreateObservationComment(reader.readString(RESPONSE_FIELDS[0])!!, reader.readInt(RESPONSE_FIELDS[1])
        )
      }

      fun Mapper() : ResponseFieldMapper<CreateObservationComment>{
        return ResponseFieldMapper { invoke(it) }
      }
    }
  }

  data class Data(
    val createObservationComment: CreateObservationComment?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeObject(RESPONSE_FIELDS[0], createObservationComment?.marshaller())
      }
    }

    companion object {
      /**
       * The argument map holds variable references: content is bound to $comment and observationId
       * to $id, matching the input object in the document. The field is marked nullable, so a null
       * result yields Data(null).
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("createObservationComment", "createObservationComment", mapOf("comment" to mapOf("content" to mapOf("kind" to "Variable", "variableName" to
            "comment"),
            "observationId" to mapOf("kind" to "Variable", "variableName" to "id"))), true, null)
      )

      operator fun invoke(reader: ResponseReader): Data {
        return Data(reader.readObject<CreateObservationComment>(RESPONSE_FIELDS[0]) {
          CreateObservationComment.invoke(it)
        })
      }

      fun Mapper() : ResponseFieldMapper<Data>{
        return ResponseFieldMapper { invoke(it) }
      }
    }
  }

  companion object {
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "CreateObservationComment"
    }

    /**
     * trimMargin strips the | margins, and ${'$'} emits a literal dollar sign so that $id and
     * $comment reach the server as GraphQL variables; minify then compacts the whitespace.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("""
        |mutation CreateObservationComment(${'$'}id: Int!, ${'$'}comment: String!) {
        |  createObservationComment(comment: {content: ${'$'}comment, observationId: ${'$'}id}) {
        |    __typename
        |    id
        |  }
        |}
      """.trimMargin())

    /**
     * This value is returned by operationId().
     */
    const val OPERATION_ID: String = "a9200104d044732fffeede8744e0affaef11e50d9dce00c17a6c1d2ba51078dc"
  }
}
