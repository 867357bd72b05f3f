package app.render

import app.analytics9.TrackableTarget

class ViewTarget(val name: String?, val properties: Map<String, String?>) : TrackableTarget {
    private val contentDescription: String? = properties["contentDescription"]?.takeIf {
        it.isNotEmpty()
    }
    private val tag: String? = properties["tag"]?.takeIf {
        it.isNotEmpty()
    }
    private val resourceName: String? = properties["resourceName"]?.takeIf {
        it.isNotEmpty()
    }
    private val seldevelId: String? = properties["seldevelID"]?.takeIf {
        it.isNotEmpty()
    }

    /**
     * Priority is resourceName, then seldevelID, then tag, then contentDescription; the latter two
     * are prefixed with name, which renders as "null" when name is null.
     */
    fun displayName(): String? = when {
        resourceName != null -> resourceName
        seldevelId != null -> seldevelId
        tag != null -> "$name (tag $tag)"
        contentDescription != null -> "$name ($contentDescription)"
        else -> null
    }

    fun hasIdentifier(): Boolean {
        return contentDescription != null || tag != null || resourceName != null || seldevelId != null
    }

    /**
     * Null and empty values are dropped first, so the cast to String cannot fail.
     */
    fun nonEmptyProperties(): Map<String, String> = properties.filterValues {
        !it.isNullOrEmpty()
    }.mapValues { it.value as String }
}
