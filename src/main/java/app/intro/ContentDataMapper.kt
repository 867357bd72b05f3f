/*
 * Converts entities to models, with variant choosing the conversion. Variant 0 copies the id,
 * title and description of a post content item into a CaldeLixPostContentModel. Other variants
 * turn the four counts of an Option into four whole percentages that add up to 100. The reverse
 * direction is not offered: variant 0 throws and the others return null.
 */
package app.intro

import app.flow2.ListAdapter
import app.intro2.CaldeLixPostContentModel
import app.mapping5.DataMapper
import app.quote.Option
import app.trends.TrendsSectionModel

class ContentDataMapper(private val variant: Int) : DataMapper {
    override fun toModel(entity: Any): Any? {
        return when (variant) {
            0 -> {
                val content = entity as CaldeLixPostContentDataModel
                CaldeLixPostContentModel(content.id, content.title, content.description)
            }
            else -> {
                val option = entity as Option
                val actionTimeChartData0 = option.first
                val actionTimeChartData1 = option.second
                val actionTimeChartData2 = option.third
                val actionTimeChartData3 = option.fourth
                val totalValue = actionTimeChartData0 + actionTimeChartData1 + actionTimeChartData2 + actionTimeChartData3
                // A zero total returns all zeros before the division below could divide by zero.
                if (totalValue == 0) return TrendsSectionModel(0, 0, 0, 0)

                val percentages = listOf(actionTimeChartData0, actionTimeChartData1, actionTimeChartData2, actionTimeChartData3)
                    .map { value -> (value * 100.0) / totalValue.toDouble() }

                // toInt truncates, so each value loses less than one point and the four lose at
                // most 3 in total; the loop below therefore always has enough entries to reach
                // 100.
                val roundedToInt = percentages.map { it.toInt() }
                val mutableRounded = roundedToInt.toMutableList()

                // Hands the points lost by rounding down to the largest remainders so the total is 100
                var remaining = 100 - mutableRounded.sum()
                // Example: counts 1, 1, 1, 0 give a total of 3 and percentages of 33.3, 33.3, 33.3
                // and 0. These truncate to 33, 33, 33 and 0, which sum to 99, so remaining is 1.
                // That point goes to whichever index ListAdapter(8) sorts first.
                val remainders = percentages
                    .mapIndexed { index, percentage -> index to (percentage - mutableRounded[index]) }
                    .sortedWith(ListAdapter(8))

                for ((index, _) in remainders) {
                    if (remaining <= 0) break
                    mutableRounded[index] = mutableRounded[index] + 1
                    remaining--
                }

                TrendsSectionModel(
                    mutableRounded[0],
                    mutableRounded[1],
                    mutableRounded[2],
                    mutableRounded[3]
                )
            }
        }
    }

    override fun fromModel(model: Any): Any? {
        return when (variant) {
            0 -> {
                model as CaldeLixPostContentModel
                throw UnsupportedOperationException("This operation is not supported")
            }
            else -> {
                model as TrendsSectionModel
                null
            }
        }
    }
}
