/*
 * Turns the new-playlist dialog's events into state updates and side effects. Text edits copy the
 * changed field into the ViewLoaded state and recompute whether saving is allowed. Save maps the
 * form to a playlist model through domainMapper and runs the create use case. Close may resume
 * playback and then sends Dismiss. Events that need ViewLoaded hand back any other state
 * unchanged.
 */
package playlist.dialog

import app.actions.CreatePlaylistAction
import app.playlist2.PlaylistBaseData as PlaylistModel
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import app.mapper.Mapper
import app.flow3.ComposableContent
import app.flow3.ComposableScope
import app.flow3.EventProcessor
import ui.textfield.TextFieldNotBlank
import ui.textfield.TextFieldOptional
import app.course.details.PlayerModeManager
import org.quasania.android.analytics.AnalyticsManager
import app.profile4.CreatePlaylistUseCase

class NewPlaylistEventProcessor(
    private val createPlaylist: CreatePlaylistUseCase,
    private val playerModeManager: PlayerModeManager,
    private val domainMapper: Mapper<SortRenderer, PlaylistModel>,
    private val analyticsManager: AnalyticsManager,
) : EventProcessor() {
    override fun process(
        state: ComposableScope,
        event: ComposableContent,
    ): Flowable<out Any> {
        // The cast throws ClassCastException for an event that is not a CollectionItem.
        return when (val event = event as CollectionItem) {
            is Save -> {
                // Any state but ViewLoaded saves nothing.
                val viewState = state as? ViewLoaded
                val completable =
                    if (viewState == null) {
                        Completable.complete()
                    } else {
                        // A blank sessionId yields a playlist with no sessions; otherwise the
                        // state's single session becomes the only entry, so sessionId "abc" ends
                        // up as one session at index 0 after mapping.
                        val renderer =
                            SortRenderer(
                                sessions =
                                if (viewState.sessionId.isBlank()) {
                                    emptyList()
                                } else {
                                    listOf(
                                        Pair(viewState.sessionId, viewState.sessionType)
                                    )
                                },
                                title = event.name,
                                description = event.description
                            )
                        // Mapping generates the playlist id, so this same model object is handed
                        // both to the use case and to the success action; the !! throws if the
                        // mapper returns null.
                        val playlist = domainMapper.map(renderer)!!
                        // Only the first emission is used, and an empty stream becomes a
                        // NoSuchElementException error; on success CreatePlaylistAction receives
                        // the state, this processor, whether a session was added, and the model.
                        createPlaylist.buildSingle(playlist)
                            .firstOrError()
                            .doOnSuccess(
                                CreatePlaylistAction(
                                    viewLoaded = viewState,
                                    holder = this,
                                    sessionsNotEmpty = viewState.sessionId.isNotBlank(),
                                    playlist = playlist
                                )
                            )
                            .ignoreElement()
                    }
                // The branch emits only what noEvents yields, after the save completes; a save
                // error ends the flow before that.
                completable
                    .andThen(noEvents<Any>())
            }
            is TitleChange ->
                (state as? ViewLoaded)?.let {
                    val currentViewItem = it.viewItem
                    // If the title is not a TextFieldNotBlank, this return leaves process itself
                    // through the inline let and hands back the state unchanged.
                    val title = currentViewItem.title as? TextFieldNotBlank
                        ?: return Flowable.just(state)
                    val updated = title.copy(text = event.title)

                    // Save is enabled only when the edited title and the current description are
                    // both valid, so typing a title also re-checks the description.
                    Flowable.just(
                        it.copy(
                            viewItem = currentViewItem.copy(
                                title = updated,
                                isSaveEnabled = updated.isValid() && currentViewItem.description.isValid()
                            )
                        )
                    )
                } ?: Flowable.just(state)
            is DescriptionChange ->
                (state as? ViewLoaded)?.let {
                    val currentViewItem = it.viewItem
                    // If the description is not a TextFieldOptional, the state is returned
                    // unchanged from process.
                    val description = currentViewItem.description as? TextFieldOptional
                        ?: return Flowable.just(state)
                    val updated = description.copy(text = event.description)

                    // Mirrors the title branch, so both fields must pass for save to be enabled.
                    Flowable.just(
                        it.copy(
                            viewItem = currentViewItem.copy(
                                description = updated,
                                isSaveEnabled = updated.isValid() && currentViewItem.title.isValid()
                            )
                        )
                    )
                } ?: Flowable.just(state)
            is Close -> {
                // Playback that was paused for the dialog resumes when it closes
                if ((state as? ViewLoaded)?.resumePlayingAfter == true) {
                    // The resume goes through execute before Dismiss is sent.
                    execute { playerModeManager.resume() }
                }
                sendEffect(Dismiss)
                noEvents<Any>()
            }
        }
    }
}
