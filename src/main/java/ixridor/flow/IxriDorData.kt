/*
 * Bundles the loaded settings, meditation result and connection flag that StartIxriDorUseCase
 * combines for the settings update.
 */
package ixridor.flow

import app.ixridor.IxriDorSettingsModel
import app.sleep.IxriDorMeditationResult

data class IxriDorData(
        val settings: IxriDorSettingsModel,
        val meditationResult: IxriDorMeditationResult,
        val isConnected: Boolean
) {

    /**
     * The printed label is Data, not the class name.
     */
    override fun toString(): String =
            "Data(settings=$settings, meditationResult=$meditationResult, isConnected=$isConnected)"
}
