/*
 * Maps the assetPreview GraphQL fragment between Apollo response data and a Kotlin value. The
 * companion invoke reads each field from a ResponseReader into an AssetPreview, and marshaller
 * writes the same fields back out, while Mapper wraps invoke for Apollo callers. Both directions
 * look fields up by index in RESPONSE_FIELDS, so the array order, the read order and the write
 * order have to stay aligned. Nested Category objects follow the same read, write and mapper
 * pattern with their own field array.
 */
package com.ralvinia.sputnik.fragment

import com.apollographql.apollo.api.GraphqlFragment
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.ralvinia.sputnik.type.LearningContentAssetType

data class AssetPreview(
  val __typename: String = "LearningContentAsset",
  val id: Int?,
  val title: String?,
  val thumbnailUrl: String?,
  val type: LearningContentAssetType?,
  val documentLength: Int?,
  val ageGroups: String?,
  val categories: List<Category?>?
) : GraphqlFragment {
  override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeInt(RESPONSE_FIELDS[1], id)
      writer.writeString(RESPONSE_FIELDS[2], title)
      writer.writeString(RESPONSE_FIELDS[3], thumbnailUrl)
      // The enum is written as its raw string, and a null type is written as null.
      writer.writeString(RESPONSE_FIELDS[4], type?.rawValue)
      writer.writeInt(RESPONSE_FIELDS[5], documentLength)
      writer.writeString(RESPONSE_FIELDS[6], ageGroups)
      // A null categories list leaves the lambda with nothing to write, and a null item hands a
      // null marshaller to writeObject.
      writer.writeList(RESPONSE_FIELDS[7], categories) { value, listItemWriter ->
        if (value != null) { for (value_ in value) {
            listItemWriter.writeObject(value_?.marshaller())
          }
        }
      }
    }

  /**
   * Returns null when categories is null, otherwise the list without null entries, so [a, null, b]
   * gives [a, b].
   */
  fun categoriesFilterNotNull() = categories?.filterNotNull()

  data class Category(
    val __typename: String = "LearningContentCategory",
    val id: Int?,
    val name: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
        writer.writeString(RESPONSE_FIELDS[0], __typename)
        writer.writeInt(RESPONSE_FIELDS[1], id)
        writer.writeString(RESPONSE_FIELDS[2], name)
      }

    companion object {
      private val RESPONSE_FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("id", "id", null, true, null),
        ResponseField.forString("name", "name", null, true, null)
      )

      /**
       * The !! throws if __typename is absent, which matches the field's non-optional flag, while
       * id and name may be null.
       */
      operator fun invoke(reader: ResponseReader): Category = reader.run {
          Category(
          __typename = reader.readString(RESPONSE_FIELDS[0])!!,
          id = readInt(RESPONSE_FIELDS[1]),
          name = readString(RESPONSE_FIELDS[2])
        )
        }

      @Suppress("UNCHECKED_CAST")
      fun Mapper(): ResponseFieldMapper<Category> = ResponseFieldMapper { invoke(it) }
    }
  }

  companion object {
    /**
     * Selects the same fields, in the same order, that RESPONSE_FIELDS reads and writes.
     */
    val FRAGMENT_DEFINITION: String = "fragment assetPreview on LearningContentAsset {\n" +
        "  __typename\n" +
        "  id\n" +
        "  title\n" +
        "  thumbnailUrl\n" +
        "  type\n" +
        "  documentLength\n" +
        "  ageGroups\n" +
        "  categories {\n" +
        "    __typename\n" +
        "    id\n" +
        "    name\n" +
        "  }\n" +
        "}"

    /**
     * invoke and marshaller refer to these entries by position, so reordering or inserting an
     * entry shifts every later lookup.
     */
    private val RESPONSE_FIELDS = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forInt("id", "id", null, true, null),
      ResponseField.forString("title", "title", null, true, null),
      ResponseField.forString("thumbnailUrl", "thumbnailUrl", null, true, null),
      ResponseField.forEnum("type", "type", null, true, null),
      ResponseField.forInt("documentLength", "documentLength", null, true, null),
      ResponseField.forString("ageGroups", "ageGroups", null, true, null),
      ResponseField.forList("categories", "categories", null, true, null)
    )

    operator fun invoke(reader: ResponseReader): AssetPreview = reader.run {
        AssetPreview(
        __typename = reader.readString(RESPONSE_FIELDS[0])!!,
        id = readInt(RESPONSE_FIELDS[1]),
        title = readString(RESPONSE_FIELDS[2]),
        thumbnailUrl = readString(RESPONSE_FIELDS[3]),
        type = readString(RESPONSE_FIELDS[4])?.let { LearningContentAssetType.safeValueOf(it) },
        documentLength = readInt(RESPONSE_FIELDS[5]),
        ageGroups = readString(RESPONSE_FIELDS[6]),
        categories = readList<Category>(RESPONSE_FIELDS[7]) {
          // Each list element is read as a nested object and built through Category.invoke.
          it.readObject<Category> { Category.invoke(it) }
        }
      )
      }

    @Suppress("UNCHECKED_CAST")
    fun Mapper(): ResponseFieldMapper<AssetPreview> = ResponseFieldMapper { invoke(it) }
  }
}
