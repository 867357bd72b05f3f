/*
 * Bundles many unrelated zero-argument callbacks into one class. kind picks a branch, and arg0 and
 * arg1 are cast to whatever that branch needs. Most branches pass an event to a view model,
 * presenter, handler or lambda and return Unit. A few return a computed value instead, such as a
 * stored setting, a slot-table path or a page index. Nothing is kept between calls. A kind paired
 * with arguments of the wrong types fails with a ClassCastException when invoked, not when
 * constructed.
 */
package ui.selection

import app.util5.Platform

import android.app.PendingIntent
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.textclassifier.TextClassification
import app.callbacks.ResultListener
import app.async.CommonUtils
import app.destinations.QueryDestination
import app.destinations.StartDestination
import app.details.DetailEntry
import app.inspection.GroupPath
import app.inspection.InspectionTarget
import app.inspection.SlotLocation
import app.caldelix.ConfirmUnlockParts
import app.renvato.CaldeLixLanderViewModel
import home.cards.MomentItem
import app.navigation5.CompositeGlobalNavigator
import app.pager.PageTracker
import app.pages.PageSelected
import app.paths.SourcePaths
import player.state2.PlayerViewModel
import app.course.details.PlayerModeManager
import app.playermode.PlayerModeManagerImpl
import app.storage.datastore.PreferencesDataStoreDelegate
import app.requests.ResultRouter
import app.requests.RouteResult
import app.navigation4.BottomSheetNavigationViewModel
import app.sheet.SheetDismissed
import app.sinks.ValueSink
import app.slots.SlotGroups
import app.store.IndexedKey
import app.store.IntRangeState
import androidx.compose.runtime.MutableState
import app.tags.TagAdapter
import app.today.moment.CardClicked
import app.toggles.ToggleItem
import app.tracks.TrackStateChanged
import app.globalactions.ContentDestination
import app.tortafen.PlayerEventHandler
import app.tortafen.UnlockPartsConfirmed
import com.braze.enums.Channel
import com.braze.ui.actions.UriAction
import com.braze.ui.actions.brazeactions.BrazeActionParser
import com.braze.ui.support.ViewUtils
import org.quasania.presentation.playerModeManager.TrackPlaybackState
import player.interlude.InterludeClosed
import player.interlude.InterludePresenter

class ActionDispatcher(
    val kind: Int,
    val arg0: Any?,
    val arg1: Any?,
) : () -> Any? {

    /**
     * Kinds 0 to 17 each have their own branch. Any other value, including a negative one, falls
     * through to the page-index branch at the end.
     */
    override fun invoke(): Any? {
        // Serves as the request code for kind 0 only, and stays 0 when the classification has no
        // text.
        var i = 0
        when (this.kind) {
            0 -> {
                val context = arg0 as Context
                val classification = arg1 as TextClassification
                // With FLAG_UPDATE_CURRENT, a later request with the same request code replaces
                // the extras of the existing PendingIntent. FLAG_IMMUTABLE keeps whoever sends it
                // from altering the intent.
                val flags = PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                val text = classification.text
                // Hashing the text gives different selections different request codes, so their
                // pending intents stay separate. Two texts with equal hash codes still share one.
                if (text != null) i = text.hashCode()
                val activity = PendingIntent.getActivity(context, i, classification.intent, flags)
                // From API 34 the send goes through Platform.send, and older versions call send()
                // directly. Both paths return Unit.
                if (Build.VERSION.SDK_INT >= 34) {
                    Platform.send(activity)
                    return Unit
                }
                activity.send()
                return Unit
            }
            // Returns the call's result rather than Unit, as kinds 5, 8, 10, 17 and the default
            // branch also do.
            1 -> return UriAction.g(arg0 as Uri?, arg1 as Bundle?)
            2 -> {
                val function = arg0 as (Any?, Boolean) -> Any?
                val toggle = arg1 as ToggleItem
                // The callback receives the toggle's key and the inverse of its current isChecked.
                // The toggle object itself is not modified here.
                val checked = !toggle.isChecked
                function.invoke(toggle.key, checked)
                return Unit
            }
            3 -> {
                val function = arg0 as (Any?) -> Any?
                val entry = arg1 as DetailEntry
                val detailItem = entry.detail
                function(detailItem)
                return Unit
            }
            4 -> {
                val viewModel = arg0 as BottomSheetNavigationViewModel
                val visibleState = arg1 as MutableState<Boolean?>
                // The view model is told about the dismissal before the sheet's visible state is
                // set to false.
                viewModel.handleEvent(SheetDismissed)
                visibleState.setValue(false)
                return Unit
            }
            5 -> {
                val channel = arg0 as Channel?
                val uri = arg1 as Uri?
                val brazeActionParser = BrazeActionParser.i(channel, uri)
                return brazeActionParser
            }
            6 -> {
                val viewModel = arg0 as CaldeLixLanderViewModel
                val destination = arg1 as ContentDestination
                // Only the destination's id is carried in the event.
                val confirmUnlockParts = ConfirmUnlockParts(destination.id)
                viewModel.handleEvent(confirmUnlockParts)
                return Unit
            }
            7 -> {
                val presenter = arg0 as InterludePresenter
                val function = arg1 as () -> Unit
                // The presenter learns the interlude closed before the caller's callback runs.
                presenter.handleEvent(InterludeClosed)
                function.invoke()
                return Unit
            }
            8 -> {
                val context = arg0 as Context?
                val delegate = arg1 as PreferencesDataStoreDelegate
                val key = delegate.key
                // A null context throws at the !! before any setting is read.
                val setting = CommonUtils.readSetting(context!!, key)
                return setting
            }
            9 -> {
                val handler = arg0 as PlayerEventHandler
                val destination = arg1 as ContentDestination
                val unlockPartsConfirmed = UnlockPartsConfirmed(destination.id)
                handler.handleEvent(unlockPartsConfirmed)
                return Unit
            }
            10 -> {
                // Finds where arg1 sits in the composer's slot table and returns the path to it
                // plus the composer's parent path. When arg1 is absent, the path is empty.
                // Matching uses identity (===), never equals.
                val target = arg0 as InspectionTarget
                val composer = target.composer
                val table = composer.slotTable
                val reader = table.openReader()
                var location: SlotLocation? = null
                try {
                    // Find the first group whose key or one of whose slots holds arg1.
                    loop@ for (group in 0 until table.groupsSize) {
                        // A key match wins over slot matches in the same group and records no slot
                        // index.
                        if (reader.hasKey(group)) {
                            val elementAt = reader.keyOf(group)
                            // An IndexedKey also counts as a match when its value() is arg1
                            // itself.
                            if (elementAt === arg1 || (elementAt as? IndexedKey)?.value() === arg1) {
                                location = SlotLocation(null, group)
                                break@loop
                            }
                        }
                        val groups = reader.groups
                        val anchor = SlotGroups.dataAnchor(groups, group)
                        // Groups are stored as five ints each, and the fifth int of the next
                        // group's record marks where this group's slots end. The last group ends
                        // at slotCount instead. For example, an anchor of 12 and a next-group
                        // entry of 15 give slots 0, 1 and 2.
                        val nextSlot = if (group + 1 < reader.groupCount) groups[(group + 1) * 5 + 4] else reader.slotCount
                        for (slot in 0 until nextSlot - anchor) {
                            val elementAt = reader.slotAt(group, slot)
                            if (elementAt === arg1 || (elementAt as? IndexedKey)?.value() === arg1) {
                                location = SlotLocation(slot, group)
                                break@loop
                            }
                        }
                    }
                } finally {
                    // The reader is closed even when the search throws.
                    reader.close()
                }
                val entityList: List<Any?>
                val found = location
                if (found != null) {
                    val group = found.group
                    val window = found.slot
                    // A fresh reader is opened because the search reader is already closed.
                    val pathReader = table.openReader()
                    val path = try {
                        SourcePaths.collect(pathReader, group, window)
                    } finally {
                        pathReader.close()
                    }
                    // The path inside this table comes first, followed by the composer's parent
                    // path.
                    entityList = path + composer.parentPath()
                }
                else {
                    entityList = emptyList()
                }
                return GroupPath(entityList, composer.rootKey)
            }
            11 -> {
                val viewModel = arg0 as PlayerViewModel
                val state = arg1 as TrackPlaybackState
                // Track and position are copied out of the playback state when the action runs.
                viewModel.dispatch(TrackStateChanged(state.track(), state.position()))
                return Unit
            }
            12 -> {
                val router = arg0 as ResultRouter
                val result = arg1 as RouteResult
                (router.listener as ResultListener).onResult(result)
                return Unit
            }
            13 -> {
                (arg0 as ValueSink).accept(arg1)
                return Unit
            }
            14 -> {
                val function = arg0 as (PageSelected) -> Unit
                val pager = arg1 as PageTracker
                // The current page is read when the action runs, not when the dispatcher was
                // built.
                val page = (pager.scrollPosition.currentPage as IntRangeState).intValue()
                val pageSelected = PageSelected(page, true)
                function.invoke(pageSelected)
                return Unit
            }
            15 -> {
                val adapter = arg0 as TagAdapter
                val s = arg1 as String
                val modeManager = adapter.modeManager as PlayerModeManager
                val navigator = adapter.navigator as CompositeGlobalNavigator<Any?>
                // When player mode is inactive, StartDestination is navigated to first, so the
                // query destination lands on top of it.
                if (!(modeManager as PlayerModeManagerImpl).isActive()) {
                    navigator.navigate(StartDestination)
                }
                navigator.navigate(QueryDestination(s, false))
                return Unit
            }
            16 -> {
                val function = arg0 as (CardClicked) -> Unit
                val moment = arg1 as MomentItem
                // Only the moment's id goes into the event.
                val momentId = moment.id
                val cardItem = CardClicked(momentId)
                function.invoke(cardItem)
                return Unit
            }
            17 -> {
                val view = arg0 as View?
                val parent = arg1 as ViewGroup?
                val result = ViewUtils.f(view, parent)
                return result
            }
            else -> {
                val pager = arg0 as PageTracker
                val list = arg1 as List<*>
                // Wraps the page into the list's range; for example, page 7 with 3 items gives 1.
                // An empty list throws ArithmeticException, and a negative page gives a negative
                // result.
                val index = (pager.scrollPosition.currentPage as IntRangeState).intValue() % list.size
                return index
            }
        }
    }
}
