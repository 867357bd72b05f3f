/*
 * Routes post day navigation commands either to the global navigator or to the onDismiss callback.
 * The mode, fixed at construction, decides which event family every command is cast to: player,
 * playback session, lander navigation, quote dialog, share, or intro for any other value. Each
 * family's cases either call onDismiss, build a global destination, or do both. Where both happen,
 * the order depends on the event: most dismiss first and then navigate, but the pack course event
 * from the quote dialog navigates first.
 */
package app.caldelix.postplay

import app.di.getKoinInstance
import app.flow3.Command
import app.flow3.Navigator
import app.globalactions.BackgroundSounds
import app.globalactions.CopyToClipboard
import app.globalactions.Pack
import app.globalactions.Player
import app.globalactions.Playlist
import app.globalactions.ShareContent
import app.globalactions.ShareContentWithImage
import app.globalactions.SleepTimer
import app.globalactions.SoundSettings
import app.intro.IntroDismissed
import app.intro.IntroEvent
import intro.NavigateToCaldeLix
import app.intro4.CloseLander
import app.intro4.NavigateToCaldeLixPartLander
import app.intro4.NavigateToPlaylistLander
import app.intro4.NavigationEvent
import app.navigation5.CompositeGlobalNavigator
import app.playback.session.DismissSession
import app.playback.session.OpenAudioSettings
import app.playback.session.OpenSleepTimer
import app.playback.session.PlaybackSessionEvent
import app.playback.session.SelectBackgroundSound
import app.quote.dialog.DismissQuoteDialog
import app.quote.dialog.NavigateToPackCourseEvent
import app.quote.dialog.QuoteDialogNavigationEvent
import app.quote.dialog.ShareQuoteMessageEvent
import org.quasania.presentation.globalActionsNavigator.destinations.SleepTimerSettingsSource
import share.ShareApp2
import share.ShareCompleted
import share.ShareEvent

/**
 * One instance handles a single event family. A command from another family throws
 * ClassCastException at the cast in its branch.
 */
class PostDayEventHandler(private val mode: Int, private val onDismiss: () -> Unit) : Navigator {

    /**
     * The global navigator is fetched from Koin when the handler is constructed, so it must
     * already be registered by then.
     */
    private val navigator: CompositeGlobalNavigator = getKoinInstance().get()

    override fun navigate(command: Command) {
        when (mode) {
            0 -> {
                // The inner when is a statement, so a PlayerEvent subtype not listed here is
                // silently ignored.
                when (val event = command as PlayerEvent) {
                    is DismissPlayer -> onDismiss()
                    is NavigateToPlayer -> {
                        // The screen is dismissed before the player opens with the event's
                        // playback state.
                        onDismiss()
                        navigator.navigate(Player(event.trackPlaybackState))
                    }
                }
            }
            1 -> {
                // Only DismissSession closes the screen; settings, background sound and sleep
                // timer destinations open without dismissing it.
                when (val event = command as PlaybackSessionEvent) {
                    is DismissSession -> onDismiss()
                    is OpenAudioSettings -> navigator.navigate(SoundSettings(fromLiveSession = true))
                    is SelectBackgroundSound -> navigator.navigate(
                        BackgroundSounds(event.selectedType, null, true)
                    )
                    is OpenSleepTimer -> navigator.navigate(
                        SleepTimer(
                            fromExpandedPlayer = true,
                            sleepTimerSettingsSource = SleepTimerSettingsSource.MainSheet
                        )
                    )
                }
            }
            2 -> {
                // Both lander destinations dismiss first; the pack is opened with only its id, and
                // every other argument is null.
                when (val event = command as NavigationEvent) {
                    is CloseLander -> onDismiss()
                    is NavigateToPlaylistLander -> {
                        onDismiss()
                        navigator.navigate(Playlist(event.id, false))
                    }
                    is NavigateToCaldeLixPartLander -> {
                        onDismiss()
                        navigator.navigate(Pack(packId = event.id, identifierToOpen = null, courseId = null, source = null))
                    }
                }
            }
            3 -> {
                when (val event = command as QuoteDialogNavigationEvent) {
                    is ShareQuoteMessageEvent -> {
                        val message = event.message
                        val subject = event.title
                        val imageUri = event.imageUri
                        // A present image URI selects the image share; without one, the same
                        // message and subject go to a plain text share.
                        if (imageUri != null) {
                            navigator.navigate(ShareContentWithImage(imageUri = imageUri, message = message, subject = subject))
                        } else {
                            navigator.navigate(ShareContent(message = message, subject = subject))
                        }
                    }
                    is NavigateToPackCourseEvent -> {
                        // Navigation comes before onDismiss here, the reverse of the other pack
                        // routes. The event's source and course id are passed through unchanged.
                        navigator.navigate(
                            Pack(
                                packId = event.packId,
                                source = event.source,
                                courseId = event.courseId,
                                identifierToOpen = null,
                            ),
                        )
                        onDismiss()
                    }
                    is DismissQuoteDialog -> onDismiss()
                }
            }
            4 -> {
                // share.CopyToClipboard is written out in full because
                // app.globalactions.CopyToClipboard is imported under the same simple name.
                // ShareApp2 sends its link as the message, and only ShareCompleted dismisses.
                when (val event = command as ShareEvent) {
                    is share.CopyToClipboard -> {
                        navigator.navigate(CopyToClipboard(label = event.label, text = event.text))
                    }
                    is ShareApp2 -> navigator.navigate(ShareContent(message = event.link, subject = event.title))
                    is ShareCompleted -> onDismiss()
                }
            }
            else -> {
                // Covers every mode outside 0 to 4.
                when (val event = command as IntroEvent) {
                    is NavigateToCaldeLix -> {
                        // The analytics Pack source is fully qualified because
                        // app.globalactions.Pack already takes the simple name. It is built from
                        // the same pack id with bookmark search left on.
                        onDismiss()
                        navigator.navigate(
                            Pack(
                                packId = event.packId,
                                identifierToOpen = null,
                                courseId = null,
                                source = org.quasania.presentation.analytics.Pack(packId = event.packId, skipBookmarkSearch = false)
                            )
                        )
                    }
                    is IntroDismissed -> onDismiss()
                }
            }
        }
    }
}
