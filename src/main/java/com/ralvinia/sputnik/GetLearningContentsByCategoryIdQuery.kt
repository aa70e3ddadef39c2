/*
 * Models one GraphQL query that asks for the parent guardian's learning content category with a
 * given id and one page of that category's assets, then turns the JSON reply into nested Kotlin
 * data classes. The query instance holds the variables. composeRequestBody sends the minified
 * QUERY_DOCUMENT together with those variables, and parse passes the response bytes to the Apollo
 * parser, which calls responseFieldMapper to build Data. Each nested class reads its fields from a
 * ResponseReader in the order of its RESPONSE_FIELDS array and writes them back in that same order
 * through its marshaller. The after variable feeds the assets after argument, and every page
 * reports hasNextPage and endCursor.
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
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.ralvinia.sputnik.fragment.AssetPreview
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Only categoryId is required. firstPages and after default to Input.absent(), which keeps them
 * out of the sent variables, so GetLearningContentsByCategoryIdQuery(5) sends only categoryId=5.
 */
data class GetLearningContentsByCategoryIdQuery(
  val categoryId: Int,
  val firstPages: Input<Int> = Input.absent(),
  val after: Input<String> = Input.absent()
) : Query<GetLearningContentsByCategoryIdQuery.Data, GetLearningContentsByCategoryIdQuery.Data,
    Operation.Variables> {
  /**
   * Returns the text that the companion minifies once, so every instance shares the same document.
   */
  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Data is both the parsed type and the wrapped type, so the parsed value is returned as it is.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Building the root Data from the reader in turn calls each nested invoke, down to the
   * assetPreview fragment.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { Data(it) }

  /**
   * SimpleOperationResponseParser reads the JSON envelope and builds the data part through this
   * query's responseFieldMapper, using the given adapters for custom scalars.
   */
  override fun parse(
    source: BufferedSource,
    scalarTypeAdapters: ScalarTypeAdapters
  ): Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into an okio Buffer so that all parsing goes through the BufferedSource
   * overload.
   */
  override fun parse(byteString: ByteString,
      scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * The overloads without adapters use ScalarTypeAdapters.DEFAULT.
   */
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Sends the full query text with autoPersistQueries off, using the caller's scalar adapters.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(
          operation = this,
          autoPersistQueries = false,
          withQueryDocument = true,
          scalarTypeAdapters =
          scalarTypeAdapters
      )

  override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = false,
      withQueryDocument = true,
      scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
  )

  /**
   * The only overload that lets the caller decide whether to use persisted queries and whether to
   * include the query text.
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
   * Returns the fixed OPERATION_ID constant from the companion.
   */
  override fun operationId(): String = OPERATION_ID

  /**
   * Root of the response. parentGuardian is nullable because its field is declared optional.
   */
  data class Data(
    val parentGuardian: ParentGuardian?
  ) : Operation.Data {
    /**
     * A null parentGuardian is written as a null object, not skipped.
     */
    override fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller { writer ->
        writer.writeObject(RESPONSE_FIELDS[0], parentGuardian?.marshaller())
      }
    }

    companion object {
      /**
       * The forObject arguments are response name, field name, field arguments, whether the field
       * is optional, and conditions.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("parentGuardian", "parentGuardian", null, true, null)
      )

      /**
       * readObject gives null for a null field. Otherwise it hands a nested reader to the lambda,
       * which builds ParentGuardian.
       */
      operator fun invoke(reader: ResponseReader): Data {
        return Data(
          parentGuardian = reader.readObject<ParentGuardian>(RESPONSE_FIELDS[0]) { reader ->
            ParentGuardian(reader)
          }
        )
      }

      /**
       * Same result as invoke, wrapped as a ResponseFieldMapper for callers that need a mapper
       * object.
       */
      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
        Data(it)
      }
    }
  }

  /**
   * __typename defaults to the schema type name but is overwritten by whatever the server returns
   * when parsed.
   */
  data class ParentGuardian(
    val __typename: String = "ParentGuardian",
    val learningContentCategory: LearningContentCategory?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeObject(RESPONSE_FIELDS[1], learningContentCategory?.marshaller())
    }

    companion object {
      /**
       * The argument map marks id as a Variable, so it is resolved from the query's categoryId
       * value rather than from a literal.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject(
            "learningContentCategory",
            "learningContentCategory",
            mapOf<String, Any>(
                "id" to mapOf(
                    "kind" to "Variable",
                    "variableName" to "categoryId"
                )
            ),
            true,
            null
        )
      )

      /**
       * The !! makes parsing throw a NullPointerException if __typename is missing, since that
       * field is not optional.
       */
      operator fun invoke(reader: ResponseReader): ParentGuardian {
        return ParentGuardian(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          learningContentCategory =
          reader.readObject<LearningContentCategory>(RESPONSE_FIELDS[1]) { reader ->
            LearningContentCategory(reader)
          }
        )
      }

      fun Mapper(): ResponseFieldMapper<ParentGuardian> = ResponseFieldMapper {
        ParentGuardian(it)
      }
    }
  }

  /**
   * Holds only the paged assets connection. The category id is set by the parent field's argument.
   */
  data class LearningContentCategory(
    val __typename: String = "LearningContentCategory",
    val assets: Assets?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeObject(RESPONSE_FIELDS[1], assets?.marshaller())
    }

    companion object {
      /**
       * Both assets arguments point at query variables: first takes firstPages and after takes
       * after.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject(
            "assets",
            "assets",
            mapOf<String, Any>(
                "first" to mapOf(
                    "kind" to "Variable",
                    "variableName" to "firstPages"
                ),
                "after" to mapOf(
                    "kind" to "Variable",
                    "variableName" to "after"
                )
            ),
            true,
            null
        )
      )

      /**
       * assets stays null when the server returns null for the category's assets.
       */
      operator fun invoke(reader: ResponseReader): LearningContentCategory {
        return LearningContentCategory(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          assets = reader.readObject<Assets>(RESPONSE_FIELDS[1]) { reader -> Assets(reader) }
        )
      }

      fun Mapper(): ResponseFieldMapper<LearningContentCategory> = ResponseFieldMapper {
        LearningContentCategory(it)
      }
    }
  }

  /**
   * pageInfo is required, while both the edges list and each of its entries may be null.
   */
  data class Assets(
    val __typename: String = "LearningContentAssetConnection",
    val pageInfo: PageInfo,
    val edges: List<Edge?>?
  ) {
    /**
     * Writes fields in RESPONSE_FIELDS order. pageInfo is written directly, without a null check,
     * because it is non-null.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeObject(RESPONSE_FIELDS[1], pageInfo.marshaller())
      // A null edges list is written as null. Inside the list, null entries are written as null
      // objects, so list positions are kept.
      writer.writeList(RESPONSE_FIELDS[2], edges) { value, listItemWriter ->
        value?.forEach { value ->
          listItemWriter.writeObject(value?.marshaller())
        }
      }
    }

    /**
     * Drops null entries but keeps a null list as null. For example, [e1, null, e2] becomes [e1,
     * e2], and [null] becomes an empty list.
     */
    fun edgesFilterNotNull() = edges?.filterNotNull()

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("pageInfo", "pageInfo", null, false, null),
        ResponseField.forList("edges", "edges", null, true, null)
      )

      // pageInfo is read with !!, so a missing pageInfo fails the parse. Each list item is read
      // through readObject into an Edge.
      operator fun invoke(reader: ResponseReader): Assets {
        return Assets(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          pageInfo = reader.readObject<PageInfo>(RESPONSE_FIELDS[1]) { reader -> PageInfo(reader) }!!,
          edges = reader.readList<Edge>(RESPONSE_FIELDS[2]) { reader ->
            reader.readObject<Edge> { reader ->
              Edge(reader)
            }
          }
        )
      }

      fun Mapper(): ResponseFieldMapper<Assets> = ResponseFieldMapper {
        Assets(it)
      }
    }
  }

  /**
   * endCursor is nullable; hasNextPage must always be present.
   */
  data class PageInfo(
    val __typename: String = "PageInfo",
    val hasNextPage: Boolean,
    val endCursor: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeBoolean(RESPONSE_FIELDS[1], hasNextPage)
      writer.writeString(RESPONSE_FIELDS[2], endCursor)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forBoolean("hasNextPage", "hasNextPage", null, false, null),
        ResponseField.forString("endCursor", "endCursor", null, true, null)
      )

      /**
       * hasNextPage uses !! and throws if it is absent. endCursor stays null when the server sends
       * none.
       */
      operator fun invoke(reader: ResponseReader): PageInfo {
        return PageInfo(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          hasNextPage = reader.readBoolean(RESPONSE_FIELDS[1])!!,
          endCursor = reader.readString(RESPONSE_FIELDS[2])
        )
      }

      fun Mapper(): ResponseFieldMapper<PageInfo> = ResponseFieldMapper {
        PageInfo(it)
      }
    }
  }

  /**
   * One entry of the assets connection. node may be null even when the edge exists.
   */
  data class Edge(
    val __typename: String = "LearningContentAssetEdge",
    val node: Node?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeObject(RESPONSE_FIELDS[1], node?.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("node", "node", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): Edge {
        return Edge(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          node = reader.readObject<Node>(RESPONSE_FIELDS[1]) { reader -> Node(reader) }
        )
      }

      fun Mapper(): ResponseFieldMapper<Edge> = ResponseFieldMapper {
        Edge(it)
      }
    }
  }

  /**
   * The node's own selection is only __typename. All other asset fields come from the assetPreview
   * fragment held in fragments.
   */
  data class Node(
    val __typename: String = "LearningContentAsset",
    val fragments: Fragments
  ) {
    /**
     * The fragment writes into the same writer as the node, so its fields end up flat inside the
     * node object rather than nested.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      fragments.marshaller().marshal(writer)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * Fragments reads from the node's own reader, not from a nested object, because fragment
       * fields sit at the node level in the JSON.
       */
      operator fun invoke(reader: ResponseReader): Node {
        return Node(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          fragments = Fragments(reader)
        )
      }

      fun Mapper(): ResponseFieldMapper<Node> = ResponseFieldMapper {
        Node(it)
      }
    }

    /**
     * assetPreview is non-null, so a Node always carries a parsed fragment.
     */
    data class Fragments(
      val assetPreview: AssetPreview
    ) {
      /**
       * writeFragment writes the fragment's fields straight into the enclosing object.
       */
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeFragment(assetPreview.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        /**
         * The !! makes parsing fail if the reader returns no fragment for this node.
         */
        operator fun invoke(reader: ResponseReader): Node.Fragments {
          return Node.Fragments(
            assetPreview = reader.readFragment<AssetPreview>(RESPONSE_FIELDS[0]) { reader ->
              AssetPreview(reader)
            }!!
          )
        }

        fun Mapper(): ResponseFieldMapper<Node.Fragments> = ResponseFieldMapper {
          Node.Fragments(it)
        }
      }
    }
  }

  companion object {
    const val OPERATION_ID: String =
        "7d81cf4fafd4fae8736c62349a3dbffd7d0e957811038955a41e9d45cfb75b06"

    /**
     * ${'$'} puts literal dollar signs into the raw string, trimMargin strips the | margins, and
     * minify then compacts the text that is sent.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
        |query GetLearningContentsByCategoryId(${'$'}categoryId: Int!, ${'$'}firstPages: Int, ${'$'}after: String) {
        |  parentGuardian {
        |    __typename
        |    learningContentCategory(id: ${'$'}categoryId) {
        |      __typename
        |      assets(first: ${'$'}firstPages, after: ${'$'}after) {
        |        __typename
        |        pageInfo {
        |          __typename
        |          hasNextPage
        |          endCursor
        |        }
        |        edges {
        |          __typename
        |          node {
        |            __typename
        |            ...assetPreview
        |          }
        |        }
        |      }
        |    }
        |  }
        |}
        |fragment assetPreview on LearningContentAsset {
        |  __typename
        |  id
        |  title
        |  thumbnailUrl
        |  type
        |  documentLength
        |  ageGroups
        |  categories {
        |    __typename
        |    id
        |    name
        |  }
        |}
        """.trimMargin()
    )

    /**
     * Returned by name(). It matches the operation name written in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "GetLearningContentsByCategoryId"
    }
  }

  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // categoryId is always present. firstPages and after are added only when defined, so an absent
    // Input drops the key, while a defined null sends null. For example, categoryId 5 with
    // firstPages 10 gives {categoryId=5, firstPages=10}.
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().also { mutableMap ->
      mutableMap["categoryId"] = categoryId
      if (firstPages.defined) {
        mutableMap["firstPages"] = firstPages.value
      }
      if (after.defined) {
        mutableMap["after"] = after.value
      }
    }

    // Writes the same keys under the same defined checks as valueMap. Adding a variable means
    // updating both places and QUERY_DOCUMENT.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
      writer.writeInt("categoryId", categoryId)
      if (firstPages.defined) {
        writer.writeInt(
            "firstPages", firstPages.value)
      }
      if (after.defined) {
        writer.writeString("after", after.value)
      }
    }
  }

}
