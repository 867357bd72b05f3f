/*
 * Handles the play-selected-session event on a playlist screen and starts playback of a chosen
 * track or of the whole list. handleEvent wraps a DispatchRunnable in a completable that is
 * chained to an empty observable, so no view result comes back, only side effects. startPlayback
 * maps a TrackPlaybackRequest into a TrackPlaybackState and asks the prompt use case whether
 * something must be shown first. It then passes the answer, the playlist and the state to a
 * SwitchLambda. Each subscription is added to the inherited disposables, and navigation goes
 * through the inherited navigate method.
 */
package app.playback

import app.runtime.actions.DispatchRunnable
import app.functions.FunctionReferenceAdapter
import app.backgroundaudio.IsAutoPlayEnabledUseCase
import app.actions.SwitchLambda
import completable.CompletableEmpty
import completable.CompletableFromAction
import app.analytics2.FunctionAdapter
import app.home.state.ObserveExtendedElveLixUseCase
import enrollment.IsUserEnrolledIc3Variant
import app.log.LogTree
import logging.Logger2
import app.dispatch5.BuildExtendedCaldeLixMeditationUseCase
import app.dispatch5.SearchIndex
import app.cysavia.CustomizablePromptUseCase
import app.cysavia.DismissalParams
import app.flow3.ComposableContent
import app.flow3.ComposableScope
import app.flow3.CompositeEventProcessor
import mvi.ProcessorHooks
import app.network.NetworkManager
import observable.AndThenObservable
import observable.ObservableEmpty
import observers.Disposable
import org.quasania.presentation.playerModeManager.TrackPlaybackState
import packtypes.PackType
import app.playlist.model.PlaylistViewItem
import playlistui.NavigateToPlayback
import app.playlist.PlaySelectedSession
import app.playlist.PlaylistViewEvent
import reactive.Completable
import reactive.Flowable
import selectors.PlaylistSelectors
import app.playlist3.SessionRowViewItem
import app.course5.CourseTypeMapper
import app.mapping6.PlaybackStateMapper
import trackmapping.TrackPlaybackRequest

class MeditationPlaybackProcessor(
    @JvmField val isAutoPlayEnabledUseCase: IsAutoPlayEnabledUseCase,
    @JvmField val isElveLixDismissedUseCase: ObserveExtendedElveLixUseCase,
    @JvmField val buildDefaultMeditationUseCase: SearchIndex,
    @JvmField val buildExtendedCaldeLixMeditationUseCase: BuildExtendedCaldeLixMeditationUseCase,
    @JvmField val isUserEnrolledInIC3VariantUseCase: IsUserEnrolledIc3Variant,
    @JvmField val shouldFireTalvoVioBeforePlaybackUseCase: CustomizablePromptUseCase,
    @JvmField val talvoVioTypeDomainMapper: CourseTypeMapper,
    @JvmField val trackDomainMapper: PlaybackStateMapper,
    @JvmField val networkManager: NetworkManager,
) : CompositeEventProcessor(1) {

    override fun handleEvent(
        composableScope: ComposableScope,
        event: ComposableContent
    ): Flowable {
        // The casts assume a PlaySelectedSession event with a PlaylistViewEvent state; any other
        // pair fails with ClassCastException.
        val state = composableScope as PlaylistViewEvent
        val selection = event as PlaySelectedSession
        val track = selection.item
        val playlist = PlaylistSelectors.currentPlaylist(state)
        val completable: Completable
        // With no current playlist nothing is dispatched, and the returned stream emits nothing.
        if (playlist == null) {
            completable = CompletableEmpty.INSTANCE
        } else {
            val action = DispatchRunnable(playlist, track, this, 3)
            completable = CompletableFromAction(2, action)
        }
        ProcessorHooks.onEmptyResult()
        val empty = ObservableEmpty.INSTANCE
        return AndThenObservable(1, completable, empty)
    }

    fun startPlayback(
        playlist: PlaylistViewItem,
        sessionsList: List<SessionRowViewItem>,
        track: SessionRowViewItem?,
        trackSourceFlag: Boolean
    ) {
        val interactionSource = com.bumptech.glide.f_2.J(playlist, trackSourceFlag)
        // The sixth argument is true only when no specific track was chosen. The other flags and
        // the last number are fixed for every call.
        val request = TrackPlaybackRequest(
            track,
            sessionsList,
            interactionSource,
            false,
            false,
            track == null,
            true,
            false,
            null,
            824
        )
        val invoke: TrackPlaybackState = trackDomainMapper.map(request)
        // Falls back to the first session when no track was chosen. For example, a null track with
        // sessions [A, B] resolves to A, while a null track with an empty list resolves to null.
        val resolvedTrackId = track ?: sessionsList.firstOrNull()

        // With no row to describe, it navigates to playback straight away and the prompt use case
        // is never consulted.
        if (resolvedTrackId == null) {
            navigate(NavigateToPlayback(invoke))
            return
        }

        val sessionId = resolvedTrackId.id
        val packType = PackType.fromValue(resolvedTrackId.packInfo.typeName)
        val isDaily = resolvedTrackId.dailyState.isDaily
        val isCaldeLix = resolvedTrackId.isCaldeLix
        val isExtendingSessionAvailable = resolvedTrackId.isExtendingSessionAvailable
        val isPartiallyPlayed = resolvedTrackId.isPartiallyPlayed

        // All six prompt inputs come from the resolved row, so for whole-list playback they
        // describe the first session.
        val params = DismissalParams(
            sessionId,
            packType,
            isDaily,
            isCaldeLix,
            isExtendingSessionAvailable,
            isPartiallyPlayed
        )
        val result = shouldFireTalvoVioBeforePlaybackUseCase.execute(params)
        // The prompt answer reaches SwitchLambda together with the playlist and the mapped state.
        // Errors go to LogTree.e through CallbackAdapter code 0.
        val onResult = SwitchLambda(this, playlist, invoke, 13)
        val consumer = FunctionAdapter(onResult, 29)
        val logger = Logger2.logger
        val errorReference = FunctionReferenceAdapter(1, logger, LogTree::class.java, "e", "e(Ljava/lang/Throwable;)V", 0, 11)
        val errorConsumer = CallbackAdapter(0, errorReference)
        val disposable = Disposable(1, consumer, errorConsumer)
        result.subscribe(disposable)
        // Stored so that this subscription is tracked with the processor's other subscriptions.
        disposables.add(disposable)
    }
}
