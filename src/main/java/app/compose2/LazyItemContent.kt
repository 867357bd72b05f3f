/*
 * Wraps optional composable content as a lazy-list item body, with behaviour chosen by kind. Kinds
 * 0 to 2 first ask the composer whether to execute, based on bits of flags, and otherwise skip to
 * the group end. Kind 1 also swaps in a placeholder when content is null. Any other kind calls
 * content directly without asking.
 */
package app.compose2

import layout.ModifierHelper
import layout.SpacerHelper
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

class LazyItemContent(
    val kind: Int,
    val content: ((Composer, Int) -> Unit)?,
) : (Any, Composer, Int) -> Unit {

    override fun invoke(scope: Any, composer: Composer, flags: Int) {
        when (kind) {
            0 -> {
                val composerImpl = composer as Composer
                // (flags and 0x11) != 16 is false only when bit 4 is set and bit 0 is clear. For
                // example, flags 16 gives false, so the composer may skip the body.
                if (composerImpl.shouldExecute((flags and 0x11) != 16, flags and 1)) {
                    // Content must be non-null here, as in kind 2 and the else branch, or the !!
                    // throws.
                    content!!.invoke(composer, 0)
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
            1 -> {
                val composerImpl = composer as Composer
                if (composerImpl.shouldExecute((flags and 0x11) != 16, flags and 1)) {
                    val content = this.content
                    if (content != null) {
                        // The content branch and the placeholder branch use different replaceable
                        // group keys, so their slot contents stay apart when content switches
                        // between null and non-null.
                        composerImpl.startReplaceableGroup(-36325745)
                        content.invoke(composer, 0)
                        composerImpl.endReplaceGroup()
                    } else {
                        // empty item keeps a one unit high placeholder
                        composerImpl.startReplaceableGroup(-36263156)
                        SpacerHelper.placeholder(composer, ModifierHelper.sized(Modifier.Companion, 1))
                        composerImpl.endReplaceGroup()
                    }
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
            2 -> {
                val composerImpl = composer as Composer
                if (composerImpl.shouldExecute((flags and 0x11) != 16, flags and 1)) {
                    content!!.invoke(composer, 0)
                } else {
                    composerImpl.skipToGroupEnd()
                }
            }
            else -> content!!.invoke(composer, 0)
        }
    }
}
