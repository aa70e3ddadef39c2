/*
 * Describes the CreateMomentComment GraphQL mutation for the Apollo runtime: the query text, the
 * two variables it sends, and the readers and writers that turn the response into Data holding an
 * optional CreateMomentComment. The variables object, the RESPONSE_FIELDS arrays and
 * QUERY_DOCUMENT must all name the same fields. Every parse and composeRequestBody overload
 * funnels into one Apollo call each, filling in default scalar adapters where none are given.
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

data class CreateMomentCommentMutation(val id: Int, val comment: String) : Mutation<CreateMomentCommentMutation.Data, CreateMomentCommentMutation.Data, Operation.Variables> {
  @Transient private val variables: Operation.Variables = object : Operation.Variables() {
    // valueMap and the marshaller must use the same names as the $id and $comment variables in
    // QUERY_DOCUMENT.
    override fun valueMap(): Map<String, Any> = mapOf("id" to id, "comment" to comment)

    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
      writer.writeInt("id", id)
      writer.writeString("comment", comment)
    }
  }

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Data is also the wrapped type, so it is passed through as is.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { Data.invoke(it) }

  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into a Buffer and reuses the BufferedSource overload.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Default request shape: no automatic persisted query, and the full query document included.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString = composeRequestBody(ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  data class CreateMomentComment(
    val __typename: String = "Comment",
    val id: Int?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeInt(RESPONSE_FIELDS[1], id)
    }

    companion object {
      /**
       * The readers and the marshaller address fields by index, so this order (0 __typename, 1 id)
       * is part of the contract. __typename is marked non-optional, which is why invoke uses !!,
       * while id may be null.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("id", "id", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): CreateMomentComment =
          CreateMomentComment(reader.readString(RESPONSE_FIELDS[0])!!, reader.readInt(RESPONSE_FIELDS[1]))
    }
  }

  data class Data(
    val createMomentComment: CreateMomentComment?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], createMomentComment?.marshaller())
    }

    companion object {
      /**
       * The arguments map mirrors createMomentComment(comment: {content: $comment, momentId:
       * $id}), pointing each value at a variable name instead of holding a literal.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("createMomentComment", "createMomentComment", mapOf("comment" to mapOf("content" to mapOf("kind" to "Variable", "variableName" to
            "comment"),
            "momentId" to mapOf("kind" to "Variable", "variableName" to "id"))), true, null)
      )

      /**
       * A null createMomentComment in the response gives Data with a null field rather than a
       * failure.
       */
      operator fun invoke(reader: ResponseReader): Data =
          Data(reader.readObject<CreateMomentComment>(RESPONSE_FIELDS[0]) { CreateMomentComment.invoke(it) })
    }
  }

  companion object {
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "CreateMomentComment"
    }

    /**
     * ${'$'} writes a literal dollar sign inside the raw string, trimMargin strips everything up
     * to each |, and the minifier then collapses the whitespace.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("""
        |mutation CreateMomentComment(${'$'}id: Int!, ${'$'}comment: String!) {
        |  createMomentComment(comment: {content: ${'$'}comment, momentId: ${'$'}id}) {
        |    __typename
        |    id
        |  }
        |}
      """.trimMargin())

    const val OPERATION_ID: String = "2bb21d89d556b3482f1c5c646fb704958795063b531acfb13538f080dc2bdeca"
  }
}
