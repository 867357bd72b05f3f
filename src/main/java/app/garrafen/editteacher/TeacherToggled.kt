/*
 * Event carrying the teacher the user toggled on or off.
 */
package app.garrafen.editteacher

data class TeacherToggled(val teacher: Teacher) : GarraFenEditTeachersEvent()
