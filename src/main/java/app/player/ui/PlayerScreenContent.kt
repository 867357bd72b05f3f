/*
 * Renders one of two tab-header columns or one of several player overlays, picking the body by a
 * fixed index stored when the object is built. Two constructors fill the same six loosely typed
 * fields with different objects, and invoke casts them back according to switchIndex, so the
 * constructor used and the index must agree. The list bodies emit a column layout node by hand,
 * measure it through a remembered position callback, show a tab row and may add an unlock prompt.
 * The overlay body reads the OverlayType passed as the second argument and draws the matching
 * overlay from whichever state holder belongs to it.
 */
package app.player.ui

import actions.PlaybackCallback
import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.Density
import com.bumptech.glide.unlockPrompt
import contentlist.ContentListState
import interlude.interludeScreen
import lambdas.PageContent
import listtabs.listTabs
import loading.loadingIndicator
import measure.HeightCallback
import org.quasania.presentation.common.arch.composebase.ComposableEvent
import org.quasania.presentation.playerModeManager.TrackPlaybackState
import overlay.OverlayAction
import overlay.OverlayType
import overlay.countdownOverlay
import playback.playbackControls
import player.state2.CountdownOverlay
import player.state2.InterludeOverlay
import playerstate.PlaybackOverlay
import player.state2.PlayerViewModel
import player.state2.PostSessionOverlay
import postsession.postSessionScreen
import tabbar.tabBar
import tabs.TabSelectionSetter
import app.theme.AppColors
import app.theme.LocalAppColors

/**
 * Composable bodies for the sticky list headers (0 and 1) and the player overlays (2),
 * chosen by [switchIndex].
 */
class PlayerScreenContent : PageContent {

    /**
     * Selects the branch in invoke: the overlay constructor always stores 2, while the list
     * constructor stores the caller's index.
     */
    val switchIndex: Int
    /**
     * In the list branches this is handed to HeightCallback together with the density; in the
     * overlay branch its value is read as a nullable CountdownOverlay.
     */
    val trackState: MutableState<*>
    /**
     * Holds a Density for the list branches or a PlayerViewModel for the overlay branch; invoke
     * casts it without checking, so a mismatch throws ClassCastException.
     */
    val handler: Any
    /**
     * Holds the selected-tab MutableIntState for the list branches or the state whose value is
     * read as an InterludeOverlay for the overlay branch.
     */
    val secondaryState: MutableState<*>
    /**
     * Holds the ContentListState for the list branches or the state whose value is read as a
     * PostSessionOverlay for the overlay branch.
     */
    val sourceState: Any
    /**
     * Holds the unlock-prompt click lambda for the list branches or the state whose value is read
     * as a PlaybackOverlay for the overlay branch.
     */
    val callback: Any

    /**
     * Builds the overlay variant, which always uses branch 2; each of the four states backs one
     * OverlayType ordinal, from 0 to 3.
     */
    constructor(
        trackState: MutableState<*>,
        viewModel: PlayerViewModel,
        secondaryState: MutableState<*>,
        sourceState: MutableState<*>,
        callback: MutableState<*>,
    ) {
        switchIndex = 2
        this.trackState = trackState
        handler = viewModel
        this.secondaryState = secondaryState
        this.sourceState = sourceState
        this.callback = callback
    }

    /**
     * Builds a list variant. Only index 0 or 1 matches the stored objects, because any other index
     * reaches the overlay branch and fails to cast the Density to PlayerViewModel.
     */
    constructor(
        density: Density,
        trackState: MutableState<*>,
        selectedTab: MutableIntState,
        listState: ContentListState,
        callback: () -> Unit,
        index: Int,
    ) {
        switchIndex = index
        handler = density
        this.trackState = trackState
        secondaryState = selectedTab
        sourceState = listState
        this.callback = callback
    }

    /**
     * p1 is never read. p2 is read only by the overlay branch, p3 must always be the Composer, and
     * p4, the changed flags, is read only by the list branches. The result is always Unit.
     */
    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
        p4: Any?
    ): Any? {
        when (switchIndex) {
            0 -> {
                val density = handler as Density
                val selectedTab = secondaryState as MutableIntState
                val listState = sourceState as ContentListState
                val onClick = callback as () -> Unit
                val composer = p3 as Composer
                val changed = p4 as Int
                // Lets the composer skip the whole body when its inputs are unchanged and skipping
                // is allowed; in that case the else arm calls skipToGroupEnd so the slot table
                // stays aligned.
                if (composer.shouldExecute((changed and 0x81) != 128, changed and 1)) {
                    // changed records the density in its own slot and reports whether it differs.
                    // The following rememberedValue reads the next slot, so these calls must keep
                    // the same order on every pass.
                    val densityChanged = composer.changed(density)
                    var onPositioned = composer.rememberedValue()
                    // The callback is rebuilt only when the density changes or nothing has been
                    // stored yet (Composer.Empty); otherwise the same instance is reused across
                    // recompositions.
                    if (densityChanged || onPositioned === Composer.Empty) {
                        onPositioned = HeightCallback(density, trackState, 8)
                        composer.updateRememberedValue(onPositioned)
                    }
                    // The height is reported through this modifier each time the column is
                    // positioned, so the callback sees every layout pass of the node.
                    val modifier = Modifier.onGloballyPositioned(onPositioned as (LayoutCoordinates) -> Unit)
                    val measurePolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                    val keyHash = composer.currentCompositeKeyHashCode.hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = materializeModifier(composer, modifier)
                    val factory = ComposeUiNode.Constructor
                    // Emits the column node by hand. createNode runs on the first insertion,
                    // useNode reuses the existing node on later passes, and endNode must close it
                    // after all children.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    // Pushes the measure policy, composition locals, key hash and modifier into
                    // the node; set writes a value again only when it differs from the stored one.
                    Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    Updater<ComposeUiNode>(composer).set(keyHash, ComposeUiNode.SetCompositeKeyHash)
                    Updater<ComposeUiNode>(composer).reconcile(ComposeUiNode.ApplyOnDeactivatedNodeAssertion)
                    Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                    // Reading intValue during composition subscribes this body to the tab state,
                    // so selecting another tab recomposes the header with the new index.
                    val selectedIndex = selectedTab.intValue
                    val selectedTabChanged = composer.changed(selectedTab)
                    var onSelect = composer.rememberedValue()
                    // The setter is remembered per selectedTab instance and rebuilt only when that
                    // instance changes, which keeps the lambda given to tabBar stable.
                    if (selectedTabChanged || onSelect === Composer.Empty) {
                        onSelect = TabSelectionSetter(selectedTab, 1)
                        composer.updateRememberedValue(onSelect)
                    }
                    // The tab row receives the current index, for example 1, together with a
                    // setter that writes the picked index back into selectedTab.
                    tabBar(selectedIndex, onSelect as (Int) -> Unit, listState, composer, 6)
                    // The prompt depends only on the list state's uiState flag. When isUnlocked is
                    // false, unlockPrompt is shown with the click lambda; when it is true, an
                    // empty group is emitted instead.
                    if (!listState.uiState.isUnlocked) {
                        // Each arm opens a replace group under its own key, so Compose discards
                        // the prompt's content when the arm flips instead of trying to reuse it.
                        composer.startReplaceGroup(2120674720)
                        unlockPrompt(0, composer, onClick, null)
                    } else {
                        composer.startReplaceGroup(2114956832)
                    }
                    // Closes whichever replace group was opened above; it must come before endNode
                    // so the groups nest inside the node.
                    composer.endReplaceGroup()
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
            }
            1 -> {
                val density = handler as Density
                val selectedTab = secondaryState as MutableIntState
                val listState = sourceState as ContentListState
                val onClick = callback as () -> Unit
                val composer = p3 as Composer
                val changed = p4 as Int
                if (composer.shouldExecute((changed and 0x81) != 128, changed and 1)) {
                    // Reads the app colour set from the composition local, so a change to
                    // LocalAppColors recomposes this header with the new background.
                    val colors = composer.consume(LocalAppColors) as AppColors
                    val background = Modifier.background(colors.background, RectangleShape)
                    val densityChanged = composer.changed(density)
                    var onPositioned = composer.rememberedValue()
                    if (densityChanged || onPositioned === Composer.Empty) {
                        // This uses the same remember pattern as branch 0 but builds the callback
                        // with a different constant; it is still rebuilt only when the density
                        // changes.
                        onPositioned = HeightCallback(density, trackState, 12)
                        composer.updateRememberedValue(onPositioned)
                    }
                    // The background is applied first and onGloballyPositioned is chained after
                    // it, so both act on the same column node.
                    val modifier = background.onGloballyPositioned(onPositioned as (LayoutCoordinates) -> Unit)
                    val measurePolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                    val keyHash = composer.currentCompositeKeyHashCode.hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = materializeModifier(composer, modifier)
                    val factory = ComposeUiNode.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    Updater<ComposeUiNode>(composer).set(keyHash, ComposeUiNode.SetCompositeKeyHash)
                    Updater<ComposeUiNode>(composer).reconcile(ComposeUiNode.ApplyOnDeactivatedNodeAssertion)
                    Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                    val selectedIndex = selectedTab.intValue
                    val selectedTabChanged = composer.changed(selectedTab)
                    var onSelect = composer.rememberedValue()
                    if (selectedTabChanged || onSelect === Composer.Empty) {
                        onSelect = TabSelectionSetter(selectedTab, 2)
                        composer.updateRememberedValue(onSelect)
                    }
                    // This variant shows listTabs instead of tabBar, with its own remembered
                    // setter writing into the same selectedTab state.
                    listTabs(selectedIndex, onSelect as (Int) -> Unit, listState, composer, 6)
                    // The prompt is shown while any item of the list is still locked
                    if (listState.items.any { !it.access.isUnlocked }) {
                        // With an empty item list any() returns false, so no prompt appears; a
                        // single locked item among many is enough to show it.
                        composer.startReplaceGroup(-1812276241)
                        unlockPrompt(0, composer, onClick, null)
                    } else {
                        composer.startReplaceGroup(-1818197489)
                    }
                    composer.endReplaceGroup()
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                // These casts assume the overlay constructor was used: handler holds the view
                // model, while sourceState and callback hold the post-session and playback states.
                val viewModel = handler as PlayerViewModel
                val postSessionState = sourceState as MutableState<*>
                val playbackState = callback as MutableState<*>
                val type = p2 as OverlayType
                val composer = p3 as Composer
                // The branch is chosen by the ordinal of p2. Ordinals 0 to 3 each read one of the
                // four stored states, and 4 shows a loading indicator.
                when (type.ordinal) {
                    0 -> {
                        composer.startReplaceGroup(-1812806882)
                        // A null value means the countdown overlay is not active. The outer group
                        // is still opened and closed so the group structure matches on every pass.
                        val value = trackState.value as CountdownOverlay?
                        if (value == null) {
                            // Opens and closes an empty group when nothing is drawn, so both arms
                            // of the null check leave the same nesting.
                            composer.startReplaceGroup(-1812806883)
                            composer.endReplaceGroup()
                        } else {
                            composer.startReplaceGroup(-1812806882)
                            val item = value.item
                            val imageUri: Uri = item.track.imageUri
                            val isPlaying = item.isPlaying
                            val isFavorite = item.isFavorite
                            val isDownloaded = item.isDownloaded
                            val canShare = item.canShare
                            val showsTimer = item.showsTimer
                            val isLocked = item.isLocked
                            val isLoading = item.isLoading
                            val timing = item.timing
                            val title: String = item.title
                            // The bound reference viewModel::handleEvent is remembered and rebuilt
                            // only when a different view model arrives; every event from the
                            // countdown overlay goes to handleEvent.
                            val viewModelChanged = composer.changed(viewModel)
                            var onEvent = composer.rememberedValue()
                            if (viewModelChanged || onEvent === Composer.Empty) {
                                onEvent = viewModel::handleEvent
                                composer.updateRememberedValue(onEvent)
                            }
                            // All of the countdown item's flags, timing and title are passed
                            // unchanged; the overlay gets only the image Uri of the track, not the
                            // track itself.
                            countdownOverlay(
                                imageUri,
                                isPlaying,
                                isFavorite,
                                isDownloaded,
                                canShare,
                                showsTimer,
                                isLocked,
                                isLoading,
                                timing,
                                title,
                                onEvent as (ComposableEvent) -> Unit,
                                composer,
                                0
                            )
                            composer.endReplaceGroup()
                        }
                        composer.endReplaceGroup()
                    }
                    1 -> {
                        composer.startReplaceGroup(-1811810542)
                        val value = secondaryState.value as InterludeOverlay?
                        if (value == null) {
                            composer.startReplaceGroup(-1811810543)
                            composer.endReplaceGroup()
                        } else {
                            composer.startReplaceGroup(-1811810542)
                            val imageUri: Uri = value.item.track.imageUri
                            // Each remembered action has its own changed(viewModel) call just
                            // before its rememberedValue. The two pairs occupy separate slots, so
                            // removing or reordering either one would misalign the slots that
                            // follow.
                            val viewModelChanged = composer.changed(viewModel)
                            var primaryAction = composer.rememberedValue()
                            if (viewModelChanged || primaryAction === Composer.Empty) {
                                // OverlayAction takes the view model plus a distinct number, 0 and
                                // 1 here, 2 and 3 for the post-session screen and 4 for playback;
                                // the number tells the two actions of a screen apart.
                                primaryAction = OverlayAction(viewModel, 0)
                                composer.updateRememberedValue(primaryAction)
                            }
                            val viewModelChangedAgain = composer.changed(viewModel)
                            var secondaryAction = composer.rememberedValue()
                            if (viewModelChangedAgain || secondaryAction === Composer.Empty) {
                                secondaryAction = OverlayAction(viewModel, 1)
                                composer.updateRememberedValue(secondaryAction)
                            }
                            // The interlude screen receives the image and both actions; null and
                            // the trailing 8 are passed straight through to interludeScreen.
                            interludeScreen(
                                imageUri,
                                primaryAction as () -> Unit,
                                secondaryAction as () -> Unit,
                                null,
                                composer,
                                0,
                                8
                            )
                            composer.endReplaceGroup()
                        }
                        composer.endReplaceGroup()
                    }
                    2 -> {
                        composer.startReplaceGroup(-1811387082)
                        // This reads the post-session state that the overlay constructor stored in
                        // sourceState; a null value draws nothing in this pass.
                        val value = postSessionState.value as PostSessionOverlay?
                        if (value == null) {
                            composer.startReplaceGroup(-1811387083)
                            composer.endReplaceGroup()
                        } else {
                            composer.startReplaceGroup(-1811387082)
                            val imageUri: Uri = value.item.track.imageUri
                            val viewModelChanged = composer.changed(viewModel)
                            var primaryAction = composer.rememberedValue()
                            if (viewModelChanged || primaryAction === Composer.Empty) {
                                primaryAction = OverlayAction(viewModel, 2)
                                composer.updateRememberedValue(primaryAction)
                            }
                            val viewModelChangedAgain = composer.changed(viewModel)
                            var secondaryAction = composer.rememberedValue()
                            if (viewModelChangedAgain || secondaryAction === Composer.Empty) {
                                secondaryAction = OverlayAction(viewModel, 3)
                                composer.updateRememberedValue(secondaryAction)
                            }
                            // Unlike the interlude screen, the post-session screen takes no
                            // modifier argument, only the image, the two actions and the composer.
                            postSessionScreen(
                                imageUri,
                                primaryAction as () -> Unit,
                                secondaryAction as () -> Unit,
                                composer,
                                0
                            )
                            composer.endReplaceGroup()
                        }
                        composer.endReplaceGroup()
                    }
                    3 -> {
                        composer.startReplaceGroup(-1810948649)
                        // This reads the playback state that the overlay constructor stored in
                        // callback; while the value is null, no controls are drawn.
                        val value = playbackState.value as PlaybackOverlay?
                        if (value == null) {
                            composer.startReplaceGroup(-1810948650)
                            composer.endReplaceGroup()
                        } else {
                            composer.startReplaceGroup(-1810948649)
                            val trackPlaybackState: TrackPlaybackState = value.playbackState
                            val isActive = value.isActive
                            // The playback callback is built fresh on each pass rather than
                            // remembered, so playbackControls receives a new instance every time
                            // this branch runs.
                            val playbackCallback = PlaybackCallback(4)
                            val viewModelChanged = composer.changed(viewModel)
                            var onClose = composer.rememberedValue()
                            if (viewModelChanged || onClose === Composer.Empty) {
                                onClose = OverlayAction(viewModel, 4)
                                composer.updateRememberedValue(onClose)
                            }
                            // The controls get the track's playback state and the active flag from
                            // the overlay value, plus the remembered close action built with the
                            // number 4.
                            playbackControls(
                                trackPlaybackState,
                                isActive,
                                onClose as () -> Unit,
                                playbackCallback,
                                null,
                                composer,
                                0
                            )
                            composer.endReplaceGroup()
                        }
                        composer.endReplaceGroup()
                    }
                    4 -> {
                        // Ordinal 4 reads no state and always shows the loading indicator, wrapped
                        // in its own replace group.
                        composer.startReplaceGroup(1465616558)
                        loadingIndicator(null, 0L, null, composer, 0, 7)
                        composer.endReplaceGroup()
                    }
                    else -> {
                        // For any ordinal outside 0 to 4, the group is balanced first and then
                        // NoWhenBranchMatchedException is thrown, so adding an OverlayType value
                        // without a branch here fails at runtime.
                        composer.startReplaceGroup(1465542230)
                        composer.endReplaceGroup()
                        throw NoWhenBranchMatchedException()
                    }
                }
            }
        }
        // Every branch returns Unit; the overlays and headers are produced only as side effects on
        // the composer.
        return Unit
    }
}
