/*
 * Value pair holding a toast's title and description text.
 */
package app.ui2

data class ToastInfo(val title: String, val description: String)
