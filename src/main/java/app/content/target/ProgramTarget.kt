/*
 * A TimelineSource that wraps a ProgramModel and prints itself as Program(...).
 */
package app.content.target

import app.course.types.ProgramModel

data class ProgramTarget(val program: ProgramModel) : TimelineSource() {
    override fun toString() = "Program(program=$program)"
}
