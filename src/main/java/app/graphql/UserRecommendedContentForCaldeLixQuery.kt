package app.graphql

import app.core.z_2
import app.graphql.adapter.UserRecommendedContentAdapter
import hh.c_2
import hh.i_2
import hh.x_2
import lh.e_2

/**
 * Takes no variables, so every instance sends the identical request.
 */
class UserRecommendedContentForCaldeLixQuery : x_2 {
    override fun name(): String = "userRecommendedContentForCaldeLix"

    override fun c(): String =
        "query userRecommendedContentForCaldeLix { userRecommendedContentForCaldeLix { post_day_session_content { __typename ...caldeLixPostContentFragment } post_part_content { __typename ...caldeLixPostContentFragment } related_pack_ids } }  fragment caldeLixPostContentFragment on CaldeLixPostContent { hash title description }"

    override fun b(): String =
        "db25dc494fc1ed70147599a05b244cc9ad4940d9848e7d39e070c452d95c5dbc"

    /**
     * Empty because the document declares no variables.
     */
    override fun d(writer: e_2, customScalarAdapters: i_2) {
    }

    override fun a(): z_2 = c_2.c(UserRecommendedContentAdapter, false)

    /**
     * With no fields, any two instances of this class count as equal, which keeps caching and
     * dedup keys stable.
     */
    override fun equals(other: Any?): Boolean = other != null && other::class.java == this::class.java

    override fun hashCode(): Int = this::class.hashCode()
}
