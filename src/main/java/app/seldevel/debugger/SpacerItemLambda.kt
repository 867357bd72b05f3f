/*
 * The companion holds two spacer bodies typed as LazyItemScope content, so they can be passed
 * straight in as lazy-list items: one adds 16dp of bottom padding to a zero-size spacer, and the
 * other has a fixed 80dp height.
 */
package app.seldevel.debugger

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal sealed class SpacerItemLambda {

    companion object {
        val spacerSmall: @Composable LazyItemScope.() -> Unit = {
            Spacer(modifier = Modifier.padding(bottom = 16.dp))
        }

        val spacerLarge: @Composable LazyItemScope.() -> Unit = {
            Spacer(modifier = Modifier.height(80.dp))
        }
    }
}
