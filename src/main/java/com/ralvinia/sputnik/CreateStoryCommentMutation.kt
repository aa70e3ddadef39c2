/*
 * Describes one GraphQL mutation that sends an integer id and a string content and reads back the
 * new comment's typename and nullable id. The two constructor values are exposed through the
 * variables object, and the request body is built from them, the query document and the operation
 * id. When a response arrives, parse hands it to SimpleOperationResponseParser, which reads fields
 * through responseFieldMapper, Data.invoke and CreateLearningStoryComment.invoke. The marshaller
 * methods walk the same RESPONSE_FIELDS arrays in the opposite direction to write the data back
 * out.
 */
package com.ralvinia.sputnik

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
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
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

data class CreateStoryCommentMutation(
    val id: Int,
    val content: String
) : Mutation<CreateStoryCommentMutation.Data, CreateStoryCommentMutation.Data, Operation.Variables> {
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        override fun valueMap(): Map<String, Any?> {
            // The keys must match the $id and $content names in QUERY_DOCUMENT and the
            // variableName entries in Data's field arguments, or the server sees unbound
            // variables.
            return mapOf(
                "id" to id,
                "content" to content
            )
        }

        override fun marshaller(): InputFieldMarshaller {
            return object : InputFieldMarshaller {
                /**
                 * Writes the same two keys as valueMap, as a non-null Int and a non-null String,
                 * matching the Int! and String! declarations in the document.
                 */
                override fun marshal(writer: InputFieldWriter) {
                    writer.writeInt("id", id)
                    writer.writeString("content", content)
                }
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

    override fun variables(): Operation.Variables {
        return variables
    }

    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        return SimpleOperationResponseParser
            .parse(source, this, scalarTypeAdapters)
    }

    override fun parse(
        byteString: ByteString,
        scalarTypeAdapters: ScalarTypeAdapters
    ): Response<Data> {
        // Buffer.write returns the Buffer itself, so the bytes are wrapped as a BufferedSource and
        // go through the same parser path as the source overload.
        return parse(source = Buffer().write(byteString), scalarTypeAdapters)
    }

    override fun parse(source: BufferedSource): Response<Data> {
        return parse(source, ScalarTypeAdapters.DEFAULT)
    }

    override fun parse(byteString: ByteString): Response<Data> {
        return parse(byteString, ScalarTypeAdapters.DEFAULT)
    }

    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        // Going by the parameter names of the three-argument overload, this turns off persisted
        // queries and always includes the full query document.
        return OperationRequestBodyComposer.compose(
            this,
            false,
            true,
            scalarTypeAdapters
        )
    }

    override fun composeRequestBody(): ByteString {
        return composeRequestBody(ScalarTypeAdapters.DEFAULT)
    }

    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString {
        return OperationRequestBodyComposer.compose(
            this,
            autoPersistQueries,
            withQueryDocument,
            scalarTypeAdapters
        )
    }

    /**
     * The wrapped and unwrapped data types are both Data, so the value passes through unchanged,
     * null included.
     */
    override fun wrapData(data: Data?): Data? {
        return data
    }

    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return Data.Mapper()
    }

    /**
     * Both the reader and the marshaller address fields by index into RESPONSE_FIELDS, so index 0
     * is always __typename and index 1 is always id.
     */
    data class CreateLearningStoryComment(
        val __typename: String = "Comment",
        val id: Int?
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeInt(RESPONSE_FIELDS[1], id)
            }
        }
        companion object {
            /**
             * __typename is declared non-optional and id optional, which matches the non-null
             * String and nullable Int? properties.
             */
            private val RESPONSE_FIELDS =
                arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forInt("id", "id", null, true, null)
                )

            /**
             * The !! throws a NullPointerException if the response lacks __typename. If id is
             * missing or null, it simply yields a null id.
             */
            operator fun invoke(reader: ResponseReader): CreateLearningStoryComment {
                return CreateLearningStoryComment(
                    reader.readString(RESPONSE_FIELDS[0])!!,
                    reader.readInt(RESPONSE_FIELDS[1])
                )
            }

            fun Mapper(): ResponseFieldMapper<CreateLearningStoryComment> {
                return ResponseFieldMapper { responseReader ->
                    CreateLearningStoryComment.invoke(
                        responseReader
                    )
                }
            }
        }
    }

    /**
     * The single field is nullable, so a response whose createLearningStoryComment is null still
     * parses and holds null here.
     */
    data class Data(
        val createLearningStoryComment: CreateLearningStoryComment?
    ): Operation.Data {
        /**
         * When the comment is null, null is passed to writeObject and no nested marshaller is
         * created.
         */
        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeObject(
                    RESPONSE_FIELDS[0],
                    createLearningStoryComment?.marshaller()
                )
            }
        }

        companion object {
            /**
             * The argument map mirrors the document's input object: articleId is bound to variable
             * id and content to variable content, each marked with kind Variable so it is resolved
             * from the operation's variables.
             */
            private val RESPONSE_FIELDS =
                arrayOf(
                    ResponseField.forObject(
                        "createLearningStoryComment",
                        "createLearningStoryComment",
                        mapOf(
                            "comment" to mapOf(
                                "articleId" to mapOf(
                                    "kind" to "Variable",
                                    "variableName" to "id"
                                ),
                                "content" to mapOf(
                                    "kind" to "Variable",
                                    "variableName" to "content"
                                )
                            )
                        ),
                        true,
                        null
                    )
                )

            /**
             * The nested lambda runs only when the object field is present, and it delegates to
             * CreateLearningStoryComment.invoke with the nested reader.
             */
            operator fun invoke(reader: ResponseReader): Data {
                return Data(
                    reader.readObject(RESPONSE_FIELDS[0]) { reader ->
                        CreateLearningStoryComment.invoke(
                            reader
                        )
                    }
                )
            }

            fun Mapper(): ResponseFieldMapper<Data> {
                return ResponseFieldMapper { responseReader -> Data.invoke(responseReader) }
            }
        }
    }

    companion object {
        /**
         * This value is returned unchanged by operationId() and is not computed from
         * QUERY_DOCUMENT anywhere in this class.
         */
        const val OPERATION_ID = "475df66eeec243c43c0b579f277725b591b4f509b1ae7818c207bb4afe5367ad"
        /**
         * The document is minified once when the companion initializes. ${'$'} produces a literal
         * dollar sign so that Kotlin does not treat $id as string interpolation.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("""
            mutation CreateStoryComment(${'$'}id: Int!, ${'$'}content: String!) {
              createLearningStoryComment(comment: {articleId: ${'$'}id, content: ${'$'}content}) {
                __typename
                id
              }
            }
        """.trimIndent()
        )

        /**
         * The name must match the operation name CreateStoryComment declared in QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String {
                return "CreateStoryComment"
            }
        }
    }
}
