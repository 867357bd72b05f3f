/*
 * Gives a section title to an untyped list of properties, which may be null.
 */
package app.debugger

data class DebuggerEventItemPropertySection(val title: String, val properties: List<*>?)
