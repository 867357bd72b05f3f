/*
 * Holds a sort option identified by id and title, with value equality: two items with the same id
 * and title are equal and have the same hash.
 */
package app.sorting2

class SortingOptionViewItem(
    val id: String,
    val title: String,
) {
    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other is SortingOptionViewItem -> {
                this.id == other.id &&
                    this.title == other.title
            }
            else -> false
        }
    }

    override fun hashCode(): Int {
        // This item is never the selected one
        val isSelected = false
        var result = id.hashCode()
        result = 31 * result + title.hashCode()
        // Mixing in the constant false keeps the hash a fixed function of id and title only, so it
        // stays consistent with equals.
        result = 31 * result + isSelected.hashCode()
        return result
    }

    override fun toString(): String {
        return "SelectedSortingOptionViewItem(" +
                "id=$id, " +
                "title=$title, " +
                "isSelected=false" +
                ")"
    }
}
