/*
 * Captures the arguments of one StyledText call and replays that call with a given Composer, in
 * the two-argument shape of a Composer callback.
 */
package app.text

import app.ui.text.StyledText
import androidx.compose.runtime.Composer
import k6.o_2
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

class TextRenderAction(
    val text: String,
    val fontFamily: o_2,
    val style: TextStyle,
    val value: Int,
    val changed: Int,
    val defaults: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    // Runs the text composable again with the captured arguments
    override fun invoke(composer: Composer, force: Int) {
        // "changed or 1" sets the lowest bit, so 4 becomes 5 and 5 stays 5. The force argument is
        // not used.
        StyledText(text, fontFamily, style, value, composer, changed or 1, defaults)
    }
}
