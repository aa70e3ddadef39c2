/*
 * Defines one GraphQL mutation for the Apollo client: it sends a post key and comment text, and
 * turns the reply into nested data classes. The two constructor values feed `variables`. The
 * request-body composer combines those variables with QUERY_DOCUMENT or OPERATION_ID. Every
 * `parse` overload ends in SimpleOperationResponseParser, which calls `responseFieldMapper` to
 * build `Data`, and that reads `CreateCommsCenterPostComment`, then `CreatedBy`, then `Author`. In
 * each nested class, `invoke` and `marshaller` index the same RESPONSE_FIELDS array, so the order
 * of its entries is shared by reading and writing.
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
import com.ralvinia.sputnik.type.CustomType
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

data class CreateCommsCenterPostCommentMutation(
  val postFkey: String,
  val comment: String
) : Mutation<CreateCommsCenterPostCommentMutation.Data, CreateCommsCenterPostCommentMutation.Data, Operation.Variables> {
  /**
   * Java serialization skips this field. It is built once per instance and captures the
   * constructor values.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // The keys must match the `$postFkey` and `$comment` names declared in QUERY_DOCUMENT, because
    // the argument map in `Data` refers to them by name.
    override fun valueMap(): Map<String, Any> = mapOf(
          "postFkey" to postFkey,
          "comment" to comment
        )

    // Both values are non-null Kotlin Strings, which matches the `String!` types the document
    // declares for them.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
          writer.writeString("postFkey", this@CreateCommsCenterPostCommentMutation.postFkey)
          writer.writeString("comment", this@CreateCommsCenterPostCommentMutation.comment)
        }
  }

  /**
   * The request composer can send this hash in place of the document text when automatic persisted
   * queries are on.
   */
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  override fun variables(): Operation.Variables = variables

  /**
   * The parser calls this mapper on the root of the reply's data, and the nested objects are read
   * from there.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke {
    Data(it)
  }

  /**
   * `Data` is used as both the raw and the wrapped type parameter, so nothing needs converting.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * Builds a [ByteString] instance representing the operation payload.
   */
  override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean,
      scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(
        operation = this,
        autoPersistQueries = autoPersistQueries,
        withQueryDocument = withQueryDocument,
        scalarTypeAdapters = scalarTypeAdapters
      )

  /**
   * Defaults to sending the full document without persisted-query hashing.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(
        operation = this,
        autoPersistQueries = false,
        withQueryDocument = true,
        scalarTypeAdapters = scalarTypeAdapters
      )

  /**
   * Same defaults as above, plus the default scalar adapters, which are the ones used to encode
   * any custom scalar values.
   */
  override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(
        operation = this,
        autoPersistQueries = false,
        withQueryDocument = true,
        scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
      )

  /**
   * All four `parse` overloads end here. IOException comes from reading `source`.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
      Response<CreateCommsCenterPostCommentMutation.Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Wraps the bytes in a new okio Buffer so the stream-based overload can read them.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
      Response<CreateCommsCenterPostCommentMutation.Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<CreateCommsCenterPostCommentMutation.Data> =
      parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<CreateCommsCenterPostCommentMutation.Data> =
      parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * The `__typename` default only applies when the class is built directly; `invoke` always passes
   * the value read from the reply.
   */
  data class CreateCommsCenterPostComment(
    val __typename: String = "CommsCenterComment",
    val comment: String?,
    val fkey: String?,
    val createdBy: CreatedBy?
  ) {
    // Writes fields in RESPONSE_FIELDS order. A null `createdBy` writes a null object instead of
    // calling its marshaller.
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@CreateCommsCenterPostComment.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@CreateCommsCenterPostComment.comment)
      writer.writeString(RESPONSE_FIELDS[2], this@CreateCommsCenterPostComment.fkey)
      writer.writeObject(RESPONSE_FIELDS[3], this@CreateCommsCenterPostComment.createdBy?.marshaller())
    }

    companion object {
      /**
       * The fourth argument marks a field as optional. Only `__typename` passes false, which is
       * why `invoke` unwraps it with `!!`.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("comment", "comment", null, true, null),
        ResponseField.forString("fkey", "fkey", null, true, null),
        ResponseField.forObject("createdBy", "createdBy", null, true, null)
      )

      /**
       * Throws NullPointerException if the reader returns null for `__typename`. The other three
       * fields stay null when missing.
       */
      operator fun invoke(reader: ResponseReader): CreateCommsCenterPostComment =
            CreateCommsCenterPostComment(
              reader.readString(RESPONSE_FIELDS[0])!!,
              reader.readString(RESPONSE_FIELDS[1]),
              reader.readString(RESPONSE_FIELDS[2]),
              reader.readObject<CreatedBy>(RESPONSE_FIELDS[3]) { reader ->
              CreatedBy(reader)
            })

      /**
       * Adapts `invoke` to the ResponseFieldMapper interface for callers that need a mapper
       * object.
       */
      fun Mapper(): ResponseFieldMapper<CreateCommsCenterPostComment> = ResponseFieldMapper.invoke {
        CreateCommsCenterPostComment(it)
      }
    }
  }

  data class CreatedBy(
    val __typename: String = "UpsertDetails",
    val timestamp: Any?,
    val author: Author?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@CreatedBy.__typename)
      // The cast holds because index 1 was built with `forCustomType`, which creates a
      // CustomTypeField. The scalar adapter for UTCDATETIME encodes the value.
      writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, this@CreatedBy.timestamp)
      writer.writeObject(RESPONSE_FIELDS[2], this@CreatedBy.author?.marshaller())
    }

    companion object {
      /**
       * `timestamp` is a custom scalar, so it is declared with CustomType.UTCDATETIME, and its
       * Kotlin type is `Any?`.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("timestamp", "timestamp", null, true, CustomType.UTCDATETIME, null),
        ResponseField.forObject("author", "author", null, true, null)
      )

      /**
       * The timestamp's runtime type is whatever the UTCDATETIME adapter in use produces, so
       * callers must cast it themselves.
       */
      operator fun invoke(reader: ResponseReader): CreatedBy =
            CreatedBy(
              reader.readString(RESPONSE_FIELDS[0])!!,
              reader.readCustomType<Any>(RESPONSE_FIELDS[1] as
                  ResponseField.CustomTypeField),
              reader.readObject<Author>(RESPONSE_FIELDS[2]) { reader ->
              Author(reader)
            })

      fun Mapper(): ResponseFieldMapper<CreatedBy> = ResponseFieldMapper.invoke {
        CreatedBy(it)
      }
    }
  }

  /**
   * Every field except `__typename` is nullable, because the document marks each of them as
   * optional.
   */
  data class Author(
    val __typename: String = "Author",
    val firstName: String?,
    val lastName: String?,
    val userType: String?,
    val fkey: String?,
    val image: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], this@Author.__typename)
      writer.writeString(RESPONSE_FIELDS[1], this@Author.firstName)
      writer.writeString(RESPONSE_FIELDS[2], this@Author.lastName)
      writer.writeString(RESPONSE_FIELDS[3], this@Author.userType)
      writer.writeString(RESPONSE_FIELDS[4], this@Author.fkey)
      writer.writeString(RESPONSE_FIELDS[5], this@Author.image)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("firstName", "firstName", null, true, null),
        ResponseField.forString("lastName", "lastName", null, true, null),
        ResponseField.forString("userType", "userType", null, true, null),
        ResponseField.forString("fkey", "fkey", null, true, null),
        ResponseField.forString("image", "image", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): Author =
            Author(
              reader.readString(RESPONSE_FIELDS[0])!!,
              reader.readString(RESPONSE_FIELDS[1]),
              reader.readString(RESPONSE_FIELDS[2]),
              reader.readString(RESPONSE_FIELDS[3]),
              reader.readString(RESPONSE_FIELDS[4]),
              reader.readString(RESPONSE_FIELDS[5]))

      fun Mapper(): ResponseFieldMapper<Author> = ResponseFieldMapper.invoke {
        Author(it)
      }
    }
  }

  data class Data(
    val createCommsCenterPostComment: CreateCommsCenterPostComment?
  ) : Operation.Data {
    /**
     * The root has only one field; a null result writes a null object.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], this@Data.createCommsCenterPostComment?.marshaller())
    }

    companion object {
      /**
       * Each argument is a Variable reference, not a literal value. At request time it takes its
       * value from `valueMap`, so postFkey "p1" becomes the `postFkey` argument "p1".
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("createCommsCenterPostComment", "createCommsCenterPostComment", mapOf<String,
            Any>("postFkey" to mapOf<String, Any>("kind" to "Variable", "variableName" to
            "postFkey"), "comment" to mapOf<String, Any>("kind" to "Variable", "variableName" to
            "comment")), true, null)
      )

      /**
       * If the server returns null for the field, the result is `Data(null)` and no nested reader
       * runs.
       */
      operator fun invoke(reader: ResponseReader): Data =
            Data(
              reader.readObject<CreateCommsCenterPostComment>(RESPONSE_FIELDS[0]) { reader ->
              CreateCommsCenterPostComment(reader)
            })

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke {
        Data(it)
      }
    }
  }

  companion object {
    const val OPERATION_ID: String =
        "a71a0a2b44873fa0a09fa36fe7310bc27f8322488deba749cf43f33e7d415599"

    /**
     * `${'$'}` produces a literal dollar sign, because a bare `$postFkey` would be read as a
     * Kotlin string template. `trimMargin` strips the `|` prefixes, and `minify` then shortens the
     * whitespace before the text is sent.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          """|mutation CreateCommsCenterPostComment(${'$'}postFkey: String!, ${'$'}comment: String!) {
               |  createCommsCenterPostComment(postFkey: ${'$'}postFkey, comment: ${'$'}comment) {
               |    __typename
               |    comment
               |    fkey
               |    createdBy {
               |      __typename
               |      timestamp
               |      author {
               |        __typename
               |        firstName
               |        lastName
               |        userType
               |        fkey
               |        image
               |      }
               |    }
               |  }
               |}""".trimMargin()
        )

    /**
     * This name matches the operation name in the document's `mutation
     * CreateCommsCenterPostComment` header.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "CreateCommsCenterPostComment"
    }
  }
}
