/*
 * Holds one tag: its id, tag type and string value.
 */
package app.fragment

import app.api.input.TagType

data class TagFragment(
    val id: kotlin.String,
    val type: TagType,
    val value: kotlin.String,
)
