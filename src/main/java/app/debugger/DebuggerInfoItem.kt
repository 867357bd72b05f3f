/*
 * Holds only a title string; equality, hashing and copying come from the data class.
 */
package app.debugger

data class DebuggerInfoItem(val title: String)
