/*
 * Defines a GraphQL query that fetches one child event by integer id under the current
 * parentGuardian, and maps the JSON response onto a tree of Kotlin data classes. A caller builds
 * GetChildEventByIDQuery with an eventId. composeRequestBody sends QUERY_DOCUMENT together with
 * the variables map, and parse passes the response through SimpleOperationResponseParser, which
 * reaches Data.Mapper through responseFieldMapper. Each nested class pairs a private
 * RESPONSE_FIELDS array with an invoke(reader) that reads the fields in array order and a
 * marshaller() that writes them back in that same order. The eventId reaches the server only as a
 * named variable, which the childEvent field's arguments refer to by name.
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
import com.ralvinia.sputnik.type.ChildEventAction
import com.ralvinia.sputnik.type.ChildEventCategory
import com.ralvinia.sputnik.type.CustomType
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * The query's only input is eventId. As a data class, two instances with the same eventId are
 * equal and hash alike. Data serves as both the parsed type and the wrapped type, so no conversion
 * step sits between parsing and the caller.
 */
data class GetChildEventByIDQuery(val eventId: Int) : Query<GetChildEventByIDQuery.Data, GetChildEventByIDQuery.Data, Operation.Variables> {
    /**
     * Returns the same fixed OPERATION_ID from the companion for every instance, whatever the
     * eventId.
     */
    override fun operationId(): String {
        return OPERATION_ID
    }

    /**
     * Returns the document that was minified once in the companion. It never changes with eventId,
     * because the id travels separately as a variable.
     */
    override fun queryDocument(): String {
        return QUERY_DOCUMENT
    }

    /**
     * Identity: both type parameters are Data, so the parsed value is handed back as is, and null
     * stays null.
     */
    override fun wrapData(data: Data?): Data? {
        return data
    }

    /**
     * Returns the one variables object created with this instance. Its map and marshaller read
     * eventId each time they run.
     */
    override fun variables(): Operation.Variables {
        return variables
    }

    override fun name(): OperationName {
        return OPERATION_NAME
    }

    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        override fun valueMap(): Map<String, Any> {
            // Each call builds a new mutable map, so a caller that changes the result does not
            // affect later calls.
            val result: MutableMap<String, Any> = mutableMapOf()
            // Example: GetChildEventByIDQuery(42) yields the map {"eventId": 42}.
            result["eventId"] = eventId
            return result
        }

        override fun marshaller(): InputFieldMarshaller {
            // Writes eventId as a GraphQL Int under the same key. The document declares it Int!,
            // which matches the non-null Kotlin Int.
            return InputFieldMarshaller { writer ->
                writer.writeInt("eventId", eventId)
            }
        }
    }

    /**
     * Used by the parser to build Data from the response reader. A new mapper is returned on each
     * call.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> {
        return Data.Mapper()
    }

    /**
     * Delegates to SimpleOperationResponseParser and passes this operation, which supplies the
     * field mapper and the variables. The adapters convert custom scalars such as JSON, DATE and
     * SIGNEDMEDIA while fields are read.
     */
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
    }

    /**
     * Wraps the bytes in a new okio Buffer so the BufferedSource overload does the actual parsing.
     */
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
        return parse(Buffer().write(byteString), scalarTypeAdapters)
    }

    /**
     * The one-argument overloads fall back to ScalarTypeAdapters.DEFAULT. Callers that need their
     * own custom-scalar adapters must use the two-argument forms.
     */
    override fun parse(source: BufferedSource): Response<Data> {
        return parse(source, ScalarTypeAdapters.DEFAULT)
    }

    override fun parse(byteString: ByteString): Response<Data> {
        return parse(byteString, ScalarTypeAdapters.DEFAULT)
    }

    /**
     * Default body: full query text, no automatic persisted-query mode, and default scalar
     * adapters.
     */
    override fun composeRequestBody(): ByteString {
        return composeRequestBody(ScalarTypeAdapters.DEFAULT)
    }

    /**
     * With autoPersistQueries false and withQueryDocument true, the body always carries the whole
     * document text along with the variables.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(
            operation = this,
            autoPersistQueries = false,
            withQueryDocument = true,
            scalarTypeAdapters = scalarTypeAdapters)
    }

    /**
     * Lets the caller choose both flags. For example, autoPersistQueries true with
     * withQueryDocument false leaves the query text out, so the server must already know the
     * operation.
     */
    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(
            operation = this,
            autoPersistQueries = autoPersistQueries,
            withQueryDocument = withQueryDocument,
            scalarTypeAdapters = scalarTypeAdapters)
    }

    /**
     * Root of the response. parentGuardian is nullable, so a null top-level object parses to
     * Data(null) instead of failing.
     */
    data class Data(
        val parentGuardian: ParentGuardian?
    ) : Operation.Data {
        /**
         * Writes the single root field. A null parentGuardian is written as null, without calling
         * any nested marshaller.
         */
        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeObject(RESPONSE_FIELDS[0], parentGuardian?.marshaller())
            }
        }

        companion object {
            /**
             * The arguments to ResponseField.forObject are response name, field name, arguments
             * (none), nullable (true) and conditions (none). Index 0 here is the index used by
             * invoke and marshaller.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forObject(
                "parentGuardian",
                "parentGuardian",
                null,
                true,
                null
            ))

            /**
             * readObject returns null for a null field without running the lambda. Otherwise it
             * hands a nested reader to ParentGuardian.invoke.
             */
            operator fun invoke(reader: ResponseReader): Data = reader.run {
                Data(
                    parentGuardian = readObject<ParentGuardian>(RESPONSE_FIELDS[0]) { reader ->
                        ParentGuardian(reader)
                    }
                )
            }

            /**
             * Named like a class so call sites read as Data.Mapper(). Each call returns a new
             * mapper that delegates to invoke.
             */
            fun Mapper(): ResponseFieldMapper<Data> {
                return ResponseFieldMapper { reader ->
                    Data(reader)
                }
            }
        }
    }

    /**
     * The __typename default applies only when Kotlin code constructs the object. Parsing always
     * takes the value sent by the server.
     */
    data class ParentGuardian(
        val __typename: String = "ParentGuardian",
        val childEvent: ChildEvent?
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                // A null childEvent is written as null, so no event fields are emitted.
                writer.writeObject(RESPONSE_FIELDS[1], childEvent?.marshaller())
            }
        }

        companion object {
            /**
             * The childEvent entry's arguments map "id" to a Variable reference named eventId
             * rather than to a literal. The argument is therefore resolved against the query's
             * variables, and its variableName must stay equal to the key used in valueMap.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString(
                "__typename",
                "__typename",
                null,
                false,
                null
            ), ResponseField.forObject(
                "childEvent",
                "childEvent",
                mapOf("id" to mapOf(
                    "kind" to "Variable", 
                    "variableName" to "eventId"
                )),
                true,
                null
            ))

            /**
             * __typename is declared non-null, so a missing or null value makes the !! throw
             * NullPointerException and aborts parsing. childEvent may be null, for example when
             * the server returns null for the given id.
             */
            operator fun invoke(reader: ResponseReader): ParentGuardian = reader.run {
                ParentGuardian(
                    __typename = readString(RESPONSE_FIELDS[0])!!,
                    childEvent = readObject<ChildEvent>(RESPONSE_FIELDS[1]) { reader ->
                        ChildEvent(reader)
                    }
                )
            }

            fun Mapper(): ResponseFieldMapper<ParentGuardian> {
                return ResponseFieldMapper { reader ->
                    ParentGuardian(reader)
                }
            }
        }
    }

    /**
     * Sixteen fields are read and written by index 0 to 15 of RESPONSE_FIELDS. details and
     * eventDate are typed Any? because they are custom scalars, and their runtime type depends on
     * the adapters passed to parse.
     */
    data class ChildEvent(
        val __typename: String = "ChildEvent",
        val id: Int?,
        val action: ChildEventAction?,
        val category: ChildEventCategory?,
        val child: Child?,
        val contributors: List<Contributor?>?,
        /**
         *  details, as JSON
         */
        val details: Any?,
        val displayTime: String?,
        val eventDate: Any?,
        val eventTime: String?,
        val externalId: String?,
        val media: List<Medium?>?,
        val note: String?,
        val room: Room?,
        val status: String?,
        val version: String?
    ) {
        /**
         * Drops null elements but keeps a null list as null. For example, [a, null, b] becomes [a,
         * b], and null stays null.
         */
        fun contributorsFilterNotNull(): List<Contributor>? {
            return this.contributors?.filterNotNull()
        }

        /**
         * Same rule as contributorsFilterNotNull, applied to media.
         */
        fun mediaFilterNotNull(): List<Medium>? {
            return this.media?.filterNotNull()
        }

        /**
         * Writes every field in RESPONSE_FIELDS order. The enums are written as their rawValue
         * strings, so a null enum is written as null.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeInt(RESPONSE_FIELDS[1], id)
                writer.writeString(RESPONSE_FIELDS[2], action?.rawValue)
                writer.writeString(RESPONSE_FIELDS[3], category?.rawValue)
                writer.writeObject(RESPONSE_FIELDS[4], child?.marshaller())
                // For a null list, forEach is skipped through the ?. call. Each null element is
                // written as a null object, so list positions are kept.
                writer.writeList(RESPONSE_FIELDS[5], contributors) { value, listItemWriter -> value?.forEach { listItemWriter.writeObject(it?.marshaller()) } }
                // writeCustom needs a CustomTypeField. The cast holds only while index 6 is built
                // with forCustomType, so reordering the array would throw ClassCastException here.
                writer.writeCustom(RESPONSE_FIELDS[6] as ResponseField.CustomTypeField, details)
                writer.writeString(RESPONSE_FIELDS[7], displayTime)
                // eventDate uses the DATE custom type, so its written form comes from the adapters
                // in use.
                writer.writeCustom(RESPONSE_FIELDS[8] as ResponseField.CustomTypeField, eventDate)
                writer.writeString(RESPONSE_FIELDS[9], eventTime)
                writer.writeString(RESPONSE_FIELDS[10], externalId)
                writer.writeList(RESPONSE_FIELDS[11], media) { value, listItemWriter -> value?.forEach { listItemWriter.writeObject(it?.marshaller()) } }
                writer.writeString(RESPONSE_FIELDS[12], note)
                writer.writeObject(RESPONSE_FIELDS[13], room?.marshaller())
                writer.writeString(RESPONSE_FIELDS[14], status)
                writer.writeString(RESPONSE_FIELDS[15], version)
            }
        }

        companion object {
            /**
             * Every entry except __typename is nullable (true). The order of this array is the
             * contract shared by invoke and marshaller, so adding a field means inserting it at
             * the same index in all three places.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString(
                "__typename",
                "__typename",
                null,
                false,
                null
            ), ResponseField.forInt(
                "id",
                "id",
                null,
                true,
                null
            ), ResponseField.forEnum(
                "action",
                "action",
                null,
                true,
                null
            ), ResponseField.forEnum(
                "category",
                "category",
                null,
                true,
                null
            ), ResponseField.forObject(
                "child",
                "child",
                null,
                true,
                null
            ), ResponseField.forList(
                "contributors",
                "contributors",
                null,
                true,
                null
            ), ResponseField.forCustomType(
                "details",
                "details",
                null,
                true,
                CustomType.JSON,
                null
            ), ResponseField.forString(
                "displayTime",
                "displayTime",
                null,
                true,
                null
            ), ResponseField.forCustomType(
                "eventDate",
                "eventDate",
                null,
                true,
                CustomType.DATE,
                null
            ), ResponseField.forString(
                "eventTime",
                "eventTime",
                null,
                true,
                null
            ), ResponseField.forString(
                "externalId",
                "externalId",
                null,
                true,
                null
            ), ResponseField.forList(
                "media",
                "media",
                null,
                true,
                null
            ), ResponseField.forString(
                "note",
                "note",
                null,
                true,
                null
            ), ResponseField.forObject(
                "room",
                "room",
                null,
                true,
                null
            ), ResponseField.forString(
                "status",
                "status",
                null,
                true,
                null
            ), ResponseField.forString(
                "version",
                "version",
                null,
                true,
                null
            ))

            /**
             * action and category are read as raw strings and passed to safeValueOf only when they
             * are non-null. Each list element is read as an object through a nested reader, and a
             * null element yields null in the list.
             */
            operator fun invoke(reader: ResponseReader): ChildEvent = reader.run {
                ChildEvent(
                    __typename = readString(RESPONSE_FIELDS[0])!!,
                    id = readInt(RESPONSE_FIELDS[1]),
                    action = readString(RESPONSE_FIELDS[2])?.let { ChildEventAction.safeValueOf(it) },
                    category = readString(RESPONSE_FIELDS[3])?.let { ChildEventCategory.safeValueOf(it) },
                    child = readObject<Child>(RESPONSE_FIELDS[4]) { reader ->
                        Child(reader)
                    },
                    contributors = readList<Contributor>(RESPONSE_FIELDS[5]) { reader ->
                        reader.readObject<Contributor> { reader ->
                            Contributor(reader)
                        }
                    },
                    details = readCustomType<Any>(RESPONSE_FIELDS[6] as ResponseField.CustomTypeField),
                    displayTime = readString(RESPONSE_FIELDS[7]),
                    eventDate = readCustomType<Any>(RESPONSE_FIELDS[8] as ResponseField.CustomTypeField),
                    eventTime = readString(RESPONSE_FIELDS[9]),
                    externalId = readString(RESPONSE_FIELDS[10]),
                    media = readList<Medium>(RESPONSE_FIELDS[11]) { reader ->
                        reader.readObject<Medium> { reader ->
                            Medium(reader)
                        }
                    },
                    note = readString(RESPONSE_FIELDS[12]),
                    room = readObject<Room>(RESPONSE_FIELDS[13]) { reader ->
                        Room(reader)
                    },
                    status = readString(RESPONSE_FIELDS[14]),
                    version = readString(RESPONSE_FIELDS[15])
                )
            }

            fun Mapper(): ResponseFieldMapper<ChildEvent> {
                return ResponseFieldMapper { reader ->
                    ChildEvent(reader)
                }
            }
        }
    }

    /**
     * The __typename default is "SimpleChild", but parsed instances carry whatever type name the
     * server sent. fullName, image and dob are custom scalars and are held as Any?.
     */
    data class Child(
        val __typename: String = "SimpleChild",
        val firstName: String?,
        val fullName: Any?,
        val lastName: String?,
        val image: Any?,
        val dob: Any?,
        val fkey: String?
    ) {
        /**
         * Writes the seven fields in RESPONSE_FIELDS order. The three custom scalars go through
         * writeCustom.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeString(RESPONSE_FIELDS[1], firstName)
                writer.writeCustom(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField, fullName)
                writer.writeString(RESPONSE_FIELDS[3], lastName)
                writer.writeCustom(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField, image)
                writer.writeCustom(RESPONSE_FIELDS[5] as ResponseField.CustomTypeField, dob)
                writer.writeString(RESPONSE_FIELDS[6], fkey)
            }
        }

        companion object {
            /**
             * Custom types in this array are FULLNAME at index 2, SIGNEDMEDIA at index 4 and DATE
             * at index 5. These indexes are the ones cast in invoke and marshaller.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString(
                "__typename",
                "__typename",
                null,
                false,
                null
            ), ResponseField.forString(
                "firstName",
                "firstName",
                null,
                true,
                null
            ), ResponseField.forCustomType(
                "fullName",
                "fullName",
                null,
                true,
                CustomType.FULLNAME,
                null
            ), ResponseField.forString(
                "lastName",
                "lastName",
                null,
                true,
                null
            ), ResponseField.forCustomType(
                "image",
                "image",
                null,
                true,
                CustomType.SIGNEDMEDIA,
                null
            ), ResponseField.forCustomType(
                "dob",
                "dob",
                null,
                true,
                CustomType.DATE,
                null
            ), ResponseField.forString(
                "fkey",
                "fkey",
                null,
                true,
                null
            ))

            /**
             * Only __typename is forced with !!, so every other field may be absent or null
             * without failing the parse.
             */
            operator fun invoke(reader: ResponseReader): Child = reader.run {
                Child(
                    __typename = readString(RESPONSE_FIELDS[0])!!,
                    firstName = readString(RESPONSE_FIELDS[1]),
                    fullName = readCustomType<Any>(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField),
                    lastName = readString(RESPONSE_FIELDS[3]),
                    image = readCustomType<Any>(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField),
                    dob = readCustomType<Any>(RESPONSE_FIELDS[5] as ResponseField.CustomTypeField),
                    fkey = readString(RESPONSE_FIELDS[6])
                )
            }

            fun Mapper(): ResponseFieldMapper<Child> {
                return ResponseFieldMapper { reader ->
                    Child(reader)
                }
            }
        }
    }

    /**
     * Only __typename is read directly. All of the contributor's other data comes through the
     * contributor fragment held in fragments, which is non-null.
     */
    data class Contributor(
        val __typename: String = "ChildEventContributor",
        val fragments: Fragments
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                // The fragment's marshaller writes into the same writer, so its fields appear flat
                // beside __typename rather than in a nested object.
                fragments.marshaller().marshal(writer)
            }
        }

        /**
         * Holds the contributor fragment, parsed from the same JSON object as the enclosing
         * Contributor.
         */
        data class Fragments(
            val contributor: com.ralvinia.sputnik.fragment.Contributor
        ) {
            fun marshaller(): ResponseFieldMarshaller {
                return ResponseFieldMarshaller { writer ->
                    writer.writeFragment(contributor.marshaller())
                }
            }

            companion object {
                /**
                 * A forFragment entry keyed on __typename with no type conditions (null), so the
                 * fragment is read whatever type name arrives.
                 */
                private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forFragment(
                    "__typename",
                    "__typename",
                    null
                ))

                /**
                 * The result of readFragment is forced with !!, so if no fragment is produced,
                 * parsing throws NullPointerException.
                 */
                operator fun invoke(reader: ResponseReader): Fragments = reader.run {
                    Fragments(
                        contributor = reader.readFragment<com.ralvinia.sputnik.fragment.Contributor>(RESPONSE_FIELDS[0]) { reader ->
                            com.ralvinia.sputnik.fragment.Contributor(reader)
                        }!!
                    )
                }

                fun Mapper(): ResponseFieldMapper<Fragments> {
                    return ResponseFieldMapper { reader ->
                        Fragments(reader)
                    }
                }
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString(
                "__typename",
                "__typename",
                null,
                false,
                null
            ), ResponseField.forString(
                "__typename",
                "__typename",
                null,
                false,
                null
            ))

            /**
             * Reads __typename, then passes the same reader to Fragments. The fragment's fields
             * are therefore taken from this same JSON object.
             */
            operator fun invoke(reader: ResponseReader): Contributor = reader.run {
                Contributor(
                    __typename = readString(RESPONSE_FIELDS[0])!!,
                    fragments = Fragments(reader)
                )
            }

            fun Mapper(): ResponseFieldMapper<Contributor> {
                return ResponseFieldMapper { reader ->
                    Contributor(reader)
                }
            }
        }
    }

    /**
     * Twelve fields. insertedAt and updatedAt are UTCDATETIME, metadata is JSON, and url, coverUrl
     * and thumbUrl are SIGNEDMEDIA custom scalars. The path fields are plain strings.
     */
    data class Medium(
        val __typename: String = "Media",
        val id: Int?,
        val insertedAt: Any?,
        val metadata: Any?,
        val mimeType: String?,
        val path: String?,
        val url: Any?,
        val updatedAt: Any?,
        val coverPath: String?,
        val coverUrl: Any?,
        val thumbPath: String?,
        val thumbUrl: Any?
    ) {
        /**
         * Writes the twelve fields in RESPONSE_FIELDS order. Every CustomTypeField cast depends on
         * its index being built with forCustomType.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeInt(RESPONSE_FIELDS[1], id)
                writer.writeCustom(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField, insertedAt)
                writer.writeCustom(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField, metadata)
                writer.writeString(RESPONSE_FIELDS[4], mimeType)
                writer.writeString(RESPONSE_FIELDS[5], path)
                writer.writeCustom(RESPONSE_FIELDS[6] as ResponseField.CustomTypeField, url)
                writer.writeCustom(RESPONSE_FIELDS[7] as ResponseField.CustomTypeField, updatedAt)
                writer.writeString(RESPONSE_FIELDS[8], coverPath)
                writer.writeCustom(RESPONSE_FIELDS[9] as ResponseField.CustomTypeField, coverUrl)
                writer.writeString(RESPONSE_FIELDS[10], thumbPath)
                writer.writeCustom(RESPONSE_FIELDS[11] as ResponseField.CustomTypeField, thumbUrl)
            }
        }

        companion object {
            /**
             * Indexes 2, 3, 6, 7, 9 and 11 are custom types. These match the casts in invoke and
             * marshaller.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString(
                "__typename",
                "__typename",
                null,
                false,
                null
            ), ResponseField.forInt(
                "id",
                "id",
                null,
                true,
                null
            ), ResponseField.forCustomType(
                "insertedAt",
                "insertedAt",
                null,
                true,
                CustomType.UTCDATETIME,
                null
            ), ResponseField.forCustomType(
                "metadata",
                "metadata",
                null,
                true,
                CustomType.JSON,
                null
            ), ResponseField.forString(
                "mimeType",
                "mimeType",
                null,
                true,
                null
            ), ResponseField.forString(
                "path",
                "path",
                null,
                true,
                null
            ), ResponseField.forCustomType(
                "url",
                "url",
                null,
                true,
                CustomType.SIGNEDMEDIA,
                null
            ), ResponseField.forCustomType(
                "updatedAt",
                "updatedAt",
                null,
                true,
                CustomType.UTCDATETIME,
                null
            ), ResponseField.forString(
                "coverPath",
                "coverPath",
                null,
                true,
                null
            ), ResponseField.forCustomType(
                "coverUrl",
                "coverUrl",
                null,
                true,
                CustomType.SIGNEDMEDIA,
                null
            ), ResponseField.forString(
                "thumbPath",
                "thumbPath",
                null,
                true,
                null
            ), ResponseField.forCustomType(
                "thumbUrl",
                "thumbUrl",
                null,
                true,
                CustomType.SIGNEDMEDIA,
                null
            ))

            /**
             * Only __typename is forced with !!. Every other field may be null.
             */
            operator fun invoke(reader: ResponseReader): Medium = reader.run {
                Medium(
                    __typename = readString(RESPONSE_FIELDS[0])!!,
                    id = readInt(RESPONSE_FIELDS[1]),
                    insertedAt = readCustomType<Any>(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField),
                    metadata = readCustomType<Any>(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField),
                    mimeType = readString(RESPONSE_FIELDS[4]),
                    path = readString(RESPONSE_FIELDS[5]),
                    url = readCustomType<Any>(RESPONSE_FIELDS[6] as ResponseField.CustomTypeField),
                    updatedAt = readCustomType<Any>(RESPONSE_FIELDS[7] as ResponseField.CustomTypeField),
                    coverPath = readString(RESPONSE_FIELDS[8]),
                    coverUrl = readCustomType<Any>(RESPONSE_FIELDS[9] as ResponseField.CustomTypeField),
                    thumbPath = readString(RESPONSE_FIELDS[10]),
                    thumbUrl = readCustomType<Any>(RESPONSE_FIELDS[11] as ResponseField.CustomTypeField)
                )
            }

            fun Mapper(): ResponseFieldMapper<Medium> {
                return ResponseFieldMapper { reader ->
                    Medium(reader)
                }
            }
        }
    }

    /**
     * id and roomId carry Deprecated annotations pointing to other fields, but both are still
     * requested, read and written.
     */
    data class Room(
        val __typename: String = "SimpleRoom",
        @Deprecated(message = "Use fkey instead")
        val id: Int?,
        val name: String?,
        @Deprecated(message = "Use index instead")
        val roomId: Int?,
        val fkey: String?
    ) {
        /**
         * Writes the five fields in RESPONSE_FIELDS order, with id and roomId as Int.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeInt(RESPONSE_FIELDS[1], id)
                writer.writeString(RESPONSE_FIELDS[2], name)
                writer.writeInt(RESPONSE_FIELDS[3], roomId)
                writer.writeString(RESPONSE_FIELDS[4], fkey)
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString(
                "__typename",
                "__typename",
                null,
                false,
                null
            ), ResponseField.forInt(
                "id",
                "id",
                null,
                true,
                null
            ), ResponseField.forString(
                "name",
                "name",
                null,
                true,
                null
            ), ResponseField.forInt(
                "roomId",
                "roomId",
                null,
                true,
                null
            ), ResponseField.forString(
                "fkey",
                "fkey",
                null,
                true,
                null
            ))

            /**
             * readInt returns null for absent or null ids, matching the nullable Int? properties.
             */
            operator fun invoke(reader: ResponseReader): Room = reader.run {
                Room(
                    __typename = readString(RESPONSE_FIELDS[0])!!,
                    id = readInt(RESPONSE_FIELDS[1]),
                    name = readString(RESPONSE_FIELDS[2]),
                    roomId = readInt(RESPONSE_FIELDS[3]),
                    fkey = readString(RESPONSE_FIELDS[4])
                )
            }

            fun Mapper(): ResponseFieldMapper<Room> {
                return ResponseFieldMapper { reader ->
                    Room(reader)
                }
            }
        }
    }

    /**
     * Shared by every instance. None of these values depends on eventId.
     */
    companion object {
        /**
         * Returned unchanged by operationId() for every instance.
         */
        const val OPERATION_ID: String =
                "aaa048c19eb3f7799f7b120f0427ed473b04cdadc14b9cac453b3eb6c4f8f84b"

        /**
         * Minified once, when the class loads. ${'$'} emits a literal dollar sign, because a bare
         * $ would start a Kotlin string template. trimMargin strips everything up to each leading
         * |. The contributor fragment definition follows the query in the same document, so
         * ...contributor resolves when the server parses it.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          """
          |query GetChildEventByID(${'$'}eventId: Int!) {
          |  parentGuardian {
          |    __typename
          |    childEvent(id: ${'$'}eventId) {
          |      __typename
          |      id
          |      action
          |      category
          |      child {
          |        __typename
          |        firstName
          |        fullName
          |        lastName
          |        image
          |        dob
          |        fkey
          |      }
          |      contributors {
          |        __typename
          |        ...contributor
          |      }
          |      details
          |      displayTime
          |      eventDate
          |      eventTime
          |      externalId
          |      media {
          |        __typename
          |        id
          |        insertedAt
          |        metadata
          |        mimeType
          |        path
          |        url
          |        updatedAt
          |        coverPath
          |        coverUrl
          |        thumbPath
          |        thumbUrl
          |      }
          |      note
          |      room {
          |        __typename
          |        id
          |        name
          |        roomId
          |        fkey
          |      }
          |      status
          |      version
          |    }
          |  }
          |}
          |fragment contributor on ChildEventContributor {
          |  __typename
          |  firstName
          |  lastName
          |  action
          |  at
          |  userType
          |  userFkey
          |  userRef
          |}
          """.trimMargin()
        )

        /**
         * The name returned here matches the operation name declared in QUERY_DOCUMENT,
         * GetChildEventByID.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "GetChildEventByID"
        }
    }
}
