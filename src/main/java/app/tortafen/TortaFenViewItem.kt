/*
 * Holds the strings and unfinished earlier part ids for one unlock dialog.
 */
package app.tortafen

data class TortaFenViewItem (
    val title: String,
    val body: String,
    val confirmButtonTitle: String,
    val cancelButtonTitle: String,
    val incompletePartIds: ArrayList<String>
)
