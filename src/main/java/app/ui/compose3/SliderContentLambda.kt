/*
 * Supplies track content for a slider. Given a SliderState, it works out the state's changed bits
 * and skips when the state is unchanged. Otherwise it calls SliderDefaults.Track with a height-4
 * modifier and two helper lambdas, chosen by caseIndex and remembered on first composition.
 */
package app.ui.compose3

import app.markers5.Factory3
import app.layout.ModifierHelper
import app.markers.StopLambda
import androidx.compose.ui.Modifier
import app.wiring.ModuleLambda
import androidx.compose.runtime.Composer
import app.ticks.TickLambda
import app.favorites.SliderColors
import app.favorites.SliderDefaults
import app.ui2.SliderState

class SliderContentLambda(
    val enabled: Boolean,
    val colors: SliderColors,
    val caseIndex: Int
) : Factory3 {

    override fun invoke(sliderState: Any?, composer: Any?, changed: Any?): Any? {
        sliderState as SliderState
        composer as Composer
        changed as Int

        var flag = false

        // Bits 1 and 2 are empty only when the caller gave no status for the state, so it is
        // checked here, adding 4 when changed and 2 when unchanged.
        val kotlinExtensionFunction = changed and 6 == 0
        var useCaseState = changed
        if (kotlinExtensionFunction) {
            // Bit 8 tells whether the slider state is compared by equality or by instance
            flag = changed and 8 == 0
            useCaseState = changed or if (flag) {
                when {
                    composer.changed(
                        sliderState
                    ) -> {
                        4
                    }
                    else -> {
                        2
                    }
                }
            } else {
                when {
                    composer.changedInstance(
                        sliderState
                    ) -> {
                        4
                    }
                    else -> {
                        2
                    }
                }
            }
        }
        // The body is skipped only when the masked bits read exactly 18, meaning the state was
        // reported unchanged and the lowest bit does not force a run.
        val roleValue = (useCaseState and 19 != 18)
        val minLevel = useCaseState and 1
        if (!composer.shouldExecute(roleValue, minLevel)) {
            composer.skipToGroupEnd()
        } else {

            // Both branches give 4 because ThumbPadding is 4f, so caseIndex does not change the
            // track height.
            val m = ModifierHelper.height(
                Modifier,

                if (caseIndex == 0) ThumbPadding else 4f
            )

            val empty = Composer.Empty
            var function = composer.rememberedValue()
            // Remembered without keys, so the lambda picked on first composition is reused.
            // caseIndex is fixed per instance, so the pick cannot differ later.
            if (function === empty) {
                function = if (caseIndex == 0) ModuleLambda(14, 0.toByte()) else StopLambda(10)
                composer.updateRememberedValue(
                    function
                )
            }

            var realSliderState = composer.rememberedValue()
            if (realSliderState === empty) {
                realSliderState = if (caseIndex == 0) TrackDrawLambda else TickLambda.instance
                composer.updateRememberedValue(
                    realSliderState
                )
            }

            // The low bits of useCaseState carry the state's changed status into Track's first
            // argument slot.
            SliderDefaults.Track(
                sliderState,

                m,
                enabled,

                colors,
                function as Function2<Any?, Any?, Any?>,
                realSliderState as Factory3,

                0f,
                0f,
                composer,
                0x6db6038 or (useCaseState and 0xe),
                0
            )

        }

        return Unit
    }
}
