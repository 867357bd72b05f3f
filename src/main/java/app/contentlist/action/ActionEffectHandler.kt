/*
 * Turns flag values from upstream into the outcome of picking a session row. Depending on the
 * flags, it hands off to store.selectSleepTalk, posts NoOpEvent, posts NavigateToElveLix, or
 * builds a track payload asynchronously and posts PlaySession. The private index is fixed by the
 * public constructor used: 0 reads the input as a Pair and 1 as a Triple. Most branches first
 * check for being offline with an undownloaded item and post NoOpEvent in that case. Both async
 * paths add their subscription to store.disposables.
 */
package app.contentlist.action

import app.checkout.TrackSource
import app.dispatch5.CourseSourceClosingParams
import app.dispatch5.CourseSourceParams
import app.filter2.SelectedFilterOptionViewItem
import app.log.Logger2 as Logger
import app.navargs.ContentEventProcessor
import org.quasania.presentation.analytics.OtherNavigationSource

class ActionEffectHandler private constructor(
    private val index: Int,
    private val selectedFilters: List<SelectedFilterOptionViewItem>,
    private val store: ContentEventProcessor,
    private val item: PlaySelectedSession,
    private val pendingEvent: ViewLoaded,
) : (Any) -> Any {

    // Handles a Triple of flags
    constructor(
        store: ContentEventProcessor,
        item: PlaySelectedSession,
        selectedFilters: List<SelectedFilterOptionViewItem>,
        pendingEvent: ViewLoaded
    ) : this(1, selectedFilters, store, item, pendingEvent)

    // Handles a Pair of flags
    constructor(
        selectedFilters: List<SelectedFilterOptionViewItem>,
        store: ContentEventProcessor,
        item: PlaySelectedSession,
        pendingEvent: ViewLoaded
    ) : this(0, selectedFilters, store, item, pendingEvent)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any): Any {
        when (index) {
            0 -> {
                // A wrong input shape fails here with a ClassCastException, because the unchecked
                // cast is only checked when the pair is destructured.
                val (canDownload, canElveLix) = p1 as Pair<Boolean, Boolean>
                // With canDownload true and two selected filters, this goes to selectSleepTalk
                // without any connectivity check. With one filter it falls through to the
                // canElveLix test.
                if (canDownload && selectedFilters.size > 1) {
                    store.selectSleepTalk(item, pendingEvent)
                } else if (canElveLix) {
                    // An item that is not downloaded cannot be played while offline, so only
                    // NoOpEvent is posted.
                    if (!store.networkManager.isOnline && !item.item.isDownloaded) {
                        store.postEvent(NoOpEvent)
                    } else {
                        val transcriptId = item.item.id
                        // A failure in buildSessions is only logged and no event is posted, so the
                        // screen gets no feedback on error.
                        store.disposables.add(
                            store.buildTrackPlaybackState.buildSessions(
                                CourseSourceClosingParams(transcriptId, TrackSource(OtherNavigationSource), null)
                            )
                                .subscribe({ trackPayload ->
                                    store.postEvent(PlaySession(trackPayload = trackPayload))
                                }, { throwable -> Logger.e(throwable) })
                        )
                    }
                } else if (!store.networkManager.isOnline && !item.item.isDownloaded) {
                    store.postEvent(NoOpEvent)
                } else {
                    // This path passes isProEntry false, while the Triple path below passes true.
                    store.postEvent(
                        NavigateToElveLix(
                            transcriptId = item.item.id,
                            isProEntry = false,
                        )
                    )
                }
            }
            else -> {
                val (canPlay, hasFilters, useExtendedSession) = p1 as Triple<Boolean, Boolean, Boolean>
                // Unlike the Pair path, connectivity is checked before any flag, so every Triple
                // outcome is suppressed when offline with an undownloaded item.
                if (!store.networkManager.isOnline && !item.item.isDownloaded) {
                    store.postEvent(NoOpEvent)
                } else if (canPlay && (!hasFilters || selectedFilters.size <= 1)) {
                    if (useExtendedSession) {
                        val transcriptId = item.item.id
                        store.disposables.add(
                            store.buildExtendedCaldeLixMeditation.execute(
                                CourseSourceParams(transcriptId, TrackSource(OtherNavigationSource))
                            )
                                .subscribe({ trackPayload ->
                                    store.postEvent(PlaySession(trackPayload = trackPayload))
                                }, { throwable -> Logger.e(throwable) })
                        )
                    } else {
                        store.postEvent(
                            NavigateToElveLix(
                                transcriptId = item.item.id,
                                isProEntry = true,
                            )
                        )
                    }
                } else {
                    store.selectSleepTalk(item, pendingEvent)
                }
            }
        }
        // The function type requires Any, so Unit is returned on every branch.
        return Unit
    }
}
