/*
 * Describes one GraphQL mutation that creates a comment from an integer id and text content, and
 * turns the server's reply into typed objects. The variables object feeds both a name-to-value map
 * and a typed marshaller, while the minified query document, operation id and name are shared
 * constants in the companion. Request bodies go through OperationRequestBodyComposer, whose
 * default here sends the full document without automatic persisted queries. Replies flow from the
 * parse overloads through SimpleOperationResponseParser into Data.invoke, which reads the optional
 * createLearningTableComment object and hands it to CreateLearningTableComment.invoke for
 * __typename and id.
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

data class CreateLearningTableCommentMutation(
  val id: Int,
  val content: String,
) : Mutation<CreateLearningTableCommentMutation.Data, CreateLearningTableCommentMutation.Data, Operation.Variables> {
  /**
   * The anonymous Variables object captures this mutation, so the field is marked transient to
   * leave it out of Java serialization; as a body property it also stays out of the data class's
   * equals and hashCode.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Keys match the id and content variables declared in QUERY_DOCUMENT, and a fresh map is built
    // on each call.
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
      this["id"] = this@CreateLearningTableCommentMutation.id
      this["content"] = this@CreateLearningTableCommentMutation.content
    }

    // Writes the same two values as valueMap, with id written as an Int and content as a String.
    override fun marshaller(): InputFieldMarshaller {
      return InputFieldMarshaller { writer ->
        writer.writeInt("id", this@CreateLearningTableCommentMutation.id)
        writer.writeString("content", this@CreateLearningTableCommentMutation.content)
      }
    }
  }

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { responseReader ->
      Data.invoke(responseReader)
  }

  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Wraps the bytes in an okio Buffer so this overload reuses the BufferedSource parser above.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = kotlin.run {
    parse(Buffer().write(byteString), scalarTypeAdapters)
  }

  /**
   * Both single-argument parse overloads fall back to ScalarTypeAdapters.DEFAULT.
   */
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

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
    scalarTypeAdapters: ScalarTypeAdapters,
  ): ByteString = OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = autoPersistQueries,
      withQueryDocument = withQueryDocument,
      scalarTypeAdapters = scalarTypeAdapters
  )

  override fun operationId(): String = OPERATION_ID

  /**
   * The mutation's result type is Data itself, so the parsed data is passed through unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  data class Data(
    val createLearningTableComment: CreateLearningTableComment?,
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], this@Data.createLearningTableComment?.marshaller())
    }

    companion object {
      /**
       * The argument map builds the input object for the comment argument from the operation
       * variables, so the mutation's id is sent as articleId. The true flag marks the field
       * optional, which matches the nullable property.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forObject("createLearningTableComment", "createLearningTableComment",
              mapOf<String, Any?>("comment" to mapOf<String, Any?>(
                  "articleId" to mapOf<String, Any?>("kind" to "Variable",
                  "variableName" to "id"),
                  "content" to mapOf<String, Any?>("kind" to "Variable", "variableName" to
                  "content")
                  )), true, null)
      )

      /**
       * The nested reader is handed to CreateLearningTableComment.invoke to build the object, and
       * the result may be null because the field is declared optional.
       */
      operator fun invoke(reader: ResponseReader): Data = kotlin.run {
        Data(
          createLearningTableComment = reader.readObject<CreateLearningTableComment>(RESPONSE_FIELDS[0]) { reader2 ->
              CreateLearningTableComment.invoke(reader2)
          }
        )
      }

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { responseReader ->
          Data.invoke(responseReader)
      }
    }
  }

  data class CreateLearningTableComment(
    val __typename: String = "Comment",
    val id: Int?,
  ) {
    /**
     * Writes follow the RESPONSE_FIELDS order: __typename at index 0, then id at index 1.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], this@CreateLearningTableComment.__typename)
        writer.writeInt(RESPONSE_FIELDS[1], this@CreateLearningTableComment.id)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forInt("id", "id", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): CreateLearningTableComment = kotlin.run {
        CreateLearningTableComment(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          id = reader.readInt(RESPONSE_FIELDS[1])
        )
      }

      fun Mapper(): ResponseFieldMapper<CreateLearningTableComment> = ResponseFieldMapper { responseReader ->
          CreateLearningTableComment.invoke(responseReader)
      }
    }
  }

  companion object {
    /**
     * Fixed string returned by operationId(); nothing in this class derives it from
     * QUERY_DOCUMENT.
     */
    const val OPERATION_ID: String =
        "1f5d795a23940c86a82a8c6a6cef5314f7e8271b216d161ea0f7b462bca4318e"

    /**
     * Minified once when the companion initializes. Each ${'$'} yields a literal dollar sign so
     * the GraphQL variable markers survive inside the Kotlin string.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
      |mutation CreateLearningTableComment(${'$'}id: Int!, ${'$'}content: String!) {
      |  createLearningTableComment(comment: {articleId: ${'$'}id, content: ${'$'}content}) {
      |    __typename
      |    id
      |  }
      |}
      """.trimMargin()
    )

    /**
     * The returned name matches the operation name declared in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "CreateLearningTableComment"
    }
  }
}
