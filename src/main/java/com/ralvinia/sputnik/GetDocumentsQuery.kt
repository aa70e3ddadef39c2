/*
 * Defines a paged GraphQL query that fetches the current parent guardian's documents, with three
 * optional variables: a page size, a list of type filters and an after cursor. The query object
 * supplies the fixed query text, operation id and name, and a variables map. It builds request
 * bodies through OperationRequestBodyComposer and parses responses through
 * SimpleOperationResponseParser. Parsing starts at responseFieldMapper and descends through nested
 * companion invoke functions: Data, ParentGuardian, Documents, then PageInfo and Edge, then Node,
 * then TaggedChildren and Medium. Each nested class keeps a private RESPONSE_FIELDS array, and its
 * reader and marshaller index that array in the same order, so both must change together with the
 * selection set in QUERY_DOCUMENT.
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
import com.ralvinia.sputnik.type.CustomType
import com.ralvinia.sputnik.type.DocumentStatus

import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Each constructor input defaults to Input.absent(), so an unset variable is left out of the
 * request entirely. An Input that is defined but holds null is still sent, with a null value.
 * Because this is a data class built only from these three inputs, two queries with equal inputs
 * compare equal; the private variables object is not part of equality.
 */
data class GetDocumentsQuery(
    val firstPages: Input<Int> = Input.absent(),
    val types: Input<List<String>> = Input.absent(),
    val after: Input<String> = Input.absent()
) : Query<GetDocumentsQuery.Data, GetDocumentsQuery.Data, Operation.Variables> {
    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun name(): OperationName = OPERATION_NAME

    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // Adds a key only for inputs whose defined flag is set. For example, a query built with
        // only firstPages defined as 20 yields a one-entry map, firstPages=20, and omits types and
        // after.
        override fun valueMap(): Map<String, Any?> {
            val result = mutableMapOf<String, Any?>()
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

        // Returns a fresh VariablesMarshaller on each call; it repeats the same defined checks as
        // valueMap, so the two must be kept in step when a variable is added or renamed.
        override fun marshaller(): InputFieldMarshaller = VariablesMarshaller()
    }

    override fun variables(): Operation.Variables = variables

    /**
     * Entry point for response parsing: the reader is positioned at the response's data object,
     * and Data(reader) resolves to the companion invoke function that reads parentGuardian and
     * everything nested below it.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
            reader ->
        Data(reader)
    }

    /**
     * Delegates to SimpleOperationResponseParser with this operation, so it uses
     * responseFieldMapper above; the given adapters are what convert the SIGNEDMEDIA custom
     * scalars read in Node, TaggedChildren and Medium.
     */
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
            SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Copies the bytes into a new okio Buffer and reuses the BufferedSource overload, so both
     * input forms go through one parsing path.
     */
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
            parse(Buffer().write(byteString), scalarTypeAdapters)

    /**
     * The two overloads without adapters fall back to ScalarTypeAdapters.DEFAULT; custom scalar
     * fields are then converted by whatever that default set provides.
     */
    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * Passes autoPersistQueries as false and withQueryDocument as true, so the request body
     * carries the full minified query text and the caller only chooses the scalar adapters.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(
        operation = this,
        autoPersistQueries = false,
        withQueryDocument = true,
        scalarTypeAdapters = scalarTypeAdapters
    )

    /**
     * Same flags as the overload above, but with ScalarTypeAdapters.DEFAULT for serializing
     * variables.
     */
    override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(
        operation = this,
        autoPersistQueries = false,
        withQueryDocument = true,
        scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
    )

    /**
     * The only overload that forwards the caller's own autoPersistQueries and withQueryDocument
     * flags to the composer instead of fixed values.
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
     * Data serves as both the operation's raw and wrapped data type, so the value is returned
     * unchanged, null included.
     */
    override fun wrapData(data: Data?): Data? = data

    /**
     * The top-level selection under data. documents is nullable, so a guardian with no documents
     * connection parses to documents = null rather than failing.
     */
    data class ParentGuardian(
        val __typename: String = "ParentGuardian",
        val documents: Documents?
    ) {
        /**
         * Writes fields in RESPONSE_FIELDS order; a null documents value is written as a null
         * object because documents?.marshaller() yields null.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
                writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeObject(RESPONSE_FIELDS[1], documents?.marshaller())
        }

        companion object {
            /**
             * The fourth argument of each field is its optional flag: __typename is required and
             * documents is optional. The arguments map ties the documents field's first, types and
             * after arguments to the variables firstPages, types and after. The argument is named
             * first, but the variable it reads is firstPages.
             */
            private val RESPONSE_FIELDS: Array<out ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forObject("documents", "documents", mapOf<String, Any>(
                            "first" to mapOf<String, Any>(
                                    "kind" to "Variable",
                                    "variableName" to "firstPages"
                                    ),
                            "types" to mapOf<String, Any>(
                                    "kind" to "Variable",
                                    "variableName" to "types"
                                    ),
                            "after" to mapOf<String, Any>(
                                    "kind" to "Variable",
                                    "variableName" to "after"
                                    )
                            ), true, null)
                    )

            operator fun invoke(reader: ResponseReader): ParentGuardian {
                // The !! turns a missing __typename into a NullPointerException, because the field
                // is declared required.
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                // readObject returns null for a null documents field; otherwise it hands a reader
                // scoped to that object to Documents(reader).
                val documents = reader.readObject<Documents>(RESPONSE_FIELDS[1]) { reader ->
                    Documents(reader)
                }

                return ParentGuardian(
                    __typename = __typename,
                    documents = documents
                )
            }

            /**
             * Wraps invoke as a ResponseFieldMapper for callers that need that interface; it adds
             * no extra logic.
             */
            fun Mapper(): ResponseFieldMapper<ParentGuardian> = ResponseFieldMapper {
                    reader ->
                invoke(reader)
            }
        }
    }

    /**
     * A connection page: pageInfo is always present, while edges may be null and may contain null
     * entries, hence List<Edge?>?.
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
            // If edges is null, value?.forEach does nothing. Null entries are still written, as
            // null objects, so the list keeps its positions.
            writer.writeList(RESPONSE_FIELDS[2], edges) {
                value, listItemWriter -> value?.forEach {
                    listItemWriter.writeObject(it?.marshaller())
                }
            }
        }

        /**
         * Drops null entries but keeps a null list as null. For example, edges [e1, null, e2]
         * becomes [e1, e2], and a null edges value stays null.
         */
        fun edgesFilterNotNull(): List<Edge>? = edges?.filterNotNull()

        companion object {
            // Order here is the contract for both readers and writers: 0 __typename, 1 pageInfo
            // (required), 2 edges (optional).
            private val RESPONSE_FIELDS: Array<out ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forObject("pageInfo", "pageInfo", null, false, null),
                    ResponseField.forList("edges", "edges", null, true, null)
                    )

            operator fun invoke(reader: ResponseReader): Documents {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                // pageInfo is declared required, so a null or missing pageInfo fails here with a
                // NullPointerException instead of producing a partial page.
                val pageInfo = reader.readObject<PageInfo>(RESPONSE_FIELDS[1]) { reader ->
                    PageInfo(reader)
                }!!

                // Each list item is read as an object through its own nested reader; a null item
                // stays null in the resulting list, and a null list field gives edges = null.
                val edges = reader.readList<Edge>(RESPONSE_FIELDS[2]) { reader ->
                    reader.readObject<Edge> { reader ->
                        Edge(reader)
                    }
                }

                return Documents(
                    __typename = __typename,
                    pageInfo = pageInfo,
                    edges = edges
                )
            }

            fun Mapper(): ResponseFieldMapper<Documents> = ResponseFieldMapper {
                    reader ->
                invoke(reader)
            }
        }
    }

    /**
     * hasNextPage is required and endCursor is optional, so a page with no cursor parses with
     * endCursor = null.
     */
    data class PageInfo(
        val __typename: String = "PageInfo",
        val hasNextPage: Boolean,
        val endCursor: String?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
                writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            // hasNextPage is a non-null Boolean here, so the writer always receives a value for
            // this required field.
            writer.writeBoolean(RESPONSE_FIELDS[1], hasNextPage)
            writer.writeString(RESPONSE_FIELDS[2], endCursor)
        }

        companion object {
            private val RESPONSE_FIELDS: Array<out ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forBoolean("hasNextPage", "hasNextPage", null, false, null),
                    ResponseField.forString("endCursor", "endCursor", null, true, null)
                    )

            operator fun invoke(reader: ResponseReader): PageInfo {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                // readBoolean yields a nullable Boolean; the !! makes a missing hasNextPage a
                // NullPointerException rather than defaulting to false.
                val hasNextPage = reader.readBoolean(RESPONSE_FIELDS[1])!!
                val endCursor = reader.readString(RESPONSE_FIELDS[2])

                return PageInfo(
                    __typename = __typename,
                    hasNextPage = hasNextPage,
                    endCursor = endCursor
                )
            }

            fun Mapper(): ResponseFieldMapper<PageInfo> = ResponseFieldMapper {
                    reader ->
                invoke(reader)
            }
        }
    }

    /**
     * One edge of the connection; node is optional, so an edge whose node is null parses to node =
     * null.
     */
    data class Edge(
        val __typename: String = "DocumentEdge",
        val node: Node?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
                writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeObject(RESPONSE_FIELDS[1], node?.marshaller())
        }

        companion object {
            private val RESPONSE_FIELDS: Array<out ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forObject("node", "node", null, true, null)
                    )

            operator fun invoke(reader: ResponseReader): Edge {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                // A null node field skips Node(reader) and leaves node null.
                val node = reader.readObject<Node>(RESPONSE_FIELDS[1]) { reader ->
                    Node(reader)
                }

                return Edge(
                    __typename = __typename,
                    node = node
                )
            }

            fun Mapper(): ResponseFieldMapper<Edge> = ResponseFieldMapper {
                    reader ->
                invoke(reader)
            }
        }
    }

    /**
     * Apart from __typename, every field is nullable. coverImage is typed Any? because it is the
     * SIGNEDMEDIA custom scalar, whose runtime type depends on the adapter used when parsing.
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
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
                writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeInt(RESPONSE_FIELDS[1], typeId)
            writer.writeString(RESPONSE_FIELDS[2], type)
            writer.writeString(RESPONSE_FIELDS[3], documentDate)
            writer.writeString(RESPONSE_FIELDS[4], insertedAt)
            writer.writeString(RESPONSE_FIELDS[5], title)
            writer.writeString(RESPONSE_FIELDS[6], previewText)
            writer.writeList(RESPONSE_FIELDS[7], taggedChildren) {
                value, listItemWriter -> value?.forEach {
                    listItemWriter.writeObject(it?.marshaller())
                }
            }
            writer.writeList(RESPONSE_FIELDS[8], media) {
                value, listItemWriter -> value?.forEach {
                    listItemWriter.writeObject(it?.marshaller())
                }
            }
            // The cast holds only because index 9 was built with forCustomType; reordering
            // RESPONSE_FIELDS would make it throw ClassCastException.
            writer.writeCustom(RESPONSE_FIELDS[9] as ResponseField.CustomTypeField, coverImage)
            writer.writeInt(RESPONSE_FIELDS[10], commentCount)
            // The enum is written back as its rawValue string, and a null status writes null.
            writer.writeString(RESPONSE_FIELDS[11], status?.rawValue)
        }

        /**
         * Both helpers drop null list entries and leave a null list as null, like
         * edgesFilterNotNull.
         */
        fun taggedChildrenFilterNotNull(): List<TaggedChildren>? = taggedChildren?.filterNotNull()

        fun mediaFilterNotNull(): List<Medium>? = media?.filterNotNull()

        companion object {
            // Twelve entries, read in invoke and written in marshaller by the same indices 0 to
            // 11. Index 9 is the SIGNEDMEDIA custom field and index 11 the status enum.
            private val RESPONSE_FIELDS: Array<out ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forInt("typeId", "typeId", null, true, null),
                    ResponseField.forString("type", "type", null, true, null),
                    ResponseField.forString("documentDate", "documentDate", null, true, null),
                    ResponseField.forString("insertedAt", "insertedAt", null, true, null),
                    ResponseField.forString("title", "title", null, true, null),
                    ResponseField.forString("previewText", "previewText", null, true, null),
                    ResponseField.forList("taggedChildren", "taggedChildren", null, true, null),
                    ResponseField.forList("media", "media", null, true, null),
                    ResponseField.forCustomType("coverImage", "coverImage", null, true, CustomType.SIGNEDMEDIA,
                            null),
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
                // taggedChildren and media are read the same way: each item goes through a nested
                // readObject, and null items and a null list are kept as null.
                val taggedChildren = reader.readList<TaggedChildren>(RESPONSE_FIELDS[7]) { reader ->
                    reader.readObject<TaggedChildren> { reader ->
                        TaggedChildren(reader)
                    }
                }

                val media = reader.readList<Medium>(RESPONSE_FIELDS[8]) { reader ->
                    reader.readObject<Medium> { reader ->
                        Medium(reader)
                    }
                }

                // The adapter for SIGNEDMEDIA decides the returned object; the Any type argument
                // means no further type check happens here.
                val coverImage = reader.readCustomType<Any>(RESPONSE_FIELDS[9] as ResponseField.CustomTypeField)
                val commentCount = reader.readInt(RESPONSE_FIELDS[10])
                // The enum arrives as a raw string and is mapped through
                // DocumentStatus.safeValueOf; a null string leaves status null without calling it.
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
                    reader ->
                invoke(reader)
            }
        }
    }

    /**
     * One tagged child on a document. Only __typename is required; image is the SIGNEDMEDIA custom
     * scalar held as Any?.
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
            // Index 3 must stay the forCustomType entry for this cast to succeed.
            writer.writeCustom(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField, image)
            writer.writeString(RESPONSE_FIELDS[4], fkey)
        }

        companion object {
            private val RESPONSE_FIELDS: Array<out ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forString("firstName", "firstName", null, true, null),
                    ResponseField.forString("lastName", "lastName", null, true, null),
                    ResponseField.forCustomType("image", "image", null, true,
                            CustomType.SIGNEDMEDIA, null),
                    ResponseField.forString("fkey", "fkey", null, true, null)
                    )

            operator fun invoke(reader: ResponseReader): TaggedChildren {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val firstName = reader.readString(RESPONSE_FIELDS[1])
                val lastName = reader.readString(RESPONSE_FIELDS[2])
                // Converts image through the scalar adapters the response was parsed with, like
                // Node's coverImage.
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
                    reader ->
                invoke(reader)
            }
        }
    }

    /**
     * One media item on a document. url and thumbUrl are both SIGNEDMEDIA custom scalars held as
     * Any?, and id and mimeType are optional.
     */
    data class Medium(
        val __typename: String = "ObservationMedia",
        val id: Int?,
        val mimeType: String?,
        val url: Any?,
        val thumbUrl: Any?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
                writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeInt(RESPONSE_FIELDS[1], id)
            writer.writeString(RESPONSE_FIELDS[2], mimeType)
            // Indices 3 and 4 must both remain forCustomType entries, or these casts throw.
            writer.writeCustom(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField, url)
            writer.writeCustom(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField, thumbUrl)
        }

        companion object {
            private val RESPONSE_FIELDS: Array<out ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forInt("id", "id", null, true, null),
                    ResponseField.forString("mimeType", "mimeType", null, true, null),
                    ResponseField.forCustomType("url", "url", null, true, CustomType.SIGNEDMEDIA,
                            null),
                    ResponseField.forCustomType("thumbUrl", "thumbUrl", null, true,
                            CustomType.SIGNEDMEDIA, null)
                    )

            operator fun invoke(reader: ResponseReader): Medium {
                val __typename = reader.readString(RESPONSE_FIELDS[0])!!
                val id = reader.readInt(RESPONSE_FIELDS[1])
                val mimeType = reader.readString(RESPONSE_FIELDS[2])
                // Both URL fields are converted through the same custom-scalar path, so each
                // becomes whatever object the SIGNEDMEDIA adapter produces.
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
                    reader ->
                invoke(reader)
            }
        }
    }

    /**
     * Root of the parsed result; it implements Operation.Data so the library can marshal it back
     * into response form through marshaller.
     */
    data class Data(
        val parentGuardian: ParentGuardian?
    ) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
                writer ->
            writer.writeObject(RESPONSE_FIELDS[0], parentGuardian?.marshaller())
        }

        companion object {
            private val RESPONSE_FIELDS: Array<out ResponseField> = arrayOf(
                    ResponseField.forObject("parentGuardian", "parentGuardian", null, true, null)
                    )

            /**
             * A null parentGuardian field yields Data with parentGuardian = null rather than an
             * error.
             */
            operator fun invoke(reader: ResponseReader): Data {
                val parentGuardian = reader.readObject<ParentGuardian>(RESPONSE_FIELDS[0]) { reader
                    -> ParentGuardian(reader) }

                return Data(
                    parentGuardian = parentGuardian
                )
            }

            fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper {
                    reader ->
                invoke(reader)
            }
        }
    }

    companion object {
        const val OPERATION_ID: String =
                "2abcc0fbc30686ee7146870e6dae7e495141575018b02f2e4e0a061bf982453a"

        /**
         * Minified once, when the companion is initialized. Inside the raw string, ${'$'} yields a
         * literal dollar sign, which would otherwise start a Kotlin string template. Every field
         * selected here must have a matching entry in the RESPONSE_FIELDS array of the class at
         * that nesting level.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
                """
        query GetDocuments(${'$'}firstPages: Int, ${'$'}types: [String!], ${'$'}after: String) {
          parentGuardian {
            __typename
            documents(first: ${'$'}firstPages, types: ${'$'}types, after: ${'$'}after) {
              __typename
              pageInfo {
                __typename
                hasNextPage
                endCursor
              }
              edges {
                __typename
                node {
                  __typename
                  typeId
                  type
                  documentDate
                  insertedAt
                  title
                  previewText
                  taggedChildren {
                    __typename
                    firstName
                    lastName
                    image
                    fkey
                  }
                  media {
                    __typename
                    id
                    mimeType
                    url
                    thumbUrl
                  }
                  coverImage
                  commentCount
                  status
                }
              }
            }
          }
        }
        """
        )

        /**
         * The name returned here matches the operation name GetDocuments declared in
         * QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "GetDocuments"
        }
    }

    // Writes only the variables that were explicitly defined
    private inner class VariablesMarshaller : InputFieldMarshaller {
        /**
         * Writes firstPages, types and after under the same defined checks as valueMap, so an
         * absent input is never written, and a defined null is written as null.
         */
        override fun marshal(writer: InputFieldWriter) {
            if (firstPages.defined) {
                writer.writeInt("firstPages", firstPages.value)
            }
            if (types.defined) {
                // A defined but null list passes null to writeList. A non-null list is wrapped in
                // a ListWriter that writes each string in order, so a defined list of two strings
                // is sent as a two-element list.
                writer.writeList("types", types.value?.let { value ->
                    InputFieldWriter.ListWriter { listItemWriter ->
                        value.forEach {
                            listItemWriter.writeString(it)
                        }
                    }
                })
            }
            if (after.defined) {
                writer.writeString("after", after.value)
            }
        }
    }
}
