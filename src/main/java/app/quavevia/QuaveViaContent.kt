/*
 * Shows one Glance Text line chosen by kind: 0 gives the empty-state card title in the
 * alternateCache style, and every other value gives the loading message in the tertiaryCache
 * style, with the string read from resources on each composition.
 */
package app.quavevia

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.glance.text.Text
import cacheconfig.CacheConfigs
import org.quasania.android.R

class QuaveViaContent(
    private val context: Context,
    private val labels: CacheConfigs,
    private val kind: Int
) {
    @Composable
    public final operator fun invoke() {
        when (kind) {
            0 -> {
                val title = context.getString(R.string.pinned_empty_state_card_title)
                Text(title, style = labels.alternateCache)
            }

            else -> {
                val title = context.getString(R.string.pinned_widget_loading)
                Text(title, style = labels.tertiaryCache)
            }
        }
    }
}
