/*
 * Describes the GetLearningContentCategoriesWithAssetsForChild GraphQL query for Apollo. Given a
 * child fkey and an optional result size, it asks for the parent guardian's child and that child's
 * learning content categories, each with its first few assets. The response is read top down, from
 * Data to ParentGuardian to Child to a list of LearningContentCategory. Each level reads its own
 * RESPONSE_FIELDS by index and hands the nested reader to the next level's invoke. The variables,
 * the RESPONSE_FIELDS arguments and QUERY_DOCUMENT describe the same operation and must change
 * together.
 */
package com.ralvinia.sputnik

import com.apollographql.apollo.api.Input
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
import com.ralvinia.sputnik.GetLearningContentCategoriesWithAssetsQuery.LearningContentCategory
import okio.Buffer
import okio.BufferedSource
import okio.ByteString

/**
 * The child-scoped form of GetLearningContentCategoriesWithAssetsQuery; its categories are of that
 * query's LearningContentCategory type.
 */
data class GetLearningContentCategoriesWithAssetsForChildQuery(
    val childFkey: String,
    val resultSize: Input<Int> = Input.absent()
) : Query<GetLearningContentCategoriesWithAssetsForChildQuery.Data, GetLearningContentCategoriesWithAssetsForChildQuery.Data, Operation.Variables> {
    /**
     * Kept out of Java serialization and out of the data class's equals and hashCode, which
     * compare only childFkey and resultSize.
     */
    @Transient
    private val variables: Operation.Variables = object : Operation.Variables() {
        override fun valueMap(): Map<String, Any?> {
            val result = mutableMapOf<String, Any?>()
            result["childFkey"] = childFkey
            // An absent resultSize is left out of the variables altogether, so the server applies
            // the query's default of 3. For example,
            // GetLearningContentCategoriesWithAssetsForChildQuery("abc") sends only childFkey.
            if (resultSize.defined) {
                // A defined resultSize is sent even when its value is null, and it then reaches
                // the server as an explicit null.
                result["resultSize"] = resultSize.value
            }
            return result
        }

        override fun marshaller(): InputFieldMarshaller {
            return InputFieldMarshaller {
                it.writeString("childFkey", childFkey)
                // Must use the same defined check as valueMap so that the two views of the
                // variables agree.
                if (resultSize.defined) {
                    it.writeInt("resultSize", resultSize.value)
                }
            }
        }
    }

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun variables(): Operation.Variables = variables

    override fun name(): OperationName = OPERATION_NAME

    /**
     * Data(responseReader) resolves to the companion's invoke operator because its argument is a
     * ResponseReader.
     */
    override fun responseFieldMapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { responseReader ->
      Data(responseReader)
    }

    override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
      return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)
    }

    override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> {
      return parse(Buffer().write(byteString), scalarTypeAdapters)
    }

    override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

    override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

    override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString {
      return OperationRequestBodyComposer.compose(this, false, true, scalarTypeAdapters)
    }

    /**
     * Both defaults send the full query text and no automatic persisted query. The three-argument
     * overload lets a caller change either.
     */
    override fun composeRequestBody(): ByteString {
      return OperationRequestBodyComposer.compose(this, false, true, ScalarTypeAdapters.DEFAULT)
    }

    override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters): ByteString {
      return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
    }

    override fun operationId(): String = OPERATION_ID

    override fun wrapData(data: Data?): Data? = data

    /**
     * Child carries categories typed by the other query's LearningContentCategory, so that type's
     * reader decides how each category and its assets are parsed.
     */
    data class Child(
        val __typename: String = "Child",
        val learningContentCategories: List<LearningContentCategory?>?
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                // A null category entry is written as a null item in the list.
                writer.writeList(RESPONSE_FIELDS[1], learningContentCategories) { value, listItemWriter ->
                    value?.forEach { listItemWriter.writeObject(it?.marshaller()) }
                }
            }
        }

        companion object {
            /**
             * Index 0 is the non-optional __typename, read with !!. Index 1 is the nullable
             * categories list, which takes no arguments.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forList("learningContentCategories", "learningContentCategories", null,
                       true, null)
            )

            operator fun invoke(reader: ResponseReader): Child = reader.run {
                val __typename = readString(RESPONSE_FIELDS[0])!!
                // The list field itself may be null, which gives a null list rather than an empty
                // one.
                val learningContentCategories = readList<LearningContentCategory>(RESPONSE_FIELDS[1]) {
                    it.readObject<LearningContentCategory> { reader ->
                        LearningContentCategory(reader)
                    }
                }

                Child(__typename, learningContentCategories)
            }
        }
    }

    data class ParentGuardian(
        val __typename: String = "ParentGuardian",
        val child: Child?
    ) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeString(RESPONSE_FIELDS[0], __typename)
                writer.writeObject(RESPONSE_FIELDS[1], child?.marshaller())
            }
        }

        companion object {
            /**
             * The child field carries an fkey argument bound to the childFkey variable, matching
             * child(fkey: $childFkey) in QUERY_DOCUMENT.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forString("__typename", "__typename", null, false, null),
                ResponseField.forObject("child", "child", mapOf<String, Any?>(
                    "fkey" to mapOf<String, Any?>(
                        "kind" to "Variable",
                        "variableName" to "childFkey"
                    )
                ), true, null)
            )

            operator fun invoke(reader: ResponseReader): ParentGuardian = reader.run {
                val __typename = readString(RESPONSE_FIELDS[0])!!
                // When the response has child as null, the block is not run and child stays null.
                val child = readObject<Child>(RESPONSE_FIELDS[1]) { reader ->
                    Child(reader)
                }

                ParentGuardian(__typename, child)
            }
        }
    }

    data class Data(
        val parentGuardian: ParentGuardian?
    ) : Operation.Data {
        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller { writer ->
                writer.writeObject(RESPONSE_FIELDS[0], parentGuardian?.marshaller())
            }
        }

        companion object {
            /**
             * parentGuardian takes no arguments and is optional, so a null top-level object gives
             * Data(null) rather than an error.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.forObject("parentGuardian", "parentGuardian", null, true, null)
            )

            operator fun invoke(reader: ResponseReader): Data = reader.run {
                val parentGuardian = readObject<ParentGuardian>(RESPONSE_FIELDS[0]) { reader ->
                    ParentGuardian(reader)
                }

                Data(parentGuardian)
            }
        }
    }

    companion object {
        const val OPERATION_ID: String = "bd3e1b9fcd5aca84a212c5fb014bef900e2666abf00d90195e10c12f0c4dc367"

        /**
         * The query gives resultSize a default of 3 and passes it as assets(first:), so at most
         * that many assets are requested per category. The assetPreview fragment travels in the
         * same document, and ${'$'} keeps the literal dollar signs in the raw string.
         */
        val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          """
          |query GetLearningContentCategoriesWithAssetsForChild(${'$'}childFkey: String!, ${'$'}resultSize: Int = 3) {
          |  parentGuardian {
          |    __typename
          |    child(fkey: ${'$'}childFkey) {
          |      __typename
          |      learningContentCategories {
          |        __typename
          |        name
          |        id
          |        assets(first: ${'$'}resultSize) {
          |          __typename
          |          edges {
          |            __typename
          |            node {
          |              __typename
          |              ...assetPreview
          |            }
          |          }
          |        }
          |      }
          |    }
          |  }
          |}
          |fragment assetPreview on LearningContentAsset {
          |  __typename
          |  id
          |  title
          |  thumbnailUrl
          |  type
          |  documentLength
          |  ageGroups
          |  categories {
          |    __typename
          |    id
          |    name
          |  }
          |}
          """.trimMargin())

        val OPERATION_NAME: OperationName = object : OperationName {
            override fun name(): String = "GetLearningContentCategoriesWithAssetsForChild"
        }
    }
}
