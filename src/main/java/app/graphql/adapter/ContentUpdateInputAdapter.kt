/*
 * Converts a UserRecommendedContentForCaldeLix object with three required list fields to and from
 * JSON. fromJson dispatches each name by its index in RESPONSE_NAMES. The two content lists are
 * read element by element through buffered ObjectAdapters around ContentRefAdapter and
 * PartContentAdapter, whose rewind needs that buffering. The id list is read as plain strings.
 * toJson writes the three fields in a fixed order with the same adapter chains.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ListAdapter
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.PostDaySessionContent
import app.graphql.PostPartContent
import app.graphql.UserRecommendedContentForCaldeLix

object ContentUpdateInputAdapter : Adapter<UserRecommendedContentForCaldeLix> {
    /**
     * Each name's position is the number matched in fromJson: 0, 1 and 2, in this order.
     */
    val RESPONSE_NAMES = listOf("post_day_session_content", "post_part_content", "related_pack_ids")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): UserRecommendedContentForCaldeLix {
        var post_day_session_content: List<PostDaySessionContent>? = null
        var post_part_content: List<PostPartContent>? = null
        var related_pack_ids: List<String>? = null
        // Fields may arrive in any order. For example, the key "post_part_content" gives 1 and
        // fills post_part_content whether it comes first or last.
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // true buffers each element so that ContentRefAdapter can rewind within it.
                0 -> post_day_session_content = ListAdapter(ObjectAdapter(ContentRefAdapter, true)).fromJson(reader, customScalarAdapters)
                // PartContentAdapter also rewinds, so its elements are buffered the same way.
                1 -> post_part_content = ListAdapter(ObjectAdapter(PartContentAdapter, true)).fromJson(reader, customScalarAdapters)
                2 -> related_pack_ids = ListAdapter(StringAdapter).fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // All three lists are required. An empty array is accepted, but a missing field throws
        // NullPointerException here.
        return UserRecommendedContentForCaldeLix(
            post_day_session_content = post_day_session_content!!,
            post_part_content = post_part_content!!,
            related_pack_ids = related_pack_ids!!,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: UserRecommendedContentForCaldeLix,
    ) {
        // The write order is fixed, whatever order the fields were read in.
        writer.name("post_day_session_content")
        ListAdapter(ObjectAdapter(ContentRefAdapter, true)).toJson(writer, customScalarAdapters, value.post_day_session_content)

        writer.name("post_part_content")
        ListAdapter(ObjectAdapter(PartContentAdapter, true)).toJson(writer, customScalarAdapters, value.post_part_content)

        writer.name("related_pack_ids")
        ListAdapter(StringAdapter).toJson(writer, customScalarAdapters, value.related_pack_ids)
    }
}
