/*
 * Function whose result is chosen by kind. It returns style dimensions and alignments with fixed
 * defaults, or values derived from contentScale's width and state values. For kind 4, it launches
 * a ContentScaleEffect coroutine on contentScale.scope and returns Unit.
 */
package app.tooltip

import layout.ContentScale

import pool.EnumUnboxing
import app.style.HorizontalAlignment
import app.style.VerticalAlignment
import r00.CoroutineLaunch
import x3.Dp

internal class ShadowSettingsGetter(
    private val contentScale: ContentScale,
    private val kind: Int
) : Function0<Any> {

    override fun invoke(): Any = when (this.kind) {
        0 -> this.contentScale.style?.height ?: 30.0
        1 -> this.contentScale.style?.width ?: this.contentScale.style?.height ?: 30.0
        2 -> this.contentScale.style?.cornerRadius ?: (this.contentScale.radiusState.value as Number).toDouble()
        // For example, widthState 100 and maxWidth() 80 give 40.
        3 -> minOf((this.contentScale.widthState.value as Number).toDouble(), this.contentScale.maxWidth()) / 2
        4 -> {
            CoroutineLaunch.launch(this.contentScale.scope, null, null, ContentScaleEffect(this.contentScale, null, 1), 3)
            Unit
        }
        5 -> this.contentScale.style?.horizontalAlignment ?: HorizontalAlignment.TRAILING
        6 -> this.contentScale.maxWidth() / 2
        // h is 1.5 when the frame's mapped ordinal is 1, else 2.0. For example, maxWidth() 60 with
        // h 2.0 gives 4 Dp.
        7 -> (
            if (FrameMappings.ordinals[EnumUnboxing.ordinal(this.contentScale.frame)] == 1) 1.5 else 2.0
        ).let { h ->
            Dp((this.contentScale.maxWidth() * (h / 30.0)).toFloat())
        }
        else -> this.contentScale.style?.verticalAlignment ?: VerticalAlignment.TOP
    }

}
