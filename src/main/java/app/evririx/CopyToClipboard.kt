/*
 * Holds the evriRix text as the single field of an EvriRixEvent subtype.
 */
package app.evririx

data class CopyToClipboard(val evriRix: String) : EvriRixEvent()
