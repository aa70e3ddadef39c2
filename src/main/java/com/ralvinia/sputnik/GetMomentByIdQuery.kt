/*
 * Defines a GraphQL query that fetches one moment by integer id beneath the parentGuardian root
 * field, and maps the response into nested immutable Kotlin data classes. The query object
 * supplies the minified document, the id variable and the request body. parse turns response bytes
 * into Response<Data> through SimpleOperationResponseParser, which calls responseFieldMapper; that
 * mapper builds Data, then ParentGuardian, Moment and each list element in turn. Each nested class
 * pairs a private RESPONSE_FIELDS table with an invoke(reader) that reads by index and a
 * marshaller() that writes back in the same index order. Contributor and Comment take their bodies
 * from the shared momentContributor and documentComment fragment classes.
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
import com.ralvinia.sputnik.fragment.MomentContributor
import com.ralvinia.sputnik.type.CustomType

import okio.Buffer
import okio.BufferedSource
import okio.ByteString
import com.apollographql.apollo.api.internal.InputFieldWriter

/**
 * As a data class, equality and hashing use only id, because variables is declared in the body.
 * Two queries built with the same id therefore compare equal.
 */
data class GetMomentByIdQuery(val id: Int) : Query<GetMomentByIdQuery.Data, GetMomentByIdQuery.Data, Operation.Variables> {
  
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // Builds a new map on every call, so GetMomentByIdQuery(42) yields {"id": 42}. The key must
    // match the $id variable declared in QUERY_DOCUMENT and the variableName in ParentGuardian's
    // moment argument.
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      result["id"] = id
      return result
    }

    // Writes id as a GraphQL Int under the same "id" key, which is how the variable reaches the
    // serialized request body.
    override fun marshaller(): InputFieldMarshaller {
      return InputFieldMarshaller.invoke { writer ->
        writer.writeInt("id", this@GetMomentByIdQuery.id)
      }
    }
  }

  override fun queryDocument(): String = QUERY_DOCUMENT
  
  override fun variables(): Operation.Variables = variables
  
  override fun name(): OperationName = OPERATION_NAME
  
  /**
   * This is the root mapper the parser uses. It hands the top-level reader to Data.invoke, which
   * builds every nested object recursively.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> {
    return ResponseFieldMapper.invoke { Data(it) }
  }
  
  /**
   * Every other parse overload ends here. The ByteString form wraps the bytes in an okio Buffer,
   * and the one-argument forms pass ScalarTypeAdapters.DEFAULT, which decides how SIGNEDMEDIA,
   * ASSETURL and UTCDATETIME values are decoded.
   */
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
  }

  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
    return parse(Buffer().write(byteString), scalarTypeAdapters)
  }

  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)
  
  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)
  
  /**
   * Sends the full query text with automatic persisted queries turned off. The three-argument
   * overload below lets callers set both flags themselves.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
    return OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = false,
      withQueryDocument = true,
      scalarTypeAdapters = scalarTypeAdapters
    )
  }

  override fun composeRequestBody(): ByteString = composeRequestBody(ScalarTypeAdapters.DEFAULT)
  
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
   * A fixed constant from the companion object; it does not depend on id.
   */
  override fun operationId(): String = OPERATION_ID

  /**
   * Data is both the operation's data type and its wrapped type, so nothing is converted and null
   * passes through as null.
   */
  override fun wrapData(data: Data?): Data? = data
  
  /**
   * One child attached to a moment. The "SimpleChild" default for __typename applies only when the
   * constructor is called directly; invoke always takes the value from the response.
   */
  data class Child(
    val __typename: String = "SimpleChild",
    val fkey: String?,
    val firstName: String?,
    val lastName: String?,
    val image: Any?
  ) {
    /**
     * Writes fields in RESPONSE_FIELDS index order, mirroring invoke. Any edit to the field table
     * must update both functions at the same indices.
     */
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller {
        it.writeString(RESPONSE_FIELDS[0], __typename)
        it.writeString(RESPONSE_FIELDS[1], fkey)
        it.writeString(RESPONSE_FIELDS[2], firstName)
        it.writeString(RESPONSE_FIELDS[3], lastName)
        // The cast is needed because writeCustom takes a CustomTypeField, and index 4 is the entry
        // built with forCustomType.
        it.writeCustom(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField, image)
      }
    }

    companion object {
      /**
       * Only __typename is declared non-optional (fourth argument false). Every other field is
       * optional, which is why those properties are nullable.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("fkey", "fkey", null, true, null),
        ResponseField.forString("firstName", "firstName", null, true, null),
        ResponseField.forString("lastName", "lastName", null, true, null),
        ResponseField.forCustomType("image", "image", null, true, CustomType.SIGNEDMEDIA, null)
      )

      /**
       * __typename is read with !!, so a response that lacks it throws NullPointerException. The
       * other fields may come back null without error.
       */
      operator fun invoke(reader: ResponseReader): Child {
        return Child(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          fkey = reader.readString(RESPONSE_FIELDS[1]),
          firstName = reader.readString(RESPONSE_FIELDS[2]),
          lastName = reader.readString(RESPONSE_FIELDS[3]),
          image = reader.readCustomType<Any>(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField)
        )
      }

      /**
       * Wraps invoke as a ResponseFieldMapper for callers that need a mapper object rather than a
       * function.
       */
      fun Mapper(): ResponseFieldMapper<Child> = ResponseFieldMapper.invoke { Child(it) }
    }
  }

  /**
   * One media item of a moment. url and thumbUrl are SIGNEDMEDIA custom scalars typed Any?,
   * because their decoded form depends on the ScalarTypeAdapters in use.
   */
  data class Medium(
    val __typename: String = "MomentMedia",
    val id: Int?,
    val mimeType: String?,
    val url: Any?,
    val thumbUrl: Any?,
    val liked: Boolean?
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller {
        it.writeString(RESPONSE_FIELDS[0], __typename)
        it.writeInt(RESPONSE_FIELDS[1], id)
        it.writeString(RESPONSE_FIELDS[2], mimeType)
        it.writeCustom(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField, url)
        it.writeCustom(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField, thumbUrl)
        it.writeBoolean(RESPONSE_FIELDS[5], liked)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("id", "id", null, true, null),
        ResponseField.forString("mimeType", "mimeType", null, true, null),
        ResponseField.forCustomType("url", "url", null, true, CustomType.SIGNEDMEDIA, null),
        ResponseField.forCustomType("thumbUrl", "thumbUrl", null, true, CustomType.SIGNEDMEDIA, null),
        ResponseField.forBoolean("liked", "liked", null, true, null)
      )

      /**
       * Reads the six fields by index. Only __typename is forced non-null.
       */
      operator fun invoke(reader: ResponseReader): Medium {
        return Medium(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          id = reader.readInt(RESPONSE_FIELDS[1]),
          mimeType = reader.readString(RESPONSE_FIELDS[2]),
          url = reader.readCustomType<Any>(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField),
          thumbUrl = reader.readCustomType<Any>(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField),
          liked = reader.readBoolean(RESPONSE_FIELDS[5])
        )
      }

      fun Mapper(): ResponseFieldMapper<Medium> = ResponseFieldMapper.invoke { Medium(it) }
    }
  }

  /**
   * Holds only __typename directly; everything else about the contributor lives in the
   * momentContributor fragment.
   */
  data class Contributor(
    val __typename: String = "MomentContributor",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller {
        it.writeString(RESPONSE_FIELDS[0], __typename)
        // The fragment writes into the same writer, so its fields land at this object's level
        // rather than in a nested object.
        fragments.marshaller().marshal(it)
      }
    }

    /**
     * Wraps the fragment parsed from the same JSON object as its parent Contributor.
     */
    data class Fragments(
      val momentContributor: MomentContributor
    ) {
      fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller {
          it.writeFragment(momentContributor.marshaller())
        }
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        /**
         * readFragment is keyed by the __typename fragment field. The !! means a null fragment
         * result throws NullPointerException rather than producing a Contributor with no data.
         */
        operator fun invoke(reader: ResponseReader): Fragments {
          return Fragments(
            momentContributor = reader.readFragment<MomentContributor>(RESPONSE_FIELDS[0]) { fragmentReader ->
              MomentContributor(fragmentReader)
            }!!
          )
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper.invoke { Fragments(it) }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * Reads __typename, then passes the same reader to Fragments.invoke, so both read one JSON
       * object.
       */
      operator fun invoke(reader: ResponseReader): Contributor {
        return Contributor(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          fragments = Fragments.invoke(reader)
        )
      }

      fun Mapper(): ResponseFieldMapper<Contributor> = ResponseFieldMapper.invoke { Contributor(it) }
    }
  }

  /**
   * A feeling tagged on a moment. Its url is an ASSETURL custom scalar, unlike the SIGNEDMEDIA
   * fields on Medium and Child.
   */
  data class Feeling(
    val __typename: String = "Feeling",
    val id: Int?,
    val name: String?,
    val url: Any?
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller {
        it.writeString(RESPONSE_FIELDS[0], __typename)
        it.writeInt(RESPONSE_FIELDS[1], id)
        it.writeString(RESPONSE_FIELDS[2], name)
        it.writeCustom(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField, url)
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("id", "id", null, true, null),
        ResponseField.forString("name", "name", null, true, null),
        ResponseField.forCustomType("url", "url", null, true, CustomType.ASSETURL, null)
      )

      /**
       * Same pattern as Medium: __typename is required, and the rest may be null.
       */
      operator fun invoke(reader: ResponseReader): Feeling {
        return Feeling(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          id = reader.readInt(RESPONSE_FIELDS[1]),
          name = reader.readString(RESPONSE_FIELDS[2]),
          url = reader.readCustomType<Any>(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField)
        )
      }

      fun Mapper(): ResponseFieldMapper<Feeling> = ResponseFieldMapper.invoke { Feeling(it) }
    }
  }

  /**
   * Same structure as Contributor, but the body comes from the documentComment fragment, which
   * also includes the nested author selection.
   */
  data class Comment(
    val __typename: String = "Comment",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller {
        it.writeString(RESPONSE_FIELDS[0], __typename)
        fragments.marshaller().marshal(it)
      }
    }

    data class Fragments(
      val documentComment: DocumentComment
    ) {
      fun marshaller(): ResponseFieldMarshaller {
        return ResponseFieldMarshaller {
          it.writeFragment(documentComment.marshaller())
        }
      }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forFragment("__typename", "__typename", null)
        )

        /**
         * As with Contributor, a null documentComment result fails on !! instead of yielding a
         * partial Comment.
         */
        operator fun invoke(reader: ResponseReader): Fragments {
          return Fragments(
            documentComment = reader.readFragment<DocumentComment>(RESPONSE_FIELDS[0]) { fragmentReader ->
              DocumentComment(fragmentReader)
            }!!
          )
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper.invoke { Fragments(it) }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("__typename", "__typename", null, false, null)
      )

      /**
       * Both reads share one reader, so the fragment sees the same comment object as __typename.
       */
      operator fun invoke(reader: ResponseReader): Comment {
        return Comment(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          fragments = Fragments.invoke(reader)
        )
      }

      fun Mapper(): ResponseFieldMapper<Comment> = ResponseFieldMapper.invoke { Comment(it) }
    }
  }

  /**
   * Each list may be null, and so may each of its elements, so children can arrive as null, as an
   * empty list, or as a list such as [null, child]. The FilterNotNull helpers below give a list
   * without those null elements.
   */
  data class Moment(
    val __typename: String = "Moment",
    val id: Int?,
    val caption: String?,
    val location: String?,
    val insertedAt: Any?,
    val children: List<Child?>?,
    val media: List<Medium?>?,
    val contributors: List<Contributor?>?,
    val feelings: List<Feeling?>?,
    val comments: List<Comment?>?
  ) {
    /**
     * Writes scalars first, then the five lists at indices 5 to 9, matching the order in which
     * invoke reads them.
     */
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller {
        it.writeString(RESPONSE_FIELDS[0], __typename)
        it.writeInt(RESPONSE_FIELDS[1], id)
        it.writeString(RESPONSE_FIELDS[2], caption)
        it.writeString(RESPONSE_FIELDS[3], location)
        it.writeCustom(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField, insertedAt)
        // A null list is passed through to writeList, and the forEach is skipped. A null element
        // writes a null object through value?.marshaller().
        it.writeList(RESPONSE_FIELDS[5], children) { value, listItemWriter ->
          value?.forEach { value ->
            listItemWriter.writeObject(value?.marshaller())
          }
        }
        it.writeList(RESPONSE_FIELDS[6], media) { value, listItemWriter ->
          value?.forEach { value ->
            listItemWriter.writeObject(value?.marshaller())
          }
        }
        it.writeList(RESPONSE_FIELDS[7], contributors) { value, listItemWriter ->
          value?.forEach { value ->
            listItemWriter.writeObject(value?.marshaller())
          }
        }
        it.writeList(RESPONSE_FIELDS[8], feelings) { value, listItemWriter ->
          value?.forEach { value ->
            listItemWriter.writeObject(value?.marshaller())
          }
        }
        it.writeList(RESPONSE_FIELDS[9], comments) { value, listItemWriter ->
          value?.forEach { value ->
            listItemWriter.writeObject(value?.marshaller())
          }
        }
      }
    }

    /**
     * Returns null when the list itself is null; otherwise null elements are dropped, so [a, null,
     * b] becomes [a, b].
     */
    fun childrenFilterNotNull(): List<Child>? = children?.filterNotNull()

    fun mediaFilterNotNull(): List<Medium>? = media?.filterNotNull()

    fun contributorsFilterNotNull(): List<Contributor>? = contributors?.filterNotNull()

    fun feelingsFilterNotNull(): List<Feeling>? = feelings?.filterNotNull()

    fun commentsFilterNotNull(): List<Comment>? = comments?.filterNotNull()

    companion object {
      // Entries 5 to 9 are list fields. The shape of each item comes from its element type's own
      // RESPONSE_FIELDS, not from this table.
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("id", "id", null, true, null),
        ResponseField.forString("caption", "caption", null, true, null),
        ResponseField.forString("location", "location", null, true, null),
        ResponseField.forCustomType("insertedAt", "insertedAt", null, true, CustomType.UTCDATETIME, null),
        ResponseField.forList("children", "children", null, true, null),
        ResponseField.forList("media", "media", null, true, null),
        ResponseField.forList("contributors", "contributors", null, true, null),
        ResponseField.forList("feelings", "feelings", null, true, null),
        ResponseField.forList("comments", "comments", null, true, null)
      )

      // Each list item is read as an object and built with its element type's invoke. A null
      // moment field other than __typename stays null.
      operator fun invoke(reader: ResponseReader): Moment {
        return Moment(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          id = reader.readInt(RESPONSE_FIELDS[1]),
          caption = reader.readString(RESPONSE_FIELDS[2]),
          location = reader.readString(RESPONSE_FIELDS[3]),
          insertedAt = reader.readCustomType<Any>(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField),
          children = reader.readList<Child>(RESPONSE_FIELDS[5]) { item -> item.readObject<Child> { Child(it) } },
          media = reader.readList<Medium>(RESPONSE_FIELDS[6]) { item -> item.readObject<Medium> { Medium(it) } },
          contributors = reader.readList<Contributor>(RESPONSE_FIELDS[7]) { item -> item.readObject<Contributor> { Contributor(it) } },
          feelings = reader.readList<Feeling>(RESPONSE_FIELDS[8]) { item -> item.readObject<Feeling> { Feeling(it) } },
          comments = reader.readList<Comment>(RESPONSE_FIELDS[9]) { item -> item.readObject<Comment> { Comment(it) } }
        )
      }

      fun Mapper(): ResponseFieldMapper<Moment> = ResponseFieldMapper.invoke { Moment(it) }
    }
  }

  /**
   * The object returned by the root field. Its moment field is the one that receives the query's
   * id variable.
   */
  data class ParentGuardian(
    val __typename: String = "ParentGuardian",
    val moment: Moment?
  ) {
    fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller {
        it.writeString(RESPONSE_FIELDS[0], __typename)
        // A null moment writes a null object instead of calling a marshaller.
        it.writeObject(RESPONSE_FIELDS[1], moment?.marshaller())
      }
    }

    companion object {
      /**
       * The argument map binds moment's id argument to the operation variable named "id". Renaming
       * the variable means changing this map, valueMap, both marshallers and QUERY_DOCUMENT
       * together.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forObject("moment", "moment", mapOf(
          "id" to mapOf(
          "kind" to "Variable", 
          "variableName" to "id"
          )
        ), true, null)
      )

      /**
       * moment is read as nullable, so a response with no matching moment gives
       * ParentGuardian(moment = null) rather than an exception.
       */
      operator fun invoke(reader: ResponseReader): ParentGuardian {
        return ParentGuardian(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          moment = reader.readObject<Moment>(RESPONSE_FIELDS[1]) { Moment(it) }
        )
      }

      fun Mapper(): ResponseFieldMapper<ParentGuardian> = ResponseFieldMapper.invoke { ParentGuardian(it) }
    }
  }

  /**
   * Top of the response tree. parentGuardian is optional, so a response whose data lacks it yields
   * Data(null).
   */
  data class Data(
    val parentGuardian: ParentGuardian?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller {
      return ResponseFieldMarshaller {
        // Writes null for the object when parentGuardian is null; otherwise it recurses down
        // through every nested marshaller.
        it.writeObject(RESPONSE_FIELDS[0], parentGuardian?.marshaller())
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("parentGuardian", "parentGuardian", null, true, null)
      )

      /**
       * The single entry point for building the whole tree from a reader. Each level reads only
       * its own fields and delegates the rest downward.
       */
      operator fun invoke(reader: ResponseReader): Data {
        return Data(
          parentGuardian = reader.readObject<ParentGuardian>(RESPONSE_FIELDS[0]) {
          ParentGuardian(it)
        }
        )
      }

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { Data(it) }
    }
  }

  /**
   * Constants shared by every instance of the query.
   */
  companion object {
    const val OPERATION_ID: String =
        "0fca4d780eb702c60050e7812bc759c2e50d8bca1ac064b535695f1ea505ddf5"

    /**
     * trimMargin strips the | gutters, ${"$"} puts a literal dollar sign into the Kotlin string,
     * and QueryDocumentMinifier removes redundant whitespace once, when the companion is
     * initialized. Field selections here must stay in step with the RESPONSE_FIELDS tables and the
     * fragment classes.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          """
          |query GetMomentById(${"$"}id: Int!) {
          |  parentGuardian {
          |    __typename
          |    moment(id: ${"$"}id) {
          |      __typename
          |      id
          |      caption
          |      location
          |      insertedAt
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
          |        ...momentContributor
          |      }
          |      feelings {
          |        __typename
          |        id
          |        name
          |        url
          |      }
          |      comments {
          |        __typename
          |        ...documentComment
          |      }
          |    }
          |  }
          |}
          |fragment momentContributor on MomentContributor {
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
     * Returns the same name as the query declared in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "GetMomentById"
    }
  }

  /**
   * Class-based mappers that delegate to the companion invoke functions, giving the same result as
   * each type's Mapper().
   */
  class ChildMapper : ResponseFieldMapper<Child> {
    override fun map(responseReader: ResponseReader): Child = Child.invoke(responseReader)
  }

  class CommentMapper : ResponseFieldMapper<Comment> {
    override fun map(responseReader: ResponseReader): Comment = Comment.invoke(responseReader)
  }

  class ContributorMapper : ResponseFieldMapper<Contributor> {
    override fun map(responseReader: ResponseReader): Contributor =
        Contributor.invoke(responseReader)
  }

  /**
   * Produces the same result as responseFieldMapper(), but as a named class.
   */
  class DataMapper : ResponseFieldMapper<Data> {
    override fun map(responseReader: ResponseReader): Data = Data.invoke(responseReader)
  }

  /**
   * Function-object form of ParentGuardian.invoke, visible only inside this module because it is
   * internal.
   */
  internal object DataParentGuardianReader : Function1<ResponseReader, ParentGuardian> {
    override fun invoke(reader: ResponseReader): ParentGuardian = ParentGuardian.invoke(reader)
  }

  /**
   * Writes the same "id" Int as the variables marshaller, reading id from the query passed in.
   */
  class IdMarshaller(private val query: GetMomentByIdQuery) : InputFieldMarshaller {
      override fun marshal(writer: InputFieldWriter) {
          writer.writeInt("id", query.id)
      }
  }

  class MediumMapper : ResponseFieldMapper<Medium> {
    override fun map(responseReader: ResponseReader): Medium = Medium.invoke(responseReader)
  }

  /**
   * Delegates to ParentGuardian.invoke, matching ParentGuardian.Mapper() and
   * DataParentGuardianReader.
   */
  class ParentGuardianMapper : ResponseFieldMapper<GetMomentByIdQuery.ParentGuardian> {
      override fun map(responseReader: ResponseReader): GetMomentByIdQuery.ParentGuardian {
          return GetMomentByIdQuery.ParentGuardian.invoke(responseReader)
      }
  }
}
