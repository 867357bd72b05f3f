/*
 * Packs fourteen different two-argument callbacks into one Function2 class. The constructor stores
 * a captured object, an integer and a function id, and invoke switches on the id to pick a branch.
 * Most branches cast the captured object to a state type and call one content function, passing
 * the first argument as the composer and param with its lowest bit set. Branches 7, 9 and 10
 * instead render a single item of a lazy list, grid or pager, and branch 3 swaps two list entries.
 * Every branch returns Unit, and a captured object of the wrong type for the id ends in a
 * ClassCastException.
 */
package app.lambda

import android.net.Uri
import animation.AnimatedComposables
import com.bumptech.glide.g_2
import com.bumptech.glide.i_2
import common.CommonUtils
import details.DetailsState
import foundation.PaddingSpec
import gallery.GalleryState
import imagecard.ImageCardState
import lazygrid.GridItemScope
import lazygrid.LazyGridInterval
import lazygrid.LazyGridItemProvider
import lazylist.LazyListInterval
import lazylist.LazyListItemProvider
import media.MediaComposables
import media.MediaState
import media.UriComposables
import pager.PagerInterval
import pager.PagerItemProvider
import pager.PagerItemScope
import profile.ProfileState
import profileui.ProfileComposables
import reorder.ReorderItem
import runtime.ComposerHandle
import runtime.RecomposingComposer
import runtime.RuntimeHelpers
import settings.SettingsState
import settingsrow.SectionComposables
import settingsui.SettingsSection
import snapshots.SnapshotList
import timeline.TimelineState
import timelineui.TimelineComposables

/**
 * Shared implementation of several two-argument lambdas; [functionId] selects which one runs.
 */
class ArgumentLambda(captured: Any, param: Int, functionId: Int) : Function2<Any?, Any?, Any?> {
    /**
     * Selects the branch in invoke. Ids 0 to 12 have their own branches; any other value, 13
     * included, falls through to the MediaState branch.
     */
    @JvmField
    val functionId: Int = functionId

    /**
     * Its meaning depends on the branch: flag bits for the content branches, an index offset for
     * the swap in branch 3, the global item index for branches 7, 9 and 10, and a separate extra
     * argument for branch 8.
     */
    @JvmField
    val param: Int = param

    /**
     * Cast inside invoke to the type its branch expects, with no check beforehand.
     */
    @JvmField
    val captured: Any = captured

    /**
     * Fixes id 3, so the list is swapped using param as the index offset. Ids 0, 5, 6, 7 and 9
     * through 13 have no secondary constructor and must use the primary one.
     */
    constructor(param: Int, list: SnapshotList) : this(list, param, 3)

    constructor(state: GalleryState, param: Int) : this(state, param, 1)

    constructor(state: ImageCardState, param: Int) : this(state, param, 2)

    /**
     * The middle argument is discarded, and only the last one is kept as param, for branch 8.
     */
    constructor(spec: PaddingSpec, ignoredParam: Int, param: Int) : this(spec, param, 8)

    constructor(state: TimelineState, param: Int) : this(state, param, 4)

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (functionId) {
            0 -> {
                val state = captured as DetailsState
                val composer = p1 as ComposerHandle
                // param or 1 forces the lowest bit on, so a stored 4 is passed as 5 and a stored 5
                // stays 5; the same applies in each content branch below.
                CommonUtils.detailsContent(state, composer, RuntimeHelpers.changedFlags(param or 1))
                Unit
            }
            1 -> {
                val state = captured as GalleryState
                val composer = p1 as ComposerHandle
                g_2.k(state, composer, RuntimeHelpers.changedFlags(param or 1))
                Unit
            }
            2 -> {
                val state = captured as ImageCardState
                val composer = p1 as ComposerHandle
                i_2.q(state, composer, RuntimeHelpers.changedFlags(param or 1))
                Unit
            }
            3 -> {
                // Swaps the two moved items; item indexes are shifted by the offset in param.
                val list = captured as SnapshotList
                val from = p1 as ReorderItem
                val to = p2 as ReorderItem
                val offset = param
                // With an offset of 1, items at indexes 3 and 5 swap list positions 2 and 4.
                val fromIndex = from.index - offset
                val toIndex = to.index - offset
                // If either shifted index falls outside the list, including a negative one, the
                // list is left unchanged.
                if (fromIndex >= 0 && fromIndex < list.size && toIndex >= 0 && toIndex < list.size) {
                    val moved = list.get(fromIndex)
                    list.set(fromIndex, list.get(toIndex))
                    list.set(toIndex, moved)
                }
                Unit
            }
            4 -> {
                val state = captured as TimelineState
                val composer = p1 as ComposerHandle
                TimelineComposables.timelineContent(state, composer, RuntimeHelpers.changedFlags(param or 1))
                Unit
            }
            5 -> {
                val state = captured as SettingsState
                val composer = p1 as ComposerHandle
                SettingsSection.settingsContent(state, composer, RuntimeHelpers.changedFlags(param or 1))
                Unit
            }
            6 -> {
                val section = captured as SettingsSection
                val composer = p1 as ComposerHandle
                SectionComposables.sectionContent(section, composer, RuntimeHelpers.changedFlags(param or 1))
                Unit
            }
            7 -> {
                val provider = captured as LazyListItemProvider
                val composer = p1 as ComposerHandle
                // In the item branches, the composer's changed bits arrive as the second argument.
                val changed = p2 as Int
                // Only the low two bits matter here: changed 2 gives false, while 0, 1 or 3 give
                // true.
                val shouldCompose = (changed and 3) != 2
                val composerImpl = composer as RecomposingComposer
                if (composerImpl.shouldRun(changed and 1, shouldCompose)) {
                    val intervals = provider.intervalContent.intervals
                    val index = param
                    // Finds the interval that holds the global index, then converts it to an index
                    // inside that interval; global index 7 in an interval starting at 5 gives
                    // local index 2.
                    val interval = intervals.get(index)
                    val localIndex = index - interval.startIndex
                    (interval.value as LazyListInterval).item.invoke(provider.itemScope, localIndex, composer, 0)
                } else {
                    // When shouldRun reports no work, the group is skipped and the item is not
                    // invoked.
                    composerImpl.skipGroup()
                }
                Unit
            }
            8 -> {
                val spec = captured as PaddingSpec
                val composer = p1 as ComposerHandle
                // Unlike the other content branches, the flags are built from a fixed 1, and param
                // goes as a separate fourth argument.
                AnimatedComposables.animatedContent(spec, composer, RuntimeHelpers.changedFlags(1), param)
                Unit
            }
            9 -> {
                val provider = captured as LazyGridItemProvider
                val composer = p1 as ComposerHandle
                val changed = p2 as Int
                val shouldCompose = (changed and 3) != 2
                val composerImpl = composer as RecomposingComposer
                if (composerImpl.shouldRun(changed and 1, shouldCompose)) {
                    val intervals = provider.intervalContent.intervals
                    val index = param
                    val interval = intervals.get(index)
                    val localIndex = index - interval.startIndex
                    val item = (interval.value as LazyGridInterval).item
                    // Uses the same lookup as branch 7, but the item runs with the shared grid
                    // scope and a fixed last argument of 6 rather than the provider's own scope.
                    item.invoke(GridItemScope.INSTANCE, localIndex, composer, 6)
                } else {
                    composerImpl.skipGroup()
                }
                Unit
            }
            10 -> {
                val provider = captured as PagerItemProvider
                val composer = p1 as ComposerHandle
                val changed = p2 as Int
                val shouldCompose = (changed and 3) != 2
                val composerImpl = composer as RecomposingComposer
                if (composerImpl.shouldRun(changed and 1, shouldCompose)) {
                    // intervals is called as a function here, whereas branches 7 and 9 read it as
                    // a property.
                    val intervals = provider.intervalContent.intervals()
                    val index = param
                    val interval = intervals.get(index)
                    val localIndex = index - interval.startIndex
                    val item = (interval.value as PagerInterval).item
                    item.invoke(PagerItemScope.INSTANCE, localIndex, composer, 0)
                } else {
                    composerImpl.skipGroup()
                }
                Unit
            }
            11 -> {
                val state = captured as ProfileState
                val composer = p1 as ComposerHandle
                ProfileComposables.profileContent(state, composer, RuntimeHelpers.changedFlags(param or 1))
                Unit
            }
            12 -> {
                val uri = captured as Uri
                val composer = p1 as ComposerHandle
                UriComposables.uriContent(uri, composer, RuntimeHelpers.changedFlags(param or 1))
                Unit
            }
            else -> {
                // Reached for id 13 and for any id not listed above.
                val state = captured as MediaState
                val composer = p1 as ComposerHandle
                MediaComposables.mediaContent(state, composer, RuntimeHelpers.changedFlags(param or 1))
                Unit
            }
        }
    }
}
