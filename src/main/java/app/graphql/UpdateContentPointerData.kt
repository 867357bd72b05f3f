package app.graphql

import app.api.ResponseBody

/**
 * Response root listing the content pointers returned by the update.
 */
data class UpdateContentPointerData(
    val updateContentPointer: List<ContentPointer>
) : ResponseBody {
    override fun toString(): String {
        return "Data(updateContentPointer=$updateContentPointer)"
    }
}
