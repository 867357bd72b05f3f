package app.theme

import androidx.compose.ui.graphics.Color

/**
 * The widget text colours that `cacheconfig.CacheDurations` copies (packed Compose colours): light text
 * on the widgets' dark rounded background, the secondary text dimmer, the placeholder text dimmest.
 */
object ThemeTokens {
    @JvmField val tokenIndex: Int = 0
    @JvmField val shortToken: Long = Color(0xFFFFFFFF).value.toLong()
    @JvmField val mediumToken: Long = Color(0xFFC7C9D9).value.toLong()
    @JvmField val longToken: Long = Color(0xFF8D90A6).value.toLong()
}
