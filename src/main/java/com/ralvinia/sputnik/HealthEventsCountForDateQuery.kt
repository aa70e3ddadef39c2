/*
 * Describes one Apollo GraphQL query that asks for the parentGuardian's childEvents within a date
 * range, optionally narrowed by child keys and categories, and maps the reply into nested
 * immutable data classes. The outer class holds the variables, exposes the minified document,
 * operation id and name, and builds request bodies; Apollo calls variables() to serialize the
 * inputs and responseFieldMapper() or parse() to turn the JSON reply into Data. Reading descends
 * Data, ParentGuardian, ChildEvents, then PageInfo and Edge, then Node, each through its companion
 * invoke and a private RESPONSE_FIELDS array. Each class's marshaller indexes that same array to
 * write the same shape back out.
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
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.ralvinia.sputnik.type.ChildEventCategory
import com.ralvinia.sputnik.type.CustomType
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Only the optional filters use Input, so callers can leave them out of the request entirely;
 * startDate, endDate and first are always sent because the document declares them non-null. The
 * type parameters make Data both the raw and the wrapped result, which is why wrapData below
 * returns its argument unchanged.
 */
data class HealthEventsCountForDateQuery(
    val childFkeys: Input<List<String>> = Input.absent(),
    val categories: Input<List<ChildEventCategory?>> = Input.absent(),
    val startDate: Any,
    val endDate: Any,
    val first: Int
) : Query<HealthEventsCountForDateQuery.Data, HealthEventsCountForDateQuery.Data, Operation.Variables> {

    companion object {
        const val OPERATION_ID: String = "2a8761291d2e0c5de81268eda9fef1b7616a8eedd39c159cd7cc1bf94a9e3146"

        /**
         * The minimized GraphQL document being sent to the server to save a few bytes.
         * The un-minimized version is:
         *
         * query HealthEventsCountForDate(
         *   $childFkeys: [String]
         *   $categories: [ChildEventCategory]
         *   $startDate: Date!
         *   $endDate: Date!
         *   $first: Int!
         * ) {
         *   parentGuardian {
         *     __typename
         *     childEvents(
         *       childFkey: $childFkeys
         *       first: $first
         *       dateRange: {
         *         first: $startDate
         *         last: $endDate
         *       }
         *       categories: $categories
         *       version: "2021-02-01"
         *     ) {
         *       __typename
         *       pageInfo {
         *         __typename
         *         endCursor
         *         hasNextPage
         *       }
         *       edges {
         *         __typename
         *         node {
         *           __typename
         *           id
         *         }
         *       }
         *     }
         *   }
         * }
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
                "query HealthEventsCountForDate(\$childFkeys: [String], \$categories: [ChildEventCategory], \$startDate: Date!, \$endDate: Date!, \$first: Int!) {\n"
                + "  parentGuardian {\n"
                + "    __typename\n"
                + "    childEvents(childFkey: \$childFkeys, first: \$first, dateRange: {first: \$startDate, last: \$endDate}, categories: \$categories, version: \"2021-02-01\") {\n"
                + "      __typename\n"
                + "      pageInfo {\n"
                + "        __typename\n"
                + "        endCursor\n"
                + "        hasNextPage\n"
                + "      }\n"
                + "      edges {\n"
                + "        __typename\n"
                + "        node {\n"
                + "          __typename\n"
                + "          id\n"
                + "        }\n"
                + "      }\n"
                + "    }\n"
                + "  }\n"
                + "}"
            )

        /**
         * The returned name has to match the operation name written in QUERY_DOCUMENT, since both
         * identify the same operation.
         */
        val OPERATION_NAME: OperationName =
            object : OperationName {
                override fun name(): String {
                    return "HealthEventsCountForDate"
                }
            }
    }

    override fun operationId(): String {
        return OPERATION_ID
    }

    override fun queryDocument(): String {
        return QUERY_DOCUMENT
    }

    override fun name(): OperationName {
        return OPERATION_NAME
    }

    /**
     * Data is used both as the server-shaped type and as the type handed to callers, so no
     * conversion is needed here.
     */
    override fun wrapData(data: Data?): Data? = data

    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        override fun valueMap(): Map<String, Any?> {
            val result = mutableMapOf<String, Any?>()
            // Absent and present-but-null Inputs differ here: Input.absent() leaves the key out of
            // the map, while a defined Input holding null puts the key in with a null value.
            if (childFkeys.defined) {
                result["childFkeys"] = childFkeys.value
            }
            if (categories.defined) {
                result["categories"] = categories.value
            }
            // Required variables are added unconditionally, so these three keys are always in the
            // map whatever the optional filters hold.
            result["startDate"] = startDate
            result["endDate"] = endDate
            result["first"] = first
            return result
        }

        override fun marshaller(): InputFieldMarshaller {
            return InputFieldMarshaller.invoke { writer ->
                if (childFkeys.defined) {
                    // The same defined check as in valueMap keeps both serializations in step; a
                    // defined Input with a null list writes an explicit null instead of a
                    // ListWriter.
                    writer.writeList("childFkeys", childFkeys.value?.let { values -> InputFieldWriter.ListWriter.invoke { listItemWriter -> values.forEach { value -> listItemWriter.writeString(value) } } })
                }
                if (categories.defined) {
                    // Enum entries travel as their rawValue strings; a null element in the list is
                    // written as a null string item, so its position is kept.
                    writer.writeList("categories", categories.value?.let { values -> InputFieldWriter.ListWriter.invoke { listItemWriter -> values.forEach { value -> listItemWriter.writeString(value?.rawValue) } } })
                }
                // startDate and endDate are typed Any, so their conversion rests on the adapter
                // registered for CustomType.DATE in the ScalarTypeAdapters used at write time; a
                // value that adapter cannot handle fails only when the body is composed.
                writer.writeCustom("startDate", CustomType.DATE, startDate)
                writer.writeCustom("endDate", CustomType.DATE, endDate)
                writer.writeInt("first", first)
            }
        }
    }

    override fun variables(): Operation.Variables {
        return variables
    }

    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        // Reading starts at the root Data, which reads down through every nested type in turn.
        return ResponseFieldMapper { responseReader -> Data.invoke(responseReader) }
    }

    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        // The other parse overloads end up here, so this is where the reply is mapped into Data
        // using responseFieldMapper().
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
    }

    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        // A ByteString is wrapped in an okio Buffer so it can go through the BufferedSource
        // overload.
        return parse(Buffer().write(byteString), scalarTypeAdapters)
    }

    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> {
        // With no adapters given, ScalarTypeAdapters.DEFAULT is used; for the DATE custom type
        // this works only if the default set can handle it.
        return parse(source, ScalarTypeAdapters.DEFAULT)
    }

    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> {
        return parse(byteString, ScalarTypeAdapters.DEFAULT)
    }

    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        // The shorter overloads fix autoPersistQueries to false and withQueryDocument to true, so
        // the full query text is always included in those bodies.
        return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
    }

    override fun composeRequestBody(): ByteString {
        return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)
    }

    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString {
        // Lets the caller pick persisted-query behaviour and whether the document text is sent;
        // all three overloads delegate to the same composer with this instance as the operation.
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
    }

    /**
     * Root of the response tree; parentGuardian is nullable because its field is declared optional
     * in RESPONSE_FIELDS.
     */
    data class Data(val parentGuardian: ParentGuardian?) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeObject(RESPONSE_FIELDS[0], parentGuardian?.marshaller())
            }
        }

        companion object {
            /**
             * The fourth argument true marks the field optional, matching the nullable
             * parentGuardian property; marshaller and invoke both read index 0.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> =
                arrayOf(
                    ResponseField.forObject(
                        "parentGuardian",
                        "parentGuardian",
                        null,
                        true,
                        null
                    )
                )

            operator fun invoke(reader: ResponseReader): Data {
                // A missing or null parentGuardian in the reply gives a Data whose parentGuardian
                // is null rather than an error.
                return Data(parentGuardian = reader.readObject(RESPONSE_FIELDS[0]) { reader ->
                    ParentGuardian.invoke(reader)
                })
            }

            fun Mapper(): ResponseFieldMapper<Data> {
                return ResponseFieldMapper { responseReader -> invoke(responseReader) }
            }
        }
    }

    /**
     * The __typename default only matters when an instance is built by hand; invoke always takes
     * the value from the response.
     */
    data class ParentGuardian(val __typename: String = "ParentGuardian", val childEvents: ChildEvents?) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeObject(RESPONSE_FIELDS[1], childEvents?.marshaller())
            }
        }

        companion object {
            /**
             * The arguments map for childEvents copies the arguments written in QUERY_DOCUMENT:
             * each Variable entry names a key that variables() produces, dateRange nests two of
             * them, and version is a literal. Renaming a variable or changing an argument means
             * editing the document, valueMap, the marshaller and this map together, or they will
             * disagree.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> =
                arrayOf(
                    ResponseField.forString(
                        "__typename",
                        "__typename",
                        null,
                        false,
                        null
                    ),
                    ResponseField.forObject(
                        "childEvents",
                        "childEvents",
                        mapOf(
                            "childFkey" to mapOf(
                                "kind" to "Variable",
                                "variableName" to "childFkeys"
                            ),
                            "first" to mapOf(
                                "kind" to "Variable",
                                "variableName" to "first"
                            ),
                            "dateRange" to mapOf(
                                "first" to mapOf(
                                    "kind" to "Variable",
                                    "variableName" to "startDate"
                                ),
                                "last" to mapOf(
                                    "kind" to "Variable",
                                    "variableName" to "endDate"
                                )
                            ),
                            "categories" to mapOf(
                                "kind" to "Variable",
                                "variableName" to "categories"
                            ),
                            "version" to "2021-02-01"
                        ),
                        true,
                        null
                    )
                )

            /**
             * __typename is declared required, so a reply that omits it makes the !! throw a
             * NullPointerException; a missing childEvents just gives null.
             */
            operator fun invoke(reader: ResponseReader): ParentGuardian {
                return ParentGuardian(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    childEvents = reader.readObject(RESPONSE_FIELDS[1]) { readObject ->
                        ChildEvents.invoke(
                            readObject
                        )
                    }
                )
            }

            fun Mapper(): ResponseFieldMapper<ParentGuardian> {
                return ResponseFieldMapper { responseReader -> invoke(responseReader) }
            }
        }
    }

    /**
     * pageInfo is non-null while edges and each of its items may be null, matching the optional
     * flags in RESPONSE_FIELDS below.
     */
    data class ChildEvents(
        val __typename: String = "ChildEventConnection",
        val pageInfo: PageInfo,
        val edges: List<Edge?>?
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeObject(RESPONSE_FIELDS[1], pageInfo.marshaller())
                // A null edges list is written through the same call, and each null item in it is
                // written as a null object, so the list keeps its length and order.
                writer.writeList(RESPONSE_FIELDS[2], edges) { value, listItemWriter ->
                    value?.forEach { value_ ->
                        listItemWriter.writeObject(value_?.marshaller())
                    }
                }
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> =
                arrayOf(
                    ResponseField.forString(
                        "__typename",
                        "__typename",
                        null,
                        false,
                        null
                    ),
                    ResponseField.forObject(
                        "pageInfo",
                        "pageInfo",
                        null,
                        false,
                        null
                    ),
                    ResponseField.forList(
                        "edges",
                        "edges",
                        null,
                        true,
                        null
                    )
                )

            /**
             * pageInfo is required, so the !! throws if the reply lacks it; edges are read item by
             * item, each through Edge.invoke, keeping null items in place.
             */
            operator fun invoke(reader: ResponseReader): ChildEvents {
                return ChildEvents(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    pageInfo = reader.readObject(RESPONSE_FIELDS[1]) { readObject ->
                        PageInfo.invoke(
                            readObject
                        )
                    }!!,
                    edges = reader.readList(RESPONSE_FIELDS[2]) { reader ->
                        reader.readObject { reader -> Edge.invoke(reader) }
                    }
                )
            }

            fun Mapper(): ResponseFieldMapper<ChildEvents> {
                return ResponseFieldMapper { responseReader -> invoke(responseReader) }
            }
        }

        /**
         * Drops null items but keeps null for a null list: edges [e1, null, e2] gives [e1, e2],
         * and null edges give null rather than an empty list.
         */
        fun edgesFilterNotNull(): List<Edge>? = edges?.filterNotNull()
    }

    /**
     * endCursor may be null, while hasNextPage is required.
     */
    data class PageInfo(
        val __typename: String = "PageInfo",
        val endCursor: String?,
        val hasNextPage: Boolean
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeString(RESPONSE_FIELDS[1], endCursor)
                writer.writeBoolean(RESPONSE_FIELDS[2], hasNextPage)
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> =
                arrayOf(
                    ResponseField.forString(
                        "__typename",
                        "__typename",
                        null,
                        false,
                        null
                    ),
                    ResponseField.forString(
                        "endCursor",
                        "endCursor",
                        null,
                        true,
                        null
                    ),
                    ResponseField.forBoolean(
                        "hasNextPage",
                        "hasNextPage",
                        null,
                        false,
                        null
                    )
                )

            /**
             * Both __typename and hasNextPage are forced with !!, so a reply lacking either
             * throws, while a missing endCursor becomes null.
             */
            operator fun invoke(reader: ResponseReader): PageInfo {
                return PageInfo(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    endCursor = reader.readString(RESPONSE_FIELDS[1]),
                    hasNextPage = reader.readBoolean(RESPONSE_FIELDS[2])!!
                )
            }

            fun Mapper(): ResponseFieldMapper<PageInfo> {
                return ResponseFieldMapper { responseReader -> invoke(responseReader) }
            }
        }
    }

    /**
     * node is nullable because its response field is optional, so an edge can exist without a
     * node.
     */
    data class Edge(val __typename: String = "ChildEventEdge", val node: Node?) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeObject(RESPONSE_FIELDS[1], node?.marshaller())
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> =
                arrayOf(
                    ResponseField.forString(
                        "__typename",
                        "__typename",
                        null,
                        false,
                        null
                    ),
                    ResponseField.forObject(
                        "node",
                        "node",
                        null,
                        true,
                        null
                    )
                )

            operator fun invoke(reader: ResponseReader): Edge {
                return Edge(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    node = reader.readObject(RESPONSE_FIELDS[1]) { readObject ->
                        Node.invoke(
                            readObject
                        )
                    }
                )
            }

            fun Mapper(): ResponseFieldMapper<Edge> {
                return ResponseFieldMapper { responseReader -> invoke(responseReader) }
            }
        }
    }

    /**
     * id is read as a nullable Int; it is the only field asked for on each node besides
     * __typename.
     */
    data class Node(val __typename: String = "ChildEvent", val id: Int?) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                // A null id is passed through and written as a null value.
                writer.writeInt(RESPONSE_FIELDS[1], id)
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> =
                arrayOf(
                    ResponseField.forString(
                        "__typename",
                        "__typename",
                        null,
                        false,
                        null
                    ),
                    ResponseField.forInt(
                        "id",
                        "id",
                        null,
                        true,
                        null
                    )
                )

            /**
             * Only __typename is forced here; a missing or null id gives a Node with id null.
             */
            operator fun invoke(reader: ResponseReader): Node {
                return Node(
                    __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                    id = reader.readInt(RESPONSE_FIELDS[1])
                )
            }

            fun Mapper(): ResponseFieldMapper<Node> {
                return ResponseFieldMapper { responseReader -> invoke(responseReader) }
            }
        }
    }
}
