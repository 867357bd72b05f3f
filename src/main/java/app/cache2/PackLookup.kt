/*
 * Looks up a pack in a map of content items by key and returns a flow. Kind 0 re-observes the
 * packs or emits the found item, while kind 1 observes the pack's courses from the store.
 */
package app.cache2

import app.content2.ContentItem
import app.zenmetro.PackCoursesKey
import app.util.optional.Empty
import app.util.optional.Success
import executors.FlowableConverter
import flow.FlowBuilder
import app.device.RxFlowable

class PackLookup private constructor(
    val kind: Int,
    val owner: FlowListOperator,
    val key: String
) : Function1<Any?, Any?> {

    constructor(owner: FlowListOperator, key: String) : this(1, owner, key)
    /**
     * Key first selects kind 0.
     */
    constructor(key: String, owner: FlowListOperator) : this(0, owner, key)

    override fun invoke(p: Any?): Any? {
        val map = p as Map<String, ContentItem?>
        return when (kind) {
            0 -> {
                val item = map[this.key]
                // For key p1 with needsReload false, the flow emits Success(item); a missing key
                // emits Empty.
                if (item != null && item.needsReload) {
                    owner.observePacks()
                } else {
                    RxFlowable.just(item?.let { Success(it) } ?: Empty)
                }

            }
            else -> {
                // All values, in map order and including nulls, become the course list.
                val courses = map.values.toList()
                val dbCache = owner.dbCache
                val packCourses = dbCache.observeWith(PackCoursesKey, owner.queryArgument())

                FlowableConverter.toFlowable(FlowBuilder.wrap(PackCoursesFlow(packCourses, this.key, owner, courses, 0)))
            }
        }
    }
}
