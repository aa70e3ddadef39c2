/*
 * Defines a GraphQL query that fetches reference data records, with an optional filter on a list
 * of ReferenceType values. The type filter is exposed through the variables object, which serves
 * both as a value map and as a marshaller that writes the request body. Request bodies come from
 * OperationRequestBodyComposer, which reads this query's variables and the minified
 * QUERY_DOCUMENT. Responses go through SimpleOperationResponseParser, which uses
 * responseFieldMapper to build Data. Data then reads each list element into a ReferenceDatum, and
 * the marshallers write these objects back out in the same field order.
 */
package com.ralvinia.sputnik

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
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
import com.ralvinia.sputnik.type.CustomType
import com.ralvinia.sputnik.type.ReferenceType
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * The default Input.absent() leaves the type variable out of both the value map and the written
 * request, so the server applies no filter argument value.
 */
data class GetReferenceDataQuery(
  val type: Input<List<ReferenceType?>> = Input.absent()
) : Query<GetReferenceDataQuery.Data, GetReferenceDataQuery.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
      // The value map holds the ReferenceType objects themselves; only the marshaller converts
      // them to raw strings. For example, an absent type gives an empty map, while a defined type
      // with a null value gives {"type": null}.
      if (type.defined) {
        put("type", type.value)
      }
    }

    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
      if (type.defined) {
        // When the list is null, let yields null, so writeList receives no ListWriter and the
        // variable is written as an explicit null.
        writer.writeList("type", type.value?.let {
          object : InputFieldWriter.ListWriter {
            override fun write(listItemWriter: InputFieldWriter.ListItemWriter) {
              it.forEach {
                // A null entry in the list is written as a null string, because rawValue is read
                // through a safe call.
                listItemWriter.writeString(it?.rawValue)
              }
            }
          }
        })
      }
    }
  }

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Data is both the raw and the wrapped result type, so it is returned unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun variables(): Operation.Variables = variables

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke {
    Data(it)
  }

  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data>
      = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into a new Buffer and reuses the BufferedSource overload. The overloads that
   * take no adapters fall back to ScalarTypeAdapters.DEFAULT.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

  override fun parse(source: BufferedSource): Response<Data>
      = parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data>
      = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Both fixed overloads turn off automatic persisted queries and always include the full query
   * text. Only the three-argument overload lets the caller choose these settings.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString
      = OperationRequestBodyComposer.compose(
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
    val referenceData: List<ReferenceDatum?>?
  ) : Operation.Data {
    // A null list is written as a null field, and each null element is written as a null object.
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeList(RESPONSE_FIELDS[0], referenceData) { value, listItemWriter ->
        value?.forEach { value ->
          listItemWriter.writeObject(value?.marshaller())
        }
      }
    }

    // Returns null when the whole field is null; otherwise it returns the list with null entries
    // removed.
    fun referenceDataFilterNotNull(): List<ReferenceDatum>? = referenceData?.filterNotNull()

    companion object {
      // The arguments map binds the field's `type` argument to the query variable `type`. The true
      // flag marks the list as nullable.
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forList("referenceData", "referenceData", mapOf<String, Any>("type" to
            mapOf<String, Any>("kind" to "Variable", "variableName" to "type")), true, null)
      )

      operator fun invoke(reader: ResponseReader): Data = Data(
          referenceData = reader.readList<ReferenceDatum>(RESPONSE_FIELDS[0]) { reader ->
            reader.readObject<ReferenceDatum> { reader ->
              ReferenceDatum(reader)
            }
          }
      )

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { Data(it) }
    }
  }

  data class ReferenceDatum(
    val __typename: String = "ReferenceDatum",
    val id: String?,
    val name: String?,
    val commonName: String?,
    val type: ReferenceType?,
    val details: Any?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // id and details go through custom type fields, so the scalar adapters registered for
      // CustomType.ID and CustomType.JSON apply to them.
      writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
      writer.writeString(RESPONSE_FIELDS[2], name)
      writer.writeString(RESPONSE_FIELDS[3], commonName)
      writer.writeString(RESPONSE_FIELDS[4], type?.rawValue)
      writer.writeCustom(RESPONSE_FIELDS[5] as ResponseField.CustomTypeField, details)
    }

    companion object {
      /**
       * The marshaller and invoke both read this array by index, so its order must stay in step
       * with both of them.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("id", "id", null, true, CustomType.ID, null),
        ResponseField.forString("name", "name", null, true, null),
        ResponseField.forString("commonName", "commonName", null, true, null),
        ResponseField.forEnum("type", "type", null, true, null),
        ResponseField.forCustomType("details", "details", null, true, CustomType.JSON, null)
      )

      operator fun invoke(reader: ResponseReader): ReferenceDatum = ReferenceDatum(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        id = reader.readCustomType<String>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField),
        name = reader.readString(RESPONSE_FIELDS[2]),
        commonName = reader.readString(RESPONSE_FIELDS[3]),
        type = reader.readString(RESPONSE_FIELDS[4])?.let { ReferenceType.safeValueOf(it) },
        details = reader.readCustomType<Any>(RESPONSE_FIELDS[5] as ResponseField.CustomTypeField)
      )

      fun Mapper(): ResponseFieldMapper<ReferenceDatum> = ResponseFieldMapper { ReferenceDatum(it) }
    }
  }

  companion object {
    const val OPERATION_ID: String =
        "1969dfac1bfd8da9700c8d3f690c6e116b4065ffd4f7370f1bd6b8d5b85b21c1"

    /**
     * The query text is minified once, when the companion object is initialized. ${'$'} inserts a
     * literal dollar sign, so Kotlin does not treat $type as a string template.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      "query GetReferenceData(${'$'}type: [ReferenceType]) {\n" +
          "  referenceData(type: ${'$'}type) {\n" +
          "    __typename\n" +
          "    id\n" +
          "    name\n" +
          "    commonName\n" +
          "    type\n" +
          "    details\n" +
          "  }\n" +
          "}"
    )

    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "GetReferenceData"
    }
  }
}
