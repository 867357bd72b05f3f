package app.practice.settings

/**
 * Text value of a setting row and whether it is active.
 */
data class TextRowItem(val value: String?, val isActive: Boolean) {

    /**
     * A null value prints as "null" in this string.
     */
    override fun toString(): String =
        "CustomizeBottomSheetTextRowViewItem(value=$value, isActive=$isActive)"
}
