/*
 * Defines a GraphQL query that fetches one observation by its integer id under parentGuardian,
 * together with its children, media, contributors, learning outcomes, comments, feelings and
 * learning content assets. For the request, composeRequestBody sends the operation name, the
 * variables object built from id, and the query text or operation id, depending on its flags. For
 * the response, parse hands the bytes to the library parser, which calls responseFieldMapper(),
 * which leads to Data.invoke, then ParentGuardian, then Observation, then each list element's
 * factory. Each nested type keeps a private RESPONSE_FIELDS array whose indices its invoke reads
 * and its marshaller writes in the same order, and these must stay in step with the selection in
 * QUERY_DOCUMENT. The mapper classes and reader/writer objects at the end wrap these same
 * factories and list lambdas as reusable values.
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
import com.ralvinia.sputnik.fragment.AssetPreview
import com.ralvinia.sputnik.fragment.DocumentComment
import com.ralvinia.sputnik.fragment.ObservationContributor
import com.ralvinia.sputnik.type.CustomType
import okio.Buffer
import okio.BufferedSource
import okio.ByteString
import com.apollographql.apollo.api.internal.ResponseWriter

/**
 * The only constructor property is id, so two instances with the same id compare equal and hash
 * alike. The variables object takes no part in that comparison. Data is both the data type and the
 * wrapped type in the Query signature.
 */
data class GetObservationByIdWithContentQuery(
  val id: Int
) : Query<GetObservationByIdWithContentQuery.Data, GetObservationByIdWithContentQuery.Data, Operation.Variables> {
  /**
   * Returns the fixed companion constant, which does not depend on the id argument, so every
   * instance of this query shares it.
   */
  override fun operationId(): String = OPERATION_ID

  /**
   * The minified text from the companion, which includes the three fragment definitions that the
   * selection spreads.
   */
  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  /**
   * Returns the object built once per query instance below; both its value map and its marshaller
   * read this instance's id.
   */
  override fun variables(): Operation.Variables = variables

  /**
   * This overload parses with ScalarTypeAdapters.DEFAULT instead of adapters supplied by the
   * caller, which matters for the custom-scalar fields such as image and url.
   */
  override fun parse(source: BufferedSource): Response<Data> = parse(source, ScalarTypeAdapters.DEFAULT)

  /**
   * Passes the stream and this operation to the library parser, which reads the JSON body and
   * builds Data from its data object through responseFieldMapper().
   */
  override fun parse(source: BufferedSource, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> =
      SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters)

  override fun parse(byteString: ByteString): Response<Data> = parse(byteString, ScalarTypeAdapters.DEFAULT)

  /**
   * Writes the bytes into a fresh okio Buffer, which is a BufferedSource, so both ByteString
   * overloads end in the stream parser above.
   */
  override fun parse(byteString: ByteString, scalarTypeAdapters: ScalarTypeAdapters): Response<Data> = parse(Buffer().write(byteString), scalarTypeAdapters)

  /**
   * The default body carries no persisted-query extension (autoPersistQueries false) and includes
   * the full query text (withQueryDocument true).
   */
  override fun composeRequestBody(): ByteString = composeRequestBody(false, true, ScalarTypeAdapters.DEFAULT)

  override fun composeRequestBody(scalarTypeAdapters: ScalarTypeAdapters): ByteString =
      composeRequestBody(false, true, scalarTypeAdapters)

  /**
   * The composer writes the operation name and the variables from variables().marshaller().
   * Depending on the two flags, it also adds the query text and/or a persisted-query entry
   * carrying operationId().
   */
  override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean,
      scalarTypeAdapters: ScalarTypeAdapters): ByteString = OperationRequestBodyComposer.compose(
      operation = this@GetObservationByIdWithContentQuery,
      autoPersistQueries = autoPersistQueries,
      withQueryDocument = withQueryDocument,
      scalarTypeAdapters = scalarTypeAdapters
  )

  /**
   * Because the data type and the wrapped type are the same, the parsed object is returned
   * unchanged, and null stays null.
   */
  override fun wrapData(data: Data?): Data? = data

  /**
   * Entry point for parsing: the library applies this mapper to the response's data object, which
   * starts the Data, ParentGuardian, Observation chain.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = Data.Mapper()

  @Transient
  private val variables: Operation.Variables = object : Operation.Variables() {
    // The key "id" must match the variableName in ParentGuardian's observation argument map and
    // the $id declared in QUERY_DOCUMENT; for example, GetObservationByIdWithContentQuery(42)
    // yields {"id": 42}.
    override fun valueMap(): Map<String, Any?> = mutableMapOf<String, Any?>(
        "id" to id
    )

    // Writes id as an Int into the request's variables object, which fits the query's declaration
    // of $id as Int!, since id is a non-null Int here.
    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller.invoke {
      writer -> writer.writeInt("id", id)
    }
  }

  /**
   * Root of the response. Because parentGuardian is nullable, a response whose data.parentGuardian
   * is null still parses, with parentGuardian set to null.
   */
  data class Data(
    val parentGuardian: ParentGuardian?
  ) : Operation.Data {
    /**
     * Writes parentGuardian under the same ResponseField the reader uses; a null parentGuardian
     * passes a null marshaller to writeObject.
     */
    override fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeObject(RESPONSE_FIELDS[0],
      parentGuardian?.marshaller()) }

    companion object {
      /**
       * The arguments, in order, are the response key, the field name, no arguments, optional =
       * true (the value may be null) and no conditions.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forObject("parentGuardian",
      "parentGuardian",
      null,
      true,
      null))

      /**
       * Reads the nested object with ParentGuardian's factory; when the field is null, readObject
       * returns null and this Data holds null.
       */
      operator fun invoke(reader: ResponseReader): Data {
        val parentGuardian = reader.readObject<ParentGuardian>(RESPONSE_FIELDS[0]) { reader ->
          ParentGuardian(reader)
        }
        return Data(
          parentGuardian = parentGuardian
        )
      }

      /**
       * Wraps invoke as a ResponseFieldMapper, and responseFieldMapper() calls this for each parse
       * to get the root mapper.
       */
      fun Mapper(): ResponseFieldMapper<Data> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * The default __typename only applies when an instance is built by hand, because invoke always
   * passes the value read from the response.
   */
  data class ParentGuardian(
    val __typename: String = "ParentGuardian",
    val observation: Observation?
  ) {
    /**
     * Writes in the same index order as invoke reads: __typename at index 0, then observation at
     * index 1.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeObject(RESPONSE_FIELDS[1],
      observation?.marshaller()) }

    companion object {
      /**
       * __typename is declared non-optional (false) and observation optional. The observation
       * argument map refers to the operation variable named id instead of a literal value, so it
       * takes whatever id the query was built with.
       */
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename",
      "__typename",
      null,
      false,
      null),
              ResponseField.forObject("observation",
      "observation",
      mapOf("id" to mapOf("kind" to "Variable", "variableName" to "id")),
      true,
      null))

      operator fun invoke(reader: ResponseReader): ParentGuardian {
        // The !! turns a null or missing __typename into a NullPointerException, which aborts this
        // parse instead of yielding a partial object.
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // A null observation in the response comes back as null here and is stored as such.
        val observation = reader.readObject<Observation>(RESPONSE_FIELDS[1]) { reader ->
          Observation(reader)
        }
        return ParentGuardian(
          __typename = __typename,
          observation = observation
        )
      }

      fun Mapper(): ResponseFieldMapper<ParentGuardian> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * Every field except __typename is nullable. Each list allows both a null list and null
   * elements, matching the optional ResponseFields in the companion.
   */
  data class Observation(
    val __typename: String = "Observation",
    val title: String?,
    val description: String?,
    val id: Int?,
    val observationDate: String?,
    val observationTime: String?,
    val status: String?,
    val futurePlanning: String?,
    val children: List<Child?>?,
    val media: List<Medium?>?,
    val contributors: List<Contributor?>?,
    val learningOutcomes: List<LearningOutcome?>?,
    val comments: List<Comment?>?,
    val feelings: List<Feeling?>?,
    val learningContentAssets: List<LearningContentAsset?>?,
    val serviceFkey: String?
  ) {
    /**
     * Writes the sixteen fields in the index order invoke reads them. Each list lambda writes one
     * object per element, passes a null marshaller for a null element and writes no items for a
     * null list.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeString(RESPONSE_FIELDS[1], title)
      it.writeString(RESPONSE_FIELDS[2], description)
      it.writeInt(RESPONSE_FIELDS[3], id)
      it.writeString(RESPONSE_FIELDS[4], observationDate)
      it.writeString(RESPONSE_FIELDS[5], observationTime)
      it.writeString(RESPONSE_FIELDS[6], status)
      it.writeString(RESPONSE_FIELDS[7], futurePlanning)
      it.writeList(RESPONSE_FIELDS[8], children) { value, listItemWriter -> value?.forEach { value -> listItemWriter.writeObject(value?.marshaller()) } }
      it.writeList(RESPONSE_FIELDS[9], media) { value, listItemWriter -> value?.forEach { value -> listItemWriter.writeObject(value?.marshaller()) } }
      it.writeList(RESPONSE_FIELDS[10], contributors) { value, listItemWriter -> value?.forEach { value -> listItemWriter.writeObject(value?.marshaller()) } }
      it.writeList(RESPONSE_FIELDS[11], learningOutcomes) { value, listItemWriter -> value?.forEach { value -> listItemWriter.writeObject(value?.marshaller()) } }
      it.writeList(RESPONSE_FIELDS[12], comments) { value, listItemWriter -> value?.forEach { value -> listItemWriter.writeObject(value?.marshaller()) } }
      it.writeList(RESPONSE_FIELDS[13], feelings) { value, listItemWriter -> value?.forEach { value -> listItemWriter.writeObject(value?.marshaller()) } }
      it.writeList(RESPONSE_FIELDS[14], learningContentAssets) { value, listItemWriter -> value?.forEach { value -> listItemWriter.writeObject(value?.marshaller()) } }
      it.writeString(RESPONSE_FIELDS[15], serviceFkey) }

    /**
     * These FilterNotNull helpers drop null elements but keep a null list as null, so callers can
     * still tell an absent list from an empty one; for example, [a, null, b] becomes [a, b].
     */
    fun childrenFilterNotNull(): List<Child>? = children?.filterNotNull()

    fun mediaFilterNotNull(): List<Medium>? = media?.filterNotNull()

    fun contributorsFilterNotNull(): List<Contributor>? = contributors?.filterNotNull()

    fun learningOutcomesFilterNotNull(): List<LearningOutcome>? = learningOutcomes?.filterNotNull()

    fun commentsFilterNotNull(): List<Comment>? = comments?.filterNotNull()

    fun feelingsFilterNotNull(): List<Feeling>? = feelings?.filterNotNull()

    fun learningContentAssetsFilterNotNull(): List<LearningContentAsset>? =
        learningContentAssets?.filterNotNull()

    companion object {
      // Indices 0 to 15 are shared by marshaller and invoke, so inserting or reordering a field
      // means updating both, and the QUERY_DOCUMENT selection, together. Every field except
      // __typename is optional.
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename",
      "__typename",
      null,
      false,
      null),
              ResponseField.forString("title", "title", null, true, null),
              ResponseField.forString("description", "description", null, true, null),
              ResponseField.forInt("id", "id", null, true, null),
              ResponseField.forString("observationDate", "observationDate", null, true, null),
              ResponseField.forString("observationTime", "observationTime", null, true, null),
              ResponseField.forString("status", "status", null, true, null),
              ResponseField.forString("futurePlanning", "futurePlanning", null, true, null),
              ResponseField.forList("children", "children", null, true, null),
              ResponseField.forList("media", "media", null, true, null),
              ResponseField.forList("contributors", "contributors", null, true, null),
              ResponseField.forList("learningOutcomes", "learningOutcomes", null, true, null),
              ResponseField.forList("comments", "comments", null, true, null),
              ResponseField.forList("feelings", "feelings", null, true, null),
              ResponseField.forList("learningContentAssets", "learningContentAssets", null, true, null),
              ResponseField.forString("serviceFkey", "serviceFkey", null, true, null))

      // Reads the scalars first, then each list. readList gives null for a null field, and each
      // item goes through readObject into the element type's factory, so a null element stays null
      // in the list.
      operator fun invoke(reader: ResponseReader): Observation {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val title = reader.readString(RESPONSE_FIELDS[1])
        val description = reader.readString(RESPONSE_FIELDS[2])
        val id = reader.readInt(RESPONSE_FIELDS[3])
        val observationDate = reader.readString(RESPONSE_FIELDS[4])
        val observationTime = reader.readString(RESPONSE_FIELDS[5])
        val status = reader.readString(RESPONSE_FIELDS[6])
        val futurePlanning = reader.readString(RESPONSE_FIELDS[7])
        val children = reader.readList<Child>(RESPONSE_FIELDS[8]) { reader ->
          reader.readObject { reader ->
            Child.invoke(reader)
          }
        }
        val media = reader.readList<Medium>(RESPONSE_FIELDS[9]) { reader ->
          reader.readObject { reader ->
            Medium.invoke(reader)
          }
        }
        val contributors = reader.readList<Contributor>(RESPONSE_FIELDS[10]) { reader ->
          reader.readObject { reader ->
            Contributor.invoke(reader)
          }
        }
        val learningOutcomes = reader.readList<LearningOutcome>(RESPONSE_FIELDS[11]) { reader ->
          reader.readObject { reader ->
            LearningOutcome.invoke(reader)
          }
        }
        val comments = reader.readList<Comment>(RESPONSE_FIELDS[12]) { reader ->
          reader.readObject { reader ->
            Comment.invoke(reader)
          }
        }
        val feelings = reader.readList<Feeling>(RESPONSE_FIELDS[13]) { reader ->
          reader.readObject { reader ->
            Feeling.invoke(reader)
          }
        }
        val learningContentAssets =
            reader.readList<LearningContentAsset>(RESPONSE_FIELDS[14]) { reader ->
              reader.readObject { reader ->
                LearningContentAsset.invoke(reader)
              }
            }
        // serviceFkey is read last, at index 15, matching its position at the end of the
        // selection.
        val serviceFkey = reader.readString(RESPONSE_FIELDS[15])
        return Observation(
          __typename = __typename,
          title = title,
          description = description,
          id = id,
          observationDate = observationDate,
          observationTime = observationTime,
          status = status,
          futurePlanning = futurePlanning,
          children = children,
          media = media,
          contributors = contributors,
          learningOutcomes = learningOutcomes,
          comments = comments,
          feelings = feelings,
          learningContentAssets = learningContentAssets,
          serviceFkey = serviceFkey
        )
      }

      fun Mapper(): ResponseFieldMapper<Observation> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * image is a custom scalar typed Any; its runtime type depends on the adapter for
   * CustomType.SIGNEDMEDIA in the ScalarTypeAdapters used for parsing, so callers must cast it.
   */
  data class Child(
    val __typename: String = "SimpleChild",
    val fkey: String?,
    val firstName: String?,
    val lastName: String?,
    val image: Any?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeString(RESPONSE_FIELDS[1], fkey)
      it.writeString(RESPONSE_FIELDS[2], firstName)
      it.writeString(RESPONSE_FIELDS[3], lastName)
      // The cast holds because RESPONSE_FIELDS[4] is built with forCustomType, which produces a
      // CustomTypeField; switching that entry to another factory would make this cast throw
      // ClassCastException.
      it.writeCustom(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField, image) }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename",
      "__typename",
      null,
      false,
      null),
              ResponseField.forString("fkey", "fkey", null, true, null),
              ResponseField.forString("firstName", "firstName", null, true, null),
              ResponseField.forString("lastName", "lastName", null, true, null),
              ResponseField.forCustomType("image", "image", null, true, CustomType.SIGNEDMEDIA,
              null))

      operator fun invoke(reader: ResponseReader): Child {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val fkey = reader.readString(RESPONSE_FIELDS[1])
        val firstName = reader.readString(RESPONSE_FIELDS[2])
        val lastName = reader.readString(RESPONSE_FIELDS[3])
        // Same cast as in marshaller; the reader decodes the raw value through the adapter
        // registered for SIGNEDMEDIA.
        val image = reader.readCustomType<Any>(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField)
        return Child(
          __typename = __typename,
          fkey = fkey,
          firstName = firstName,
          lastName = lastName,
          image = image
        )
      }

      fun Mapper(): ResponseFieldMapper<Child> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * url and thumbUrl use the same SIGNEDMEDIA custom type as Child.image. liked is a nullable
   * Boolean, so null means the response carried no value.
   */
  data class Medium(
    val __typename: String = "ObservationMedia",
    val id: Int?,
    val mimeType: String?,
    val url: Any?,
    val thumbUrl: Any?,
    val liked: Boolean?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeInt(RESPONSE_FIELDS[1], id)
      it.writeString(RESPONSE_FIELDS[2], mimeType)
      it.writeCustom(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField, url)
      it.writeCustom(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField, thumbUrl)
      it.writeBoolean(RESPONSE_FIELDS[5], liked) }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename",
      "__typename",
      null,
      false,
      null),
              ResponseField.forInt("id", "id", null, true, null),
              ResponseField.forString("mimeType", "mimeType", null, true, null),
              ResponseField.forCustomType("url", "url", null, true, CustomType.SIGNEDMEDIA, null),
              ResponseField.forCustomType("thumbUrl", "thumbUrl", null, true, CustomType.SIGNEDMEDIA,
              null),
              ResponseField.forBoolean("liked", "liked", null, true, null))

      /**
       * Reads indices 0 to 5 in order; both URL fields go through the custom-type adapter and need
       * the same CustomTypeField cast.
       */
      operator fun invoke(reader: ResponseReader): Medium {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val id = reader.readInt(RESPONSE_FIELDS[1])
        val mimeType = reader.readString(RESPONSE_FIELDS[2])
        val url = reader.readCustomType<Any>(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField)
        val thumbUrl = reader.readCustomType<Any>(RESPONSE_FIELDS[4] as ResponseField.CustomTypeField)
        val liked = reader.readBoolean(RESPONSE_FIELDS[5])
        return Medium(
          __typename = __typename,
          id = id,
          mimeType = mimeType,
          url = url,
          thumbUrl = thumbUrl,
          liked = liked
        )
      }

      fun Mapper(): ResponseFieldMapper<Medium> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * Holds only __typename directly. Every other field lives in the ObservationContributor
   * fragment, which is read from this same JSON object, not from a nested one.
   */
  data class Contributor(
    val __typename: String = "ObservationContributor",
    val fragments: Fragments
  ) {
    /**
     * Writes __typename, then lets the fragment write its own fields into the same writer, so the
     * output is one flat object, as in the response.
     */
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      fragments.marshaller().marshal(it)
    }

    /**
     * Wraps the single fragment this selection spreads. Because observationContributor is
     * non-null, the fragment has to parse successfully for a Contributor to exist.
     */
    data class Fragments(
      val observationContributor: ObservationContributor
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
        it.writeFragment(observationContributor.marshaller()) }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forFragment("__typename",
        "__typename",
        null))

        operator fun invoke(reader: ResponseReader): Fragments {
          // The fragment is read through the __typename field, and the !! makes a null result
          // abort the parse with a NullPointerException.
          val observationContributor =
              reader.readFragment<com.ralvinia.sputnik.fragment.ObservationContributor>(RESPONSE_FIELDS[0]) { reader ->
            ObservationContributor(reader)
          }!!
          return Fragments(
            observationContributor = observationContributor
          )
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { invoke(it) }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename",
      "__typename",
      null,
      false,
      null),
              ResponseField.forString("__typename", "__typename", null, false, null))

      operator fun invoke(reader: ResponseReader): Contributor {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // Fragments.invoke receives the same reader, so the fragment's fields come from the
        // current contributor object, read after __typename as in the query selection.
        val fragments = Fragments.invoke(reader)
        return Contributor(
          __typename = __typename,
          fragments = fragments
        )
      }

      fun Mapper(): ResponseFieldMapper<Contributor> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * A plain selection with no fragment, holding id and name, both nullable.
   */
  data class LearningOutcome(
    val __typename: String = "LearningFrameworkOutcome",
    val id: Int?,
    val name: String?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeInt(RESPONSE_FIELDS[1], id)
      it.writeString(RESPONSE_FIELDS[2], name) }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename",
      "__typename",
      null,
      false,
      null),
              ResponseField.forInt("id", "id", null, true, null),
              ResponseField.forString("name", "name", null, true, null))

      operator fun invoke(reader: ResponseReader): LearningOutcome {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val id = reader.readInt(RESPONSE_FIELDS[1])
        val name = reader.readString(RESPONSE_FIELDS[2])
        return LearningOutcome(
          __typename = __typename,
          id = id,
          name = name
        )
      }

      fun Mapper(): ResponseFieldMapper<LearningOutcome> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * Same shape as Contributor, with the DocumentComment fragment supplying every field beyond
   * __typename.
   */
  data class Comment(
    val __typename: String = "Comment",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      // As with Contributor, the fragment's fields are written into this comment's writer, not
      // into a nested object.
      fragments.marshaller().marshal(it)
    }

    data class Fragments(
      val documentComment: DocumentComment
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
        it.writeFragment(documentComment.marshaller()) }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forFragment("__typename",
        "__typename",
        null))

        operator fun invoke(reader: ResponseReader): Fragments {
          // Aborts the parse with a NullPointerException if the fragment reader returns null,
          // because documentComment is non-null.
          val documentComment =
              reader.readFragment<com.ralvinia.sputnik.fragment.DocumentComment>(RESPONSE_FIELDS[0]) { reader ->
            DocumentComment(reader)
          }!!
          return Fragments(
            documentComment = documentComment
          )
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { invoke(it) }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename",
      "__typename",
      null,
      false,
      null),
              ResponseField.forString("__typename", "__typename", null, false, null))

      operator fun invoke(reader: ResponseReader): Comment {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // Reads the DocumentComment fragment from the same reader, after __typename.
        val fragments = Fragments.invoke(reader)
        return Comment(
          __typename = __typename,
          fragments = fragments
        )
      }

      fun Mapper(): ResponseFieldMapper<Comment> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * url here is an ASSETURL custom scalar, unlike the SIGNEDMEDIA URLs on Medium and Child, so it
   * is decoded through a different adapter.
   */
  data class Feeling(
    val __typename: String = "ObservationFeeling",
    val id: Int?,
    val name: String?,
    val url: Any?
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeInt(RESPONSE_FIELDS[1], id)
      it.writeString(RESPONSE_FIELDS[2], name)
      it.writeCustom(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField, url) }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename",
      "__typename",
      null,
      false,
      null),
              ResponseField.forInt("id", "id", null, true, null),
              ResponseField.forString("name", "name", null, true, null),
              ResponseField.forCustomType("url", "url", null, true, CustomType.ASSETURL, null))

      operator fun invoke(reader: ResponseReader): Feeling {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val id = reader.readInt(RESPONSE_FIELDS[1])
        val name = reader.readString(RESPONSE_FIELDS[2])
        // The cast holds because index 3 is built with forCustomType and CustomType.ASSETURL.
        val url = reader.readCustomType<Any>(RESPONSE_FIELDS[3] as ResponseField.CustomTypeField)
        return Feeling(
          __typename = __typename,
          id = id,
          name = name,
          url = url
        )
      }

      fun Mapper(): ResponseFieldMapper<Feeling> = ResponseFieldMapper { invoke(it) }
    }
  }

  /**
   * Same shape as Contributor and Comment, with the AssetPreview fragment supplying the fields.
   */
  data class LearningContentAsset(
    val __typename: String = "LearningContentAsset",
    val fragments: Fragments
  ) {
    fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      fragments.marshaller().marshal(it)
    }

    data class Fragments(
      val assetPreview: AssetPreview
    ) {
      fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller {
        it.writeFragment(assetPreview.marshaller()) }

      companion object {
        private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forFragment("__typename",
        "__typename",
        null))

        operator fun invoke(reader: ResponseReader): Fragments {
          // The !! makes a null fragment result abort the parse, since assetPreview is non-null.
          val assetPreview =
              reader.readFragment<com.ralvinia.sputnik.fragment.AssetPreview>(RESPONSE_FIELDS[0]) { reader ->
            AssetPreview(reader)
          }!!
          return Fragments(
            assetPreview = assetPreview
          )
        }

        fun Mapper(): ResponseFieldMapper<Fragments> = ResponseFieldMapper { invoke(it) }
      }
    }

    companion object {
      private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(ResponseField.forString("__typename",
      "__typename",
      null,
      false,
      null),
              ResponseField.forString("__typename", "__typename", null, false, null))

      operator fun invoke(reader: ResponseReader): LearningContentAsset {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // Reads the fragment from the same reader after __typename, so AssetPreview's fields come
        // from this asset's own object.
        val fragments = Fragments.invoke(reader)
        return LearningContentAsset(
          __typename = __typename,
          fragments = fragments
        )
      }

      fun Mapper(): ResponseFieldMapper<LearningContentAsset> = ResponseFieldMapper { invoke(it) }
    }
  }

  companion object {
    /**
     * A fixed identifier for this query text; the request composer includes it when
     * autoPersistQueries is true, and it does not vary with the id variable.
     */
    const val OPERATION_ID: String =
        "11d736a0aaf7cdd9174d34edb678ef1b349cea1ea5a828ab40c6d6ead026d6b2"

    /**
     * trimMargin strips each line up to and including its leading |. ${'$'} yields a literal $ so
     * the raw string does not treat $id as a Kotlin template. minify then collapses whitespace,
     * and the fragment definitions follow the query so each ... spread resolves.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
          """
        |query getObservationByIdWithContent(${'$'}id: Int!) {
        |  parentGuardian {
        |    __typename
        |    observation(id: ${'$'}id) {
        |      __typename
        |      title
        |      description
        |      id
        |      observationDate
        |      observationTime
        |      status
        |      futurePlanning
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
        |        ...observationContributor
        |      }
        |      learningOutcomes {
        |        __typename
        |        id
        |        name
        |      }
        |      comments {
        |        __typename
        |        ...documentComment
        |      }
        |      feelings {
        |        __typename
        |        id
        |        name
        |        url
        |      }
        |      learningContentAssets {
        |        __typename
        |        ...assetPreview
        |      }
        |      serviceFkey
        |    }
        |  }
        |}
        |fragment observationContributor on ObservationContributor {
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
        """.trimMargin()
          )

    /**
     * Must equal the name after query in QUERY_DOCUMENT, because it is sent as the operation name
     * in the request body.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "getObservationByIdWithContent"
    }
  }

  /**
   * Stateless adapter exposing Child's reader factory as a ResponseFieldMapper.
   */
  class ChildFieldMapper : ResponseFieldMapper<Child> {
      /**
       * Gives the same result as Child.Mapper(), since both end in Child.invoke on the given
       * reader.
       */
      override fun map(responseReader: ResponseReader): Child = Child.invoke(responseReader)
  }

  /**
   * Stateless adapter exposing Comment's reader factory as a ResponseFieldMapper.
   */
  class CommentFieldMapper : ResponseFieldMapper<Comment> {
      /**
       * Reads __typename and then the DocumentComment fragment from the same reader, exactly as
       * Comment.invoke does.
       */
      override fun map(responseReader: ResponseReader): Comment = Comment.invoke(responseReader)
  }

  /**
   * Maps Comment.Fragments, the nested fragment holder, apart from Comment itself; holds no state.
   */
  class CommentFragmentsFieldMapper : ResponseFieldMapper<Comment.Fragments> {
      /**
       * Reads only the fragment, not the comment's __typename, and throws the same
       * NullPointerException as Comment.Fragments.invoke when the fragment is null.
       */
      override fun map(responseReader: ResponseReader): Comment.Fragments =
              Comment.Fragments.invoke(responseReader)
  }

  /**
   * Same per-element logic as the comments lambda in Observation.marshaller, held as a function
   * object that writeList can take.
   */
  internal object CommentsWriter : (List<GetObservationByIdWithContentQuery.Comment?>?, ResponseWriter.ListItemWriter) ->
      Unit {
    override fun invoke(value: List<GetObservationByIdWithContentQuery.Comment?>?, listItemWriter: ResponseWriter.ListItemWriter): Unit
        {
      // A null list writes no items; a null element passes a null marshaller.
      value?.forEach { listItemWriter.writeObject(it?.marshaller()) }
    }
  }

  /**
   * Stateless adapter exposing Contributor's reader factory as a ResponseFieldMapper; no per-call
   * state.
   */
  class ContributorFieldMapper : ResponseFieldMapper<Contributor> {
      override fun map(responseReader: ResponseReader): Contributor =
              Contributor.invoke(responseReader)
  }

  /**
   * Maps Contributor.Fragments, the nested fragment holder, apart from Contributor itself; holds no
   * state.
   */
  class ContributorFragmentsFieldMapper :
          ResponseFieldMapper<Contributor.Fragments> {
      override fun map(responseReader: ResponseReader): Contributor.Fragments =
              Contributor.Fragments.invoke(responseReader)
  }

  /**
   * Same logic for contributors; each element writes its __typename and then its
   * ObservationContributor fragment through its own marshaller.
   */
  internal object ContributorsWriter : (List<GetObservationByIdWithContentQuery.Contributor?>?,
      ResponseWriter.ListItemWriter) -> Unit {
    override fun invoke(value: List<GetObservationByIdWithContentQuery.Contributor?>?,
        listItemWriter: ResponseWriter.ListItemWriter): Unit {
      // A null list writes no items; a null element passes a null marshaller.
      value?.forEach { listItemWriter.writeObject(it?.marshaller()) }
    }
  }

  /**
   * Stateless adapter exposing the query's Data factory as a ResponseFieldMapper.
   */
  class DataFieldMapper : ResponseFieldMapper<Data> {
      /**
       * Gives the same result as Data.Mapper() and DataMapper, because all three call Data.invoke.
       */
      override fun map(responseReader: ResponseReader): Data = Data.invoke(responseReader)
  }

  /**
   * Root mapper for the response; delegates parsing to the Data.invoke factory.
   */
  class DataMapper : ResponseFieldMapper<GetObservationByIdWithContentQuery.Data> {
    /**
     * Reads parentGuardian and, through it, the nested observation, just as DataFieldMapper does.
     */
    override fun map(responseReader: ResponseReader): GetObservationByIdWithContentQuery.Data =
        GetObservationByIdWithContentQuery.Data.invoke(responseReader)
  }

  /**
   * Same per-element logic as the feelings lambda in Observation.marshaller.
   */
  internal object FeelingsWriter : (List<GetObservationByIdWithContentQuery.Feeling?>?, ResponseWriter.ListItemWriter) ->
      Unit {
    override fun invoke(value: List<GetObservationByIdWithContentQuery.Feeling?>?, listItemWriter: ResponseWriter.ListItemWriter): Unit {
      // A null list writes no items; a null element passes a null marshaller.
      value?.forEach { listItemWriter.writeObject(it?.marshaller()) }
    }
  }

  /**
   * Stateless adapter exposing LearningOutcome's reader factory as a ResponseFieldMapper; no
   * per-call state.
   */
  class LearningOutcomeFieldMapper : ResponseFieldMapper<LearningOutcome> {
      /**
       * Equivalent to LearningOutcome.Mapper(), reading __typename, id and name in index order.
       */
      override fun map(responseReader: ResponseReader): LearningOutcome =
              LearningOutcome.invoke(responseReader)
  }

  /**
   * Wraps LearningOutcome.invoke as a function value where a reader is expected.
   */
  internal object LearningOutcomeReader : (ResponseReader) -> GetObservationByIdWithContentQuery.LearningOutcome {
    /**
     * Unlike LearningOutcomeFieldMapper, this is a plain Kotlin function type, so it can be passed
     * wherever a lambda taking a ResponseReader is expected, such as readObject.
     */
    override fun invoke(reader: ResponseReader): GetObservationByIdWithContentQuery.LearningOutcome =
        GetObservationByIdWithContentQuery.LearningOutcome.invoke(reader)
  }

  /**
   * Same per-element logic as the learningOutcomes lambda in Observation.marshaller.
   */
  internal object LearningOutcomesWriter : (List<GetObservationByIdWithContentQuery.LearningOutcome?>?,
      ResponseWriter.ListItemWriter) -> Unit {
    override fun invoke(value: List<GetObservationByIdWithContentQuery.LearningOutcome?>?,
        listItemWriter: ResponseWriter.ListItemWriter): Unit {
      // A null list writes no items; a null element passes a null marshaller.
      value?.forEach { listItemWriter.writeObject(it?.marshaller()) }
    }
  }

  /**
   * Each list element is a nested object, parsed by the single-object Medium reader.
   */
  internal object MediaReader : (ResponseReader.ListItemReader) -> GetObservationByIdWithContentQuery.Medium {
    /**
     * Takes a list-item reader, not a field reader. readObject opens the element's object and
     * passes its reader to MediumReader, which ends in Medium.invoke, the same path as the media
     * item lambda in Observation.invoke.
     */
    override fun invoke(reader: ResponseReader.ListItemReader): GetObservationByIdWithContentQuery.Medium =
        reader.readObject<GetObservationByIdWithContentQuery.Medium> {
      MediumReader.invoke(it)
    }
  }

  /**
   * Stateless adapter exposing Medium's reader factory as a ResponseFieldMapper.
   */
  class MediumFieldMapper : ResponseFieldMapper<Medium> {
      /**
       * Equivalent to Medium.Mapper(), reading the six fields in index order.
       */
      override fun map(responseReader: ResponseReader): Medium = Medium.invoke(responseReader)
  }

  /**
   * Wraps Medium.invoke as a function value where a reader is expected.
   */
  internal object MediumReader : (ResponseReader) -> GetObservationByIdWithContentQuery.Medium {
    /**
     * The single-object step that MediaReader calls for each list element.
     */
    override fun invoke(reader: ResponseReader): GetObservationByIdWithContentQuery.Medium =
        GetObservationByIdWithContentQuery.Medium.invoke(reader)
  }

  /**
   * Exposes ParentGuardian parsing through ResponseFieldMapper by delegating to its invoke factory.
   */
  class ParentGuardianMapper : ResponseFieldMapper<GetObservationByIdWithContentQuery.ParentGuardian> {
    /**
     * Equivalent to ParentGuardian.Mapper(); it reads __typename and then the observation selected
     * with the id variable.
     */
    override fun map(responseReader: ResponseReader): GetObservationByIdWithContentQuery.ParentGuardian =
        GetObservationByIdWithContentQuery.ParentGuardian.invoke(responseReader)
  }
}
