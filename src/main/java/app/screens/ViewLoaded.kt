/*
 * ConnectionUiState variant holding a ConnectionFlags value, with data-class equality.
 */
package app.screens

data class ViewLoaded(
	val viewItem: ConnectionFlags,
) : ConnectionUiState()
