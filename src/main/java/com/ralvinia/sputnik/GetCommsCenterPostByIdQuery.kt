/*
 * Defines a GraphQL query that fetches one comms-center post by post id and service id, together
 * with the typed response model and the code that reads and writes it. A caller builds the query
 * from two ints. The Apollo runtime takes the query text, the variables and the request body from
 * it, then parses the JSON reply through responseFieldMapper. Parsing starts at Data and descends
 * through Context, the ParentGuardian fragment, the post, and its attachments, comments, cover
 * photo and upsert details. Each model class keeps a private RESPONSE_FIELDS array that its invoke
 * reader and its marshaller both index by position, so the two must stay aligned with each other
 * and with the selection set in QUERY_DOCUMENT.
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
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Holds the two required query variables. As a data class, its equals, hashCode and copy cover
 * only postId and serviceId, so two queries with the same ids compare equal. Data serves as both
 * the raw and the wrapped result type, which is why wrapData below returns its argument unchanged.
 */
data class GetCommsCenterPostByIdQuery(val postId: Int, val serviceId: Int) : Query<GetCommsCenterPostByIdQuery.Data, GetCommsCenterPostByIdQuery.Data, Operation.Variables> {
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // Builds a fresh mutable map on every call. The keys must match the $postId and $serviceId
        // names in QUERY_DOCUMENT and the variableName entries in AsParentGuardian's argument map.
        // Example: postId 42 and serviceId 7 give {postId=42, serviceId=7}.
        override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
            this["postId"] = this@GetCommsCenterPostByIdQuery.postId
            this["serviceId"] = this@GetCommsCenterPostByIdQuery.serviceId
        }

        // Writes the same two variables into the request's variables object. Both are non-null
        // Ints, so no null case arises, and the names here must stay in step with valueMap.
        override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
            writer.writeInt("postId", this@GetCommsCenterPostByIdQuery.postId)
            writer.writeInt("serviceId", this@GetCommsCenterPostByIdQuery.serviceId)
        }
    }

    /**
     * Returns the minified text that was computed once during companion initialisation; no new
     * string is built per call.
     */
    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun variables(): Operation.Variables = variables

    override fun name(): OperationName = OPERATION_NAME

    /**
     * Entry point for response parsing. The runtime hands this a reader positioned at the data
     * object, and Data(reader) then pulls context and each nested type in turn.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { reader ->
        Data(reader)
    }

    /**
     * The main parse path. SimpleOperationResponseParser reads the JSON from the source and uses
     * this operation's responseFieldMapper to build Data; the other three parse overloads all end
     * up here.
     */
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
            SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Copies the bytes into a new okio Buffer so the byte-string form can reuse the source-based
     * parser.
     */
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
            parse(Buffer().write(byteString), scalarTypeAdapters)

    /**
     * Falls back to ScalarTypeAdapters.DEFAULT. The descriptors in this class use only String,
     * Int, Boolean, list and object fields.
     */
    override fun parse(source: BufferedSource): Response<Data> =
            parse(source, ScalarTypeAdapters.DEFAULT)

    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * Passes autoPersistQueries false and withQueryDocument true, so the body carries the full
     * query text along with the variables.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
            OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)

    /**
     * Uses the same two flags as the overload above, with the default scalar adapters.
     */
    override fun composeRequestBody(): ByteString =
            OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)

    /**
     * Lets the caller set both flags. With withQueryDocument false, the composer leaves the query
     * text out of the body.
     */
    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString =
            OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

    override fun operationId(): String  = OPERATION_ID

    /**
     * Identity mapping: with Data used for both type parameters there is nothing to wrap, and a
     * null Data passes through as null.
     */
    override fun wrapData(data: Data?): Data?  = data

    /**
     * Common shape for fragment types under Context. AsParentGuardian implements it, and its
     * marshaller is what Context passes to writeFragment.
     */
    interface ContextContext {
        fun marshaller(): ResponseFieldMarshaller
    }

    /**
     * Root of the response. It holds the nullable context object, which is null when the server
     * sends null for it.
     */
    data class Data(
        val context: Context?
    ) : Operation.Data {
        /**
         * Writes context back under the same descriptor. A null context gives a null marshaller,
         * so the field is written as a null object.
         */
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeObject(RESPONSE_FIELDS[0], context?.marshaller())
        }

        companion object {
            /**
             * Single descriptor for context, marked optional by the true argument, with no
             * arguments or conditions. Index 0 is shared by invoke and marshaller.
             */
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forObject("context", "context", null, true, null)
            )

            /**
             * Reads context through readObject, which calls the Context lambda only when the field
             * holds an object and otherwise yields null.
             */
            operator fun invoke(reader: ResponseReader): Data = reader.run {
                val context = readObject<Context>(RESPONSE_FIELDS[0]) { reader ->
                    Context(reader)
                }
                Data(
                        context = context
                )
            }

            /**
             * Factory for a mapper that defers to invoke, for callers that need a
             * ResponseFieldMapper rather than the operator.
             */
            fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { reader ->
                Data.invoke(reader)
            }
        }
    }

    /**
     * Holds the runtime type name and the ParentGuardian fragment; asParentGuardian stays null for
     * any other concrete type.
     */
    data class Context(
        val __typename: String = "Context",
        val asParentGuardian: AsParentGuardian?
    ) {
        /**
         * Writes __typename first. The fragment marshaller then adds its fields into the same
         * object rather than under a nested key, and a null fragment adds nothing.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeFragment(asParentGuardian?.marshaller())
        }

        companion object {
            /**
             * Index 0 is the required __typename string. Index 1 is a fragment pseudo-field keyed
             * by __typename whose type condition lists only ParentGuardian, so the fragment is
             * read only when the typename matches that name.
             */
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forFragment("__typename", "__typename", listOf(ResponseField.Condition.typeCondition(arrayOf("ParentGuardian"))))
            )

            operator fun invoke(reader: ResponseReader): Context = reader.run {
                // The !! turns a null __typename into a NullPointerException that aborts the whole
                // parse. The field is declared non-optional, and the fragment check at index 1
                // depends on it.
                val __typename = readString(RESPONSE_FIELDS[0])!!
                // Example: a context whose __typename is ParentGuardian yields an AsParentGuardian
                // read from the same JSON object. A context with any other typename yields null
                // here, and only __typename is kept.
                val asParentGuardian = readFragment<AsParentGuardian>(RESPONSE_FIELDS[1]) { reader ->
                    AsParentGuardian(reader)
                }
                Context(
                        __typename = __typename,
                        asParentGuardian = asParentGuardian
                )
            }

            fun Mapper(): ResponseFieldMapper<Context> = ResponseFieldMapper.invoke { reader ->
                Context.invoke(reader)
            }
        }
    }

    /**
     * Fragment fields for a ParentGuardian context: its own __typename and the requested post,
     * which is null when the server returns null for it.
     */
    data class AsParentGuardian(
        val __typename: String = "ParentGuardian",
        val commsCenterPost: CommsCenterPost?
    ) : ContextContext {
        /**
         * Writes __typename, then the post under the descriptor that still carries its argument
         * map.
         */
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeObject(RESPONSE_FIELDS[1], commsCenterPost?.marshaller())
        }

        companion object {
            /**
             * The argument map marks commsCenterPost's id and serviceId arguments as references to
             * the variables postId and serviceId. Renaming a variable in valueMap or in the query
             * text without updating these names breaks that link.
             */
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forObject("commsCenterPost", "commsCenterPost", mapOf(
                        "id" to mapOf(
                                "kind" to "Variable",
                                "variableName" to "postId"
                        ),
                        "serviceId" to mapOf(
                                "kind" to "Variable",
                                "variableName" to "serviceId"
                        )
                ), true, null)
            )

            /**
             * Reads __typename, forced non-null, and then the post object when one is present.
             */
            operator fun invoke(reader: ResponseReader): AsParentGuardian = reader.run {
                val __typename = readString(RESPONSE_FIELDS[0])!!
                val commsCenterPost = readObject<CommsCenterPost>(RESPONSE_FIELDS[1]) { reader ->
                    CommsCenterPost(reader)
                }
                AsParentGuardian(
                        __typename = __typename,
                        commsCenterPost = commsCenterPost
                )
            }

            fun Mapper(): ResponseFieldMapper<AsParentGuardian> = ResponseFieldMapper.invoke { reader ->
                AsParentGuardian.invoke(reader)
            }
        }
    }

    /**
     * The post and every field below it are nullable except __typename. Property order matches
     * RESPONSE_FIELDS and the post's selection in QUERY_DOCUMENT.
     */
    data class CommsCenterPost(
        val __typename: String = "CommsCenterPost",
        val attachments: List<Attachment?>?,
        val body: String?,
        val centerName: String?,
        val centerTimezone: String?,
        val comments: List<Comment?>?,
        val coverPhoto: CoverPhoto?,
        val createdBy: CreatedBy1?,
        val id: Int?,
        val isCommentAllowed: Boolean?,
        val lastUpdatedBy: LastUpdatedBy?,
        val numberOfComments: Int?,
        val serviceId: Int?,
        val title: String?
    ) {
        /**
         * Writes all 14 fields in RESPONSE_FIELDS order. Each index must pair a descriptor with a
         * value of the same kind; for example, index 8 is forInt and receives id.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            // The list lambda receives the attachments list, and a null list means the loop never
            // runs. Each null element is written as a null object, so element positions are
            // preserved.
            writer.writeList(RESPONSE_FIELDS[1], attachments) { list, listItemWriter ->
                list?.forEach { listItem ->
                    listItemWriter.writeObject(listItem?.marshaller())
                }
            }
            writer.writeString(RESPONSE_FIELDS[2], body)
            writer.writeString(RESPONSE_FIELDS[3], centerName)
            writer.writeString(RESPONSE_FIELDS[4], centerTimezone)
            writer.writeList(RESPONSE_FIELDS[5], comments) { list, listItemWriter ->
                list?.forEach { listItem ->
                    listItemWriter.writeObject(listItem?.marshaller())
                }
            }
            writer.writeObject(RESPONSE_FIELDS[6], coverPhoto?.marshaller())
            writer.writeObject(RESPONSE_FIELDS[7], createdBy?.marshaller())
            writer.writeInt(RESPONSE_FIELDS[8], id)
            writer.writeBoolean(RESPONSE_FIELDS[9], isCommentAllowed)
            writer.writeObject(RESPONSE_FIELDS[10], lastUpdatedBy?.marshaller())
            writer.writeInt(RESPONSE_FIELDS[11], numberOfComments)
            writer.writeInt(RESPONSE_FIELDS[12], serviceId)
            writer.writeString(RESPONSE_FIELDS[13], title)
        }

        /**
         * Returns null when attachments is null, and otherwise a new list without null entries.
         * Example: [a, null, b] gives [a, b], and an empty list stays empty.
         */
        fun attachmentsFilterNotNull(): List<Attachment>? = attachments?.filterNotNull()

        /**
         * Same null and empty rules as attachmentsFilterNotNull, applied to comments.
         */
        fun commentsFilterNotNull(): List<Comment>? = comments?.filterNotNull()

        companion object {
            // Only __typename is required (false). Every other entry is declared optional to match
            // the nullable properties, and none takes arguments.
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forList("attachments", "attachments", null, true, null),
                ResponseField.forString("body", "body", null, true, null),
                ResponseField.forString("centerName", "centerName", null, true, null),
                ResponseField.forString("centerTimezone", "centerTimezone", null, true, null),
                ResponseField.forList("comments", "comments", null, true, null),
                ResponseField.forObject("coverPhoto", "coverPhoto", null, true, null),
                ResponseField.forObject("createdBy", "createdBy", null, true, null),
                ResponseField.forInt("id", "id", null, true, null),
                ResponseField.forBoolean("isCommentAllowed", "isCommentAllowed", null, true, null),
                ResponseField.forObject("lastUpdatedBy", "lastUpdatedBy", null, true, null),
                ResponseField.forInt("numberOfComments", "numberOfComments", null, true, null),
                ResponseField.forInt("serviceId", "serviceId", null, true, null),
                ResponseField.forString("title", "title", null, true, null)
            )

            operator fun invoke(reader: ResponseReader): CommsCenterPost = reader.run {
                // __typename is read first and forced non-null; a null value throws and ends the
                // parse.
                val __typename = readString(RESPONSE_FIELDS[0])!!
                // The inner readObject calls Attachment(reader) once per element. A null element
                // stays null in the resulting List<Attachment?>.
                val attachments = readList<Attachment>(RESPONSE_FIELDS[1]) { reader ->
                    reader.readObject<Attachment>() { reader ->
                        Attachment(reader)
                    }
                }
                val body = readString(RESPONSE_FIELDS[2])
                val centerName = readString(RESPONSE_FIELDS[3])
                val centerTimezone = readString(RESPONSE_FIELDS[4])
                val comments = readList<Comment>(RESPONSE_FIELDS[5]) { reader ->
                    reader.readObject<Comment>() { reader ->
                        Comment(reader)
                    }
                }
                val coverPhoto = readObject<CoverPhoto>(RESPONSE_FIELDS[6]) { reader ->
                    CoverPhoto(reader)
                }
                val createdBy = readObject<CreatedBy1>(RESPONSE_FIELDS[7]) { reader ->
                    CreatedBy1(reader)
                }
                // Because their descriptors are optional, readInt and readBoolean return null for
                // a null value. So id and isCommentAllowed may be null even when the post itself
                // was returned.
                val id = readInt(RESPONSE_FIELDS[8])
                val isCommentAllowed = readBoolean(RESPONSE_FIELDS[9])
                val lastUpdatedBy = readObject<LastUpdatedBy>(RESPONSE_FIELDS[10]) { reader ->
                    LastUpdatedBy(reader)
                }
                val numberOfComments = readInt(RESPONSE_FIELDS[11])
                val serviceId = readInt(RESPONSE_FIELDS[12])
                val title = readString(RESPONSE_FIELDS[13])
                CommsCenterPost(
                        __typename = __typename,
                        attachments = attachments,
                        body = body,
                        centerName = centerName,
                        centerTimezone = centerTimezone,
                        comments = comments,
                        coverPhoto = coverPhoto,
                        createdBy = createdBy,
                        id = id,
                        isCommentAllowed = isCommentAllowed,
                        lastUpdatedBy = lastUpdatedBy,
                        numberOfComments = numberOfComments,
                        serviceId = serviceId,
                        title = title
                )
            }

            fun Mapper(): ResponseFieldMapper<CommsCenterPost> = ResponseFieldMapper.invoke { reader ->
                CommsCenterPost.invoke(reader)
            }
        }
    }

    /**
     * One attachment entry. Its field order (fileName, filePath, fileSize, fileType, id) differs
     * from CoverPhoto's, and each class follows its own selection in QUERY_DOCUMENT.
     */
    data class Attachment(
        val __typename: String = "Attachment",
        val fileName: String?,
        val filePath: String?,
        val fileSize: Int?,
        val fileType: String?,
        val id: Int?
    ) {
        /**
         * Writes indexes 0 to 5 in RESPONSE_FIELDS order. fileSize and id use writeInt to match
         * their forInt descriptors.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeString(RESPONSE_FIELDS[1], fileName)
            writer.writeString(RESPONSE_FIELDS[2], filePath)
            writer.writeInt(RESPONSE_FIELDS[3], fileSize)
            writer.writeString(RESPONSE_FIELDS[4], fileType)
            writer.writeInt(RESPONSE_FIELDS[5], id)
        }

        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("fileName", "fileName", null, true, null),
                ResponseField.forString("filePath", "filePath", null, true, null),
                ResponseField.forInt("fileSize", "fileSize", null, true, null),
                ResponseField.forString("fileType", "fileType", null, true, null),
                ResponseField.forInt("id", "id", null, true, null)
            )

            /**
             * Only __typename is forced non-null, so an attachment whose other values are all null
             * still parses.
             */
            operator fun invoke(reader: ResponseReader): Attachment = reader.run {
                val __typename = readString(RESPONSE_FIELDS[0])!!
                val fileName = readString(RESPONSE_FIELDS[1])
                val filePath = readString(RESPONSE_FIELDS[2])
                val fileSize = readInt(RESPONSE_FIELDS[3])
                val fileType = readString(RESPONSE_FIELDS[4])
                val id = readInt(RESPONSE_FIELDS[5])
                Attachment(
                        __typename = __typename,
                        fileName = fileName,
                        filePath = filePath,
                        fileSize = fileSize,
                        fileType = fileType,
                        id = id
                )
            }

            fun Mapper(): ResponseFieldMapper<Attachment> = ResponseFieldMapper.invoke { reader ->
                Attachment.invoke(reader)
            }
        }
    }

    /**
     * One comment on the post. Its default typename is CommsCenterComment, but invoke always
     * stores whatever __typename the response carries.
     */
    data class Comment(
        val __typename: String = "CommsCenterComment",
        val comment: String?,
        val createdBy: CreatedBy?,
        val id: Int?
    ) {
        /**
         * Writes comment, then the nested createdBy details through their own marshaller, then id.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeString(RESPONSE_FIELDS[1], comment)
            writer.writeObject(RESPONSE_FIELDS[2], createdBy?.marshaller())
            writer.writeInt(RESPONSE_FIELDS[3], id)
        }

        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("comment", "comment", null, true, null),
                ResponseField.forObject("createdBy", "createdBy", null, true, null),
                ResponseField.forInt("id", "id", null, true, null)
            )

            /**
             * Builds a CreatedBy only when createdBy holds an object. A null createdBy leaves this
             * comment without author or dateTime.
             */
            operator fun invoke(reader: ResponseReader): Comment = reader.run {
                val __typename = readString(RESPONSE_FIELDS[0])!!
                val comment = readString(RESPONSE_FIELDS[1])
                val createdBy = readObject<CreatedBy>(RESPONSE_FIELDS[2]) { reader ->
                    CreatedBy(reader)
                }
                val id = readInt(RESPONSE_FIELDS[3])
                Comment(
                        __typename = __typename,
                        comment = comment,
                        createdBy = createdBy,
                        id = id
                )
            }

            fun Mapper(): ResponseFieldMapper<Comment> = ResponseFieldMapper.invoke { reader ->
                Comment.invoke(reader)
            }
        }
    }

    /**
     * Creator details for a comment. It nests Author, whose fields put userType before lastName,
     * unlike Author1 and Author2.
     */
    data class CreatedBy(
        val __typename: String = "UpsertDetails",
        val author: Author?,
        val dateTime: String?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeObject(RESPONSE_FIELDS[1], author?.marshaller())
            writer.writeString(RESPONSE_FIELDS[2], dateTime)
        }

        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forObject("author", "author", null, true, null),
                ResponseField.forString("dateTime", "dateTime", null, true, null)
            )

            /**
             * dateTime is kept as the raw string from the response; nothing here parses it as a
             * date.
             */
            operator fun invoke(reader: ResponseReader): CreatedBy = reader.run {
                val __typename = readString(RESPONSE_FIELDS[0])!!
                val author = readObject<Author>(RESPONSE_FIELDS[1]) { reader ->
                    Author(reader)
                }
                val dateTime = readString(RESPONSE_FIELDS[2])
                CreatedBy(
                        __typename = __typename,
                        author = author,
                        dateTime = dateTime
                )
            }

            fun Mapper(): ResponseFieldMapper<CreatedBy> = ResponseFieldMapper.invoke { reader ->
                CreatedBy.invoke(reader)
            }
        }
    }

    /**
     * Author of a comment. It has the same fields as Author1 and Author2 but is a separate data
     * class, so its instances never equal theirs, even with identical values.
     */
    data class Author(
        val __typename: String = "Author",
        val firstName: String?,
        val id: Int?,
        val image: String?,
        val userType: String?,
        val lastName: String?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeString(RESPONSE_FIELDS[1], firstName)
            writer.writeInt(RESPONSE_FIELDS[2], id)
            writer.writeString(RESPONSE_FIELDS[3], image)
            writer.writeString(RESPONSE_FIELDS[4], userType)
            writer.writeString(RESPONSE_FIELDS[5], lastName)
        }

        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("firstName", "firstName", null, true, null),
                ResponseField.forInt("id", "id", null, true, null),
                ResponseField.forString("image", "image", null, true, null),
                ResponseField.forString("userType", "userType", null, true, null),
                ResponseField.forString("lastName", "lastName", null, true, null)
            )

            /**
             * Reads in RESPONSE_FIELDS order: __typename, firstName, id, image, userType,
             * lastName.
             */
            operator fun invoke(reader: ResponseReader): Author = reader.run {
                val __typename = readString(RESPONSE_FIELDS[0])!!
                val firstName = readString(RESPONSE_FIELDS[1])
                val id = readInt(RESPONSE_FIELDS[2])
                val image = readString(RESPONSE_FIELDS[3])
                val userType = readString(RESPONSE_FIELDS[4])
                val lastName = readString(RESPONSE_FIELDS[5])
                Author(
                        __typename = __typename,
                        firstName = firstName,
                        id = id,
                        image = image,
                        userType = userType,
                        lastName = lastName
                )
            }

            fun Mapper(): ResponseFieldMapper<Author> = ResponseFieldMapper.invoke { reader ->
                Author.invoke(reader)
            }
        }
    }

    /**
     * Cover image of the post. It holds the same kinds of values as Attachment, but its
     * descriptors start with id and end with fileName.
     */
    data class CoverPhoto(
        val __typename: String = "CoverPhoto",
        val id: Int?,
        val fileType: String?,
        val fileSize: Int?,
        val filePath: String?,
        val fileName: String?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeInt(RESPONSE_FIELDS[1], id)
            writer.writeString(RESPONSE_FIELDS[2], fileType)
            writer.writeInt(RESPONSE_FIELDS[3], fileSize)
            writer.writeString(RESPONSE_FIELDS[4], filePath)
            writer.writeString(RESPONSE_FIELDS[5], fileName)
        }

        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forInt("id", "id", null, true, null),
                ResponseField.forString("fileType", "fileType", null, true, null),
                ResponseField.forInt("fileSize", "fileSize", null, true, null),
                ResponseField.forString("filePath", "filePath", null, true, null),
                ResponseField.forString("fileName", "fileName", null, true, null)
            )

            /**
             * Each read uses the index of its own descriptor. Swapping indexes 1 and 2, for
             * example, would pair readInt with the fileType string descriptor.
             */
            operator fun invoke(reader: ResponseReader): CoverPhoto = reader.run {
                val __typename = readString(RESPONSE_FIELDS[0])!!
                val id = readInt(RESPONSE_FIELDS[1])
                val fileType = readString(RESPONSE_FIELDS[2])
                val fileSize = readInt(RESPONSE_FIELDS[3])
                val filePath = readString(RESPONSE_FIELDS[4])
                val fileName = readString(RESPONSE_FIELDS[5])
                CoverPhoto(
                        __typename = __typename,
                        id = id,
                        fileType = fileType,
                        fileSize = fileSize,
                        filePath = filePath,
                        fileName = fileName
                )
            }

            fun Mapper(): ResponseFieldMapper<CoverPhoto> = ResponseFieldMapper.invoke { reader ->
                CoverPhoto.invoke(reader)
            }
        }
    }

    /**
     * Creator details for the post itself, as distinct from CreatedBy on comments; it nests
     * Author1.
     */
    data class CreatedBy1(
        val __typename: String = "UpsertDetails",
        val author: Author1?,
        val dateTime: String?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeObject(RESPONSE_FIELDS[1], author?.marshaller())
            writer.writeString(RESPONSE_FIELDS[2], dateTime)
        }

        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forObject("author", "author", null, true, null),
                ResponseField.forString("dateTime", "dateTime", null, true, null)
            )

            /**
             * Follows the same steps as CreatedBy.invoke but builds an Author1 for the author
             * field.
             */
            operator fun invoke(reader: ResponseReader): CreatedBy1 = reader.run {
                val __typename = readString(RESPONSE_FIELDS[0])!!
                val author = readObject<Author1>(RESPONSE_FIELDS[1]) { reader ->
                    Author1(reader)
                }
                val dateTime = readString(RESPONSE_FIELDS[2])
                CreatedBy1(
                        __typename = __typename,
                        author = author,
                        dateTime = dateTime
                )
            }

            fun Mapper(): ResponseFieldMapper<CreatedBy1> = ResponseFieldMapper.invoke { reader ->
                CreatedBy1.invoke(reader)
            }
        }
    }

    /**
     * Author of the post. Here lastName precedes userType, matching the post's createdBy selection
     * in QUERY_DOCUMENT.
     */
    data class Author1(
        val __typename: String = "Author",
        val firstName: String?,
        val id: Int?,
        val image: String?,
        val lastName: String?,
        val userType: String?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeString(RESPONSE_FIELDS[1], firstName)
            writer.writeInt(RESPONSE_FIELDS[2], id)
            writer.writeString(RESPONSE_FIELDS[3], image)
            writer.writeString(RESPONSE_FIELDS[4], lastName)
            writer.writeString(RESPONSE_FIELDS[5], userType)
        }

        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("firstName", "firstName", null, true, null),
                ResponseField.forInt("id", "id", null, true, null),
                ResponseField.forString("image", "image", null, true, null),
                ResponseField.forString("lastName", "lastName", null, true, null),
                ResponseField.forString("userType", "userType", null, true, null)
            )

            /**
             * Reads in RESPONSE_FIELDS order: __typename, firstName, id, image, lastName,
             * userType.
             */
            operator fun invoke(reader: ResponseReader): Author1 = reader.run {
                val __typename = readString(RESPONSE_FIELDS[0])!!
                val firstName = readString(RESPONSE_FIELDS[1])
                val id = readInt(RESPONSE_FIELDS[2])
                val image = readString(RESPONSE_FIELDS[3])
                val lastName = readString(RESPONSE_FIELDS[4])
                val userType = readString(RESPONSE_FIELDS[5])
                Author1(
                        __typename = __typename,
                        firstName = firstName,
                        id = id,
                        image = image,
                        lastName = lastName,
                        userType = userType
                )
            }

            fun Mapper(): ResponseFieldMapper<Author1> = ResponseFieldMapper.invoke { reader ->
                Author1.invoke(reader)
            }
        }
    }

    /**
     * Details of the post's last update. It has the same shape as CreatedBy1 but nests Author2.
     */
    data class LastUpdatedBy(
        val __typename: String = "UpsertDetails",
        val author: Author2?,
        val dateTime: String?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeObject(RESPONSE_FIELDS[1], author?.marshaller())
            writer.writeString(RESPONSE_FIELDS[2], dateTime)
        }

        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forObject("author", "author", null, true, null),
                ResponseField.forString("dateTime", "dateTime", null, true, null)
            )

            /**
             * Builds an Author2 only when author holds an object; dateTime stays a raw string or
             * null.
             */
            operator fun invoke(reader: ResponseReader): LastUpdatedBy = reader.run {
                val __typename = readString(RESPONSE_FIELDS[0])!!
                val author = readObject<Author2>(RESPONSE_FIELDS[1]) { reader ->
                    Author2(reader)
                }
                val dateTime = readString(RESPONSE_FIELDS[2])
                LastUpdatedBy(
                        __typename = __typename,
                        author = author,
                        dateTime = dateTime
                )
            }

            fun Mapper(): ResponseFieldMapper<LastUpdatedBy> = ResponseFieldMapper.invoke { reader ->
                LastUpdatedBy.invoke(reader)
            }
        }
    }

    /**
     * Author of the post's last update, with the same fields and order as Author1.
     */
    data class Author2(
        val __typename: String = "Author",
        val firstName: String?,
        val id: Int?,
        val image: String?,
        val lastName: String?,
        val userType: String?
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
            writer.writeString(RESPONSE_FIELDS[0], __typename)
            writer.writeString(RESPONSE_FIELDS[1], firstName)
            writer.writeInt(RESPONSE_FIELDS[2], id)
            writer.writeString(RESPONSE_FIELDS[3], image)
            writer.writeString(RESPONSE_FIELDS[4], lastName)
            writer.writeString(RESPONSE_FIELDS[5], userType)
        }

        companion object {
            private val RESPONSE_FIELDS = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("firstName", "firstName", null, true, null),
                ResponseField.forInt("id", "id", null, true, null),
                ResponseField.forString("image", "image", null, true, null),
                ResponseField.forString("lastName", "lastName", null, true, null),
                ResponseField.forString("userType", "userType", null, true, null)
            )

            /**
             * Only __typename is forced non-null; name, image, id and userType may all come back
             * null.
             */
            operator fun invoke(reader: ResponseReader): Author2 = reader.run {
                val __typename = readString(RESPONSE_FIELDS[0])!!
                val firstName = readString(RESPONSE_FIELDS[1])
                val id = readInt(RESPONSE_FIELDS[2])
                val image = readString(RESPONSE_FIELDS[3])
                val lastName = readString(RESPONSE_FIELDS[4])
                val userType = readString(RESPONSE_FIELDS[5])
                Author2(
                        __typename = __typename,
                        firstName = firstName,
                        id = id,
                        image = image,
                        lastName = lastName,
                        userType = userType
                )
            }

            fun Mapper(): ResponseFieldMapper<Author2> = ResponseFieldMapper.invoke { reader ->
                Author2.invoke(reader)
            }
        }
    }

    /**
     * Constants shared by all instances. QUERY_DOCUMENT and OPERATION_NAME are built once, when
     * the class is initialised.
     */
    companion object {
        /**
         * A literal returned by operationId(). Nothing in this class computes it or checks it
         * against QUERY_DOCUMENT, so editing the query text leaves it unchanged.
         */
        const val OPERATION_ID = "f0de575ac95382c96458b85ce71db91d5da42c5483ab7e53cc3a8f6323442557"
        /**
         * The ${'$'} template produces a literal dollar sign, so the text reads $postId and
         * $serviceId. The minifier then collapses the indentation and newlines before the string
         * is stored. Each model's RESPONSE_FIELDS mirrors the selection order written here,
         * including the two different author field orders.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
            "query GetCommsCenterPostById(${'$'}postId: Int!, ${'$'}serviceId: Int!) {\n" +
            "  context {\n" +
            "    __typename\n" +
            "    ... on ParentGuardian {\n" +
            "      commsCenterPost(id: ${'$'}postId, serviceId: ${'$'}serviceId) {\n" +
            "        __typename\n" +
            "        attachments {\n" +
            "          __typename\n" +
            "          fileName\n" +
            "          filePath\n" +
            "          fileSize\n" +
            "          fileType\n" +
            "          id\n" +
            "        }\n" +
            "        body\n" +
            "        centerName\n" +
            "        centerTimezone\n" +
            "        comments {\n" +
            "          __typename\n" +
            "          comment\n" +
            "          createdBy {\n" +
            "            __typename\n" +
            "            author {\n" +
            "              __typename\n" +
            "              firstName\n" +
            "              id\n" +
            "              image\n" +
            "              userType\n" +
            "              lastName\n" +
            "            }\n" +
            "            dateTime\n" +
            "          }\n" +
            "          id\n" +
            "        }\n" +
            "        coverPhoto {\n" +
            "          __typename\n" +
            "          id\n" +
            "          fileType\n" +
            "          fileSize\n" +
            "          filePath\n" +
            "          fileName\n" +
            "        }\n" +
            "        createdBy {\n" +
            "          __typename\n" +
            "          author {\n" +
            "            __typename\n" +
            "            firstName\n" +
            "            id\n" +
            "            image\n" +
            "            lastName\n" +
            "            userType\n" +
            "          }\n" +
            "          dateTime\n" +
            "        }\n" +
            "        id\n" +
            "        isCommentAllowed\n" +
            "        lastUpdatedBy {\n" +
            "          __typename\n" +
            "          author {\n" +
            "            __typename\n" +
            "            firstName\n" +
            "            id\n" +
            "            image\n" +
            "            lastName\n" +
            "            userType\n" +
            "          }\n" +
            "          dateTime\n" +
            "        }\n" +
            "        numberOfComments\n" +
            "        serviceId\n" +
            "        title\n" +
            "      }\n" +
            "    }\n" +
            "  }\n" +
            "}")
        /**
         * Anonymous OperationName whose name() matches the operation name in the query text.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "GetCommsCenterPostById"
        }
    }

  /**
   * Class form of the ParentGuardian fragment mapper. It only delegates to
   * AsParentGuardian.invoke, as the companion Mapper() does.
   */
  class AsParentGuardianMapper : ResponseFieldMapper<AsParentGuardian> {
    override fun map(responseReader: ResponseReader) = AsParentGuardian.invoke(responseReader)
  }

  /**
   * Singleton function object with the same delegation, for code that takes a plain
   * (ResponseReader) -> AsParentGuardian. Being internal, it is visible only within its module.
   */
  internal object ContextAsParentGuardianReader : Function1<ResponseReader, AsParentGuardian> {
    override fun invoke(reader: ResponseReader) = AsParentGuardian.invoke(reader)
  }

  /**
   * Class form of the Context mapper. It delegates to Context.invoke, so it reads __typename and
   * the ParentGuardian fragment the same way.
   */
  class ContextMapper : ResponseFieldMapper<Context> {
    override fun map(responseReader: ResponseReader) = Context.invoke(responseReader)
  }
}
