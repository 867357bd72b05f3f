/*
 * Mutation result holding the resetIntroCourses list of ResetCaldeLixResult entries, each carrying
 * only an id.
 */
package app.graphql

import com.apollographql.apollo3.api.Mutation


data class ResetIntroCoursesData(val resetIntroCourses: List<ResetCaldeLixResult>) : Mutation.Data {
    override fun toString(): String {
        return "Data(resetIntroCourses=$resetIntroCourses)"
    }
}
