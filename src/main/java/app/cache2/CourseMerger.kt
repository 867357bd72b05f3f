/*
 * Rebuilds a base course list in its original order and length, replacing each course with the
 * course of the same id from the first argument list, or else from the second. A course found in
 * neither list stays as it is.
 */
package app.cache2

import app.course3.CourseDataModel

class CourseMerger(
    private val courses: List<CourseDataModel>,
    private val kind: Int,
) : Function2<Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any {
        val map1 = (p1 as List<CourseDataModel>).mapKeysAndValues()

        val map2 = (p2 as List<CourseDataModel>).mapKeysAndValues()

        val list = ArrayList<CourseDataModel>(this.courses.size)
        val iterator = this.courses.iterator()
        while (iterator.hasNext()) {
            val base = iterator.next()
            // The first list takes priority: if id 5 appears in both lists, the course from the
            // first list is used.
            val matched = map1[base.id] ?: map2[base.id] ?: base
            list.add(matched)
        }
        return list
    }

    // Indexes the courses by id; a later course with the same id replaces an earlier one.
    private fun List<CourseDataModel>.mapKeysAndValues(): Map<Any?, CourseDataModel> {
        val targetTransform = LinkedHashMap<Any?, CourseDataModel>()
        val iter = this.iterator()
        while (iter.hasNext()) {
            val element = iter.next()
            val key = element.id
            targetTransform[key] = element
        }
        return targetTransform
    }
}
