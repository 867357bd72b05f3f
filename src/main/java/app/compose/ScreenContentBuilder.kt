/*
 * Builds one of four callbacks, chosen by branch. Branch 0 maps a p_2 to an x.a0_2 that carries
 * three resolver results and a stacking position, which is kept per key in a table. Branch 1 fills
 * the s_2 it receives with library header items and entries, or with a placeholder. Branch 2 fills
 * it with an optional filter header followed by dropped-title items. Any other branch builds a
 * LifecycleCallbacksObserver for a lifecycle owner. The two secondary constructors set only
 * branches 1 and 2, so branch 0 and the lifecycle branch come only from the primary constructor.
 */
package app.compose

import androidx.compose.runtime.internal.composableLambdaInstance


import app.compose.i_2
import app.compose.o_2
import contenttypes.ContentTypeFunction
import dropped.DroppedTitles
import droppedlist.DroppedList
import filterheader.FilterHeaderContent
import filters.FilterViewItem
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.quavevia.continuation.s_2
import itemkeys.ItemKeyFunction
import lazykeys.IndexedKeyFunction
import library.LibraryPlaceholder
import library.LibraryState
import libraryheader.LibraryHeaderContent
import libraryitems.LibraryItemContent
import lifecycleevents.LifecycleCallbacksObserver
import app.motion.m0_2
import app.motion.n0_2
import app.motion.p_2
import app.navigation9.m

class ScreenContentBuilder(
    val owner: Any?,
    val items: Any?,
    val onSelected: Function<*>,
    val onChange: Function<*>,
    val onDispose: Function<*>,
    val state: Any?,
    val onClear: Any?,
    val branch: Int,
) : (Any?) -> Any? {

    /**
     * Each value lands in the field of the same name. Only the parameter order differs from the
     * primary constructor, and the branch is 1.
     */
    constructor(
        owner: LibraryState?,
        onSelected: Function1<*, *>,
        items: Function0<*>,
        onChange: Function1<*, *>,
        state: Function0<*>,
        onDispose: Function1<*, *>,
        onClear: Function1<*, *>,
    ) : this(owner, items, onSelected, onChange, onDispose, state, onClear, 1)

    /**
     * Values again map by name, with branch 2. In this form state holds a DroppedTitles and
     * onClear is a no-argument function.
     */
    constructor(
        owner: FilterViewItem,
        onSelected: Function1<*, *>,
        items: Function0<*>,
        state: DroppedTitles,
        onChange: Function1<*, *>,
        onDispose: Function1<*, *>,
        onClear: Function0<*>,
    ) : this(owner, items, onSelected, onChange, onDispose, state, onClear, 2)

    override fun invoke(o1: Any?): Any? = when (branch) {
        0 -> {
            val e = owner as v.a0_2
            val f = items as i_2
            val b = onSelected as (p_2) -> Any?
            val c1 = onChange as (p_2) -> Any?
            val d = onDispose as (p_2) -> Any?
            val g1 = state as State<*>
            val h = onClear as MutableState<Any?>
            val p = o1 as p_2

            // A position is computed only when the list held by state contains p.a(). Otherwise
            // the default result built from m0_2.b and n0_2.b is returned.
            if ((g1.value as List<*>).contains(p.a())) {
                val f1 = (p.a() as m).f
                val index = e.b(f1)
                val pos: Float
                // A key with no stored position is recorded at 0 through e.d, so the first lookup
                // for any key starts from 0.
                if (index >= 0) {
                    pos = e.c[index]
                } else {
                    e.d(f1, 0f)
                    pos = 0f
                }
                val target = (p.c() as m).f
                // Pushed screens are drawn above the previous one, popped screens below it.
                val nextPos = if (target == (p.a() as m).f) pos else
                    if (!(f.c.value as Boolean) && !(h.value as Boolean)) pos + 1f else pos - 1f
                // Example: a source at 2 gives the target 3 when both flags are false and 1 when
                // either flag is true, while a step to the same key keeps 2. The value is stored
                // under the target key so the next step starts from it.
                e.d(target, nextPos)
                // Each of the three resolvers is called once with p, and its result is cast to the
                // type that x.a0_2 takes.
                x.a0_2(b(p) as m0_2, c1(p) as n0_2, nextPos, d(p) as x.x0_2)
            } else {
                x.f_2.c(m0_2.b, n0_2.b)
            }
        }
        1 -> {
            val e = owner as LibraryState?
            val b = onSelected as Function1<*, *>
            val f = items as Function0<*>
            val c1 = onChange as Function1<*, *>
            val g1 = state as Function0<*>
            val d = onDispose as Function1<*, *>
            val h = onClear as Function1<*, *>
            val s = o1 as s_2
            // A null LibraryState yields only the placeholder item. Otherwise two header items
            // come first, followed by one item per library entry.
            if (e != null) {
                val headerContent = LibraryHeaderContent(b, f, e)
                s_2.c(s, null, composableLambdaInstance(-561379910, true, headerContent), 3)
                val summaryContent = LibraryHeaderContent(e, c1, g1)
                s_2.c(s, null, composableLambdaInstance(329776625, true, summaryContent), 3)
                val entries = e.items
                val keyFunction = ItemKeyFunction(6)
                val size = entries.size
                // Each entry's key comes from IndexedKeyFunction over the entries and its content
                // type from ContentTypeFunction. Its content is a LibraryItemContent holding the
                // onDispose and onClear callbacks.
                val key = IndexedKeyFunction(12, keyFunction, entries)
                val contentType = ContentTypeFunction(2, entries)
                val itemContent = LibraryItemContent(entries, d, h, e, 1)
                val content = composableLambdaInstance(802480018, true, itemContent)
                (s as i0.j_2).t(size, key, contentType, content)
            } else {
                val placeholder = LibraryPlaceholder(5)
                s_2.c(s, null, composableLambdaInstance(264634691, true, placeholder), 3)
            }
            Unit
        }
        2 -> {
            val viewItem = owner as FilterViewItem
            val onFilterSelected = onSelected as Function1<*, *>
            val onFilterClear = items as Function0<*>
            val droppedTitles = state as DroppedTitles
            val onItemClick = onChange as Function1<*, *>
            val onItemAction = onDispose as Function1<*, *>
            val onListAction = onClear as Function0<*>
            val s = o1 as s_2
            // The filter header is added only when the filter bar has at least one filter. The
            // dropped-title items follow in either case.
            if (!viewItem.filterBar.filters.isEmpty()) {
                val header = FilterHeaderContent(viewItem, onFilterSelected, onFilterClear, 0)
                s_2.c(s, null, composableLambdaInstance(-340468252, true, header), 3)
            }
            DroppedList.droppedTitleItems(s, droppedTitles, onItemClick, onItemAction, onListAction)
            Unit
        }
        else -> {
            // This branch expects a lifecycle owner and six no-argument callbacks, and wraps the
            // callbacks in one observer. The observer is handed to e.lifecycle.a, and the returned
            // o_2 is built from the owner and that observer.
            val e = owner as androidx.lifecycle.w_2
            val a1 = LifecycleCallbacksObserver(
                items as Function0<*>,
                onSelected as Function0<*>,
                onChange as Function0<*>,
                onDispose as Function0<*>,
                state as Function0<*>,
                onClear as Function0<*>,
            )
            e.lifecycle.a(a1)
            o_2(11, e, a1)
        }
    }
}
