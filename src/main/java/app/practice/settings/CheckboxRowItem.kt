package app.practice.settings

/**
 * Checkbox row shown in the customize bottom sheet.
 */
data class CheckboxRowItem(val text: String, val isChecked: Boolean) {

    /**
     * The string form uses a different name from the class, so logs and snapshot text depend on
     * this exact literal.
     */
    override fun toString(): String =
        "CustomizeBottomSheetCheckboxRowViewItem(text=$text, isChecked=$isChecked)"
}
