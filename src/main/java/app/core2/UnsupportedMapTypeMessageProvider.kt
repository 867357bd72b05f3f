/*
 * Builds an error message naming Long as unsupported for map deserialization.
 */
package app.core2

@Suppress("MaxLineLength")
object UnsupportedMapTypeMessageProvider : () -> Any {
  override operator fun invoke(): String {
    return "Unsupported type for map deserialization: ${Long::class.simpleName}"
  }
}
