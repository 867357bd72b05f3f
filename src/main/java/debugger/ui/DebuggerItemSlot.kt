/*
 * Holds reusable LazyColumn item bodies for the debugger details list, each run in LazyItemScope:
 * a tall top spacer, the localized screen title and a small gap.
 */
package debugger.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import org.quasania.android.R
import texts.ScreenTitleText

internal object DebuggerItemSlot {
    val spacerLarge: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(80.dp))
    }

    /**
     * The title text is looked up through the current context each time this item composes.
     */
    val titleRow: @Composable LazyItemScope.() -> Unit = {
        ScreenTitleText(
            modifier = Modifier.padding(start = 40.dp, top = 20.dp, bottom = 16.dp),
            text = LocalContext.current.getString(R.string.seldevel_debugger_event_details_title)
        )
    }

    /**
     * Bottom padding on an otherwise empty spacer gives it 16dp of height.
     */
    val spacerSmall: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.padding(bottom = 16.dp))
    }
}
