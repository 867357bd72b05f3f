/*
 * Runs one of many small actions chosen by an integer kind, each applied to a target that it first
 * casts to the type that kind needs. The kind and target are fixed at construction, and invoke
 * dispatches on the kind at each call, so a target of the wrong type fails with ClassCastException
 * only when invoked. Some branches return a built value, such as a saved-state bundle, a flowable,
 * an input connection or a BigInteger. Others close a fragment, send a close event to a view model
 * or flush changed-state notifications, and then return Unit.
 */
package app.braze

import android.content.pm.ResolveInfo
import android.os.Bundle
import android.view.View
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager
import app.activityscope.ActivityScopes
import app.banner.BannerClosed
import app.banner.BannerViewModel
import app.bundles.bundleOf
import app.callbacks.Callback
import app.card.CardClosed
import app.card.CardViewModel
import app.content6.ReflectionPipelineStep
import app.controls.ControlsHolder
import app.coroutines.CoroutineHost
import app.database.DatabaseFactory
import app.deferred.DeferredCall
import app.detail.DetailClosed
import app.detail.DetailViewModel
import app.effects.EffectHost
import app.foundation.ScopeFactory
import app.foundation.ValueTracker
import app.fragmentnav.closeFragment
import app.identifiers.CompositeId
import app.renvato.FunctionAdapter
import app.loader.ContentLoader
import app.loader.ContentLoaderLambda
import app.loader.ResumeFunctionAdapter
import app.overlay.OverlayClosed
import app.overlay.OverlayViewModel
import app.packcatalog.PackCatalogState
import app.picker.PickerClosed
import app.picker.PickerViewModel
import app.playback.PlaybackController
import app.prompt.PromptDismissed
import app.prompt.PromptViewModel
import app.queue.ItemQueue
import app.reactive.operators.SingleOperator
import app.reactive.operators.SourceHolder
import app.reflection.ReflectionSource
import app.saveable.SaveableHolder
import app.saveable.SavedStateHost
import app.sheet.SheetDismissed
import app.sheet.SheetViewModel
import app.snapshot.ScopeMap
import app.snapshot.StateObserver
import app.streamutils.StreamBuilders
import app.tasks.TaskRunner
import app.textinput.ImeController
import app.textinput.InputConnectionHost
import app.textselection.TextContextMenuNode
import app.textselection.collectTextContextMenuData
import app.textselection.model.TextContextMenuData
import com.braze.ui.actions.UriAction
import kotlin.collections.CollectionsKt
import kotlin.collections.t0_2
import org.quasania.android.main.home.mylibrary.newplaylist.NewPlaylistDialog
import org.quasania.android.main.tabBar.TabBarFragment
import org.quasania.presentation.features.bottomsheet.addtimesettings.AddTimeSettingsFragment
import org.quasania.presentation.features.bottomsheet.backgroundsoundssettings.BackgroundAudioSettingsFragment
import java.math.BigInteger

/**
 * Callback whose behaviour is selected by [kind] and applied to [target].
 */
class DispatchingFunction0(val kind: Int, val target: Any) : Function0<Any?> {
    /**
     * Every kind outside 0 to 28, negative values included, reaches the else branch and closes a
     * BackgroundAudioSettingsFragment.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> UriAction.b(target as ResolveInfo)
        1 -> {
            val node = target as TextContextMenuNode
            // A detached node yields TextContextMenuData.EMPTY instead of having menu data
            // collected from it.
            if (node.isAttached) collectTextContextMenuData(node) else TextContextMenuData.EMPTY
        }
        2 -> {
            val holder = target as SaveableHolder
            val saver = holder.saver
            // The saver only ever receives a non-null value; an unset value throws
            // IllegalArgumentException before anything is saved.
            val value = holder.value ?: throw IllegalArgumentException("Value should be initialized")
            saver.save(holder, value)
        }
        3 -> {
            // Stays null when the host has no controller, so the result is then null rather than
            // an empty bundle.
            var bundle: Bundle? = null
            val controller = (target as SavedStateHost).controller
            if (controller != null) {
                t0_2.d()
                val savedState = bundleOf(*arrayOf<Pair<String, Any?>>())
                controller.performSave(savedState)
                // An empty saved state is reported as no state at all
                if (!savedState.isEmpty) {
                    bundle = savedState
                }
            }
            bundle
        }
        4 -> {
            val loader = target as ContentLoader
            // The loaded source passes through two SingleOperator stages, first one adapting
            // ContentLoaderLambda of kind 2 with mode 0, then one wrapping ContentLoaderLambda of
            // kind 3 with mode 2, and the result is exposed as a flowable.
            val source = loader.repository.load()
            val mapped = SingleOperator(source, FunctionAdapter(29, ContentLoaderLambda(loader, 2)), 0)
            val resumed = SingleOperator(mapped, ResumeFunctionAdapter(ContentLoaderLambda(loader, 3), 0), 2)
            resumed.toFlowable()
        }
        5 -> {
            (target as SheetViewModel).onEvent(SheetDismissed)
            Unit
        }
        6 -> {
            val observer = target as StateObserver
            // Repeats the whole notification pass while observer.drainChanges() returns true; the
            // isSending flag, read and set under observer.lock, makes a call that finds a pass
            // already running skip its own pass.
            do {
                synchronized(observer.lock) {
                    if (!observer.isSending) {
                        observer.isSending = true
                        try {
                            val scopeMaps = observer.scopeMaps
                            val content = scopeMaps.content
                            val size = scopeMaps.size
                            // Each element of a scope map's changed set goes to that map's
                            // onChanged, then the set is cleared so each change is reported once.
                            for (index in 0 until size) {
                                val scopeMap = content[index] as ScopeMap
                                val changedSet = scopeMap.changedSet
                                val onChanged = scopeMap.onChanged
                                val elements = changedSet.elements
                                val metadata = changedSet.metadata
                                // Metadata is read as 64-bit groups of eight one-byte slots, and
                                // groups 0 through lastIndex are visited; for example, a metadata
                                // array of 3 longs gives lastIndex 1 and visits groups 0 and 1.
                                val lastIndex = metadata.size - 2
                                // Walks the occupied slots: a metadata byte below 0x80 marks a filled slot
                                if (lastIndex >= 0) {
                                    var group = 0
                                    while (true) {
                                        var slot = metadata[group]
                                        // The constant masks each byte's high bit; a group in
                                        // which every byte has its high bit set and its low bit
                                        // clear holds no filled slot and is skipped.
                                        if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                            // Gives 8 for every group before lastIndex and 7 for
                                            // the last: with lastIndex 1, group 0 gives (-1).inv()
                                            // ushr 31 = 0, so 8, and group 1 gives (0).inv() ushr
                                            // 31 = 1, so 7.
                                            val slotCount = 8 - ((group - lastIndex).inv() ushr 31)
                                            for (slotIndex in 0 until slotCount) {
                                                if ((slot and 0xffL) < 128L) {
                                                    // The element index is group times 8 plus the slot
                                                    // number; for example, group 1, slot 2 reads element
                                                    // 10.
                                                    onChanged.invoke(elements[(group shl 3) + slotIndex])
                                                }
                                                // Moves the next slot's byte into the low eight
                                                // bits.
                                                slot = slot shr 8
                                            }
                                            if (slotCount != 8) {
                                                // Only the last group has fewer than 8 slots, so the
                                                // scan of this map ends here.
                                                break
                                            }
                                        }
                                        if (group == lastIndex) {
                                            break
                                        }
                                        group++
                                    }
                                }
                                changedSet.clear()
                            }
                        } finally {
                            // Reset in finally so an exception from onChanged does not leave later
                            // passes skipped.
                            observer.isSending = false
                        }
                    }
                }
            } while (observer.drainChanges())
            Unit
        }
        7 -> {
            (target as PromptViewModel).onEvent(PromptDismissed)
            Unit
        }
        8 -> (target as DatabaseFactory).open(":memory:")
        9 -> {
            val call = target as DeferredCall
            call.receiver.resolve(call.argument)
        }
        10 -> {
            val id = target as CompositeId
            // Shifts the running value left 32 bits before each or, giving high·2^64 + mid·2^32 +
            // low for parts in 0 until 2^32; for example, high 1, mid 0 and low 5 give 2^64 + 5.
            BigInteger.valueOf(id.high.toLong()).shiftLeft(32).or(BigInteger.valueOf(id.mid.toLong())).shiftLeft(32)
                .or(BigInteger.valueOf(id.low.toLong()))
        }
        11 -> CollectionsKt.v0((target as PackCatalogState).rows, 3)
        12 -> {
            closeFragment(target as AddTimeSettingsFragment)
            Unit
        }
        13 -> {
            ((target as ControlsHolder).controller as PlaybackController).close()
            Unit
        }
        14 -> {
            (target as BannerViewModel).onEvent(BannerClosed)
            Unit
        }
        15 -> ActivityScopes.forActivity((target as TabBarFragment).requireActivity(), null)
        16 -> {
            (target as OverlayViewModel).onEvent(OverlayClosed)
            Unit
        }
        17 -> {
            (target as CardViewModel).onEvent(CardClosed)
            Unit
        }
        18 -> ScopeFactory.fromContext((target as CoroutineHost).coroutineContext)
        19 -> {
            val tracker = target as ValueTracker
            val source = tracker.source
            // With no source the tracked value resets to 0; otherwise the state value must be a
            // Number and is converted with toLong.
            tracker.lastValue = if (source != null) (source.state.value as Number).toLong() else 0L
            Unit
        }
        // Looks up the input method service through the context of the controller's view, which
        // must be a View.
        20 -> ((target as ImeController).view as View).context.getSystemService("input_method") as InputMethodManager
        21 -> {
            val host = target as InputConnectionHost
            BaseInputConnection(host.view, false)
        }
        22 -> {
            (target as DetailViewModel).onEvent(DetailClosed)
            Unit
        }
        23 -> {
            (target as PickerViewModel).onEvent(PickerClosed)
            Unit
        }
        24 -> (target as ItemQueue).items.size
        25 -> {
            val job = (target as TaskRunner).job
            // Cancels with no cause, and does nothing when no job has been set.
            if (job != null) {
                job.cancel(null)
            }
            Unit
        }
        26 -> {
            closeFragment(target as NewPlaylistDialog)
            Unit
        }
        // The holder's source must be a ReflectionSource; the pipeline is built with step kind 2.
        27 -> StreamBuilders.build((target as SourceHolder).source as ReflectionSource, ReflectionPipelineStep(2))
        28 -> {
            ((target as EffectHost).handler as Callback).trigger()
            Unit
        }
        else -> {
            closeFragment(target as BackgroundAudioSettingsFragment)
            Unit
        }
    }
}
