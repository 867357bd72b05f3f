package app.notifications.settings

import app.navigation.NavigationHelpers
import app.settings2.QuotesSettingsNavigator
import app.ui.typography.TypographyProvider
import org.quasania.android.activity.MainActivity
import org.quasania.android.main.menu.momentsettings.MomentSettingsFragment
import java.lang.ref.WeakReference

/**
 * One Compose lambda class serving two roles chosen by variant: 0 wraps the content in typography,
 * anything else renders the navigator content.
 */
class MomentSettingsLambda(
    val fragment: MomentSettingsFragment,
    val variant: Int,
) : Function2<h1.n_2, Int, Unit> {
    override fun invoke(composer: h1.n_2, changed: Int) {
        when (variant) {
            // Wraps the settings content in the app theme
            0 -> {
                val composerImpl = composer as h1.i0_2
                // The check on the low bits of changed lets the composer skip this group when
                // nothing changed; R skips it.
                if (composerImpl.O(changed and 1, (changed and 3) != 2)) {
                    TypographyProvider.Provide(
                        null,
                        null,
                        false,
                        r1.d_2.e(31252282, MomentSettingsLambda(fragment, 1), composer),
                        composer,
                        3072,
                        7,
                    )
                } else {
                    composerImpl.R()
                }
            }
            // Shows the settings content with a navigator bound to the hosting activity
            else -> {
                val composerImpl = composer as h1.i0_2
                if (composerImpl.O(changed and 1, (changed and 3) != 2)) {
                    // Throws if the fragment is detached or hosted by another activity; the weak
                    // reference keeps the navigator from holding the activity alive.
                    val activity = fragment.activity as MainActivity
                    val reference = WeakReference(activity)
                    val host = NavigationHelpers.hostOf(fragment)
                    SettingsNavigatorProvider(
                        null,
                        QuotesSettingsNavigator(reference, host, 1),
                        composer,
                        0,
                    )
                } else {
                    composerImpl.R()
                }
            }
        }
    }
}
