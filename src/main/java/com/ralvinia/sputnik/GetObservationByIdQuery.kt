/*
 * Describes one GraphQL query that fetches a parent-guardian's observation by integer id, and
 * turns the server's response into nested immutable Kotlin data classes. The outer class gives the
 * Apollo runtime the query text, name, fixed id and single "id" variable, composes request bodies,
 * and parses raw response bytes through Data.invoke. Each nested class pairs a RESPONSE_FIELDS
 * array with an invoke(reader), which reads fields in array order, and a marshaller(), which
 * writes them back in that same order. Together they form one read path and one write path: Data,
 * then ParentGuardian, then Observation, then its lists of Child, Medium, Contributor,
 * LearningOutcome, Comment and Feeling. Contributor and Comment hand their bodies to the
 * ObservationContributor and DocumentComment fragment types, and the standalone readers, writers
 * and mappers at the end wrap these same invoke and marshaller methods as function objects.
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
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import com.ralvinia.sputnik.fragment.DocumentComment
import com.ralvinia.sputnik.fragment.ObservationContributor
import com.ralvinia.sputnik.type.CustomType

import java.io.IOException

import okio.Buffer
import okio.BufferedSource
import okio.ByteString
import com.apollographql.apollo.api.internal.ResponseWriter
import com.apollographql.apollo.api.internal.InputFieldWriter

/**
 * The query's only state is the id sent to the server; every other member returns constants or
 * values built from id. Because id is the sole constructor property of this data class, two
 * instances made with the same id are equal and share a hash code, so anything keyed on the
 * operation treats them as one request.
 */
data class GetObservationByIdQuery(
    val id: Int
) : Query<GetObservationByIdQuery.Data, GetObservationByIdQuery.Data, Operation.Variables> {
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // Exposes the variables as a name-to-value map; for example, GetObservationByIdQuery(42)
        // yields {"id": 42}. The key must match the $id declared in QUERY_DOCUMENT and the
        // Variable reference in ParentGuardian's observation field.
        override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
            put("id", this@GetObservationByIdQuery.id)
        }

        // Writes the same id under the same key as valueMap when the request body is composed, so
        // the two must change together if a variable is added or renamed. writeInt fits because
        // the document declares the variable as Int! and id is a non-null Int.
        override fun marshaller(): InputFieldMarshaller {
            return InputFieldMarshaller.invoke { writer ->
                writer.writeInt("id", this@GetObservationByIdQuery.id)
            }
        }
    }

    /**
     * Returns the fixed OPERATION_ID constant, which does not depend on id, so every instance
     * reports the same value.
     */
    override fun operationId(): String {
        return OPERATION_ID
    }

    /**
     * Every instance returns the same minified text; the id value travels separately in the
     * variables, never inside the document.
     */
    override fun queryDocument(): String {
        return QUERY_DOCUMENT
    }

    /**
     * Returns the single variables object created with this instance rather than building a new
     * one on each call.
     */
    override fun variables(): Operation.Variables {
        return variables
    }

    /**
     * Returns the shared OPERATION_NAME, whose name() matches the query name written in
     * QUERY_DOCUMENT.
     */
    override fun name(): OperationName {
        return OPERATION_NAME
    }

    /**
     * Entry point for reading a response. The runtime passes a reader positioned on the top-level
     * data object, and Data.invoke then descends through ParentGuardian and Observation into the
     * nested lists.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return ResponseFieldMapper.invoke { reader -> Data.invoke(reader) }
    }

    /**
     * Parses a response body from a stream. This query is passed to the Apollo parser so that it
     * can reach responseFieldMapper, and the supplied adapters decode the SIGNEDMEDIA and ASSETURL
     * custom scalars. Unreadable input surfaces as IOException.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
    }

    /**
     * Copies the bytes into a fresh okio Buffer and hands it to the stream overload, so both input
     * forms go through the same parsing path and give the same Response.
     */
    @Throws(IOException::class)
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        return parse(Buffer().write(byteString), scalarTypeAdapters)
    }

    /**
     * Stream overload with ScalarTypeAdapters.DEFAULT. With no adapters supplied here,
     * custom-scalar fields are decoded by the defaults and stored as Any?.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource): Response<Data> {
        return parse(source, ScalarTypeAdapters.DEFAULT)
    }

    /**
     * Byte-string overload with default adapters. It goes through the two-argument byte-string
     * parse and ends in the stream parse.
     */
    @Throws(IOException::class)
    override fun parse(byteString: ByteString): Response<Data> {
        return parse(byteString, ScalarTypeAdapters.DEFAULT)
    }

    /**
     * Calls the composer with autoPersistQueries = false and withQueryDocument = true, following
     * the argument names of the three-argument overload below. The body therefore always carries
     * the full query text with the variables.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
    }

    /**
     * Same flags as the overload above, but with ScalarTypeAdapters.DEFAULT, so it equals calling
     * composeRequestBody(ScalarTypeAdapters.DEFAULT).
     */
    override fun composeRequestBody(): ByteString {
        return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)
    }

    /**
     * Lets the caller choose both flags. Passing false for withQueryDocument leaves the document
     * text out of the composed body.
     */
    override fun composeRequestBody(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString {
        return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
    }

    /**
     * The data type and the wrapped type are both Data, so the parsed value passes through
     * unchanged, null included.
     */
    override fun wrapData(data: Data?): Data? {
        return data
    }

    /**
     * One entry of the observation's children list. Only __typename is required; fkey, the names
     * and image may be null. The "SimpleChild" default applies only when the class is built by
     * hand, because invoke always passes the value it read. image is a SIGNEDMEDIA custom scalar
     * held as Any?, so callers must cast it to whatever the scalar adapter produced.
     */
    data class Child(
        val __typename: String = "SimpleChild",
        val fkey: String?,
        val firstName: String?,
        val lastName: String?,
        val image: Any?
    ) {
        /**
         * Writes fields at the same indices invoke reads. let runs even on null, so a null field
         * is written as null rather than skipped. Index 4 is cast to CustomTypeField, so moving
         * entries in RESPONSE_FIELDS without updating these indices would throw
         * ClassCastException.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke { writer ->
                this@Child.__typename.let { writer.writeString(GetObservationByIdQuery.Child.RESPONSE_FIELDS[0], it) }
                this@Child.fkey.let { writer.writeString(GetObservationByIdQuery.Child.RESPONSE_FIELDS[1], it) }
                this@Child.firstName.let { writer.writeString(GetObservationByIdQuery.Child.RESPONSE_FIELDS[2], it) }
                this@Child.lastName.let { writer.writeString(GetObservationByIdQuery.Child.RESPONSE_FIELDS[3], it) }
                writer.writeCustom(GetObservationByIdQuery.Child.RESPONSE_FIELDS[4] as ResponseField.CustomTypeField,
                    this@Child.image)
            }
        }

        companion object {
            /**
             * Shared descriptors for invoke and marshaller. Each entry gives the response name,
             * the field name, its arguments (none here), whether the field may be null, and its
             * conditions. Only __typename is non-optional, which matches the !! in invoke.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("fkey", "fkey", null, true, null),
                ResponseField.forString("firstName", "firstName", null, true, null),
                ResponseField.forString("lastName", "lastName", null, true, null),
                ResponseField.forCustomType("image", "image", null, true, CustomType.SIGNEDMEDIA,
                    null)
            )

            /**
             * Reads the five fields in array order from a reader positioned on one child object. A
             * missing __typename makes !! throw NullPointerException and aborts the whole parse,
             * while the other four fields accept null.
             */
            operator fun invoke(reader: ResponseReader): Child {
                val __typename = reader.readString(GetObservationByIdQuery.Child.RESPONSE_FIELDS[0])
                val fkey = reader.readString(GetObservationByIdQuery.Child.RESPONSE_FIELDS[1])
                val firstName = reader.readString(GetObservationByIdQuery.Child.RESPONSE_FIELDS[2])
                val lastName = reader.readString(GetObservationByIdQuery.Child.RESPONSE_FIELDS[3])
                // The SIGNEDMEDIA descriptor selects the scalar adapter used to decode image; the
                // result is left untyped.
                val image = reader.readCustomType<Any>(GetObservationByIdQuery.Child.RESPONSE_FIELDS[4] as ResponseField.CustomTypeField)
                return Child(
                    __typename = __typename!!,
                    fkey = fkey,
                    firstName = firstName,
                    lastName = lastName,
                    image = image
                )
            }

            /**
             * Wraps invoke in the ResponseFieldMapper interface for callers that need a mapper
             * object rather than a direct call.
             */
            fun Mapper(): ResponseFieldMapper<Child> {
                return ResponseFieldMapper.invoke { reader -> Child.invoke(reader) }
            }
        }
    }

    /**
     * One media item on an observation. It has an integer id, a MIME type, two SIGNEDMEDIA scalars
     * for the full and thumbnail addresses, and a liked flag. All fields except __typename may be
     * null, and url and thumbUrl stay Any?, shaped by whichever scalar adapter is in use.
     */
    data class Medium(
        val __typename: String = "ObservationMedia",
        val id: Int?,
        val mimeType: String?,
        val url: Any?,
        val thumbUrl: Any?,
        val liked: Boolean?
    ) {
        /**
         * Writes six fields in the order invoke reads them. Indices 3 and 4 are cast to
         * CustomTypeField and index 5 goes through writeBoolean, so this method and
         * RESPONSE_FIELDS must change together.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke { writer ->
                this@Medium.__typename.let { writer.writeString(GetObservationByIdQuery.Medium.RESPONSE_FIELDS[0], it) }
                this@Medium.id.let { writer.writeInt(GetObservationByIdQuery.Medium.RESPONSE_FIELDS[1], it) }
                this@Medium.mimeType.let { writer.writeString(GetObservationByIdQuery.Medium.RESPONSE_FIELDS[2], it) }
                writer.writeCustom(GetObservationByIdQuery.Medium.RESPONSE_FIELDS[3] as ResponseField.CustomTypeField,
                    this@Medium.url)
                writer.writeCustom(GetObservationByIdQuery.Medium.RESPONSE_FIELDS[4] as ResponseField.CustomTypeField,
                    this@Medium.thumbUrl)
                this@Medium.liked.let { writer.writeBoolean(GetObservationByIdQuery.Medium.RESPONSE_FIELDS[5], it) }
            }
        }

        companion object {
            /**
             * Position 1 is the Int field, and positions 3 and 4 are the custom-scalar entries
             * that the casts in invoke and marshaller rely on.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forInt("id", "id", null, true, null),
                ResponseField.forString("mimeType", "mimeType", null, true, null),
                ResponseField.forCustomType("url", "url", null, true, CustomType.SIGNEDMEDIA,
                    null),
                ResponseField.forCustomType("thumbUrl", "thumbUrl", null, true, CustomType.SIGNEDMEDIA,
                    null),
                ResponseField.forBoolean("liked", "liked", null, true, null)
            )

            /**
             * Reads one media object. A null liked stays null instead of becoming false, so
             * callers see three states: true, false or null.
             */
            operator fun invoke(reader: ResponseReader): Medium {
                val __typename = reader.readString(GetObservationByIdQuery.Medium.RESPONSE_FIELDS[0])
                val id = reader.readInt(GetObservationByIdQuery.Medium.RESPONSE_FIELDS[1])
                val mimeType = reader.readString(GetObservationByIdQuery.Medium.RESPONSE_FIELDS[2])
                val url = reader.readCustomType<Any>(GetObservationByIdQuery.Medium.RESPONSE_FIELDS[3] as ResponseField.CustomTypeField)
                val thumbUrl = reader.readCustomType<Any>(GetObservationByIdQuery.Medium.RESPONSE_FIELDS[4] as ResponseField.CustomTypeField)
                val liked = reader.readBoolean(GetObservationByIdQuery.Medium.RESPONSE_FIELDS[5])
                return Medium(
                    __typename = __typename!!,
                    id = id,
                    mimeType = mimeType,
                    url = url,
                    thumbUrl = thumbUrl,
                    liked = liked
                )
            }

            fun Mapper(): ResponseFieldMapper<Medium> {
                return ResponseFieldMapper.invoke { reader ->
                    Medium.invoke(reader) }
            }
        }
    }

    /**
     * One contributor entry. Apart from __typename, all of its data lives in the
     * ObservationContributor fragment. The fragment is required, so if Fragments.invoke cannot
     * read it, the parse of the whole response fails.
     */
    data class Contributor(
        val __typename: String = "ObservationContributor",
        val fragments: Fragments
    ) {
        /**
         * Writes __typename, then lets the fragment marshaller write its fields into the same
         * writer. The output is one flat contributor object, not an object nested inside it.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke { writer ->
                this@Contributor.__typename.let { writer.writeString(GetObservationByIdQuery.Contributor.RESPONSE_FIELDS[0], it) }
                this@Contributor.fragments.marshaller().marshal(writer)
            }
        }

        companion object {
            /**
             * Both entries describe __typename. invoke reads only index 0, and the fragment reader
             * handles every other field.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("__typename", "__typename", null, false, null)
            )

            /**
             * Reads __typename, then passes the same reader to Fragments.invoke, so the fragment
             * fields come from this contributor's object rather than from a child object.
             */
            operator fun invoke(reader: ResponseReader): Contributor {
                val __typename = reader.readString(GetObservationByIdQuery.Contributor.RESPONSE_FIELDS[0])
                val fragments = GetObservationByIdQuery.Contributor.Fragments.Companion.invoke(reader)
                return Contributor(
                    __typename = __typename!!,
                    fragments = fragments
                )
            }

            fun Mapper(): ResponseFieldMapper<Contributor> {
                return ResponseFieldMapper.invoke { reader ->
                    Contributor.invoke(reader) }
            }
        }

        /**
         * Keeps the contributor's ObservationContributor fragment apart from the field selected
         * directly on the contributor, which is only __typename.
         */
        data class Fragments(
            val observationContributor: ObservationContributor
        ) {
            /**
             * writeFragment merges the fragment's own fields into the enclosing contributor
             * object.
             */
            fun marshaller(): ResponseFieldMarshaller {
                return ResponseFieldMarshaller.invoke { writer ->
                    writer.writeFragment(this@Fragments.observationContributor.marshaller())
                }
            }

            companion object {
                /**
                 * A single fragment descriptor with no conditions (null); readFragment uses it to
                 * reach the fragment data.
                 */
                private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", null)
                )

                /**
                 * readFragment passes the reader to ObservationContributor.invoke. If the result
                 * is null, !! throws NullPointerException, so every Fragments instance holds a
                 * fragment.
                 */
                operator fun invoke(reader: ResponseReader): Fragments {
                    val observationContributor = reader.readFragment(GetObservationByIdQuery.Contributor.Fragments.RESPONSE_FIELDS[0])
                        {
                        reader ->
                            ObservationContributor.invoke(reader)
                    }
                    return Fragments(
                            observationContributor = observationContributor!!
                    )
                }

                fun Mapper(): ResponseFieldMapper<Fragments> {
                    return ResponseFieldMapper.invoke { reader ->
                        Fragments.invoke(reader) }
                }
            }
        }
    }

    /**
     * A learning-framework outcome linked to the observation, with an id and a name that may each
     * be null.
     */
    data class LearningOutcome(
        val __typename: String = "LearningFrameworkOutcome",
        val id: Int?,
        val name: String?
    ) {
        /**
         * Writes __typename, id and name at indices 0 to 2; a null id or name is written as null.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke { writer ->
                this@LearningOutcome.__typename.let { writer.writeString(GetObservationByIdQuery.LearningOutcome.RESPONSE_FIELDS[0], it) }
                this@LearningOutcome.id.let { writer.writeInt(GetObservationByIdQuery.LearningOutcome.RESPONSE_FIELDS[1], it) }
                this@LearningOutcome.name.let { writer.writeString(GetObservationByIdQuery.LearningOutcome.RESPONSE_FIELDS[2], it) }
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forInt("id", "id", null, true, null),
                ResponseField.forString("name", "name", null, true, null)
            )

            /**
             * Reads the three fields in order. Only a missing __typename aborts the parse.
             */
            operator fun invoke(reader: ResponseReader): LearningOutcome {
                val __typename = reader.readString(GetObservationByIdQuery.LearningOutcome.RESPONSE_FIELDS[0])
                val id = reader.readInt(GetObservationByIdQuery.LearningOutcome.RESPONSE_FIELDS[1])
                val name = reader.readString(GetObservationByIdQuery.LearningOutcome.RESPONSE_FIELDS[2])
                return LearningOutcome(
                    __typename = __typename!!,
                    id = id,
                    name = name
                )
            }

            fun Mapper(): ResponseFieldMapper<LearningOutcome> {
                return ResponseFieldMapper.invoke { reader ->
                    LearningOutcome.invoke(reader) }
            }
        }
    }

    /**
     * A comment on the observation. As with Contributor, everything beyond __typename comes from
     * the DocumentComment fragment, which the query text shows includes the nested author.
     */
    data class Comment(
        val __typename: String = "Comment",
        val fragments: Fragments
    ) {
        /**
         * Writes __typename and then the fragment's fields into the same comment object.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke { writer ->
                this@Comment.__typename.let { writer.writeString(GetObservationByIdQuery.Comment.RESPONSE_FIELDS[0], it) }
                this@Comment.fragments.marshaller().marshal(writer)
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("__typename", "__typename", null, false, null)
            )

            /**
             * Reads __typename, then reuses the same reader for the DocumentComment fragment. A
             * failed fragment read aborts the whole response parse.
             */
            operator fun invoke(reader: ResponseReader): Comment {
                val __typename = reader.readString(GetObservationByIdQuery.Comment.RESPONSE_FIELDS[0])
                val fragments = GetObservationByIdQuery.Comment.Fragments.Companion.invoke(reader)
                return Comment(
                    __typename = __typename!!,
                    fragments = fragments
                )
            }

            fun Mapper(): ResponseFieldMapper<Comment> {
                return ResponseFieldMapper.invoke { reader ->
                    Comment.invoke(reader) }
            }
        }

        /**
         * Wraps the required DocumentComment fragment for one comment.
         */
        data class Fragments(
            val documentComment: DocumentComment
        ) {
            /**
             * Merges the DocumentComment fields into the enclosing comment object.
             */
            fun marshaller(): ResponseFieldMarshaller {
                return ResponseFieldMarshaller.invoke { writer ->
                    writer.writeFragment(this@Fragments.documentComment.marshaller())
                }
            }

            companion object {
                private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", null)
                )

                /**
                 * Builds the fragment with DocumentComment.invoke. A null result makes !! throw,
                 * so a Fragments instance never lacks its documentComment.
                 */
                operator fun invoke(reader: ResponseReader): Fragments {
                    val documentComment = reader.readFragment(GetObservationByIdQuery.Comment.Fragments.RESPONSE_FIELDS[0])
                        {
                        reader ->
                            DocumentComment.invoke(reader)
                    }
                    return Fragments(
                            documentComment = documentComment!!
                    )
                }

                fun Mapper(): ResponseFieldMapper<Fragments> {
                    return ResponseFieldMapper.invoke { reader ->
                        Fragments.invoke(reader) }
                }
            }
        }
    }

    /**
     * A feeling tag on the observation. Its url is an ASSETURL custom scalar, unlike the
     * SIGNEDMEDIA fields on Child and Medium, so a different adapter decodes it.
     */
    data class Feeling(
        val __typename: String = "ObservationFeeling",
        val id: Int?,
        val name: String?,
        val url: Any?
    ) {
        /**
         * Writes four fields. Index 3 is cast to CustomTypeField and must stay the url descriptor.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke { writer ->
                this@Feeling.__typename.let { writer.writeString(GetObservationByIdQuery.Feeling.RESPONSE_FIELDS[0], it) }
                this@Feeling.id.let { writer.writeInt(GetObservationByIdQuery.Feeling.RESPONSE_FIELDS[1], it) }
                this@Feeling.name.let { writer.writeString(GetObservationByIdQuery.Feeling.RESPONSE_FIELDS[2], it) }
                writer.writeCustom(GetObservationByIdQuery.Feeling.RESPONSE_FIELDS[3] as ResponseField.CustomTypeField,
                    this@Feeling.url)
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forInt("id", "id", null, true, null),
                ResponseField.forString("name", "name", null, true, null),
                ResponseField.forCustomType("url", "url", null, true, CustomType.ASSETURL,
                    null)
            )

            /**
             * Reads the feeling. url is decoded through the ASSETURL adapter and kept as Any?; the
             * other fields may be null.
             */
            operator fun invoke(reader: ResponseReader): Feeling {
                val __typename = reader.readString(GetObservationByIdQuery.Feeling.RESPONSE_FIELDS[0])
                val id = reader.readInt(GetObservationByIdQuery.Feeling.RESPONSE_FIELDS[1])
                val name = reader.readString(GetObservationByIdQuery.Feeling.RESPONSE_FIELDS[2])
                val url = reader.readCustomType<Any>(GetObservationByIdQuery.Feeling.RESPONSE_FIELDS[3] as ResponseField.CustomTypeField)
                return Feeling(
                    __typename = __typename!!,
                    id = id,
                    name = name,
                    url = url
                )
            }

            fun Mapper(): ResponseFieldMapper<Feeling> {
                return ResponseFieldMapper.invoke { reader ->
                    Feeling.invoke(reader) }
            }
        }
    }

    /**
     * The observation itself: text and id fields plus six lists of nested objects. Date and time
     * arrive as plain strings and are not parsed here. Every field except __typename is nullable,
     * and each List<X?>? can be null, empty, or contain null items, so callers must handle all
     * three cases.
     */
    data class Observation(
        val __typename: String = "Observation",
        val title: String?,
        val description: String?,
        val id: Int?,
        val observationDate: String?,
        val observationTime: String?,
        val status: String?,
        val futurePlanning: String?,
        val children: List<Child?>?,
        val media: List<Medium?>?,
        val contributors: List<Contributor?>?,
        val learningOutcomes: List<LearningOutcome?>?,
        val comments: List<Comment?>?,
        val feelings: List<Feeling?>?,
        val serviceFkey: String?
    ) {
        /**
         * Writes the 15 fields in RESPONSE_FIELDS order. Each list goes through writeList with a
         * lambda that emits nothing when the list is null and writes a null object for each null
         * item, mirroring the shapes that invoke reads.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke { writer ->
                this@Observation.__typename.let { writer.writeString(GetObservationByIdQuery.Observation.RESPONSE_FIELDS[0], it) }
                this@Observation.title.let { writer.writeString(GetObservationByIdQuery.Observation.RESPONSE_FIELDS[1], it) }
                this@Observation.description.let { writer.writeString(GetObservationByIdQuery.Observation.RESPONSE_FIELDS[2], it) }
                this@Observation.id.let { writer.writeInt(GetObservationByIdQuery.Observation.RESPONSE_FIELDS[3], it) }
                this@Observation.observationDate.let { writer.writeString(GetObservationByIdQuery.Observation.RESPONSE_FIELDS[4], it) }
                this@Observation.observationTime.let { writer.writeString(GetObservationByIdQuery.Observation.RESPONSE_FIELDS[5], it) }
                this@Observation.status.let { writer.writeString(GetObservationByIdQuery.Observation.RESPONSE_FIELDS[6], it) }
                this@Observation.futurePlanning.let { writer.writeString(GetObservationByIdQuery.Observation.RESPONSE_FIELDS[7], it) }
                writer.writeList(GetObservationByIdQuery.Observation.RESPONSE_FIELDS[8], this@Observation.children) { value, listItemWriter -> value?.forEach { value -> listItemWriter.writeObject(value?.marshaller()) } }
                writer.writeList(GetObservationByIdQuery.Observation.RESPONSE_FIELDS[9], this@Observation.media) { value, listItemWriter -> value?.forEach { value -> listItemWriter.writeObject(value?.marshaller()) } }
                writer.writeList(GetObservationByIdQuery.Observation.RESPONSE_FIELDS[10], this@Observation.contributors) { value, listItemWriter -> value?.forEach { value -> listItemWriter.writeObject(value?.marshaller()) } }
                writer.writeList(GetObservationByIdQuery.Observation.RESPONSE_FIELDS[11], this@Observation.learningOutcomes) { value, listItemWriter -> value?.forEach { value -> listItemWriter.writeObject(value?.marshaller()) } }
                writer.writeList(GetObservationByIdQuery.Observation.RESPONSE_FIELDS[12], this@Observation.comments) { value, listItemWriter -> value?.forEach { value -> listItemWriter.writeObject(value?.marshaller()) } }
                writer.writeList(GetObservationByIdQuery.Observation.RESPONSE_FIELDS[13], this@Observation.feelings) { value, listItemWriter -> value?.forEach { value -> listItemWriter.writeObject(value?.marshaller()) } }
                this@Observation.serviceFkey.let { writer.writeString(GetObservationByIdQuery.Observation.RESPONSE_FIELDS[14], it) }
            }
        }

        /**
         * Each FilterNotNull helper drops null items but keeps a null list null. For example,
         * children = [a, null, b] gives [a, b], [null] gives an empty list, and null gives null.
         */
        fun childrenFilterNotNull(): List<Child>? = this.children?.filterNotNull()

        fun mediaFilterNotNull(): List<Medium>? = this.media?.filterNotNull()

        fun contributorsFilterNotNull(): List<Contributor>? = this.contributors?.filterNotNull()

        fun learningOutcomesFilterNotNull(): List<LearningOutcome>? = this.learningOutcomes?.filterNotNull()

        fun commentsFilterNotNull(): List<Comment>? = this.comments?.filterNotNull()

        fun feelingsFilterNotNull(): List<Feeling>? = this.feelings?.filterNotNull()

        companion object {
            // Fifteen descriptors. Indices 8 to 13 are list fields whose item type is fixed by the
            // lambdas in invoke and marshaller, not by the descriptor. The index used for each
            // list must therefore match the item reader chosen there.
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("title", "title", null, true, null),
                ResponseField.forString("description", "description", null, true, null),
                ResponseField.forInt("id", "id", null, true, null),
                ResponseField.forString("observationDate", "observationDate", null, true, null),
                ResponseField.forString("observationTime", "observationTime", null, true, null),
                ResponseField.forString("status", "status", null, true, null),
                ResponseField.forString("futurePlanning", "futurePlanning", null, true, null),
                ResponseField.forList("children", "children", null, true, null),
                ResponseField.forList("media", "media", null, true, null),
                ResponseField.forList("contributors", "contributors", null, true, null),
                ResponseField.forList("learningOutcomes", "learningOutcomes", null, true, null),
                ResponseField.forList("comments", "comments", null, true, null),
                ResponseField.forList("feelings", "feelings", null, true, null),
                ResponseField.forString("serviceFkey", "serviceFkey", null, true, null)
            )

            // Reads fields from top to bottom. For each list, readList calls the outer lambda once
            // per item, and readObject enters that item's object, where the matching nested invoke
            // builds it. A null item stays null in the resulting list.
            operator fun invoke(reader: ResponseReader): Observation {
                val __typename = reader.readString(GetObservationByIdQuery.Observation.RESPONSE_FIELDS[0])
                val title = reader.readString(GetObservationByIdQuery.Observation.RESPONSE_FIELDS[1])
                val description = reader.readString(GetObservationByIdQuery.Observation.RESPONSE_FIELDS[2])
                val id = reader.readInt(GetObservationByIdQuery.Observation.RESPONSE_FIELDS[3])
                val observationDate = reader.readString(GetObservationByIdQuery.Observation.RESPONSE_FIELDS[4])
                val observationTime = reader.readString(GetObservationByIdQuery.Observation.RESPONSE_FIELDS[5])
                val status = reader.readString(GetObservationByIdQuery.Observation.RESPONSE_FIELDS[6])
                val futurePlanning = reader.readString(GetObservationByIdQuery.Observation.RESPONSE_FIELDS[7])
                val children = reader.readList(GetObservationByIdQuery.Observation.RESPONSE_FIELDS[8]) { reader -> reader.readObject { reader ->
                Child.invoke(reader) } }
                val media = reader.readList(GetObservationByIdQuery.Observation.RESPONSE_FIELDS[9]) { reader -> reader.readObject { reader ->
                Medium.invoke(reader) } }
                val contributors = reader.readList(GetObservationByIdQuery.Observation.RESPONSE_FIELDS[10]) { reader -> reader.readObject { reader ->
                Contributor.invoke(reader) } }
                val learningOutcomes = reader.readList(GetObservationByIdQuery.Observation.RESPONSE_FIELDS[11]) { reader -> reader.readObject { reader ->
                LearningOutcome.invoke(reader) } }
                val comments = reader.readList(GetObservationByIdQuery.Observation.RESPONSE_FIELDS[12]) { reader -> reader.readObject { reader ->
                Comment.invoke(reader) } }
                val feelings = reader.readList(GetObservationByIdQuery.Observation.RESPONSE_FIELDS[13]) { reader -> reader.readObject { reader ->
                Feeling.invoke(reader) } }
                val serviceFkey = reader.readString(GetObservationByIdQuery.Observation.RESPONSE_FIELDS[14])
                return Observation(
                    __typename = __typename!!,
                    title = title,
                    description = description,
                    id = id,
                    observationDate = observationDate,
                    observationTime = observationTime,
                    status = status,
                    futurePlanning = futurePlanning,
                    children = children,
                    media = media,
                    contributors = contributors,
                    learningOutcomes = learningOutcomes,
                    comments = comments,
                    feelings = feelings,
                    serviceFkey = serviceFkey
                )
            }

            fun Mapper(): ResponseFieldMapper<Observation> {
                return ResponseFieldMapper.invoke { reader ->
                    Observation.invoke(reader) }
            }
        }
    }

    /**
     * The top-level parentGuardian object. Its only selected field is the observation picked by
     * the query's id, which is null when the server returns none.
     */
    data class ParentGuardian(
        val __typename: String = "ParentGuardian",
        val observation: Observation?
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke { writer ->
                this@ParentGuardian.__typename.let { writer.writeString(GetObservationByIdQuery.ParentGuardian.RESPONSE_FIELDS[0], it) }
                // Thanks to ?., a null observation is written as a null object and marshaller is
                // never called on it.
                writer.writeObject(GetObservationByIdQuery.ParentGuardian.RESPONSE_FIELDS[1], this@ParentGuardian.observation?.marshaller())
            }
        }

        companion object {
            /**
             * The observation descriptor carries an argument map whose id entry is a Variable
             * reference named "id". The runtime resolves this reference against the query's
             * variables, so with id 42 the field's argument is 42. The name must match the key in
             * valueMap.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forObject("observation", "observation", mapOf<String, Any>(
                        "id" to mapOf<String, Any>(
                                "kind" to "Variable",
                                "variableName" to "id"
                        )
                ), true, null)
            )

            /**
             * Reads __typename, then the observation object. The observation may be null; a
             * missing __typename throws.
             */
            operator fun invoke(reader: ResponseReader): ParentGuardian {
                val __typename = reader.readString(GetObservationByIdQuery.ParentGuardian.RESPONSE_FIELDS[0])
                val observation = reader.readObject(GetObservationByIdQuery.ParentGuardian.RESPONSE_FIELDS[1])
                { reader -> Observation.invoke(reader) }
                return ParentGuardian(
                    __typename = __typename!!,
                    observation = observation
                )
            }

            fun Mapper(): ResponseFieldMapper<ParentGuardian> {
                return ResponseFieldMapper.invoke { reader ->
                    ParentGuardian.invoke(reader) }
            }
        }
    }

    /**
     * Root of the response. parentGuardian is nullable, so a response without it yields Data(null)
     * rather than an error.
     */
    data class Data(
        val parentGuardian: ParentGuardian?
    ) : Operation.Data {
        /**
         * Writes the root object. A null parentGuardian is written as null without calling its
         * marshaller.
         */
        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller.invoke { writer ->
                writer.writeObject(GetObservationByIdQuery.Data.RESPONSE_FIELDS[0], this@Data.parentGuardian?.marshaller())
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject("parentGuardian", "parentGuardian", null, true, null)
            )

            /**
             * Reads the single root field. responseFieldMapper and the Data mappers below all come
             * through here.
             */
            operator fun invoke(reader: ResponseReader): Data {
                val parentGuardian = reader.readObject(GetObservationByIdQuery.Data.RESPONSE_FIELDS[0])
                { reader -> ParentGuardian.invoke(reader) }
                return Data(
                    parentGuardian = parentGuardian
                )
            }

            fun Mapper(): ResponseFieldMapper<Data> {
                return ResponseFieldMapper.invoke { reader ->
                    Data.invoke(reader) }
            }
        }
    }

    /**
     * Constants shared by every instance of the query. QUERY_DOCUMENT uses ${'$'} inside its raw
     * string because a bare $id would be read as a Kotlin template. trimMargin strips the leading
     * | margins before minify compacts the text.
     */
    companion object {
        /**
         * Fixed identifier returned by operationId(); it stays the same whatever id the query
         * carries.
         */
        const val OPERATION_ID: String =
            "56e9cb9b9877db209cecf8a2d6b87d60d55b4d4f69276067801b21a7c9348a7d"

        /**
         * The minimized GraphQL document being sent to the server to save a few bytes.
         * The un-minimized version is:
         *
         * query getObservationById($id: Int!) {
         *   parentGuardian {
         *     __typename
         *     observation(id: $id) {
         *       __typename
         *       title
         *       description
         *       id
         *       observationDate
         *       observationTime
         *       status
         *       futurePlanning
         *       children {
         *         __typename
         *         fkey
         *         firstName
         *         lastName
         *         image
         *       }
         *       media {
         *         __typename
         *         id
         *         mimeType
         *         url
         *         thumbUrl
         *         liked
         *       }
         *       contributors {
         *         __typename
         *         ...observationContributor
         *       }
         *       learningOutcomes {
         *         __typename
         *         id
         *         name
         *       }
         *       comments {
         *         __typename
         *         ...documentComment
         *       }
         *       feelings {
         *         __typename
         *         id
         *         name
         *         url
         *       }
         *       serviceFkey
         *     }
         *   }
         * }
         * fragment observationContributor on ObservationContributor {
         *   __typename
         *   firstName
         *   lastName
         *   action
         *   at
         *   userType
         *   userFkey
         *   userRef
         * }
         * fragment documentComment on Comment {
         *   __typename
         *   content
         *   id
         *   insertedAt
         *   author {
         *     __typename
         *     fkey
         *     image
         *     name
         *     type
         *     userRef
         *   }
         * }
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
              """
              |query getObservationById(${'$'}id: Int!) {
              |  parentGuardian {
              |    __typename
              |    observation(id: ${'$'}id) {
              |      __typename
              |      title
              |      description
              |      id
              |      observationDate
              |      observationTime
              |      status
              |      futurePlanning
              |      children {
              |        __typename
              |        fkey
              |        firstName
              |        lastName
              |        image
              |      }
              |      media {
              |        __typename
              |        id
              |        mimeType
              |        url
              |        thumbUrl
              |        liked
              |      }
              |      contributors {
              |        __typename
              |        ...observationContributor
              |      }
              |      learningOutcomes {
              |        __typename
              |        id
              |        name
              |      }
              |      comments {
              |        __typename
              |        ...documentComment
              |      }
              |      feelings {
              |        __typename
              |        id
              |        name
              |        url
              |      }
              |      serviceFkey
              |    }
              |  }
              |}
              |fragment observationContributor on ObservationContributor {
              |  __typename
              |  firstName
              |  lastName
              |  action
              |  at
              |  userType
              |  userFkey
              |  userRef
              |}
              |fragment documentComment on Comment {
              |  __typename
              |  content
              |  id
              |  insertedAt
              |  author {
              |    __typename
              |    fkey
              |    image
              |    name
              |    type
              |    userRef
              |  }
              |}
            """.trimMargin()
        )

        /**
         * Name reported to the runtime; it matches the query name in QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "getObservationById"
        }
    }

  /**
   * Reads one list item as a Child by entering its object and delegating through ChildReader to
   * Child.invoke, the same route the children lambda in Observation.invoke takes.
   */
  internal object ChildListItemReader :
      Function1<ResponseReader.ListItemReader, GetObservationByIdQuery.Child> {
      override fun invoke(reader: ResponseReader.ListItemReader): GetObservationByIdQuery.Child =
          reader.readObject { r -> ChildReader(r) }
  }

  internal object ChildListWriter : Function2<List<GetObservationByIdQuery.Child?>?, ResponseWriter.ListItemWriter, Unit> {
    /**
     * A null list writes nothing, and a null child is written as a null object, matching the
     * children branch of Observation.marshaller.
     */
    override fun invoke(childs: List<GetObservationByIdQuery.Child?>?, listItemWriter: ResponseWriter.ListItemWriter) {
      childs?.forEach { listItemWriter.writeObject(it?.marshaller()) }
    }
  }

  /**
   * A [ResponseFieldMapper] that reads a [GetObservationByIdQuery.Child] from the response.
   */
  class ChildMapper : ResponseFieldMapper<GetObservationByIdQuery.Child> {
      /**
       * Delegates to Child.invoke, so a missing __typename throws here just as it does there.
       */
      override fun map(responseReader: ResponseReader): GetObservationByIdQuery.Child =
          GetObservationByIdQuery.Child.invoke(responseReader)
  }

  /**
   * Function-object form of Child.invoke; ChildListItemReader calls it for each item object.
   */
  internal object ChildReader : Function1<ResponseReader, GetObservationByIdQuery.Child> {
      override fun invoke(reader: ResponseReader): GetObservationByIdQuery.Child =
          GetObservationByIdQuery.Child.invoke(reader)
  }

  /**
   * A [ResponseFieldMapper] that reads the [GetObservationByIdQuery.Comment.Fragments] from the response.
   */
  class CommentFragmentsMapper : ResponseFieldMapper<GetObservationByIdQuery.Comment.Fragments> {
      /**
       * Expects a reader positioned on a comment object and throws if the DocumentComment fragment
       * cannot be read.
       */
      override fun map(responseReader: ResponseReader): GetObservationByIdQuery.Comment.Fragments =
          GetObservationByIdQuery.Comment.Fragments.invoke(responseReader)
  }

  internal object CommentListItemReader :
      Function1<ResponseReader.ListItemReader, GetObservationByIdQuery.Comment> {
      /**
       * Enters one list item's object and builds a Comment through CommentReader.
       */
      override fun invoke(reader: ResponseReader.ListItemReader): GetObservationByIdQuery.Comment =
          reader.readObject { r -> CommentReader(r) }
  }

  internal object CommentListWriter : Function2<List<GetObservationByIdQuery.Comment?>?, ResponseWriter.ListItemWriter, Unit> {
    /**
     * Writes each comment through its marshaller. A null list writes nothing, and a null entry is
     * written as a null object.
     */
    override fun invoke(comments: List<GetObservationByIdQuery.Comment?>?, listItemWriter: ResponseWriter.ListItemWriter) {
      comments?.forEach { listItemWriter.writeObject(it?.marshaller()) }
    }
  }

  /**
   * A [ResponseFieldMapper] that reads a [GetObservationByIdQuery.Comment] from the response.
   */
  class CommentMapper : ResponseFieldMapper<GetObservationByIdQuery.Comment> {
      /**
       * Same result as Comment.invoke: __typename first, then the DocumentComment fragment from
       * the same reader.
       */
      override fun map(responseReader: ResponseReader): GetObservationByIdQuery.Comment =
          GetObservationByIdQuery.Comment.invoke(responseReader)
  }

  internal object CommentReader : Function1<ResponseReader, GetObservationByIdQuery.Comment> {
      /**
       * Function-object form of Comment.invoke; CommentListItemReader calls it.
       */
      override fun invoke(reader: ResponseReader): GetObservationByIdQuery.Comment =
          GetObservationByIdQuery.Comment.invoke(reader)
  }

  /**
   * A [ResponseFieldMapper] that reads the [GetObservationByIdQuery.Contributor.Fragments] from the response.
   */
  class ContributorFragmentsMapper : ResponseFieldMapper<GetObservationByIdQuery.Contributor.Fragments> {
      /**
       * Expects a reader positioned on a contributor object and throws if the
       * ObservationContributor fragment cannot be read.
       */
      override fun map(responseReader: ResponseReader): GetObservationByIdQuery.Contributor.Fragments =
          GetObservationByIdQuery.Contributor.Fragments.invoke(responseReader)
  }

  internal object ContributorListItemReader :
      Function1<ResponseReader.ListItemReader, GetObservationByIdQuery.Contributor> {
      /**
       * Enters one list item's object and builds a Contributor through ContributorReader.
       */
      override fun invoke(reader: ResponseReader.ListItemReader): GetObservationByIdQuery.Contributor =
          reader.readObject { r -> ContributorReader(r) }
  }

  internal object ContributorListWriter : Function2<List<GetObservationByIdQuery.Contributor?>?, ResponseWriter.ListItemWriter, Unit> {
    /**
     * Writes each contributor through its marshaller, which flattens the fragment fields into the
     * item. A null list writes nothing.
     */
    override fun invoke(contributors: List<GetObservationByIdQuery.Contributor?>?, listItemWriter: ResponseWriter.ListItemWriter) {
      contributors?.forEach { listItemWriter.writeObject(it?.marshaller()) }
    }
  }

  /**
   * A [ResponseFieldMapper] that reads a [GetObservationByIdQuery.Contributor] from the response.
   */
  class ContributorMapper : ResponseFieldMapper<GetObservationByIdQuery.Contributor> {
      /**
       * Same result as Contributor.invoke, including the NullPointerException when __typename or
       * the fragment is missing.
       */
      override fun map(responseReader: ResponseReader): GetObservationByIdQuery.Contributor =
          GetObservationByIdQuery.Contributor.invoke(responseReader)
  }

  internal object ContributorReader : Function1<ResponseReader, GetObservationByIdQuery.Contributor> {
      /**
       * Function-object form of Contributor.invoke; ContributorListItemReader calls it.
       */
      override fun invoke(reader: ResponseReader): GetObservationByIdQuery.Contributor =
          GetObservationByIdQuery.Contributor.invoke(reader)
  }

  /**
   * A [ResponseFieldMapper] that reads the [GetObservationByIdQuery.Data] from the response.
   */
  class DataMapper : ResponseFieldMapper<GetObservationByIdQuery.Data> {
      /**
       * Maps the same way as responseFieldMapper(), starting from a reader on the root data
       * object.
       */
      override fun map(responseReader: ResponseReader): GetObservationByIdQuery.Data =
          GetObservationByIdQuery.Data.invoke(responseReader)
  }

  class DataResponseFieldMapper : ResponseFieldMapper<GetObservationByIdQuery.Data> {
    /**
     * Also delegates to Data.invoke, so it gives the same result as DataMapper for the same
     * reader.
     */
    override fun map(responseReader: ResponseReader): GetObservationByIdQuery.Data {
      return GetObservationByIdQuery.Data.invoke(responseReader)
    }
  }

  /**
   * A [ResponseFieldMapper] that reads a [GetObservationByIdQuery.Feeling] from the response.
   */
  class FeelingMapper : ResponseFieldMapper<GetObservationByIdQuery.Feeling> {
      /**
       * Delegates to Feeling.invoke, so url goes through the ASSETURL adapter configured on the
       * reader.
       */
      override fun map(responseReader: ResponseReader): GetObservationByIdQuery.Feeling =
          GetObservationByIdQuery.Feeling.invoke(responseReader)
  }

  class IdInputFieldMarshaller(private val query: GetObservationByIdQuery) : InputFieldMarshaller {
    /**
     * Writes the id of the query passed in at construction, under the same "id" key and as Int,
     * exactly like the variables marshaller.
     */
    override fun marshal(writer: InputFieldWriter) {
      writer.writeInt("id", query.id)
    }
  }

  internal object LearningOutcomeListItemReader :
      Function1<ResponseReader.ListItemReader, GetObservationByIdQuery.LearningOutcome> {
      /**
       * Enters one list item's object and builds a LearningOutcome through LearningOutcomeReader.
       */
      override fun invoke(reader: ResponseReader.ListItemReader): GetObservationByIdQuery.LearningOutcome =
          reader.readObject { r -> LearningOutcomeReader(r) }
  }

  internal object LearningOutcomeReader :
      Function1<ResponseReader, GetObservationByIdQuery.LearningOutcome> {
      /**
       * Function-object form of LearningOutcome.invoke; only a missing __typename makes it throw.
       */
      override fun invoke(reader: ResponseReader): GetObservationByIdQuery.LearningOutcome =
          GetObservationByIdQuery.LearningOutcome.invoke(reader)
  }

  /**
   * A [ResponseFieldMapper] that reads a [GetObservationByIdQuery.Medium] from the response.
   */
  class MediumMapper : ResponseFieldMapper<GetObservationByIdQuery.Medium> {
      /**
       * Delegates to Medium.invoke, so liked keeps its three states and url and thumbUrl stay
       * untyped.
       */
      override fun map(responseReader: ResponseReader): GetObservationByIdQuery.Medium =
          GetObservationByIdQuery.Medium.invoke(responseReader)
  }

  internal object MediumReader : Function1<ResponseReader, GetObservationByIdQuery.Medium> {
      /**
       * Function-object form of Medium.invoke for code that takes a plain function.
       */
      override fun invoke(reader: ResponseReader): GetObservationByIdQuery.Medium =
          GetObservationByIdQuery.Medium.invoke(reader)
  }

  internal object ParentGuardianReader : Function1<ResponseReader, GetObservationByIdQuery.ParentGuardian> {
      /**
       * Function-object form of ParentGuardian.invoke; the observation it returns may be null.
       */
      override fun invoke(reader: ResponseReader): GetObservationByIdQuery.ParentGuardian =
          GetObservationByIdQuery.ParentGuardian.invoke(reader)
  }
}
