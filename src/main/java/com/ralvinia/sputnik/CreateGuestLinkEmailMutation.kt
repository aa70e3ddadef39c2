/*
 * Describes one GraphQL mutation for the Apollo Android client. It carries the email and link id
 * arguments, builds a request body from the query text and those two values, and turns the JSON
 * reply into typed Kotlin objects. Going out, the variables object feeds both a plain map and a
 * marshaller that write the same two values. Coming back, every parse overload reaches the
 * library's response parser, which calls responseFieldMapper; Data reads its one object field and
 * hands the nested fields to CreateGuestLinkEmail. Each nested class indexes its own
 * RESPONSE_FIELDS array by position, so the array order and the read and write order must stay in
 * step.
 */
package com.ralvinia.sputnik

import com.apollographql.apollo.api.ScalarTypeAdapters
import com.ralvinia.sputnik.type.CustomType
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

data class CreateGuestLinkEmailMutation (
    val email: String,
    val linkId: Int
) : com.apollographql.apollo.api.Mutation<CreateGuestLinkEmailMutation.Data, CreateGuestLinkEmailMutation.Data, com.apollographql.apollo.api.Operation.Variables> {
  @Transient
  private val variables: com.apollographql.apollo.api.Operation.Variables = object: com.apollographql.apollo.api.Operation.Variables() {
    override fun valueMap(): Map<String, Any?> {
      // Keys must match the $email and $linkId variable names declared in QUERY_DOCUMENT, not the
      // server argument guestLinkId; the field definition in Data maps linkId onto guestLinkId.
      val result = mutableMapOf<String, Any?>()
      result["email"] = email
      result["linkId"] = linkId
      return result
    }

    override fun marshaller(): com.apollographql.apollo.api.internal.InputFieldMarshaller {
      return object: com.apollographql.apollo.api.internal.InputFieldMarshaller {
        override fun marshal(writer: com.apollographql.apollo.api.internal.InputFieldWriter) {
          // Writes the same names as valueMap; both values are non-null Kotlin types, matching
          // String! and Int! in the query.
          writer.writeString("email", email)
          writer.writeInt("linkId", linkId)
        }
      }
    }
  }

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): com.apollographql.apollo.api.Operation.Variables = variables

  override fun name(): com.apollographql.apollo.api.OperationName = OPERATION_NAME

  /**
   * The response parser calls this mapper with a reader over the data object of the reply.
   */
  override fun responseFieldMapper(): com.apollographql.apollo.api.internal.ResponseFieldMapper<Data> =
      object: com.apollographql.apollo.api.internal.ResponseFieldMapper<Data> {
        override fun map(responseReader: com.apollographql.apollo.api.internal.ResponseReader): Data =
            Data(responseReader)
      }

  /**
   * The other three parse overloads all end here; the ScalarTypeAdapters decide how custom scalars
   * such as the UTCDATETIME fields are decoded.
   */
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
      com.apollographql.apollo.api.Response<Data> =
      com.apollographql.apollo.api.internal.SimpleOperationResponseParser.parse(source, this,
      scalarTypeAdapters)

  /**
   * Copies the bytes into a fresh okio Buffer so the BufferedSource path can be reused.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
      com.apollographql.apollo.api.Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  override fun parse(source: BufferedSource):
      com.apollographql.apollo.api.Response<Data> =
      parse(source, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString):
      com.apollographql.apollo.api.Response<Data> =
      parse(byteString, com.apollographql.apollo.api.ScalarTypeAdapters.DEFAULT)

  /**
   * With autoPersistQueries false and withQueryDocument true, this body carries the full minified
   * query text along with the variables.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(
    operation = this,
    autoPersistQueries = false,
    withQueryDocument = true,
    scalarTypeAdapters = scalarTypeAdapters
    )

  override fun composeRequestBody(): ByteString =
      com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(
    operation = this,
    autoPersistQueries = false,
    withQueryDocument = true,
    scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
    )

  /**
   * The only overload that lets the caller choose both flags; the other two fix them to false and
   * true.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = com.apollographql.apollo.api.internal.OperationRequestBodyComposer.compose(
    operation = this,
    autoPersistQueries = autoPersistQueries,
    withQueryDocument = withQueryDocument,
    scalarTypeAdapters = scalarTypeAdapters
    )

  override fun operationId(): String = OPERATION_ID

  /**
   * Data is returned unchanged, with no wrapper type for this operation.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * Mirrors the selection set of createGuestLinkEmail; all fields but __typename are nullable,
   * matching the optional flag set to true for them in RESPONSE_FIELDS.
   */
  data class CreateGuestLinkEmail(
    val __typename: String = "GuestLinkEmail",
    val email: String?,
    val guestLinkId: Int?,
    val id: Int?,
    val insertedAt: Any?,
    val updatedAt: Any?
  ) {
    fun marshaller(): com.apollographql.apollo.api.internal.ResponseFieldMarshaller =
        object : com.apollographql.apollo.api.internal.ResponseFieldMarshaller {
      override fun marshal(writer: com.apollographql.apollo.api.internal.ResponseWriter) {
        // Indices 0 to 5 follow the order of RESPONSE_FIELDS; adding or moving a field means
        // changing the array, this marshaller and invoke together.
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeString(RESPONSE_FIELDS[1], email)
        writer.writeInt(RESPONSE_FIELDS[2], guestLinkId)
        writer.writeInt(RESPONSE_FIELDS[3], id)
        // The cast is needed because writeCustom takes a CustomTypeField, and only entries 4 and 5
        // are built with forCustomType; casting another index would throw ClassCastException.
        writer.writeCustom(RESPONSE_FIELDS[4] as com.apollographql.apollo.api.ResponseField.CustomTypeField,
            insertedAt)
        writer.writeCustom(RESPONSE_FIELDS[5] as com.apollographql.apollo.api.ResponseField.CustomTypeField,
            updatedAt)
      }
    }

    companion object {
      /**
       * The fourth argument marks the field as optional; only __typename is required, which is why
       * invoke asserts it with !!.
       */
      private val RESPONSE_FIELDS: Array<com.apollographql.apollo.api.ResponseField> = arrayOf(
          com.apollographql.apollo.api.ResponseField.forString("__typename", "__typename", null,
              false, null)
          , com.apollographql.apollo.api.ResponseField.forString("email", "email", null,
              true, null)
          , com.apollographql.apollo.api.ResponseField.forInt("guestLinkId",
              "guestLinkId", null, true, null)
          , com.apollographql.apollo.api.ResponseField.forInt("id", "id",
              null, true, null)
          , com.apollographql.apollo.api.ResponseField.forCustomType("insertedAt",
              "insertedAt", null, true, CustomType.UTCDATETIME, null)
          , com.apollographql.apollo.api.ResponseField.forCustomType("updatedAt",
              "updatedAt", null, true, CustomType.UTCDATETIME, null)
          )

      operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader):
          CreateGuestLinkEmail {
        val __typename = reader.readString(RESPONSE_FIELDS[0])
        val email = reader.readString(RESPONSE_FIELDS[1])
        val guestLinkId = reader.readInt(RESPONSE_FIELDS[2])
        val id = reader.readInt(RESPONSE_FIELDS[3])
        // Values come back as Any because the Kotlin type depends on the adapter registered for
        // CustomType.UTCDATETIME.
        val insertedAt = reader.readCustomType<Any>(RESPONSE_FIELDS[4] as
            com.apollographql.apollo.api.ResponseField.CustomTypeField)
        val updatedAt = reader.readCustomType<Any>(RESPONSE_FIELDS[5] as
            com.apollographql.apollo.api.ResponseField.CustomTypeField)
        // If the reply omits __typename, !! throws NullPointerException and parsing fails; nulls
        // in the other fields pass through.
        return CreateGuestLinkEmail(
          __typename = __typename!!,
          email = email,
          guestLinkId = guestLinkId,
          id = id,
          insertedAt = insertedAt,
          updatedAt = updatedAt
        )
      }

      /**
       * Same as invoke, wrapped for callers that expect a ResponseFieldMapper.
       */
      fun Mapper(): com.apollographql.apollo.api.internal.ResponseFieldMapper<CreateGuestLinkEmail> =
          object : com.apollographql.apollo.api.internal.ResponseFieldMapper<CreateGuestLinkEmail>
          {
        override fun map(responseReader: com.apollographql.apollo.api.internal.ResponseReader):
            CreateGuestLinkEmail = invoke(responseReader)
      }
    }
  }

  /**
   * Root of the reply; createGuestLinkEmail is null when the server returns null for that field.
   */
  data class Data(
    val createGuestLinkEmail: CreateGuestLinkEmail?
  ) : com.apollographql.apollo.api.Operation.Data {
    override fun marshaller(): com.apollographql.apollo.api.internal.ResponseFieldMarshaller =
        object : com.apollographql.apollo.api.internal.ResponseFieldMarshaller {
      override fun marshal(writer: com.apollographql.apollo.api.internal.ResponseWriter) {
        // A null child gives a null marshaller, so writeObject writes null for the field.
        writer.writeObject(RESPONSE_FIELDS[0], createGuestLinkEmail?.marshaller())
      }
    }

    companion object {
      /**
       * The arguments map binds the server argument email to the variable email and guestLinkId to
       * the variable linkId; it has to agree with the query text and the valueMap keys.
       */
      private val RESPONSE_FIELDS: Array<com.apollographql.apollo.api.ResponseField> = arrayOf(
          com.apollographql.apollo.api.ResponseField.forObject("createGuestLinkEmail",
              "createGuestLinkEmail", mapOf<String, Any>("email" to mapOf("kind" to
              "Variable", "variableName" to "email"), "guestLinkId" to mapOf("kind" to
              "Variable", "variableName" to "linkId")), true, null)
          )

      operator fun invoke(reader: com.apollographql.apollo.api.internal.ResponseReader): Data {
        // The lambda builds the child from the nested reader positioned on that object.
        val createGuestLinkEmail = reader.readObject<CreateGuestLinkEmail>(RESPONSE_FIELDS[0]) {
          reader -> CreateGuestLinkEmail(reader)
        }

        return Data(
          createGuestLinkEmail = createGuestLinkEmail
        )
      }

      fun Mapper(): com.apollographql.apollo.api.internal.ResponseFieldMapper<Data> =
          object : com.apollographql.apollo.api.internal.ResponseFieldMapper<Data> {
        override fun map(responseReader: com.apollographql.apollo.api.internal.ResponseReader):
            Data = invoke(responseReader)
      }
    }
  }

  companion object {
    /**
     * Returned by operationId() and handed to the request composer with the operation.
     */
    const val OPERATION_ID: String = "9096ea76ec17295fb2ba88089692650846a2e34bb793fc64cebabf8f47d7dd5a"

    /**
     * trimMargin strips everything up to each | so the text is plain GraphQL, then minify
     * collapses whitespace before it is sent; ${'$'} puts a literal dollar sign inside the raw
     * string.
     */
    val QUERY_DOCUMENT: String = com.apollographql.apollo.api.internal.QueryDocumentMinifier.minify(
      """mutation CreateGuestLinkEmail(${'$'}email: String!, ${'$'}linkId: Int!) {
        |  createGuestLinkEmail(email: ${'$'}email, guestLinkId: ${'$'}linkId) {
        |    __typename
        |    email
        |    guestLinkId
        |    id
        |    insertedAt
        |    updatedAt
        |  }
        |}""".trimMargin()
    )

    /**
     * Returned by name(); the string matches the operation name written in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: com.apollographql.apollo.api.OperationName = object :
        com.apollographql.apollo.api.OperationName {
      override fun name(): String = "CreateGuestLinkEmail"
    }
  }
}
