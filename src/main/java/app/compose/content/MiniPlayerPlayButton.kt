/*
 * Draws the mini player's play/pause pill button through the composer's restart-group protocol.
 * The button's icon follows a remembered playing state that is rebuilt whenever isPlaying is
 * flagged as changed. Its click callback is remembered and rebuilt whenever that state object or
 * onClick changes. When the group ends, it registers a block holding all arguments so it can be
 * recomposed again with the same values.
 */
package app.compose.content

import app.formatting.StringFormatter
import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import org.quasania.android.R
import ui.iconbutton.PillBar
import ui.iconbutton.primaryColors

abstract class MiniPlayerPlayButton {
    companion object {
        /**
         * Passed as PillBar's defaults argument on every call.
         */
        @JvmField
        val defaults = MiniPlayerLambdas(0)

        @JvmStatic
        fun playPauseButton(
            composeInt: Int,
            composer: Composer?,
            onClick: () -> Unit,
            modifier: Modifier,
            isPlaying: Boolean,
        ) {
            val composerImpl: Composer = composer as Composer
            composerImpl.startRestartGroup(-809701827)
            // The flag bits are isPlaying in bits 1–3 (4 changed, 2 same), modifier in bits 4–6
            // (32 or 16) and onClick in bits 7–9 (256 or 128), ORed with the caller's flags.
            val flags = (if (composerImpl.changedFlag(isPlaying)) 4 else 2) or composeInt or
                (if (composerImpl.changed(modifier)) 32 else 16) or
                (if (composerImpl.changedInstance(onClick)) 256 else 128)
            // Masking with 0x93 gives 146 only when all three arguments read as same and bit 0 is
            // clear, which is the only case where skipping is considered.
            if (composerImpl.shouldExecute((flags and 0x93) != 146, flags and 1)) {
                val playingChanged = (flags and 0xE) == 4
                val cached = composerImpl.rememberedValue()
                val empty = Composer.Empty
                // Remembered slots are read in a fixed order, first the playing state and then the
                // callback, so this order must not change between recompositions.
                val isPlayingState = (
                    if (playingChanged || cached === empty) StringFormatter.rememberFlag(isPlaying, composerImpl) else cached
                    ) as MutableState<*>
                val painter = com.bumptech.glide.g_2.P(
                    if (isPlayingState.value as Boolean) R.drawable.icon_pause_mini_player else R.drawable.icon_play_mini_player,
                    composerImpl,
                    6
                )
                val contentDescription =
                    com.bumptech.glide.f_2.a0(composerImpl, R.string.content_description_play_button)
                val colors = primaryColors
                // A new state object or an onClick flagged as changed (0x380 masking to 256)
                // forces a new ActionCallback, so a stale onClick or state is not kept.
                val callbackChanged = composerImpl.changed(isPlayingState) or ((flags and 0x380) == 256)
                var callback = composerImpl.rememberedValue()
                if (callbackChanged || callback === empty) {
                    callback = ActionCallback(onClick, isPlayingState, 0)
                    composerImpl.updateRememberedValue(callback)
                }
                // Shifting the flags left by 21 and masking with 0xE000000 moves the modifier's
                // bits 4–6 into bits 25–27, the slot for PillBar's ninth argument, which is the
                // modifier.
                @Suppress("UNCHECKED_CAST")
                PillBar(
                    painter,
                    false,
                    null,
                    null,
                    contentDescription,
                    callback as () -> Unit,
                    colors,
                    defaults,
                    modifier,
                    false,
                    null,
                    composerImpl,
                    flags shl 21 and 0xE000000 or 0xC00000,
                    0,
                    3598
                )
            } else {
                composerImpl.skipToGroupEnd()
            }
            val endRestartGroup = composerImpl.endRestartGroup()
            if (endRestartGroup != null) {
                // A null result means nothing read state in this group, so no restart block is
                // needed.
                endRestartGroup.updateScope(ComposeBlock(composeInt, onClick, modifier, isPlaying))
            }
        }
    }
}
