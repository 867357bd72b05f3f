package app.graphql.adapter

import hh.a
import hh.c_2
import hh.i_2
import lh.d_2
import lh.e_2
import app.graphql.PostDaySessionContent
import app.graphql.PostPartContent
import app.graphql.UserRecommendedContentForCaldeLix

/**
 * All three keys are required; any one missing throws at the !! below.
 */
object ContentUpdateInputAdapter : a<UserRecommendedContentForCaldeLix> {
    /**
     * The index of each name here is the case number matched in the read loop, so order matters.
     */
    val RESPONSE_NAMES = listOf("post_day_session_content", "post_part_content", "related_pack_ids")

    override fun e(
        reader: d_2,
        customScalarAdapters: i_2,
    ): UserRecommendedContentForCaldeLix {
        var post_day_session_content: List<PostDaySessionContent>? = null
        var post_part_content: List<PostPartContent>? = null
        var related_pack_ids: List<String>? = null
        loop@ while (true) {
            when (reader.I0(RESPONSE_NAMES)) {
                // Elements pass true to c_2.c, unlike the single-key list adapters, which pass
                // false; element type fields live in the same object.
                0 -> post_day_session_content = c_2.a(c_2.c(ContentRefAdapter, true)).a(reader, customScalarAdapters)
                1 -> post_part_content = c_2.a(c_2.c(PartContentAdapter, true)).a(reader, customScalarAdapters)
                // related_pack_ids is a plain non-null string list without an object adapter.
                2 -> related_pack_ids = c_2.a(c_2.a).a(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        return UserRecommendedContentForCaldeLix(
            postDaySessionContent = post_day_session_content!!,
            postPartContent = post_part_content!!,
            relatedPackIds = related_pack_ids!!,
        )
    }

    override fun b(
        writer: e_2,
        customScalarAdapters: i_2,
        value: UserRecommendedContentForCaldeLix,
    ) {
        // Write order follows RESPONSE_NAMES; each key is written once.
        writer.S0("post_day_session_content")
        c_2.a(c_2.c(ContentRefAdapter, true)).d(writer, customScalarAdapters, value.postDaySessionContent)

        writer.S0("post_part_content")
        c_2.a(c_2.c(PartContentAdapter, true)).d(writer, customScalarAdapters, value.postPartContent)

        writer.S0("related_pack_ids")
        c_2.a(c_2.a).d(writer, customScalarAdapters, value.relatedPackIds)
    }
}
