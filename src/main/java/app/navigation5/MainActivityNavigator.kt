/*
 * Maps each settings event to a global action on the main nav host and navigates with
 * navigateSafely, which takes no expected origin. Most actions carry the event's meditation
 * source, passed as meditationType, and its dark theme flag. Background sounds adds a course id
 * and selected type, sleep timer passes a source, and daily wisdom settings takes no arguments.
 * Events of any other type fall through the when and do nothing. The activity comes from
 * attachActivity, and every event is ignored until it is set.
 */
package app.navigation5

import app.navigation.actions.ActionGlobalToAddTimeSettingsFragment
import app.navigation.actions.ActionGlobalToBackgroundAudioSettingsFragment
import app.navigation.actions.ActionGlobalToCountdownSettingsFragment
import app.navigation.actions.ActionGlobalToGarraFenEditTeachersFragment
import app.navigation.actions.ActionGlobalToGarraFenSettingsFragment
import app.navigation.actions.ActionGlobalToEldaViaSettingsFragment
import app.navigation.actions.ActionGlobalToIntervalBellSettingsFragment
import app.navigation.actions.ActionGlobalToNorvoNexFragment
import app.navigation.actions.ActionGlobalToZenleLorEditTeachersFragment
import actions.ActionGlobalToStartingBellSettingsFragment
import app.navigation.actions.SleepTimerSettingsAction
import app.globalactions.AddTime
import app.globalactions.AudioSettingDestination
import app.globalactions.BackgroundSounds
import app.globalactions.Countdown
import destinations.DailyWisdomEditTeachers
import destinations.DailyWisdomSettings
import app.globalactions.EldaVia
import app.globalactions.IntervalBell
import destinations.InterludeSettings
import destinations.SleepTalksEditTeachers
import app.globalactions.SleepTimer
import app.globalactions.StartingBell
import navhost.hostFragment
import app.util3.navigateSafely
import org.quasania.android.R
import org.quasania.android.activity.MainActivity
import app.screen.ScreenController
import app.screen.SessionEvent

class MainActivityNavigator : ScreenController {
    /**
     * Nullable and set only by attachActivity. Each branch reads it through ?.apply, so a missing
     * activity means no navigation rather than a crash.
     */
    private var activity: MainActivity? = null

    override fun handleEvent(destination: SessionEvent) {
        when (destination) {
            is Countdown -> {
                this.activity?.apply {
                    // This branch stores the host in a local first, unlike the others. The result
                    // is the same single navigateSafely call.
                    val fragmentHost = hostFragment(R.id.nav_host_main_fragment, this)
                    // The event's meditationSource goes into the action's meditationType
                    // parameter. The starting bell, EldaVia, interval bell and add time branches
                    // pass it the same way.
                    fragmentHost.navigateSafely(ActionGlobalToCountdownSettingsFragment(
                        meditationType = destination.meditationSource,
                        isDarkTheme = destination.isDarkTheme,
                    ))
                }
            }
            is StartingBell -> {
                this.activity?.apply {
                    hostFragment(R.id.nav_host_main_fragment, this).navigateSafely(
                        ActionGlobalToStartingBellSettingsFragment(
                            meditationType = destination.meditationSource,
                            isDarkTheme = destination.isDarkTheme,
                        )
                    )
                }
            }
            is BackgroundSounds -> {
                this.activity?.apply {
                    // The only action here that needs a course id, in addition to the selected
                    // type and theme flag.
                    hostFragment(R.id.nav_host_main_fragment, this).navigateSafely(
                        ActionGlobalToBackgroundAudioSettingsFragment(
                            courseId = destination.courseId,
                            selectedType = destination.selectedType,
                            isDarkTheme = destination.isDarkTheme,
                        )
                    )
                }
            }
            is EldaVia -> {
                this.activity?.apply {
                    hostFragment(R.id.nav_host_main_fragment, this).navigateSafely(
                        ActionGlobalToEldaViaSettingsFragment(
                            meditationType = destination.meditationSource,
                            isDarkTheme = destination.isDarkTheme,
                        )
                    )
                }
            }
            is IntervalBell -> {
                this.activity?.apply {
                    hostFragment(R.id.nav_host_main_fragment, this).navigateSafely(
                        ActionGlobalToIntervalBellSettingsFragment(
                            meditationType = destination.meditationSource,
                            isDarkTheme = destination.isDarkTheme,
                        )
                    )
                }
            }
            is AddTime -> {
                this.activity?.apply {
                    hostFragment(R.id.nav_host_main_fragment, this).navigateSafely(
                        ActionGlobalToAddTimeSettingsFragment(
                            meditationType = destination.meditationSource,
                            isDarkTheme = destination.isDarkTheme,
                        )
                    )
                }
            }
            is SleepTimer -> {
                this.activity?.apply {
                    // Takes the event's source instead of a meditation type, so this is the one
                    // branch with a differently named argument.
                    hostFragment(R.id.nav_host_main_fragment, this).navigateSafely(
                        SleepTimerSettingsAction(
                            source = destination.source,
                            isDarkTheme = destination.isDarkTheme,
                        )
                    )
                }
            }
            is InterludeSettings -> {
                this.activity?.apply {
                    // Here and in the two edit teachers branches, the dark theme flag is the only
                    // argument and is passed positionally.
                    hostFragment(R.id.nav_host_main_fragment, this).navigateSafely(
                        ActionGlobalToNorvoNexFragment(
                            destination.isDarkTheme,
                        )
                    )
                }
            }
            is SleepTalksEditTeachers -> {
                this.activity?.apply {
                    hostFragment(R.id.nav_host_main_fragment, this).navigateSafely(
                        ActionGlobalToZenleLorEditTeachersFragment(
                            destination.isDarkTheme,
                        )
                    )
                }
            }
            is DailyWisdomSettings -> {
                this.activity?.apply {
                    // Built with no arguments, so this branch reads none of the event's fields.
                    hostFragment(R.id.nav_host_main_fragment, this).navigateSafely(ActionGlobalToGarraFenSettingsFragment())
                }
            }
            is DailyWisdomEditTeachers -> {
                this.activity?.apply {
                    hostFragment(R.id.nav_host_main_fragment, this).navigateSafely(
                        ActionGlobalToGarraFenEditTeachersFragment(
                            destination.isDarkTheme
                        )
                    )
                }
            }
        }
    }

    /**
     * Replaces any earlier activity, and later events navigate through the new one.
     */
    override fun attachActivity(activity: MainActivity) {
        this.activity = activity
    }
}
