/*
 * Looks up MySavedSessionTab entries by name and exposes their serializer.
 */
package app.mylibrary

import org.quasania.android.main.home.mylibrary.deeplink.MySavedSessionTab
import kotlinx.serialization.KSerializer

object MySavedSessionTabs {

    /**
     * Case-insensitive match on the enum name; returns null when no entry matches.
     */
    fun fromName(id: String): MySavedSessionTab? {
        return MySavedSessionTab.entries.firstOrNull {
            it.name.lowercase() == id.lowercase()
        }
    }

    fun serializer(): KSerializer<MySavedSessionTab> {
        return kotlinx.serialization.serializer()
    }
}
