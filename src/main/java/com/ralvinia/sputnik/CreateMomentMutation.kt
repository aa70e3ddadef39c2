/*
 * Builds the GraphQL mutation that creates a moment, with the request variables taken from the
 * constructor parameters. To send it, composeRequestBody puts the minified QUERY_DOCUMENT and the
 * variables object into a request body. To read the reply, parse hands the bytes to
 * SimpleOperationResponseParser, which calls responseFieldMapper, then Data.invoke, then
 * CreateMoment.invoke. Data and CreateMoment can also be written back out through their
 * marshallers. Both directions use the same RESPONSE_FIELDS arrays.
 */
package com.ralvinia.sputnik

import com.apollographql.apollo.api.Input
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
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import java.io.IOException

import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * serviceFkey, childFkeys and mediaIds are always sent. An Input left as Input.absent() is left
 * out of the request entirely, while a defined Input holding null is sent as an explicit null.
 */
data class CreateMomentMutation(
  val serviceFkey: String,
  val caption: Input<String> = Input.absent(),
  val location: Input<String> = Input.absent(),
  val childFkeys: List<String>,
  val mediaIds: List<Int>,
  val feeelingIds: Input<List<Int>> = Input.absent()
) : Mutation<CreateMomentMutation.Data, CreateMomentMutation.Data, Operation.Variables> {
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Both type arguments of Mutation are Data, so the parsed data is returned as it is.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * parse depends on this mapper to turn each ResponseReader into a Data.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> =
      ResponseFieldMapper.invoke { responseReader -> Data.invoke(responseReader) }

  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * The bytes are wrapped in an okio Buffer so that every parse overload ends in the
   * BufferedSource version with the given adapters.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * DEFAULT adapters are used because the fields here are only String and Int.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> =
      parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> =
      parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Passes autoPersistQueries false and withQueryDocument true, so the full query text goes in the
   * body.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
      scalarTypeAdapters)

  /**
   * Built once per instance; it reads the constructor vals each time it is called.
   */
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      result["serviceFkey"] = serviceFkey
      // Example: caption = Input.optional(null) makes defined true, so the map holds caption ->
      // null. With Input.absent() the key is left out.
      if (caption.defined) {
        result["caption"] = caption.value
      }
      if (location.defined) {
        result["location"] = location.value
      }
      result["childFkeys"] = childFkeys
      result["mediaIds"] = mediaIds
      if (feeelingIds.defined) {
        result["feeelingIds"] = feeelingIds.value
      }
      return result
    }

    // Writes the same keys under the same conditions as valueMap; a change to one needs the same
    // change to the other.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
      writer.writeString("serviceFkey", serviceFkey)
      if (caption.defined) {
        writer.writeString("caption", caption.value)
      }
      if (location.defined) {
        writer.writeString("location", location.value)
      }
      writer.writeList("childFkeys") { listItemWriter ->
        for (item in childFkeys) {
          listItemWriter.writeString(item)
        }
      }
      writer.writeList("mediaIds") { listItemWriter ->
        for (item in mediaIds) {
          listItemWriter.writeInt(item)
        }
      }
      if (feeelingIds.defined) {
        // If feeelingIds is defined but holds null, let yields null and writeList gets no
        // ListWriter, so the field is written as null.
        writer.writeList("feeelingIds", feeelingIds.value?.let { value ->
              InputFieldWriter.ListWriter { listItemWriter ->
                    for (item in value) {
                      listItemWriter.writeInt(item)
                    }
                  }
            })
      }
    }
  }

  /**
   * createMoment is null when the server returns null for that field, which RESPONSE_FIELDS
   * allows.
   */
  data class Data(
    val createMoment: CreateMoment?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller =
        ResponseFieldMarshaller.invoke { writer ->
          writer.writeObject(RESPONSE_FIELDS[0], createMoment?.marshaller())
        }

    companion object {
      /**
       * Each argument inside "moment" names the variable it reads. The input field feelingIds
       * takes the variable feeelingIds, so these names must match the keys written by valueMap.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("createMoment", "createMoment", mapOf<String,
              Any>("moment" to mapOf<String, Any>("serviceFkey" to mapOf<String, Any>("kind" to
              "Variable", "variableName" to "serviceFkey"), "caption" to mapOf<String, Any>("kind"
              to "Variable", "variableName" to "caption"), "location" to mapOf<String, Any>("kind" to
              "Variable", "variableName" to "location"), "mediaIds" to mapOf<String, Any>("kind" to
              "Variable", "variableName" to "mediaIds"), "childFkeys" to mapOf<String, Any>("kind"
              to "Variable", "variableName" to "childFkeys"), "feelingIds" to mapOf<String, Any>("kind"
              to "Variable", "variableName" to "feeelingIds"))), true, null)
      )

      /**
       * Reads the createMoment object and parses it through CreateMoment.invoke.
       */
      operator fun invoke(reader: ResponseReader): Data = Data(
        reader.readObject(RESPONSE_FIELDS[0]) { reader -> CreateMoment.invoke(reader) }
      )

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { reader ->
        Data.invoke(reader)
      }
    }
  }

  /**
   * __typename defaults to "Moment". id is nullable because its field is declared optional.
   */
  data class CreateMoment(
    val __typename: String = "Moment",
    val id: Int?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
          writer.writeString(RESPONSE_FIELDS[0], __typename)
          writer.writeInt(RESPONSE_FIELDS[1], id)
        }

    companion object {
      /**
       * The order matters: marshaller and invoke use index 0 for __typename and index 1 for id.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("id", "id", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): CreateMoment {
        // __typename is declared non-null, so a response without it throws NullPointerException
        // here.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val id = reader.readInt(RESPONSE_FIELDS[1])
        return CreateMoment(
          id = id,
          __typename = __typename
        )
      }

      fun Mapper(): ResponseFieldMapper<CreateMoment> = ResponseFieldMapper.invoke { reader ->
        CreateMoment.invoke(reader)
      }
    }
  }

  companion object {
    /**
     * Returned by operationId() as this operation's identifier.
     */
    const val OPERATION_ID: String =
        "8953c3e44319e8c4d2e6e232bb8abc64e919b27ee30099cea220543b2400b581"

    /**
     * ${'$'} puts a literal $ inside the raw string, trimMargin removes everything up to each |,
     * and minify compacts the whitespace. serviceFkey, childFkeys and mediaIds are required
     * variables (!), while caption, location and feeelingIds may be omitted.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          """
      |mutation CreateMoment(${'$'}serviceFkey: String!, ${'$'}caption: String, ${'$'}location: String, ${'$'}childFkeys: [String]!, ${'$'}mediaIds: [Int]!, ${'$'}feeelingIds: [Int!]) {
      |  createMoment(moment: {serviceFkey: ${'$'}serviceFkey, caption: ${'$'}caption, location: ${'$'}location, mediaIds: ${'$'}mediaIds, childFkeys: ${'$'}childFkeys, feelingIds: ${'$'}feeelingIds}) {
      |    __typename
      |    id
      |  }
      |}
      """.trimMargin()
        )

    /**
     * Matches the name given after the mutation keyword in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "CreateMoment"
    }
  }

  /**
   * Returns a new list without null entries; childFkeys itself is not changed.
   */
  fun childFkeysFilterNotNull(): List<String> = childFkeys.filterNotNull()

  /**
   * Returns a new list without null entries in the same way as childFkeysFilterNotNull.
   */
  fun mediaIdsFilterNotNull(): List<Int> = mediaIds.filterNotNull()
}
