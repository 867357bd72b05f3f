package app.content2

/**
 * Holds every content list saved in one sync pass; the field order must match the order expected
 * by its builders.
 */
data class ContentDataModel(
    val packs: List<*>,
    val authors: List<*>,
    val dailies: ArrayList<*>,
    val moments: ArrayList<*>,
    val quotes: ArrayList<*>,
    val playlist: ArrayList<*>,
    val playlistCourses: ArrayList<*>,
    val collections: ArrayList<*>,
    val tags: ArrayList<*>,
    val programs: ArrayList<*>,
)
