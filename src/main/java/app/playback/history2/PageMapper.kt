/*
 * Turns one upstream value into a result. The kind picks the conversion, and the integer argument
 * serves as offset, index or visibility. Kind 0 wraps a fetched history page as a PageResult. The
 * other kinds pick an item by index, build a meditation range from intro packs, select from a list
 * state, pair a response with the argument, or set view visibility.
 */
package app.playback.history2

import content.ContentItem
import intropack.IntroPack
import introprogress.MeditationRange
import liststate.ListState
import optional.None
import optional.Some
import outcome.Outcome
import panels.PanelViews
import protocol.Response
import selection.Selection

class PageMapper(@JvmField val argument: Int, @JvmField val kind: Int) : (Any?) -> Any {

    constructor(argument: Int, owner: Any?, kind: Int) : this(argument, kind)

    override fun invoke(p0: Any?): Any {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val list = p0 as List<Any>
                return PageResult(argument, list, true)
            }
            1 -> {
                // The items of all packs are flattened in order and cut into pairs, and the
                // argument picks a pair. That pair gives a range only if it holds both a
                // meditation item and a non-meditation item. For items [m, x, y] and argument 0,
                // the pair [m, x] yields the index of m's pack, pairIndex 0, m and x. Argument 1
                // picks [y], which has no meditation, so the result is None.
                val introPack = p0 as IntroPack
                val packs = introPack.packs
                val allItems = ArrayList<ContentItem>()
                for (pack in packs) {
                    allItems.addAll(pack.items)
                }
                val pairs = allItems.chunked(2)
                val index = argument
                // A negative or too-large argument returns None without looking at any pair.
                if (index >= 0 && index < pairs.size) {
                    val pair = pairs.getOrNull(index)
                    var range: MeditationRange? = null
                    if (pair != null) {
                        val firstMeditation = pair.firstOrNull { it.type.isMeditation() }
                        if (firstMeditation != null) {
                            val lastNonMeditation = pair.lastOrNull { !it.type.isMeditation() }
                            if (lastNonMeditation != null) {
                                val packIndex = packs.indexOfFirst { it.items.contains(firstMeditation) }
                                val flattened = ArrayList<ContentItem>()
                                for (pack in packs) {
                                    flattened.addAll(pack.items)
                                }
                                val pairIndex = flattened.indexOf(firstMeditation) / 2
                                range = MeditationRange(packIndex, pairIndex, firstMeditation, lastNonMeditation)
                            }
                        }
                    }
                    if (range != null) {
                        return Some(range)
                    }
                }
                return None
            }
            2 -> {
                val list = p0 as List<*>
                // An index past the end and a null element both give None.
                val item = list.getOrNull(argument)
                return if (item != null) Some(item) else None
            }
            3 -> {
                val list = p0 as List<*>
                val item = list.getOrNull(argument)
                return if (item != null) Some(item) else None
            }
            4 -> return Outcome.of(Selection.select((p0 as ListState).items, argument))
            5 -> return Outcome.of(Selection.select((p0 as ListState).items, argument))
            6 -> {
                val response = p0 as Response
                return Pair(argument, response)
            }
            else -> {
                val views = p0 as PanelViews
                val secondaryView = views.secondaryView
                val visibility = argument
                if (secondaryView != null) {
                    secondaryView.visibility = visibility
                }
                views.primaryView.visibility = visibility
                return Unit
            }
        }
    }
}
