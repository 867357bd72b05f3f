/*
 * Provides widget colors and a text style to composable content. renderFrame picks dark or light
 * StyleValues from the system theme and derives a text style from the current one. It provides
 * both through CompositionLocalProvider, with ContentLambda mode 0 as the body and ContentLambda
 * mode 1 as its restart block. createDefaultColors is shared with DefaultThemeFactory, which
 * supplies localStyle's default.
 */
package app.widget.button

import androidx.compose.runtime.internal.ComposableLambda
import app.compose.content.ComposableLambdaDispatcher
import app.store.ComposeHelpers
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal
import font.FontWeight
import foundation.DarkTheme
import graphics.ColorValue
import graphics.ContentAlignment
import material.TextDefaults
import text.TextStyle
import units.TextUnits

object WidgetFrame {

    /**
     * Read by content under renderFrame; where nothing is provided, it falls back to
     * DefaultThemeFactory.
     */
    @JvmField
    val localStyle = CompositionLocal(DefaultThemeFactory)

    @JvmStatic
    fun renderFrame(
        content: ComposableLambda,
        composer: Composer,
        changed: Int
    ) {
        val composerImpl = composer as Composer
        composerImpl.startRestartGroup(1077936943)
        // When the changed bits show no change and the composer is skipping, the previous output
        // is reused.
        if ((changed and 0xb) == 2 && composerImpl.skipping) {
            composerImpl.skipToGroupEnd()
        } else {
            // Dark theme swaps text and outline to white and black; the overlay and badge colors
            // are the same in both branches.
            val colors = if (DarkTheme.isSystemInDarkTheme(composerImpl)) {
                val text = ColorValue.white
                val outline = ColorValue.black
                val overlay = ContentAlignment.color(0xFF5C5CFFL)
                val badge = ContentAlignment.color(0xFF2CB4FFL)
                StyleValues(text, outline, overlay, badge)
            } else {
                createDefaultColors()
            }

            val styleValue = localStyle provides colors
            val textStyleLocal = TextDefaults.localTextStyle
            composerImpl.startReplaceableGroup(1881995478)
            val currentTextStyle = composerImpl.consume(textStyleLocal) as TextStyle
            // The current text style is copied with TextUnits.intSp(16), FontWeight.medium and
            // TextUnits.doubleSp(0.5); the trailing number is the copy's defaults bitmask.
            val widgetTextStyle = TextStyle.copyWith(
                currentTextStyle, 0L, TextUnits.intSp(16), FontWeight.medium, null,
                TextUnits.doubleSp(0.5), 0, 0L, null, null, 16777081
            )
            composerImpl.endReplaceGroup()
            // Provides the chosen colors through localStyle and the derived style through
            // TextDefaults.localTextStyle.
            ComposeHelpers.CompositionLocalProvider(
                arrayOf(styleValue, textStyleLocal provides widgetTextStyle),
                ComposableLambdaDispatcher.composableLambda(composerImpl, 1922250735, ContentLambda(changed, 0, content)),
                composerImpl,
                56
            )
        }
        // Re-runs this frame when its scope is recomposed.
        composerImpl.endRestartGroup()?.block = ContentLambda(changed, 1, content)
    }

    @JvmStatic
    fun createDefaultColors(): StyleValues {
        // Light colors: black text with a white outline.
        val text = ColorValue.black
        val outline = ColorValue.white
        val overlay = ContentAlignment.color(0xFF5C5CFFL)
        val badge = ContentAlignment.color(0xFF2CB4FFL)
        return StyleValues(text, outline, overlay, badge)
    }
}
