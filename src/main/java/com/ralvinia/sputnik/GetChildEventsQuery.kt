/*
 * Defines a GraphQL query for a parent guardian's child events on the Apollo Android runtime: the
 * constructor arguments become operation variables, QUERY_DOCUMENT holds the query text, and parse
 * turns a JSON response into nested data classes. Requests go through composeRequestBody, which
 * reads variables() together with the document. Responses go through parse into Data.invoke, which
 * descends through ParentGuardian, ChildEvents, Edge and Node, each reading its fields by index
 * from a private RESPONSE_FIELDS array. Each nested class also has a marshaller() that writes its
 * fields back through the same array, so the array, the selection set in QUERY_DOCUMENT and the
 * read and write code must stay in step. The mapper classes and VariablesMarshaller at the end
 * wrap the same companion invoke functions and variable writing as separate objects.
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
import com.ralvinia.sputnik.type.ChildEventAction
import com.ralvinia.sputnik.type.ChildEventCategory
import com.ralvinia.sputnik.type.CustomType
import com.ralvinia.sputnik.type.SortBy
import java.io.IOException
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Holds the variables for one request. startDate, endDate and first are required, while the
 * Input-wrapped arguments default to Input.absent() and are then left out of the request entirely.
 * Because it is a data class, two queries with the same arguments are equal and hash alike, and
 * copy with a new after value repeats a request with otherwise identical arguments.
 */
data class GetChildEventsQuery(
        val childFkeys: Input<List<String?>> = Input.absent(),
        val categories: Input<List<ChildEventCategory?>> = Input.absent(),
        val startDate: Any,
        val endDate: Any,
        val first: Int,
        val after: Input<String> = Input.absent(),
        val sortBy: Input<List<SortBy?>> = Input.absent()
) : Query<GetChildEventsQuery.Data, GetChildEventsQuery.Data, Operation.Variables> {
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // Builds the variable map that the variable references in ParentGuardian's childEvents
        // argument map resolve against. Required variables are always put, and each optional one
        // only when defined. An absent after leaves no "after" key, while Input.fromNullable(null)
        // puts "after" -> null. For example, first = 20 with only after defined gives the keys
        // startDate, endDate, first and after. Values go in as held, so categories and sortBy stay
        // enum and input objects rather than raw strings.
        override fun valueMap(): Map<String, Any?> {
            val result = mutableMapOf<String, Any?>()
            if (childFkeys.defined) {
                result["childFkeys"] = childFkeys.value
            }
            if (categories.defined) {
                result["categories"] = categories.value
            }
            result["startDate"] = startDate
            result["endDate"] = endDate
            result["first"] = first
            if (after.defined) {
                result["after"] = after.value
            }
            if (sortBy.defined) {
                result["sortBy"] = sortBy.value
            }
            return result
        }

        // Writes the same variables in wire form, unlike valueMap: enums become rawValue strings,
        // SortBy items go through their own marshaller, and dates go through the adapter
        // registered for CustomType.DATE. The defined checks match valueMap, so both views agree
        // on which keys exist.
        override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
            if (childFkeys.defined) {
                // A defined Input holding null reaches writeList as null, so the key is written
                // with a null value instead of a list. A present list writes each String? item as
                // is, nulls included.
                writer.writeList("childFkeys", childFkeys.value?.let { value ->
                    object : InputFieldWriter.ListWriter {
                        override fun write(listItemWriter: InputFieldWriter.ListItemWriter) {
                            for (item in value) {
                                listItemWriter.writeString(item)
                            }
                        }
                    }
                })
            }
            if (categories.defined) {
                writer.writeList("categories", categories.value?.let { value ->
                    object : InputFieldWriter.ListWriter {
                        override fun write(listItemWriter: InputFieldWriter.ListItemWriter) {
                            for (item in value) {
                                // Each category is written as its rawValue string. A null element
                                // is kept as a null entry, so list positions are preserved.
                                if (item != null) {
                                    listItemWriter.writeString(item.rawValue)
                                } else {
                                    listItemWriter.writeString(null)
                                }
                            }
                        }
                    }
                })
            }
            // startDate and endDate are typed Any, so their concrete type must be one the adapter
            // registered for CustomType.DATE can encode.
            writer.writeCustom("startDate", CustomType.DATE, startDate)
            writer.writeCustom("endDate", CustomType.DATE, endDate)
            writer.writeInt("first", first)
            // after is sent only when defined. When it is omitted, the document's declared default
            // of null for $after applies.
            if (after.defined) {
                writer.writeString("after", after.value)
            }
            if (sortBy.defined) {
                writer.writeList("sortBy", sortBy.value?.let { value ->
                    object : InputFieldWriter.ListWriter {
                        override fun write(listItemWriter: InputFieldWriter.ListItemWriter) {
                            for (item in value) {
                                // Each SortBy element writes itself as a nested input object
                                // through its own marshaller, and a null element becomes a null
                                // entry.
                                if (item != null) {
                                    listItemWriter.writeObject(item.marshaller())
                                } else {
                                    listItemWriter.writeObject(null)
                                }
                            }
                        }
                    }
                })
            }
        }
    }

    /**
     * Returns the fixed OPERATION_ID for every instance, whatever its variables.
     */
    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun name(): OperationName = OPERATION_NAME

    /**
     * Data and the wrapped type are the same here, so the argument passes through unchanged, null
     * included.
     */
    override fun wrapData(data: Data?): Data? = data

    /**
     * Returns the one variables object created with this instance. Since every property is a val,
     * its output is the same on each call.
     */
    override fun variables(): Operation.Variables = variables

    /**
     * Apollo builds Data from a response reader through this mapper. It goes straight to
     * Data.invoke, which walks the whole tree.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { Data.invoke(it) }

    /**
     * Core parse: SimpleOperationResponseParser reads the JSON from source using this operation's
     * field mapper, and decodes custom scalars with the given adapters. The result is a Response
     * holding data and any GraphQL errors. The other three overloads all end up here.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
            SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Copies the ByteString into a fresh okio Buffer so it can be read as a BufferedSource.
     */
    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
            parse(Buffer().write(byteString), scalarTypeAdapters)

    /**
     * Uses ScalarTypeAdapters.DEFAULT, so no app-registered adapters for DATE, JSON, SIGNEDMEDIA
     * or UTCDATETIME are applied. To use them, call the overload that takes explicit adapters.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * Composes the body with autoPersistQueries = false and withQueryDocument = true, so the full
     * query text is sent with the variables. The no-argument overload below does the same with the
     * default adapters.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
            OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    override fun composeRequestBody(): ByteString =
            OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

    /**
     * Lets callers choose both flags. For example, autoPersistQueries = true with
     * withQueryDocument = false leaves the query text out of the body.
     */
    override fun composeRequestBody(
            autoPersistQueries: Boolean,
            withQueryDocument: Boolean,
            scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

    /**
     * Root of the response. parentGuardian is nullable, so a null parentGuardian in the response
     * yields Data(null) instead of failing.
     */
    data class Data(
            val parentGuardian: ParentGuardian?
    ) : Operation.Data {
        // Writes parentGuardian back under the same ResponseField, passing a null marshaller when
        // parentGuardian is null.
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeObject(RESPONSE_FIELDS[0], parentGuardian?.marshaller())
        }

        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                    ResponseField.forObject("parentGuardian", "parentGuardian", null, true, null)
            )

            /**
             * Reads parentGuardian as a nested object and hands the nested reader to
             * ParentGuardian.invoke. The lambda's reader parameter shadows the outer one, so field
             * reads inside act on the nested object.
             */
            operator fun invoke(reader: ResponseReader): Data {
                val parentGuardian = reader.readObject<ParentGuardian>(RESPONSE_FIELDS[0]) { reader ->
                    ParentGuardian.invoke(reader)
                }
                return Data(
                        parentGuardian = parentGuardian
                )
            }

            /**
             * Builds a fresh ResponseFieldMapper over invoke. Every nested class repeats this
             * pattern.
             */
            fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { invoke(it) }
        }
    }

    /**
     * The __typename default applies only when an instance is built by hand, because invoke always
     * passes the value read from the response. The same holds for the other nested classes.
     */
    data class ParentGuardian(
            val __typename: String = "ParentGuardian",
            val childEvents: ChildEvents?
    ) {
        /**
         * Writes __typename first, then childEvents, passing a null marshaller when childEvents is
         * null.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeObject(RESPONSE_FIELDS[1], childEvents?.marshaller())
        }

        companion object {
            /**
             * childEvents carries its argument map. Each entry of kind Variable names a key
             * produced by valueMap(), so a renamed variable must be renamed here as well. The
             * childFkey argument points to the childFkeys variable, and dateRange nests startDate
             * and endDate as first and last, matching the childEvents call in QUERY_DOCUMENT.
             * version is a fixed literal, not a variable.
             */
            private val RESPONSE_FIELDS = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forObject("childEvents", "childEvents", mapOf(Pair("childFkey", mapOf(Pair("kind", "Variable"), Pair("variableName", "childFkeys"))), Pair("first", mapOf(Pair("kind", "Variable"), Pair("variableName", "first"))), Pair("dateRange", mapOf(Pair("first", mapOf(Pair("kind", "Variable"), Pair("variableName", "startDate"))), Pair("last", mapOf(Pair("kind", "Variable"), Pair("variableName", "endDate"))))), Pair("categories", mapOf(Pair("kind", "Variable"), Pair("variableName", "categories"))), Pair("after", mapOf(Pair("kind", "Variable"), Pair("variableName", "after"))), Pair("sortBy", mapOf(Pair("kind", "Variable"), Pair("variableName", "sortBy"))), Pair("version", "2021-02-01")), true, null)
            )

            operator fun invoke(reader: ResponseReader): ParentGuardian {
                // __typename is declared non-null, so !! throws a NullPointerException if it reads
                // as null. childEvents may be null.
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val childEvents = reader.readObject<ChildEvents>(RESPONSE_FIELDS[1]) { reader ->
                    ChildEvents.invoke(reader)
                }
                return ParentGuardian(
                        __typename = __typename,
                        childEvents = childEvents
                )
            }

            fun Mapper(): ResponseFieldMapper<ParentGuardian> = ResponseFieldMapper.invoke { invoke(it) }
        }
    }

    /**
     * One page of a connection. pageInfo is required, edges may be null, and each edge in the list
     * may itself be null.
     */
    data class ChildEvents(
            val __typename: String = "ChildEventConnection",
            val pageInfo: PageInfo,
            val edges: List<Edge?>?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeObject(RESPONSE_FIELDS[1], pageInfo.marshaller())
            // Writes edges back as a list. The lambda receives the list, null when edges is null,
            // and writes each element's marshaller, with a null element written as a null object.
            writer.writeList(RESPONSE_FIELDS[2], edges) { value, listItemWriter ->
                value?.forEach { value ->
                    listItemWriter.writeObject(value?.marshaller())
                }
            }
        }

        /**
         * Drops null edges and keeps a null list null. For example, [e1, null, e2] gives [e1, e2].
         */
        fun edgesFilterNotNull(): List<Edge>? = edges?.filterNotNull()

        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forObject("pageInfo", "pageInfo", null, false, null),
                    ResponseField.forList("edges", "edges", null, true, null)
            )

            operator fun invoke(reader: ResponseReader): ChildEvents {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                // pageInfo is required. !! turns a null object into a NullPointerException instead
                // of a partly built page.
                val pageInfo = reader.readObject<PageInfo>(RESPONSE_FIELDS[1]) { reader ->
                    PageInfo.invoke(reader)
                }!!
                // readList calls the lambda once per element with an item reader, and readObject
                // on that item reader builds an Edge from the element's fields. Null elements keep
                // their positions in the result.
                val edges = reader.readList<Edge>(RESPONSE_FIELDS[2]) { reader ->
                    reader.readObject<Edge> { reader ->
                        Edge.invoke(reader)
                    }
                }
                return ChildEvents(
                        __typename = __typename,
                        pageInfo = pageInfo,
                        edges = edges
                )
            }

            fun Mapper(): ResponseFieldMapper<ChildEvents> = ResponseFieldMapper.invoke { invoke(it) }
        }
    }

    /**
     * Wraps one event. node is nullable, so an edge can carry no event.
     */
    data class Edge(
            val __typename: String = "ChildEventEdge",
            val node: Node?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeObject(RESPONSE_FIELDS[1], node?.marshaller())
        }

        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forObject("node", "node", null, true, null)
            )

            operator fun invoke(reader: ResponseReader): Edge {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val node = reader.readObject<Node>(RESPONSE_FIELDS[1]) { reader ->
                    Node.invoke(reader)
                }
                return Edge(
                        __typename = __typename,
                        node = node
                )
            }

            fun Mapper(): ResponseFieldMapper<Edge> = ResponseFieldMapper.invoke { invoke(it) }
        }
    }

    /**
     * One child event. Every field except __typename is nullable, so any of them may be missing
     * from a given event. details and eventDate are custom scalars typed Any, decoded by the
     * adapters for CustomType.JSON and CustomType.DATE.
     */
    data class Node(
            val __typename: String = "ChildEvent",
            val id: Int?,
            val category: ChildEventCategory?,
            val action: ChildEventAction?,
            val details: Any?,
            val eventTime: String?,
            val displayTime: String?,
            val eventDate: Any?,
            val note: String?,
            val child: Child?,
            val media: List<Medium?>?,
            val contributors: List<Contributor?>?,
            val serviceFkey: String?
    ) {
        /**
         * Both helpers drop null list elements and keep a null list null, like edgesFilterNotNull.
         */
        fun mediaFilterNotNull(): List<Medium>? = media?.filterNotNull()

        fun contributorsFilterNotNull(): List<Contributor>? = contributors?.filterNotNull()

        /**
         * Writes fields back in RESPONSE_FIELDS order. Enums go back as their rawValue strings,
         * the reverse of the safeValueOf conversion in invoke.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeInt(RESPONSE_FIELDS[1], id)
            writer.writeString(RESPONSE_FIELDS[2], category?.rawValue)
            writer.writeString(RESPONSE_FIELDS[3], action?.rawValue)
            // The cast is needed because writeCustom takes a CustomTypeField. Indices 4 and 7 are
            // built with forCustomType, so the cast holds only while those positions stay
            // custom-typed.
            writer.writeCustom(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField, details)
            writer.writeString(RESPONSE_FIELDS[5], eventTime)
            writer.writeString(RESPONSE_FIELDS[6], displayTime)
            writer.writeCustom(RESPONSE_FIELDS[7] as ResponseField.CustomTypeField, eventDate)
            writer.writeString(RESPONSE_FIELDS[8], note)
            writer.writeObject(RESPONSE_FIELDS[9], child?.marshaller())
            writer.writeList(RESPONSE_FIELDS[10], media) { value, listItemWriter ->
                value?.forEach { value ->
                    listItemWriter.writeObject(value?.marshaller())
                }
            }
            writer.writeList(RESPONSE_FIELDS[11], contributors) { value, listItemWriter ->
                value?.forEach { value ->
                    listItemWriter.writeObject(value?.marshaller())
                }
            }
            writer.writeString(RESPONSE_FIELDS[12], serviceFkey)
        }

        companion object {
            /**
             * invoke and marshaller both address these entries by index, so inserting a field
             * shifts every later index in both. category and action are declared with forEnum but
             * are read and written as strings.
             */
            private val RESPONSE_FIELDS = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forInt("id", "id", null, true, null),
                    ResponseField.forEnum("category", "category", null, true, null),
                    ResponseField.forEnum("action", "action", null, true, null),
                    ResponseField.forCustomType("details", "details", null, true, CustomType.JSON, null),
                    ResponseField.forString("eventTime", "eventTime", null, true, null),
                    ResponseField.forString("displayTime", "displayTime", null, true, null),
                    ResponseField.forCustomType("eventDate", "eventDate", null, true, CustomType.DATE, null),
                    ResponseField.forString("note", "note", null, true, null),
                    ResponseField.forObject("child", "child", null, true, null),
                    ResponseField.forList("media", "media", null, true, null),
                    ResponseField.forList("contributors", "contributors", null, true, null),
                    ResponseField.forString("serviceFkey", "serviceFkey", null, true, null)
            )

            operator fun invoke(reader: ResponseReader): Node {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val id = reader.readInt(RESPONSE_FIELDS[1])
                // A null raw value stays null. A present one is converted through
                // ChildEventCategory.safeValueOf, and action the same way through
                // ChildEventAction.
                val category = reader.readString(RESPONSE_FIELDS[2])?.let { ChildEventCategory.safeValueOf(it) }
                val action = reader.readString(RESPONSE_FIELDS[3])?.let { ChildEventAction.safeValueOf(it) }
                // readCustomType returns whatever the adapter for CustomType.JSON produces, hence
                // the Any type.
                val details = reader.readCustomType<Any>(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField)
                val eventTime = reader.readString(RESPONSE_FIELDS[5])
                val displayTime = reader.readString(RESPONSE_FIELDS[6])
                val eventDate = reader.readCustomType<Any>(RESPONSE_FIELDS[7] as ResponseField.CustomTypeField)
                val note = reader.readString(RESPONSE_FIELDS[8])
                val child = reader.readObject<Child>(RESPONSE_FIELDS[9]) { reader ->
                    Child.invoke(reader)
                }
                // media and contributors are read like ChildEvents.edges: one nested object per
                // list element, with null elements kept.
                val media = reader.readList<Medium>(RESPONSE_FIELDS[10]) { reader ->
                    reader.readObject<Medium> { reader ->
                        Medium.invoke(reader)
                    }
                }
                val contributors = reader.readList<Contributor>(RESPONSE_FIELDS[11]) { reader ->
                    reader.readObject<Contributor> { reader ->
                        Contributor.invoke(reader)
                    }
                }
                val serviceFkey = reader.readString(RESPONSE_FIELDS[12])
                return Node(
                        __typename = __typename,
                        id = id,
                        category = category,
                        action = action,
                        details = details,
                        eventTime = eventTime,
                        displayTime = displayTime,
                        eventDate = eventDate,
                        note = note,
                        child = child,
                        media = media,
                        contributors = contributors,
                        serviceFkey = serviceFkey
                )
            }

            fun Mapper(): ResponseFieldMapper<Node> = ResponseFieldMapper.invoke { invoke(it) }
        }
    }

    /**
     * A contributor whose fields come from the contributor fragment. This class holds only
     * __typename plus the Fragments wrapper.
     */
    data class Contributor(
            val __typename: String = "ChildEventContributor",
            val fragments: Fragments
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            // The fragment's marshaller writes into the same writer, so its fields land in the
            // same JSON object as __typename rather than in a nested one.
            fragments.marshaller().marshal(writer)
        }

        /**
         * Groups the fragments spread into a contributor's selection. There is one here, read from
         * the same object as its parent.
         */
        data class Fragments(
                val contributor: com.ralvinia.sputnik.fragment.Contributor
        ) {
            fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
                writer.writeFragment(contributor.marshaller())
            }

            companion object {
                /**
                 * readFragment uses this __typename entry, built with forFragment, to read the
                 * fragment from the current object.
                 */
                private val RESPONSE_FIELDS = arrayOf(
                        ResponseField.forFragment("__typename", "__typename", null)
                )

                operator fun invoke(reader: ResponseReader): Fragments {
                    // !! means a null fragment result throws, so every contributor in the response
                    // must yield the fragment.
                    val contributor = reader.readFragment<com.ralvinia.sputnik.fragment.Contributor>(RESPONSE_FIELDS[0]) { reader ->
                        com.ralvinia.sputnik.fragment.Contributor.invoke(reader)
                    }!!
                    return Fragments(
                            contributor = contributor
                    )
                }

                fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper.invoke { invoke(it) }
            }
        }

        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forString("__typename", "__typename", null, false, null)
            )

            operator fun invoke(reader: ResponseReader): Contributor {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                // Fragments.invoke receives this same reader, not a nested one, because the
                // fragment spreads its fields into the contributor object itself.
                val fragments = Fragments.invoke(reader)
                return Contributor(
                        __typename = __typename,
                        fragments = fragments
                )
            }

            fun Mapper(): ResponseFieldMapper<Contributor> = ResponseFieldMapper.invoke { invoke(it) }
        }
    }

    /**
     * One media item. coverUrl, thumbUrl and url use the SIGNEDMEDIA adapter, insertedAt and
     * updatedAt use UTCDATETIME, and metadata uses JSON, all surfaced as Any. The path fields and
     * mimeType are plain strings.
     */
    data class Medium(
            val __typename: String = "Media",
            val id: Int?,
            val coverPath: String?,
            val coverUrl: Any?,
            val insertedAt: Any?,
            val mimeType: String?,
            val path: String?,
            val thumbPath: String?,
            val thumbUrl: Any?,
            val updatedAt: Any?,
            val url: Any?,
            val metadata: Any?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeInt(RESPONSE_FIELDS[1], id)
            writer.writeString(RESPONSE_FIELDS[2], coverPath)
            writer.writeCustom(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField, coverUrl)
            writer.writeCustom(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField, insertedAt)
            writer.writeString(RESPONSE_FIELDS[5], mimeType)
            writer.writeString(RESPONSE_FIELDS[6], path)
            writer.writeString(RESPONSE_FIELDS[7], thumbPath)
            writer.writeCustom(RESPONSE_FIELDS[8] as ResponseField.CustomTypeField, thumbUrl)
            writer.writeCustom(RESPONSE_FIELDS[9] as ResponseField.CustomTypeField, updatedAt)
            writer.writeCustom(RESPONSE_FIELDS[10] as ResponseField.CustomTypeField, url)
            writer.writeCustom(RESPONSE_FIELDS[11] as ResponseField.CustomTypeField, metadata)
        }

        companion object {
            /**
             * Indices 3, 4, 8, 9, 10 and 11 are custom-typed and are cast to CustomTypeField in
             * both invoke and marshaller. Any reordering must keep those casts on matching
             * entries.
             */
            private val RESPONSE_FIELDS = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forInt("id", "id", null, true, null),
                    ResponseField.forString("coverPath", "coverPath", null, true, null),
                    ResponseField.forCustomType("coverUrl", "coverUrl", null, true, CustomType.SIGNEDMEDIA, null),
                    ResponseField.forCustomType("insertedAt", "insertedAt", null, true, CustomType.UTCDATETIME, null),
                    ResponseField.forString("mimeType", "mimeType", null, true, null),
                    ResponseField.forString("path", "path", null, true, null),
                    ResponseField.forString("thumbPath", "thumbPath", null, true, null),
                    ResponseField.forCustomType("thumbUrl", "thumbUrl", null, true, CustomType.SIGNEDMEDIA, null),
                    ResponseField.forCustomType("updatedAt", "updatedAt", null, true, CustomType.UTCDATETIME, null),
                    ResponseField.forCustomType("url", "url", null, true, CustomType.SIGNEDMEDIA, null),
                    ResponseField.forCustomType("metadata", "metadata", null, true, CustomType.JSON, null)
            )

            /**
             * Each custom scalar is read through the adapter for its CustomType, so the runtime
             * class of values such as coverUrl or insertedAt depends on the ScalarTypeAdapters
             * passed to parse.
             */
            operator fun invoke(reader: ResponseReader): Medium {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val id = reader.readInt(RESPONSE_FIELDS[1])
                val coverPath = reader.readString(RESPONSE_FIELDS[2])
                val coverUrl = reader.readCustomType<Any>(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField)
                val insertedAt = reader.readCustomType<Any>(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField)
                val mimeType = reader.readString(RESPONSE_FIELDS[5])
                val path = reader.readString(RESPONSE_FIELDS[6])
                val thumbPath = reader.readString(RESPONSE_FIELDS[7])
                val thumbUrl = reader.readCustomType<Any>(RESPONSE_FIELDS[8] as ResponseField.CustomTypeField)
                val updatedAt = reader.readCustomType<Any>(RESPONSE_FIELDS[9] as ResponseField.CustomTypeField)
                val url = reader.readCustomType<Any>(RESPONSE_FIELDS[10] as ResponseField.CustomTypeField)
                val metadata = reader.readCustomType<Any>(RESPONSE_FIELDS[11] as ResponseField.CustomTypeField)
                return Medium(
                        __typename = __typename,
                        id = id,
                        coverPath = coverPath,
                        coverUrl = coverUrl,
                        insertedAt = insertedAt,
                        mimeType = mimeType,
                        path = path,
                        thumbPath = thumbPath,
                        thumbUrl = thumbUrl,
                        updatedAt = updatedAt,
                        url = url,
                        metadata = metadata
                )
            }

            fun Mapper(): ResponseFieldMapper<Medium> = ResponseFieldMapper.invoke { invoke(it) }
        }
    }

    /**
     * Names and key of the child an event belongs to. All three are nullable, so any of them can
     * be null even when child itself is present.
     */
    data class Child(
            val __typename: String = "SimpleChild",
            val firstName: String?,
            val lastName: String?,
            val fkey: String?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeString(RESPONSE_FIELDS[1], firstName)
            writer.writeString(RESPONSE_FIELDS[2], lastName)
            writer.writeString(RESPONSE_FIELDS[3], fkey)
        }

        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forString("firstName", "firstName", null, true, null),
                    ResponseField.forString("lastName", "lastName", null, true, null),
                    ResponseField.forString("fkey", "fkey", null, true, null)
            )

            operator fun invoke(reader: ResponseReader): Child {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val firstName = reader.readString(RESPONSE_FIELDS[1])
                val lastName = reader.readString(RESPONSE_FIELDS[2])
                val fkey = reader.readString(RESPONSE_FIELDS[3])
                return Child(
                        __typename = __typename,
                        firstName = firstName,
                        lastName = lastName,
                        fkey = fkey
                )
            }

            fun Mapper(): ResponseFieldMapper<Child> = ResponseFieldMapper.invoke { invoke(it) }
        }
    }

    /**
     * Cursor state for the page. While hasNextPage is true, endCursor can be passed as after in a
     * copy of the query to fetch the following page.
     */
    data class PageInfo(
            val __typename: String = "PageInfo",
            val endCursor: String?,
            val hasNextPage: Boolean,
            val hasPreviousPage: Boolean,
            val startCursor: String?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeString(RESPONSE_FIELDS[1], endCursor)
            writer.writeBoolean(RESPONSE_FIELDS[2], hasNextPage)
            writer.writeBoolean(RESPONSE_FIELDS[3], hasPreviousPage)
            writer.writeString(RESPONSE_FIELDS[4], startCursor)
        }

        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forString("endCursor", "endCursor", null, true, null),
                    ResponseField.forBoolean("hasNextPage", "hasNextPage", null, false, null),
                    ResponseField.forBoolean("hasPreviousPage", "hasPreviousPage", null, false, null),
                    ResponseField.forString("startCursor", "startCursor", null, true, null)
            )

            operator fun invoke(reader: ResponseReader): PageInfo {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val endCursor = reader.readString(RESPONSE_FIELDS[1])
                // Both booleans are required. !! turns a null value into a NullPointerException
                // rather than defaulting to false.
                val hasNextPage = reader.readBoolean(RESPONSE_FIELDS[2])!!
                val hasPreviousPage = reader.readBoolean(RESPONSE_FIELDS[3])!!
                val startCursor = reader.readString(RESPONSE_FIELDS[4])
                return PageInfo(
                        __typename = __typename,
                        endCursor = endCursor,
                        hasNextPage = hasNextPage,
                        hasPreviousPage = hasPreviousPage,
                        startCursor = startCursor
                )
            }

            fun Mapper(): ResponseFieldMapper<PageInfo> = ResponseFieldMapper.invoke { invoke(it) }
        }
    }

    companion object {
        const val OPERATION_ID: String = "375fd55e71ded41702ca7d52d586fdb13c5831a1e9282ad84f718e781bc67fda"

        /**
         * Minified once when the companion is initialised. ${'$'} produces a literal dollar sign,
         * since a bare $ would start a Kotlin string template. The selection set must match the
         * RESPONSE_FIELDS arrays field for field, and the contributor fragment's selection is
         * appended after the query.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
                "query GetChildEvents(${'$'}childFkeys: [String], ${'$'}categories: [ChildEventCategory], ${'$'}startDate: Date!, ${'$'}endDate: Date!, ${'$'}first: Int!, ${'$'}after: String = null, ${'$'}sortBy: [SortBy]) {\n" +
                        "  parentGuardian {\n" +
                        "    __typename\n" +
                        "    childEvents(childFkey: ${'$'}childFkeys, first: ${'$'}first, dateRange: {first: ${'$'}startDate, last: ${'$'}endDate}, categories: ${'$'}categories, after: ${'$'}after, sortBy: ${'$'}sortBy, version: \"2021-02-01\") {\n" +
                        "      __typename\n" +
                        "      pageInfo {\n" +
                        "        __typename\n" +
                        "        endCursor\n" +
                        "        hasNextPage\n" +
                        "        hasPreviousPage\n" +
                        "        startCursor\n" +
                        "      }\n" +
                        "      edges {\n" +
                        "        __typename\n" +
                        "        node {\n" +
                        "          __typename\n" +
                        "          id\n" +
                        "          category\n" +
                        "          action\n" +
                        "          details\n" +
                        "          eventTime\n" +
                        "          displayTime\n" +
                        "          eventDate\n" +
                        "          note\n" +
                        "          child {\n" +
                        "            __typename\n" +
                        "            firstName\n" +
                        "            lastName\n" +
                        "            fkey\n" +
                        "          }\n" +
                        "          media {\n" +
                        "            __typename\n" +
                        "            id\n" +
                        "            coverPath\n" +
                        "            coverUrl\n" +
                        "            insertedAt\n" +
                        "            mimeType\n" +
                        "            path\n" +
                        "            thumbPath\n" +
                        "            thumbUrl\n" +
                        "            updatedAt\n" +
                        "            url\n" +
                        "            metadata\n" +
                        "          }\n" +
                        "          contributors {\n" +
                        "            __typename\n" +
                        "            ...contributor\n" +
                        "          }\n" +
                        "          serviceFkey\n" +
                        "        }\n" +
                        "      }\n" +
                        "    }\n" +
                        "  }\n" +
                        "}\n" +
                        "fragment contributor on ChildEventContributor {\n" +
                        "  __typename\n" +
                        "  firstName\n" +
                        "  lastName\n" +
                        "  action\n" +
                        "  at\n" +
                        "  userType\n" +
                        "  userFkey\n" +
                        "  userRef\n" +
                        "}"
        )

        /**
         * Returns the same name as the operation declared in QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "GetChildEvents"
        }
    }

  /**
   * This mapper and the ones below delegate map to the matching companion invoke, giving a named
   * ResponseFieldMapper for each type. They hold no state.
   */
  class ChildFieldMapper : ResponseFieldMapper<GetChildEventsQuery.Child> {
    public override fun map(responseReader: ResponseReader): GetChildEventsQuery.Child  =
        GetChildEventsQuery.Child.invoke(responseReader)
  }

  class ContributorFieldMapper : ResponseFieldMapper<GetChildEventsQuery.Contributor> {
    public override fun map(responseReader: ResponseReader): GetChildEventsQuery.Contributor  =
        GetChildEventsQuery.Contributor.invoke(responseReader)
  }

  class ContributorFragmentsFieldMapper : ResponseFieldMapper<GetChildEventsQuery.Contributor.Fragments> {
    public override fun map(responseReader: ResponseReader): GetChildEventsQuery.Contributor.Fragments  =
        GetChildEventsQuery.Contributor.Fragments.invoke(responseReader)
  }

  class DataFieldMapper : ResponseFieldMapper<GetChildEventsQuery.Data> {
    public override fun map(responseReader: ResponseReader): GetChildEventsQuery.Data  =
        GetChildEventsQuery.Data.invoke(responseReader)
  }

  /**
   * The nullable return type lets this object be passed where a ResponseReader-to-ParentGuardian?
   * function is expected. ParentGuardian.invoke itself always returns an object.
   */
  internal object DataParentGuardianReader : Function1<ResponseReader, GetChildEventsQuery.ParentGuardian?> {
    public override
        fun invoke(reader: ResponseReader): GetChildEventsQuery.ParentGuardian?  =
        GetChildEventsQuery.ParentGuardian.invoke(reader)
  }

  class MediumFieldMapper : ResponseFieldMapper<GetChildEventsQuery.Medium> {
    public override fun map(responseReader: ResponseReader): GetChildEventsQuery.Medium  =
        GetChildEventsQuery.Medium.invoke(responseReader)
  }

  class ParentGuardianFieldMapper : ResponseFieldMapper<GetChildEventsQuery.ParentGuardian> {
    public override fun map(responseReader: ResponseReader): GetChildEventsQuery.ParentGuardian  =
        GetChildEventsQuery.ParentGuardian.invoke(responseReader)
  }

  /** Writes the query's variables; optional inputs are written only when defined. */
  internal class VariablesMarshaller(
    private val query: GetChildEventsQuery
  ) : InputFieldMarshaller {
    /**
     * Writes the same keys as the variables object's marshaller, with the same defined checks and
     * value conversions, but through SAM lambdas. The null-safe calls ?.rawValue and
     * ?.marshaller() produce the same null entries as the explicit if/else there. It reads the
     * wrapped query's properties each time marshal runs.
     */
    override fun marshal(writer: InputFieldWriter) {
      if (query.childFkeys.defined) {
        // The lambda parameter named listItem is the whole list, and listItem_ is each element. A
        // defined null list writes a null value for the key.
        writer.writeList("childFkeys", query.childFkeys.value?.let { listItem ->
          InputFieldWriter.ListWriter { listItemWriter ->
            listItem.forEach { listItem_ ->
              listItemWriter.writeString(listItem_)
            }
          }
        })
      }
      if (query.categories.defined) {
        writer.writeList("categories", query.categories.value?.let { listItem ->
          InputFieldWriter.ListWriter { listItemWriter ->
            listItem.forEach { listItem_ ->
              listItemWriter.writeString(listItem_?.rawValue)
            }
          }
        })
      }
      writer.writeCustom("startDate", CustomType.DATE, query.startDate)
      writer.writeCustom("endDate", CustomType.DATE, query.endDate)
      writer.writeInt("first", query.first)
      if (query.after.defined) {
        writer.writeString("after", query.after.value)
      }
      if (query.sortBy.defined) {
        writer.writeList("sortBy", query.sortBy.value?.let { listItem ->
          InputFieldWriter.ListWriter { listItemWriter ->
            listItem.forEach { listItem_ ->
              listItemWriter.writeObject(listItem_?.marshaller())
            }
          }
        })
      }
    }
  }
}
