package app.zenmetro

/**
 * Cache keys of the course caches that have no key class of their own.
 */
object Platform {
    /** The stored courses, as the moment source caches them. */
    @JvmField
    val COURSES: DataKey = object : DataKey("Courses") {}
}
