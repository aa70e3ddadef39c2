/*
 * Defines an Apollo Android GraphQL query that fetches the parent guardian's learning content
 * categories, each with a limited number of asset previews, plus the data classes the response
 * maps into. A request is built from QUERY_DOCUMENT, the variables object and the
 * composeRequestBody overloads. A response goes through SimpleOperationResponseParser, which calls
 * responseFieldMapper to build Data; Data then builds ParentGuardian, LearningContentCategory,
 * Assets, Edge, Node and Node.Fragments in turn, each reading through its companion's
 * RESPONSE_FIELDS. Each class's marshaller writes those same fields back by the same indexes, so
 * changing a field means changing its reader, its writer and the document together.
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
 * resultSize defaults to Input.absent(), which leaves the variable out of the request so the
 * document's default of 3 applies; passing an Input holding 10 instead caps each category's assets
 * at 10 edges.
 */
data class GetLearningContentCategoriesWithAssetsQuery(
    val resultSize: Input<Int> = Input.absent()
) : Query<GetLearningContentCategoriesWithAssetsQuery.Data, GetLearningContentCategoriesWithAssetsQuery.Data, Operation.Variables> {
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // Only a defined input is added: an absent one yields an empty map, while a defined input
        // whose value is null still adds "resultSize" mapped to null, sending an explicit null
        // rather than omitting it.
        override fun valueMap(): Map<String, Any?> {
            val result = mutableMapOf<String, Any?>()
            if (resultSize.defined) {
                result["resultSize"] = resultSize.value
            }

            return result
        }

        // Writes the same rule into the JSON request body and must stay in step with valueMap so
        // the body and the variable map agree.
        override fun marshaller(): InputFieldMarshaller {
            return InputFieldMarshaller {
                if (resultSize.defined) {
                    it.writeInt("resultSize", resultSize.value)
                }
            }
        }
    }

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun variables(): Operation.Variables = variables

    override fun name(): OperationName = OPERATION_NAME

    /**
     * Used by the response parser for the top-level data object; it hands the reader to Data's
     * companion invoke, which walks the whole tree.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { responseReader ->
      Data(responseReader)
    }

    /**
     * Every other parse overload ends here: a ByteString is wrapped in a Buffer and a missing
     * adapter set becomes ScalarTypeAdapters.DEFAULT, so custom scalar adapters only apply when
     * passed explicitly.
     */
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
      return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
    }

    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
      return parse(Buffer().write(byteString), scalarTypeAdapters)
    }

    override fun parse(source: BufferedSource): Response<Data> {
      return parse(source, ScalarTypeAdapters.DEFAULT)
    }

    override fun parse(byteString: ByteString): Response<Data> {
      return parse(byteString, ScalarTypeAdapters.DEFAULT)
    }

    /**
     * Both short overloads send the full query text with automatic persisted queries off (false,
     * true); the three-argument overload lets a caller choose other flags.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
      return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
    }

    override fun composeRequestBody(): ByteString {
      return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)
    }

    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters): ByteString {
      return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
    }

    override fun operationId(): String = OPERATION_ID

    /**
     * Data is returned unchanged, so this query's data type and its wrapped data type are the same
     * class.
     */
    override fun wrapData(data: Data?): Data? = data

    /**
     * Both the category list and its elements may be null, matching the nullable list declared in
     * RESPONSE_FIELDS.
     */
    data class ParentGuardian(
        val __typename: String = "ParentGuardian",
        val learningContentCategories: List<LearningContentCategory?>?
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                // Null elements are written as null objects, so a list like [a, null, b] keeps its
                // length and positions when marshalled.
                writer.writeList(RESPONSE_FIELDS[1], learningContentCategories) { value, listItemWriter ->
                    value?.forEach { listItemWriter.writeObject(it?.marshaller()) }
                }
            }
        }

        /**
         * Drops null entries but leaves a null list as null; [a, null, b] becomes [a, b].
         */
        fun learningContentCategoriesFilterNotNull() = learningContentCategories?.filterNotNull()

        companion object {
            // invoke and marshaller both address these entries by index, so reordering or
            // inserting one means updating every index use in this class.
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forList("learningContentCategories", "learningContentCategories", null,
                       true, null)
            )

            operator fun invoke(reader: ResponseReader): ParentGuardian = reader.run {
                // __typename is declared non-nullable (false in forString), so the !! throws
                // NullPointerException if the response gives null for it.
                val __typename = readString(RESPONSE_FIELDS[0])!!
                // Yields null when the list field itself is null; each element is read as its own
                // nested object through LearningContentCategory's invoke.
                val learningContentCategories = readList<LearningContentCategory>(RESPONSE_FIELDS[1]) {
                    it.readObject<LearningContentCategory> { reader ->
                        LearningContentCategory(reader)
                    }
                }

                ParentGuardian(__typename, learningContentCategories)
            }

            fun Mapper(): ResponseFieldMapper<ParentGuardian> = ResponseFieldMapper { responseReader ->
              ParentGuardian(responseReader)
            }
        }
    }

    /**
     * name, id and assets are all nullable, so a category with only __typename still parses.
     */
    data class LearningContentCategory(
        val __typename: String = "LearningContentCategory",
        val name: String?,
        val id: Int?,
        val assets: Assets?
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeString(RESPONSE_FIELDS[1], name)
                writer.writeInt(RESPONSE_FIELDS[2], id)
                writer.writeObject(RESPONSE_FIELDS[3], assets?.marshaller())
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("name", "name", null, true, null),
                ResponseField.forInt("id", "id", null, true, null),
                ResponseField.forObject("assets", "assets",  mapOf<String, Any?>(
                    "first" to  mapOf<String, Any?>(
                        "kind" to "Variable",
                        "variableName" to "resultSize"
                    )
                ), true, null)
            )

            /**
             * Fields are read in RESPONSE_FIELDS order; a null name, id or assets passes through
             * as null without error.
             */
            operator fun invoke(reader: ResponseReader): LearningContentCategory = reader.run {
                val __typename = readString(RESPONSE_FIELDS[0])!!
                val name = readString(RESPONSE_FIELDS[1])
                val id = readInt(RESPONSE_FIELDS[2])
                val assets = readObject<Assets>(RESPONSE_FIELDS[3]) { reader ->
                    Assets(reader)
                }

                LearningContentCategory(__typename, name, id, assets)
            }

            fun Mapper(): ResponseFieldMapper<LearningContentCategory> = ResponseFieldMapper { responseReader ->
              LearningContentCategory(responseReader)
            }
        }
    }

    /**
     * A connection whose edges list and its entries are both nullable.
     */
    data class Assets(
        val __typename: String = "LearningContentAssetConnection",
        val edges: List<Edge?>?
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeList(RESPONSE_FIELDS[1], edges) { value, listItemWriter ->
                    value?.forEach { listItemWriter.writeObject(it?.marshaller()) }
                }
            }
        }

        /**
         * Same filtering as the category list: nulls dropped, a null list stays null.
         */
        fun edgesFilterNotNull() = edges?.filterNotNull()

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forList("edges", "edges", null, true, null)
            )

            operator fun invoke(reader: ResponseReader): Assets = reader.run {
                val __typename = readString(RESPONSE_FIELDS[0])!!
                val edges = readList<Edge>(RESPONSE_FIELDS[1]) {
                    it.readObject<Edge> { reader ->
                        Edge(reader)
                    }
                }

                Assets(__typename, edges)
            }

            fun Mapper(): ResponseFieldMapper<Assets> = ResponseFieldMapper { responseReader ->
              Assets(responseReader)
            }
        }
    }

    /**
     * One entry in the asset connection; node may be null.
     */
    data class Edge(
        val __typename: String = "LearningContentAssetEdge",
        val node: Node?
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeObject(RESPONSE_FIELDS[1], node?.marshaller())
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forObject("node", "node", null, true, null)
            )

            operator fun invoke(reader: ResponseReader): Edge = reader.run {
                val __typename = readString(RESPONSE_FIELDS[0])!!
                val node = readObject<Node>(RESPONSE_FIELDS[1]) { reader ->
                    Node(reader)
                }

                Edge(__typename, node)
            }

            fun Mapper(): ResponseFieldMapper<Edge> = ResponseFieldMapper { responseReader ->
              Edge(responseReader)
            }
        }
    }

    /**
     * Holds no asset fields itself; they live in the AssetPreview inside the non-null fragments.
     */
    data class Node(
        val __typename: String = "LearningContentAsset",
        val fragments: Fragments
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                // Fragments write into the same writer, so AssetPreview's fields land beside
                // __typename in the one node object rather than in a nested one.
                fragments.marshaller().marshal(writer)
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("__typename", "__typename", null, false, null)
            )

            operator fun invoke(reader: ResponseReader): Node = reader.run {
                val __typename = readString(RESPONSE_FIELDS[0])!!
                // Fragments read from the same reader as the node, so the fragment sees the node's
                // own fields.
                val fragments = Fragments(reader)

                Node(__typename, fragments)
            }

            fun Mapper(): ResponseFieldMapper<Node> = ResponseFieldMapper { responseReader ->
              Node(responseReader)
            }
        }

        data class Fragments(
            val assetPreview: AssetPreview
        ) {
            fun marshaller(): ResponseFieldMarshaller {
                return ResponseFieldMarshaller { writer ->
                    writer.writeFragment(assetPreview.marshaller())
                }
            }

            companion object {
                private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", null)
                )

                operator fun invoke(reader: ResponseReader): Node.Fragments = reader.run {
                    val assetPreview = readFragment<AssetPreview>(RESPONSE_FIELDS[0]) { reader ->
                        AssetPreview(reader)
                    }!!

                    Node.Fragments(assetPreview)
                }

                fun Mapper(): ResponseFieldMapper<Node.Fragments> = ResponseFieldMapper { responseReader ->
                  Node.Fragments(responseReader)
                }
            }
        }
    }

    /**
     * Root of the response; parentGuardian is null when the response's parentGuardian is null.
     */
    data class Data(
        val parentGuardian: ParentGuardian?
    ) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeObject(RESPONSE_FIELDS[0], parentGuardian?.marshaller())
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject("parentGuardian", "parentGuardian", null, true, null)
            )

            operator fun invoke(reader: ResponseReader): Data = reader.run {
                // The nested readers run depth-first from here, so one failing !! further down
                // aborts the whole parse.
                val parentGuardian = readObject<ParentGuardian>(RESPONSE_FIELDS[0]) { reader ->
                    ParentGuardian(reader)
                }

                Data(parentGuardian)
            }

            fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { responseReader ->
              Data(responseReader)
            }
        }
    }

    companion object {
        const val OPERATION_ID: String = "84c45cf4be0ba9557c26674585d114081a1d0dea5fcdd3657baa11b7e7320706"

        /**
         * ${'$'} puts a literal dollar sign into the raw string, trimMargin strips the leading
         * bars, and the result is minified once when the companion is initialized. The $resultSize
         * default of 3 is what an absent Input yields.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          """
          |query GetLearningContentCategoriesWithAssets(${'$'}resultSize: Int = 3) {
          |  parentGuardian {
          |    __typename
          |    learningContentCategories {
          |      __typename
          |      name
          |      id
          |      assets(first: ${'$'}resultSize) {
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
          """.trimMargin())

        /**
         * Its name matches the query name declared in QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String ="GetLearningContentCategoriesWithAssets"
        }
    }
}
