package app.lambdas4

import app.drawing.background
import app.functions.PageContent
import app.graphics.ColorValue
import app.graphics.ContentAlignment
import app.modifier.Modifier2
import app.store.Composer
import app.store.ComposerImpl

object ConditionalModifier : PageContent<Modifier2, ColorValue, Composer, Int, Modifier2> {
        /**
         * The color is applied as a background inside its own group, and that group is closed
         * before the result is returned.
         */
        override fun invoke(modifier: Modifier2, color: ColorValue, composer: Composer, changed: Int): Modifier2 {
            val composerImpl = composer as ComposerImpl
            composerImpl.startGroup(1704909912)
            val result = modifier.background(color.value, ContentAlignment.DEFAULT)
            composerImpl.endGroup(false)
            return result
        }
    }
