/*
 * Invokes one of three composable renderers with the same style, saveable state and window info,
 * chosen by kind: 0 goes to a1_2.h, 1 to ContainerContent.render, and any other value to e_2.f.
 */
package app.window.transition

import androidx.glance.appwidget.protobuf.a1_2
import app.store.ComposeHelpers
import androidx.compose.runtime.Composer
import app.style.ComponentStyle
import com.bumptech.glide.e_2

import container.ContainerContent
import window.WindowInfo

class ContentRenderer(
    private val style: ComponentStyle,
    private val saveableState: ComposableLambda,
    private val windowInfo: WindowInfo,
    private val flags: Int,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        // Before ComposeHelpers.updateChangedFlags, flags or 1 sets the lowest bit. Stored flags 4
        // are therefore passed as 5, while 5 stays 5.
        when (kind) {
            0 ->
                a1_2.h(
                    style,
                    saveableState,
                    windowInfo,
                    composer,
                    ComposeHelpers.updateChangedFlags(flags or 1),
                )
            1 ->
                ContainerContent.render(
                    style,
                    saveableState,
                    windowInfo,
                    composer,
                    ComposeHelpers.updateChangedFlags(flags or 1),
                )
            else ->
                e_2.f(
                    style,
                    saveableState,
                    windowInfo,
                    composer,
                    ComposeHelpers.updateChangedFlags(flags or 1),
                )
        }
    }
}
