/*
 * Defines a GraphQL query with no variables that fetches every feeling's type name, id, name and
 * url. Requests are built from the minified query document, the operation id and the operation
 * name. Responses go through SimpleOperationResponseParser, which calls responseFieldMapper, which
 * calls Data.invoke, which builds each list element with Feeling.invoke. The marshallers do the
 * reverse and write the same fields back out. Reading and writing both rely on the positions in
 * each companion's RESPONSE_FIELDS array, so those positions must stay in step.
 */
package com.ralvinia.sputnik

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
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
 * The same Data type serves as both the raw result and the wrapped result, which is why wrapData
 * returns its argument unchanged.
 */
class GetFeelingsQuery : Query<GetFeelingsQuery.Data, GetFeelingsQuery.Data, Operation.Variables> {
  /**
   * Returns the minified GraphQL query document
   *
   * @return minified GraphQL query document
   */
  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Returns query Variables. These are the arguments passed to the operation by the caller.
   *
   * @return query [Operation.Variables]
   */
  override fun variables(): Operation.Variables = Operation.EMPTY_VARIABLES

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Returns a mapper that parses a [ResponseReader] to extract the result data.
   *
   * @return mapper producing the Data object
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { responseReader -> Data.Companion.invoke(responseReader) }

  /**
   * Every other parse overload ends up here: ByteString input is first written into a new Buffer,
   * and the overloads without adapters pass ScalarTypeAdapters.DEFAULT.
   */
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<GetFeelingsQuery.Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<GetFeelingsQuery.Data>
      = parse(Buffer().write(byteString), scalarTypeAdapters)

  override fun parse(source: BufferedSource): Response<GetFeelingsQuery.Data> = parse(source, ScalarTypeAdapters.DEFAULT)
  override fun parse(byteString: ByteString): Response<GetFeelingsQuery.Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)
  /**
   * The positional flags mean autoPersistQueries = false and withQueryDocument = true, as the
   * named overload below shows, so this body carries the full query text.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  /**
   * Get GraphQL operation Id
   *
   * @return GraphQL Operation ID
   */
  override fun operationId(): String = OPERATION_ID

  override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)
  override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean,
      scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = autoPersistQueries,
      withQueryDocument = withQueryDocument,
      scalarTypeAdapters = scalarTypeAdapters
  )

  override fun wrapData(data: Data?): GetFeelingsQuery.Data? = data

  data class Data(
    val feelings: List<Feeling?>?
  ) : Operation.Data {
    /**
     * If feelings is null, the list lambda skips its loop. A null element still gets a writeObject
     * call, with a null marshaller.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeList(RESPONSE_FIELDS[0]!!, feelings) { value, listItemWriter ->
            if (value != null) {
              for (listItem in value) {
                    listItemWriter.writeObject(listItem?.marshaller())
                }
            }
        }
    }

    /**
     * For example, [A, null, B] becomes [A, B], while a null list stays null rather than becoming
     * empty.
     */
    fun feelingsFilterNotNull(): List<Feeling>? = feelings?.filterNotNull()

    companion object {
        // The list is marked nullable, so a missing or null feelings field reads as null instead
        // of failing.
        private val RESPONSE_FIELDS = arrayOf(
            ResponseField.forList("feelings", "feelings", null, true, null)
        )

        operator fun invoke(reader: ResponseReader): GetFeelingsQuery.Data{
            // Each list element is read as a nested object and built by Feeling.invoke, so element
            // parsing follows Feeling's RESPONSE_FIELDS.
            val feelings = reader.readList<Feeling>(RESPONSE_FIELDS[0]) { reader ->
                reader.readObject<Feeling> { reader ->
                    Feeling(reader)
                }
            }
            return Data(
                feelings = feelings
            )
        }

        @JvmName("Mapper")
        fun Mapper() : ResponseFieldMapper<GetFeelingsQuery.Data>
            = ResponseFieldMapper {
                invoke(it)
            }
    }
  }

  /**
   * url is typed Any? because it holds the ASSETURL custom scalar, whose Kotlin type depends on
   * the registered scalar adapter.
   */
  data class Feeling(
    val __typename: String = "Feeling",
    val id: Int?,
    val name: String?,
    val url: Any?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0]!!, __typename)
            writer.writeInt(RESPONSE_FIELDS[1]!!, id)
            writer.writeString(RESPONSE_FIELDS[2]!!, name)
            // The cast only succeeds because index 3 was built with forCustomType, so reordering
            // the array would break it at runtime.
            writer.writeCustom(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField, url)
    }

    companion object {
        /**
         * The indices here must match both invoke and marshaller. Only __typename is declared
         * non-nullable.
         */
        private val RESPONSE_FIELDS = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null),
            ResponseField.forInt("id", "id", null, true, null),
            ResponseField.forString("name", "name", null, true, null),
            ResponseField.forCustomType("url", "url", null, true, CustomType.ASSETURL, null)
        )

        operator fun invoke(reader: ResponseReader): GetFeelingsQuery.Feeling {
            // The !! makes parsing throw when __typename is absent, which matches its non-nullable
            // declaration, while the other three fields may be null.
            val __typename = reader.readString(RESPONSE_FIELDS[0]!!)!!
            val id = reader.readInt(RESPONSE_FIELDS[1]!!)
            val name = reader.readString(RESPONSE_FIELDS[2]!!)
            // The value comes from the ScalarTypeAdapters passed to parse, looked up by
            // CustomType.ASSETURL.
            val url = reader.readCustomType<Any>(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField)
            return Feeling(
                __typename = __typename,
                id = id,
                name = name,
                url = url
            )
        }

        @JvmName("Mapper")
        fun Mapper() : ResponseFieldMapper<Feeling>
            = ResponseFieldMapper {
                invoke(it)
            }
    }
  }

  companion object {
    const val OPERATION_ID = "49e1add1296547bdc181f1f952902624f4cb98d0dc6be19b03cc98ea5c1d96ff"

    /**
     * trimMargin strips the indentation and the leading | markers, and minify then shortens the
     * whitespace before the text is sent.
     */
    val QUERY_DOCUMENT = QueryDocumentMinifier.minify("""
    |query GetFeelings {
    |  feelings {
    |    __typename
    |    id
    |    name
    |    url
    |  }
    |}
    """.trimMargin())

    /**
     * The name returned here matches the operation name declared in the query document.
     */
    val OPERATION_NAME = object : OperationName {
      override fun name(): String = "GetFeelings"
    }
  }
}
