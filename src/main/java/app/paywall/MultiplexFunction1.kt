/*
 * Packs many unrelated one-argument callbacks into one Function1: each instance stores an integer
 * kind, an integer position and an untyped target, and invoke casts target and its argument to
 * whatever that branch expects. The argument is combined with the captured position and leaves as
 * a store update, a Completable, a Unit or a mapped value. A mismatched kind and target fails only
 * at call time, with a ClassCastException.
 */
package app.paywall

import app.category.PackModel
import app.content9.MeditationSelector
import app.course.details.PlayerMode
import app.flow3.EventProcessor
import ixridor.flow.StartIxriDorUseCase
import app.ixridor.IxriDorPlayerStateModel
import app.intro2.CaldeLixPostContentModel
import app.intro4.ContentItem
import app.intro4.ContentKindMapping
import app.intro4.CaldeLixPartCompleteViewItem
import app.intro4.PartRenderParams
import app.intro4.ViewLoaded
import quavevia.ExperimentClient
import app.playback.PlaybackEffects
import app.playback.history2.HistoryPager
import app.actions.DeferredValueSupplier
import app.result.EmptyResult
import io.reactivex.rxjava3.core.Completable
import app.localsettings2.LocalSettingsRepository
import app.timer.settings.TalvoVioHandler
import app.timer.view.TalvoVioData
import app.tuple.ValueTriple
import app.util.isHiddenAudioType
import app.util.optional.Optional2
import androidx.compose.runtime.MutableState
import caldelix.PlaylistScreenState
import app.lambdas.s0_2
import p3.u_2
import app.lambda3.r_2
import x2.w_2

// Single-argument function whose behaviour is selected by [kind]; [target] and [position] are the
// values captured for that behaviour.
class MultiplexFunction1 : Function1<Any?, Any?> {
    /**
     * Selects the branch in invoke. Any unlisted value falls through to the
     * TalvoVioHandler branch.
     */
    val kind: Int
    /**
     * Captured integer that each branch folds in: a duration, index, version, length limit, width
     * threshold or insertion point, depending on kind.
     */
    val position: Int
    /**
     * Receiver the branch acts on; its expected type depends on kind, and kind 1 ignores it.
     */
    val target: Any?

    constructor(position: Int, target: Any?, kind: Int) {
        this.kind = kind
        this.position = position
        this.target = target
    }

    constructor(target: Any?, position: Int, kind: Int) {
        this.kind = kind
        this.target = target
        this.position = position
    }

    /**
     * The result type varies by branch, so callers must know the kind to interpret what comes
     * back.
     */
    override fun invoke(v: Any?): Any? {
        when (kind) {
            // Enables the countdown with the captured duration.
            0 -> {
                val handler = target as CountdownSettingsHandler
                val settings = v as TalvoVioData
                val selector = handler.settingsStore as MeditationSelector
                // A position of 0 disables the countdown but still stores 0 as its duration;
                // position 15 gives an enabled 15-second countdown.
                return selector.update(settings.copy(isCountdownEnabled = position != 0, countdownDurationSeconds = position))
            }
            // Schedules a number of items starting at the captured index (-1 means 2 items).
            1 -> {
                val scope = v as s0_2
                val snapshot = r_2.e()
                val readObserver = snapshot?.e()
                r_2.k(snapshot, r_2.h(snapshot), readObserver)
                var count = scope.a
                // The count comes from scope.a; with position 4 and a count of -1, indices 4 and 5
                // are passed to scope.a.
                if (count == -1) {
                    count = 2
                }
                for (offset in 0 until count) {
                    scope.a(position + offset)
                }
                return Unit
            }
            2 -> {
                val mapping = target as ContentKindMapping
                val (first, second, third) = v as ValueTriple<*, *, *>
                val contentItem = first as ContentItem
                val postContentModel = second as CaldeLixPostContentModel
                val packModel = third as PackModel
                val item = mapping.partMapper.map(
                    PartRenderParams(postContentModel, contentItem, packModel, position),
                )!! as CaldeLixPartCompleteViewItem
                return ViewLoaded(item)
            }
            // Moves playback to the visible playlist item at the captured index unless it is already current.
            3 -> {
                val effects: EventProcessor = target as PlaybackEffects
                val playerMode = v as PlayerMode
                val currentTrack = playerMode.playbackState
                if (currentTrack != null) {
                    val playlist = currentTrack.playlist
                    // Indices from the full playlist are kept, so position counts only visible
                    // items while targetIndex addresses the full list; a hidden item at 1 with
                    // position 1 gives targetIndex 2.
                    val visibleItems =
                        playlist.withIndex().filter { !isHiddenAudioType(it.value.audioType) }
                    val targetIndex = visibleItems.getOrNull(position)?.index
                    if (targetIndex != null) {
                        // -1 remains when no item shares the current group key, so any found
                        // targetIndex then triggers a move.
                        var currentIdx = -1
                        for ((i, item) in playlist.withIndex()) {
                            if (item.groupKey == currentTrack.groupKey) {
                                currentIdx = i
                                break
                            }
                        }
                        if (currentIdx != targetIndex) {
                            effects.dispatch(DeferredValueSupplier(effects, targetIndex, 3))
                        }
                    }
                }
                // Reached on every path, including when there is no current track or position is
                // past the visible items.
                EventProcessor.complete()
                return EmptyResult
            }
            4 -> {
                val hwn = target as HistoryPager
                val currentOffset = v as Int
                return hwn.historyService.fetchPage(currentOffset, position)
            }
            // Records the captured version unless the current one is already newer.
            5 -> {
                val repo = target as LocalSettingsRepository
                val currentVersionOp = v as Optional2<*>
                val currentVersion = currentVersionOp.getOrNull() as Int?
                return if ((currentVersion ?: 0) <= position) {
                    repo.appVersionNumberCache.add(position)
                } else {
                    Completable.complete()
                }
            }
            // Passes the text on only while it fits within the captured length.
            6 -> {
                val trunc = target as Function1<Any?, Any?>
                val t = v as u_2
                // An equal length still passes, so position is an inclusive upper bound.
                if (t.a.b.length <= position) {
                    trunc.invoke(t)
                }
                return Unit
            }
            7 -> {
                val p1 = target as PlaylistScreenState
                val partNumber = v as Int
                // Clears the cached local settings only for part numbers strictly below position;
                // position 3 clears for 2 but not for 3.
                return if (partNumber < position) {
                    p1.localSettings.updateLocalSettingsCache(null)
                } else {
                    Completable.complete()
                }
            }
            // Flags the state once the measured width is below the captured value.
            8 -> {
                val maxWidthState = target as MutableState<Boolean>
                val coordinates = v as w_2
                // Reads the upper 32 bits of the packed value from m() as the width; equality with
                // position leaves the flag alone, and nothing here resets it.
                if ((coordinates.m() shr 32).toInt() < position) {
                    maxWidthState.value = true
                }
                return Unit
            }
            9 -> {
                val ixriDorPlayer = target as StartIxriDorUseCase
                val trackState = v as Optional2<*>
                val t = trackState.getOrNull() as IxriDorPlayerStateModel?
                return if (t != null) {
                    val nextState = IxriDorPlayerStateModel.withIndex(t, position)
                    ixriDorPlayer.ixriDorRepository.save(nextState)
                } else {
                    Completable.complete()
                }
            }
            10 -> {
                val vr = target as Collection<Any?>
                val list = v as MutableList<Any?>
                // Inserts all of target at position, shifting later elements; position must lie
                // between 0 and the list size, and the Boolean result tells whether the list
                // changed.
                return list.addAll(position, vr)
            }
            11 -> {
                val host = target as ExperimentClient
                val s = v as TalvoVioData
                val m = host.settingsStore as MeditationSelector
                return m.update(s.copy(durationSeconds = position))
            }
            else -> {
                val handler = target as TalvoVioHandler
                val s = v as TalvoVioData
                val m = handler.settingsStore as MeditationSelector
                // Replaces only durationSeconds, leaving the countdown fields set by kind 0
                // untouched.
                return m.update(s.copy(durationSeconds = position))
            }
        }
    }
}
