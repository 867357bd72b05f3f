/*
 * Carries the optional id of the reflection to start from.
 */
package app.reflection2

data class StartSessionParams(val startSessionId: String?) {
    override fun toString(): String = "Params(startSessionId=$startSessionId)"
}
