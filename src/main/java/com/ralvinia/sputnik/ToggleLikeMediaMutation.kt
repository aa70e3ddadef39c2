/*
 * Defines the Apollo GraphQL mutation that toggles a like on a media item identified by an integer
 * id. The outer class supplies the query text, operation id, name and the single "id" variable,
 * and hands request building to OperationRequestBodyComposer. Responses go through
 * SimpleOperationResponseParser, which is given this operation and so can reach
 * responseFieldMapper to build Data from a ResponseReader. Data in turn reads the nested
 * ToggleLikeMedia object. Each marshaller writes fields back using the same RESPONSE_FIELDS arrays
 * that its reader uses.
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
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * The id is sent as the GraphQL variable $id, which the query declares as Int!.
 */
data class ToggleLikeMediaMutation(
  val id: Int
) : Mutation<ToggleLikeMediaMutation.Data, ToggleLikeMediaMutation.Data, Operation.Variables> {
  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun operationId(): String = OPERATION_ID

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
      Data(it) }

  override fun wrapData(data: Data?): Data? = data

  /**
   * Passes this operation to the library parser, so the parser can use responseFieldMapper and
   * wrapData.
   */
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = SimpleOperationResponseParser.parse<Data,
      Data>(source, this, scalarTypeAdapters)

  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> {
    // Copies the bytes into an okio Buffer so the ByteString path reuses the BufferedSource
    // overload.
    val buffer = Buffer().write(byteString)
    return parse(buffer as BufferedSource, scalarTypeAdapters)
  }

  /**
   * Uses the default scalar adapters, since the query only selects built-in scalars.
   */
  override fun parse(source: BufferedSource): Response<Data> = parse(source,
      ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString,
      ScalarTypeAdapters.DEFAULT)

  /**
   * This overload and the no-argument one fix autoPersistQueries to false and withQueryDocument to
   * true, so the full query text is always sent. Only the three-argument overload lets callers
   * change these.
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

  data class Data(
    val toggleLikeMedia: ToggleLikeMedia?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
        // The field is marked optional, so a null toggleLikeMedia passes null to writeObject.
        it.writeObject(RESPONSE_FIELDS[0], toggleLikeMedia?.marshaller()) }

    companion object {
      /**
       * Binds the field's mediaId argument to the variable "id", matching toggleLikeMedia(mediaId:
       * $id) in the query.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("toggleLikeMedia", "toggleLikeMedia", mapOf<String, Any>(
          "mediaId" to mapOf<String, Any>(
            "kind" to "Variable",
            "variableName" to "id"
          )
        ), true, null)
      )

      operator fun invoke(reader: ResponseReader): Data {
        // The lambda builds the nested object from its own reader; the result is null when the
        // response has no object.
        val toggleLikeMedia = reader.readObject<ToggleLikeMedia>(RESPONSE_FIELDS[0]) {
            reader -> ToggleLikeMedia.invoke(reader) }
        return Data(
          toggleLikeMedia = toggleLikeMedia
        )
      }

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
          invoke(it) }
    }
  }

  data class ToggleLikeMedia(
    val __typename: String = "MediaLike",
    val liked: Boolean?,
    val mediaId: Int?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeBoolean(RESPONSE_FIELDS[1], liked)
      it.writeInt(RESPONSE_FIELDS[2], mediaId)
    }

    companion object {
      /**
       * The order must match marshaller and invoke: 0 is __typename, 1 is liked, 2 is mediaId.
       * __typename is non-optional, and invoke applies !! to it, so a response without it throws.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forBoolean("liked", "liked", null, true, null),
        ResponseField.forInt("mediaId", "mediaId", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): ToggleLikeMedia {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val liked = reader.readBoolean(RESPONSE_FIELDS[1])
        val mediaId = reader.readInt(RESPONSE_FIELDS[2])
        return ToggleLikeMedia(
          __typename = __typename,
          liked = liked,
          mediaId = mediaId
        )
      }

      fun Mapper(): ResponseFieldMapper<ToggleLikeMedia> = ResponseFieldMapper {
          invoke(it) }
    }
  }

  companion object {
    /**
     * Returned by operationId() to identify this query document to the server.
     */
    const val OPERATION_ID: String =
        "0e3361ef806bd27137df810edd2e2744c7bdf577e699b0a5c56efd9b7f8cd278"

    /**
     * Minified once when the class is initialised. ${'$'} writes a literal $ inside the raw string
     * instead of starting a template.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          """
          |mutation ToggleLikeMedia(${'$'}id: Int!) {
          |  toggleLikeMedia(mediaId: ${'$'}id) {
          |    __typename
          |    liked
          |    mediaId
          |  }
          |}
          """.trimMargin()
        )

    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "ToggleLikeMedia"
    }
  }

  /**
   * The variables object is derived from id and is kept out of Java serialization.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // For example, id = 42 gives {"id": 42}, and the marshaller below writes the same key and
    // value.
    override fun valueMap(): Map<String, Any> = mutableMapOf<String, Any>().apply {
              this["id"] = id
            }

    override fun marshaller(): InputFieldMarshaller {
      return InputFieldMarshaller { writer ->
        with(writer) {
          writeInt("id", id)
        }
      }
    }
  }
}
