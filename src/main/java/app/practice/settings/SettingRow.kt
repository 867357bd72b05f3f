package app.practice.settings

/**
 * Single row in the customize bottom sheet.
 */
data class SettingRow(
    val type: SettingType,
    val state: TextRowItem,
    val isEnabled: Boolean
) {

    /**
     * The string form keeps the longer row name rather than the class name.
     */
    override fun toString(): String =
        "CustomizeBottomSheetRow(type=$type, state=$state, isEnabled=$isEnabled)"
}
