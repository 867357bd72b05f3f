/*
 * Fills a lazy list for one PackItem: a header first, then the content of the section whose index
 * stateHolder.f() returns. The mode, fixed by which public constructor is called, picks the header
 * variant and whether the items section becomes one entry or one lazy entry per item. Closable,
 * openable and plain sections go through the same helpers in both modes.
 */
package app.player.ui

import app.lander.items.ItemsContent
import app.lander.list.ItemKeySelector
import app.lander.list.ItemRowContent
import app.lazy.IndexedKeyLambda
import app.lazy.IndexedTypeLambda
import app.pack.PackItem
import app.pack.PackSection
import app.pack.sections.closableSection
import app.pack.sections.openableSection
import app.pack.sections.plainSection
import androidx.compose.runtime.MutableState
import app.store.h1_2
import app.quavevia.continuation.j_2
import app.quavevia.continuation.s_2
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1

class LanderViewLambda private constructor(
    // 0 shows the items as one list item, 1 as separate lazy items
    val mode: Int,
    val state: PackItem,
    val onSelect: Function1<Any?, Unit>,
    val onRetry: Function1<Any?, Unit>,
    val reservedHeight: Float,
    val onClose: Function1<Any?, Unit>,
    val onOpen: Function1<Any?, Unit>,
    val density: x3.c_2,
    val offsetState: MutableState<Any?>,
    val stateHolder: h1_2,
    val onBack: Function0<Unit>,
) : Function1<s_2, Unit> {

    /**
     * The overloads differ only in argument order: a Float right after onRetry gives mode 0, while
     * the next one, with onClose before the Float, gives mode 1; LanderBoxLambda passes safeMargin
     * fourth and so gets mode 0.
     */
    constructor(
        state: PackItem,
        onSelect: Function1<Any?, Unit>,
        onRetry: Function1<Any?, Unit>,
        reservedHeight: Float,
        onClose: Function1<Any?, Unit>,
        onOpen: Function1<Any?, Unit>,
        density: x3.c_2,
        offsetState: MutableState<Any?>,
        stateHolder: h1_2,
        onBack: Function0<Unit>,
    ) : this(0, state, onSelect, onRetry, reservedHeight, onClose, onOpen, density, offsetState, stateHolder, onBack)

    constructor(
        state: PackItem,
        onSelect: Function1<Any?, Unit>,
        onRetry: Function1<Any?, Unit>,
        onClose: Function1<Any?, Unit>,
        reservedHeight: Float,
        onOpen: Function1<Any?, Unit>,
        density: x3.c_2,
        offsetState: MutableState<Any?>,
        stateHolder: h1_2,
        onBack: Function0<Unit>,
    ) : this(1, state, onSelect, onRetry, reservedHeight, onClose, onOpen, density, offsetState, stateHolder, onBack)

    override fun invoke(p1: s_2) {
        // Every mode other than 0 takes the else branch and behaves like mode 1.
        when (mode) {
            0 -> {
                // The header gets the same mode number as this lambda: 0 here, 1 in the else
                // branch.
                val header = LanderHeaderContent(density, offsetState, stateHolder, state, onBack, 0)
                s_2.b(p1, null, r1.c_2(header, true, 1510211896), 3)

                // A negative or too large index from stateHolder.f() yields null and leaves only
                // the header; a first value that is not a PackSection makes the cast throw.
                val section = state.sections.getOrNull(stateHolder.f())?.first as PackSection?
                when (section) {
                    null -> {}
                    PackSection.ITEMS -> {
                        // With no items this section adds nothing.
                        if (state.items.isNotEmpty()) {
                            val items = ItemsContent(reservedHeight, state, onSelect, onRetry, 1)
                            s_2.c(p1, null, r1.c_2(items, true, -1434230547), 3)
                        }
                    }
                    PackSection.CLOSABLE -> closableSection(p1, onClose, state, reservedHeight)
                    PackSection.OPENABLE -> openableSection(p1, onClose, onOpen, state, reservedHeight)
                    PackSection.PLAIN -> plainSection(p1, state, reservedHeight)
                }
            }

            else -> {
                val header = LanderHeaderContent(density, offsetState, stateHolder, state, onBack, 1)
                val headerContent = r1.c_2(header, true, 194765993)
                s_2.b(p1, null, headerContent, 3)

                val section = state.sections.getOrNull(stateHolder.f())?.first as PackSection?
                when (section) {
                    null -> {}
                    PackSection.ITEMS -> {
                        // There is no emptiness check here: with no items, size is 0 and t gets
                        // zero rows.
                        val list = state.items
                        val keySelector = ItemKeySelector(2)
                        val size = list.size
                        // The key, content-type and row lambdas all hold the same list, so index i
                        // means the same item in each.
                        val key = IndexedKeyLambda(25, keySelector, list)
                        val contentType = IndexedTypeLambda(list, 22)
                        val row = ItemRowContent(list, onSelect, onRetry, state)
                        // The scope must also be a j_2, or the cast on the next line throws.
                        val rowContent = r1.c_2(row, true, 802480018)
                        (p1 as j_2).t(size, key, contentType, rowContent)
                    }
                    PackSection.CLOSABLE -> closableSection(p1, onClose, state, reservedHeight)
                    PackSection.OPENABLE -> openableSection(p1, onClose, onOpen, state, reservedHeight)
                    PackSection.PLAIN -> plainSection(p1, state, reservedHeight)
                }
            }
        }
    }
}
