/*
 * Defines the DeleteGuestLink GraphQL mutation for Apollo: it holds the required id, supplies the
 * minified query document, and turns responses into Data. composeRequestBody hands this operation,
 * with its variables writing id as an Int, to OperationRequestBodyComposer. Every parse overload
 * ends in SimpleOperationResponseParser, and Data is built through responseFieldMapper, whose
 * reader builds the nested DeleteGuestLink. Each nested class keeps a RESPONSE_FIELDS array that
 * its reader and marshaller index by position.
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
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

data class DeleteGuestLinkMutation(
  val id: Int
) : Mutation<DeleteGuestLinkMutation.Data, DeleteGuestLinkMutation.Data, Variables> {
  /**
   * Declared in the class body, so it is outside the data class's equals, hashCode and copy; each
   * instance builds its own object reading that instance's id, and Java serialization skips the
   * field.
   */
  @Transient
  private val variables: Variables = object : Variables() {
    override fun valueMap(): Map<String, Any> = mutableMapOf(
        "id" to id
    )

    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
      writer.writeInt("id", id)
    }
  }

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Data is both the raw and the wrapped type, so it is returned unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun variables(): Variables = variables

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { Data(it) }

  override fun name(): OperationName = OPERATION_NAME

  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Wraps the bytes in a fresh okio Buffer and delegates to the source overload; the overloads
   * without adapters pass ScalarTypeAdapters.DEFAULT, so every path reaches
   * SimpleOperationResponseParser.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> =
      parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> =
      parse(byteString, ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  /**
   * Same as the overload with adapters: no automatic persisted query, the full query document
   * included, and default scalar adapters.
   */
  override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  data class DeleteGuestLink(
    val __typename: String = "GuestLink",
    val id: Int?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeInt(RESPONSE_FIELDS[1], id)
    }

    companion object {
      /**
       * Order matters because the marshaller and invoke both index by position. __typename is not
       * optional, which is why invoke asserts it with !!, while id is optional and may be read as
       * null.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forInt("id", "id", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): DeleteGuestLinkMutation.DeleteGuestLink =
          DeleteGuestLinkMutation.DeleteGuestLink(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          id = reader.readInt(RESPONSE_FIELDS[1])
      )

      fun Mapper(): ResponseFieldMapper<DeleteGuestLinkMutation.DeleteGuestLink> =
          ResponseFieldMapper { DeleteGuestLinkMutation.DeleteGuestLink(it) }
    }
  }

  data class Data(
    val deleteGuestLink: DeleteGuestLinkMutation.DeleteGuestLink?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], deleteGuestLink?.marshaller())
    }

    companion object {
      /**
       * The argument map binds the field's id argument to the operation variable named id, so the
       * value sent comes from the variables object; the field is optional, so deleteGuestLink may
       * be null.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject("deleteGuestLink", "deleteGuestLink", mapOf<String, Any>(
              "id" to mapOf(
                  "kind" to "Variable",
                "variableName" to "id")), true, null)
      )

      operator fun invoke(reader: ResponseReader): DeleteGuestLinkMutation.Data =
          DeleteGuestLinkMutation.Data(
          deleteGuestLink = reader.readObject<DeleteGuestLinkMutation.DeleteGuestLink>(RESPONSE_FIELDS[0])
          {
        DeleteGuestLinkMutation.DeleteGuestLink(it)
      }
      )

      fun Mapper(): ResponseFieldMapper<DeleteGuestLinkMutation.Data> = ResponseFieldMapper {
          DeleteGuestLinkMutation.Data(it) }
    }
  }

  companion object {
    const val OPERATION_ID: String =
        "92dbf0de04c307a1aeb6dd30095b570740f1d4767e2cf4b6abf173be0676a81e"

    /**
     * Minified once when the companion is initialised; ${'$'} yields a literal dollar sign, so $id
     * stays a GraphQL variable instead of becoming a Kotlin string template.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        """
        |mutation DeleteGuestLink(${'$'}id: Int!) {
        |  deleteGuestLink(id: ${'$'}id) {
        |    __typename
        |    id
        |  }
        |}
        """.trimMargin()
    )

    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "DeleteGuestLink"
    }
  }
}
