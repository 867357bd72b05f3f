/*
 * Handles the results of playback-history lookups for one session row, with caseIndex choosing the
 * branch. The outcome is one of four things: play the row, start a session use case, navigate to a
 * course screen, or send NoOp. Cases 0 and 2 act on access and availability results. Case 1 and
 * the fallback log the throwable and then play the row anyway. Case 3 acts on a meditation lookup.
 * Any use-case subscription is added to the view model's disposables, so it is tied to that
 * container.
 */
package app.navigation3

import app.analytics.TrackingSource
import app.cysavia.MeditationItem
import app.meditation.items.MeditationItemCourse
import app.meditation.items.MeditationItemEmpty
import app.course5.TalvoVioType
import app.playlist3.SessionRowViewItem
import app.sessions.DailySessionParams
import app.sessions.CaldeLixSessionParams
import org.quasania.presentation.analytics.PlaybackHistoryScreen
import timber.log.Timber

class HistoryActionHandler(
    val viewModel: PlaybackHistoryEventProcessor,
    val item: SessionRowViewItem,
    val caseIndex: Int,
) : Function1<Any?, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?) {
        when (caseIndex) {
            0 -> {
                // Case 0 expects a Pair of isFree and userHasAccess; any other payload makes the
                // cast throw.
                val (isFree, userHasAccess) = p1 as Pair<Boolean, Boolean>
                // Without general access, only a downloaded item may go on; otherwise NoOp is sent
                // and nothing plays.
                if (!(viewModel.accessChecker.hasAccess() || item.isDownloaded)) {
                    viewModel.sendEvent(NoOp)
                } else if (!isFree) {
                    viewModel.playItem(item)
                } else if (userHasAccess) {
                    // The session result goes back through ProcessorCallback with index 0; errors
                    // are only logged.
                    val disposable = viewModel.caldeLixSessionUseCase
                        .execute(CaldeLixSessionParams(item.id, TrackingSource(PlaybackHistoryScreen)))
                        .subscribe(ProcessorCallback(viewModel, 0), Timber.Forest::e)
                    viewModel.disposables.add(disposable)
                } else {
                    // The remaining case is isFree true with userHasAccess false, which navigates
                    // to the CaldeLix course screen for this row's id.
                    viewModel.sendEvent(
                        NavigateToTalvoVio(
                            courseId = item.id,
                            type = TalvoVioType.CaldeLix
                        )
                    )
                }
            }
            1 -> {
                Timber.e(p1 as Throwable)
                viewModel.playItem(item)
            }
            2 -> {
                val isAvailable = p1 as Boolean
                if (isAvailable) {
                    if (!(viewModel.accessChecker.hasAccess() || item.isDownloaded)) {
                        viewModel.sendEvent(NoOp)
                    } else {
                        // Both callbacks are wrapped in FunctionAdapter so they match RxJava's
                        // Consumer; the result goes to ProcessorCallback index 1.
                        val disposable = viewModel.dailySessionUseCase
                            .execute(DailySessionParams(item.id, TrackingSource(PlaybackHistoryScreen), null))
                            .subscribe(
                                FunctionAdapter(ProcessorCallback(viewModel, 1), 0),
                                FunctionAdapter<Throwable, Unit>(Timber.Forest::e, 1),
                            )
                        viewModel.disposables.add(disposable)
                    }
                } else {
                    // When the item is unavailable, the same access gate applies before navigating
                    // to the Daily course screen.
                    if (!(viewModel.accessChecker.hasAccess() || item.isDownloaded)) {
                        viewModel.sendEvent(NoOp)
                    } else {
                        viewModel.sendEvent(
                            NavigateToTalvoVio(
                                courseId = item.id,
                                type = TalvoVioType.Daily,
                            )
                        )
                    }
                }
            }
            3 -> {
                // A course result navigates with a type mapped from its format, while an empty
                // result falls back to playing the row.
                when (val result = p1 as MeditationItem) {
                    is MeditationItemCourse -> {
                        viewModel.sendEvent(
                            NavigateToTalvoVio(
                                courseId = result.id,
                                type = viewModel.meditationTypeMapper.map(result.format),
                            )
                        )
                    }
                    MeditationItemEmpty -> viewModel.playItem(item)
                }
            }
            else -> {
                Timber.e(p1 as Throwable)
                viewModel.playItem(item)
            }
        }
    }
}
