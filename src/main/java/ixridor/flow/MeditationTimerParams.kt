/*
 * Holds the optional timer duration, the track source and the optional closing method, which
 * MeditationTimerUseCase passes to the practice builder with the timer settings.
 */
package ixridor.flow

import app.checkout.TrackSource
import org.quasania.android.analytics.model.BottomSheetClosingMethod

data class MeditationTimerParams(
        val durationInSeconds: Int?,
        val source: TrackSource,
        val bottomSheetClosingMethod: BottomSheetClosingMethod?
) {

    override fun toString(): String =
            "Params(durationInSeconds=$durationInSeconds, source=$source, " +
                    "bottomSheetClosingMethod=$bottomSheetClosingMethod)"
}
