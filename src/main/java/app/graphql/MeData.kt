/*
 * Wraps the me result as query data, which toString labels Query.Data.
 */
package app.graphql

import com.apollographql.apollo3.api.Query


data class MeData(
    val me: Me
): Query.Data {
    override fun toString(): String = "Query.Data(me=$me)"
}
