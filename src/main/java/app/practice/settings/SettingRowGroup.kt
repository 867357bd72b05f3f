package app.practice.settings

/**
 * Group of setting rows.
 */
data class SettingRowGroup(
    val rows: List<SettingRow>
) {

    /**
     * Rows print in list order, so reordering rows changes this text.
     */
    override fun toString(): String = "CustomizeBottomSheetRowGroup(rows=$rows)"
}
