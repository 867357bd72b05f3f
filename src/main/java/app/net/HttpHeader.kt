/*
 * Holds one HTTP header as a name and value pair.
 */
package app.net

data class HttpHeader(val name: String, val value: String)
