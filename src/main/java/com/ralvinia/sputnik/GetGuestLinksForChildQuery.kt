/*
 * Defines an Apollo GraphQL query that fetches the current parent guardian's guest links, filtered
 * by the child id given in the constructor. The single Int is exposed twice: as a variables map
 * and as a marshaller that writes it as "id", which binds to the required $id in the query
 * document. To parse a response, SimpleOperationResponseParser is handed this operation, whose
 * responseFieldMapper builds Data, then ParentGuardian, then each GuestLink through nested
 * readers. Each nested class reads and writes its fields by index into its private RESPONSE_FIELDS
 * array, so read order, write order and array order must stay aligned.
 */
package com.ralvinia.sputnik

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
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
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

data class GetGuestLinksForChildQuery(val id: Int) : Query<GetGuestLinksForChildQuery.Data, GetGuestLinksForChildQuery.Data, Operation.Variables> {
  /**
   * Marks the backing field transient for JVM serialization; the object is rebuilt from id with
   * each new instance.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Builds a fresh map on every call holding only the "id" entry.
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      result["id"] = id
      return result
    }

    // Writes id as an Int, matching the non-null Int! declared for $id, so the required variable
    // is always present.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
      writer.writeInt("id", id)
    }
  }

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Reads the root of the response, just as Data.Mapper() does.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper<Data> {
    Data.invoke(it)
  }

  /**
   * The parser is given this operation, so it decodes the response through responseFieldMapper
   * into Data.
   */
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = SimpleOperationResponseParser.parse(source, this,
      scalarTypeAdapters)

  /**
   * Wraps the bytes in an okio Buffer and reuses the BufferedSource overload.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data>
      = parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * This overload and the next fall back to ScalarTypeAdapters.DEFAULT for custom scalars.
   */
  override fun parse(source: BufferedSource): Response<Data> = parse(source,
      ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString,
      ScalarTypeAdapters.DEFAULT)

  /**
   * Automatic persisted queries are off and the full query document is included in the body.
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

  /**
   * Passes both flags to the composer unchanged, leaving the choice of persisted-query mode to the
   * caller.
   */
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

  override fun operationId(): String = OPERATION_ID

  /**
   * Returns the same object, because Query declares Data as both the response data type and the
   * wrapped type.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * Apart from __typename, every field is nullable; insertedAt and updatedAt are typed Any?
   * because they are read as the UTCDATETIME custom scalar.
   */
  data class GuestLink(
    val __typename: String = "GuestLink",
    val childId: Int?,
    val id: Int?,
    val insertedAt: Any?,
    val parentId: Int?,
    val pin: String?,
    val type: String?,
    val updatedAt: Any?,
    val urlHash: String?
  ) {
    /**
     * Writes fields in array order; indices 3 and 7 are cast to CustomTypeField because they were
     * built with forCustomType.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeInt(RESPONSE_FIELDS[1], childId)
      writer.writeInt(RESPONSE_FIELDS[2], id)
      writer.writeCustom(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField, insertedAt)
      writer.writeInt(RESPONSE_FIELDS[4], parentId)
      writer.writeString(RESPONSE_FIELDS[5], pin)
      writer.writeString(RESPONSE_FIELDS[6], type)
      writer.writeCustom(RESPONSE_FIELDS[7] as ResponseField.CustomTypeField, updatedAt)
      writer.writeString(RESPONSE_FIELDS[8], urlHash)
    }

    companion object {
      /**
       * The fourth argument marks a field as optional; only __typename is non-optional here.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("childId", "childId", null, true, null),
        ResponseField.forInt("id", "id", null, true, null),
        ResponseField.forCustomType("insertedAt", "insertedAt", null, true,
            CustomType.UTCDATETIME, null),
        ResponseField.forInt("parentId", "parentId", null, true, null),
        ResponseField.forString("pin", "pin", null, true, null),
        ResponseField.forString("type", "type", null, true, null),
        ResponseField.forCustomType("updatedAt", "updatedAt", null, true,
            CustomType.UTCDATETIME, null),
        ResponseField.forString("urlHash", "urlHash", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): GuestLink {
        // The !! throws if __typename is absent, which matches its non-optional entry.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val childId = reader.readInt(RESPONSE_FIELDS[1])
        val id = reader.readInt(RESPONSE_FIELDS[2])
        // This cast relies on index 3 being the forCustomType entry; moving fields in the array
        // would break it.
        val insertedAt = reader.readCustomType<Any>(RESPONSE_FIELDS[3] as
            ResponseField.CustomTypeField)
        val parentId = reader.readInt(RESPONSE_FIELDS[4])
        val pin = reader.readString(RESPONSE_FIELDS[5])
        val type = reader.readString(RESPONSE_FIELDS[6])
        val updatedAt = reader.readCustomType<Any>(RESPONSE_FIELDS[7] as
            ResponseField.CustomTypeField)
        val urlHash = reader.readString(RESPONSE_FIELDS[8])
        return GuestLink(
          __typename = __typename,
          childId = childId,
          id = id,
          insertedAt = insertedAt,
          parentId = parentId,
          pin = pin,
          type = type,
          updatedAt = updatedAt,
          urlHash = urlHash
        )
      }

      fun Mapper(): ResponseFieldMapper<GuestLink> = ResponseFieldMapper<GuestLink> {
        GuestLink.invoke(it)
      }
    }
  }

  data class ParentGuardian(
    val __typename: String = "ParentGuardian",
    val guestLinks: List<GuestLink?>?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // A null list is written as null, and each null element is written as a null object through
      // value_?.marshaller().
      writer.writeList(RESPONSE_FIELDS[1], guestLinks) { value, listItemWriter ->
        value?.forEach { value_ ->
          listItemWriter.writeObject(value_?.marshaller())
        }
      }
    }

    /**
     * Drops null entries, so [a, null, b] becomes [a, b]; a null list stays null.
     */
    fun guestLinksFilterNotNull(): List<GuestLink>? = guestLinks?.filterNotNull()

    companion object {
      // The guestLinks entry binds its childId argument to the operation variable "id", mirroring
      // guestLinks(childId: $id) in the document.
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forList("guestLinks", "guestLinks", mapOf<String, Any>("childId" to
            mapOf<String, Any>("kind" to "Variable", "variableName" to "id")), true, null)
      )

      operator fun invoke(reader: ResponseReader): ParentGuardian {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // Each list item is read as a nested GuestLink object, so the list may contain null
        // elements.
        val guestLinks = reader.readList<GuestLink>(RESPONSE_FIELDS[1]) { reader ->
          reader.readObject<GuestLink> {
            GuestLink.invoke(it)
          }
        }
        return ParentGuardian(
          __typename = __typename,
          guestLinks = guestLinks
        )
      }

      fun Mapper(): ResponseFieldMapper<ParentGuardian> = ResponseFieldMapper<ParentGuardian> {
        ParentGuardian.invoke(it)
      }
    }
  }

  /**
   * Root response type; parentGuardian is nullable, so callers must handle a missing guardian.
   */
  data class Data(
    val parentGuardian: ParentGuardian?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], parentGuardian?.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("parentGuardian", "parentGuardian", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): Data {
        // Delegates the nested object to ParentGuardian, which in turn delegates each list item to
        // GuestLink.
        val parentGuardian = reader.readObject<ParentGuardian>(RESPONSE_FIELDS[0]) {
          ParentGuardian.invoke(it)
        }
        return Data(
          parentGuardian = parentGuardian
        )
      }

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper<Data> {
        Data.invoke(it)
      }
    }
  }

  companion object {
    /**
     * Fixed identifier returned by operationId().
     */
    const val OPERATION_ID: String =
        "d1f71bbee6e20cbf913213c0a3a59d0bc50bd1669053e6894d8a1133d8e2c7a5"

    /**
     * Minified once when the companion object is initialized; ${'$'} emits a literal dollar sign
     * so Kotlin does not interpolate $id, and trimMargin strips the leading '|' prefixes.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
      |query GetGuestLinksForChild(${'$'}id: Int!) {
      |  parentGuardian {
      |    __typename
      |    guestLinks(childId: ${'$'}id) {
      |      __typename
      |      childId
      |      id
      |      insertedAt
      |      parentId
      |      pin
      |      type
      |      updatedAt
      |      urlHash
      |    }
      |  }
      |}
      """.trimMargin()
    )

    /**
     * Returned by name(); it must match the operation name written in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "GetGuestLinksForChild"
    }
  }
}
