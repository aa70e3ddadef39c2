/*
 * Describes a GraphQL query with no variables that fetches the parent guardian's learning content
 * categories, and turns the response into nested Kotlin data classes. Parsing goes from bytes or a
 * source through SimpleOperationResponseParser, which calls responseFieldMapper and so
 * Data.invoke, ParentGuardian.invoke and LearningContentCategory.invoke in turn, each reading its
 * fields by index from its own RESPONSE_FIELDS array. The marshaller methods walk the same tree in
 * reverse, writing fields in the same order. Request bodies are built by
 * OperationRequestBodyComposer from this operation and the constants in the companion object.
 */
package com.ralvinia.sputnik

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

class GetLearningContentCategoriesQuery : Query<GetLearningContentCategoriesQuery.Data, GetLearningContentCategoriesQuery.Data, Operation.Variables> {
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  override fun variables(): Operation.Variables = Operation.EMPTY_VARIABLES

  /**
   * Data serves as both the raw and the wrapped type, so the parsed value is passed through
   * unchanged.
   */
  override fun wrapData(data: Data?): Data? = data

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper<Data> { Data.invoke(it) }

  /**
   * The other parse overloads all end here, after wrapping bytes in a Buffer or filling in
   * ScalarTypeAdapters.DEFAULT.
   */
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  override fun `parse`(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

  override fun `parse`(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  override fun `parse`(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Sends the full query text and does not ask for automatic persisted queries; the three-argument
   * overload lets the caller choose both flags.
   */
  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(
      operation = this,
      autoPersistQueries = false,
      withQueryDocument = true,
      scalarTypeAdapters = scalarTypeAdapters
  )

  override fun composeRequestBody(): ByteString = composeRequestBody(ScalarTypeAdapters.DEFAULT)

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

  data class Data(
    val parentGuardian: ParentGuardian?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      // A null parentGuardian is written as a null object, since that field is declared optional
      // in RESPONSE_FIELDS.
      it.writeObject(RESPONSE_FIELDS[0], parentGuardian?.marshaller())
    }

    companion object {
      /**
       * Index 0 here must match the index used by both invoke and marshaller; adding a field means
       * updating all three together.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("parentGuardian", "parentGuardian", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): Data {
        val parentGuardian = reader.readObject<ParentGuardian>(RESPONSE_FIELDS[0]) { reader ->
          ParentGuardian.invoke(reader)
        }
        return Data(
          parentGuardian = parentGuardian
        )
      }

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper<Data> {
        Data.invoke(it)
      }
    }
  }

  data class ParentGuardian(
    val __typename: String = "ParentGuardian",
    val learningContentCategories: List<LearningContentCategory?>?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      // The lambda runs only for a non-null list, and null entries are written as null objects, so
      // positions are kept.
      it.writeList(RESPONSE_FIELDS[1], learningContentCategories) { value, listItemWriter ->
        value?.forEach { value ->
          listItemWriter.writeObject(value?.marshaller())
        }
      }
    }

    /**
     * Drops null entries but keeps a missing list as null, so [a, null, b] gives [a, b] and null
     * gives null.
     */
    fun learningContentCategoriesFilterNotNull(): List<LearningContentCategory>? =
        learningContentCategories?.filterNotNull()

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forList("learningContentCategories", "learningContentCategories", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): ParentGuardian {
        // __typename is declared non-optional, so if the reader returns null the !! raises
        // NullPointerException and the parse fails.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // Each list element is read as a nested object, and an element can still come back as
        // null, which is why the list type allows null items.
        val learningContentCategories = reader.readList<LearningContentCategory>(RESPONSE_FIELDS[1]) {
          it.readObject<LearningContentCategory> { reader ->
            LearningContentCategory.invoke(reader)
          }
        }
        return ParentGuardian(
          __typename = __typename,
          learningContentCategories = learningContentCategories
        )
      }

      fun Mapper(): ResponseFieldMapper<ParentGuardian> = ResponseFieldMapper<ParentGuardian> {
        ParentGuardian.invoke(it)
      }
    }
  }

  data class LearningContentCategory(
    val __typename: String = "LearningContentCategory",
    val id: Int?,
    val name: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeInt(RESPONSE_FIELDS[1], id)
      it.writeString(RESPONSE_FIELDS[2], name)
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("id", "id", null, true, null),
        ResponseField.forString("name", "name", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): LearningContentCategory {
        // Fields are read in the order they appear in RESPONSE_FIELDS: __typename first, then id
        // and name, both of which may be null.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val id = reader.readInt(RESPONSE_FIELDS[1])
        val name = reader.readString(RESPONSE_FIELDS[2])
        return LearningContentCategory(
          __typename = __typename,
          id = id,
          name = name
        )
      }

      fun Mapper(): ResponseFieldMapper<LearningContentCategory> = ResponseFieldMapper<LearningContentCategory> {
        LearningContentCategory.invoke(it)
      }
    }
  }

  companion object {
    const val OPERATION_ID: String =
        "fb59fc977274590d26cc0b8ec49290a40bd8fef2da5db639c71a284196fff515"

    /**
     * trimMargin removes the leading pipe margins, and the minifier then compacts the text before
     * it is placed in request bodies.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
      """
      |query GetLearningContentCategories {
      |  parentGuardian {
      |    __typename
      |    learningContentCategories {
      |      __typename
      |      id
      |      name
      |    }
      |  }
      |}
      """.trimMargin()
    )

    /**
     * The name returned here matches the operation name written in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "GetLearningContentCategories"
    }
  }
}
