/*
 * Describes one GraphQL query that fetches a page of documents attached to a child, chosen by
 * childFkey, and turns the JSON reply into typed objects. A caller builds the query with its
 * variables; variables() and composeRequestBody() serialize ChildFkey plus only those optional
 * inputs that are defined, next to the minified query text. The parse overloads feed the reply
 * through responseFieldMapper into Data, whose companion invoke reads context, then child,
 * documents, pageInfo and edges, down to each Node with its tagged children and media. Each nested
 * class reads and writes its fields through one private RESPONSE_FIELDS array, so its marshaller
 * mirrors its reader index for index.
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
import com.ralvinia.sputnik.type.CustomType
import com.ralvinia.sputnik.type.DocumentStatus

import okio.Buffer
import okio.BufferedSource
import okio.ByteString
import com.apollographql.apollo.api.internal.ResponseWriter

/**
 * Only childFkey is required. Each Input defaults to Input.absent(), which leaves that variable
 * out of the request entirely; a defined Input holding null still sends the key with a null value.
 * As a data class, equality and hashCode cover just these five constructor properties.
 */
data class GetDocumentsByChildIdQuery(
    val childFkey: String,
    val onlyActive: Input<Boolean> = Input.absent(),
    val firstPages: Input<Int> = Input.absent(),
    val types: Input<List<String>> = Input.absent(),
    val after: Input<String> = Input.absent()
) : Query<GetDocumentsByChildIdQuery.Data, GetDocumentsByChildIdQuery.Data, Operation.Variables> {

    companion object {
        /**
         * Fixed identifier returned by operationId(). The request composer uses it when automatic
         * persisted queries are turned on, so it has to stay in step with QUERY_DOCUMENT.
         */
        const val OPERATION_ID: String =
            "861928868bfac28189f0ffd15b1c0fa886476a9c57c4b9341c832f7ce8e58a7a"

        /**
         * The ${'$'} escapes put a literal dollar sign before each variable name, because a bare $
         * inside a Kotlin raw string would start a template. trimMargin strips everything up to
         * and including each leading |, and minify then collapses the whitespace. The argument
         * names used here, such as first bound to $firstPages, must match the argument maps in
         * Child and Context.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            """
            |query GetDocumentsByChildId(${'$'}ChildFkey: String!, ${'$'}onlyActive: Boolean, ${'$'}firstPages: Int, ${'$'}types: [String!], ${'$'}after: String) {
            |  context {
            |    __typename
            |    child(fkey: ${'$'}ChildFkey, onlyActive: ${'$'}onlyActive) {
            |      __typename
            |      documents(first:${'$'}firstPages, types:  ${'$'}types, after: ${'$'}after) {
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
            |            typeId
            |            type
            |            documentDate
            |            insertedAt
            |            title
            |            previewText
            |            taggedChildren {
            |              __typename
            |              firstName
            |              lastName
            |              image
            |              fkey
            |            }
            |            media {
            |              __typename
            |              id
            |              mimeType
            |              url
            |              thumbUrl
            |            }
            |            coverImage
            |            commentCount
            |            status
            |          }
            |        }
            |      }
            |    }
            |  }
            |}
            """.trimMargin())

        /**
         * A single shared instance, returned by name() for every query object.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "GetDocumentsByChildId"
        }
    }

    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // Builds the variables as a plain map. ChildFkey is always present, and each optional
        // entry appears only when its Input is defined. For example, a query built with childFkey
        // "c1" and firstPages = Input.fromNullable(20) gives {ChildFkey=c1, firstPages=20}.
        override fun valueMap(): Map<String, Any?> {
            val result = mutableMapOf<String, Any?>()
            result["ChildFkey"] = childFkey
            // Checking defined rather than null lets a caller send an explicit null, which is
            // different from leaving the variable out.
            if (onlyActive.defined) {
                result["onlyActive"] = onlyActive.value
            }
            if (firstPages.defined) {
                result["firstPages"] = firstPages.value
            }
            if (types.defined) {
                result["types"] = types.value
            }
            if (after.defined) {
                result["after"] = after.value
            }
            return result
        }

        // Writes the same variables as valueMap, in the same order and under the same names, to
        // the JSON writer that builds the request body.
        override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
            writer.writeString("ChildFkey", this@GetDocumentsByChildIdQuery.childFkey)
            if (this@GetDocumentsByChildIdQuery.onlyActive.defined) {
                writer.writeBoolean("onlyActive", this@GetDocumentsByChildIdQuery.onlyActive.value)
            }
            if (this@GetDocumentsByChildIdQuery.firstPages.defined) {
                writer.writeInt("firstPages", this@GetDocumentsByChildIdQuery.firstPages.value)
            }
            if (this@GetDocumentsByChildIdQuery.types.defined) {
                // A defined types whose value is null makes let return null, so writeList receives
                // null instead of a ListWriter. Otherwise each string is written as one list item
                // in its original order.
                writer.writeList("types", this@GetDocumentsByChildIdQuery.types.value?.let { value ->
                    InputFieldWriter.ListWriter { listItemWriter ->
                        value.forEach { value ->
                            listItemWriter.writeString(value)
                        }
                    }
                })
            }
            if (this@GetDocumentsByChildIdQuery.after.defined) {
                writer.writeString("after", this@GetDocumentsByChildIdQuery.after.value)
            }
        }
    }

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun variables(): Operation.Variables = variables

    override fun name(): OperationName = OPERATION_NAME

    /**
     * Root mapper that the response parser calls on the data object; Data(it) resolves to the
     * companion's invoke operator.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
        Data(it)
    }

    /**
     * SimpleOperationResponseParser reads the JSON from source and builds Data through
     * responseFieldMapper. It returns the result wrapped in a Response together with any GraphQL
     * errors.
     */
    override fun parse(
        source: BufferedSource,
        scalarTypeAdapters: ScalarTypeAdapters
    ): Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Copies the bytes into an okio Buffer so that the BufferedSource overload above does all of
     * the parsing.
     */
    override fun parse(
        byteString: ByteString,
        scalarTypeAdapters: ScalarTypeAdapters
    ): Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

    /**
     * The overloads without adapters use ScalarTypeAdapters.DEFAULT. The custom SIGNEDMEDIA fields
     * (image, url, thumbUrl and coverImage) are then decoded only with the adapters that DEFAULT
     * holds.
     */
    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * Always embeds the full query text and never asks for persisted-query handling.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
     OperationRequestBodyComposer.compose(
        operation = this,
        autoPersistQueries = false,
        withQueryDocument = true,
        scalarTypeAdapters = scalarTypeAdapters
    )

    /**
     * Same as the overload above but with default scalar adapters.
     */
    override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(
        operation = this, autoPersistQueries = false, withQueryDocument = true,
        scalarTypeAdapters = ScalarTypeAdapters.DEFAULT)

    /**
     * Lets the caller choose. With autoPersistQueries true and withQueryDocument false, the server
     * has to recognise the operation from OPERATION_ID alone.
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
     * Data serves as both the raw and the wrapped type, so it is returned unchanged.
     */
    override fun wrapData(data: Data?): Data? = data

    /**
     * Pagination state of one documents page. hasNextPage is required, while endCursor may be
     * null, for example when the page is empty.
     */
    data class PageInfo(
        val __typename: String = "PageInfo",
        val hasNextPage: Boolean,
        val endCursor: String?
    ) {
        /**
         * Writes the fields back in RESPONSE_FIELDS order, which produces the same shape that
         * invoke reads.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
                writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeBoolean(RESPONSE_FIELDS[1], hasNextPage)
            writer.writeString(RESPONSE_FIELDS[2], endCursor)
        }

        companion object {
            /**
             * The fourth argument marks whether a field may be null. Here __typename and
             * hasNextPage must be present, and endCursor is optional.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forBoolean("hasNextPage", "hasNextPage", null, false, null),
                ResponseField.forString("endCursor", "endCursor", null, true, null)
            )

            /**
             * The !! on the non-null fields throws NullPointerException if the reply omits them or
             * sends null, and that aborts the parse of the enclosing object.
             */
            operator fun invoke(reader: ResponseReader): PageInfo {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val hasNextPage = reader.readBoolean(RESPONSE_FIELDS[1])!!
                val endCursor = reader.readString(RESPONSE_FIELDS[2])
                return PageInfo(
                    __typename = __typename,
                    hasNextPage = hasNextPage,
                    endCursor = endCursor
                )
            }

            /**
             * Wraps invoke so that PageInfo can be passed anywhere a ResponseFieldMapper is
             * expected.
             */
            fun Mapper(): ResponseFieldMapper<PageInfo> = ResponseFieldMapper {
                invoke(it)
            }
        }
    }

    /**
     * A child tagged on a document. Every field except __typename may be null, and image keeps
     * whatever value the SIGNEDMEDIA custom scalar decodes to, typed as Any.
     */
    data class TaggedChildren(
        val __typename: String = "SimpleChild",
        val firstName: String?,
        val lastName: String?,
        val image: Any?,
        val fkey: String?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
                writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeString(RESPONSE_FIELDS[1], firstName)
            writer.writeString(RESPONSE_FIELDS[2], lastName)
            // The cast is needed because RESPONSE_FIELDS is typed as the base ResponseField, while
            // writeCustom takes the custom-type field that was created at index 3.
            writer.writeCustom(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField, image)
            writer.writeString(RESPONSE_FIELDS[4], fkey)
        }

        companion object {
            /**
             * Index order here is the contract shared by marshaller and invoke; inserting a field
             * means shifting every later index in both.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("firstName", "firstName", null, true, null),
                ResponseField.forString("lastName", "lastName", null, true, null),
                ResponseField.forCustomType("image", "image", null, true, CustomType.SIGNEDMEDIA, null),
                ResponseField.forString("fkey", "fkey", null, true, null)
            )

            /**
             * Reads the fields in the same order as RESPONSE_FIELDS. Only __typename is forced
             * non-null, so a tagged child with all other fields missing still parses.
             */
            operator fun invoke(reader: ResponseReader): TaggedChildren {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val firstName = reader.readString(RESPONSE_FIELDS[1])
                val lastName = reader.readString(RESPONSE_FIELDS[2])
                val image = reader.readCustomType<Any>(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField)
                val fkey = reader.readString(RESPONSE_FIELDS[4])
                return TaggedChildren(
                    __typename = __typename,
                    firstName = firstName,
                    lastName = lastName,
                    image = image,
                    fkey = fkey
                )
            }

            fun Mapper(): ResponseFieldMapper<TaggedChildren> = ResponseFieldMapper {
                invoke(it)
            }
        }
    }

    /**
     * One media attachment of a document. id and mimeType are plain values, and url and thumbUrl
     * are SIGNEDMEDIA custom scalars kept as Any.
     */
    data class Medium(
        val __typename: String = "ObservationMedia",
        val id: Int?,
        val mimeType: String?,
        val url: Any?,
        val thumbUrl: Any?
    ) {
        /**
         * Mirrors invoke; the two custom fields are written through writeCustom so that the scalar
         * adapters can encode them.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
                writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeInt(RESPONSE_FIELDS[1], id)
            writer.writeString(RESPONSE_FIELDS[2], mimeType)
            writer.writeCustom(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField, url)
            writer.writeCustom(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField, thumbUrl)
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forInt("id", "id", null, true, null),
                ResponseField.forString("mimeType", "mimeType", null, true, null),
                ResponseField.forCustomType("url", "url", null, true, CustomType.SIGNEDMEDIA, null),
                ResponseField.forCustomType("thumbUrl", "thumbUrl", null, true, CustomType.SIGNEDMEDIA, null)
            )

            /**
             * Reads each media field by its index. Only __typename is required, so a missing id
             * comes back as null rather than failing.
             */
            operator fun invoke(reader: ResponseReader): Medium {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val id = reader.readInt(RESPONSE_FIELDS[1])
                val mimeType = reader.readString(RESPONSE_FIELDS[2])
                val url = reader.readCustomType<Any>(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField)
                val thumbUrl = reader.readCustomType<Any>(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField)
                return Medium(
                    __typename = __typename,
                    id = id,
                    mimeType = mimeType,
                    url = url,
                    thumbUrl = thumbUrl
                )
            }

            fun Mapper(): ResponseFieldMapper<Medium> = ResponseFieldMapper {
                invoke(it)
            }
        }
    }

    /**
     * One document in the page. Both lists may be null as a whole and may also hold null entries,
     * which is why the FilterNotNull helpers exist.
     */
    data class Node(
        val __typename: String = "Document",
        val typeId: Int?,
        val type: String?,
        val documentDate: String?,
        val insertedAt: String?,
        val title: String?,
        val previewText: String?,
        val taggedChildren: List<TaggedChildren?>?,
        val media: List<Medium?>?,
        val coverImage: Any?,
        val commentCount: Int?,
        val status: DocumentStatus?
    ) {
        /**
         * Field order matches RESPONSE_FIELDS 0 to 11. The two lists are written item by item
         * through each element's own marshaller.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
                writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeInt(RESPONSE_FIELDS[1], typeId)
            writer.writeString(RESPONSE_FIELDS[2], type)
            writer.writeString(RESPONSE_FIELDS[3], documentDate)
            writer.writeString(RESPONSE_FIELDS[4], insertedAt)
            writer.writeString(RESPONSE_FIELDS[5], title)
            writer.writeString(RESPONSE_FIELDS[6], previewText)
            // A null list writes nothing through this lambda, and a null entry is written as a
            // null object, so null entries keep their place in the list.
            writer.writeList(RESPONSE_FIELDS[7], taggedChildren) { value, listItemWriter ->
                value?.forEach { value ->
                    listItemWriter.writeObject(value?.marshaller())
                }
            }
            writer.writeList(RESPONSE_FIELDS[8], media) { value, listItemWriter ->
                value?.forEach { value ->
                    listItemWriter.writeObject(value?.marshaller())
                }
            }
            writer.writeCustom(RESPONSE_FIELDS[9] as ResponseField.CustomTypeField, coverImage)
            writer.writeInt(RESPONSE_FIELDS[10], commentCount)
            // The enum is written as its raw string, the same form that invoke reads back.
            writer.writeString(RESPONSE_FIELDS[11], status?.rawValue)
        }

        /**
         * Drops null entries and keeps a null list as null; for example [a, null, b] becomes [a,
         * b].
         */
        fun taggedChildrenFilterNotNull(): List<TaggedChildren>? = taggedChildren?.filterNotNull()

        fun mediaFilterNotNull(): List<Medium>? = media?.filterNotNull()

        companion object {
            // taggedChildren and media are declared as lists, and status as an enum whose value
            // travels as a string.
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forInt("typeId", "typeId", null, true, null),
                ResponseField.forString("type", "type", null, true, null),
                ResponseField.forString("documentDate", "documentDate", null, true, null),
                ResponseField.forString("insertedAt", "insertedAt", null, true, null),
                ResponseField.forString("title", "title", null, true, null),
                ResponseField.forString("previewText", "previewText", null, true, null),
                ResponseField.forList("taggedChildren", "taggedChildren", null, true, null),
                ResponseField.forList("media", "media", null, true, null),
                ResponseField.forCustomType("coverImage", "coverImage", null, true, CustomType.SIGNEDMEDIA, null),
                ResponseField.forInt("commentCount", "commentCount", null, true, null),
                ResponseField.forEnum("status", "status", null, true, null)
            )

            operator fun invoke(reader: ResponseReader): Node {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val typeId = reader.readInt(RESPONSE_FIELDS[1])
                val type = reader.readString(RESPONSE_FIELDS[2])
                val documentDate = reader.readString(RESPONSE_FIELDS[3])
                val insertedAt = reader.readString(RESPONSE_FIELDS[4])
                val title = reader.readString(RESPONSE_FIELDS[5])
                val previewText = reader.readString(RESPONSE_FIELDS[6])
                // Each list item is read as a nested object with TaggedChildren(reader), so the
                // element type and the field index have to agree.
                val taggedChildren = reader.readList<TaggedChildren>(RESPONSE_FIELDS[7]) { reader ->
                    reader.readObject<TaggedChildren> { reader -> TaggedChildren(reader) }
                }
                val media = reader.readList<Medium>(RESPONSE_FIELDS[8]) { reader ->
                    reader.readObject<Medium> { reader -> Medium(reader) }
                }
                val coverImage = reader.readCustomType<Any>(RESPONSE_FIELDS[9] as ResponseField.CustomTypeField)
                val commentCount = reader.readInt(RESPONSE_FIELDS[10])
                // The status string is converted only when present, through
                // DocumentStatus.safeValueOf; a missing status stays null without that call.
                val status = reader.readString(RESPONSE_FIELDS[11])?.let { DocumentStatus.safeValueOf(it) }
                return Node(
                    __typename = __typename,
                    typeId = typeId,
                    type = type,
                    documentDate = documentDate,
                    insertedAt = insertedAt,
                    title = title,
                    previewText = previewText,
                    taggedChildren = taggedChildren,
                    media = media,
                    coverImage = coverImage,
                    commentCount = commentCount,
                    status = status
                )
            }

            fun Mapper(): ResponseFieldMapper<Node> = ResponseFieldMapper {
                invoke(it)
            }
        }
    }

    /**
     * One entry in the connection's edges, wrapping a nullable Node.
     */
    data class Edge(
        val __typename: String = "DocumentEdge",
        val node: Node?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
                writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            // A null node is written as a null object rather than being skipped.
            writer.writeObject(RESPONSE_FIELDS[1], node?.marshaller())
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forObject("node", "node", null, true, null)
            )

            operator fun invoke(reader: ResponseReader): Edge {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val node = reader.readObject<Node>(RESPONSE_FIELDS[1]) { reader -> Node(reader) }
                return Edge(
                    __typename = __typename,
                    node = node
                )
            }

            fun Mapper(): ResponseFieldMapper<Edge> = ResponseFieldMapper {
                invoke(it)
            }
        }
    }

    /**
     * One page of the connection. pageInfo is required and edges is optional.
     */
    data class Documents(
        val __typename: String = "DocumentConnection",
        val pageInfo: PageInfo,
        val edges: List<Edge?>?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
                writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeObject(RESPONSE_FIELDS[1], pageInfo.marshaller())
            // Each edge is written through its own marshaller, and a null edge is written as a
            // null object.
            writer.writeList(RESPONSE_FIELDS[2], edges) { value, listItemWriter ->
                value?.forEach { value ->
                    listItemWriter.writeObject(value?.marshaller())
                }
            }
        }

        /**
         * Same filtering as in Node: nulls are removed, and a null list stays null.
         */
        fun edgesFilterNotNull(): List<Edge>? = edges?.filterNotNull()

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forObject("pageInfo", "pageInfo", null, false, null),
                ResponseField.forList("edges", "edges", null, true, null)
            )

            operator fun invoke(reader: ResponseReader): Documents {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                // pageInfo is declared non-optional, and the !! makes a missing or null pageInfo
                // fail the parse instead of producing a Documents without it.
                val pageInfo = reader.readObject<PageInfo>(RESPONSE_FIELDS[1]) { reader -> PageInfo(reader) }!!
                val edges = reader.readList<Edge>(RESPONSE_FIELDS[2]) { reader ->
                    reader.readObject<Edge> { reader -> Edge(reader) }
                }
                return Documents(
                    __typename = __typename,
                    pageInfo = pageInfo,
                    edges = edges
                )
            }

            fun Mapper(): ResponseFieldMapper<Documents> = ResponseFieldMapper {
                invoke(it)
            }
        }
    }

    /**
     * The child selected by its key. documents is null when the reply carries no connection.
     */
    data class Child(
        val __typename: String = "Child",
        val documents: Documents?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
                writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeObject(RESPONSE_FIELDS[1], documents?.marshaller())
        }

        companion object {
            /**
             * The argument map ties the schema arguments to the operation variables: first reads
             * firstPages, while types and after read their namesakes. onlyActive belongs to the
             * child field in Context, not here.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forObject(
                    "documents", "documents",
                    mapOf(
                        Pair("first", mapOf(
                            Pair("kind", "Variable"),
                            Pair("variableName", "firstPages")
                        )),
                        Pair("types", mapOf(
                            Pair("kind", "Variable"),
                            Pair("variableName", "types")
                        )),
                        Pair("after", mapOf(
                            Pair("kind", "Variable"),
                            Pair("variableName", "after")
                        ))
                    ), true, null)
            )

            /**
             * Reads __typename, then the nested connection through Documents(reader). A null
             * documents field gives Child(documents = null).
             */
            operator fun invoke(reader: ResponseReader): Child {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val documents = reader.readObject<Documents>(RESPONSE_FIELDS[1]) { reader -> Documents(reader) }
                return Child(
                    __typename = __typename,
                    documents = documents
                )
            }

            fun Mapper(): ResponseFieldMapper<Child> = ResponseFieldMapper {
                invoke(it)
            }
        }
    }

    /**
     * Top-level context object, holding the child that the query selects.
     */
    data class Context(
        val __typename: String = "Context",
        val child: Child?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
                writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeObject(RESPONSE_FIELDS[1], child?.marshaller())
        }

        companion object {
            /**
             * fkey is bound to the ChildFkey variable with its capital C, exactly as declared in
             * QUERY_DOCUMENT, and onlyActive is bound to onlyActive.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forObject(
                    "child", "child",
                    mapOf(
                        Pair("fkey", mapOf(
                            Pair("kind", "Variable"),
                            Pair("variableName", "ChildFkey")
                        )),
                        Pair("onlyActive", mapOf(
                            Pair("kind", "Variable"),
                            Pair("variableName", "onlyActive")
                        ))
                    ), true, null)
            )

            /**
             * A null child in the reply, for instance when no child matches the key, produces
             * Context(child = null).
             */
            operator fun invoke(reader: ResponseReader): Context {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val child = reader.readObject<Child>(RESPONSE_FIELDS[1]) { reader -> Child(reader) }
                return Context(
                    __typename = __typename,
                    child = child
                )
            }

            fun Mapper(): ResponseFieldMapper<Context> = ResponseFieldMapper {
                invoke(it)
            }
        }
    }

    /**
     * Root of the result. Both type parameters of the query use it, and it is the only class here
     * that implements Operation.Data.
     */
    data class Data(
        val context: Context?
    ) : Operation.Data {
        /**
         * Writes only the context field, because Data has no __typename of its own.
         */
        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeObject(RESPONSE_FIELDS[0], context?.marshaller())
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject("context", "context", null,
                    true, null)
            )

            /**
             * Entry point for the whole object tree, called through responseFieldMapper.
             */
            operator fun invoke(reader: ResponseReader): Data {
                val context = reader.readObject<Context>(RESPONSE_FIELDS[0]) { reader -> Context(reader) }
                return Data(
                    context = context
                )
            }

            fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
                invoke(it)
            }
        }
    }

  /**
   * Class form of Child.Mapper(), for call sites that need a named ResponseFieldMapper type
   * instead of a lambda.
   */
  class ChildFieldMapper : ResponseFieldMapper<GetDocumentsByChildIdQuery.Child> {
    override fun map(responseReader: ResponseReader): GetDocumentsByChildIdQuery.Child =
        GetDocumentsByChildIdQuery.Child(responseReader)
  }

  /**
   * Named mapper that builds the root Data, in the same way as responseFieldMapper.
   */
  class DataFieldMapper : ResponseFieldMapper<GetDocumentsByChildIdQuery.Data> {
    override fun map(responseReader: ResponseReader): GetDocumentsByChildIdQuery.Data =
        GetDocumentsByChildIdQuery.Data(responseReader)
  }

  /**
   * Named mapper that delegates to the companion invoke of Edge.
   */
  class EdgeFieldMapper : ResponseFieldMapper<GetDocumentsByChildIdQuery.Edge> {
    override fun map(responseReader: ResponseReader): GetDocumentsByChildIdQuery.Edge =
        GetDocumentsByChildIdQuery.Edge(responseReader)
  }

  /**
   * Object form of the lambda that Edge.invoke passes to readObject for node, usable wherever a
   * (ResponseReader) -> Node function is expected.
   */
  internal object EdgeNodeReader : Function1<ResponseReader, GetDocumentsByChildIdQuery.Node> {
    override fun invoke(reader: ResponseReader): GetDocumentsByChildIdQuery.Node =
        GetDocumentsByChildIdQuery.Node(reader)
  }

  /**
   * Named mapper that delegates to Medium's companion invoke.
   */
  class MediumFieldMapper : ResponseFieldMapper<GetDocumentsByChildIdQuery.Medium> {
    override fun map(responseReader: ResponseReader): GetDocumentsByChildIdQuery.Medium =
        GetDocumentsByChildIdQuery.Medium(responseReader)
  }

  /**
   * Named mapper that delegates to Node's companion invoke.
   */
  class NodeFieldMapper : ResponseFieldMapper<GetDocumentsByChildIdQuery.Node> {
    override fun map(responseReader: ResponseReader): GetDocumentsByChildIdQuery.Node =
        GetDocumentsByChildIdQuery.Node(responseReader)
  }

  /**
   * Object form of the media lambda in Node.marshaller, for passing to writeList as a (list,
   * ListItemWriter) function.
   */
  internal object NodeMediaWriter : Function2<List<GetDocumentsByChildIdQuery.Medium?>?,
      ResponseWriter.ListItemWriter, Unit> {
    override fun invoke(
      list: List<GetDocumentsByChildIdQuery.Medium?>?,
      listItemWriter: ResponseWriter.ListItemWriter
    ) {
      // A null list writes no items; a null Medium is written as a null object, so positions are
      // kept.
      list?.forEach { value ->
        listItemWriter.writeObject(value?.marshaller())
      }
    }
  }

  /**
   * Named mapper that delegates to PageInfo's companion invoke.
   */
  class PageInfoFieldMapper : ResponseFieldMapper<GetDocumentsByChildIdQuery.PageInfo> {
    override fun map(responseReader: ResponseReader): GetDocumentsByChildIdQuery.PageInfo =
        GetDocumentsByChildIdQuery.PageInfo(responseReader)
  }

  /**
   * Writes the same variables as the marshaller inside variables, reading them from the query that
   * it holds.
   */
  class VariablesMarshaller(private val query: GetDocumentsByChildIdQuery) : InputFieldMarshaller {

      /**
       * ChildFkey is always written, and each optional input only when defined. The order matches
       * valueMap, and the types list is handed to TypesListWriter.
       */
      override fun marshal(writer: InputFieldWriter) {
          writer.writeString("ChildFkey", query.childFkey)
          if (query.onlyActive.defined) writer.writeBoolean("onlyActive", query.onlyActive.value as Boolean?)
          if (query.firstPages.defined) writer.writeInt("firstPages", query.firstPages.value as Int?)
          if (query.types.defined) writer.writeList("types", (query.types.value as List<String>?)?.let { TypesListWriter(it) })
          if (query.after.defined) writer.writeString("after", query.after.value as String?)
      }
  }
}
