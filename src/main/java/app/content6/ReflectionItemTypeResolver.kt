package app.content6

import kotlin.text.equals

object ReflectionItemTypeResolver {

    // Resolves the content type by its name, ignoring case; falls back to Course
    @JvmStatic
    fun findByName(id: String): ContentType = ContentType.values().find { it.name.equals(id, ignoreCase = true) } ?: ContentType.Course
}
