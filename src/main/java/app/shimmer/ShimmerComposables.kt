/*
 * Lets a subtree turn placeholder rendering on or off and gives a modifier that draws a loading
 * placeholder in place of the real content. ShimmerContent puts an enabled flag into a composition
 * local. Any shimmerable modifier inside that subtree reads the flag and either returns its
 * receiver unchanged or adds the shimmer effect, a rounded placeholder background, and a draw step
 * that skips the wrapped content.
 */
package app.shimmer

import androidx.compose.foundation.background
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.drawscope.ContentDrawScope

import app.theme.LocalAppColors

import effects.shimmerEffect

/**
 * The default is ShimmerConfig(false), so shimmerable is a no-op anywhere outside a
 * ShimmerContent. Being static, a changed value recomposes the whole provided subtree rather than
 * only the readers.
 */
val shimmerConfig: ProvidableCompositionLocal<ShimmerConfig> =
    staticCompositionLocalOf { ShimmerConfig(false) }

@Composable
fun ShimmerContent(shimmerEnabled: Boolean, content: @Composable () -> Unit) {

    // A new ShimmerConfig is provided on every recomposition with the current flag, so toggling
    // shimmerEnabled takes effect for all nested shimmerable calls.
    CompositionLocalProvider(shimmerConfig provides ShimmerConfig(shimmerEnabled)) {
        content()
    }
}

@Composable
fun Modifier.shimmerable(): Modifier {
    val shape = RoundedCornerShape(8)
    val placeholderColor = LocalAppColors.current.placeholder.copy(alpha = 0.6f)

    // When disabled, the receiver comes back untouched, so none of the draw modifiers below are
    // added.
    if (!shimmerConfig.current.enabled) {
        return this
    }
    // Combine shimmer effect with placeholder background; the original content is not drawn
    @Suppress("UNCHECKED_CAST")
    val hideContent = remember { ValueMapper(1) } as ContentDrawScope.() -> Unit

    // Order matters: the background is drawn by a modifier outside drawWithContent, so the
    // placeholder still paints while the inner content is skipped.
    return this.shimmerEffect()
        .background(placeholderColor, shape)
        .drawWithContent(hideContent)
}
