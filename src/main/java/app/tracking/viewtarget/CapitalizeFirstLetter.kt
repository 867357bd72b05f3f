/*
 * Uppercases the first character of a string and returns empty input unchanged.
 */
package app.tracking.viewtarget

internal object CapitalizeFirstLetter : (String) -> String {

  override operator fun invoke(value: String): String =
    if (value.isNotEmpty()) value[0].toString().uppercase() + value.substring(1) else value
}
