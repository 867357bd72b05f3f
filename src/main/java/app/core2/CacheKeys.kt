/*
 * Builds cache key strings from a key's hashCode and holds an e_2 storage made from the context.
 */
package app.core2

import android.content.Context
import com.braze.storage.e_2

internal class CacheKeys(context: Context) {
    val storage: e_2 = e_2(context)

    companion object {
        fun uriKey(key: String): String = "uri-${key.hashCode()}"

        fun uriAtKey(key: String): String = "uri-at-${key.hashCode()}"
    }
}
