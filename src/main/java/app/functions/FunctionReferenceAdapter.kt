/*
 * Packs many bound callbacks into one Function1 type. Each instance carries a caseIndex that
 * selects, inside the single invoke method, which behavior runs against the bound receiver and the
 * one argument. Most cases forward the argument to a handler or an error logger and return Unit. A
 * few return a value: section visibility flags, a configured network client, consumed overscroll
 * distance, a scroll position, or a mapped entity. The largest case drives the fade state machine
 * of SleepTimerFadeController, choosing a track context and moving the controller between states
 * such as Idle, FadingIn, FadingOut and FadedOutSleepTimerState. The adapter holds only caseIndex
 * and the reference data handed to the superclass; all mutable state lives on the receivers.
 */
package app.functions

import app.backgroundaudio3.AudioType
import app.backgroundaudio3.BackgroundAudioSettings
import app.cache.headers.ClientProvider
import app.calendar.SectionItem
import app.calendar.StatsTab
import app.checkout.SectionVisibility
import app.coroutines.CoroutineLauncher
import app.course.details.HiddenMode
import app.dispatch2.NetworkClient
import app.dispatch2.RequestDispatcher
import app.durations.TimeoutFactory
import app.errors.UnmatchedBranchException
import app.events.EventHandler
import app.events.EventPayload
import app.fade.BackgroundAudioEvent
import app.fade.BackgroundAudioTrackContext
import app.fade.DisabledSleepTimerState
import app.fade.FadeChanged
import app.fade.FadeFlags
import app.fade.FadedOutSleepTimerState
import app.fade.FadingIn
import app.fade.FadingOut
import app.fade.Idle
import app.fade.Loading
import app.fade.PlayerModeChanged
import app.fade.Playing
import app.fade.ResetFade
import app.fade.SetVolume
import app.fade.SetVolumeFadingOut
import app.fade.SettingsReloadedExternally
import app.fade.SleepTimerChanged
import app.fade.SleepTimerFadeController
import app.fade.StopFade
import app.filter2.FilterOptionStore
import app.flags.FeatureFlags
import app.items.ItemModel
import app.log.ForestTree
import app.mapping5.EntityMapper
import app.notifications.scheduler.AnalyticsNotificationScheduler
import app.overscroll.OverscrollController
import app.profile.ProfileViewModel
import app.profile.UpdateEvent
import app.ranges.Interpolation
import app.results.ResultEvent
import app.results.ResultHandler
import app.scroll.widgets.ScrollToTop
import searchfilter.ui.ChangeEvent
import searchfilter.ui.SearchViewModel
import sleeptimer.FadeOutState
import app.stats.StatsViewModel
import app.timeout.TimeoutConfig
import app.timeout.TimeoutDefaults
import app.util.optional.Optional2
import app.widget.tab.ViewLoaded
import app.widget.tab.WidgetTabAction
import app.widget.tab.WidgetTabViewModel
import kotlin.jvm.internal.FunctionReferenceImpl as o_2
import org.quasania.android.analytics.events.SettingScheduleLocalNotifications
import org.quasania.android.analytics.model.NotificationsScheduleEventModel
import java.util.concurrent.TimeUnit

/**
 * The first six constructor arguments go unchanged to Kotlin's FunctionReferenceImpl, which stores
 * receiver and exposes it to invoke. caseIndex is the only extra field and fixes the behavior of
 * the instance for its whole life. Implementing Function1<Any?, Any?> lets an instance be passed
 * wherever a one-argument lambda is expected.
 */
class FunctionReferenceAdapter(arity: Int, receiver: Any?, owner: Class<*>?, name: String?, signature: String?, flags: Int, val caseIndex: Int) : o_2(arity, receiver, owner, name, signature, flags), Function1<Any?, Any?> {
    /**
     * Every branch casts p1 and receiver with as, so a mismatched pair throws ClassCastException.
     * The return type depends on the case: Unit for most, and SectionVisibility, NetworkClient,
     * Float, Int or the mapper result for others.
     */
    @Suppress("UNCHECKED_CAST", "UNUSED_VARIABLE")
    override fun invoke(p1: Any?): Any? = when (caseIndex) {
                // A true argument only calls onActivated. A false argument launches a coroutine
                // for every occupied item and for the pending item, then clears the items, drops
                // the pending item and calls onDeactivated. The clear must follow the scan because
                // the scan reads the same elements and metadata arrays.
                0 -> {
                val enabled = p1 as Boolean
                val node = receiver as ListAdapter
                val items = node.activeItems
                if (enabled) {
                    node.onActivated()
                } else {
                    // Coroutines are launched only when source is non-null. The clear, the pending
                    // reset and onDeactivated run either way.
                    if (node.source != null) {
                        val elements = items.elements
                        val metadata = items.metadata
                        // The scan covers metadata words 0 through size minus 2. With fewer than
                        // two words, lastIndex is negative and no item is visited.
                        val lastIndex = metadata.size - 2
                        if (lastIndex >= 0) {
                            var group = 0
                            while (true) {
                                var slot = metadata[group]
                                // Each metadata word describes 8 slots; skip words without any occupied slot
                                if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                    // Below lastIndex, group minus lastIndex is negative, its
                                    // inverse is non-negative, and ushr 31 gives 0, so count is 8.
                                    // At group == lastIndex the inverse is -1, ushr 31 gives 1,
                                    // and count is 7. With lastIndex 2, groups 0 and 1 check 8
                                    // slots and group 2 checks 7.
                                    val count = 8 - ((group - lastIndex).inv() ushr 31)
                                    for (index in 0 until count) {
                                        // The low byte of slot belongs to the current slot, and a
                                        // value below 0x80 marks it as occupied. The element index
                                        // is group times 8 plus index; for example, group 2 slot 3
                                        // reads element 19.
                                        if ((slot and 0xffL) < 0x80L) {
                                            val item = elements[(group shl 3) + index] as ItemModel
                                            CoroutineLauncher.launch(node.scope(), null, null, ItemCoroutine(node, item, null, 0), 3)
                                        }
                                        // Shifting right by 8 brings the next slot's byte into the
                                        // low position for the following iteration.
                                        slot = slot shr 8
                                    }
                                    // Only the last group gives a count other than 8, so this
                                    // break ends the scan there. The group == lastIndex check
                                    // below ends it when the mask test skipped the last group.
                                    if (count != 8) {
                                        break
                                    }
                                }
                                if (group == lastIndex) {
                                    break
                                }
                                group++
                            }
                        }
                        // The pending item gets its own coroutine in addition to the scanned
                        // items, with 1 instead of 0 as the fourth ItemCoroutine argument.
                        val pending = node.pendingItem
                        if (pending != null) {
                            CoroutineLauncher.launch(node.scope(), null, null, ItemCoroutine(node, pending, null, 1), 3)
                        }
                    }
                    items.clear()
                    // Resetting pendingItem after the clear means a later false call will not
                    // launch it again.
                    node.pendingItem = null
                    node.onDeactivated()
                }
                Unit
            }
                // Logs the Throwable through ForestTree.errorThrowable and returns Unit. Cases 4,
                // 5, 10 to 13, 15, 16, 18, 22, 23, 27 and 28 do the same, as does the else branch,
                // which catches every index outside 0 to 28, negatives included.
                1 -> {
                (receiver as ForestTree).errorThrowable(p1 as Throwable)
                Unit
            }
                // Hands the payload to EventHandler.handle. Its result is discarded and Unit is
                // returned.
                2 -> {
                (receiver as EventHandler).handle(p1 as EventPayload)
                Unit
            }
                // Returns a SectionVisibility whose four flags follow the argument order
                // TotalActivity, CalendarWeek, TeachersCircles, Categories. Each flag is true when
                // at least one SectionItem has that StatsTab type, so an empty list gives all four
                // false. The StatsViewModel receiver is cast but otherwise not used.
                3 -> {
                p1 as List<SectionItem>
                receiver as StatsViewModel
                SectionVisibility(
                    p1.any { it.type == StatsTab.TotalActivity },
                    p1.any { it.type == StatsTab.CalendarWeek },
                    p1.any { it.type == StatsTab.TeachersCircles },
                    p1.any { it.type == StatsTab.Categories })
            }
                4 -> {
                (receiver as ForestTree).errorThrowable(p1 as Throwable)
                Unit
            }
                5 -> {
                (receiver as ForestTree).errorThrowable(p1 as Throwable)
                Unit
            }
                // Builds a NetworkClient from a fresh builder of the shared base client. The steps
                // run in order: a new RequestDispatcher, then the shared config lambda, then the
                // timeouts from TimeoutConfig. Because the timeouts come last, they overwrite any
                // timeout the lambda set. A null config, or a null timeout field, leaves whatever
                // the earlier steps produced.
                6 -> {
                val config = p1 as TimeoutConfig?
                val sharedState = (receiver as ClientProvider).sharedState
                val builder = ClientProvider.baseClient.value.newBuilder()
                builder.dispatcher = RequestDispatcher()
                sharedState.config.invoke(builder)
                if (config != null) {
                    val connectTimeout = config.connectTimeoutMs
                    if (connectTimeout != null) {
                        val key = TimeoutDefaults.key
                        // Long.MAX_VALUE means "no timeout", which the client expresses as 0
                        builder.connectTimeout(if (connectTimeout == Long.MAX_VALUE) 0L else connectTimeout, TimeUnit.MILLISECONDS)
                    }
                    // The read timeout also sets the write timeout through TimeoutFactory, so both
                    // carry the same value. For example, readTimeoutMs of 15000 gives 15000 ms for
                    // both, and Long.MAX_VALUE gives 0 for both.
                    val readTimeout = config.readTimeoutMs
                    if (readTimeout != null) {
                        val key = TimeoutDefaults.key
                        val unit = TimeUnit.MILLISECONDS
                        builder.readTimeout(if (readTimeout == Long.MAX_VALUE) 0L else readTimeout, unit)
                        builder.writeTimeout = TimeoutFactory.create("timeout", if (readTimeout != Long.MAX_VALUE) readTimeout else 0L, unit)
                    }
                }
                NetworkClient(builder)
            }
                // Forwards the ResultEvent to ResultHandler.handle and returns Unit.
                7 -> {
                (receiver as ResultHandler).handle(p1 as ResultEvent)
                Unit
            }
                // Applies a pull delta to the overscroll controller and returns the part of the
                // delta that was consumed, as a Float.
                8 -> {
                val delta = (p1 as Number).toFloat()
                val controller = receiver as OverscrollController
                val refreshing = controller.isRefreshing()
                val distancePulled = controller.distancePulled
                val threshold = controller.threshold
                var consumed = 0.0f
                // While refreshing, neither distancePulled nor position changes and 0 is returned.
                if (!refreshing) {
                    // The distance is clamped at 0, so consumed can be smaller than the delta. For
                    // example, pulled 10 with delta -15 clamps to 0 and returns -10.
                    var newDistance = distancePulled.get() + delta
                    if (newDistance < 0.0f) {
                        newDistance = 0.0f
                    }
                    val dragConsumed = newDistance - distancePulled.get()
                    distancePulled.set(newDistance)
                    val position: Float
                    // At or below the threshold, the indicator follows adjustedDistance one to
                    // one.
                    if (controller.adjustedDistance() <= threshold.get()) {
                        position = controller.adjustedDistance()
                    } else {
                        // Past the threshold the indicator moves with decreasing tension
                        var tension = 0.0f
                        // Tension is the overshoot ratio clamped to the range 0 to 2, and position
                        // is threshold times (1 + t - t²/4). For example, adjustedDistance at
                        // twice the threshold gives t 1, percent 0.75 and position 1.75 ×
                        // threshold. Any t of 2 or more caps the position at 2 × threshold.
                        val overshoot = Math.abs(controller.adjustedDistance() / threshold.get()) - 1.0f
                        if (!(overshoot < 0.0f)) {
                            tension = overshoot
                        }
                        if (tension > 2.0f) {
                            tension = 2.0f
                        }
                        val tensionPercent = tension - Math.pow(tension.toDouble(), 2.0).toFloat() / 4
                        position = threshold.get() * tensionPercent + threshold.get()
                    }
                    controller.position.set(position)
                    consumed = dragConsumed
                }
                consumed
            }
                // Forwards the ChangeEvent to SearchViewModel.handle and returns Unit.
                9 -> {
                (receiver as SearchViewModel).handle(p1 as ChangeEvent)
                Unit
            }
                10 -> {
                (receiver as ForestTree).errorThrowable(p1 as Throwable)
                Unit
            }
                11 -> {
                (receiver as ForestTree).errorThrowable(p1 as Throwable)
                Unit
            }
                12 -> {
                (receiver as ForestTree).errorThrowable(p1 as Throwable)
                Unit
            }
                13 -> {
                (receiver as ForestTree).errorThrowable(p1 as Throwable)
                Unit
            }
                // Forwards the UpdateEvent to ProfileViewModel.handle and returns Unit.
                14 -> {
                (receiver as ProfileViewModel).handle(p1 as UpdateEvent)
                Unit
            }
                15 -> {
                (receiver as ForestTree).errorThrowable(p1 as Throwable)
                Unit
            }
                16 -> {
                (receiver as ForestTree).errorThrowable(p1 as Throwable)
                Unit
            }
                // Returns an Int position. If the Optional holds ScrollToTop, it clears the
                // filters and returns the widgetLimit flag value. Otherwise it returns the
                // position from a ViewLoaded view state, or 0 when the state is not ViewLoaded.
                17 -> with(receiver as WidgetTabViewModel) {
                var position = 0
                if ((p1 as Optional2).getOrNull() is ScrollToTop) {
                    (filterStore as FilterOptionStore).clearFilters()
                    position = FeatureFlags.widgetLimit.value()
                } else {
                    val loaded = viewState.value as? ViewLoaded
                    if (loaded != null) {
                        position = loaded.viewItem.position
                    }
                }
                position
            }
                18 -> {
                (receiver as ForestTree).errorThrowable(p1 as Throwable)
                Unit
            }
                // Cases 19, 20 and 21 behave identically. Each builds a schedule model from the
                // list, logs it as SettingScheduleLocalNotifications through the scheduler's
                // analytics, and returns Unit.
                19 -> {
                (receiver as AnalyticsNotificationScheduler).analytics.logEvent(
                    SettingScheduleLocalNotifications(
                        NotificationsScheduleEventModel.fromSchedule(p1 as List<Nothing>)
                    )
                )
                Unit
            }
                20 -> {
                (receiver as AnalyticsNotificationScheduler).analytics.logEvent(
                    SettingScheduleLocalNotifications(
                        NotificationsScheduleEventModel.fromSchedule(p1 as List<Nothing>)
                    )
                )
                Unit
            }
                21 -> {
                (receiver as AnalyticsNotificationScheduler).analytics.logEvent(
                    SettingScheduleLocalNotifications(
                        NotificationsScheduleEventModel.fromSchedule(p1 as List<Nothing>)
                    )
                )
                Unit
            }
                22 -> {
                (receiver as ForestTree).errorThrowable(p1 as Throwable)
                Unit
            }
                23 -> {
                (receiver as ForestTree).errorThrowable(p1 as Throwable)
                Unit
            }
                // Dispatches on three event kinds: PlayerModeChanged picks a track context,
                // SleepTimerChanged updates the fade flags, and FadeChanged applies a fade step.
                // Any other event throws UnmatchedBranchException.
                24 -> {
                val event = p1 as BackgroundAudioEvent
                val controller = receiver as SleepTimerFadeController
                if (event is PlayerModeChanged) {
                    val mode = event.mode
                    val track = mode.track
                    if (mode !is HiddenMode && track != null) {
                        // A missing context falls back to an empty key, and blank keys never count
                        // as a change. Previous a and new b gives true. Previous empty, or equal
                        // keys, gives false.
                        val previousKey = controller.state.context()?.current?.analyticsDetails?.playerCode ?: ""
                        val newKey = track.analyticsDetails.playerCode
                        val trackChanged = !previousKey.isBlank() && !newKey.isBlank() && previousKey != newKey
                        if (trackChanged) {
                            // The reset runs before the context is built, so every later read of
                            // controller.state sees the reset state.
                            controller.reset()
                        }
                        val audioType = track.audioType
                        // Single-track audio targets the track's own target on a change, and
                        // otherwise keeps the existing target, falling back to defaultTarget.
                        // Countdown targets its own target track, or else the one from the current
                        // context. Every other type targets itself and never yields null.
                        val context: BackgroundAudioTrackContext? = if (audioType.isSingleTrack) {
                            val target = if (trackChanged) {
                                track.targetTrack() ?: track.defaultTarget()
                            } else {
                                controller.state.context()?.target ?: track.defaultTarget()
                            }
                            if (target != null) BackgroundAudioTrackContext(track, target) else null
                        } else if (audioType == AudioType.Countdown) {
                            val target = track.targetTrack() ?: controller.state.context()?.current?.targetTrack()
                            if (target != null) BackgroundAudioTrackContext(track, target) else null
                        } else {
                            BackgroundAudioTrackContext(track, track)
                        }
                        // Without any target, the volume transition stops and the state returns to
                        // Idle.
                        if (context == null) {
                            controller.cancelVolumeTransition()
                            controller.changeState(Idle())
                        } else {
                            val current = context.current
                            val target = context.target
                            // A changed track restarts playback handling, and single-track audio
                            // only reports a state change. Grouped audio falls through to the
                            // group-key comparisons below.
                            if (trackChanged) {
                                controller.onPlaybackTrackStarted(context)
                            } else if (current.audioType.isSingleTrack) {
                                controller.onPlaybackStateChanged(context)
                            } else {
                                val stateContext = controller.state.context()
                                // If the stored target's group key differs from the new target's,
                                // or there is no stored context, the transition is cancelled and
                                // playback restarts with the new context.
                                if (stateContext != null && stateContext.target.groupKey() == target.groupKey()) {
                                    val latestContext = controller.state.context()
                                    if (latestContext == null || latestContext.current.groupKey() == current.groupKey()) {
                                        val previousContext = controller.state.context()
                                        // Compares isEnabled, name and volume of the relevant
                                        // details with lastSettings, or with the stored target's
                                        // details when lastSettings is null. Countdown uses the
                                        // current track's details and other types use the
                                        // target's. A Countdown with a blank name, or a missing
                                        // stored context, never counts as changed.
                                        val settingsChanged = if (previousContext != null) {
                                            val details = if (current.audioType == AudioType.Countdown) current.backgroundAudioDetails else target.backgroundAudioDetails
                                            if (current.audioType != AudioType.Countdown || !details.name.isBlank()) {
                                                val lastSettings = controller.lastSettings
                                                if (lastSettings != null) {
                                                    !(details.isEnabled == lastSettings.isEnabled && details.name == lastSettings.name && details.volume == lastSettings.volume)
                                                } else {
                                                    val previousDetails = previousContext.target.backgroundAudioDetails
                                                    !(details.isEnabled == previousDetails.isEnabled && details.name == previousDetails.name && details.volume == previousDetails.volume)
                                                }
                                            } else {
                                                false
                                            }
                                        } else {
                                            false
                                        }
                                        if (settingsChanged) {
                                            controller.cancelVolumeTransition()
                                            val currentState = controller.state
                                            // From Idle, Loading or SettingsReloadedExternally,
                                            // and from any state lacking settings or volume, the
                                            // new context is started fresh instead of reloaded.
                                            if (currentState !is Idle && currentState !is Loading && currentState !is SettingsReloadedExternally) {
                                                val settings = currentState.settings()
                                                if (settings == null) {
                                                    controller.onPlaybackTrackStarted(context)
                                                } else {
                                                    val volume = currentState.volume()
                                                    if (volume != null) {
                                                        val shouldContinueFadeIn = currentState is FadingIn
                                                        // shouldContinueFadeIn records whether the state was
                                                        // FadingIn before being replaced. The new state is
                                                        // then read back through controller.state, so the
                                                        // steps below run only if changeState actually left
                                                        // a SettingsReloadedExternally in place.
                                                        controller.changeState(SettingsReloadedExternally(context, settings, volume, shouldContinueFadeIn, FadeFlags(false, false)))
                                                        val details = if (current.audioType == AudioType.Countdown) current.backgroundAudioDetails else target.backgroundAudioDetails
                                                        val isEnabled = details.isEnabled
                                                        val targetVolume = details.volume
                                                        // The new settings take isEnabled, volume and name
                                                        // from the same details used for the comparison. The
                                                        // volume is passed in both volume positions, and the
                                                        // list and counters are empty or zero.
                                                        val newSettings = BackgroundAudioSettings(isEnabled, targetVolume, targetVolume, emptyList(), 0, 0L, details.name)
                                                        val reloaded = controller.state as? SettingsReloadedExternally
                                                        if (reloaded != null) {
                                                            val currentVolume = reloaded.currentVolume
                                                            val reloadedContext = reloaded.context
                                                            // The reloaded context is used only when its target
                                                            // group key still matches. Otherwise nothing further
                                                            // happens for this event.
                                                            val matchedContext = if (reloadedContext.target.groupKey() == target.groupKey()) reloadedContext else null
                                                            if (matchedContext != null) {
                                                                controller.updateVolumeFromSettings(matchedContext.current, newSettings)
                                                                val continueFadeIn = reloaded.shouldContinueFadeIn && !controller.isSleepTimerEnded()
                                                                val lastSettings = controller.lastSettings
                                                                var volumeChanged = true
                                                                // volumeChanged is false only when lastSettings
                                                                // exists, the new settings are current, and the
                                                                // stored volume equals targetVolume. In every other
                                                                // case it stays true.
                                                                if (lastSettings != null && controller.isCurrentSettings(newSettings) && lastSettings.volume == targetVolume) {
                                                                    volumeChanged = false
                                                                }
                                                                val isCurrent = controller.isCurrentSettings(newSettings)
                                                                var startVolume = 0.0f
                                                                // The start volume stays 0 when audio is disabled.
                                                                // An ended timer or a continuing fade-in uses
                                                                // Interpolation.lerp over currentVolume with 0 and
                                                                // targetVolume. A changed volume on current settings
                                                                // uses 0 and 1 instead. An unchanged volume starts
                                                                // at targetVolume.
                                                                if (isEnabled) {
                                                                    if (controller.isSleepTimerEnded()) {
                                                                        startVolume = Interpolation.lerp(currentVolume, 0.0f, targetVolume)
                                                                    } else if (continueFadeIn) {
                                                                        startVolume = Interpolation.lerp(currentVolume, 0.0f, targetVolume)
                                                                    } else if (volumeChanged && isCurrent) {
                                                                        startVolume = Interpolation.lerp(currentVolume, 0.0f, 1.0f)
                                                                    } else if (!volumeChanged) {
                                                                        startVolume = targetVolume
                                                                    }
                                                                }
                                                                val updated = newSettings.copy(initialVolume = startVolume)
                                                                controller.applyPlaybackSettings(matchedContext, updated)
                                                                // Disabled audio goes to DisabledSleepTimerState. An
                                                                // ended timer cancels the transition and starts the
                                                                // sleep fade. A start already at the target starts
                                                                // the sleep fade directly. Anything else enters
                                                                // FadingIn and runs the fade-in from startVolume to
                                                                // targetVolume.
                                                                if (!updated.isEnabled) {
                                                                    controller.changeState(DisabledSleepTimerState(matchedContext, updated))
                                                                } else if (controller.isSleepTimerEnded()) {
                                                                    controller.cancelVolumeTransition()
                                                                    controller.startSleepTimerFade(matchedContext, updated, startVolume)
                                                                } else if (startVolume == targetVolume) {
                                                                    controller.startSleepTimerFade(matchedContext, updated, startVolume)
                                                                } else {
                                                                    controller.changeState(FadingIn(matchedContext, updated, startVolume, targetVolume))
                                                                    controller.runFadeIn(matchedContext, startVolume, targetVolume)
                                                                }
                                                            }
                                                        }
                                                    } else {
                                                        controller.onPlaybackTrackStarted(context)
                                                    }
                                                }
                                            } else {
                                                controller.onPlaybackTrackStarted(context)
                                            }
                                        } else {
                                            // With the settings unchanged, the state change is
                                            // reported and the controller then decides whether a
                                            // fade-out should begin.
                                            controller.onPlaybackStateChanged(context)
                                            controller.checkAndStartFadeOut()
                                        }
                                    } else {
                                        controller.onPlaybackStateChanged(context)
                                        controller.checkAndStartFadeOut()
                                    }
                                } else {
                                    controller.cancelVolumeTransition()
                                    controller.onPlaybackTrackStarted(context)
                                }
                            }
                        }
                    } else {
                        // A hidden mode or a missing track resets the controller.
                        controller.reset()
                    }
                } else if (event is SleepTimerChanged) {
                    // The flags combine whether the sleep timer is enabled with whether its state
                    // is FadingOut. The controller's state is replaced with a copy carrying these
                    // flags before any check below reads it.
                    val flags = FadeFlags(event.enabled, event.state == FadeOutState.FadingOut)
                    controller.state = SleepTimerFadeController.withSleepTimerState(controller.state, flags)
                    // An ended timer cancels any transition and starts the sleep fade from the
                    // current volume. This happens only when context, settings and volume are all
                    // present.
                    if (controller.isSleepTimerEnded()) {
                        controller.cancelVolumeTransition()
                        val currentState = controller.state
                        val context = currentState.context()
                        if (context != null) {
                            val settings = currentState.settings()
                            if (settings != null) {
                                val volume = currentState.volume()
                                if (volume != null) {
                                    controller.startSleepTimerFade(context, settings, volume)
                                }
                            }
                        }
                    } else {
                        // While Playing, a volume below the settings volume fades out from the
                        // current volume. A volume above it snaps to the settings volume and
                        // starts the sleep fade. Equal volumes do nothing here.
                        val playing = controller.state as? Playing
                        if (playing != null) {
                            val context = playing.context
                            val currentVolume = playing.currentVolume
                            val settings = playing.settings
                            val volume = settings.volume
                            if (currentVolume < volume) {
                                controller.fadeOut(context, settings, currentVolume)
                            } else if (currentVolume > volume) {
                                controller.setVolume(volume)
                                controller.startSleepTimerFade(context, settings, volume)
                            }
                        }
                        // With the timer enabled, an interrupted FadingOut resumes from its
                        // current volume and a FadedOutSleepTimerState restarts from 0. With the
                        // timer disabled, the controller checks whether a fade-out should begin.
                        if (controller.state.flags().enabled) {
                            val currentState = controller.state
                            if (currentState is FadingOut) {
                                controller.fadeOut(currentState.context, currentState.settings, currentState.currentVolume)
                            } else if (currentState is FadedOutSleepTimerState) {
                                controller.fadeOut(currentState.context, currentState.settings, 0.0f)
                            }
                        } else {
                            controller.checkAndStartFadeOut()
                        }
                    }
                } else {
                    // FadeChanged is the only other event accepted; anything else throws.
                    if (event !is FadeChanged) {
                        throw UnmatchedBranchException(0)
                    }
                    val request = event.request
                    // Each request acts only in its matching state: SetVolume and ResetFade
                    // require FadingIn, and SetVolumeFadingOut and StopFade require FadingOut. A
                    // request arriving in any other state is ignored. ResetFade jumps straight to
                    // the target volume and hands over to the sleep fade.
                    if (request is SetVolume) {
                        val fadingIn = controller.state as? FadingIn
                        if (fadingIn != null) {
                            val volume = request.volume
                            controller.setVolume(volume)
                            controller.changeState(fadingIn.copy(currentVolume = volume))
                        }
                    } else if (request == ResetFade) {
                        val fadingIn = controller.state as? FadingIn
                        if (fadingIn != null) {
                            val targetVolume = fadingIn.targetVolume
                            controller.setVolume(targetVolume)
                            controller.startSleepTimerFade(fadingIn.context, fadingIn.settings, targetVolume)
                        }
                    } else if (request is SetVolumeFadingOut) {
                        val fadingOut = controller.state as? FadingOut
                        if (fadingOut != null) {
                            val volume = request.volume
                            controller.setVolume(volume)
                            controller.changeState(fadingOut.copy(currentVolume = volume))
                        }
                    } else {
                        // StopFade silences the output and stores FadedOutSleepTimerState with
                        // both flags false. Any request type other than the four handled throws.
                        if (request != StopFade) {
                            throw UnmatchedBranchException(0)
                        }
                        val fadingOut = controller.state as? FadingOut
                        if (fadingOut != null) {
                            controller.setVolume(0.0f)
                            controller.changeState(FadedOutSleepTimerState(fadingOut.context, fadingOut.settings, FadeFlags(false, false)))
                        }
                    }
                }
                Unit
            }
                // Returns the EntityMapper result directly, not Unit.
                25 -> (receiver as EntityMapper).map(p1 as Optional2)
                // Forwards the WidgetTabAction to WidgetTabViewModel.handle and returns Unit.
                26 -> {
                (receiver as WidgetTabViewModel).handle(p1 as WidgetTabAction)
                Unit
            }
                27 -> {
                (receiver as ForestTree).errorThrowable(p1 as Throwable)
                Unit
            }
                28 -> {
                (receiver as ForestTree).errorThrowable(p1 as Throwable)
                Unit
            }
                else -> {
                (receiver as ForestTree).errorThrowable(p1 as Throwable)
                Unit
            }
            }
}
