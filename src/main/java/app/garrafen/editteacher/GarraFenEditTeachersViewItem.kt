/*
 * Holds the radio options, teacher rows and optional snackbar shown on screen.
 */
package app.garrafen.editteacher

import snackbar.DSnackbar

data class GarraFenEditTeachersViewItem(
    val sectionOptions: ArrayList<SectionOption>,
    val teachers: ArrayList<Teacher>,
    val snackbar: DSnackbar? = null
) {
    /**
     * Throws NoSuchElementException when no option is selected.
     */
    val selectedSections: List<GarraFenSectionType>
        get() = sectionOptions.first { it.isSelected }.sections
}
