/*
 * Pairs a string identifier with an optional no-argument callback, which the one-argument
 * constructor sets to null.
 */
package app.debugger

data class  DebuggerCustomComponentItem(val identify: String, val component: (() -> Unit)?) {

    constructor(identify: String) : this(identify, null)

}
