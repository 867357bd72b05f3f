/*
 * Packs many unrelated two-argument bodies into one Function2 class. The id is fixed at
 * construction and picks a branch in invoke. The first and second fields carry the captured
 * values, and the call arguments arrive as p0 and p1. Most branches are composable bodies that
 * take a Composer and changed flags and call a screen or row. The others measure subcomposed or
 * lazy layouts, compute grid column sizes, route paging hints, release slot values, or map
 * playback into a now-playing state. Branch 7 builds a DelegatingLambda with id 8 as its
 * subcomposed content, and SeriesSection creates id 0 for its footer.
 */
package app.ui.series

import account.AccountSettingsViewModel
import account.AccountViewModel
import actions.ActionHandler
import analytics.EventTracker
import android.net.Uri
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraintsScopeImpl
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.layout.LazyLayoutItemContentFactory
import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider
import androidx.compose.foundation.lazy.layout.LazyLayoutMeasurePolicy
import androidx.compose.foundation.lazy.layout.LazyLayoutMeasureScopeImpl
import androidx.compose.foundation.lazy.layout.SkippableItem
import androidx.compose.runtime.ComposeNodeLifecycleCallback
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.RecomposeScopeImpl
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.glance.appwidget.protobuf.TeacherPickerScreen
import androidx.paging.HintHandler
import androidx.paging.LoadType
import androidx.paging.ViewportHint
import app.ui.series.PinnedListScreens.RecommendedFooter
import cards.CardModel
import catalog.CatalogViewModel
import catalognav.CatalogRouter
import catalogui.CatalogScreen
import com.bumptech.glide.AccountScreen
import com.bumptech.glide.InsightsScreen
import com.bumptech.glide.StatsScreen
import courses.CourseViewModel
import details.DetailsRouter
import details.DetailsViewModel
import effects.EffectLambda
import favorites.FavoritesRouter
import favorites.FavoritesViewModel
import favoritesui.CardContent
import favoritesui.FavoritesScreen
import holders.ValueHolder
import insights.InsightsViewModel
import invites.InviteViewModel
import invitesui.InviteScreen
import journal.JournalRouter
import journal.JournalViewModel
import journalui.JournalScreen
import library.LibraryViewModel
import libraryui.LibraryScreen
import links.LinkOpener
import listeners.ToggleListener
import messaging.MessageSender
import nowplaying.NowPlayingContent
import nowplaying.NowPlayingEmpty
import nowplaying.NowPlayingInput
import nowplaying.NowPlayingReady
import nowplaying.NowPlayingStateMapper
import onboarding.OnboardingViewModel
import org.quasania.presentation.playerModeManager.TrackPlaybackState
import permissions.PermissionRequester
import playback.PlaybackKind
import app.course.details.PlayerMode
import app.course.details.PlayerMode as TrackPlayerMode
import playlist.PlaylistViewModel
import playlistui.PlaylistDetailsScreen
import playlistui.PlaylistScreen
import pressable.PressableCard
import progress.ProgressViewModel
import progressui.ProgressScreen
import routing.Router
import screens.AccountSettingsScreen
import screens.CourseScreen
import screens.OnboardingScreen
import seriesstate.SeriesViewState
import sessionnav.SessionNavigator
import sessions.SessionViewModel
import sessionui.SessionScreen
import settings.SettingsViewModel
import settingsui.HelpScreen
import settingsui.SettingsScreen
import slots.ObserverHolder
import slots.RememberDispatcher
import slots.ReusableObserverHolder
import slots.SlotWriter
import slots.clearSlot
import stats.StatsViewModel
import teacherpicker.TeacherPickerViewModel
import teachers.TeacherRouter
import teachers.TeacherToggleState
import toggles.ToggleRow

// Holds several two-argument lambda bodies; [id] selects which one runs.
class DelegatingLambda(
    @JvmField val id: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
) : Function2<Any?, Any?, Any?> {

    // The third argument is ignored.
    constructor(first: Any?, second: Any?, unused: Int, id: Int) : this(id, first, second)

    /**
     * Callers must pair the id with matching argument types. Each branch casts first, second, p0
     * and p1 unchecked, so a mismatch throws ClassCastException at the cast. Composable branches
     * return Unit. Branches 7, 20 and 22 and the fallback return a measure result, column sizes or
     * a now-playing state.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p0: Any?, p1: Any?): Any {
        // Ids 0 to 28 have their own branches. Any other id, including a negative one, falls
        // through to the lazy-layout measure at the end.
        when (id) {
            0 -> {
                val viewItem = first as SeriesViewState
                val onFooterAction = second as Function1<Any?, Unit>
                val composer = p0 as Composer
                val changed = p1 as Int
                // The body runs unless the low two bits of changed equal 2 and the composer agrees
                // to skip. When it skips, skipToGroupEnd keeps the previous output. Branches 2, 8,
                // 18 and 28 use the same guard.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // Receives the recommended items, their title, the action callback and the
                    // negation of loading, so that argument is false while the state is loading.
                    RecommendedFooter(
                        viewItem.recommended,
                        viewItem.recommendedTitle,
                        onFooterAction,
                        !viewItem.loading,
                        composer,
                        0
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            1 -> {
                // p1 is not read here, and the changed argument is always updateChangedFlags(1).
                // The other screen branches follow the same shape with their own view model and
                // collaborator types.
                PlaylistScreen(first as PlaylistViewModel, second as Router, p0 as Composer, updateChangedFlags(1))
                return Unit
            }
            2 -> {
                val onClick = first as Function0<Unit>
                val scale = second as State<*>
                val composer = p0 as Composer
                val changed = p1 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // Reading scale.value during composition subscribes this body to the state, so
                    // a change in scale recomposes the card. The value must be a Number and is
                    // converted to Float.
                    PressableCard(onClick, (scale.value as Number).toFloat(), composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            3 -> {
                PlaylistDetailsScreen(
                    first as DetailsViewModel,
                    second as DetailsRouter,
                    p0 as Composer,
                    updateChangedFlags(1)
                )
                return Unit
            }
            4 -> {
                AccountScreen(first as AccountViewModel, second as MessageSender, p0 as Composer, updateChangedFlags(1))
                return Unit
            }
            5 -> {
                AccountSettingsScreen(
                    first as AccountSettingsViewModel,
                    second as Function1<Any?, Unit>,
                    p0 as Composer,
                    updateChangedFlags(1)
                )
                return Unit
            }
            6 -> {
                InviteScreen(first as InviteViewModel, second as EventTracker, p0 as Composer, updateChangedFlags(1))
                return Unit
            }
            7 -> {
                val measurePolicy = first as MeasurePolicy
                val content = second as ComposableLambdaImpl
                val scope = p0 as SubcomposeMeasureScope
                val constraints = p1 as Constraints
                // Pairs the measure scope with the incoming constraints so the content can read
                // them through a box-with-constraints scope.
                val boxScope = BoxWithConstraintsScopeImpl(scope, constraints)
                // Subcomposes under the single slot key Unit, so every measure pass reuses the
                // same composition. The content is wrapped in a DelegatingLambda with id 8, which
                // runs it inside boxScope.
                val measurables = scope.subcompose(
                    Unit,
                    ComposableLambdaImpl(-431986394, true, DelegatingLambda(8, content, boxScope))
                )
                // Measures the subcomposed children with the supplied policy and the same
                // constraints, and returns the resulting MeasureResult.
                return with(measurePolicy) { scope.measure(measurables, constraints) }
            }
            8 -> {
                val content = first as ComposableLambdaImpl
                val boxScope = second as BoxWithConstraintsScopeImpl
                val composer = p0 as Composer
                val changed = p1 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    content.invoke(boxScope, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            9 -> {
                val dispatcher = first as RememberDispatcher
                val writer = second as SlotWriter
                // Called per slot value, with p0 as the slot index and p1 as the stored value. A
                // value matching none of the types below is left untouched.
                val slotIndex = p0 as Int
                // Node lifecycle callbacks are only queued on the dispatcher's releasing list
                // here.
                if (p1 is ComposeNodeLifecycleCallback) {
                    dispatcher.releasing.add(p1)
                } else if (p1 !is ReusableObserverHolder) {
                    if (p1 is ObserverHolder) {
                        // The slot is cleared before the holder is forgotten, so the writer no
                        // longer refers to it when forgetting runs.
                        clearSlot(writer, slotIndex, p1)
                        dispatcher.forgetting(p1)
                    } else if (p1 is ScopeUpdateScope) {
                        // Recompose scopes get the same clear-then-release order.
                        clearSlot(writer, slotIndex, p1)
                        p1.release()
                    }
                }
                return Unit
            }
            10 -> {
                SessionScreen(first as SessionViewModel, second as SessionNavigator, p0 as Composer, updateChangedFlags(73))
                return Unit
            }
            11 -> {
                LibraryScreen(first as LibraryViewModel, second as Router, p0 as Composer, updateChangedFlags(1))
                return Unit
            }
            12 -> {
                // Unlike its neighbours, HelpScreen takes a callback and padding instead of a view
                // model and collaborator.
                HelpScreen(first as Function0<Unit>, second as PaddingValues, p0 as Composer, updateChangedFlags(1))
                return Unit
            }
            13 -> {
                SettingsScreen(first as SettingsViewModel, second as LinkOpener, p0 as Composer, updateChangedFlags(1))
                return Unit
            }
            14 -> {
                ProgressScreen(first as ProgressViewModel, second as ActionHandler, p0 as Composer, updateChangedFlags(1))
                return Unit
            }
            15 -> {
                CatalogScreen(first as CatalogViewModel, second as CatalogRouter, p0 as Composer, updateChangedFlags(1))
                return Unit
            }
            16 -> {
                val loadType = first as LoadType
                val viewportHint = second as ViewportHint?
                val prependHint = p0 as HintHandler.HintFlow
                val appendHint = p1 as HintHandler.HintFlow
                // Only PREPEND updates the prepend flow; every other load type, APPEND and REFRESH
                // alike, updates the append flow. A null hint is stored as it is.
                if (loadType == LoadType.PREPEND) {
                    prependHint.value = viewportHint
                } else {
                    appendHint.value = viewportHint
                }
                return Unit
            }
            17 -> {
                TeacherPickerScreen(
                    first as TeacherPickerViewModel,
                    second as TeacherRouter,
                    p0 as Composer,
                    updateChangedFlags(1)
                )
                return Unit
            }
            18 -> {
                val toggleState = first as TeacherToggleState
                val onCheckedChange = second as Function1<Any?, Unit>
                val composer = p0 as Composer
                val changed = p1 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val selected = toggleState.selected
                    val hasTeacher = toggleState.hasTeacher
                    // For example, selected true with hasTeacher false shows the row unchecked.
                    val checked = selected && hasTeacher
                    // Uses or rather than || so both changed calls always run, keeping the
                    // composer's recorded values for both keys in step.
                    val invalid = composer.changed(onCheckedChange) or composer.changed(toggleState)
                    var listener = composer.rememberedValue()
                    // Rebuilt only when either key changed or nothing is remembered yet. Otherwise
                    // the same ToggleListener instance is reused across recompositions.
                    if (invalid || listener === Composer.Empty) {
                        listener = ToggleListener(2, onCheckedChange, toggleState)
                        composer.updateRememberedValue(listener)
                    }
                    // The sixth argument is false only when hasTeacher is true and canSwitch is
                    // false; every other combination gives true.
                    ToggleRow(
                        null,
                        "",
                        checked,
                        listener as Function1<Any?, Unit>,
                        false,
                        !(hasTeacher && !toggleState.canSwitch),
                        "teacher.switch",
                        composer,
                        1572912,
                        17
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            19 -> {
                CourseScreen(first as CourseViewModel, second as EventTracker, p0 as Composer, updateChangedFlags(1))
                return Unit
            }
            20 -> {
                val columns = first as GridCells.Fixed
                val horizontalArrangement = second as Arrangement.Horizontal
                val density = p0 as Density
                val constraints = p1 as Constraints
                // Column sizes need a finite width, so an unbounded maximum width fails here with
                // IllegalArgumentException.
                require(constraints.maxWidth != Int.MAX_VALUE) {
                    "LazyVerticalGrid's width should be bound by parent."
                }
                val gridWidth = constraints.maxWidth
                val spacing = with(density) { horizontalArrangement.spacing.roundToPx() }
                val count = columns.count
                // Width left after the gaps, since count columns have count - 1 gaps between them.
                val available = gridWidth - (count - 1) * spacing
                val slotSize = available / count
                val remainingPixels = available % count
                val sizes = ArrayList<Int>(count)
                for (index in 0 until count) {
                    // The remainder is spread one pixel each over the first columns. Width 100,
                    // three columns and 4px spacing give available 92, slotSize 30 and remainder
                    // 2, so the sizes are 31, 31 and 30.
                    sizes.add((if (index < remainingPixels) 1 else 0) + slotSize)
                }
                val slotSizes = sizes.toIntArray()
                val positions = IntArray(slotSizes.size)
                with(horizontalArrangement) {
                    // The arrangement writes each column's start offset into positions, using
                    // left-to-right direction.
                    density.arrange(gridWidth, slotSizes, LayoutDirection.Ltr, positions)
                }
                return ValueHolder(28, slotSizes, positions)
            }
            21 -> {
                JournalScreen(first as JournalViewModel, second as JournalRouter, p0 as Composer, updateChangedFlags(1))
                return Unit
            }
            22 -> {
                val mapper = first as NowPlayingStateMapper
                val fallbackUri = second as Uri
                val playerMode = p0 as PlayerMode
                // p1 is a Pair whose first element is the playback position in milliseconds.
                val positionMs = ((p1 as Pair<*, *>).first as Number).toLong()
                val trackMode = playerMode as? TrackPlayerMode
                // Anything other than a track mode with a non-null playback state ends in
                // NowPlayingEmpty below.
                if (trackMode != null) {
                    val playbackState: TrackPlaybackState? = trackMode.playbackState
                    if (playbackState != null) {
                        when (playbackState.kind) {
                            // While playing, a fresh Ready state is built on each call. The
                            // background keeps the current Ready content's URI when there is one,
                            // otherwise the fallback URI; the next track's image URI may be null.
                            PlaybackKind.PLAYING -> {
                                val current = mapper.state.currentValue() as? NowPlayingReady
                                val sourceUri = current?.content?.backgroundUri ?: fallbackUri
                                val nextUri = playbackState.nextTrack()?.imageUri
                                // The content mapper must return a non-null NowPlayingContent, or
                                // the !! and the cast throw.
                                val content = mapper.contentMapper.map(
                                    NowPlayingInput(
                                        sourceUri,
                                        nextUri,
                                        positionMs,
                                        playbackState.trackId,
                                        playbackState.sessionId
                                    )
                                )!! as NowPlayingContent
                                return NowPlayingReady(content)
                            }
                            else -> {
                                val current = mapper.state.currentValue() as? NowPlayingReady
                                if (current != null) {
                                    return current
                                }
                            }
                        }
                    }
                }
                return NowPlayingEmpty
            }
            23 -> {
                FavoritesScreen(first as FavoritesViewModel, second as FavoritesRouter, p0 as Composer, updateChangedFlags(1))
                return Unit
            }
            24 -> {
                StatsScreen(first as StatsViewModel, second as EventTracker, p0 as Composer, updateChangedFlags(1))
                return Unit
            }
            25 -> {
                CardContent(first as CardModel, second, p0 as Composer, updateChangedFlags(7))
                return Unit
            }
            26 -> {
                InsightsScreen(first as InsightsViewModel, second as EventTracker, p0 as Composer, updateChangedFlags(1))
                return Unit
            }
            27 -> {
                OnboardingScreen(
                    first as OnboardingViewModel,
                    second as PermissionRequester,
                    p0 as Composer,
                    updateChangedFlags(7)
                )
                return Unit
            }
            28 -> {
                val factory = first as LazyLayoutItemContentFactory
                val cachedContent = second as LazyLayoutItemContentFactory.CachedItemContent
                val composer = p0 as Composer
                val changed = p1 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // The provider is fetched on every composition, so index lookups see the
                    // current item list.
                    val itemProvider = factory.itemProvider.invoke() as LazyLayoutItemProvider
                    var index = cachedContent.lastKnownIndex
                    val key = cachedContent.key
                    // The cached index is trusted only when it is in range and still holds the
                    // same key. Otherwise the key is looked up again, for example after an
                    // insertion above moves the item from index 5 to index 6.
                    if (index >= itemProvider.itemCount || itemProvider.getKey(index) != key) {
                        index = itemProvider.getIndex(key)
                        // A miss of -1 leaves lastKnownIndex unchanged.
                        if (index != -1) {
                            cachedContent.lastKnownIndex = index
                        }
                    }
                    if (index != -1) {
                        // Separate replace groups for the present and missing cases keep their
                        // slot contents apart when an item appears or disappears.
                        composer.startReplaceGroup(-1664741271)
                        SkippableItem(itemProvider, factory.saveableStateHolder, index, cachedContent.key, composer, 0)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(-1664505826)
                        composer.endReplaceGroup()
                    }
                    // The effect lambda is rebuilt only when a different cachedContent instance
                    // arrives.
                    val invalid = composer.changedInstance(cachedContent)
                    var effect = composer.rememberedValue()
                    if (invalid || effect === Composer.Empty) {
                        effect = EffectLambda(17, cachedContent)
                        composer.updateRememberedValue(effect)
                    }
                    // Keyed on the item key, so the effect is disposed and restarted only when the
                    // key changes, not when the lambda is rebuilt.
                    DisposableEffect(key, effect as DisposableEffectScope.() -> DisposableEffectResult, composer)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                // Fallback for every id without its own branch. It wraps the factory and
                // subcompose scope in a LazyLayoutMeasureScopeImpl and runs the policy with the
                // constraints.
                val factory = first as LazyLayoutItemContentFactory
                val measurePolicy = second as LazyLayoutMeasurePolicy
                val scope = p0 as SubcomposeMeasureScope
                val constraints = p1 as Constraints
                return with(measurePolicy) {
                    LazyLayoutMeasureScopeImpl(factory, scope).measure(constraints)
                }
            }
        }
    }
}
