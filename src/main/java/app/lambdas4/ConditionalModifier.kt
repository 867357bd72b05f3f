/*
 * Returns the given modifier with a background taken from color.value and
 * ContentAlignment.DEFAULT, computed inside its own replace group.
 */
package app.lambdas4

import app.drawing.background
import app.functions.PageContent
import app.graphics.ColorValue
import app.graphics.ContentAlignment
import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composer

object ConditionalModifier : PageContent<Modifier, ColorValue, Composer, Int, Modifier> {
        override fun invoke(modifier: Modifier, color: ColorValue, composer: Composer, changed: Int): Modifier {
            val composerImpl = composer as Composer
            composerImpl.startReplaceGroup(1704909912)
            val result = modifier.background(color.value, ContentAlignment.DEFAULT)
            // The group closes before returning, so start and end stay paired for the caller.
            composerImpl.endReplaceGroup()
            return result
        }
    }
