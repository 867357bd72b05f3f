/*
 * Compose content lambda for a lazy-list item that renders ItemList over the captured items. It
 * renders only when the composer says the group must run, and skips the group otherwise.
 */
package app.ui.lazy

import app.model3.ItemList

import app.quavevia.continuation.LazyItemScope
import androidx.compose.runtime.Composer
import kotlin.jvm.functions.Function3 as Factory3

class LazyItemContent(val kind: Int, val items: ArrayList<Any?>) :
    Factory3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(
        scope: LazyItemScope,
        composer: Composer,
        changed: Int
    ) {
        when (kind) {
            0 -> {
                val composerImpl = composer as Composer
                // Example: changed = 16 gives 16 and 0x11 = 16, so the first argument is false;
                // changed = 17 gives 17, so it is true. When shouldExecute returns false,
                // skipToGroupEnd keeps the previous output.
                if (composerImpl.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    ItemList(items, composer, 0)
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }

            else -> {
                val composerImpl = composer as Composer
                if (composerImpl.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    ItemList(items, composer, 0)
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
        }
    }
}
