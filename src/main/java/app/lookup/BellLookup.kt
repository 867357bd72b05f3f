package app.lookup

import app.content5.ContentType

/** Finds the bell sounds stored in the settings by their id. */
object BellLookup {
    /** The bell whose id is [name], or null for none or an unknown id. */
    @JvmStatic
    fun fromName(name: String?): ContentType? =
        ContentType.ALL_KINDS.firstOrNull { (it as ContentType).id == name } as ContentType?
}
