/*
 * Side effect that carries a deep-link URL as a plain string.
 */
package app.courseview

data class HandleDeepLink(val url: String) : BaseSideEffect()
