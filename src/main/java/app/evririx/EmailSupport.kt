/*
 * Carries a subject line and the evriRix text as an EvriRixEvent subtype.
 */
package app.evririx

data class EmailSupport(val subject: String, val evriRix: String) : EvriRixEvent()
