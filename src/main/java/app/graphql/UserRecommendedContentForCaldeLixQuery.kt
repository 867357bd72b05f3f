/*
 * Describes the userRecommendedContentForCaldeLix GraphQL query, which takes no variables. It
 * returns post_day_session_content and post_part_content (each as hash, title and description
 * through caldeLixPostContentFragment) plus related_pack_ids. UserRecommendedContentAdapter reads
 * the reply into UserRecommendedContentForCaldeLixData.
 */
package app.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.adapter.UserRecommendedContentAdapter

class UserRecommendedContentForCaldeLixQuery : Query<UserRecommendedContentForCaldeLixData> {
    override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()

    override fun name(): String = "userRecommendedContentForCaldeLix"

    override fun document(): String =
        "query userRecommendedContentForCaldeLix { userRecommendedContentForCaldeLix { post_day_session_content { __typename ...caldeLixPostContentFragment } post_part_content { __typename ...caldeLixPostContentFragment } related_pack_ids } }  fragment caldeLixPostContentFragment on CaldeLixPostContent { hash title description }"

    override fun id(): String =
        "db25dc494fc1ed70147599a05b244cc9ad4940d9848e7d39e070c452d95c5dbc"

    /**
     * Left empty because the document declares no variables, so nothing is written.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    }

    override fun adapter(): Adapter<UserRecommendedContentForCaldeLixData> = ObjectAdapter(UserRecommendedContentAdapter, false)

    /**
     * With no state, any two instances of this class are equal, and hashCode uses the class's
     * hash, so equal instances always hash alike.
     */
    override fun equals(other: Any?): Boolean = other != null && other::class.java == this::class.java

    override fun hashCode(): Int = this::class.hashCode()
}
