/*
 * Describes the single-course query for Apollo: the document text with its four fragments, the
 * adapter that parses the response into PayloadDto, and the one variable, id, written in
 * serializeVariables. Because this is a data class, two queries for the same id are equal.
 */
package app.graphql

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.adapter.CourseAdapter

/**
 * One course by its id, with the fields of courseFragment (as the content query selects them).
 */
data class CourseQuery(
    val id: String
) : Query<PayloadDto> {

    /**
     * Passing false leaves the response unbuffered, so CourseAdapter reads the fields in the order
     * they stream in.
     */
    override fun adapter() = ObjectAdapter(CourseAdapter, false)

    override fun id(): String = "5642a8ee6f69bdc4e085f20e9a7b1f37eedb4732952b143572e5858c44b5bc0e"

    /**
     * The variable $id is declared ID! here but written with StringAdapter below, because an ID
     * travels as a JSON string.
     */
    override fun document(): String = "query course(\$id: ID!) { course(id: \$id) { __typename ...courseFragment } }  fragment courseFragment on Course { id title subtitle description is_free is_unlocked audio { __typename ...audioFragment } image { __typename ...imageFragment } head_image { __typename ...imageFragment } type hash shareable created_at updated_at summary ephemeral background_sounds_embedded new_until packs_info { pack_hash is_primary_pack } persons_info { person_id type } background_color clips { __typename ...clipFragment } pre_session_settings tags_info { tag_id type } }  fragment clipFragment on Clip { id category description end_time_ms start_time_ms title created_at }  fragment imageFragment on Image { url thumbnails { thumb_x1 } }  fragment audioFragment on Audio { id length url url_hls extend_timestamp }"

    override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()

    override fun name(): String = "course"

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // CourseQuery("42") adds the pair "id": "42" to the variables object.
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, id)
    }
}
