/*
 * Describes one GraphQL query that fetches a single post, chosen by its fkey string, beneath the
 * parentGuardian root field, and turns the JSON reply into nested immutable Kotlin objects. The
 * outer class gives the Apollo runtime the query text, its name, its single variable and the
 * request body. When a reply arrives, parse runs SimpleOperationResponseParser, which hands a
 * ResponseReader to Data; Data's companion invoke reads parentGuardian, and each nested type's
 * companion invoke then reads its own fields in turn. Each nested type keeps a private
 * RESPONSE_FIELDS array whose indices its reader and its marshaller share, and the same fields
 * must appear in QUERY_DOCUMENT. The mapper classes and reader objects at the end only forward to
 * those companion invoke functions.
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

import okio.Buffer
import okio.BufferedSource
import okio.ByteString
import com.apollographql.apollo.api.internal.InputFieldWriter

/**
 * The only constructor value is fkey, so two queries are equal and hash alike exactly when their
 * fkey strings match; the variables property sits outside the primary constructor and takes no
 * part in data class equality.
 */
data class GetCommsCenterPostByFkeyQuery(
  val fkey: String
) : Query<GetCommsCenterPostByFkeyQuery.Data, GetCommsCenterPostByFkeyQuery.Data, Operation.Variables> {
  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    override fun valueMap(): Map<String, Any?> {
      // Builds a fresh map on every call, so a caller can't change the query's variables through
      // it; the key "fkey" must match the $fkey variable declared in QUERY_DOCUMENT.
      val result = mutableMapOf<String, Any?>()
      result["fkey"] = this@GetCommsCenterPostByFkeyQuery.fkey

      return result
    }

    // Writes fkey as a GraphQL String into the request's variables object; the query declares it
    // String!, and the Kotlin type String already rules out null here.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
      writer.writeString("fkey", this@GetCommsCenterPostByFkeyQuery.fkey)
    }
  }

  /**
   * Returns the minified text built once in the companion, not the indented literal.
   */
  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Top-level entry for reading the data part of a reply: the runtime passes a ResponseReader on
   * the data object, and Data's companion invoke builds the whole tree from it.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke {
    Data(it)
  }

  /**
   * Reads a full JSON reply from source. The parser uses this query's responseFieldMapper for the
   * data and the given adapters to turn custom scalars, such as the timestamp fields, into Kotlin
   * values.
   */
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  /**
   * Copies the bytes into a new okio Buffer so that the BufferedSource overload does the actual
   * parsing.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * Both one-argument overloads use ScalarTypeAdapters.DEFAULT, so adapters registered elsewhere
   * for UTCDATETIME are only applied when adapters are passed in explicitly.
   */
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Builds the JSON request body with the full query text included and automatic persisted queries
   * turned off; the composer takes the name, document and variables from this object.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = false,
      withQueryDocument = true,
      scalarTypeAdapters = scalarTypeAdapters
  )

  /**
   * Same as the overload above but with ScalarTypeAdapters.DEFAULT; the only variable, fkey, is a
   * plain String, so it is written the same way either way.
   */
  override fun composeRequestBody(): ByteString = OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = false,
      withQueryDocument = true,
      scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
  )

  /**
   * Leaves both flags to the caller. With autoPersistQueries on, the composer can rely on
   * operationId() in place of, or alongside, the query text.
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
   * Query result type and data type are both Data, so the parsed object passes through unchanged,
   * null included.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * Root of the parsed result; parentGuardian is null when the reply's parentGuardian value is
   * null.
   */
  data class Data(
    val parentGuardian: ParentGuardian?
  ) : Operation.Data {
    /**
     * Writes the tree back out in response shape; a null parentGuardian is written as a null
     * object rather than skipped.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], parentGuardian?.marshaller())
    }

    companion object {
      /**
       * The single field sits at index 0. Marshaller and invoke share this index, so adding a
       * field means appending it here and using the new index in both.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forObject("parentGuardian", "parentGuardian", null, true, null)
      )

      /**
       * readObject calls the lambda only for a non-null value, handing it a reader scoped to the
       * nested object.
       */
      operator fun invoke(reader: ResponseReader): Data = reader.run {

        Data(
            parentGuardian = readObject<ParentGuardian>(RESPONSE_FIELDS[0]) { reader ->
              ParentGuardian(reader)
            }
        )}

      /**
       * Function-style factory with the same effect as DataMapper; both build Data through invoke.
       */
      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke { Data(it) }
    }
  }

  /**
   * The __typename default matters only when an instance is built by hand; invoke always passes
   * the value read from the reply.
   */
  data class ParentGuardian(
    val __typename: String = "ParentGuardian",
    val commsCenterPost: CommsCenterPost?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeObject(RESPONSE_FIELDS[1], commsCenterPost?.marshaller())
    }

    companion object {
      /**
       * The commsCenterPost entry carries its argument as a map saying that fkey comes from the
       * operation variable named fkey; the runtime resolves it against the values from
       * variables().
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forObject("commsCenterPost", "commsCenterPost", mapOf<String, Any>(
          "fkey" to mapOf<String, Any>(
          "kind" to "Variable", 
          "variableName" to "fkey")), true, null)
      )

      operator fun invoke(reader: ResponseReader): ParentGuardian = reader.run {
        // __typename is declared non-optional (false), and the !! turns a null value into a
        // NullPointerException rather than an object with no type name.
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // A null commsCenterPost in the reply gives null here and skips the lambda.
        val commsCenterPost = readObject<CommsCenterPost>(RESPONSE_FIELDS[1]) { reader ->
          CommsCenterPost(reader)
        }

        ParentGuardian(__typename, commsCenterPost)}

      fun Mapper(): ResponseFieldMapper<ParentGuardian> = ResponseFieldMapper.invoke { ParentGuardian(it) }
    }
  }

  /**
   * Every field except __typename is nullable, matching the true flag on every RESPONSE_FIELDS
   * entry after index 0, so any of them may be null in the reply without failing the read.
   * centerTimezone is marked deprecated, which warns at Kotlin call sites but is still read and
   * written.
   */
  data class CommsCenterPost(
    val __typename: String = "CommsCenterPost",
    val attachments: List<Attachment?>?,
    val body: String?,
    val centerName: String?,
    @Deprecated(
        message = "Use device time"
    )
    val centerTimezone: String?,
    val comments: List<Comment?>?,
    val coverPhoto: CoverPhoto?,
    val createdBy: CreatedBy1?,
    val fkey: String?,
    val isCommentAllowed: Boolean?,
    val lastUpdatedBy: LastUpdatedBy?,
    val numberOfComments: Int?,
    val title: String?
  ) {
    /**
     * Drops null elements but keeps a null list null: [a, null, b] gives [a, b], [null] gives an
     * empty list, and a null attachments gives null.
     */
    fun attachmentsFilterNotNull(): List<Attachment>? = attachments?.filterNotNull()

    /**
     * Same rule applied to comments; numberOfComments is read separately and is never checked
     * against the size of this list.
     */
    fun commentsFilterNotNull(): List<Comment>? = comments?.filterNotNull()

    /**
     * Writes use fixed indices 0 to 12 into RESPONSE_FIELDS, so the array order here and in invoke
     * must stay the same.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // Each element goes through its own marshaller; a null element is written as a null object,
      // so list positions are kept.
      writer.writeList(RESPONSE_FIELDS[1], attachments) { value, listItemWriter ->
        value?.forEach { item ->
          listItemWriter.writeObject(item?.marshaller())
        }
      }
      writer.writeString(RESPONSE_FIELDS[2], body)
      writer.writeString(RESPONSE_FIELDS[3], centerName)
      writer.writeString(RESPONSE_FIELDS[4], centerTimezone)
      writer.writeList(RESPONSE_FIELDS[5], comments) { value, listItemWriter ->
        value?.forEach { item ->
          listItemWriter.writeObject(item?.marshaller())
        }
      }
      writer.writeObject(RESPONSE_FIELDS[6], coverPhoto?.marshaller())
      writer.writeObject(RESPONSE_FIELDS[7], createdBy?.marshaller())
      writer.writeString(RESPONSE_FIELDS[8], fkey)
      writer.writeBoolean(RESPONSE_FIELDS[9], isCommentAllowed)
      writer.writeObject(RESPONSE_FIELDS[10], lastUpdatedBy?.marshaller())
      writer.writeInt(RESPONSE_FIELDS[11], numberOfComments)
      writer.writeString(RESPONSE_FIELDS[12], title)
    }

    companion object {
      /**
       * Thirteen entries in constructor order. Indices 1 and 5 are lists, and 6, 7 and 10 are
       * nested objects, each read by its own companion invoke.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forList("attachments", "attachments", null, true, null),
          ResponseField.forString("body", "body", null, true, null),
          ResponseField.forString("centerName", "centerName", null, true, null),
          ResponseField.forString("centerTimezone", "centerTimezone", null, true, null),
          ResponseField.forList("comments", "comments", null, true, null),
          ResponseField.forObject("coverPhoto", "coverPhoto", null, true, null),
          ResponseField.forObject("createdBy", "createdBy", null, true, null),
          ResponseField.forString("fkey", "fkey", null, true, null),
          ResponseField.forBoolean("isCommentAllowed", "isCommentAllowed", null, true, null),
          ResponseField.forObject("lastUpdatedBy", "lastUpdatedBy", null, true, null),
          ResponseField.forInt("numberOfComments", "numberOfComments", null, true, null),
          ResponseField.forString("title", "title", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): CommsCenterPost = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // readList walks the array and gives each element a reader; readObject then builds an
        // Attachment for each non-null element, so a null element stays null in the list.
        val attachments = readList<Attachment>(RESPONSE_FIELDS[1]) { reader ->
          reader.readObject<Attachment> { reader ->
            Attachment(reader)
          }
        }
        val body = readString(RESPONSE_FIELDS[2])
        val centerName = readString(RESPONSE_FIELDS[3])
        val centerTimezone = readString(RESPONSE_FIELDS[4])
        // Comment elements go through Comment's invoke, which reads their creator with CreatedBy
        // and Author, not CreatedBy1.
        val comments = readList<Comment>(RESPONSE_FIELDS[5]) { reader ->
          reader.readObject<Comment> { reader ->
            Comment(reader)
          }
        }
        val coverPhoto = readObject<CoverPhoto>(RESPONSE_FIELDS[6]) { reader ->
          CoverPhoto(reader)
        }
        // The post's own creator uses CreatedBy1 and Author1. They have the same fields as
        // CreatedBy and Author but are separate types tied to this selection, so a comment's
        // creator and the post's creator can't be swapped by type.
        val createdBy = readObject<CreatedBy1>(RESPONSE_FIELDS[7]) { reader ->
          CreatedBy1(reader)
        }
        val fkey = readString(RESPONSE_FIELDS[8])
        val isCommentAllowed = readBoolean(RESPONSE_FIELDS[9])
        val lastUpdatedBy = readObject<LastUpdatedBy>(RESPONSE_FIELDS[10]) { reader ->
          LastUpdatedBy(reader)
        }
        val numberOfComments = readInt(RESPONSE_FIELDS[11])
        val title = readString(RESPONSE_FIELDS[12])

        // Arguments are passed by position in constructor order; swapping two String? values such
        // as body and title would still compile and would silently mix the fields.
        CommsCenterPost(
          __typename,
          attachments,
          body,
          centerName,
          centerTimezone,
          comments,
          coverPhoto,
          createdBy,
          fkey,
          isCommentAllowed,
          lastUpdatedBy,
          numberOfComments,
          title
      )}

      fun Mapper(): ResponseFieldMapper<CommsCenterPost> = ResponseFieldMapper.invoke { CommsCenterPost(it) }
    }
  }

  /**
   * fileSize is deprecated but is still part of the selection, so it is read and written like the
   * other fields.
   */
  data class Attachment(
    val __typename: String = "Attachment",
    val fileName: String?,
    val filePath: String?,
    @Deprecated(
        message = "Don't use this"
    )
    val fileSize: Int?,
    val fileType: String?,
    val fkey: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], fileName)
      writer.writeString(RESPONSE_FIELDS[2], filePath)
      writer.writeInt(RESPONSE_FIELDS[3], fileSize)
      writer.writeString(RESPONSE_FIELDS[4], fileType)
      writer.writeString(RESPONSE_FIELDS[5], fkey)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("fileName", "fileName", null, true, null),
          ResponseField.forString("filePath", "filePath", null, true, null),
          ResponseField.forInt("fileSize", "fileSize", null, true, null),
          ResponseField.forString("fileType", "fileType", null, true, null),
          ResponseField.forString("fkey", "fkey", null, true, null)
      )

      /**
       * Reads the six fields by index; only __typename is required.
       */
      operator fun invoke(reader: ResponseReader): Attachment = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val fileName = readString(RESPONSE_FIELDS[1])
        val filePath = readString(RESPONSE_FIELDS[2])
        val fileSize = readInt(RESPONSE_FIELDS[3])
        val fileType = readString(RESPONSE_FIELDS[4])
        val fkey = readString(RESPONSE_FIELDS[5])

        Attachment(__typename, fileName, filePath, fileSize, fileType, fkey)}

      fun Mapper(): ResponseFieldMapper<Attachment> = ResponseFieldMapper.invoke { Attachment(it) }
    }
  }

  /**
   * The __typename default is "CommsCenterComment", which differs from the Kotlin class name
   * Comment.
   */
  data class Comment(
    val __typename: String = "CommsCenterComment",
    val comment: String?,
    val createdBy: CreatedBy?,
    val fkey: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], comment)
      writer.writeObject(RESPONSE_FIELDS[2], createdBy?.marshaller())
      writer.writeString(RESPONSE_FIELDS[3], fkey)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("comment", "comment", null, true, null),
          ResponseField.forObject("createdBy", "createdBy", null, true, null),
          ResponseField.forString("fkey", "fkey", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): Comment = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val comment = readString(RESPONSE_FIELDS[1])
        // createdBy may be null; when it is present, CreatedBy reads it, and its author may be
        // null in turn.
        val createdBy = readObject<CreatedBy>(RESPONSE_FIELDS[2]) { reader ->
          CreatedBy(reader)
        }
        val fkey = readString(RESPONSE_FIELDS[3])

        Comment(__typename, comment, createdBy, fkey)}

      fun Mapper(): ResponseFieldMapper<Comment> = ResponseFieldMapper.invoke { Comment(it) }
    }
  }

  /**
   * Four of the five data fields are deprecated and only filePath is not, yet all five are
   * requested, read and written.
   */
  data class CoverPhoto(
    val __typename: String = "CoverPhoto",
    @Deprecated(
        message = "Don't use this"
    )
    val id: Int?,
    @Deprecated(
        message = "Don't use this"
    )
    val fileType: String?,
    @Deprecated(
        message = "Don't use this"
    )
    val fileSize: Int?,
    val filePath: String?,
    @Deprecated(
        message = "Don't use this"
    )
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
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forInt("id", "id", null, true, null),
          ResponseField.forString("fileType", "fileType", null, true, null),
          ResponseField.forInt("fileSize", "fileSize", null, true, null),
          ResponseField.forString("filePath", "filePath", null, true, null),
          ResponseField.forString("fileName", "fileName", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): CoverPhoto = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val id = readInt(RESPONSE_FIELDS[1])
        val fileType = readString(RESPONSE_FIELDS[2])
        val fileSize = readInt(RESPONSE_FIELDS[3])
        val filePath = readString(RESPONSE_FIELDS[4])
        val fileName = readString(RESPONSE_FIELDS[5])

        CoverPhoto(__typename, id, fileType, fileSize, filePath, fileName)}

      fun Mapper(): ResponseFieldMapper<CoverPhoto> = ResponseFieldMapper.invoke { CoverPhoto(it) }
    }
  }

  /**
   * Shape for a comment's creator: an optional author and a timestamp held as Any? because it is a
   * custom scalar.
   */
  data class CreatedBy(
    val __typename: String = "UpsertDetails",
    val author: Author?,
    val timestamp: Any?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeObject(RESPONSE_FIELDS[1], author?.marshaller())
      // writeCustom takes a CustomTypeField; the cast holds because index 2 was built with
      // forCustomType, and the adapter for UTCDATETIME turns the value back into response form.
      writer.writeCustom(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField, timestamp)
    }

    companion object {
      /**
       * forCustomType ties timestamp to CustomType.UTCDATETIME, and the ScalarTypeAdapters given
       * to parse decide which Kotlin type comes out, which is why the property is typed Any?.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forObject("author", "author", null, true, null),
          ResponseField.forCustomType("timestamp", "timestamp", null, true, CustomType.UTCDATETIME,
              null)
      )

      operator fun invoke(reader: ResponseReader): CreatedBy = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val author = readObject<Author>(RESPONSE_FIELDS[1]) { reader ->
          Author(reader)
        }
        // Reads through the UTCDATETIME adapter; callers must cast timestamp to whatever type that
        // adapter yields.
        val timestamp = readCustomType<Any>(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField)

        CreatedBy(__typename, author, timestamp)}

      fun Mapper(): ResponseFieldMapper<CreatedBy> = ResponseFieldMapper.invoke { CreatedBy(it) }
    }
  }

  /**
   * Author fields of a comment's creator; all are optional strings apart from __typename.
   */
  data class Author(
    val __typename: String = "Author",
    val userType: String?,
    val firstName: String?,
    val lastName: String?,
    val image: String?,
    val fkey: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], userType)
      writer.writeString(RESPONSE_FIELDS[2], firstName)
      writer.writeString(RESPONSE_FIELDS[3], lastName)
      writer.writeString(RESPONSE_FIELDS[4], image)
      writer.writeString(RESPONSE_FIELDS[5], fkey)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("userType", "userType", null, true, null),
          ResponseField.forString("firstName", "firstName", null, true, null),
          ResponseField.forString("lastName", "lastName", null, true, null),
          ResponseField.forString("image", "image", null, true, null),
          ResponseField.forString("fkey", "fkey", null, true, null)
      )

      /**
       * Reads the six fields by index; only __typename is required.
       */
      operator fun invoke(reader: ResponseReader): Author = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val userType = readString(RESPONSE_FIELDS[1])
        val firstName = readString(RESPONSE_FIELDS[2])
        val lastName = readString(RESPONSE_FIELDS[3])
        val image = readString(RESPONSE_FIELDS[4])
        val fkey = readString(RESPONSE_FIELDS[5])

        Author(__typename, userType, firstName, lastName, image, fkey)}

      fun Mapper(): ResponseFieldMapper<Author> = ResponseFieldMapper.invoke { Author(it) }
    }
  }

  /**
   * Same fields and reading steps as CreatedBy, but used only for the post's createdBy, with
   * Author1 as its author type.
   */
  data class CreatedBy1(
    val __typename: String = "UpsertDetails",
    val author: Author1?,
    val timestamp: Any?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeObject(RESPONSE_FIELDS[1], author?.marshaller())
      writer.writeCustom(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField, timestamp)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forObject("author", "author", null, true, null),
          ResponseField.forCustomType("timestamp", "timestamp", null, true, CustomType.UTCDATETIME,
              null)
      )

      operator fun invoke(reader: ResponseReader): CreatedBy1 = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val author = readObject<Author1>(RESPONSE_FIELDS[1]) { reader ->
          Author1(reader)
        }
        val timestamp = readCustomType<Any>(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField)

        CreatedBy1(__typename, author, timestamp)}

      fun Mapper(): ResponseFieldMapper<CreatedBy1> = ResponseFieldMapper.invoke { CreatedBy1(it) }
    }
  }

  /**
   * Author of the post's creator; it has the same fields as Author but keeps its own
   * RESPONSE_FIELDS array.
   */
  data class Author1(
    val __typename: String = "Author",
    val userType: String?,
    val firstName: String?,
    val lastName: String?,
    val image: String?,
    val fkey: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], userType)
      writer.writeString(RESPONSE_FIELDS[2], firstName)
      writer.writeString(RESPONSE_FIELDS[3], lastName)
      writer.writeString(RESPONSE_FIELDS[4], image)
      writer.writeString(RESPONSE_FIELDS[5], fkey)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("userType", "userType", null, true, null),
          ResponseField.forString("firstName", "firstName", null, true, null),
          ResponseField.forString("lastName", "lastName", null, true, null),
          ResponseField.forString("image", "image", null, true, null),
          ResponseField.forString("fkey", "fkey", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): Author1 = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val userType = readString(RESPONSE_FIELDS[1])
        val firstName = readString(RESPONSE_FIELDS[2])
        val lastName = readString(RESPONSE_FIELDS[3])
        val image = readString(RESPONSE_FIELDS[4])
        val fkey = readString(RESPONSE_FIELDS[5])

        Author1(__typename, userType, firstName, lastName, image, fkey)}

      fun Mapper(): ResponseFieldMapper<Author1> = ResponseFieldMapper.invoke { Author1(it) }
    }
  }

  /**
   * Used for the post's lastUpdatedBy. It has the same three fields as CreatedBy, with Author2 as
   * the author type and its own RESPONSE_FIELDS array.
   */
  data class LastUpdatedBy(
    val __typename: String = "UpsertDetails",
    val author: Author2?,
    val timestamp: Any?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeObject(RESPONSE_FIELDS[1], author?.marshaller())
      writer.writeCustom(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField, timestamp)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forObject("author", "author", null, true, null),
          ResponseField.forCustomType("timestamp", "timestamp", null, true, CustomType.UTCDATETIME,
              null)
      )

      operator fun invoke(reader: ResponseReader): LastUpdatedBy = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val author = readObject<Author2>(RESPONSE_FIELDS[1]) { reader ->
          Author2(reader)
        }
        val timestamp = readCustomType<Any>(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField)

        LastUpdatedBy(__typename, author, timestamp)}

      fun Mapper(): ResponseFieldMapper<LastUpdatedBy> = ResponseFieldMapper.invoke { LastUpdatedBy(it) }
    }
  }

  /**
   * Author of the post's last update, read and written exactly like Author and Author1.
   */
  data class Author2(
    val __typename: String = "Author",
    val userType: String?,
    val firstName: String?,
    val lastName: String?,
    val image: String?,
    val fkey: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], userType)
      writer.writeString(RESPONSE_FIELDS[2], firstName)
      writer.writeString(RESPONSE_FIELDS[3], lastName)
      writer.writeString(RESPONSE_FIELDS[4], image)
      writer.writeString(RESPONSE_FIELDS[5], fkey)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("userType", "userType", null, true, null),
          ResponseField.forString("firstName", "firstName", null, true, null),
          ResponseField.forString("lastName", "lastName", null, true, null),
          ResponseField.forString("image", "image", null, true, null),
          ResponseField.forString("fkey", "fkey", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): Author2 = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val userType = readString(RESPONSE_FIELDS[1])
        val firstName = readString(RESPONSE_FIELDS[2])
        val lastName = readString(RESPONSE_FIELDS[3])
        val image = readString(RESPONSE_FIELDS[4])
        val fkey = readString(RESPONSE_FIELDS[5])

        Author2(__typename, userType, firstName, lastName, image, fkey)}

      fun Mapper(): ResponseFieldMapper<Author2> = ResponseFieldMapper.invoke { Author2(it) }
    }
  }

  companion object {
    /**
     * Returned by operationId(); as a const it is fixed at compile time.
     */
    const val OPERATION_ID: String =
        "cb7ab6ef8591b70e9ccc2e4093252e735685235496fa817e7b0a68a4fe81b42c"

    /**
     * Built once when the companion first loads. trimMargin removes each line's leading spaces and
     * the | marker, ${'$'} yields a literal $ inside the raw string, and minify shrinks the
     * whitespace. Every field selected here must have a matching RESPONSE_FIELDS entry in the type
     * that reads it, or the reply and the reader fall out of step.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          """
          |query GetCommsCenterPostByFkey(${'$'}fkey: String!) {
          |  parentGuardian {
          |    __typename
          |    commsCenterPost(fkey: ${'$'}fkey) {
          |      __typename
          |      attachments {
          |        __typename
          |        fileName
          |        filePath
          |        fileSize
          |        fileType
          |        fkey
          |      }
          |      body
          |      centerName
          |      centerTimezone
          |      comments {
          |        __typename
          |        comment
          |        createdBy {
          |          __typename
          |          author {
          |            __typename
          |            userType
          |            firstName
          |            lastName
          |            image
          |            fkey
          |          }
          |          timestamp
          |        }
          |        fkey
          |      }
          |      coverPhoto {
          |        __typename
          |        id
          |        fileType
          |        fileSize
          |        filePath
          |        fileName
          |      }
          |      createdBy {
          |        __typename
          |        author {
          |          __typename
          |          userType
          |          firstName
          |          lastName
          |          image
          |          fkey
          |        }
          |        timestamp
          |      }
          |      fkey
          |      isCommentAllowed
          |      lastUpdatedBy {
          |        __typename
          |        author {
          |          __typename
          |          userType
          |          firstName
          |          lastName
          |          image
          |          fkey
          |        }
          |        timestamp
          |      }
          |      numberOfComments
          |      title
          |    }
          |  }
          |}
          """.trimMargin()
      )

    /**
     * Returns the operation name that matches the name after query in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "GetCommsCenterPostByFkey"
    }
  }

  /**
   * Class form of Author1's invoke, for code that needs a ResponseFieldMapper instance.
   */
  class Author1Mapper : ResponseFieldMapper<Author1> {
    override fun map(responseReader: ResponseReader): Author1 =
        Author1.invoke(responseReader)
  }

  /**
   * Class form of Author's invoke, for code that needs a ResponseFieldMapper instance.
   */
  class AuthorMapper : ResponseFieldMapper<Author> {
    override fun map(responseReader: ResponseReader): Author =
        Author.invoke(responseReader)
  }

  /**
   * Plain function object that reads an Author; being an object, a single instance is shared by
   * all callers.
   */
  internal object CreatedByAuthorReader : (ResponseReader) -> Author {
    override fun invoke(reader: ResponseReader): Author = Author.invoke(reader)
  }

  /**
   * Class form of CreatedBy's invoke.
   */
  class CreatedByMapper : ResponseFieldMapper<CreatedBy> {
    override fun map(responseReader: ResponseReader): CreatedBy =
        CreatedBy.invoke(responseReader)
  }

  /**
   * Does the same work as responseFieldMapper() and Data.Mapper().
   */
  class DataMapper : ResponseFieldMapper<Data> {
    override fun map(responseReader: ResponseReader): Data =
        Data.invoke(responseReader)
  }

  /**
   * Class form of LastUpdatedBy's invoke.
   */
  public class LastUpdatedByMapper : ResponseFieldMapper<GetCommsCenterPostByFkeyQuery.LastUpdatedBy> {
    public override fun map(responseReader: ResponseReader): GetCommsCenterPostByFkeyQuery.LastUpdatedBy =
        GetCommsCenterPostByFkeyQuery.LastUpdatedBy.invoke(responseReader)
  }

  /**
   * Class form of ParentGuardian's invoke.
   */
  public class ParentGuardianMapper : ResponseFieldMapper<GetCommsCenterPostByFkeyQuery.ParentGuardian> {
    public override fun map(responseReader: ResponseReader): GetCommsCenterPostByFkeyQuery.ParentGuardian =
        GetCommsCenterPostByFkeyQuery.ParentGuardian.invoke(responseReader)
  }

  /**
   * Function object that reads a ParentGuardian; a single instance is shared by all callers.
   */
  internal object ParentGuardianReader : Function1<ResponseReader, GetCommsCenterPostByFkeyQuery.ParentGuardian> {
    override fun invoke(reader: ResponseReader): GetCommsCenterPostByFkeyQuery.ParentGuardian =
        GetCommsCenterPostByFkeyQuery.ParentGuardian.invoke(reader)
  }

  /**
   * Writes the same single fkey string as the marshaller inside variables, but takes the query as
   * a constructor argument in place of the enclosing instance.
   */
  public class VariablesMarshaller(
    private val query: GetCommsCenterPostByFkeyQuery
  ) : InputFieldMarshaller {
    public override fun marshal(writer: InputFieldWriter) {
      writer.writeString("fkey", query.fkey)
    }
  }
}
