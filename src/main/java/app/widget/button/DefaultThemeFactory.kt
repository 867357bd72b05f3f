/*
 * Supplies the fallback StyleValues for WidgetFrame.localStyle, where nothing is provided, by
 * building the default light colors.
 */
package app.widget.button

object DefaultThemeFactory : Function0<StyleValues> {
    override fun invoke(): StyleValues = WidgetFrame.createDefaultColors()
}
