/*
 * Converts interval-bell choices between domain IntervalTime values and view items that carry the
 * same id plus a localized label. The forward direction reads one string resource per case through
 * ResourceReader. The reverse direction uses only the id, so a round trip depends on ids staying
 * stable.
 */
package app.meditation.settings

import app.mapper.Mapper
import app.resources2.ResourceReader
import app.timer.view.IntervalTimeViewItem
import org.quasania.android.R
import org.quasania.android.domain.timer.IntervalTime

class IntervalOptionMapper(
    private val stringProvider: ResourceReader
) : Mapper<IntervalTime, IntervalTimeViewItem> {

    /**
     * The when has no else branch, so adding an IntervalTime case will not compile until it gets a
     * label here.
     */
    override fun map(model: IntervalTime): IntervalTimeViewItem {
        return with(model) {
            val text = when (this) {
                IntervalTime.None -> stringProvider.getString(R.string.interval_none)
                IntervalTime.EveryMinute -> stringProvider.getString(R.string.interval_every_minute)
                IntervalTime.EveryTwoMinutes -> stringProvider.getString(R.string.interval_every_two_minutes)
                IntervalTime.EveryFiveMinutes -> stringProvider.getString(R.string.interval_every_five_minutes)
                IntervalTime.EveryTenMinutes -> stringProvider.getString(R.string.interval_every_ten_minutes)
                IntervalTime.EveryFifteenMinutes -> stringProvider.getString(R.string.interval_every_fifteen_minutes)
                IntervalTime.Halfway -> stringProvider.getString(R.string.interval_halfway)
            }
            IntervalTimeViewItem(
                id,
                text
            )
        }
    }

    override fun reverseMap(viewModel: IntervalTimeViewItem): IntervalTime {
        // The label text is ignored when mapping back, and only the item's id is used.
        return IntervalTime.findByIdOrNone(viewModel.id)
    }
}
