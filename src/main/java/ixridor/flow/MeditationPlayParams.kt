/*
 * Carries the navigation source and the optional duration, playlist index and sheet-closing method
 * into StartIxriDorUseCase, which hands them unchanged to the settings update.
 */
package ixridor.flow

import org.quasania.android.analytics.model.BottomSheetClosingMethod
import org.quasania.presentation.analytics.NavigationSource

data class MeditationPlayParams(
        val source: NavigationSource,
        val durationInSeconds: Int?,
        val playlistIndex: Int?,
        val bottomSheetClosingMethod: BottomSheetClosingMethod?
) {

    /**
     * Prints the label Params, the same label MeditationTimerParams uses.
     */
    override fun toString(): String =
            "Params(source=$source, durationInSeconds=$durationInSeconds, playlistIndex=$playlistIndex, " +
                    "bottomSheetClosingMethod=$bottomSheetClosingMethod)"
}
