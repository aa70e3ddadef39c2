/*
 * Defines one GraphQL query operation for the Apollo runtime: the instance carries the variables,
 * and the companion holds the query document, operation id and name that the client sends.
 * Responses go through SimpleOperationResponseParser, which calls responseFieldMapper to build
 * Data. Each nested data class reads its own fields in its companion invoke and hands sub-objects
 * to the next class down: parent guardian, child, category, asset connection, edges, nodes and the
 * assetPreview fragment. The marshaller on each class walks the same path to write a response back
 * out. Paging works by issuing a new instance whose after and firstPages inputs are set.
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
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.ralvinia.sputnik.fragment.AssetPreview
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * The two required arguments are always sent; firstPages and after default to absent and are then
 * left out of both the variable map and the written JSON.
 */
data class GetLearningContentsByCategoryIdForChildQuery(
  val categoryId: Int,
  val childFkey: String,
  val firstPages: Input<Int> = Input.absent(),
  val after: Input<String> = Input.absent()
) : Query<GetLearningContentsByCategoryIdForChildQuery.Data, GetLearningContentsByCategoryIdForChildQuery.Data, Operation.Variables> {
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Data is used both as the parsed type and the exposed type, so nothing needs converting.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun variables(): Operation.Variables = variables

  /**
   * Creates a fresh mapper on every call; the parser uses it to turn the top-level response object
   * into Data.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data> {
    override fun map(responseReader: ResponseReader): Data = Data(responseReader)
  }

  /**
   * The other parse overloads all end up here, so custom scalar adapters only need to be supplied
   * at this entry point.
   */
  @Throws(IOException::class)
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Wraps the bytes in an okio Buffer so they can be read as a BufferedSource.
   */
  @Throws(IOException::class)
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
      Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

  @Throws(IOException::class)
  override fun parse(source: BufferedSource): Response<Data> = parse(source,
      ScalarTypeAdapters.DEFAULT)

  @Throws(IOException::class)
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString,
      ScalarTypeAdapters.DEFAULT)

  /**
   * By default the body is built without the persisted-query extension and with the full query
   * document included.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

  override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries,
      withQueryDocument, scalarTypeAdapters)

  /**
   * Marked transient so it is left out of Java serialization; as a property rather than a
   * constructor parameter it also plays no part in the data class equality.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Builds a new map on each call from the query's current properties. An Input that is defined
    // but holds null is still added, with a null value, which differs from leaving the key out.
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().also { mm ->
      mm["categoryId"] = categoryId
      mm["childFkey"] = childFkey
      // The defined check keeps absent inputs out of the map, so the server applies its own
      // defaults for the paging arguments.
      if (firstPages.defined) {
        mm["firstPages"] = firstPages.value
      }
      if (after.defined) {
        mm["after"] = after.value
      }
    }

    // The names written here must match the $-variables declared in QUERY_DOCUMENT, or the server
    // will not bind them.
    override fun marshaller(): InputFieldMarshaller = object : InputFieldMarshaller {
      override fun marshal(writer: InputFieldWriter) {
        writer.writeInt("categoryId", categoryId)
        writer.writeString("childFkey", childFkey)
        if (firstPages.defined) {
          writer.writeInt("firstPages", firstPages.value)
        }
        if (after.defined) {
          writer.writeString("after", after.value)
        }
      }
    }
  }

  /**
   * Root of the parsed result. parentGuardian is null when the server returns null for that field.
   */
  data class Data(
    val parentGuardian: ParentGuardian?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        // A null parentGuardian writes a null object rather than skipping the field.
        writer.writeObject(RESPONSE_FIELDS[0], parentGuardian?.marshaller())
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("parentGuardian", "parentGuardian", null, true, null)
      )

      /**
       * readObject calls the lambda only when the field holds an object; otherwise parentGuardian
       * stays null.
       */
      operator fun invoke(reader: ResponseReader): Data = Data(
        parentGuardian = reader.readObject<ParentGuardian>(RESPONSE_FIELDS[0]) { reader ->
          ParentGuardian(reader)
        }
      )

      /**
       * A standalone mapper that gives the same result as calling invoke directly.
       */
      fun Mapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data> {
        override fun map(responseReader: ResponseReader): Data = Data.invoke(responseReader)
      }
    }
  }

  /**
   * The __typename default applies only when the class is built by hand; parsing always takes the
   * value from the response.
   */
  data class ParentGuardian(
    val __typename: String = "ParentGuardian",
    val child: Child?
  ) {
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeObject(RESPONSE_FIELDS[1], child?.marshaller())
      }
    }

    companion object {
      /**
       * The argument map mirrors child(fkey: $childFkey) in the document, tying this field to the
       * childFkey variable when it is resolved.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("child", "child", mapOf<String, Any>(
          "fkey" to mapOf<String, Any>(
            "kind" to "Variable",
            "variableName" to "childFkey"
            )
        ), true, null)
      )

      /**
       * __typename is required, so a response that lacks it makes the !! throw a
       * NullPointerException during parsing.
       */
      operator fun invoke(reader: ResponseReader): ParentGuardian = ParentGuardian(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        child = reader.readObject<Child>(RESPONSE_FIELDS[1]) { reader ->
          Child(reader)
        }
      )

      fun Mapper(): ResponseFieldMapper<ParentGuardian> = object :
          ResponseFieldMapper<ParentGuardian> {
        override fun map(responseReader: ResponseReader): ParentGuardian =
                ParentGuardian.invoke(responseReader)
      }
    }
  }

  /**
   * One level of the nested response; learningContentCategory is null when no category matches the
   * categoryId variable.
   */
  data class Child(
    val __typename: String = "Child",
    val learningContentCategory: LearningContentCategory?
  ) {
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeObject(RESPONSE_FIELDS[1], learningContentCategory?.marshaller())
      }
    }

    companion object {
      /**
       * The id argument is bound to the categoryId variable, matching learningContentCategory(id:
       * $categoryId) in the document.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("learningContentCategory", "learningContentCategory", mapOf<String,
                Any>(
          "id" to mapOf<String, Any>(
            "kind" to "Variable",
            "variableName" to "categoryId"
            )
        ), true, null)
      )

      /**
       * Parsing follows the same pattern as the enclosing levels: a required __typename, then an
       * optional nested object.
       */
      operator fun invoke(reader: ResponseReader): Child = Child(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        learningContentCategory = reader.readObject<LearningContentCategory>(RESPONSE_FIELDS[1]) {
          reader ->
          LearningContentCategory(reader)
        }
      )

      fun Mapper(): ResponseFieldMapper<Child> = object : ResponseFieldMapper<Child> {
        override fun map(responseReader: ResponseReader): Child = Child.invoke(responseReader)
      }
    }
  }

  /**
   * Holds only the paged asset connection for the requested category.
   */
  data class LearningContentCategory(
    val __typename: String = "LearningContentCategory",
    val assets: Assets?
  ) {
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeObject(RESPONSE_FIELDS[1], assets?.marshaller())
      }
    }

    companion object {
      /**
       * Both paging arguments are bound to variables. When those inputs are absent, they are
       * missing from the variable map the field resolves against.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("assets", "assets", mapOf<String, Any>(
          "first" to mapOf<String, Any>(
            "kind" to "Variable",
            "variableName" to "firstPages"
            ),
          "after" to mapOf<String, Any>(
            "kind" to "Variable",
            "variableName" to "after"
            )
        ), true, null)
      )

      operator fun invoke(reader: ResponseReader): LearningContentCategory =
              LearningContentCategory(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        assets = reader.readObject<Assets>(RESPONSE_FIELDS[1]) { reader ->
          Assets(reader)
        }
      )

      fun Mapper(): ResponseFieldMapper<LearningContentCategory> = object :
          ResponseFieldMapper<LearningContentCategory> {
        override fun map(responseReader: ResponseReader): LearningContentCategory =
                LearningContentCategory.invoke(responseReader)
      }
    }
  }

  /**
   * One page of a cursor-based connection. pageInfo is required, while both the edges list and its
   * entries may be null.
   */
  data class Assets(
    val __typename: String = "LearningContentAssetConnection",
    val pageInfo: PageInfo,
    val edges: List<Edge?>?
  ) {
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeObject(RESPONSE_FIELDS[1], pageInfo.marshaller())
        // Null entries in the list are written as null objects, so positions in the list are kept.
        writer.writeList(RESPONSE_FIELDS[2], edges) { value, listItemWriter ->
          value?.forEach { value ->
            listItemWriter.writeObject(value?.marshaller())
          }
        }
      }
    }

    /**
     * Drops null entries but keeps a null list null; for example [e1, null, e2] becomes [e1, e2].
     */
    fun edgesFilterNotNull(): List<Edge>? = edges?.filterNotNull()

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("pageInfo", "pageInfo", null, false, null),
        ResponseField.forList("edges", "edges", null, true, null)
      )

      // A missing pageInfo throws at the !!, which turns a malformed page into a parse failure
      // instead of a half-built Assets.
      operator fun invoke(reader: ResponseReader): Assets = Assets(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        pageInfo = reader.readObject<PageInfo>(RESPONSE_FIELDS[1]) { reader ->
          PageInfo(reader)
        }!!,
        edges = reader.readList<Edge>(RESPONSE_FIELDS[2]) { reader ->
          reader.readObject<Edge> { reader ->
            Edge(reader)
          }
        }
      )

      fun Mapper(): ResponseFieldMapper<Assets> = object : ResponseFieldMapper<Assets> {
        override fun map(responseReader: ResponseReader): Assets = Assets.invoke(responseReader)
      }
    }
  }

  /**
   * Paging state for the connection. endCursor may be null, for example when the page has no
   * edges.
   */
  data class PageInfo(
    val __typename: String = "PageInfo",
    val hasNextPage: Boolean,
    val endCursor: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeBoolean(RESPONSE_FIELDS[1], hasNextPage)
        writer.writeString(RESPONSE_FIELDS[2], endCursor)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forBoolean("hasNextPage", "hasNextPage", null, false, null),
        ResponseField.forString("endCursor", "endCursor", null, true, null)
      )

      /**
       * hasNextPage is non-null in the schema mapping, so the !! throws when the server omits it.
       */
      operator fun invoke(reader: ResponseReader): PageInfo = PageInfo(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        hasNextPage = reader.readBoolean(RESPONSE_FIELDS[1])!!,
        endCursor = reader.readString(RESPONSE_FIELDS[2])
      )

      fun Mapper(): ResponseFieldMapper<PageInfo> = object : ResponseFieldMapper<PageInfo> {
        override fun map(responseReader: ResponseReader): PageInfo =
                PageInfo.invoke(responseReader)
      }
    }
  }

  /**
   * Wraps one asset; node may be null and is then written back as a null object.
   */
  data class Edge(
    val __typename: String = "LearningContentAssetEdge",
    val node: Node?
  ) {
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeObject(RESPONSE_FIELDS[1], node?.marshaller())
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("node", "node", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): Edge = Edge(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        node = reader.readObject<Node>(RESPONSE_FIELDS[1]) { reader ->
          Node(reader)
        }
      )

      fun Mapper(): ResponseFieldMapper<Edge> = object : ResponseFieldMapper<Edge> {
        override fun map(responseReader: ResponseReader): Edge = Edge.invoke(responseReader)
      }
    }
  }

  /**
   * The asset's own fields are not stored here; they live in the assetPreview fragment reached
   * through fragments.
   */
  data class Node(
    val __typename: String = "LearningContentAsset",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
      override fun marshal(writer: ResponseWriter) {
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        // The fragment writes its fields into the same writer, so they come out flat in the node's
        // JSON object rather than nested.
        fragments.marshaller().marshal(writer)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * Fragments is built from the same reader as the node, because the fragment's fields sit in
       * the node object itself.
       */
      operator fun invoke(reader: ResponseReader): Node = Node(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        fragments = Fragments(reader)
      )

      fun Mapper(): ResponseFieldMapper<Node> = object : ResponseFieldMapper<Node> {
        override fun map(responseReader: ResponseReader): Node = Node.invoke(responseReader)
      }
    }

    /**
     * Groups the fragments spread on the node; only assetPreview is spread, and it is required.
     */
    data class Fragments(
      val assetPreview: AssetPreview
    ) {
      fun marshaller(): ResponseFieldMarshaller = object : ResponseFieldMarshaller {
        override fun marshal(writer: ResponseWriter) {
          writer.writeFragment(assetPreview.marshaller())
        }
      }

      companion object {
        /**
         * The fragment field has no type conditions, so the fragment is read for every node.
         */
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        /**
         * A null result from readFragment throws at the !!, so every parsed node carries an
         * AssetPreview.
         */
        operator fun invoke(reader: ResponseReader): Fragments = Fragments(
          assetPreview = reader.readFragment<AssetPreview>(RESPONSE_FIELDS[0]) { reader ->
            AssetPreview(reader)
          }!!
        )

        fun Mapper(): ResponseFieldMapper<Fragments> = object : ResponseFieldMapper<Fragments> {
          override fun map(responseReader: ResponseReader): Fragments =
                  Fragments.invoke(responseReader)
        }
      }
    }
  }

  companion object {
    /**
     * A fixed identifier for this operation, used when the body is built with persisted queries
     * instead of the full document.
     */
    const val OPERATION_ID: String =
        "0ef04e19089e37a059dd9a9c5e7826690378208c417a0825bf64d83fcbd1d111"

    /**
     * Minified once when the class is initialised. ${'$'} puts a literal dollar sign into the raw
     * string, and trimMargin strips the leading | margins before whitespace is collapsed.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          """
          |query GetLearningContentsByCategoryIdForChild(${'$'}categoryId: Int!, ${'$'}childFkey:
          | String!, ${'$'}firstPages: Int, ${'$'}after: String) {
          |  parentGuardian {
          |    __typename
          |    child(fkey: ${'$'}childFkey) {
          |      __typename
          |      learningContentCategory(id: ${'$'}categoryId) {
          |        __typename
          |        assets(first: ${'$'}firstPages, after: ${'$'}after) {
          |          __typename
          |          pageInfo {
          |            __typename
          |            hasNextPage
          |            endCursor
          |          }
          |          edges {
          |            __typename
          |            node {
          |              __typename
          |              ...assetPreview
          |            }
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
     * Must match the operation name declared in QUERY_DOCUMENT, since both identify the same
     * query.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "GetLearningContentsByCategoryIdForChild"
    }
  }
}
