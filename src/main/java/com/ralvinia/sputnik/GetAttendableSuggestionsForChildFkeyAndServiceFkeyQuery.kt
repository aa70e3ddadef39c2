/*
 * Defines an Apollo GraphQL query that fetches a parent guardian's attendable booking suggestions
 * for one child key and one service key, and turns the reply into typed Kotlin objects. The two
 * constructor values become the query variables. They are written into the request body along with
 * the minified query document and bound to the arguments of attendableBookingSuggestions. Parsing
 * goes through SimpleOperationResponseParser into responseFieldMapper, so Data reads
 * parentGuardian, ParentGuardian reads the list, and AttendableBookingSuggestion builds each
 * entry. Each level pairs a reader with a marshaller indexed into its own RESPONSE_FIELDS array,
 * so any field change must touch the query text, the array, the reader and the writer together.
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
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.ralvinia.sputnik.type.CustomType
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

data class GetAttendableSuggestionsForChildFkeyAndServiceFkeyQuery(
  val childKey: String,
  val serviceFkey: String
) : Query<GetAttendableSuggestionsForChildFkeyAndServiceFkeyQuery.Data, GetAttendableSuggestionsForChildFkeyAndServiceFkeyQuery.Data, Operation.Variables> {
  /**
   * Built once per instance; both the map and the marshaller read childKey and serviceFkey at call
   * time rather than copying them.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Keys must equal the $childKey and $serviceFkey names declared in QUERY_DOCUMENT; for
    // example, childKey "c1" and serviceFkey "s9" give {"childKey": "c1", "serviceFkey": "s9"}.
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      result["childKey"] = childKey
      result["serviceFkey"] = serviceFkey
      return result
    }

    override fun marshaller(): InputFieldMarshaller {
      // Both values are written as plain strings, matching the non-null String! variable types in
      // the query.
      return InputFieldMarshaller { writer ->
        writer.writeString("childKey", childKey)
        writer.writeString("serviceFkey", serviceFkey)
      }
    }
  }

  override fun queryDocument(): String {
    return QUERY_DOCUMENT
  }

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Root of parsing: the response parser hands the top-level reader here, and Data.invoke walks
   * the rest of the tree.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data> {
    override fun map(reader: ResponseReader): Data = Data.invoke(reader)
  }

  /**
   * The only parse overload that does the work; the other three funnel into it, filling in a
   * buffer or the default adapters.
   */
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Wraps the bytes in an okio Buffer so they can be read as a BufferedSource.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data>
      = parse(Buffer().write(byteString), scalarTypeAdapters)

  override fun parse(source: BufferedSource): Response<Data> =
      parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> =
      parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Always embeds the full query document and never asks for automatic persisted queries.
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
   * Lets the caller pick both flags; the no-argument overload above is this call with false, true
   * and the default adapters.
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
   * Returns the data unchanged, which is why both type parameters of Query are Data.
   */
  override fun wrapData(_data: Data?): Data? = _data

  companion object {
    const val OPERATION_ID: String =
        "ddfbceecaf029e7208db7084fbf7e9390f306da726e5c3168773e110ee370ed7"

    /**
     * Minified once, when the companion is initialised; ${'$'} puts a literal dollar sign into the
     * raw string, and trimMargin strips everything up to each leading '|'.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
      |query GetAttendableSuggestionsForChildFkeyAndServiceFkey(${'$'}childKey: String!, ${'$'}serviceFkey: String!) {
      |  parentGuardian {
      |    __typename
      |    attendableBookingSuggestions(childFkey: ${'$'}childKey, serviceFkey: ${'$'}serviceFkey) {
      |      __typename
      |      childFkey
      |      childName
      |      endTime
      |      fee
      |      feeFkey
      |      roomFkey
      |      roomName
      |      serviceFkey
      |      startTime
      |      availabilityCount
      |    }
      |  }
      |}
      """.trimMargin()
    )

    /**
     * Must match the operation name written in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "GetAttendableSuggestionsForChildFkeyAndServiceFkey"
    }
  }

  data class Data(
    val parentGuardian: ParentGuardian?
  ) : Operation.Data {
    /**
     * When parentGuardian is null, the safe call passes a null marshaller, so the field is written
     * as null.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], parentGuardian?.marshaller())
    }

    companion object {
      /**
       * One nullable object field with no arguments, read and written at index 0.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("parentGuardian", "parentGuardian", null, true, null)
      )

      /**
       * A null parentGuardian in the reply gives Data(null); otherwise the nested reader is handed
       * to ParentGuardian.invoke.
       */
      operator fun invoke(reader: ResponseReader): Data = reader.run {
        val parentGuardian = readObject<ParentGuardian>(RESPONSE_FIELDS[0]) { reader ->
          ParentGuardian(reader)
        }
        Data(parentGuardian)
      }

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { reader ->
        invoke(reader)
      }
    }
  }

  data class ParentGuardian(
    val __typename: String = "ParentGuardian",
    val attendableBookingSuggestions: List<AttendableBookingSuggestion?>?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // The lambda parameters shadow the property name. A null list or null entries reach the
      // writer as null instead of being skipped.
      writer.writeList(RESPONSE_FIELDS[1], attendableBookingSuggestions) { attendableBookingSuggestions, listItemWriter ->
        attendableBookingSuggestions?.forEach { attendableBookingSuggestions ->
          listItemWriter.writeObject(attendableBookingSuggestions?.marshaller())
        }
      }
    }

    /**
     * Drops null entries, so [a, null, b] gives [a, b]; it returns null, not an empty list, when
     * the field itself was null.
     */
    fun attendableBookingSuggestionsFilterNotNull(): List<AttendableBookingSuggestion>? =
        attendableBookingSuggestions?.filterNotNull()

    companion object {
      // The argument map ties childFkey and serviceFkey to the query variables childKey and
      // serviceFkey by name, so renaming either variable means changing both valueMap and this
      // map.
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forList("attendableBookingSuggestions", "attendableBookingSuggestions", mapOf<String, Any>(
          "childFkey" to mapOf<String, Any>(
            "kind" to "Variable",
            "variableName" to "childKey"
          ),
          "serviceFkey" to mapOf<String, Any>(
            "kind" to "Variable",
            "variableName" to "serviceFkey"
          )
        ), true, null)
      )

      operator fun invoke(reader: ResponseReader): ParentGuardian = reader.run {
        // __typename is declared non-nullable, so the !! throws NullPointerException if the reply
        // lacks it.
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // Each item is read as an object; null items stay null in the resulting list.
        val attendableBookingSuggestions = readList<AttendableBookingSuggestion>(RESPONSE_FIELDS[1]) { reader ->
          reader.readObject<AttendableBookingSuggestion> { reader ->
            AttendableBookingSuggestion(reader)
          }
        }
        ParentGuardian(__typename, attendableBookingSuggestions)
      }

      fun Mapper(): ResponseFieldMapper<ParentGuardian> = ResponseFieldMapper { reader ->
        invoke(reader)
      }
    }
  }

  /**
   * endTime and startTime are typed Any? because they are UTCDATETIME custom scalars whose runtime
   * type depends on the adapter found in ScalarTypeAdapters.
   */
  data class AttendableBookingSuggestion(
    val __typename: String = "BookingSuggestion",
    val childFkey: String?,
    val childName: String?,
    val endTime: Any?,
    val fee: String?,
    val feeFkey: String?,
    val roomFkey: String?,
    val roomName: String?,
    val serviceFkey: String?,
    val startTime: Any?,
    val availabilityCount: Int?
  ) {
    /**
     * Indices follow RESPONSE_FIELDS order. The casts at 3 and 9 hold only because those entries
     * are built with forCustomType, so inserting a field means shifting every index here and in
     * invoke.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], childFkey)
      writer.writeString(RESPONSE_FIELDS[2], childName)
      writer.writeCustom(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField, endTime)
      writer.writeString(RESPONSE_FIELDS[4], fee)
      writer.writeString(RESPONSE_FIELDS[5], feeFkey)
      writer.writeString(RESPONSE_FIELDS[6], roomFkey)
      writer.writeString(RESPONSE_FIELDS[7], roomName)
      writer.writeString(RESPONSE_FIELDS[8], serviceFkey)
      writer.writeCustom(RESPONSE_FIELDS[9] as ResponseField.CustomTypeField, startTime)
      writer.writeInt(RESPONSE_FIELDS[10], availabilityCount)
    }

    companion object {
      /**
       * Every field except __typename is nullable, so a partial suggestion still parses, with
       * nulls in the missing fields.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("childFkey", "childFkey", null, true, null),
        ResponseField.forString("childName", "childName", null, true, null),
        ResponseField.forCustomType("endTime", "endTime", null, true,
            CustomType.UTCDATETIME, null),
        ResponseField.forString("fee", "fee", null, true, null),
        ResponseField.forString("feeFkey", "feeFkey", null, true, null),
        ResponseField.forString("roomFkey", "roomFkey", null, true, null),
        ResponseField.forString("roomName", "roomName", null, true, null),
        ResponseField.forString("serviceFkey", "serviceFkey", null, true, null),
        ResponseField.forCustomType("startTime", "startTime", null, true,
            CustomType.UTCDATETIME, null),
        ResponseField.forInt("availabilityCount", "availabilityCount", null, true, null)
      )

      /**
       * Reads fields in the same index order the marshaller writes them, then passes them
       * positionally to the constructor, whose parameter order must match.
       */
      operator fun invoke(reader: ResponseReader): AttendableBookingSuggestion = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val childFkey = readString(RESPONSE_FIELDS[1])
        val childName = readString(RESPONSE_FIELDS[2])
        val endTime = readCustomType<Any>(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField)
        val fee = readString(RESPONSE_FIELDS[4])
        val feeFkey = readString(RESPONSE_FIELDS[5])
        val roomFkey = readString(RESPONSE_FIELDS[6])
        val roomName = readString(RESPONSE_FIELDS[7])
        val serviceFkey = readString(RESPONSE_FIELDS[8])
        val startTime = readCustomType<Any>(RESPONSE_FIELDS[9] as ResponseField.CustomTypeField)
        val availabilityCount = readInt(RESPONSE_FIELDS[10])
        AttendableBookingSuggestion(__typename, childFkey, childName, endTime, fee, feeFkey,
            roomFkey, roomName, serviceFkey, startTime, availabilityCount)
      }

      /**
       * Same as invoke, offered as a mapper object for callers that need a ResponseFieldMapper.
       */
      fun Mapper(): ResponseFieldMapper<AttendableBookingSuggestion> = ResponseFieldMapper { reader
        ->
        invoke(reader)
      }
    }
  }
}
