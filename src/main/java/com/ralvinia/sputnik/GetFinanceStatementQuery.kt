/*
 * Builds and parses one GraphQL query that fetches a finance statement under parentGuardian for a
 * service key and a from/to time range. The constructor values feed the Variables object, which
 * the request body composer reads through valueMap and marshaller; from and to are written as
 * UTCDATETIME custom scalars. On the way back, parse hands the bytes to
 * SimpleOperationResponseParser, which builds Data through responseFieldMapper, and each nested
 * type's invoke reads its fields by index from its own RESPONSE_FIELDS array. Each marshaller
 * walks the same arrays to write the tree out again, so array positions, reads and writes must
 * stay in step.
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
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

data class GetFinanceStatementQuery(
        val serviceFkey: String,
        val from: Any,
        val to: Any
) : Query<GetFinanceStatementQuery.Data, GetFinanceStatementQuery.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun valueMap(): Map<String, Any?> {
      // Each call builds a new map; the keys must match the $-variable names declared in
      // QUERY_DOCUMENT, or the server sees unbound variables.
      val result = mutableMapOf<String, Any?>()
      result["serviceFkey"] = serviceFkey
      result["from"] = from
      result["to"] = to
      return result
    }

    // serviceFkey is written as a plain string, while from and to go through whatever adapter the
    // ScalarTypeAdapters in use holds for CustomType.UTCDATETIME.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
      writer.writeString("serviceFkey", serviceFkey)
      writer.writeCustom("from", CustomType.UTCDATETIME, from)
      writer.writeCustom("to", CustomType.UTCDATETIME, to)
    }
  }

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Parsing calls this mapper with the reader for the root object, which runs Data.invoke below.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { Data(it) }

  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Wraps the bytes in a new okio Buffer so the BufferedSource overload does the actual parsing.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * This overload and the next use ScalarTypeAdapters.DEFAULT, so from and to are decoded with the
   * default handling for custom scalars.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Always sends the full query text and turns off automatic persisted queries; only the scalar
   * adapters are chosen by the caller.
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
   * Lets the caller choose whether persisted-query handling is used and whether the query text
   * goes into the body.
   */
  override fun composeRequestBody(
      autoPersistQueries: Boolean,
      withQueryDocument: Boolean,
      scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString =
      OperationRequestBodyComposer.compose(
        operation = this,
        autoPersistQueries = autoPersistQueries,
        withQueryDocument = withQueryDocument,
        scalarTypeAdapters = scalarTypeAdapters
      )

  override fun operationId(): String = OPERATION_ID

  /**
   * Data is also this query's wrapped type, so the data is returned as it came in.
   */
  override fun wrapData(data: Data?): Data? = data

  data class Data(
    val parentGuardian: ParentGuardian?
  ) : Operation.Data {
    /**
     * A null parentGuardian writes a null object for the field rather than skipping it.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], parentGuardian?.marshaller())
    }

    companion object {
      /**
       * The true argument marks parentGuardian as optional, and null means the field takes no
       * arguments.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("parentGuardian", "parentGuardian", null, true, null)
      )

      /**
       * The lambda receives a reader positioned on the nested object and builds ParentGuardian
       * from it.
       */
      operator fun invoke(reader: ResponseReader): Data = Data(
        parentGuardian = reader.readObject<ParentGuardian>(RESPONSE_FIELDS[0]) { reader1 ->
          ParentGuardian(reader1)
        }
      )

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { Data(it) }
    }
  }

  /**
   * The __typename default only applies when the class is built by hand; invoke always passes the
   * value it reads.
   */
  data class ParentGuardian(
    val __typename: String = "ParentGuardian",
    val financeStatement: FinanceStatement?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(ParentGuardian.RESPONSE_FIELDS[0], __typename)
      writer.writeObject(ParentGuardian.RESPONSE_FIELDS[1], financeStatement?.marshaller())
    }

    companion object {
      /**
       * Each financeStatement argument is a map with kind Variable and a variableName, so the
       * field's arguments come from the operation's variables rather than fixed literals.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("financeStatement", "financeStatement", mapOf<String, Any>(
          "serviceFkey" to mapOf<String, Any>(
            "kind" to "Variable",
            "variableName" to "serviceFkey"
          ),
          "from" to mapOf<String, Any>(
            "kind" to "Variable",
            "variableName" to "from"
          ),
          "to" to mapOf<String, Any>(
            "kind" to "Variable",
            "variableName" to "to"
          )
        ), true, null)
      )

      /**
       * __typename is declared non-optional (false), and the !! throws NullPointerException if the
       * reader still returns null.
       */
      operator fun invoke(reader: ResponseReader): ParentGuardian = ParentGuardian(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        financeStatement = reader.readObject<FinanceStatement>(RESPONSE_FIELDS[1]) { reader1 ->
          FinanceStatement(reader1)
        }
      )

      fun Mapper(): ResponseFieldMapper<ParentGuardian> = ResponseFieldMapper { ParentGuardian(it) }
    }
  }

  data class FinanceStatement(
    val __typename: String = "FinanceStatement",
    val closingBalance: String?,
    val downloadUrl: String?,
    val from: Any?,
    val items: List<Item?>?,
    val openingBalance: String?,
    val serviceFkey: String?,
    val to: Any?
  ) {
    /**
     * Drops null entries and keeps the order: a list of [a, null, b] gives [a, b], and a null
     * items list stays null.
     */
    fun itemsFilterNotNull(): List<Item>? = items?.filterNotNull()

    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(FinanceStatement.RESPONSE_FIELDS[0], __typename)
      writer.writeString(FinanceStatement.RESPONSE_FIELDS[1], closingBalance)
      writer.writeString(FinanceStatement.RESPONSE_FIELDS[2], downloadUrl)
      // The cast only succeeds because index 3 was built with forCustomType; moving entries in
      // RESPONSE_FIELDS would make this throw ClassCastException.
      writer.writeCustom(FinanceStatement.RESPONSE_FIELDS[3] as ResponseField.CustomTypeField, from)
      // Each list entry is written in turn, a null entry as a null object, so positions in the
      // list are kept.
      writer.writeList(FinanceStatement.RESPONSE_FIELDS[4], items) { value, listItemWriter ->
        if (value != null) {
          value.forEach { listItemWriter.writeObject(it?.marshaller()) }
        }
      }
      writer.writeString(FinanceStatement.RESPONSE_FIELDS[5], openingBalance)
      writer.writeString(FinanceStatement.RESPONSE_FIELDS[6], serviceFkey)
      writer.writeCustom(FinanceStatement.RESPONSE_FIELDS[7] as ResponseField.CustomTypeField, to)
    }

    companion object {
      /**
       * The order of this array fixes the indexes used by invoke and marshaller: 0 is __typename,
       * 3 and 7 are the UTCDATETIME fields, and 4 is items.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("closingBalance", "closingBalance", null, true, null),
        ResponseField.forString("downloadUrl", "downloadUrl", null, true, null),
        ResponseField.forCustomType("from", "from", null, true, CustomType.UTCDATETIME, null),
        ResponseField.forList("items", "items", null, true, null),
        ResponseField.forString("openingBalance", "openingBalance", null, true, null),
        ResponseField.forString("serviceFkey", "serviceFkey", null, true, null),
        ResponseField.forCustomType("to", "to", null, true, CustomType.UTCDATETIME, null)
      )

      /**
       * Optional fields come back as null when absent; items is read element by element, each
       * element being a nested object turned into an Item.
       */
      operator fun invoke(reader: ResponseReader): FinanceStatement = FinanceStatement(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        closingBalance = reader.readString(RESPONSE_FIELDS[1]),
        downloadUrl = reader.readString(RESPONSE_FIELDS[2]),
        from = reader.readCustomType<Any>(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField),
        items = reader.readList<Item>(RESPONSE_FIELDS[4]) { reader1 ->
          reader1.readObject<Item> { reader2 ->
            Item(reader2)
          }
        },
        openingBalance = reader.readString(RESPONSE_FIELDS[5]),
        serviceFkey = reader.readString(RESPONSE_FIELDS[6]),
        to = reader.readCustomType<Any>(RESPONSE_FIELDS[7] as ResponseField.CustomTypeField)
      )

      fun Mapper(): ResponseFieldMapper<FinanceStatement> = ResponseFieldMapper { FinanceStatement(it) }
    }
  }

  /**
   * Line items carry name, description and value as nullable strings, with no parsing to numbers.
   */
  data class Item(
    val __typename: String = "FinanceLineItem",
    val description: String?,
    val name: String?,
    val value: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(Item.RESPONSE_FIELDS[0], __typename)
      writer.writeString(Item.RESPONSE_FIELDS[1], description)
      writer.writeString(Item.RESPONSE_FIELDS[2], name)
      writer.writeString(Item.RESPONSE_FIELDS[3], value)
    }

    companion object {
      /**
       * Every field here except __typename is optional, so any of description, name or value may
       * be null.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("description", "description", null, true, null),
        ResponseField.forString("name", "name", null, true, null),
        ResponseField.forString("value", "value", null, true, null)
      )

      /**
       * Reads the four fields by the same indexes the marshaller writes them with.
       */
      operator fun invoke(reader: ResponseReader): Item = Item(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        description = reader.readString(RESPONSE_FIELDS[1]),
        name = reader.readString(RESPONSE_FIELDS[2]),
        value = reader.readString(RESPONSE_FIELDS[3])
      )

      fun Mapper(): ResponseFieldMapper<Item> = ResponseFieldMapper { Item(it) }
    }
  }

  /**
   * OPERATION_ID and QUERY_DOCUMENT are paired: per the comment below, the id identifies this
   * query text, so changing one without the other makes them disagree. QUERY_DOCUMENT is minified
   * once, when the companion object is first initialized.
   */
  companion object {
    /**
     * Used for hashing this query to ensure queries match in persisted queries mapping
     */
    const val OPERATION_ID: String = "0dfcc8e7e235eb5a096e402616d854fae18bb91136e8d1c9d02bd8e7e43207e0"

    /**
     * The minified version of the query document to reduce the payload size sent to the server
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("query GetFinanceStatement(\$serviceFkey: String!, \$from: UtcDatetime!, \$to: UtcDatetime!) {\n  parentGuardian {\n    __typename\n    financeStatement(serviceFkey: \$serviceFkey, from: \$from, to: \$to) {\n      __typename\n      closingBalance\n      downloadUrl\n      from\n      items {\n        __typename\n        description\n        name\n        value\n      }\n      openingBalance\n      serviceFkey\n      to\n    }\n  }\n}")

    /**
     * The name given here matches the operation name written in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "GetFinanceStatement"
    }
    }
  }
