/*
 * Defines one GraphQL query operation for the Apollo client. It sends the single string variable
 * serviceFkey and maps the parentGuardian.financeSummary response into nested immutable data
 * classes. On the way out, Apollo takes QUERY_DOCUMENT and variables() through composeRequestBody.
 * On the way back, every parse overload ends in SimpleOperationResponseParser, which calls
 * responseFieldMapper; Data(reader) then builds ParentGuardian, FinanceSummary, Child, Item and
 * StatementPeriod in turn. Each class keeps a private RESPONSE_FIELDS array whose indices are
 * shared by its invoke reader and its marshaller writer, so both must follow the array's order.
 */
package com.ralvinia.sputnik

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
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Being a data class, equality, hashCode and copy cover only serviceFkey, since the variables
 * property is declared in the body and not in the primary constructor.
 */
data class GetFinanceSummaryQuery(val serviceFkey: String) : Query<GetFinanceSummaryQuery.Data, GetFinanceSummaryQuery.Data, Operation.Variables> {
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * The raw and wrapped data types are the same class, so the parsed data is passed through
   * unchanged.
   */
  override fun wrapData(data: GetFinanceSummaryQuery.Data?): GetFinanceSummaryQuery.Data? = data

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // A fresh map is built on each call, so callers that change it do not affect the query.
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
      this["serviceFkey"] = this@GetFinanceSummaryQuery.serviceFkey
    }
    override fun marshaller(): InputFieldMarshaller =
      object:InputFieldMarshaller {
        override fun marshal(writer: InputFieldWriter) {
          // The query document declares the variable as String!, which matches the non-null Kotlin
          // type of serviceFkey.
          writer.writeString("serviceFkey", this@GetFinanceSummaryQuery.serviceFkey)
        }
      }
  }

  /**
   * The entry point of the read chain: the root reader goes to Data.invoke, which reads every
   * nested level in turn.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<GetFinanceSummaryQuery.Data> = ResponseFieldMapper { responseReader ->
    GetFinanceSummaryQuery.Data(responseReader)
  }

  override fun parse(source: BufferedSource,
      scalarTypeAdapters: ScalarTypeAdapters): Response<GetFinanceSummaryQuery.Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * The bytes are wrapped in a new okio Buffer and passed to the BufferedSource overload, so all
   * parsing takes one path.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
      Response<GetFinanceSummaryQuery.Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * The overloads without an adapters argument use ScalarTypeAdapters.DEFAULT, which decides how
   * the UTCDATETIME fields in StatementPeriod are decoded.
   */
  override fun parse(source: BufferedSource):
      Response<GetFinanceSummaryQuery.Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<GetFinanceSummaryQuery.Data> =
      parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Uses the default flags: the full query text is included and persisted-query mode is off.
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
   * The only overload that lets the caller choose both flags; the other two fix them to false and
   * true.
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
   * The root of the response; parentGuardian is null when the response has no value for it,
   * because its field is declared optional.
   */
  data class Data(
    val parentGuardian: ParentGuardian?
  ) : Operation.Data {
    // A null parentGuardian gives a null marshaller, so the field is written as null and not
    // skipped.
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], parentGuardian?.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("parentGuardian", "parentGuardian", null, true, null)
      )

      /**
       * The lambda builds a ParentGuardian from the nested reader that readObject passes in for
       * the object value.
       */
      operator fun invoke(reader: ResponseReader): GetFinanceSummaryQuery.Data = reader.run {
        Data(
          parentGuardian = readObject<ParentGuardian>(RESPONSE_FIELDS[0]) { reader ->
            ParentGuardian(reader)
          }
        )
      }

      /**
       * Gives the same result as invoke, wrapped as a ResponseFieldMapper for callers that need a
       * mapper object.
       */
      fun Mapper(): ResponseFieldMapper<GetFinanceSummaryQuery.Data> = ResponseFieldMapper { reader ->
          invoke(reader)
      }
    }
  }

  /**
   * The __typename default applies only to direct construction; invoke always passes the value it
   * read.
   */
  data class ParentGuardian(
    val __typename: String = "ParentGuardian",
    val financeSummary: FinanceSummary?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeObject(RESPONSE_FIELDS[1], financeSummary?.marshaller())
    }

    companion object {
      /**
       * The financeSummary entry stores its argument as a reference to the variable named
       * serviceFkey and not as a literal, matching financeSummary(serviceFkey: $serviceFkey) in
       * the query text.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("financeSummary", "financeSummary", mapOf<String, Any>(
          "serviceFkey" to mapOf<String, Any>(
            "kind" to "Variable",
            "variableName" to "serviceFkey"
          )
        ), true, null)
      )

      operator fun invoke(reader: ResponseReader): GetFinanceSummaryQuery.ParentGuardian =
          reader.run {
        ParentGuardian(
          __typename = readString(RESPONSE_FIELDS[0])!!,
          financeSummary = readObject<FinanceSummary>(RESPONSE_FIELDS[1]) { reader ->
            FinanceSummary(reader)
          }
        )
      }

      fun Mapper(): ResponseFieldMapper<GetFinanceSummaryQuery.ParentGuardian> =
          ResponseFieldMapper { reader ->
          invoke(reader)
      }
    }
  }

  /**
   * currentBalance is kept as the server's string, while currentBalanceRaw is a separate Double
   * field; nothing here links the two values.
   */
  data class FinanceSummary(
    val __typename: String = "FinanceSummary",
    val children: List<Child?>?,
    val currencySymbol: String?,
    val currentBalance: String?,
    val currentBalanceRaw: Double?,
    val features: List<String?>?,
    val serviceFkey: String?,
    val statementPeriod: StatementPeriod?,
    val transactionCount: Int?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // A null list is written as null, and each null element is written as a null object, so the
      // list length is kept.
      writer.writeList(RESPONSE_FIELDS[1], children) { value, listItemWriter ->
        value?.forEach { listItemWriter.writeObject(it?.marshaller()) } }
      writer.writeString(RESPONSE_FIELDS[2], currencySymbol)
      writer.writeString(RESPONSE_FIELDS[3], currentBalance)
      writer.writeDouble(RESPONSE_FIELDS[4], currentBalanceRaw)
      writer.writeList(RESPONSE_FIELDS[5], features) { value, listItemWriter ->
        value?.forEach { listItemWriter.writeString(it) } }
      writer.writeString(RESPONSE_FIELDS[6], serviceFkey)
      writer.writeObject(RESPONSE_FIELDS[7], statementPeriod?.marshaller())
      writer.writeInt(RESPONSE_FIELDS[8], transactionCount)
    }

    /**
     * Drops null entries but keeps a null list as null: [a, null, b] becomes [a, b], and null
     * stays null.
     */
    fun childrenFilterNotNull(): List<Child>? = children?.filterNotNull()

    fun featuresFilterNotNull(): List<String>? = features?.filterNotNull()

    companion object {
      // Indices 0 to 8 here are the ones used by invoke and marshaller; inserting or reordering an
      // entry shifts every later index in both.
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forList("children", "children", null, true, null),
        ResponseField.forString("currencySymbol", "currencySymbol", null, true, null),
        ResponseField.forString("currentBalance", "currentBalance", null, true, null),
        ResponseField.forDouble("currentBalanceRaw", "currentBalanceRaw", null, true, null),
        ResponseField.forList("features", "features", null, true, null),
        ResponseField.forString("serviceFkey", "serviceFkey", null, true, null),
        ResponseField.forObject("statementPeriod", "statementPeriod", null, true, null),
        ResponseField.forInt("transactionCount", "transactionCount", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): GetFinanceSummaryQuery.FinanceSummary =
          reader.run {
        FinanceSummary(
          __typename = readString(RESPONSE_FIELDS[0])!!,
          children = readList<Child>(RESPONSE_FIELDS[1]) { reader ->
            reader.readObject<Child>() { reader ->
              Child(reader)
            }
          },
          currencySymbol = readString(RESPONSE_FIELDS[2]),
          currentBalance = readString(RESPONSE_FIELDS[3]),
          currentBalanceRaw = readDouble(RESPONSE_FIELDS[4]),
          features = readList<String>(RESPONSE_FIELDS[5]) { reader -> reader.readString() },
          serviceFkey = readString(RESPONSE_FIELDS[6]),
          statementPeriod = readObject<StatementPeriod>(RESPONSE_FIELDS[7]) { reader ->
            StatementPeriod(reader)
          },
          transactionCount = readInt(RESPONSE_FIELDS[8])
        )
      }

      fun Mapper(): ResponseFieldMapper<GetFinanceSummaryQuery.FinanceSummary> =
          ResponseFieldMapper { reader ->
          invoke(reader)
      }
    }
  }

  /**
   * from and to have the type Any? because their Kotlin type depends on the adapter registered for
   * CustomType.UTCDATETIME in the ScalarTypeAdapters passed to parse.
   */
  data class StatementPeriod(
    val __typename: String = "FinanceStatementPeriod",
    val from: Any?,
    val interval: String?,
    val units: Int?,
    val to: Any?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // The cast holds only because index 1 (and index 4 below) is made with forCustomType; moving
      // another field type to these indices would throw ClassCastException.
      writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, from)
      writer.writeString(RESPONSE_FIELDS[2], interval)
      writer.writeInt(RESPONSE_FIELDS[3], units)
      writer.writeCustom(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField, to)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("from", "from", null, true, CustomType.UTCDATETIME, null),
        ResponseField.forString("interval", "interval", null, true, null),
        ResponseField.forInt("units", "units", null, true, null),
        ResponseField.forCustomType("to", "to", null, true, CustomType.UTCDATETIME, null)
      )

      operator fun invoke(reader: ResponseReader): GetFinanceSummaryQuery.StatementPeriod =
          reader.run {
        StatementPeriod(
          __typename = readString(RESPONSE_FIELDS[0])!!,
          from = readCustomType<Any>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField),
          interval = readString(RESPONSE_FIELDS[2]),
          units = readInt(RESPONSE_FIELDS[3]),
          to = readCustomType<Any>(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField)
        )
      }

      fun Mapper(): ResponseFieldMapper<GetFinanceSummaryQuery.StatementPeriod> =
          ResponseFieldMapper { reader ->
          invoke(reader)
      }
    }
  }

  /**
   * A child entry in the summary; items holds line items and may itself contain null elements.
   */
  data class Child(
    val __typename: String = "FinanceSummaryChild",
    val childFkey: String?,
    val childName: String?,
    val cwaStatus: String?,
    val cwaUrl: String?,
    val items: List<Item?>?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], childFkey)
      writer.writeString(RESPONSE_FIELDS[2], childName)
      writer.writeString(RESPONSE_FIELDS[3], cwaStatus)
      writer.writeString(RESPONSE_FIELDS[4], cwaUrl)
      writer.writeList(RESPONSE_FIELDS[5], items) { value, listItemWriter ->
        value?.forEach { listItemWriter.writeObject(it?.marshaller()) } }
    }

    /**
     * Same rule as childrenFilterNotNull: removes null items, and a null list stays null.
     */
    fun itemsFilterNotNull(): List<Item>? = items?.filterNotNull()

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("childFkey", "childFkey", null, true, null),
        ResponseField.forString("childName", "childName", null, true, null),
        ResponseField.forString("cwaStatus", "cwaStatus", null, true, null),
        ResponseField.forString("cwaUrl", "cwaUrl", null, true, null),
        ResponseField.forList("items", "items", null, true, null)
      )

      // Only __typename is required; every other Child field may be null in the response without
      // failing the parse.
      operator fun invoke(reader: ResponseReader): GetFinanceSummaryQuery.Child = reader.run {
        Child(
          __typename = readString(RESPONSE_FIELDS[0])!!,
          childFkey = readString(RESPONSE_FIELDS[1]),
          childName = readString(RESPONSE_FIELDS[2]),
          cwaStatus = readString(RESPONSE_FIELDS[3]),
          cwaUrl = readString(RESPONSE_FIELDS[4]),
          items = readList<Item>(RESPONSE_FIELDS[5]) { reader ->
            reader.readObject<Item>() { reader ->
              Item(reader)
            }
          }
        )
      }

      fun Mapper(): ResponseFieldMapper<GetFinanceSummaryQuery.Child> = ResponseFieldMapper { reader
          ->
          invoke(reader)
      }
    }
  }

  /**
   * The leaf object of the tree; it holds only string fields, so it has no nested readers.
   */
  data class Item(
    val __typename: String = "FinanceLineItem",
    val name: String?,
    val value: String?,
    val description: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], name)
      writer.writeString(RESPONSE_FIELDS[2], value)
      writer.writeString(RESPONSE_FIELDS[3], description)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("name", "name", null, true, null),
        ResponseField.forString("value", "value", null, true, null),
        ResponseField.forString("description", "description", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): GetFinanceSummaryQuery.Item = reader.run {
        Item(
          __typename = readString(RESPONSE_FIELDS[0])!!,
          name = readString(RESPONSE_FIELDS[1]),
          value = readString(RESPONSE_FIELDS[2]),
          description = readString(RESPONSE_FIELDS[3])
        )
      }

      fun Mapper(): ResponseFieldMapper<GetFinanceSummaryQuery.Item> = ResponseFieldMapper { reader
          ->
          invoke(reader)
      }
    }
  }

  companion object {
    /**
     * Returned by operationId() and not derived from anything else in this class.
     */
    const val OPERATION_ID: String =
        "d96d4ee9075ee1250bc1ea78e66e12637d8bff98a34a475b581fcf70c0b22494"

    /**
     * Computed once when the companion object is first used. In the raw string, ${'$'} produces a
     * literal $, because a bare $ would start a Kotlin template. trimMargin removes everything up
     * to each leading "|" before the text is minified.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          """
        |query GetFinanceSummary(${'$'}serviceFkey: String!) {
        |  parentGuardian {
        |    __typename
        |    financeSummary(serviceFkey: ${'$'}serviceFkey) {
        |      __typename
        |      children {
        |        __typename
        |        childFkey
        |        childName
        |        cwaStatus
        |        cwaUrl
        |        items {
        |          __typename
        |          name
        |          value
        |          description
        |        }
        |      }
        |      currencySymbol
        |      currentBalance
        |      currentBalanceRaw
        |      features
        |      serviceFkey
        |      statementPeriod {
        |        __typename
        |        from
        |        interval
        |        units
        |        to
        |      }
        |      transactionCount
        |    }
        |  }
        |}
        """.trimMargin()
        )

    /**
     * The name returned here has to stay the same as the one after the query keyword in
     * QUERY_DOCUMENT, GetFinanceSummary.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "GetFinanceSummary"
    }
  }
}
