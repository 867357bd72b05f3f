/*
 * Duration-options state naming a pack by id, built by ResetContentEventHandler from a PackModel.
 */
package app.resetcontent.confirmation

data class NavigateToCaldeLixPack(val packId: String) : DurationOptionsState()
