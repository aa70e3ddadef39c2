/*
 * Builds an Apollo GraphQL query that asks for a parent guardian's finance transactions between
 * two UTC datetimes, filtered by a service key and a transaction status, and turns the JSON reply
 * into nested data classes. The constructor arguments become the operation variables, which
 * composeRequestBody serializes together with the minified query document. On the way back, every
 * parse overload ends in SimpleOperationResponseParser, which calls responseFieldMapper and so
 * builds Data, then ParentGuardian, FinanceTransactions and each Transaction in turn. Each nested
 * class keeps a RESPONSE_FIELDS array whose index order is shared by its reader and its
 * marshaller, so the two must stay in step.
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
import com.ralvinia.sputnik.type.TransactionStatus
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * from and to are typed Any because they are written as the UTCDATETIME custom scalar, which the
 * scalar adapters in use must be able to encode; status is sent as its rawValue string.
 */
data class GetFinanceTransactionsQuery(val from: Any, val serviceFkey: String, val to: Any, val status: TransactionStatus) : Query<GetFinanceTransactionsQuery.Data, GetFinanceTransactionsQuery.Data, Operation.Variables> {

  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
      // The keys match the $-variables declared in QUERY_DOCUMENT; this map holds status as the
      // enum object itself, while the marshaller below sends its rawValue.
      override fun valueMap() = mutableMapOf<String, Any>(
          "from" to this@GetFinanceTransactionsQuery.from, 
          "serviceFkey" to this@GetFinanceTransactionsQuery.serviceFkey, 
          "to" to this@GetFinanceTransactionsQuery.to, 
          "status" to this@GetFinanceTransactionsQuery.status
      )

      // Writes each variable under its GraphQL name; from and to go through the adapter registered
      // for CustomType.UTCDATETIME rather than being written as plain strings.
      override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
          writer.writeCustom("from", CustomType.UTCDATETIME, this@GetFinanceTransactionsQuery.from)
          writer.writeString("serviceFkey", this@GetFinanceTransactionsQuery.serviceFkey)
          writer.writeCustom("to", CustomType.UTCDATETIME, this@GetFinanceTransactionsQuery.to)
          writer.writeString("status", this@GetFinanceTransactionsQuery.status.rawValue)
      }
  }

  /**
   * Returns the fixed OPERATION_ID string defined in the companion.
   */
  override fun operationId(): String = OPERATION_ID
  override fun queryDocument(): String = QUERY_DOCUMENT
  override fun variables(): Operation.Variables = variables
  override fun name(): OperationName = OPERATION_NAME
  /**
   * Entry point the response parser uses: it hands over the reader for the root data object, and
   * Data(reader) builds the whole tree from there.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
          responseReader -> Data(responseReader)
  }

  /**
   * The other three parse overloads all end here: a ByteString is wrapped in an okio Buffer, and
   * the overloads without adapters pass ScalarTypeAdapters.DEFAULT.
   */
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * The default request body always contains the full query document and never asks for automatic
   * persisted queries.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = false,
      withQueryDocument = true,
      scalarTypeAdapters = scalarTypeAdapters)

  override fun composeRequestBody(): ByteString = composeRequestBody(ScalarTypeAdapters.DEFAULT)
  /**
   * Lets the caller choose whether to use persisted queries and whether to include the document
   * text.
   */
  override fun composeRequestBody(autoPersistQueries : Boolean, withQueryDocument : Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(
      operation = this, autoPersistQueries = autoPersistQueries,
      withQueryDocument = withQueryDocument, scalarTypeAdapters = scalarTypeAdapters)

  /**
   * The data and wrapped types are both Data, so no conversion is needed.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * Root of the response; parentGuardian is null when the server returns null for that field.
   */
  data class Data(val parentGuardian: ParentGuardian?) : Operation.Data {

      override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer -> 
          writer.writeObject(RESPONSE_FIELDS.get(0), this@Data.parentGuardian?.marshaller())
      }

      companion object {
          /**
           * The single entry is declared nullable (true), which is why readObject may return null
           * and the property is nullable.
           */
          private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forObject("parentGuardian", "parentGuardian", null, true, null))

          /**
           * readObject calls the lambda only for a non-null JSON object, so ParentGuardian(reader)
           * never sees a null value.
           */
          operator fun invoke(reader: ResponseReader): Data = reader.run {
              val parentGuardian = readObject<ParentGuardian>(RESPONSE_FIELDS.get(0)) { reader ->
                  ParentGuardian(reader) }
              Data(parentGuardian)
          }

          /**
           * Exposes the same construction as a ResponseFieldMapper for callers that need the
           * mapper form.
           */
          fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { invoke(it) }
      }
  }

  /**
   * __typename has a default, but invoke always passes the value read from the response.
   */
  data class ParentGuardian(val __typename: String = "ParentGuardian", val financeTransactions: FinanceTransactions?) {

      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer -> 
          writer.writeString(RESPONSE_FIELDS.get(0), this@ParentGuardian.__typename)
          writer.writeObject(RESPONSE_FIELDS.get(1), this@ParentGuardian.financeTransactions?.marshaller())
      }

      companion object {
          /**
           * The arguments map on financeTransactions points each argument at the operation
           * variable of the same name, mirroring the call in QUERY_DOCUMENT.
           */
          private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
              ResponseField.forString("__typename", "__typename", null, false, null), 
              ResponseField.forObject("financeTransactions", "financeTransactions", mapOf("from" to mapOf("kind" to "Variable", "variableName" to "from"), "serviceFkey" to mapOf("kind" to "Variable", "variableName" to "serviceFkey"), "to" to mapOf("kind" to "Variable", "variableName" to "to"), "status" to mapOf("kind" to "Variable", "variableName" to "status")), true, null)
          )

          operator fun invoke(reader: ResponseReader): ParentGuardian = reader.run {
              // __typename is declared non-nullable, so a missing value fails here with a
              // NullPointerException instead of producing a partial object.
              val __typename = readString(RESPONSE_FIELDS.get(0))!!
              val financeTransactions = readObject<FinanceTransactions>(RESPONSE_FIELDS.get(
                  1)) { reader -> FinanceTransactions(reader) }
              ParentGuardian(__typename, financeTransactions)
          }

          fun Mapper(): ResponseFieldMapper<ParentGuardian> = ResponseFieldMapper.invoke { invoke(it) }
      }
  }

  /**
   * closingBalance and closingBalanceRaw are separate fields: a string form and a Double form,
   * each nullable on its own.
   */
  data class FinanceTransactions(val __typename: String = "FinanceTransactionList", val closingBalance: String?, val closingBalanceRaw: Double?, val transactions: List<Transaction?>?) {
      /**
       * Drops null entries and keeps null for a missing list; an empty list stays empty, and for
       * example [a, null, b] becomes [a, b].
       */
      fun transactionsFilterNotNull(): List<Transaction>? = transactions?.filterNotNull()

      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer -> 
          writer.writeString(RESPONSE_FIELDS.get(0), this@FinanceTransactions.__typename)
          writer.writeString(RESPONSE_FIELDS.get(1), this@FinanceTransactions.closingBalance)
          writer.writeDouble(RESPONSE_FIELDS.get(2), this@FinanceTransactions.closingBalanceRaw)
          // Null transactions inside the list are written as null objects, because
          // value?.marshaller() yields null for them.
          writer.writeList(RESPONSE_FIELDS.get(3), this@FinanceTransactions.transactions) { value, listItemWriter -> 
              value?.forEach { value ->
                  listItemWriter.writeObject(value?.marshaller())
              }
          }
      }

      companion object {
          /**
           * The index order (0 typename, 1 closingBalance, 2 closingBalanceRaw, 3 transactions) is
           * relied on by both invoke and marshaller.
           */
          private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
              ResponseField.forString("__typename", "__typename", null, false, null), 
              ResponseField.forString("closingBalance", "closingBalance", null, true, null), 
              ResponseField.forDouble("closingBalanceRaw", "closingBalanceRaw", null, true, null), 
              ResponseField.forList("transactions", "transactions", null, true, null)
          )

          operator fun invoke(reader: ResponseReader): FinanceTransactions = reader.run {
              val __typename = readString(RESPONSE_FIELDS.get(0))!!
              val closingBalance = readString(RESPONSE_FIELDS.get(1))
              val closingBalanceRaw = readDouble(RESPONSE_FIELDS.get(2))
              // Each list element is read as an object and mapped to Transaction; elements that
              // are null in the JSON stay null in the list.
              val transactions = readList<Transaction>(RESPONSE_FIELDS.get(3)) { reader ->
                  reader.readObject<Transaction> { reader ->
                      Transaction(reader) }
              }
              FinanceTransactions(__typename, closingBalance, closingBalanceRaw, transactions)
          }

          fun Mapper(): ResponseFieldMapper<FinanceTransactions> = ResponseFieldMapper.invoke { invoke(it) }
      }
  }

  /**
   * timestamp is Any? because it is the UTCDATETIME custom scalar, decoded by whatever adapter is
   * registered for that type.
   */
  data class Transaction(val __typename: String = "FinanceTransaction", val amount: String?, val amountRaw: Double?, val balance: String?, val description: String?, val status: String?, val timestamp: Any?, val `type`: String?) {

      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer -> 
          writer.writeString(RESPONSE_FIELDS.get(0), this@Transaction.__typename)
          writer.writeString(RESPONSE_FIELDS.get(1), this@Transaction.amount)
          writer.writeDouble(RESPONSE_FIELDS.get(2), this@Transaction.amountRaw)
          writer.writeString(RESPONSE_FIELDS.get(3), this@Transaction.balance)
          writer.writeString(RESPONSE_FIELDS.get(4), this@Transaction.description)
          writer.writeString(RESPONSE_FIELDS.get(5), this@Transaction.status)
          // The cast is needed because writeCustom takes a CustomTypeField; index 6 is the
          // forCustomType entry, so reordering the array would make this throw ClassCastException.
          writer.writeCustom(RESPONSE_FIELDS.get(6) as ResponseField.CustomTypeField, this@Transaction.timestamp)
          writer.writeString(RESPONSE_FIELDS.get(7), this@Transaction.type)
      }

      companion object {
          private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
              ResponseField.forString("__typename", "__typename", null, false, null), 
              ResponseField.forString("amount", "amount", null, true, null), 
              ResponseField.forDouble("amountRaw", "amountRaw", null, true, null), 
              ResponseField.forString("balance", "balance", null, true, null), 
              ResponseField.forString("description", "description", null, true, null), 
              ResponseField.forString("status", "status", null, true, null), 
              ResponseField.forCustomType("timestamp", "timestamp", null, true, CustomType.UTCDATETIME, null), 
              ResponseField.forString("type", "type", null, true, null)
          )

          operator fun invoke(reader: ResponseReader): Transaction = reader.run {
              val __typename = readString(RESPONSE_FIELDS.get(0))!!
              val amount = readString(RESPONSE_FIELDS.get(1))
              val amountRaw = readDouble(RESPONSE_FIELDS.get(2))
              val balance = readString(RESPONSE_FIELDS.get(3))
              val description = readString(RESPONSE_FIELDS.get(4))
              val status = readString(RESPONSE_FIELDS.get(5))
              // Same cast as in the marshaller; readCustomType uses the scalar adapter for
              // UTCDATETIME to turn the raw JSON value into an object.
              val timestamp = readCustomType<Any>(RESPONSE_FIELDS.get(
                  6) as ResponseField.CustomTypeField)
              val type = readString(RESPONSE_FIELDS.get(7))
              // The arguments are positional, so their order must follow the constructor
              // parameters, not the RESPONSE_FIELDS order.
              Transaction(__typename, amount, amountRaw, balance, description, status,
                      timestamp, type)
          }

          fun Mapper(): ResponseFieldMapper<Transaction> = ResponseFieldMapper.invoke { invoke(it) }
      }
  }

  companion object {
      /**
       * Returned by operationId(); the value is fixed, so any change to the document below has to
       * be kept in line with how this identifier is used.
       */
      const val OPERATION_ID: String = "11b4dbc06541351f05ae7ff83174d2a247c3c18e08e54e723aac428cb7b9d0c6"
      /**
       * ${'$'} puts a literal dollar sign into the raw string so Kotlin does not treat $from and
       * the others as templates; trimIndent runs before minify, which then shortens the whitespace
       * of the sent text.
       */
      val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("""
        query GetFinanceTransactions(${'$'}from: UtcDatetime!, ${'$'}serviceFkey: String!, ${'$'}to: UtcDatetime!, ${'$'}status: TransactionStatus!) {
          parentGuardian {
            __typename
            financeTransactions(from: ${'$'}from, serviceFkey: ${'$'}serviceFkey, to: ${'$'}to, status: ${'$'}status) {
              __typename
              closingBalance
              closingBalanceRaw
              transactions {
                __typename
                amount
                amountRaw
                balance
                description
                status
                timestamp
                type
              }
            }
          }
        }""".trimIndent())
      /**
       * The name must match the operation name declared in QUERY_DOCUMENT, GetFinanceTransactions.
       */
      val OPERATION_NAME: OperationName = object : OperationName {
          override fun name() = "GetFinanceTransactions"
      }
  }
}
