/*
 * Describes the variable-free userContentInfo query, which fetches a list of entries with each
 * entry's __typename and userInfo fragment fields. UserContentInfoListAdapter parses the reply
 * into UserContentInfoData. The class holds no state, so every instance compares equal and shares
 * one hash code.
 */
package app.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.adapter.UserContentInfoListAdapter

class UserContentInfoQuery : Query<UserContentInfoData> {
    override fun id(): String = "2fd98d5776c343c6aa41606788aa4dad0088e4b4f24457c87935ff30a334b422"
    override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()

    override fun name(): String = "userContentInfo"

    /**
     * For each content hash, the fragment selects progress and bookmark fields such as
     * position_seconds, is_finished and bookmarked_at.
     */
    override fun document(): String =
        "query userContentInfo { userContentInfo { __typename ...userInfo } }  fragment userInfo on UserContentInfo { hash is_finished bookmarked_at is_bookmark last_finished_at last_played_at position_seconds custom_name type }"

    override fun adapter(): Adapter<UserContentInfoData> = ObjectAdapter(UserContentInfoListAdapter, false)

    // The operation has no variables to write.
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    }

    /**
     * Exact class match, since there are no fields to compare.
     */
    override fun equals(other: Any?): Boolean =
        other != null && other.javaClass == UserContentInfoQuery::class.java

    override fun hashCode(): Int = UserContentInfoQuery::class.hashCode()
}
