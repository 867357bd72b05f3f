/*
 * Fixes Base64Encoding's three constructor arguments to false, false and -1, and adds no members.
 */
package app.encoding

internal class DefaultBase64Encoding : Base64Encoding(false, false, -1)
