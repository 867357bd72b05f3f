/*
 * Holds a single Android Context in a read-only property.
 */
package app.meditation.settings

import android.content.Context

class ContextHolder(
    val context: Context
)
