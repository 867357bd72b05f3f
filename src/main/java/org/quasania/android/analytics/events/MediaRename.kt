/*
 * Logs a media rename, reporting category id, old and new names, hash and a revert flag, plus pack
 * details when known.
 */
package org.quasania.android.analytics.events

import app.analytics5.AnalyticsEvent
import app.course4.ContentCategory

data class MediaRename(
    val category: ContentCategory,
    val name: String,
    val hash: String,
    val newName: String,
    val packName: String?,
    val packId: String?,
    val revert: Boolean
) : AnalyticsEvent() {

    override fun eventName(): String = "Media Rename"

    override fun buildProperties(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
        put("category", category.id)
        put("name", name)
        put("new_name", newName)
        put("hash", hash)
        put("revert", revert)
        // Null pack fields are left out rather than sent as null; packId goes under the packHash
        // key.
        packName?.let { put("packName", it) }
        packId?.let { put("packHash", it) }
    }
}
