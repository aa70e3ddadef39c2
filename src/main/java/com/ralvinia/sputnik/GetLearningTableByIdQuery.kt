/*
 * Defines a GraphQL query that fetches one learning table, chosen by an integer id, under the
 * parentGuardian root field, and maps the JSON reply into nested immutable data classes. The query
 * object gives the Apollo runtime its document text, name, id and a variables object. Request
 * bodies are built by OperationRequestBodyComposer, and replies are parsed by
 * SimpleOperationResponseParser, which calls responseFieldMapper to build Data. Each nested class
 * reads its fields through a ResponseReader in the order of its RESPONSE_FIELDS array and writes
 * them back in that order through marshaller, so the array, the reader, the writer and the
 * selection set in QUERY_DOCUMENT must stay aligned. Comment and contributor entries hand their
 * fields to the documentComment and tableContributor fragment classes.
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
import com.ralvinia.sputnik.fragment.TableContributor
import com.ralvinia.sputnik.type.CustomType

import okio.Buffer
import okio.BufferedSource
import okio.ByteString
import com.apollographql.apollo.api.internal.ResponseWriter

/**
 * Being a data class, two queries are equal and hash alike exactly when their id values match,
 * since id is the only constructor property.
 */
data class GetLearningTableByIdQuery(val id: Int) : Query<GetLearningTableByIdQuery.Data, GetLearningTableByIdQuery.Data, Operation.Variables> {
    @Transient
    private val variables: Operation.Variables =
    object : Operation.Variables() {

        // Builds a new map on each call holding the single key "id", which must match the $id
        // variable declared in QUERY_DOCUMENT; for example GetLearningTableByIdQuery(42) yields
        // {"id": 42}.
        override fun valueMap(): Map<String, Any?> {
            val result = mutableMapOf<String, Any?>()
            result["id"] = id
            return result
        }

        // Writes the same id as a JSON int into the request's variables object, matching the Int!
        // type declared for $id in the document.
        override fun marshaller(): InputFieldMarshaller {
            return InputFieldMarshaller { writer ->
                writer.writeInt("id", id)
            }
        }
    }

    /**
     * Returns the minified text built once in the companion, not the indented source shown there.
     */
    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun variables(): Operation.Variables = variables

    override fun name(): OperationName = OPERATION_NAME

    /**
     * The parser uses this mapper to turn the root reader into Data; it gives the same result as
     * Data.Mapper() and DataFieldMapper.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke {
        Data.invoke(it)
    }

    /**
     * SimpleOperationResponseParser reads the reply's data and errors and builds Data through this
     * operation's mapper; scalarTypeAdapters decide how the custom scalars UTCDATETIME, FULLNAME
     * and SIGNEDMEDIA are converted.
     */
    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

    /**
     * Copies the bytes into a new okio Buffer and passes it on to the BufferedSource overload, so
     * both paths share one parser.
     */
    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = parse(Buffer().write(byteString) as BufferedSource, scalarTypeAdapters)

    /**
     * Uses ScalarTypeAdapters.DEFAULT, so custom scalars come back in whatever form the default
     * adapters give rather than through registered application adapters.
     */
    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    /**
     * Chains through the ByteString overload and then the BufferedSource one, both with the
     * default adapters.
     */
    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    /**
     * Always sends the full document text and never asks for automatic persisted queries; only the
     * scalar adapters are chosen by the caller.
     */
    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(
            operation = this,
            autoPersistQueries = false,
            withQueryDocument = true,
            scalarTypeAdapters = scalarTypeAdapters
    )

    /**
     * Same body as the overload above, with ScalarTypeAdapters.DEFAULT used to encode variables.
     */
    override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(
            operation = this,
            autoPersistQueries = false,
            withQueryDocument = true,
            scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
    )

    /**
     * Lets the caller decide whether to ask for automatic persisted queries and whether to include
     * the document text, for example sending only the operation id when withQueryDocument is
     * false.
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
     * A fixed identifier for this document, used by the composer when persisted queries are asked
     * for; it is not derived from id.
     */
    override fun operationId(): String = OPERATION_ID

    /**
     * Data is both the data type and the wrapper type here, so the value passes through unchanged,
     * null included.
     */
    override fun wrapData(data: Data?): Data? = data

    /**
     * Root of the reply; parentGuardian is null when the server returns null for that nullable
     * field.
     */
    data class Data(
        val parentGuardian: ParentGuardian?
    ) : Operation.Data {
        /**
         * Writes the nested object through its own marshaller, or a null object when
         * parentGuardian is null.
         */
        override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
                writer.writeObject(RESPONSE_FIELDS[0], parentGuardian?.marshaller())
        }

        companion object {
            /**
             * One nullable object field with no arguments; the index 0 used by both invoke and
             * marshaller refers to this entry.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject("parentGuardian", "parentGuardian", null, true, null)
            )

            /**
             * readObject gives null for a null field; otherwise it hands a reader positioned on
             * the nested object to ParentGuardian.invoke.
             */
            operator fun invoke(reader: ResponseReader): Data = reader.run {
                val parentGuardian = readObject<ParentGuardian>(RESPONSE_FIELDS[0]) { reader ->
                    ParentGuardian.invoke(reader)
                }
                Data(
                    parentGuardian = parentGuardian
                )
            }

            fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke {
                    Data.invoke(it)
            }
        }

    }

    /**
     * __typename defaults to the schema type name, but invoke passes the value actually read from
     * the reply.
     */
    data class ParentGuardian(
        val __typename: String = "ParentGuardian",
        val learningTable: LearningTable?
    ) {
        /**
         * Writes __typename first and then learningTable, in the order of RESPONSE_FIELDS.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeObject(RESPONSE_FIELDS[1], learningTable?.marshaller())
        }

        companion object {
            /**
             * The learningTable argument map does not hold the literal id; it points at the
             * variable named "id", so the runtime resolves it from valueMap when it needs the
             * field's concrete arguments, for example learningTable(id: 42).
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forObject("learningTable", "learningTable", mapOf<String, Any>("id" to mapOf<String, Any>("kind" to "Variable", "variableName" to "id")), true, null)
            )

            operator fun invoke(reader: ResponseReader): ParentGuardian = reader.run {
                // The !! makes parsing throw NullPointerException if the non-null __typename is
                // missing, rather than building an object with a null type name.
                val __typename = readString(RESPONSE_FIELDS[0])!!
                val learningTable = readObject<LearningTable>(RESPONSE_FIELDS[1]) { reader ->
                    LearningTable.invoke(reader)
                }
                ParentGuardian(
                    __typename = __typename,
                    learningTable = learningTable
                )
            }

            fun Mapper(): ResponseFieldMapper<ParentGuardian> = ResponseFieldMapper.invoke {
                    ParentGuardian.invoke(it)
            }
        }

    }

    /**
     * Every field except __typename is nullable, and each list can itself be null or hold null
     * elements, mirroring the nullability flags in RESPONSE_FIELDS.
     */
    data class LearningTable(
        val __typename: String = "LearningTable",
        val children: List<Child?>?,
        val comments: List<Comment?>?,
        val contributors: List<Contributor?>?,
        val hasUnpublishedChanges: Boolean?,
        val id: Int?,
        val insertedAt: Any?,
        val isPublished: Boolean?,
        val learningOutcomes: List<LearningOutcome?>?
    ) {
        /**
         * Writes the nine fields at indexes 0 to 8 in array order; each list writer marshals
         * element by element, writes a null element as a null object, and writes no elements when
         * the list is null.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeList(RESPONSE_FIELDS[1], children) { value, listItemWriter ->  value?.forEach { listItemWriter.writeObject(it?.marshaller()) } }
                writer.writeList(RESPONSE_FIELDS[2], comments) { value, listItemWriter ->  value?.forEach { listItemWriter.writeObject(it?.marshaller()) } }
                writer.writeList(RESPONSE_FIELDS[3], contributors) { value, listItemWriter ->  value?.forEach { listItemWriter.writeObject(it?.marshaller()) } }
                writer.writeBoolean(RESPONSE_FIELDS[4], hasUnpublishedChanges)
                writer.writeInt(RESPONSE_FIELDS[5], id)
                writer.writeCustom(RESPONSE_FIELDS[6] as ResponseField.CustomTypeField, insertedAt)
                writer.writeBoolean(RESPONSE_FIELDS[7], isPublished)
                writer.writeList(RESPONSE_FIELDS[8], learningOutcomes) { value, listItemWriter ->  value?.forEach { listItemWriter.writeObject(it?.marshaller()) } }
        }

        /**
         * These helpers drop null elements but keep a null list null; for example children [a,
         * null, b] gives [a, b], and children null gives null.
         */
        fun childrenFilterNotNull(): List<Child>? = children?.filterNotNull()

        fun commentsFilterNotNull(): List<Comment>? = comments?.filterNotNull()

        fun contributorsFilterNotNull(): List<Contributor>? = contributors?.filterNotNull()

        fun learningOutcomesFilterNotNull(): List<LearningOutcome>? = learningOutcomes?.filterNotNull()

        companion object {
            // insertedAt is tagged CustomType.UTCDATETIME and stored as Any, so its runtime type
            // depends on the scalar adapter in use; the custom-type entries must be built with
            // forCustomType because invoke and marshaller cast them to CustomTypeField.
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forList("children", "children", null, true, null),
                ResponseField.forList("comments", "comments", null, true, null),
                ResponseField.forList("contributors", "contributors", null, true, null),
                ResponseField.forBoolean("hasUnpublishedChanges", "hasUnpublishedChanges", null, true, null),
                ResponseField.forInt("id", "id", null, true, null),
                ResponseField.forCustomType("insertedAt", "insertedAt", null, true, CustomType.UTCDATETIME, null),
                ResponseField.forBoolean("isPublished", "isPublished", null, true, null),
                ResponseField.forList("learningOutcomes", "learningOutcomes", null, true, null)
            )

            // Reads fields in array order; each list element is read as an object and built by the
            // matching nested invoke, so a list of three children yields three Child values or
            // nulls.
            operator fun invoke(reader: ResponseReader): LearningTable = reader.run {
                val __typename = readString(RESPONSE_FIELDS[0])!!
                val children = readList<Child>(RESPONSE_FIELDS[1]) { reader ->
                    reader.readObject { reader ->
                        Child.invoke(reader)
                    }
                }
                val comments = readList<Comment>(RESPONSE_FIELDS[2]) { reader ->
                    reader.readObject { reader ->
                        Comment.invoke(reader)
                    }
                }
                val contributors = readList<Contributor>(RESPONSE_FIELDS[3]) { reader ->
                    reader.readObject { reader ->
                        Contributor.invoke(reader)
                    }
                }
                val hasUnpublishedChanges = readBoolean(RESPONSE_FIELDS[4])
                val id = readInt(RESPONSE_FIELDS[5])
                // The cast is needed because the array is typed as plain ResponseField; it throws
                // ClassCastException if index 6 is not a custom-type field.
                val insertedAt = readCustomType<Any>(RESPONSE_FIELDS[6] as ResponseField.CustomTypeField)
                val isPublished = readBoolean(RESPONSE_FIELDS[7])
                val learningOutcomes = readList<LearningOutcome>(RESPONSE_FIELDS[8]) { reader ->
                    reader.readObject { reader ->
                        LearningOutcome.invoke(reader)
                    }
                }
                // Named arguments keep the constructor call correct even though it lists the
                // fields in the same order as the reads.
                LearningTable(
                    __typename = __typename,
                    children = children,
                    comments = comments,
                    contributors = contributors,
                    hasUnpublishedChanges = hasUnpublishedChanges,
                    id = id,
                    insertedAt = insertedAt,
                    isPublished = isPublished,
                    learningOutcomes = learningOutcomes
                )
            }

            fun Mapper(): ResponseFieldMapper<LearningTable> = ResponseFieldMapper.invoke {
                    LearningTable.invoke(it)
            }
        }

    }

    /**
     * Keeps only __typename itself; every other contributor field lives in the TableContributor
     * fragment held by fragments.
     */
    data class Contributor(
        val __typename: String = "ArticleContributor",
        val fragments: Fragments
    ) {
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
writer.writeString(RESPONSE_FIELDS[0], __typename)
                // The fragment writes into the same writer, so its fields sit beside __typename in
                // one JSON object rather than in a nested one.
                fragments.marshaller().marshal(writer)
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("__typename", "__typename", null, false, null)
            )

            /**
             * Fragments.invoke reads from the same reader, so the fragment's fields come from the
             * same contributor object as __typename.
             */
            operator fun invoke(reader: ResponseReader): Contributor = reader.run {
                val __typename = readString(RESPONSE_FIELDS[0])!!
                val fragments = Fragments.invoke(reader)
                Contributor(
                    __typename = __typename,
                    fragments = fragments
                )
            }

            fun Mapper(): ResponseFieldMapper<Contributor> = ResponseFieldMapper.invoke {
                    Contributor.invoke(it)
            }
        }

        /**
         * Wraps the one fragment that this selection spreads into each contributor.
         */
        data class Fragments(
            val tableContributor: TableContributor
        ) {
            fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
writer.writeFragment(tableContributor.marshaller())
            }

            companion object {
                /**
                 * The fragment field is keyed on __typename, which the reader uses to decide
                 * whether the fragment applies to the current object.
                 */
                private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", null)
                )

                operator fun invoke(reader: ResponseReader): Fragments = reader.run {
                    // The !! makes parsing throw NullPointerException if readFragment yields null,
                    // instead of building a Contributor without its fragment data.
                    val tableContributor = readFragment<TableContributor>(RESPONSE_FIELDS[0]) { reader ->
                        TableContributor.invoke(reader)
                    }!!
                    Fragments(
                        tableContributor = tableContributor
                    )
                }

                fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper.invoke {
                        Fragments.invoke(it)
                }
            }

        }

    }

    /**
     * Same pattern as Contributor, with all comment fields held by the DocumentComment fragment.
     */
    data class Comment(
        val __typename: String = "Comment",
        val fragments: Fragments
    ) {
        /**
         * Writes __typename, then lets the fragment add its fields to the same object.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
writer.writeString(RESPONSE_FIELDS[0], __typename)
                fragments.marshaller().marshal(writer)
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forString("__typename", "__typename", null, false, null)
            )

            /**
             * Reads __typename, then builds the fragment from the same reader so both come from
             * one comment object.
             */
            operator fun invoke(reader: ResponseReader): Comment = reader.run {
                val __typename = readString(RESPONSE_FIELDS[0])!!
                val fragments = Fragments.invoke(reader)
                Comment(
                    __typename = __typename,
                    fragments = fragments
                )
            }

            fun Mapper(): ResponseFieldMapper<Comment> = ResponseFieldMapper.invoke {
                    Comment.invoke(it)
            }
        }

        /**
         * Wraps the documentComment fragment spread into each comment.
         */
        data class Fragments(
            val documentComment: DocumentComment
        ) {
            fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
writer.writeFragment(documentComment.marshaller())
            }

            companion object {
                private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                    ResponseField.forFragment("__typename", "__typename", null)
                )

                operator fun invoke(reader: ResponseReader): Fragments = reader.run {
                    // Throws NullPointerException through the !! if the fragment read yields null.
                    val documentComment = readFragment<DocumentComment>(RESPONSE_FIELDS[0]) { reader ->
                        DocumentComment.invoke(reader)
                    }!!
                    Fragments(
                        documentComment = documentComment
                    )
                }

                fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper.invoke {
                        Fragments.invoke(it)
                }
            }

        }

    }

    /**
     * fullName and image are custom scalars, FULLNAME and SIGNEDMEDIA, stored as Any, so their
     * runtime types depend on the adapters; the name parts and fkey are plain nullable strings.
     */
    data class Child(
        val __typename: String = "SimpleChild",
        val fullName: Any?,
        val firstName: String?,
        val lastName: String?,
        val fkey: String?,
        val image: Any?
    ) {
        /**
         * Writes the six fields at indexes 0 to 5 in array order; the custom ones go through
         * writeCustom so the adapters encode them.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, fullName)
                writer.writeString(RESPONSE_FIELDS[2], firstName)
                writer.writeString(RESPONSE_FIELDS[3], lastName)
                writer.writeString(RESPONSE_FIELDS[4], fkey)
                writer.writeCustom(RESPONSE_FIELDS[5] as ResponseField.CustomTypeField, image)
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forCustomType("fullName", "fullName", null, true, CustomType.FULLNAME, null),
                ResponseField.forString("firstName", "firstName", null, true, null),
                ResponseField.forString("lastName", "lastName", null, true, null),
                ResponseField.forString("fkey", "fkey", null, true, null),
                ResponseField.forCustomType("image", "image", null, true, CustomType.SIGNEDMEDIA, null)
            )

            /**
             * Reads each field by index in the order of the writer; the casts at indexes 1 and 5
             * rely on those entries being custom-type fields.
             */
            operator fun invoke(reader: ResponseReader): Child = reader.run {
                val __typename = readString(RESPONSE_FIELDS[0])!!
                val fullName = readCustomType<Any>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)
                val firstName = readString(RESPONSE_FIELDS[2])
                val lastName = readString(RESPONSE_FIELDS[3])
                val fkey = readString(RESPONSE_FIELDS[4])
                val image = readCustomType<Any>(RESPONSE_FIELDS[5] as ResponseField.CustomTypeField)
                Child(
                    __typename = __typename,
                    fullName = fullName,
                    firstName = firstName,
                    lastName = lastName,
                    fkey = fkey,
                    image = image
                )
            }

            fun Mapper(): ResponseFieldMapper<Child> = ResponseFieldMapper.invoke {
                    Child.invoke(it)
            }
        }

    }

    /**
     * A learning outcome carries only its nullable id and name next to __typename.
     */
    data class LearningOutcome(
        val __typename: String = "LearningFrameworkOutcome",
        val id: Int?,
        val name: String?
    ) {
        /**
         * Writes __typename, id, then name, matching indexes 0 to 2.
         */
        fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller.invoke { writer ->
writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeInt(RESPONSE_FIELDS[1], id)
                writer.writeString(RESPONSE_FIELDS[2], name)
        }

        companion object {
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forInt("id", "id", null, true, null),
                ResponseField.forString("name", "name", null, true, null)
            )

            /**
             * Only __typename is forced non-null; id and name stay null when absent.
             */
            operator fun invoke(reader: ResponseReader): LearningOutcome = reader.run {
                val __typename = readString(RESPONSE_FIELDS[0])!!
                val id = readInt(RESPONSE_FIELDS[1])
                val name = readString(RESPONSE_FIELDS[2])
                LearningOutcome(
                    __typename = __typename,
                    id = id,
                    name = name
                )
            }

            fun Mapper(): ResponseFieldMapper<LearningOutcome> = ResponseFieldMapper.invoke {
                    LearningOutcome.invoke(it)
            }
        }

    }

    /**
     * Holds the constants shared by every instance, whatever its id.
     */
    companion object {
        const val OPERATION_ID: String = "50d330e504274adda734337b484ebd792de71c3e882ce8404d20b6ff10b9a229"
        /**
         * trimMargin removes the leading "|" and indentation, and ${'$'} produces a literal dollar
         * sign, since "$id" alone would be a Kotlin string template; the fragment definitions must
         * stay in the same document because the ...documentComment and ...tableContributor spreads
         * refer to them, and the result is minified once when the companion is initialized.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          """
          |query GetLearningTableById(${'$'}id: Int!) {
          |  parentGuardian {
          |    __typename
          |    learningTable(id: ${'$'}id) {
          |      __typename
          |      children {
          |        __typename
          |        fullName
          |        firstName
          |        lastName
          |        fkey
          |        image
          |      }
          |      comments {
          |        __typename
          |        ...documentComment
          |      }
          |      contributors {
          |        __typename
          |        ...tableContributor
          |      }
          |      hasUnpublishedChanges
          |      id
          |      insertedAt
          |      isPublished
          |      learningOutcomes {
          |        __typename
          |        id
          |        name
          |      }
          |    }
          |  }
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
          |fragment tableContributor on ArticleContributor {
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
         * The name must match the operation name in QUERY_DOCUMENT, GetLearningTableById.
         */
        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name() = "GetLearningTableById"
        }
    }

  /**
   * Maps a root reader to Data through Data.invoke, the same way responseFieldMapper does, but as
   * a named class.
   */
  class DataFieldMapper : ResponseFieldMapper<GetLearningTableByIdQuery.Data> {
    override fun map(responseReader: ResponseReader): GetLearningTableByIdQuery.Data = GetLearningTableByIdQuery.Data.invoke(responseReader)
  }

  /**
   * Behaves like the learningOutcomes list writer inside LearningTable.marshaller: a null list
   * writes no elements, and each null element is written as a null object.
   */
  internal object LearningOutcomesWriter : Function2<List<GetLearningTableByIdQuery.LearningOutcome?>?, ResponseWriter.ListItemWriter, Unit> {
    override fun invoke(list: List<GetLearningTableByIdQuery.LearningOutcome?>?, listItemWriter: ResponseWriter.ListItemWriter): Unit {
      list?.forEach { it -> listItemWriter.writeObject(it?.marshaller()) }
    }
  }

  /**
   * Builds ParentGuardian through its invoke, the same as ParentGuardian.Mapper().
   */
  class ParentGuardianFieldMapper : ResponseFieldMapper<GetLearningTableByIdQuery.ParentGuardian> {
    override fun map(responseReader: ResponseReader): GetLearningTableByIdQuery.ParentGuardian = GetLearningTableByIdQuery.ParentGuardian.invoke(responseReader)
  }
}
