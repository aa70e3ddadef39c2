/*
 * Defines one GraphQL query that fetches a parent guardian's learning story by integer id, plus
 * nested model classes that read that response and can write it back. The query object holds the
 * id, exposes it as variables, and supplies the minified query text, operation name and operation
 * id that OperationRequestBodyComposer puts into the request body. On parse,
 * SimpleOperationResponseParser calls responseFieldMapper to build Data. Each companion invoke
 * reads its own fields in RESPONSE_FIELDS order and descends through ParentGuardian and
 * LearningStory into Child, Comment, Contributor and LearningOutcome, and each marshaller writes
 * the same fields back in the same order.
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
import com.ralvinia.sputnik.fragment.StoryContributor
import com.ralvinia.sputnik.type.CustomType
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * As a data class with id as its only constructor property, two queries with the same id are equal
 * and hash alike, and id alone decides the variables sent. The nested classes model each level of
 * the selection set in QUERY_DOCUMENT, and the FieldMapper classes and Reader objects at the end
 * wrap their companion invoke functions.
 */
data class GetLearningStoryByIdQuery(
  val id: Int
) : Query<GetLearningStoryByIdQuery.Data, GetLearningStoryByIdQuery.Data,
    Operation.Variables> {
  /**
   * Built once per query instance and bound to this instance's id; the backing field is marked
   * transient, so JVM serialization skips it.
   */
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Builds a new map on every call holding the single key "id", so a query built with 42 yields
    // {id=42}, and a caller that changes the returned map does not affect later calls.
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      result["id"] = this@GetLearningStoryByIdQuery.id
      return result
    }

    // Writes id as an Int input named "id", the same name the query text declares as $id: Int!, so
    // renaming one without the other leaves the server with an unbound variable.
    override fun marshaller(): InputFieldMarshaller {
      return InputFieldMarshaller.invoke { writer ->
        writer.writeInt("id", this@GetLearningStoryByIdQuery.id)
      }
    }
  }

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * Returns the same variables object on every call rather than building a new one.
   */
  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * The parser uses this mapper to build the root Data object, and every nested object is built
   * from there through the companion invoke functions.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke {
    Data(it)
  }

  /**
   * Passes this query to the parser so it can use responseFieldMapper and wrapData while reading
   * the JSON from the source.
   */
  override
      fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the byte string into a new okio Buffer so the BufferedSource overload can parse it.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data>
      = parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Uses ScalarTypeAdapters.DEFAULT, so the custom-typed fields (fullName, image, insertedAt) are
   * read with the default adapter set unless a caller passes its own.
   */
  override fun parse(source: BufferedSource): Response<Data> = parse(source,
      ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString,
      ScalarTypeAdapters.DEFAULT)

  /**
   * Always includes the query text and never sets automatic persisted queries; only the adapter
   * set can be chosen here.
   */
  override
      fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = false,
      withQueryDocument = true,
      scalarTypeAdapters = scalarTypeAdapters
  )

  /**
   * Same body as the overload above, but with ScalarTypeAdapters.DEFAULT.
   */
  override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = false,
      withQueryDocument = true,
      scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
  )

  /**
   * The only overload that lets the caller choose the flags; passing withQueryDocument = false
   * leaves the query text out of the body.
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
   * Returns the parsed Data unchanged; a null stays null.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * One entry of LearningStory.children; the __typename default only applies when the class is
   * built directly, because invoke always passes the value it reads. fullName and image are typed
   * Any? because they are read with readCustomType<Any>.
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
     * Writes the fields in RESPONSE_FIELDS index order; entries 1 and 5 are cast to
     * CustomTypeField because writeCustom needs the field's custom type to pick an adapter.
     */
    fun marshaller() = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, fullName)
      it.writeString(RESPONSE_FIELDS[2], firstName)
      it.writeString(RESPONSE_FIELDS[3], lastName)
      it.writeString(RESPONSE_FIELDS[4], fkey)
      it.writeCustom(RESPONSE_FIELDS[5] as ResponseField.CustomTypeField, image)
    }

    companion object {
      /**
       * Each entry gives response name, field name, arguments, optional flag and conditions; only
       * __typename is non-optional. The array index is what marshaller and invoke use, so
       * inserting a field means renumbering both.
       */
      private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forCustomType("fullName", "fullName", null, true, CustomType.FULLNAME,
              null),
          ResponseField.forString("firstName", "firstName", null, true, null),
          ResponseField.forString("lastName", "lastName", null, true, null),
          ResponseField.forString("fkey", "fkey", null, true, null),
          ResponseField.forCustomType("image", "image", null, true, CustomType.SIGNEDMEDIA,
              null)
      )

      /**
       * __typename is read with !!, so a null typename throws NullPointerException; every other
       * field may come back null.
       */
      operator fun invoke(reader: ResponseReader): Child = Child(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          fullName = reader.readCustomType<Any>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField),
          firstName = reader.readString(RESPONSE_FIELDS[2]),
          lastName = reader.readString(RESPONSE_FIELDS[3]),
          fkey = reader.readString(RESPONSE_FIELDS[4]),
          image = reader.readCustomType<Any>(RESPONSE_FIELDS[5] as ResponseField.CustomTypeField)
      )

      /**
       * Wraps invoke for callers that need a ResponseFieldMapper instead of calling invoke
       * directly.
       */
      fun Mapper(): ResponseFieldMapper<Child> = ResponseFieldMapper.invoke { Child(it) }
    }
  }

  /**
   * Holds only the typename; the comment's own data (content, id, insertedAt, author in the
   * documentComment fragment) lives in Fragments.documentComment.
   */
  data class Comment(
    val __typename: String = "Comment",
    val fragments: Fragments
  ) {
    /**
     * Writes the typename, then runs the Fragments marshaller on the same writer, so the
     * fragment's fields land in this same object.
     */
    fun marshaller() = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      fragments.marshaller().marshal(it)
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * Fragments is read from the same reader, not from a nested object, because fragment fields
       * sit beside __typename at the same level of the response.
       */
      operator fun invoke(reader: ResponseReader): Comment = Comment(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          fragments = Fragments(reader)
      )

      fun Mapper(): ResponseFieldMapper<Comment> = ResponseFieldMapper.invoke { Comment(it) }
    }

    data class Fragments(
      val documentComment: DocumentComment
    ) {
      fun marshaller() = ResponseFieldMarshaller {
        it.writeFragment(documentComment.marshaller())
      }

      companion object {
        /**
         * A single fragment entry keyed on __typename, which readFragment uses to read the spread.
         */
        private val RESPONSE_FIELDS = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
        )

        /**
         * The fragment result is forced with !!, so if the reader returns null for it, building
         * the Comment throws NullPointerException.
         */
        operator fun invoke(reader: ResponseReader): Fragments = Fragments(
            documentComment = reader.readFragment<DocumentComment>(RESPONSE_FIELDS[0]) { reader ->
              DocumentComment(reader)
            }!!
        )

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper.invoke { Fragments(it) }
      }
    }
  }

  /**
   * Mirrors Comment: the typename here, and the contributor's data (names, action, at, user
   * fields) in the storyContributor fragment inside Fragments.
   */
  data class Contributor(
    val __typename: String = "ArticleContributor",
    val fragments: Fragments
  ) {
    /**
     * Writes the typename, then lets Fragments write the fragment's fields into the same object.
     */
    fun marshaller() = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      fragments.marshaller().marshal(it)
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * Like Comment, reads the fragment from the same reader level as __typename.
       */
      operator fun invoke(reader: ResponseReader): Contributor = Contributor(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          fragments = Fragments(reader)
      )

      fun Mapper(): ResponseFieldMapper<Contributor> = ResponseFieldMapper.invoke {
        Contributor(it)
      }
    }

    data class Fragments(
      val storyContributor: StoryContributor
    ) {
      fun marshaller() = ResponseFieldMarshaller {
        it.writeFragment(storyContributor.marshaller())
      }

      companion object {
        private val RESPONSE_FIELDS = arrayOf(
            ResponseField.forFragment("__typename", "__typename", null)
        )

        /**
         * Forced with !!, so a null fragment result throws NullPointerException while the
         * contributor is being read.
         */
        operator fun invoke(reader: ResponseReader): Fragments = Fragments(
            storyContributor = reader.readFragment<StoryContributor>(RESPONSE_FIELDS[0]) { reader ->
              StoryContributor(reader)
            }!!
        )

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper.invoke { Fragments(it) }
      }
    }
  }

  /**
   * An outcome linked to the story; id and name are both optional and may be null even when the
   * outcome itself is present.
   */
  data class LearningOutcome(
    val __typename: String = "LearningFrameworkOutcome",
    val id: Int?,
    val name: String?
  ) {
    fun marshaller() = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeInt(RESPONSE_FIELDS[1], id)
      it.writeString(RESPONSE_FIELDS[2], name)
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forInt("id", "id", null, true, null),
          ResponseField.forString("name", "name", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): LearningOutcome = LearningOutcome(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          id = reader.readInt(RESPONSE_FIELDS[1]),
          name = reader.readString(RESPONSE_FIELDS[2])
      )

      fun Mapper(): ResponseFieldMapper<LearningOutcome> = ResponseFieldMapper.invoke {
        LearningOutcome(it)
      }
    }
  }

  /**
   * Each list field is a nullable list of nullable items, so a missing list and a list that holds
   * nulls are both kept exactly as read.
   */
  data class LearningStory(
    val __typename: String = "LearningStory",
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
     * When a list is null the lambda writes no items (value?.forEach), and a null item is passed
     * to writeObject as a null marshaller.
     */
    fun marshaller() = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeList(RESPONSE_FIELDS[1], children) { value, listItemWriter ->
        value?.forEach { listItemWriter.writeObject(it?.marshaller()) }
      }
      it.writeList(RESPONSE_FIELDS[2], comments) { value, listItemWriter ->
        value?.forEach { listItemWriter.writeObject(it?.marshaller()) }
      }
      it.writeList(RESPONSE_FIELDS[3], contributors) { value, listItemWriter ->
        value?.forEach { listItemWriter.writeObject(it?.marshaller()) }
      }
      it.writeBoolean(RESPONSE_FIELDS[4], hasUnpublishedChanges)
      it.writeInt(RESPONSE_FIELDS[5], id)
      it.writeCustom(RESPONSE_FIELDS[6] as ResponseField.CustomTypeField, insertedAt)
      it.writeBoolean(RESPONSE_FIELDS[7], isPublished)
      it.writeList(RESPONSE_FIELDS[8], learningOutcomes) { value, listItemWriter ->
        value?.forEach { listItemWriter.writeObject(it?.marshaller()) }
      }
    }

    /**
     * Drops null entries but keeps a null list null: [a, null, b] gives [a, b], null gives null,
     * and [] gives [].
     */
    fun childrenFilterNotNull(): List<Child>? = children?.filterNotNull()

    fun commentsFilterNotNull(): List<Comment>? = comments?.filterNotNull()

    fun contributorsFilterNotNull(): List<Contributor>? = contributors?.filterNotNull()

    fun learningOutcomesFilterNotNull(): List<LearningOutcome>? =
        learningOutcomes?.filterNotNull()

    companion object {
      // Nine entries; index 6, insertedAt, is the only custom scalar (UTCDATETIME), and indexes 1,
      // 2, 3 and 8 are lists of objects.
      private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forList("children", "children", null, true, null),
          ResponseField.forList("comments", "comments", null, true, null),
          ResponseField.forList("contributors", "contributors", null, true, null),
          ResponseField.forBoolean("hasUnpublishedChanges", "hasUnpublishedChanges", null,
              true, null),
          ResponseField.forInt("id", "id", null, true, null),
          ResponseField.forCustomType("insertedAt", "insertedAt", null, true,
              CustomType.UTCDATETIME, null),
          ResponseField.forBoolean("isPublished", "isPublished", null, true, null),
          ResponseField.forList("learningOutcomes", "learningOutcomes", null, true, null)
      )

      // Reads fields in RESPONSE_FIELDS order; each readList lambda reads one list item as an
      // object and builds it with that class's invoke.
      operator fun invoke(reader: ResponseReader): LearningStory = LearningStory(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          children = reader.readList<Child>(RESPONSE_FIELDS[1]) {
            it.readObject<Child> { reader ->
              Child(reader)
            }
          },
          comments = reader.readList<Comment>(RESPONSE_FIELDS[2]) {
            it.readObject<Comment> { reader ->
              Comment(reader)
            }
          },
          contributors = reader.readList<Contributor>(RESPONSE_FIELDS[3]) {
            it.readObject<Contributor> { reader ->
              Contributor(reader)
            }
          },
          hasUnpublishedChanges = reader.readBoolean(RESPONSE_FIELDS[4]),
          id = reader.readInt(RESPONSE_FIELDS[5]),
          insertedAt = reader.readCustomType<Any>(RESPONSE_FIELDS[6] as
              ResponseField.CustomTypeField),
          isPublished = reader.readBoolean(RESPONSE_FIELDS[7]),
          learningOutcomes = reader.readList<LearningOutcome>(RESPONSE_FIELDS[8]) {
            it.readObject<LearningOutcome> { reader ->
              LearningOutcome(reader)
            }
          }
      )

      fun Mapper(): ResponseFieldMapper<LearningStory> = ResponseFieldMapper.invoke {
        LearningStory(it)
      }
    }
  }

  /**
   * Root object under Data; its learningStory is null when the response carries none for the
   * requested id.
   */
  data class ParentGuardian(
    val __typename: String = "ParentGuardian",
    val learningStory: LearningStory?
  ) {
    fun marshaller() = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeObject(RESPONSE_FIELDS[1], learningStory?.marshaller())
    }

    companion object {
      /**
       * The learningStory entry carries the argument map id -> variable "id", matching
       * learningStory(id: $id) in QUERY_DOCUMENT, which ties the field's arguments to this query's
       * id variable.
       */
      private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forObject("learningStory", "learningStory",
              mapOf("id" to mapOf(
              "kind" to "Variable",
              "variableName" to "id"

              )
              
          ), true, null)
      )

      /**
       * Only __typename is required; a null learningStory is passed through as null instead of
       * being built.
       */
      operator fun invoke(reader: ResponseReader): ParentGuardian = ParentGuardian(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          learningStory = reader.readObject<LearningStory>(RESPONSE_FIELDS[1]) { reader ->
            LearningStory(reader)
          }
      )

      fun Mapper(): ResponseFieldMapper<ParentGuardian> = ResponseFieldMapper.invoke {
        ParentGuardian(it)
      }
    }
  }

  /**
   * Response root; parentGuardian is nullable, so a response without it gives Data(null) rather
   * than an error.
   */
  data class Data(
    val parentGuardian: ParentGuardian?
  ) : Operation.Data {
    /**
     * Writes parentGuardian as an object, or null when it is absent.
     */
    override fun marshaller() = ResponseFieldMarshaller {
      it.writeObject(RESPONSE_FIELDS[0], parentGuardian?.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forObject("parentGuardian", "parentGuardian", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): Data = Data(
          parentGuardian = reader.readObject<ParentGuardian>(RESPONSE_FIELDS[0]) { reader ->
            ParentGuardian(reader)
          }
      )

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { Data(it) }
    }
  }

  companion object {
    const val OPERATION_ID: String =
        "cbaced3d5a92c78e1135517e942cb6e90d1898ac14da55c0a8edd43b8c2e8ba0"

    /**
     * ${'$'} yields a literal dollar sign, because a bare $ would start a Kotlin string template;
     * trimMargin strips each line up to the | and the minifier compacts the whitespace. Each
     * selection set must match the RESPONSE_FIELDS of its class, and both fragments are appended
     * because Comment and Contributor spread them.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        """
        |query GetLearningStoryById(${'$'}id: Int!) {
        |  parentGuardian {
        |    __typename
        |    learningStory(id: ${'$'}id) {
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
        |        ...storyContributor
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
        |fragment storyContributor on ArticleContributor {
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
     * Must match the operation name written in QUERY_DOCUMENT, GetLearningStoryById.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "GetLearningStoryById"
    }
  }

  /**
   * Class form of Child.Mapper(), for places that take a mapper type rather than a function.
   */
  class ChildFieldMapper : ResponseFieldMapper<GetLearningStoryByIdQuery.Child> {
    override fun map(responseReader: ResponseReader): GetLearningStoryByIdQuery.Child {
      return GetLearningStoryByIdQuery.Child.invoke(responseReader)
    }
  }

  /**
   * A Function1 object that delegates to Child.invoke; the suppressions silence style and compiler
   * warnings on this declaration only.
   */
  @Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
      "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
      "RemoveRedundantQualifierName", "USELESS_CAST")
  internal object ChildReader : Function1<ResponseReader, GetLearningStoryByIdQuery.Child> {
    override fun invoke(reader: ResponseReader): GetLearningStoryByIdQuery.Child =
        GetLearningStoryByIdQuery.Child.invoke(reader)
  }

  /**
   * Class form of Contributor.Mapper(), delegating to Contributor.invoke.
   */
  class ContributorFieldMapper : ResponseFieldMapper<GetLearningStoryByIdQuery.Contributor> {
    override fun map(responseReader: ResponseReader): GetLearningStoryByIdQuery.Contributor {
      return GetLearningStoryByIdQuery.Contributor.invoke(responseReader)
    }
  }

  /**
   * Reads only the storyContributor fragment, from the same reader level as the contributor's
   * __typename.
   */
  class ContributorFragmentsFieldMapper :
      ResponseFieldMapper<GetLearningStoryByIdQuery.Contributor.Fragments> {
    override fun map(responseReader: ResponseReader):
        GetLearningStoryByIdQuery.Contributor.Fragments {
      return GetLearningStoryByIdQuery.Contributor.Fragments.invoke(responseReader)
    }
  }

  /**
   * A Function1 object that delegates to Contributor.invoke.
   */
  @Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
      "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
      "RemoveRedundantQualifierName", "USELESS_CAST")
  internal object ContributorReader :
      Function1<ResponseReader, GetLearningStoryByIdQuery.Contributor> {
    override fun invoke(reader: ResponseReader): GetLearningStoryByIdQuery.Contributor =
        GetLearningStoryByIdQuery.Contributor.invoke(reader)
  }

  /**
   * Class form of Data.Mapper(); it builds the same result as responseFieldMapper.
   */
  class DataFieldMapper : ResponseFieldMapper<GetLearningStoryByIdQuery.Data> {
    override fun map(responseReader: ResponseReader): GetLearningStoryByIdQuery.Data {
      return GetLearningStoryByIdQuery.Data.invoke(responseReader)
    }
  }

  // Maps a response into a ParentGuardian through its companion reader.
  class ParentGuardianFieldMapper : ResponseFieldMapper<GetLearningStoryByIdQuery.ParentGuardian> {
      override fun map(responseReader: ResponseReader): GetLearningStoryByIdQuery.ParentGuardian {
          return GetLearningStoryByIdQuery.ParentGuardian.invoke(responseReader)
      }
  }

  /**
   * A Function1 object that delegates to ParentGuardian.invoke, so a null learningStory stays null
   * here too.
   */
  @Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
      "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
      "RemoveRedundantQualifierName", "USELESS_CAST")
  internal object ParentGuardianReader :
      Function1<ResponseReader, GetLearningStoryByIdQuery.ParentGuardian> {
    override fun invoke(reader: ResponseReader): GetLearningStoryByIdQuery.ParentGuardian =
        GetLearningStoryByIdQuery.ParentGuardian.invoke(reader)
  }
}
