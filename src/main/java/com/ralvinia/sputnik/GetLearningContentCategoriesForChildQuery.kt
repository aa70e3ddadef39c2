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
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

data class GetLearningContentCategoriesForChildQuery(
  val childFkey: String
) : Query<GetLearningContentCategoriesForChildQuery.Data, GetLearningContentCategoriesForChildQuery.Data, Operation.Variables> {

  /**
   * The anonymous object is excluded from Java serialization. Because it is not a constructor
   * property, it also plays no part in the data class's equals and hashCode.
   */
  @Transient private val variables: Operation.Variables = object : Operation.Variables() {
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
      // The key must equal the variable name declared in QUERY_DOCUMENT and referenced by the
      // child field's argument map.
      this["childFkey"] = this@GetLearningContentCategoriesForChildQuery.childFkey
    }

    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke { writer ->
      writer.writeString("childFkey", this@GetLearningContentCategoriesForChildQuery.childFkey)
    }
  }

  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper.invoke {
    Data(it)
  }

  /**
   * The cast holds because wrapData returns the Data unchanged, so the parsed wrapper type and the
   * data type are the same.
   */
  @Suppress("UNCHECKED_CAST")
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters) as Response<Data>

  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      parse(Buffer().write(byteString), scalarTypeAdapters)

  override fun parse(source: BufferedSource): Response<Data> =
      parse(source,ScalarTypeAdapters.DEFAULT)

  override fun parse(byteString: ByteString): Response<Data> =
      parse(byteString, ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      OperationRequestBodyComposer.compose(
          operation = this@GetLearningContentCategoriesForChildQuery,
          autoPersistQueries = false,
          withQueryDocument = true,
          scalarTypeAdapters = scalarTypeAdapters
      )

  /**
   * This overload always sends the full query document and never uses automatic persisted queries.
   */
  override fun composeRequestBody(): ByteString =
      OperationRequestBodyComposer.compose(
          operation = this@GetLearningContentCategoriesForChildQuery,
          autoPersistQueries = false,
          withQueryDocument = true,
          scalarTypeAdapters = ScalarTypeAdapters.DEFAULT
      )

  /**
   * Callers pick whether the document or only the operation ID is sent.
   */
  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(
      operation = this@GetLearningContentCategoriesForChildQuery,
      autoPersistQueries = autoPersistQueries,
      withQueryDocument = withQueryDocument,
      scalarTypeAdapters = scalarTypeAdapters
  )

  /**
   * The wrapper and data types are the same, so no conversion is needed.
   */
  override fun wrapData(data: Data?): Data? = data

  data class LearningContentCategory(
    val __typename: String = "LearningContentCategory",
    val name: String?,
    val id: Int?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], name)
      writer.writeInt(RESPONSE_FIELDS[2], id)
    }

    companion object {
      /**
       * The marshaller and invoke read these entries by position, so reordering them breaks both.
       * Only __typename is declared non-optional.
       */
      private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forString("name", "name", null, true, null),
          ResponseField.forInt("id", "id", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): LearningContentCategory = reader.run {
        // The !! throws if a response omits __typename, matching the non-optional flag in
        // RESPONSE_FIELDS.
        val __typename = readString(RESPONSE_FIELDS[0])!!
        val name = readString(RESPONSE_FIELDS[1])
        val id = readInt(RESPONSE_FIELDS[2])
        LearningContentCategory(
          __typename = __typename,
          name = name,
          id = id
        )
      }

      fun Mapper(): ResponseFieldMapper<LearningContentCategory> = ResponseFieldMapper { reader ->
        LearningContentCategory(reader)
      }
    }
  }

  data class Child(
    val __typename: String = "Child",
    val learningContentCategories: List<LearningContentCategory?>?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      // Null items are written as null objects, so list positions survive a round trip. A null
      // list writes nothing per item.
      writer.writeList(RESPONSE_FIELDS[1], learningContentCategories) { value, listItemWriter ->
        value?.forEach { listItemWriter.writeObject(it?.marshaller()) }
      }
    }

    /**
     * Returns [learningContentCategories] with null values filtered out.
     */
    fun learningContentCategoriesFilterNotNull(): List<LearningContentCategory>? =
        learningContentCategories?.filterNotNull()

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forList("learningContentCategories", "learningContentCategories", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): Child = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // Each item may come back null, and the whole list is null when the field is absent.
        val learningContentCategories = readList<LearningContentCategory>(
            RESPONSE_FIELDS[1]) { it.readObject<LearningContentCategory> { LearningContentCategory(it) } }
        Child(
          __typename = __typename,
          learningContentCategories = learningContentCategories
        )
      }

      fun Mapper(): ResponseFieldMapper<Child> = ResponseFieldMapper { reader ->
        Child(reader)
      }
    }
  }

  data class ParentGuardian(
    val __typename: String = "ParentGuardian",
    val child: Child?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeObject(RESPONSE_FIELDS[1], child?.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forString("__typename", "__typename", null, false, null),
          ResponseField.forObject("child", "child", mapOf<String, Any>("fkey" to mapOf<String, Any>(
              "kind" to "Variable",
              "variableName" to "childFkey"
              )), true, null)
      )

      operator fun invoke(reader: ResponseReader): ParentGuardian = reader.run {
        val __typename = readString(RESPONSE_FIELDS[0])!!
        // This is null when the server returns no child for the given fkey.
        val child = readObject<Child>(RESPONSE_FIELDS[1]) { Child(it) }
        ParentGuardian(
          __typename = __typename,
          child = child
        )
      }

      fun Mapper(): ResponseFieldMapper<ParentGuardian> = ResponseFieldMapper { reader ->
        ParentGuardian(reader)
      }
    }
  }

  data class Data(
    val parentGuardian: ParentGuardian?
  ) : Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeObject(RESPONSE_FIELDS[0], parentGuardian?.marshaller())
    }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
          ResponseField.forObject("parentGuardian", "parentGuardian", null, true, null)
      )

      operator fun invoke(reader: ResponseReader): Data = reader.run {
        // This is null when parentGuardian is absent or null in the response.
        val parentGuardian = readObject<ParentGuardian>(RESPONSE_FIELDS[0]) { ParentGuardian(it)
            }
        Data(
          parentGuardian = parentGuardian
        )
      }

      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { reader ->
        Data(reader)
      }
    }
  }

  companion object {
    /**
     * The operation ID is returned by operationId(). Keep it in step with QUERY_DOCUMENT whenever
     * the document changes.
     */
    const val OPERATION_ID: String =
        "933aa9e6d32e10136a7cf233c7c15706722d2ece591f1e8bec03fa2b3b5764cc"

    /**
     * The backslash before each dollar sign stops Kotlin string templating, so the literal
     * $childFkey reaches the server. The minifier collapses the whitespace, so the line breaks
     * here exist only for reading.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        "query GetLearningContentCategoriesForChild(\$childFkey: String!) {\n"
        + "  parentGuardian {\n"
        + "    __typename\n"
        + "    child(fkey: \$childFkey) {\n"
        + "      __typename\n"
        + "      learningContentCategories {\n"
        + "        __typename\n"
        + "        name\n"
        + "        id\n"
        + "      }\n"
        + "    }\n"
        + "  }\n"
        + "}"
    )

    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "GetLearningContentCategoriesForChild"
    }
  }
}
