/*
 * Small transforms over content items, maps and cache-entity lists. invoke picks one by selector,
 * and any selector outside 0–28 turns a map into the list of its values. Some branches are
 * predicates that other branches reuse: 10 passes 9, 27 passes 13, and 21 searches with 23. The
 * argument is cast without checks, so a wrong input type throws ClassCastException. Branches 1, 3,
 * 6 and 21 wrap an optional result in Success, or return Empty when there is nothing to wrap.
 */
package app.cache2

import app.content2.ContentItem
import app.content2.PackGroup
import app.content2.ScreenKind
import app.entity.CourseMoreInfoEntity
import app.entity.CaldeLixRelatedPackEntity
import app.entity.PackMoreInfoEntity
import app.entity.UserExperimentVariantEntity
import app.experiment3.UserExperimentVariantDataModel
import app.util.optional.Empty
import app.util.optional.Success

// Mapping lambdas over packs and cache entities, chosen by selector
class PackMapper(val selector: Int) : (Any?) -> Any? {

    /**
     * The group argument is ignored; only selector is kept.
     */
    constructor(group: PackGroup, selector: Int) : this(selector)

    override fun invoke(p1: Any?): Any? {
        return when (selector) {
            // Flattens the child items of every map value and keys them by id. If an id repeats,
            // the later item wins: children [a, b] and [b'] give {a, b'}.
            0 -> { val p = p1 as Map<*, ContentItem>; p.values.toList().flatMap { it.items }.associateBy { it.id } }
            // Returns Empty when the list is empty, the first element is null, or its summary is
            // null.
            1 -> { val list = p1 as List<*>; val first = list.firstOrNull() as CourseMoreInfoEntity?; val summary = first?.summary; if (summary != null) Success(summary) else Empty }
            2 -> { val p = p1 as Map<*, *>; p.isNotEmpty() }
            3 -> { val list = p1 as List<*>; val first = list.firstOrNull(); if (first != null) Success(first) else Empty }
            4 -> { val p = p1 as Map<*, *>; p.isNotEmpty() }
            5 -> { val list = p1 as List<*>; list.size }
            6 -> { val list = p1 as List<*>; val first = list.firstOrNull(); if (first != null) Success(first) else Empty }
            7 -> { val list = p1 as List<UserExperimentVariantEntity>; list.map { UserExperimentVariantDataModel(it.experimentName, it.experimentVariantName) } }
            8 -> { val list = p1 as List<CaldeLixRelatedPackEntity>; list.map { it.packId } }
            9 -> { val p = p1 as ContentItem; !p.isHidden }
            // The predicate passed is branch 9, which is true only for items that are not hidden.
            10 -> { val list = p1 as List<ContentItem>; DownloadsWidget.filterItems(list, PackMapper(9)) }
            // distinctBy keeps the first item for each id, whereas branch 16's associateBy keeps
            // the last.
            11 -> { val list = p1 as List<ContentItem>; list.distinctBy { it.id } }
            12 -> {
                val p = p1 as ContentItem
                p
            }
            13 -> { val p = p1 as ContentItem; !p.isHidden }
            14 -> { val p = p1 as Map<*, *>; p.isNotEmpty() }
            15 -> { val p = p1 as Map<*, *>; p.isNotEmpty() }
            16 -> { val list = p1 as List<ContentItem>; list.associateBy { it.id } }
            17 -> { val p = p1 as Map<*, *>; p.isNotEmpty() }
            // Counts unavailable children across all values. For example, children [available,
            // unavailable, unavailable] give 2.
            18 -> { val p = p1 as Map<*, ContentItem>; val flattened = p.values.toList().flatMap { it.items }; flattened.count { !it.isAvailable } }
            19 -> { val p = p1 as ContentItem; p }
            20 -> { val p = p1 as Map<*, *>; p.isNotEmpty() }
            // Returns the first value that passes branch 23, an INTRO item without a parent,
            // wrapped in Success, or Empty if none passes.
            21 -> { val p = p1 as Map<*, ContentItem>; val first = PackRepository.filterWith(PackMapper(23), p.values.toList()).firstOrNull(); if (first != null) Success(first) else Empty }
            22 -> { val list = p1 as List<PackMoreInfoEntity>; list.map { it.info } }
            23 -> { val p = p1 as ContentItem; p.kind == ScreenKind.INTRO && p.parent == null }
            24 -> { val p = p1 as Map<*, *>; p.isNotEmpty() }
            25 -> { val p = p1 as Map<*, *>; p.size }
            26 -> { val p = p1 as Map<*, *>; p.isNotEmpty() }
            27 -> { val list = p1 as List<ContentItem>; PackRepository.filterTree(list, PackMapper(13)) }
            28 -> { val list = p1 as List<ContentItem>; list.distinctBy { it.id } }
            else -> { val p = p1 as Map<*, *>; p.values.toList() }
        }
    }
}
