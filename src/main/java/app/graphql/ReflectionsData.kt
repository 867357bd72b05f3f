/*
 * Query result holding the single non-null reflections object, printed under the label Data.
 */
package app.graphql

import com.apollographql.apollo3.api.Query


data class ReflectionsData(
    val reflections: Reflections
) : Query.Data {
    override fun toString(): String {
        return "Data(reflections=$reflections)"
    }
}
