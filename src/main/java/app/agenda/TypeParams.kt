/*
 * Wraps the session type whose progress timestamp should be recorded.
 */
package app.agenda

data class TypeParams(val type: SleepSessionType) {
    override fun toString(): String = "Params(type=$type)"
}
