/*
 * Pairs a resource theme with an integer id, compared by both values.
 */
package cyvira

import android.content.res.Resources

internal data class Key(
    val theme: Resources.Theme,
    val id: Int
)
