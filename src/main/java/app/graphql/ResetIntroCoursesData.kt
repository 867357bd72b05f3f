package app.graphql

import app.api.ResponseBody

/**
 * Response root listing the intro courses the server reset.
 */
data class ResetIntroCoursesData(val resetIntroCourses: List<ResetCaldeLixResult>) : ResponseBody {
    override fun toString(): String {
        return "Data(resetIntroCourses=$resetIntroCourses)"
    }
}
