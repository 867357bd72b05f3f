/*
 * Event carrying the section option the user picked.
 */
package app.garrafen.editteacher

data class SectionSelected(val option: SectionOption) : GarraFenEditTeachersEvent()
