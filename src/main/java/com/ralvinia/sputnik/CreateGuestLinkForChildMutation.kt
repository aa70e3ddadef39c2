/*
 * Defines a GraphQL mutation that creates a guest link for one child. The link type is fixed to
 * LEARNING_GALLERY, and the response is read back into typed objects. On the way out, the id
 * variable is written into the request body next to the query text. On the way back,
 * SimpleOperationResponseParser calls responseFieldMapper, which builds Data and then the nested
 * CreateGuestLink. Each nested type keeps a RESPONSE_FIELDS array, and its marshaller and reader
 * use fixed indices into that array, so those three must stay in the same order.
 */
package com.ralvinia.sputnik

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarType
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.ralvinia.sputnik.type.CustomType
import java.io.IOException
import kotlin.collections.mapOf
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

data class CreateGuestLinkForChildMutation(val id: Int) : 
        Mutation<CreateGuestLinkForChildMutation.Data, CreateGuestLinkForChildMutation.Data, Operation.Variables> {
  /**
   * The backing field is skipped by Java serialization. Equality and copy in this data class use
   * only id, so this object is rebuilt from id rather than compared.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // The key "id" matches the $id variable declared in QUERY_DOCUMENT.
    override fun valueMap(): Map<String, Any> = mutableMapOf<String, Any>("id" to id)

    // Writes the same single int under "id", so valueMap and the request body agree.
    override fun marshaller(): InputFieldMarshaller =
        InputFieldMarshaller { writer -> writer.writeInt("id", id) }
  }

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Passes the top-level reader straight to Data.invoke, which reads the one createGuestLink
   * field.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data> {
    override fun map(responseReader: ResponseReader): Data = Data(responseReader)
  }

  /**
   * The parser reads the JSON response and uses this operation's responseFieldMapper to fill Data.
   * Failures reading the source surface as IOException.
   */
  @Throws(IOException::class) override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Wraps the bytes in a Buffer so that the BufferedSource overload does the work.
   */
  @Throws(IOException::class) override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

  @Throws(IOException::class) override fun parse(source: BufferedSource): Response<Data> = parse(source,
      ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class) override fun parse(byteString: ByteString): Response<Data> = parse(byteString,
      ScalarTypeAdapters.DEFAULT)

  /**
   * Passes false for autoPersistQueries and true for withQueryDocument, as named in the
   * three-argument overload below. The full query text is therefore sent, not just the operation
   * id.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(this, false, true,
      ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  /**
   * Returns the fixed hash constant. It is used instead of the query text when requests are sent
   * as persisted queries.
   */
  override fun operationId(): String = OPERATION_ID

  /**
   * Data serves as both the raw and the wrapped result type, so it is returned unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  data class Data(
    val createGuestLink: CreateGuestLink?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeObject(RESPONSE_FIELDS[0], createGuestLink?.marshaller()) }

    companion object {
      /**
       * The argument map repeats the query's arguments. childId is a reference to the variable
       * "id", and type is the literal LEARNING_GALLERY. The trailing true marks createGuestLink as
       * nullable.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.Companion.forObject("createGuestLink",
          "createGuestLink", mapOf(Pair("guestLink", mapOf(Pair("childId", mapOf(Pair("kind", "Variable"), Pair("variableName",
          "id"))), Pair("type", "LEARNING_GALLERY")))), true, null))

      /**
       * readObject yields null when the server returns null. Otherwise it hands a nested reader to
       * CreateGuestLink.invoke.
       */
      operator fun invoke(reader: ResponseReader): Data = Data(reader.readObject<CreateGuestLink>(RESPONSE_FIELDS[0])
          { reader -> CreateGuestLink(reader) })

      fun Mapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data> {
        override fun map(responseReader: ResponseReader): Data = Data(responseReader)
      }
    }
  }

  /**
   * Every field except __typename is nullable. insertedAt and updatedAt are typed Any because
   * their values come from whatever adapter handles the UTCDATETIME custom scalar.
   */
  data class CreateGuestLink(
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
     * Writes the fields in the same index order as RESPONSE_FIELDS. Indices 3 and 7 must be cast
     * to CustomTypeField so that the scalar adapter handles them.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], this@CreateGuestLink.__typename)
        writer.writeInt(RESPONSE_FIELDS[1], this@CreateGuestLink.childId)
        writer.writeInt(RESPONSE_FIELDS[2], this@CreateGuestLink.id)
        writer.writeCustom(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField, this@CreateGuestLink.insertedAt)
        writer.writeInt(RESPONSE_FIELDS[4], this@CreateGuestLink.parentId)
        writer.writeString(RESPONSE_FIELDS[5], this@CreateGuestLink.pin)
        writer.writeString(RESPONSE_FIELDS[6], this@CreateGuestLink.type)
        writer.writeCustom(RESPONSE_FIELDS[7] as ResponseField.CustomTypeField, this@CreateGuestLink.updatedAt)
        writer.writeString(RESPONSE_FIELDS[8], this@CreateGuestLink.urlHash)
      }

    companion object {
      /**
       * The order is significant. Index 0 is the only non-nullable field, and indices 3 and 7 are
       * the UTCDATETIME custom-type fields that the casts in marshaller and invoke rely on.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.Companion.forString("__typename", "__typename", null, false, null),
          ResponseField.Companion.forInt("childId", "childId", null, true, null),
          ResponseField.Companion.forInt("id", "id", null, true, null),
          ResponseField.Companion.forCustomType("insertedAt", "insertedAt", null, true,
          CustomType.UTCDATETIME as ScalarType, null),
          ResponseField.Companion.forInt("parentId", "parentId", null, true, null),
          ResponseField.Companion.forString("pin", "pin", null, true, null),
          ResponseField.Companion.forString("type", "type", null, true, null),
          ResponseField.Companion.forCustomType("updatedAt", "updatedAt", null, true,
          CustomType.UTCDATETIME as ScalarType, null),
          ResponseField.Companion.forString("urlHash", "urlHash", null, true, null))

      /**
       * The !! on __typename throws if the response omits it or sends null. The other eight reads
       * accept null.
       */
      operator fun invoke(reader: ResponseReader): CreateGuestLink = CreateGuestLink(reader.readString(RESPONSE_FIELDS[0])!!,
          reader.readInt(RESPONSE_FIELDS[1]), reader.readInt(RESPONSE_FIELDS[2]), reader.readCustomType<Any>(RESPONSE_FIELDS[3]
          as ResponseField.CustomTypeField), reader.readInt(RESPONSE_FIELDS[4]),
          reader.readString(RESPONSE_FIELDS[5]), reader.readString(RESPONSE_FIELDS[6]),
          reader.readCustomType<Any>(RESPONSE_FIELDS[7] as ResponseField.CustomTypeField),
          reader.readString(RESPONSE_FIELDS[8]))

      /**
       * Gives callers a mapper for this nested type alone, delegating to invoke.
       */
      fun Mapper(): ResponseFieldMapper<CreateGuestLink> = object : ResponseFieldMapper<CreateGuestLink> {
        override fun map(responseReader: ResponseReader): CreateGuestLink = CreateGuestLink(responseReader)
      }
    }
  }

  companion object {
    const val OPERATION_ID: String = 
        "b45d69bf38ca856bad4c231caee72e2a240c82f9e168b86ac8077cd3f6b3f872"

    /**
     * Minifying strips the indentation and newlines before sending. The selected fields correspond
     * one for one to CreateGuestLink's RESPONSE_FIELDS, and $id must match the key used in
     * variables.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          "mutation CreateGuestLinkForChild(\$id: Int!) {\n" +
          "  createGuestLink(guestLink: {childId: \$id, type: LEARNING_GALLERY}) {\n" +
          "    __typename\n" +
          "    childId\n" +
          "    id\n" +
          "    insertedAt\n" +
          "    parentId\n" +
          "    pin\n" +
          "    type\n" +
          "    updatedAt\n" +
          "    urlHash\n" +
          "  }\n" +
          "}"
        )

    /**
     * Returned by name(). It equals the operation name written in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "CreateGuestLinkForChild"
    }
  }
}
