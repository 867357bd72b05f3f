package app.graphql

import app.api.ResponseBody

/**
 * Response root listing the available avatars, possibly empty.
 */
data class AvatarsData(
    val avatars: List<Avatar>
) : ResponseBody {
    override fun toString(): String {
        return "Data(avatars=".plus(avatars).plus(")")
    }
}
