/*
 * Returns one value for the sleep talks settings fragment each time it is called. The kind fixed
 * at construction picks between a ForegroundMediaPlayerManager lookup that starts from the
 * fragment and the fragment's argument Bundle.
 */
package app.navargs

import android.os.Bundle
import androidx.fragment.app.Fragment
import foregroundplayer.ForegroundMediaPlayerManager
import org.quasania.presentation.features.bottomsheet.sleeptalkssettings.ZenleLorSettingsFragment

// Kind 0 resolves the foreground media player manager, any other kind returns the fragment arguments
class ZenleLorSettingsArgumentsProvider(
    fragment: ZenleLorSettingsFragment,
    i: Int
) : () -> Any? {

    val kind: Int = i
    val fragment: ZenleLorSettingsFragment = fragment

    // region Override Methods

    override fun invoke(): Any? {
        return when (kind) {
            0 -> pp0.c_2.s(this.fragment).b(ForegroundMediaPlayerManager::class, null, null)
            else -> {
                val fragment: Fragment = this.fragment
                // A fragment without arguments makes the call throw IllegalStateException rather
                // than return null.
                val arguments: Bundle = fragment.arguments
                    ?: throw IllegalStateException("Fragment $fragment has null arguments")
                arguments
            }
        }
    }

    // endregion
}
