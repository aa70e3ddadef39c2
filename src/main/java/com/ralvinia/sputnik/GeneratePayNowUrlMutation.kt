/*
 * Defines an Apollo GraphQL mutation that sends an amount and a service key and reads back a
 * single nullable string field. The two constructor values feed both the variables map and the
 * typed input marshaller. Request bodies come from OperationRequestBodyComposer using the minified
 * QUERY_DOCUMENT. Responses pass through SimpleOperationResponseParser, which builds Data from a
 * ResponseReader using the RESPONSE_FIELDS description.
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

data class GeneratePayNowUrlMutation(
  val amount: Double,
  val serviceFkey: String
) : Mutation<GeneratePayNowUrlMutation.Data, GeneratePayNowUrlMutation.Data, Operation.Variables> {
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Built once per instance and captures amount and serviceFkey. Marked transient so the backing
   * field is skipped by Java serialization. Data-class equality uses only the constructor values,
   * so this field never affects equals or hashCode.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {

    // Returns a fresh map on every call. Its keys must match the variable names declared in
    // QUERY_DOCUMENT and referenced in RESPONSE_FIELDS.
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      result["amount"] = amount
      result["serviceFkey"] = serviceFkey
      return result
    }

    // Writes the same two values with typed writers, so amount goes out as a double for the Float!
    // parameter.
    override fun marshaller(): InputFieldMarshaller {
      return InputFieldMarshaller { writer ->
        writer.writeDouble("amount", amount)
        writer.writeString("serviceFkey", serviceFkey)
      }
    }
  }

  override fun variables(): Operation.Variables = variables

  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data>
      = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into an okio Buffer so this overload shares the BufferedSource parsing path.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data>
      = parse(Buffer().write(byteString), scalarTypeAdapters)

  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Always embeds the full query text and never uses automatic persisted queries.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(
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
   * The only overload that lets the caller choose persisted-query and query-text behaviour.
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

  /**
   * Data is both the raw and the wrapped type, so it is passed through unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { responseReader ->
    Data(responseReader)
  }

  /**
   * generatePayNowPaymentUrl is null whenever the response carries null for that field, which is
   * declared optional.
   */
  data class Data(
    val generatePayNowPaymentUrl: String?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], generatePayNowPaymentUrl)
    }

    companion object {
      /**
       * Each GraphQL argument maps to the variable of the same name with kind Variable. These
       * entries bind the field to the operation's variables.
       */
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("generatePayNowPaymentUrl", "generatePayNowPaymentUrl", mapOf<String, Any>(
          "amount" to mapOf<String, Any>(
      "kind" to "Variable",
            "variableName" to "amount"
          ),
          "serviceFkey" to mapOf<String, Any>(
      "kind" to "Variable",
            "variableName" to "serviceFkey"
          )
        ), true, null)
      )

      /**
       * The operator lets the call Data(reader) read the single response field by its descriptor.
       */
      operator fun invoke(reader: ResponseReader): Data = Data(
        generatePayNowPaymentUrl = reader.readString(RESPONSE_FIELDS[0])
      )

      @Suppress("FunctionName")
      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { invoke(it) }
    }
  }

  companion object {
    const val OPERATION_ID: String =
        "10223d8a2ab11bca692e2e20c8acf952e9f5bc5ca4bb07e532bc5011e20cd37c"

    /**
     * Minified once, when the companion is initialised. The ${'$'} escapes produce literal dollar
     * signs for the GraphQL variables.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          """
        |mutation GeneratePayNowUrl(${'$'}amount: Float!, ${'$'}serviceFkey: String!) {
        |  generatePayNowPaymentUrl(amount: ${'$'}amount, serviceFkey: ${'$'}serviceFkey)
        |}
        """.trimMargin()
      )

    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "GeneratePayNowUrl"
    }
  }
}
