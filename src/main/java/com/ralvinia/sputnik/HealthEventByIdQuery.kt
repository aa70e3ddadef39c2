/*
 * Defines a GraphQL query that fetches one health event by integer id under the parentGuardian
 * root field, and maps the JSON response into nested immutable data classes. The query object
 * supplies its id through a variables object and exposes the minified document, name and operation
 * id to the Apollo runtime. Request body composition and response parsing are handed to library
 * helpers. Parsing runs from Data down through ParentGuardian, HealthEvent, Child and Contributor,
 * each reading fields by position from its own RESPONSE_FIELDS array in a companion invoke, and
 * each marshaller writes the same fields back by the same indices, so every array's order must
 * match both.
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
import com.ralvinia.sputnik.type.CustomType
import com.ralvinia.sputnik.type.HealthEventAction
import com.ralvinia.sputnik.type.HealthEventCategory
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * Only id is a constructor property, so equals, hashCode and copy of this data class depend on id
 * alone; the variables object declared in the body takes no part in them.
 */
data class HealthEventByIdQuery(
        val id: Int
) : Query<HealthEventByIdQuery.Data, HealthEventByIdQuery.Data, Operation.Variables> {
    /**
     * Excluded from Java serialization; created once per instance, it reads id from the enclosing
     * query, so marshaller and valueMap report the same value.
     */
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        // Writes id as an Int input named "id", which must match the $id: Int! declaration in
        // QUERY_DOCUMENT for the server to bind it.
        override fun marshaller(): InputFieldMarshaller {
            return InputFieldMarshaller { writer ->
                writer.writeInt("id", this@HealthEventByIdQuery.id)
            }
        }

        // Builds a new map on each call with the single id entry, e.g. a query with id 7 yields
        // {"id"=7}.
        override fun valueMap(): Map<String, Any> {
            return mutableMapOf<String, Any>().apply {
                put("id", this@HealthEventByIdQuery.id)
            }
        }
    }

    /**
     * Returns the shared constant, which does not vary with id, so every instance reports the same
     * operation id.
     */
    override fun operationId(): String {
        return OPERATION_ID
    }

    override fun queryDocument(): String {
        return QUERY_DOCUMENT
    }

    /**
     * Returns the one variables object built for this instance, not a new one per call.
     */
    override fun variables(): Operation.Variables {
        return variables
    }

    override fun name(): OperationName {
        return OPERATION_NAME
    }

    /**
     * A fresh mapper per call; it is the entry point that turns a response reader into Data.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<HealthEventByIdQuery.Data> {
        return HealthEventByIdQuery.Data.Mapper()
    }

    /**
     * Identity, because both the raw and the wrapped data type parameters of this Query are Data.
     */
    override fun wrapData(data: HealthEventByIdQuery.Data?): HealthEventByIdQuery.Data? {
        return data
    }

    /**
     * Passes this operation to the parser together with the adapters that convert custom scalars
     * such as DATE and JSON.
     */
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters):
            Response<HealthEventByIdQuery.Data> {
        return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
    }

    /**
     * Copies the bytes into a new okio Buffer, which is a BufferedSource, so the source overload
     * does the actual parsing.
     */
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters):
            Response<HealthEventByIdQuery.Data> {
        return this.parse(Buffer().write(byteString), scalarTypeAdapters)
    }

    /**
     * Same as the two-argument overload with the default scalar adapters.
     */
    override fun parse(source: BufferedSource): Response<HealthEventByIdQuery.Data> {
        return parse(source, ScalarTypeAdapters.DEFAULT)
    }

    override fun parse(byteString: ByteString): Response<HealthEventByIdQuery.Data> {
        return parse(byteString, ScalarTypeAdapters.DEFAULT)
    }

    /**
     * Fixes the flags to no persisted-query mode and to include the full query text in the body.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return OperationRequestBodyComposer.compose(
                operation = this,
                autoPersistQueries = false,
                withQueryDocument = true,
                scalarTypeAdapters = scalarTypeAdapters
        )
    }

    /**
     * Equivalent to the one-argument overload with ScalarTypeAdapters.DEFAULT, so the flags are
     * again false and true.
     */
    override fun composeRequestBody(): ByteString {
        return this.composeRequestBody(ScalarTypeAdapters.DEFAULT)
    }

    /**
     * Passes both flags through unchanged, unlike the overloads above that fix them to false and
     * true.
     */
    override fun composeRequestBody(
            autoPersistQueries: Boolean,
            withQueryDocument: Boolean,
            scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString {
        return OperationRequestBodyComposer.compose(
                operation = this,
                autoPersistQueries = autoPersistQueries,
                withQueryDocument = withQueryDocument,
                scalarTypeAdapters = scalarTypeAdapters
        )
    }

    /**
     * Root of the result; parentGuardian is null when the response holds null for that field,
     * which the field definition permits.
     */
    data class Data(
            val parentGuardian: ParentGuardian?
    ) : Operation.Data {
        /**
         * Writes the nested object's marshaller, or null when parentGuardian is null.
         */
        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeObject(RESPONSE_FIELDS[0], this.parentGuardian?.marshaller())
            }
        }

        companion object {
            /**
             * The true argument marks the field as nullable; it takes no arguments.
             */
            private val RESPONSE_FIELDS: Array<out ResponseField> = arrayOf(
                    ResponseField.forObject("parentGuardian", "parentGuardian", null, true, null)
            )

            /**
             * Reads parentGuardian and hands the nested reader to ParentGuardian.invoke to build
             * the child object.
             */
            operator fun invoke(
                    reader: ResponseReader
            ): HealthEventByIdQuery.Data {
                return HealthEventByIdQuery.Data(
                        parentGuardian = reader.readObject<ParentGuardian>(RESPONSE_FIELDS[0]) { reader ->
                            ParentGuardian.invoke(reader)
                        }
                )
            }

            /**
             * Wraps invoke in a ResponseFieldMapper so the library can call it with a reader.
             */
            fun Mapper(): ResponseFieldMapper<HealthEventByIdQuery.Data> {
                return ResponseFieldMapper { invoke(it) }
            }
        }
    }

    /**
     * The __typename default applies only when built in code; invoke takes the value from the
     * response instead.
     */
    data class ParentGuardian(
            val __typename: String = "ParentGuardian",
            val healthEvent: HealthEvent?
    ) {
        /**
         * Writes __typename first, then healthEvent, following RESPONSE_FIELDS order.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeObject(RESPONSE_FIELDS[1], healthEvent?.marshaller())
            }
        }

        companion object {
            /**
             * The healthEvent entry carries an argument map, id mapped to {kind: Variable,
             * variableName: id}, mirroring healthEvent(id: $id) in QUERY_DOCUMENT so the argument
             * is taken from the operation's id variable rather than a literal.
             */
            private val RESPONSE_FIELDS: Array<out ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forObject("healthEvent", "healthEvent",
                            mutableMapOf<String, Any>().apply {
                                put("id", mutableMapOf<String, Any>().apply {
                                    put("kind", "Variable")
                                    put("variableName", "id")
                                })
                            },
                            true, null)
            )

            operator fun invoke(
                    reader: ResponseReader
            ): HealthEventByIdQuery.ParentGuardian {
                // The !! on __typename throws NullPointerException if the reader returns null for
                // this field, which is declared non-nullable.
                return HealthEventByIdQuery.ParentGuardian(
                        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                        healthEvent = reader.readObject<HealthEvent>(RESPONSE_FIELDS[1]) { reader ->
                            HealthEvent.invoke(reader)
                        }
                )
            }

            fun Mapper(): ResponseFieldMapper<HealthEventByIdQuery.ParentGuardian> {
                return ResponseFieldMapper { invoke(it) }
            }
        }
    }

    /**
     * Every field but __typename is nullable; eventDate and details are typed Any? because they
     * are the custom scalars DATE and JSON, whose runtime type depends on the scalar adapters
     * used.
     */
    data class HealthEvent(
            val __typename: String = "HealthEvent",
            val id: Int?,
            val category: HealthEventCategory?,
            val action: HealthEventAction?,
            val note: String?,
            val eventDate: Any?,
            val eventTime: String?,
            val details: Any?,
            val child: Child?,
            val contributors: List<Contributor?>?
    ) {
        /**
         * Enums are written back as their rawValue strings, and custom scalars go through
         * writeCustom with their CustomTypeField.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeInt(RESPONSE_FIELDS[1], id)
                writer.writeString(RESPONSE_FIELDS[2], category?.rawValue)
                writer.writeString(RESPONSE_FIELDS[3], action?.rawValue)
                writer.writeString(RESPONSE_FIELDS[4], note)
                // The cast works only while index 5 is the forCustomType eventDate entry;
                // reordering RESPONSE_FIELDS would throw ClassCastException here.
                writer.writeCustom(RESPONSE_FIELDS[5] as ResponseField.CustomTypeField,
                        eventDate)
                writer.writeString(RESPONSE_FIELDS[6], eventTime)
                writer.writeCustom(RESPONSE_FIELDS[7] as ResponseField.CustomTypeField,
                        details)
                writer.writeObject(RESPONSE_FIELDS[8], child?.marshaller())
                // A null list writes nothing inside the lambda; a null entry inside the list is
                // written as a null object, so positions are kept.
                writer.writeList(RESPONSE_FIELDS[9], contributors) { value, listItemWriter ->
                    value?.forEach { contributor -> listItemWriter.writeObject(contributor?.marshaller()) }
                }
            }
        }

        /**
         * Drops null entries, e.g. [A, null, B] becomes [A, B]; a null list gives null, not an
         * empty list.
         */
        fun contributorsFilterNotNull(): List<Contributor>? {
            return this.contributors?.filterNotNull()
        }

        companion object {
            /**
             * Indices 0 to 9 here must match those used in invoke and marshaller, and entries 5
             * and 7 must stay custom type fields for their casts to hold.
             */
            private val RESPONSE_FIELDS: Array<out ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forInt("id", "id", null, true, null),
                    ResponseField.forEnum("category", "category", null, true, null),
                    ResponseField.forEnum("action", "action", null, true, null),
                    ResponseField.forString("note", "note", null, true, null),
                    ResponseField.forCustomType("eventDate", "eventDate", null, true,
                            CustomType.DATE, null),
                    ResponseField.forString("eventTime", "eventTime", null, true, null),
                    ResponseField.forCustomType("details", "details", null, true,
                            CustomType.JSON, null),
                    ResponseField.forObject("child", "child", null, true, null),
                    ResponseField.forList("contributors", "contributors", null, true, null)
            )

            operator fun invoke(
                    reader: ResponseReader
            ): HealthEventByIdQuery.HealthEvent {
                // category and action are read as strings, and only non-null strings reach
                // safeValueOf; a null stays null.
                return HealthEventByIdQuery.HealthEvent(
                        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                        id = reader.readInt(RESPONSE_FIELDS[1]),
                        category = reader.readString(RESPONSE_FIELDS[2])?.let { HealthEventCategory.safeValueOf(it) },
                        action = reader.readString(RESPONSE_FIELDS[3])?.let { HealthEventAction.safeValueOf(it) },
                        note = reader.readString(RESPONSE_FIELDS[4]),
                        eventDate = reader.readCustomType<Any>(RESPONSE_FIELDS[5] as ResponseField.CustomTypeField),
                        eventTime = reader.readString(RESPONSE_FIELDS[6]),
                        details = reader.readCustomType<Any>(RESPONSE_FIELDS[7] as ResponseField.CustomTypeField),
                        child = reader.readObject<Child>(RESPONSE_FIELDS[8]) { reader ->
                            Child.invoke(reader)
                        },
                        contributors = reader.readList<Contributor>(RESPONSE_FIELDS[9]) { listItemReader ->
                            listItemReader.readObject<Contributor> { reader ->
                                Contributor.invoke(reader)
                            }
                        }
                )
            }

            fun Mapper(): ResponseFieldMapper<HealthEventByIdQuery.HealthEvent> {
                return ResponseFieldMapper { invoke(it) }
            }
        }
    }

    /**
     * The __typename default "SimpleChild" applies only when built in code; fkey may be null.
     */
    data class Child(
            val __typename: String = "SimpleChild",
            val fkey: String?
    ) {
        /**
         * Writes __typename and fkey in RESPONSE_FIELDS order.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeString(RESPONSE_FIELDS[1], fkey)
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<out ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forString("fkey", "fkey", null, true, null)
            )

            operator fun invoke(
                    reader: ResponseReader
            ): HealthEventByIdQuery.Child {
                // Throws NullPointerException through !! if __typename is missing from the
                // response.
                return HealthEventByIdQuery.Child(
                        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                        fkey = reader.readString(RESPONSE_FIELDS[1])
                )
            }

            fun Mapper(): ResponseFieldMapper<HealthEventByIdQuery.Child> {
                return ResponseFieldMapper { invoke(it) }
            }
        }
    }

    /**
     * An entry of the contributors list; all fields other than __typename are reached through
     * fragments.
     */
    data class Contributor(
            val __typename: String = "ChildEventContributor",
            val fragments: Fragments
    ) {
        /**
         * Fragments marshal into the same writer, so their fields land at this object's level
         * instead of in a nested object.
         */
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                fragments.marshaller().marshal(writer)
            }
        }

        companion object {
            private val RESPONSE_FIELDS: Array<out ResponseField> = arrayOf(
                    ResponseField.forString("__typename", "__typename", null, false, null),
                    ResponseField.forString("__typename", "__typename", null, false, null)
            )

            /**
             * The same reader goes to Fragments.invoke, so the fragment reads its fields from this
             * contributor's JSON object.
             */
            operator fun invoke(
                    reader: ResponseReader
            ): HealthEventByIdQuery.Contributor {
                return HealthEventByIdQuery.Contributor(
                        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
                        fragments = HealthEventByIdQuery.Contributor.Fragments.invoke(reader)
                )
            }

            fun Mapper(): ResponseFieldMapper<HealthEventByIdQuery.Contributor> {
                return ResponseFieldMapper { invoke(it) }
            }
        }

        /**
         * Wraps the contributor fragment defined in QUERY_DOCUMENT on ChildEventContributor.
         */
        data class Fragments(
                val contributor: com.ralvinia.sputnik.fragment.Contributor
        ) {
            /**
             * writeFragment emits the fragment's fields into the enclosing object.
             */
            fun marshaller(): ResponseFieldMarshaller {
                return ResponseFieldMarshaller { writer ->
                    writer.writeFragment(contributor.marshaller())
                }
            }

            companion object {
                private val RESPONSE_FIELDS: Array<out ResponseField> = arrayOf(
                        ResponseField.forFragment("__typename", "__typename", null)
                )

                operator fun invoke(
                        reader: ResponseReader
                ): HealthEventByIdQuery.Contributor.Fragments {
                    // If readFragment returns null, the !! throws NullPointerException, so a
                    // contributor object cannot be built without its fragment.
                    return HealthEventByIdQuery.Contributor.Fragments(
                            contributor = reader.readFragment<com.ralvinia.sputnik.fragment.Contributor>(RESPONSE_FIELDS[0]) { reader ->
                                com.ralvinia.sputnik.fragment.Contributor.invoke(reader)
                            }!!
                    )
                }

                fun Mapper(): ResponseFieldMapper<HealthEventByIdQuery.Contributor.Fragments> {
                    return ResponseFieldMapper { invoke(it) }
                }
            }
        }
    }

    companion object {
        /**
         * Fixed string returned by operationId(); it is independent of the id variable and of any
         * instance.
         */
        const val OPERATION_ID: String =
                "ee3610c2da89e311c55de7c696cf5bccc316350f04df0aac403c5ffecdde1ed7"

        /**
         * Minified once at class initialization; trimMargin strips each line up to the '|' margin,
         * and ${'$'}id produces a literal $id because a bare $ would start a Kotlin string
         * template. The contributor fragment is part of the same text, so the request carries its
         * definition along with the query.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
                """
        |query HealthEventById(${'$'}id: Int!) {
        |  parentGuardian {
        |    __typename
        |    ... on ParentGuardian {
        |      healthEvent(id: ${'$'}id) {
        |        __typename
        |        id
        |        category
        |        action
        |        note
        |        eventDate
        |        eventTime
        |        details
        |        child {
        |          __typename
        |          fkey
        |        }
        |        contributors {
        |          __typename
        |          ...contributor
        |        }
        |      }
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
         * Returns "HealthEventById", matching the operation name declared at the start of
         * QUERY_DOCUMENT.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String {
                return "HealthEventById"
            }
        }
    }
}
