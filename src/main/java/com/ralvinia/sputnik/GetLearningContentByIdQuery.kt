/*
 * Defines an Apollo GraphQL query that fetches one learning content asset by id under the parent
 * guardian, together with a limited list of related assets, and maps the JSON response into nested
 * data classes. The constructor arguments become the request variables. Parsing goes through
 * responseFieldMapper, which starts at Data and descends through ParentGuardian,
 * LearningContentAsset, RelatedAssets, Edge and Node, with each companion invoke reading its own
 * fields from the reader it is handed. Each class also has a marshaller that writes the same
 * fields back out in the same shape, so readers, writers and the query document at the bottom must
 * stay in step.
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
 * assetId is always sent; resultSize defaults to Input.absent(), in which case it is left out of
 * the variables and the server applies the document's default of 3.
 */
data class GetLearningContentByIdQuery(
    val assetId: Int,
    val resultSize: Input<Int> = Input.absent()
) : Query<GetLearningContentByIdQuery.Data, GetLearningContentByIdQuery.Data, Operation.Variables> {

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Data serves as both the raw and the wrapped result type, so wrapping just returns it
   * unchanged.
   */
  override fun wrapData(data: GetLearningContentByIdQuery.Data?): GetLearningContentByIdQuery.Data? = data

  override fun variables(): Operation.Variables = variables

  /**
   * The other parse overloads all end here, where SimpleOperationResponseParser reads the body
   * using this operation's field mapper and the given scalar adapters.
   */
  override fun parse(
    responseBody: BufferedSource,
    scalarTypeAdapters: ScalarTypeAdapters
  ): Response<GetLearningContentByIdQuery.Data> = SimpleOperationResponseParser.parse(responseBody,
      this, scalarTypeAdapters)

  override fun parse(responseBody: BufferedSource):
      Response<GetLearningContentByIdQuery.Data> = parse(responseBody,
      ScalarTypeAdapters.DEFAULT)

  /**
   * Copies the bytes into a fresh okio Buffer so they can go through the BufferedSource overload.
   */
  override fun parse(data: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
      Response<GetLearningContentByIdQuery.Data> = parse(Buffer().write(data), scalarTypeAdapters)

  override fun parse(data: ByteString): Response<GetLearningContentByIdQuery.Data> = parse(data,
      ScalarTypeAdapters.DEFAULT)

  /**
   * Builds a body that carries the full query text and does not use automatic persisted queries.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(
      operation = this, autoPersistQueries = false, withQueryDocument = true,
      scalarTypeAdapters = scalarTypeAdapters
  )

  override fun composeRequestBody(): ByteString = composeRequestBody(ScalarTypeAdapters.DEFAULT)

  /**
   * Lets the caller choose whether to use persisted queries and whether to include the document;
   * the composer takes the operation id and variables from this object.
   */
  override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean,
      scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(
      operation = this, autoPersistQueries = autoPersistQueries, withQueryDocument =
      withQueryDocument, scalarTypeAdapters = scalarTypeAdapters
  )

  /**
   * Response parsing starts at the root Data type, and Data builds every nested type below it.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<GetLearningContentByIdQuery.Data> =
      ResponseFieldMapper { Data.invoke(it) }

  /**
   * Marked transient so the JVM field is skipped by Java serialization. It reads assetId and
   * resultSize from the enclosing query each time it is used.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun marshaller(): InputFieldMarshaller {
        return InputFieldMarshaller { writer ->
            writer.writeInt("assetId",assetId)
            // The marshaller and valueMap must apply the same check, or the request body and the
            // value map would disagree about which variables were sent.
            if (resultSize.defined) {
                writer.writeInt("resultSize",resultSize.value)
            }
        }
    }

    // For example, assetId = 7 with resultSize absent gives {assetId=7}, and with resultSize =
    // Input.optional(5) it gives {assetId=7, resultSize=5}.
    override fun valueMap() = buildMap<String, Any?> {
      put("assetId", assetId)
      if (resultSize.defined) {
        put("resultSize", resultSize.value)
      }
    }
  }

  /**
   * Holds one related asset; its fields come from the assetPreview fragment spread inside node.
   */
  @Suppress("ArrayInDataClass")
  data class Node(
    val __typename: String = "LearningContentAsset",
    val fragments: Fragments
  ) {
    @Suppress("ArrayInDataClass")
    data class Fragments(
      val assetPreview: AssetPreview
    ) {
        companion object {
            /**
             * The fragment field is keyed on __typename, so the reader can check the object's type
             * before building the fragment.
             */
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forFragment("__typename", "__typename", null))
            operator fun invoke(reader: ResponseReader) : Fragments {
                // The !! makes a missing fragment fail with a NullPointerException instead of
                // producing a Fragments without a preview.
                val assetPreview = reader.readFragment<AssetPreview>(RESPONSE_FIELDS[0]) { reader ->
                    AssetPreview.invoke(reader)
                }!!
                return Fragments(
                    assetPreview = assetPreview
                )
            }
            fun Mapper() = ResponseFieldMapper { reader: ResponseReader ->
                Fragments.invoke(reader)
            }
        }

        /**
         * Writes the preview's own fields into the current object, with no wrapping field of their
         * own.
         */
        fun marshaller() = ResponseFieldMarshaller {
            writer ->
            writer.writeFragment(assetPreview.marshaller())
        }

    }

    companion object {
        /**
         * Only index 0 is read and written.
         */
        private val RESPONSE_FIELDS = arrayOf(
            ResponseField.forString("__typename", "__typename", null, false, null), 
            ResponseField.forString("__typename", "__typename", null, false, null))
        operator fun invoke(reader: ResponseReader): Node {
            val __typename = reader.readString(RESPONSE_FIELDS[0])!!
            // Fragments reads from the same reader as the node's own fields, because fields from a
            // fragment spread appear at the same JSON level.
            val fragments = Fragments.invoke(reader)
            return Node(
                __typename = __typename,
                fragments = fragments)
        }
        fun Mapper() = ResponseFieldMapper { reader: ResponseReader ->
            Node.invoke(reader)
        }
    }

    /**
     * The node's own __typename is written first, and the fragment fields are then added to the
     * same writer.
     */
    fun marshaller() = ResponseFieldMarshaller { writer->
        writer.writeString(field = RESPONSE_FIELDS[0], value = __typename)
        fragments.marshaller().marshal(writer)
      }

  }

  @Suppress("ArrayInDataClass")
  data class Edge(
    val __typename: String = "LearningContentAssetEdge",
    val node: Node?
  ) {
    companion object {
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null), 
        ResponseField.forObject("node", "node", null, true, null))
      operator fun invoke(reader: ResponseReader): Edge {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // node is null whenever the response has null for it; the field is declared nullable.
        val node = reader.readObject<Node> (RESPONSE_FIELDS[1]) { reader2: ResponseReader ->
          Node.invoke(reader2)
        }
        return Edge(
          __typename = __typename,
          node = node)
      }

      fun Mapper() = ResponseFieldMapper { reader: ResponseReader ->
        Edge.invoke(reader)
      }
    }

    fun marshaller() = ResponseFieldMarshaller { writer->
        writer.writeString(field = RESPONSE_FIELDS[0], value = __typename)
        // A null node passes a null marshaller, which writes the field as null.
        writer.writeObject(RESPONSE_FIELDS[1], node?.marshaller())
      }
  }

  @Suppress("ArrayInDataClass")
  data class RelatedAssets(
    val __typename: String = "LearningContentAssetConnection",
    val edges: List<Edge?>?
  ) {
    companion object {
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null), 
        ResponseField.forList("edges", "edges", null, true, null))
      operator fun invoke(reader: ResponseReader): RelatedAssets {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // edges comes back null when the list is null in the response. Each item is read as an
        // object through its own nested reader, and items may themselves be null.
        val edges = reader.readList<Edge> (RESPONSE_FIELDS[1]) { reader2: ResponseReader.ListItemReader ->
          reader2.readObject<Edge> { reader3: ResponseReader -> 
            Edge.invoke(reader3)
          }
        }
        return RelatedAssets(
          __typename = __typename,
          edges = edges)
      }

      fun Mapper() = ResponseFieldMapper { reader: ResponseReader ->
        RelatedAssets.invoke(reader)
      }
    }

    fun marshaller() = ResponseFieldMarshaller { writer->
        writer.writeString(field = RESPONSE_FIELDS[0], value = __typename)
        // Writes the list item by item and keeps null items as null entries; a null list is
        // written as null.
        writer.writeList(RESPONSE_FIELDS[1],edges) {
            value,
            listItemWriter->
                value?.forEach() { value->
                    listItemWriter.writeObject(value?.marshaller())
                }
            }
        }
        /**
         * Drops null entries and keeps null for a missing list. For example, [e1, null, e2]
         * becomes [e1, e2].
         */
        fun edgesFilterNotNull(): List<Edge>? = edges?.filterNotNull()

  }

  /**
   * The requested asset. Its own fields and relatedAssets are read alongside the preview fields
   * from the same fragment spread.
   */
  @Suppress("ArrayInDataClass")
  data class LearningContentAsset(
    val __typename: String = "LearningContentAsset",
    val documentUrl: String?,
    val documentHtml: String?,
    val relatedAssets: RelatedAssets?,
    val fragments: Fragments
  ) {
    @Suppress("ArrayInDataClass")
    data class Fragments(
      val assetPreview: AssetPreview
    ) {
        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forFragment("__typename", "__typename", null))
            operator fun invoke(reader: ResponseReader) : Fragments {
                val assetPreview = reader.readFragment<AssetPreview>(RESPONSE_FIELDS[0]) { reader ->
                    AssetPreview.invoke(reader)
                }!!
                return Fragments(
                    assetPreview = assetPreview
                )
            }
            fun Mapper() = ResponseFieldMapper { reader: ResponseReader ->
                Fragments.invoke(reader)
            }
        }

        fun marshaller() = ResponseFieldMarshaller {
            writer ->
            writer.writeFragment(assetPreview.marshaller())
        }

    }

    companion object {
      /**
       * The relatedAssets entry records that its first argument is bound to the resultSize
       * variable, matching relatedAssets(first: $resultSize) in the document. Only indexes 0 to 3
       * are read.
       */
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null), 
        ResponseField.forString("documentUrl", "documentUrl", null, true, null), 
        ResponseField.forString("documentHtml", "documentHtml", null, true, null), 
        ResponseField.forObject("relatedAssets", "relatedAssets",
          mapOf("first" to
              mapOf("kind" to "Variable",
                "variableName" to "resultSize")), true, null), 
        ResponseField.forString("__typename", "__typename", null, false, null))
      operator fun invoke(reader: ResponseReader): LearningContentAsset {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // documentUrl and documentHtml are nullable and may be null in the response.
        val documentUrl = reader.readString(RESPONSE_FIELDS[1])
        val documentHtml = reader.readString(RESPONSE_FIELDS[2])
        val relatedAssets = reader.readObject<RelatedAssets> (RESPONSE_FIELDS[3]) { reader2: ResponseReader ->
          RelatedAssets.invoke(reader2)
        }
        // Fragments is read after the plain fields, from the same reader.
        val fragments = Fragments.invoke(reader)
        return LearningContentAsset(
          __typename = __typename,
          documentUrl = documentUrl,
          documentHtml = documentHtml,
          relatedAssets = relatedAssets,
          fragments = fragments)
      }

      fun Mapper() = ResponseFieldMapper { reader: ResponseReader ->
        LearningContentAsset.invoke(reader)
      }
    }

    /**
     * Writes the four declared fields in field order, then the fragment fields into the same
     * writer.
     */
    fun marshaller() = ResponseFieldMarshaller { writer->
        writer.writeString(field = RESPONSE_FIELDS[0], value = __typename)
        writer.writeString(field = RESPONSE_FIELDS[1], value = documentUrl)
        writer.writeString(field = RESPONSE_FIELDS[2], value = documentHtml)
        writer.writeObject(RESPONSE_FIELDS[3], relatedAssets?.marshaller())
        fragments.marshaller().marshal(writer)
      }

  }

  @Suppress("ArrayInDataClass")
  data class ParentGuardian(
    val __typename: String = "ParentGuardian",
    val learningContentAsset: LearningContentAsset?
  ) {
    companion object {
      /**
       * The learningContentAsset entry binds its id argument to the assetId variable, as in
       * learningContentAsset(id: $assetId).
       */
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null), 
        ResponseField.forObject("learningContentAsset", "learningContentAsset",
          mapOf("id" to
              mapOf("kind" to "Variable",
                "variableName" to "assetId")), true, null))
      operator fun invoke(reader: ResponseReader): ParentGuardian {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // This is null when the server returns null for the asset, for example when no asset
        // matches the id.
        val learningContentAsset = reader.readObject<LearningContentAsset> (RESPONSE_FIELDS[1]) { reader2: ResponseReader ->
          LearningContentAsset.invoke(reader2)
        }
        return ParentGuardian(
          __typename = __typename,
          learningContentAsset = learningContentAsset)
      }

      fun Mapper() = ResponseFieldMapper { reader: ResponseReader ->
        ParentGuardian.invoke(reader)
      }
    }

    fun marshaller() = ResponseFieldMarshaller { writer->
        writer.writeString(field = RESPONSE_FIELDS[0], value = __typename)
        writer.writeObject(RESPONSE_FIELDS[1], learningContentAsset?.marshaller())
      }

  }

  /**
   * Root of the response. parentGuardian is nullable, so callers must handle a response that has
   * no guardian object.
   */
  @Suppress("ArrayInDataClass")
  data class Data(
    val parentGuardian: ParentGuardian?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller {
            // A null guardian passes a null marshaller, so the field is written as null.
            writer->writer.writeObject(RESPONSE_FIELDS[0], parentGuardian?.marshaller())
        }
    }
    companion object {
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forObject("parentGuardian", "parentGuardian", null, true, null))
      operator fun invoke(reader: ResponseReader): Data {
        val parentGuardian = reader.readObject<ParentGuardian> (RESPONSE_FIELDS[0]) { reader2: ResponseReader ->
          ParentGuardian.invoke(reader2)
        }
        return Data(
          parentGuardian = parentGuardian)
      }

      fun Mapper() = ResponseFieldMapper { reader: ResponseReader ->
        Data.invoke(reader)
      }
    }

  }


  companion object {
    /**
     * Returned by operationId(); the request composer uses it when automatic persisted queries are
     * requested.
     */
    const val OPERATION_ID: String =
        "1038c2084a28ccaf410360020e4fa1ee7e40e68dd5eee133c3533667a4eccd3c"

    val OPERATION_NAME: OperationName = object : OperationName {
        override fun name(): String {
            return "GetLearningContentById"
        }
    }

    /**
     * trimMargin strips the leading pipe margins, and ${'$'} puts a literal dollar sign into the
     * raw string. The result is then minified to reduce whitespace. Both the asset and each
     * related node spread assetPreview, so they share the same preview fields.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
        |query GetLearningContentById(${'$'}assetId: Int!, ${'$'}resultSize: Int = 3) {
        |  parentGuardian {
        |    __typename
        |    learningContentAsset(id: ${'$'}assetId) {
        |      __typename
        |      ...assetPreview
        |      documentUrl
        |      documentHtml
        |      relatedAssets(first: ${'$'}resultSize) {
        |        __typename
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
  }
}
